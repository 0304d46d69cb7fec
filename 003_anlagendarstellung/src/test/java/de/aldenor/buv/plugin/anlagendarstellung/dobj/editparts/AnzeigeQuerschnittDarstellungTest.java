package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungFactory;
import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypA;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp9A8;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVSender;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeElementFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittLinksFigure;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.anlagendarstellung.views.SbaScalableRootEditPart;
import de.aldenor.buv.plugin.darstellung.editparts.DarstellungEditPartFactory;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.DarstellungFactory;
import de.aldenor.buv.plugin.darstellung.model.DarstellungPackage;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.darstellung.model.StilisierteDarstellung;
import de.aldenor.buv.plugin.dobj.internal.DarstellungExtensionPoint;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.model.DobjFactory;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

/**
 * Die Ist-Darstellung eines Anzeigequerschnitts der A8 in einem GEF-Viewer auf einer Shell, wie die
 * Ist-Sicht ihn zeigt: die Anzeige zeigt den Inhalt aus atg.anzeigeEigenschaftIst, der Querschnitt
 * den Zeitpunkt der Daten.
 */
public class AnzeigeQuerschnittDarstellungTest {

	private static DavStandIn _standIn;

	private static ClientDavInterface _dav;

	@BeforeClass
	public static void starte() throws Exception {
		AnlagendarstellungPackage.eINSTANCE.eClass();
		DarstellungPackage.eINSTANCE.eClass();
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_dav = DaVVerbindung.getInstanz().getDaVVerbindung();
	}

	@AfterClass
	public static void beende() throws Exception {
		DaVVerbindung.getInstanz().trenneAlleVerbindungen();
		_standIn.stop();
	}

	/** ein Typ, wie ihn das Plug-in am Erweiterungspunkt mit Modellklasse und Edit-Part anmeldet */
	private static ConfiguratedDoTyp typ(final String model, final Class<?> controller) {
		final ConfiguratedDoTyp typ = DobjFactory.eINSTANCE.createConfiguratedDoTyp();
		typ.setConfigurationElement((IConfigurationElement) Proxy.newProxyInstance(
				AnzeigeQuerschnittDarstellungTest.class.getClassLoader(), new Class<?>[] { IConfigurationElement.class },
				(p, m, a) -> {
					if ("createExecutableExtension".equals(m.getName())) {
						return controller.getDeclaredConstructor().newInstance();
					}
					if ("getAttribute".equals(m.getName())) {
						switch ((String) a[0]) {
						case DarstellungExtensionPoint.ATT_ID:
							return controller.getSimpleName();
						case DarstellungExtensionPoint.ATT_PACKAGE:
							return AnlagendarstellungPackage.eNS_URI;
						case DarstellungExtensionPoint.ATT_MODEL:
							return model;
						default:
							return null;
						}
					}
					return null;
				}));
		return typ;
	}

	@Test
	public void istZustandZeigtInhaltDerAnzeige() throws Exception {
		final ConfiguratedDoTyp aqTyp = typ("AnzeigeQuerschnittModelTyp9A8", AnzeigeQuerschnittTyp9A8EditPart.class);
		final ConfiguratedDoTyp aTyp = typ("AnzeigeModelTypA", AnzeigeTypAEditPart.class);
		final AnzeigeQuerschnittModelTyp9A8 aq = (AnzeigeQuerschnittModelTyp9A8) aqTyp.createModel();
		aq.setSystemObject(_dav.getDataModel().getObject("aq.a8.1"));
		aq.setBezeichnung("13,1");
		aq.setLocation(new Point(20, 20));
		final AnzeigeModelTypA a = (AnzeigeModelTypA) aTyp.createModel();
		final SystemObject anzeige = _dav.getDataModel().getObject("anzeige.a8.1.links");
		a.setSystemObject(anzeige);
		a.setLocation(new Point(1, 17));
		aq.getKomponenten().add(a);

		final StilisierteDarstellung darstellung = DarstellungFactory.eINSTANCE.createStilisierteDarstellung();
		darstellung.getDoTypen().add(aqTyp);
		darstellung.getDoTypen().add(aTyp);
		final Ebene ebene = DarstellungFactory.eINSTANCE.createEbene();
		darstellung.getEbenen().add(ebene);
		ebene.getDoObjekte().add(aq);
		final Ansicht ansicht = DarstellungFactory.eINSTANCE.createAnsicht();
		ansicht.setDarstellung(darstellung);

		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		final ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		viewer.getControl().setData("kontext", 0);
		viewer.setRootEditPart(new SbaScalableRootEditPart());
		viewer.setEditPartFactory(new DarstellungEditPartFactory());
		viewer.setContents(ansicht);

		final GraphicalEditPart aqPart = (GraphicalEditPart) viewer.getContents().getChildren().get(0);
		assertTrue(aqPart instanceof AnzeigeQuerschnittTyp9A8EditPart);
		final AnzeigeTypAEditPart aPart = (AnzeigeTypAEditPart) aqPart.getChildren().get(0);
		assertEquals(AnzeigeInhaltTyp.UNDEFINIERT, ((AnzeigeElementFigure) aPart.getFigure()).getInhalt());

		final AttributeGroup atg = _dav.getDataModel().getAttributeGroup("atg.anzeigeEigenschaftIst");
		final Data data = _dav.createData(atg);
		data.getItem("Eigenschaft").getItem("AnzeigeInhalt").asReferenceValue()
				.setSystemObject(_dav.getDataModel().getObject("wvzInhalt.uz.a14.tlsStau"));
		assertTrue(new DaVSender(_dav, SenderRole.source()).sende(anzeige, atg,
				_dav.getDataModel().getAspect("asp.aqZustand"), data, (short) 0));

		final AnzeigeElementFigure figur = (AnzeigeElementFigure) aPart.getFigure();
		for (int i = 0; i < 50 && !AnzeigeInhaltTyp.TLS_STAU.equals(figur.getInhalt()); i++) {
			while (display.readAndDispatch()) {
				// Ereignisse abarbeiten
			}
			Thread.sleep(100);
		}
		assertEquals(AnzeigeInhaltTyp.TLS_STAU, figur.getInhalt());
		final AnzeigeQuerschnittLinksFigure links = (AnzeigeQuerschnittLinksFigure) ((AnzeigeQuerschnittFigure) aqPart
				.getFigure()).getLinks();
		assertTrue(links.getLabelZeit().getText().matches("\\d\\d:\\d\\d"));
		shell.dispose();
	}
}
