/*
 * Builds the stage editor of a TSF sequence against a DavStandIn server and checks both the text
 * fields and the commands drawn on the displays. Setup logs a user in, registers the EMF packages
 * and loads a view from an XMI file. It strips the view down to the display types whose edit part
 * classes are listed here and puts it into SbaAnsichtProvider's map under the key
 * darstellungParameter. The test reads one stage data set, creates the composite with proxy site
 * objects and inspects the view model of the first register.
 */
package de.aldenor.buv.plugin.parameter.tsf.ablauf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.AnzeigeQuerschnittTyp2EditPart;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.AnzeigeQuerschnittTyp9A8EditPart;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.AnzeigeTypAEditPart;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.AnzeigeTypBEditPart;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.AnzeigeTypDEditPart;
import de.aldenor.buv.plugin.anlagendarstellung.einstellungen.SbaAnsichtProvider;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.DarstellungPackage;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.StoragePackage;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.standin.DavStandIn;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewSite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Eine Stufe des TSF-Ablaufs, wie sie die Ansicht "TSF-Ablauf" zeigt, gegen den DaV-Stand-in: die Angaben der Stufe in
 * den Feldern, ihre Befehle auf den Anzeigen der Parameter-Ansicht (die Ansicht "A8 Anzeigequerschnitte" der
 * Voreinstellungen, de.aldenor.buv.plugin.anlagendarstellung/data/ansicht-a8.xmi).
 */
public class CompositeParameterDarstellungTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		// The server is started with start(0), and the login below uses the port read back from
		// the started instance.
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		// Touching eINSTANCE registers each generated package in the global EMF package registry,
		// which the XMI loader needs to resolve the namespaces used in the file.
		StoragePackage.eINSTANCE.getNsURI();
		DarstellungPackage.eINSTANCE.getNsURI();
		DobjPackage.eINSTANCE.getNsURI();
		AnlagendarstellungPackage.eINSTANCE.getNsURI();
		NetzPackage.eINSTANCE.getNsURI();
		// The path is relative to the working directory, so the test must run from a project
		// folder that sits next to the anlagendarstellung project.
		final XMIResourceImpl r = new XMIResourceImpl(URI.createFileURI("../de.aldenor.buv.plugin.anlagendarstellung/data/ansicht-a8.xmi"));
		r.load(null);
		// map is a private field, so it is read by reflection and then filled directly.
		final Field map = SbaAnsichtProvider.class.getDeclaredField("map");
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		final Map<String, Ansicht> ansichten = (Map<String, Ansicht>) map.get(SbaAnsichtProvider.getInstanz());
		final Ansicht ansicht = (Ansicht) ((Named) r.getContents().get(0)).getObject();
		// die Typen der Anzeigequerschnitte, wie sie das Plug-in am Erweiterungspunkt anmeldet (Id = Klasse des Edit-Parts);
		// die anderen Objekte der Ansicht bleiben hier aussen vor
		ansicht.getDarstellung().getEbenen().forEach(e -> e.getDoObjekte().removeIf(o -> !(o.getDoTyp() instanceof ConfiguratedDoTyp)
				|| editPart(o.getDoTyp()) == null));
		for (final DoTyp typ : ansicht.getDarstellung().getDoTypen()) {
			final Class<?> controller = editPart(typ);
			if (controller == null) {
				continue;
			}
			((ConfiguratedDoTyp) typ).setConfigurationElement((IConfigurationElement) Proxy.newProxyInstance(
					CompositeParameterDarstellungTest.class.getClassLoader(), new Class<?>[] { IConfigurationElement.class },
					(p, m, a) -> "createExecutableExtension".equals(m.getName())
							? controller.getDeclaredConstructor().newInstance() : null));
		}
		ansichten.put("darstellungParameter", ansicht);
	}

	/**
	 * Compares the type id with the simple names of the five edit part classes: the id
	 * "AnzeigeTypAEditPart" yields that class, and an unknown id yields null.
	 */
	private static Class<?> editPart(final DoTyp typ) {
		return Stream.of(AnzeigeQuerschnittTyp9A8EditPart.class, AnzeigeQuerschnittTyp2EditPart.class, AnzeigeTypAEditPart.class,
				AnzeigeTypBEditPart.class, AnzeigeTypDEditPart.class).filter(k -> k.getSimpleName().equals(typ.getId())).findFirst().orElse(null);
	}

	@AfterClass
	public static void beende() {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void stufeAufAnzeigen() {
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		final ResultData rd = dav.getData(dav.getDataModel().getObject("bw.uz.A8.sba_stgt.tsf.abschnitt1.W"),
				new DataDescription(dav.getDataModel().getAttributeGroup("atg.sswSbaTsfParaAblaufTSF"),
						dav.getDataModel().getAspect("asp.parameterSoll")), 0);
		// A minimal proxy workbench: the site answers only getActionBars, and the bars answer only
		// getMenuManager, each time with a new MenuManager; every other call returns null.
		final IActionBars bars = (IActionBars) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IActionBars.class }, (p, m, a) -> "getMenuManager".equals(m.getName()) ? new MenuManager() : null);
		final IViewSite site = (IViewSite) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IViewSite.class }, (p, m, a) -> "getActionBars".equals(m.getName()) ? bars : null);
		final Shell shell = new Shell(Display.getDefault());
		final CompositeParameterDarstellung c = new CompositeParameterDarstellung(site, shell, SWT.NONE, 0, 0, rd);
		// The comment, the text and the video program are expected to come from the stage's data
		// set read above.
		assertEquals("Geschwindigkeit auf 100 begrenzen", c.getDarstellungParameterKommentar().getText());
		assertEquals("tsf.a8.teilabschnitt1.W.1", c.getDarstellungParameterText().getText());
		assertEquals(1, c.getSpinnerVideoPrg().getSelection());

		// eAllContents walks the view model of REGISTER_BEGINN_STUFE at every depth, so displays
		// in all layers are checked.
		final Ansicht ansicht = (Ansicht) c.getGraphicalViewer(CompositeParameterDarstellung.REGISTER_BEGINN_STUFE)
				.getContents().getModel();
		int befehle = 0;
		for (final TreeIterator<EObject> it = ansicht.eAllContents(); it.hasNext();) {
			final EObject o = it.next();
			if (o instanceof AnzeigeModelTypAbstract) {
				final AnzeigeModelTypAbstract anzeige = (AnzeigeModelTypAbstract) o;
				// Exactly the displays anzeige.a8.1.links and anzeige.a8.1.rechts must be
				// commanded, with notwendig 1 and priority "10"; all others must have 0 and
				// "undefiniert". The final count of 2 also fails if either display is missing from
				// the view.
				final boolean befohlen = anzeige.getSystemObject().getPid().matches("anzeige\\.a8\\.1\\.(links|rechts)");
				assertEquals(befohlen ? 1 : 0, anzeige.getNotwendig());
				assertEquals(befohlen ? "10" : "undefiniert", anzeige.getPrioritaet());
				befehle += befohlen ? 1 : 0;
			}
		}
		assertEquals(2, befehle);
		shell.dispose();
	}
}
