/*
 * These tests render display objects in a GEF viewer on an SWT shell and check what their figures,
 * actions and dialogs show. Each test builds EMF models from ConfiguratedDoTyp instances, whose
 * configuration element is a reflective proxy, places them on one Ebene of a
 * StilisierteDarstellung wrapped in an Ansicht, and hands that to a ScrollingGraphicalViewer using
 * DarstellungEditPartFactory. A DavStandIn server is started once for the class, and the resulting
 * connection in _dav is shared by every test. Data arrives either through DaVSender or through
 * SetCommand on dataUpdate, after which the display event loop is pumped until the figure changes.
 * Popups and dialogs are driven by runnables scheduled with asyncExec or timerExec, which post SWT
 * events while the blocking open call spins the loop.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungFactory;
import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypA;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.action.ActionKontextTrichterAnzeigeABC2;
import de.aldenor.buv.plugin.anlagendarstellung.action.ActionUmfeldDatenToolTip;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp9A8;
import de.aldenor.buv.plugin.anlagendarstellung.VerhaltenDoTyp;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVSender;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeInhaltAuswahlDialog;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeInhaltFreiTextDialog;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeFonts;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeKapsel;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.SonderProgramm;
import de.aldenor.buv.plugin.anlagendarstellung.util.Fg6Helper;
import de.aldenor.buv.plugin.anlagendarstellung.views.ZustandsDarstellungSonderProgramm;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeElementFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittLinksFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.FreeFormFahrStreifenFigure;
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

	/**
	 * Server started in starte and stopped in beende. Only its port is used, handed to the login
	 * so that DaVVerbindung connects to it.
	 */
	private static DavStandIn _standIn;

	/**
	 * Connection shared by all tests. It is assigned only after both connection steps have
	 * returned true.
	 */
	private static ClientDavInterface _dav;

	@BeforeClass
	public static void starte() throws Exception {
		// Accessing eINSTANCE initialises and registers both EMF packages. This must happen before
		// any type creates a model, and before the package URI below is resolved.
		AnlagendarstellungPackage.eINSTANCE.eClass();
		DarstellungPackage.eINSTANCE.eClass();
		// The port actually used is read back with getPort() below rather than assumed from the
		// argument.
		_standIn = DavStandIn.start(0);
		// The login for the started server's port is registered before any connection is built.
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// If either step returns false, class setup fails and no test runs against a missing
		// connection.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_dav = DaVVerbindung.getInstanz().getDaVVerbindung();
	}

	@AfterClass
	public static void beende() throws Exception {
		// Connections are closed before the server they talk to is stopped.
		DaVVerbindung.getInstanz().trenneAlleVerbindungen();
		_standIn.stop();
	}

	/** ein Typ, wie ihn das Plug-in am Erweiterungspunkt mit Modellklasse und Edit-Part anmeldet */
	private static ConfiguratedDoTyp typ(final String model, final Class<?> controller) {
		// Shorthand for the common case: a plain ConfiguratedDoTyp with no behaviour settings.
		return typ(DobjFactory.eINSTANCE.createConfiguratedDoTyp(), model, controller);
	}

	/**
	 * Generic, so a subtype such as VerhaltenDoTyp comes back with its own type and its setters
	 * stay callable. The proxy answers only createExecutableExtension and getAttribute. For
	 * example, typ("AnzeigeModelTypA", AnzeigeTypAEditPart.class) reports the id
	 * "AnzeigeTypAEditPart" and the model "AnzeigeModelTypA".
	 */
	private static <T extends ConfiguratedDoTyp> T typ(final T typ, final String model, final Class<?> controller) {
		typ.setConfigurationElement((IConfigurationElement) Proxy.newProxyInstance(
				AnzeigeQuerschnittDarstellungTest.class.getClassLoader(), new Class<?>[] { IConfigurationElement.class },
				(p, m, a) -> {
					if ("createExecutableExtension".equals(m.getName())) {
						// Each call yields a fresh edit part, built through the controller's
						// no-argument constructor. That constructor must therefore exist.
						return controller.getDeclaredConstructor().newInstance();
					}
					if ("getAttribute".equals(m.getName())) {
						switch ((String) a[0]) {
						case DarstellungExtensionPoint.ATT_ID:
							return controller.getSimpleName();
						case DarstellungExtensionPoint.ATT_PACKAGE:
							// Every type reports the Anlagendarstellung package URI, whatever
							// model name it carries.
							return AnlagendarstellungPackage.eNS_URI;
						case DarstellungExtensionPoint.ATT_MODEL:
							return model;
						default:
							return null;
						}
					}
					// Any other interface method, and any unknown attribute key above, answers
					// null.
					return null;
				}));
		return typ;
	}

	@Test
	public void istZustandZeigtInhaltDerAnzeige() throws Exception {
		// The cross section is given a type here, and so is the display it will hold as a
		// component.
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
		// As a component of the cross section, the display's edit part becomes a child of the
		// cross section's part rather than of the contents.
		aq.getKomponenten().add(a);

		final StilisierteDarstellung darstellung = DarstellungFactory.eINSTANCE.createStilisierteDarstellung();
		// Both types are registered on the Darstellung. The single layer holds only the cross
		// section.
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
		// Context 0 is the Ist context, as verhaltenDesTypsJeKontext shows through the Ist action
		// ids it reports for 0.
		viewer.getControl().setData("kontext", 0);
		// Root edit part and factory are set before setContents, since GEF builds the edit parts
		// through the factory when the contents are set.
		viewer.setRootEditPart(new SbaScalableRootEditPart());
		viewer.setEditPartFactory(new DarstellungEditPartFactory());
		viewer.setContents(ansicht);

		// The cross section is the only object on the layer, so it is child 0 of the contents.
		final GraphicalEditPart aqPart = (GraphicalEditPart) viewer.getContents().getChildren().get(0);
		assertTrue(aqPart instanceof AnzeigeQuerschnittTyp9A8EditPart);
		final AnzeigeTypAEditPart aPart = (AnzeigeTypAEditPart) aqPart.getChildren().get(0);
		// Before any data has been sent, the figure shows UNDEFINIERT.
		assertEquals(AnzeigeInhaltTyp.UNDEFINIERT, ((AnzeigeElementFigure) aPart.getFigure()).getInhalt());

		// The Ist data names a content object by reference. It is sent as source under
		// asp.aqZustand with simulation variant 0, and sende must report success.
		final AttributeGroup atg = _dav.getDataModel().getAttributeGroup("atg.anzeigeEigenschaftIst");
		final Data data = _dav.createData(atg);
		data.getItem("Eigenschaft").getItem("AnzeigeInhalt").asReferenceValue()
				.setSystemObject(_dav.getDataModel().getObject("wvzInhalt.uz.a14.tlsStau"));
		assertTrue(new DaVSender(_dav, SenderRole.source()).sende(anzeige, atg,
				_dav.getDataModel().getAspect("asp.aqZustand"), data, (short) 0));

		final AnzeigeElementFigure figur = (AnzeigeElementFigure) aPart.getFigure();
		// Polls at most 50 rounds of 100 ms, about 5 seconds. Each round dispatches pending UI
		// events so that updates posted to the display thread can reach the figure. The loop stops
		// early once TLS_STAU is shown.
		for (int i = 0; i < 50 && !AnzeigeInhaltTyp.TLS_STAU.equals(figur.getInhalt()); i++) {
			while (display.readAndDispatch()) {
				// Ereignisse abarbeiten
			}
			Thread.sleep(100);
		}
		// After a timeout the loop simply ends, so a late update shows up here as an assertion
		// failure.
		assertEquals(AnzeigeInhaltTyp.TLS_STAU, figur.getInhalt());
		final AnzeigeQuerschnittLinksFigure links = (AnzeigeQuerschnittLinksFigure) ((AnzeigeQuerschnittFigure) aqPart
				.getFigure()).getLinks();
		// The time label of the cross section must read like "09:41": two digits, a colon, two
		// digits.
		assertTrue(links.getLabelZeit().getText().matches("\\d\\d:\\d\\d"));
		// The default display outlives the test, so each shell is disposed to keep its viewer from
		// lingering into later tests.
		shell.dispose();
	}

	/** zeigt die Objekte auf einer Ebene in einem Viewer mit dem Kontext, wie die Zustandssichten */
	private static ScrollingGraphicalViewer zeige(final Shell shell, final int kontext, final ConfiguratedDoTyp[] typen,
			final DoModel... objekte) {
		// Same scene as in the first test, but with the types, objects and context supplied by the
		// caller. Objects are added to the one layer in the order given.
		final StilisierteDarstellung darstellung = DarstellungFactory.eINSTANCE.createStilisierteDarstellung();
		darstellung.getDoTypen().addAll(java.util.Arrays.asList(typen));
		final Ebene ebene = DarstellungFactory.eINSTANCE.createEbene();
		darstellung.getEbenen().add(ebene);
		ebene.getDoObjekte().addAll(java.util.Arrays.asList(objekte));
		final Ansicht ansicht = DarstellungFactory.eINSTANCE.createAnsicht();
		ansicht.setDarstellung(darstellung);
		// Each call creates a new viewer control on the shell, so calling twice on one shell
		// leaves two viewers there.
		final ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		// The context is stored before setContents, so it is already present when the edit parts
		// are created.
		viewer.getControl().setData("kontext", kontext);
		viewer.setRootEditPart(new SbaScalableRootEditPart());
		viewer.setEditPartFactory(new DarstellungEditPartFactory());
		viewer.setContents(ansicht);
		return viewer;
	}

	/**
	 * Der Soll-Zustand (Kontext 1) zeigt den Inhalt, den die Soll-Simulation unter
	 * atg.anzeigeEigenschaftSoll/asp.aqVorgabe sendet.
	 */
	@Test
	public void sollZustandZeigtVorgabeDerAnzeige() throws Exception {
		final ConfiguratedDoTyp aTyp = typ("AnzeigeModelTypA", AnzeigeTypAEditPart.class);
		final AnzeigeModelTypA a = (AnzeigeModelTypA) aTyp.createModel();
		// Uses the middle display, so its data does not mix with the left display used by the Ist
		// test.
		final SystemObject anzeige = _dav.getDataModel().getObject("anzeige.a8.1.mitte");
		a.setSystemObject(anzeige);
		a.setLocation(new Point(1, 17));
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		// Context 1 is the Soll context.
		final ScrollingGraphicalViewer viewer = zeige(shell, 1, new ConfiguratedDoTyp[] { aTyp }, a);
		final AnzeigeTypAEditPart aPart = (AnzeigeTypAEditPart) viewer.getContents().getChildren().get(0);

		// The Soll attribute group is sent under asp.aqVorgabe, not under the Ist aspect.
		final AttributeGroup atg = _dav.getDataModel().getAttributeGroup("atg.anzeigeEigenschaftSoll");
		final Data data = _dav.createData(atg);
		data.getItem("Eigenschaft").getItem("AnzeigeInhalt").asReferenceValue()
				.setSystemObject(_dav.getDataModel().getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst60"));
		assertTrue(new DaVSender(_dav, SenderRole.source()).sende(anzeige, atg,
				_dav.getDataModel().getAspect("asp.aqVorgabe"), data, (short) 0));
		final AnzeigeElementFigure figur = (AnzeigeElementFigure) aPart.getFigure();
		// Same polling as in the Ist test, about 5 seconds at most. This time it compares the type
		// string of the content instead of an enum constant.
		for (int i = 0; i < 50 && !"tlsZulaessigeHoechst60".equals(figur.getInhalt().getType()); i++) {
			while (display.readAndDispatch()) {
				// Ereignisse abarbeiten
			}
			Thread.sleep(100);
		}
		assertEquals("tlsZulaessigeHoechst60", figur.getInhalt().getType());
		shell.dispose();
	}

	/**
	 * Doppelklick, Tooltip und Kontextmenue eines Darstellungsobjekts nennen die Aktion, die sein
	 * Typ (VerhaltenDoTyp) fuer den Kontext des Viewers angibt; ein Typ ohne Verhalten keine.
	 */
	@Test
	public void verhaltenDesTypsJeKontext() {
		// VerhaltenDoTyp carries action ids per context. Only three are set here: double-click and
		// context menu for Ist, tooltip for Soll.
		final VerhaltenDoTyp mqTyp = typ(AnlagendarstellungFactory.eINSTANCE.createVerhaltenDoTyp(), "TabelleMqModel",
				TabelleMqB27EditPart.class);
		mqTyp.setDoppelKlickIdIstZustand("aktion.tabelleMq");
		mqTyp.setToolTipIdSollZustand("aktion.toolTip");
		mqTyp.setKontextMenueIdIstZustand("aktion.menue");
		// The station type has no behaviour settings, so its part must report no actions.
		final ConfiguratedDoTyp ssTyp = typ("StreckenStationModel", StreckenStationEditPart.class);
		final DoModel mq = mqTyp.createModel();
		mq.setSystemObject(_dav.getDataModel().getObject("mq.a8.1"));
		mq.setLocation(new Point(360, 20));
		final DoModel station = ssTyp.createModel();
		station.setSystemObject(_dav.getDataModel().getObject("sm.aldenor.1"));
		station.setLocation(new Point(360, 190));
		final Shell shell = new Shell(Display.getDefault());

		// Context 0 shows both objects and yields the Ist ids.
		ScrollingGraphicalViewer viewer = zeige(shell, 0, new ConfiguratedDoTyp[] { mqTyp, ssTyp }, mq, station);
		// The edit part registry maps each model object to its edit part.
		DoMitVerbLinieEditPart mqPart = (DoMitVerbLinieEditPart) viewer.getEditPartRegistry().get(mq);
		assertEquals("aktion.tabelleMq", mqPart.holeAktionsId("DoppelKlickId"));
		assertEquals("aktion.menue", mqPart.holeAktionsId("KontextMenueId"));
		// Null, because only the Soll tooltip id was set.
		assertEquals(null, mqPart.holeAktionsId("ToolTipId"));
		// The station's type has no behaviour, so even the double-click id is null.
		assertEquals(null, ((DoMitVerbLinieEditPart) viewer.getEditPartRegistry().get(station)).holeAktionsId("DoppelKlickId"));

		// The same models in a second viewer with context 1. Now the Ist double-click id is gone
		// and the Soll tooltip id appears.
		viewer = zeige(shell, 1, new ConfiguratedDoTyp[] { mqTyp, ssTyp }, mq, station);
		mqPart = (DoMitVerbLinieEditPart) viewer.getEditPartRegistry().get(mq);
		assertEquals(null, mqPart.holeAktionsId("DoppelKlickId"));
		assertEquals("aktion.toolTip", mqPart.holeAktionsId("ToolTipId"));
		shell.dispose();
	}

	/**
	 * Die Stufen eines Sonderprogramms in seiner Zustandsdarstellung: je Fahrstreifensperrung aus
	 * atg.sswSbaSonderprogramm eine Stufe, deren Zahl die Auswahl der Wanderbaustelle liest.
	 */
	@Test
	public void stufenDesSonderProgramms() {
		// Reads the current parameter data of the special programme, waiting up to 1000 ms for it.
		final ResultData rd = _dav.getData(_dav.getDataModel().getObject("sba.sp.a8.baustelle"), new DataDescription(
				_dav.getDataModel().getAttributeGroup("atg.sswSbaSonderprogramm"), _dav.getDataModel().getAspect(
						"asp.parameterSoll")), 1000L);
		// Converts the result data into the SonderProgramm structure whose closures become stages.
		final SonderProgramm sp = ZustandsDarstellungSonderProgramm.fuelleDatenStruktur(_dav, rd);
		final Shell shell = new Shell(Display.getDefault());
		final ZustandsDarstellungSonderProgramm.CompositeParameterStufen stufen = new ZustandsDarstellungSonderProgramm.CompositeParameterStufen(
				shell);
		// One closure in the data must give exactly one stage. Its text is the first item of the
		// List that is the composite's first child, with both kilometre values in metres.
		stufen.zeigeStufen(sp.getSperrungen());
		assertEquals(1, stufen.bestimmeAnzahlStufen());
		assertEquals("Stufe 1: 13400 m bis 13600 m, gesperrt: [HFS]",
				((org.eclipse.swt.widgets.List) stufen.getChildren()[0]).getItem(0));
		shell.dispose();
	}

	/**
	 * Der Dialog fuer den freien Text setzt die Zeichen des Textes als Zeichen des Zeichensatzes in
	 * die Kapsel; auf dataUpdate einer Anzeige vom Typ D gesetzt, wie ActionKontextTrichterAnzeigeABC2
	 * es tut, zeigt ihre Figur den freien Text als Bild.
	 */
	@Test
	public void freiTextWirdZeichenDesZeichensatzes() throws Exception {
		// The connection is handed to DaVKommunikationDobj before the dialog opens.
		DaVKommunikationDobj.getInstanz().setzeDaVVerbindung(_dav);
		final AnzeigeInhaltFreiTextDialog dialog = new AnzeigeInhaltFreiTextDialog(new Shell(Display.getDefault()));
		// Non-blocking, so oeffne returns at once and the test can drive the dialog's widgets
		// itself.
		dialog.setBlockOnOpen(false);
		// Starts from a capsule with no characters, alignment "Zentriert" and spacing 0. The
		// returned capsule is the one checked after OK.
		final VisuAnzeigeKapsel kapsel = dialog.oeffne(new VisuAnzeigeKapsel(new String[0], "font.standard",
				"Zentriert", 0), _dav.getDataModel().getObject("anzeige.a8.1.links"));
		Text text = null;
		// Walks the children of the first composite inside the first composite of the dialog
		// shell, keeping the last Text among them.
		for (final Control c : ((Composite) ((Composite) dialog.getShell().getChildren()[0]).getChildren()[0]).getChildren()) {
			text = (c instanceof Text) ? (Text) c : text;
		}
		text.setText("BA");
		// okPressed is protected in the JFace Dialog, so it is called reflectively to act like the
		// OK button.
		final java.lang.reflect.Method ok = org.eclipse.jface.dialogs.Dialog.class.getDeclaredMethod("okPressed");
		ok.setAccessible(true);
		ok.invoke(dialog);
		// Each typed letter becomes one character pid, in text order: "BA" gives b, then a.
		assertEquals(java.util.Arrays.asList("zeichen.standard.b", "zeichen.standard.a"), java.util.Arrays.asList(kapsel
				.getPidsZeichen()));
		assertEquals("font.standard", kapsel.getSchriftart());

		final ConfiguratedDoTyp dTyp = typ("AnzeigeModelTypD", AnzeigeTypDEditPart.class);
		final DoModel d = dTyp.createModel();
		d.setSystemObject(_dav.getDataModel().getObject("anzeige.b27.1.text"));
		final Shell shell = new Shell(Display.getDefault());
		// Context 5 is used for the type D display.
		final ScrollingGraphicalViewer viewer = zeige(shell, 5, new ConfiguratedDoTyp[] { dTyp }, d);
		final AnzeigeElementFigure figur = (AnzeigeElementFigure) ((GraphicalEditPart) viewer.getContents()
				.getChildren().get(0)).getFigure();
		// A fresh CommandStack executes the SetCommand, which puts the capsule into dataUpdate.
		new CommandStack().execute(new SetCommand(d,
				AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE, kapsel));
		// A capsule in dataUpdate makes the figure show FREITEXT_BI.
		assertEquals(AnzeigeInhaltTyp.FREITEXT_BI, figur.getInhalt());
		// gezeichnet werden die Zeichennamen ("B", "A"), so wie der Text sie ohne Zeichensatz ergibt
		assertTrue(java.util.Arrays.equals(VisuAnzeigeFonts.getInstanz().erstelleBitmapSWT(new String[] { "B", "A" },
				kapsel.getAusrichtung(), kapsel.getSchriftart(), 220, 24, kapsel.getAbstand()).getImageData().data, figur
				.getImage().getImageData().data));
		// The dialog was opened on a shell of its own, which is not disposed here.
		shell.dispose();
	}

	/**
	 * Ein Verlassen, bei dem der Zeiger noch in der Auswahl steht (GTK meldet es beim Ende des Kontextmenues mit
	 * Koordinaten, die nicht relativ zur Auswahl sind), schliesst sie nicht. Ein Linksklick auf einen Inhalt der
	 * Auswahl gibt diesen Inhalt zurueck; ueber den Command-Stack auf dataUpdate der Anzeige gesetzt, wie
	 * ActionKontextTrichterAnzeigeABC2 es tut, zeigt ihn die Figur.
	 */
	@Test
	public void auswahlDesInhaltsSetztAnzeige() {
		final ConfiguratedDoTyp aTyp = typ("AnzeigeModelTypA", AnzeigeTypAEditPart.class);
		final AnzeigeModelTypA a = (AnzeigeModelTypA) aTyp.createModel();
		a.setSystemObject(_dav.getDataModel().getObject("anzeige.a8.1.rechts"));
		// The right display is used, so the click result is independent of data on the other
		// displays.
		a.setLocation(new Point(1, 17));
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		final ScrollingGraphicalViewer viewer = zeige(shell, 0, new ConfiguratedDoTyp[] { aTyp }, a);
		final AnzeigeElementFigure figur = (AnzeigeElementFigure) ((GraphicalEditPart) viewer.getContents()
				.getChildren().get(0)).getFigure();
		// das Fenster der Sicht ist offen und aktiv, wenn der Benutzer die Auswahl oeffnet
		shell.open();
		// The popup is only created inside oeffne, so the runnable below reads its shell when it
		// runs.
		final AnzeigeInhaltAuswahlDialog auswahl = new AnzeigeInhaltAuswahlDialog(shell, true);
		final Object[] geklickt = new Object[1];
		// Runs once oeffne spins the event loop. By then the popup's shell exists.
		display.asyncExec(() -> {
			final Shell popup = auswahl.getShell();
			// Puts the real pointer 5 pixels inside the popup, so the exit event that follows
			// happens while the pointer is still within it.
			display.setCursorLocation(popup.getBounds().x + 5, popup.getBounds().y + 5);
			final Event verlassen = new Event();
			// Negative coordinates that are not relative to the popup, as reported at the end of a
			// context menu. Judged by them alone, the pointer would be outside.
			verlassen.x = -412;
			verlassen.y = -234;
			popup.notifyListeners(SWT.MouseExit, verlassen);
			// If the exit had closed the popup, the click is skipped. geklickt[0] stays null and
			// the assertion below fails.
			if (popup.isDisposed()) {
				return;
			}
			// The first child's data is the content it stands for, and it is recorded before the
			// left-button press selects it.
			final Control label = popup.getChildren()[0];
			geklickt[0] = label.getData();
			final Event klick = new Event();
			klick.button = 1;
			label.notifyListeners(SWT.MouseDown, klick);
		});
		// Disposes the popup after 5000 ms, so oeffne returns even if the click had no effect.
		display.timerExec(5000, auswahl::dispose); // schliesst die Auswahl, falls der Klick es nicht tut
		// Blocks until the popup closes and returns the content that was clicked.
		final AnzeigeInhaltTyp inhalt = auswahl.oeffne(figur.getTyp(), a.getInhalte1());
		// The first entry of the choice is DUNKEL.
		assertEquals(AnzeigeInhaltTyp.DUNKEL, geklickt[0]);
		assertEquals(geklickt[0], inhalt);
		// Applied the way the context action does it, through a SetCommand on dataUpdate.
		new CommandStack().execute(new SetCommand(a,
				AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE, inhalt));
		assertEquals(inhalt, figur.getInhalt());
		shell.dispose();
	}

	/**
	 * Der Kontextbefehl "Anzeigeinhalt setzen" (ActionKontextTrichterAnzeigeABC2) auf einer Anzeige, dessen
	 * Auswahl der Benutzer schliesst, ohne einen Inhalt zu waehlen: die waehlbaren Inhalte des Modells und
	 * seine Notwendigkeits-, Blink- und Prioritaetsangaben bleiben, wie oft er es auch tut.
	 */
	@Test
	public void abgebrocheneInhaltsAuswahlAendertAnzeigeNicht() {
		DaVKommunikationDobj.getInstanz().setzeDaVVerbindung(_dav);
		final ConfiguratedDoTyp aTyp = typ("AnzeigeModelTypA", AnzeigeTypAEditPart.class);
		final AnzeigeModelTypA a = (AnzeigeModelTypA) aTyp.createModel();
		a.setSystemObject(_dav.getDataModel().getObject("anzeige.a8.1.rechts"));
		a.setLocation(new Point(1, 17));
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		// Context 5, with an edit domain added below so the viewer has a DefaultEditDomain and its
		// CommandStack.
		final ScrollingGraphicalViewer viewer = zeige(shell, 5, new ConfiguratedDoTyp[] { aTyp }, a);
		new DefaultEditDomain(null).addViewer(viewer);
		shell.open();
		// Known state: content DUNKEL, necessity 1, blinking 1, priority "hoch". The action must
		// leave all of it unchanged.
		new CommandStack().execute(new SetCommand(a,
				AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE, AnzeigeInhaltTyp.DUNKEL));
		a.setNotwendig(1);
		a.setBlinken(1);
		a.setPrioritaet("hoch");
		// A copy, so later changes to the model's live list cannot alter the snapshot used for
		// comparison.
		final java.util.List<?> inhalte = new java.util.ArrayList<Object>(a.getInhalte1());
		viewer.select((GraphicalEditPart) viewer.getContents().getChildren().get(0));
		// The instance initialiser sets a workbench part whose proxy answers every method with the
		// viewer. This is how the action reaches the viewer and its selection.
		final ActionKontextTrichterAnzeigeABC2 aktion = new ActionKontextTrichterAnzeigeABC2() {
			{
				setWorkbenchPart((IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class<?>[] { IWorkbenchPart.class }, (p, m, args) -> viewer));
			}
		};
		// init is called once, before any run.
		aktion.init(null);
		// Two rounds check that repeated cancellation still changes nothing.
		for (int i = 0; i < 2; i++) {
			// der Benutzer klickt neben die Auswahl: sie verliert den Fokus und schliesst sich
			display.asyncExec(() -> {
				for (final Shell popup : shell.getShells()) {
					popup.notifyListeners(SWT.FocusOut, new Event());
				}
			});
			aktion.run(null);
			// Drains remaining events before the next round or the checks.
			while (display.readAndDispatch()) {
				// Ereignisse abarbeiten
			}
		}
		assertEquals(inhalte, a.getInhalte1());
		assertEquals(1, a.getNotwendig());
		assertEquals(1, a.getBlinken());
		assertEquals("hoch", a.getPrioritaet());
		shell.dispose();
	}

	/**
	 * Bedient, was der Kontextbefehl "Anzeigeinhalt setzen" oeffnet: in der Auswahl wird der Inhalt angeklickt, im
	 * Dialog fuer den freien Text der Text eingegeben und OK gedrueckt (text null: der Dialog wird geschlossen).
	 * 
	 * @return die Zahl der Auswahlen und Dialoge, die sich geoeffnet haben (im ersten Element); ein Wert ungleich 0
	 *         im zweiten beendet das Bedienen
	 */
	private static int[] bediene(final Display display, final Shell shell, final AnzeigeInhaltTyp inhalt, final String text) {
		// geoeffnet[0] counts child shells of shell that become visible. The caller sets
		// geoeffnet[1] to nonzero to stop the timer.
		final int[] geoeffnet = new int[2];
		// A display filter sees SWT.Show for all widgets, so only shells whose parent is the
		// view's shell are counted.
		final org.eclipse.swt.widgets.Listener zaehler = e -> {
			if (e.widget instanceof Shell && ((Shell) e.widget).getParent() == shell) {
				geoeffnet[0]++;
			}
		};
		display.addFilter(SWT.Show, zaehler);
		// Checks every 100 ms. It stops and removes the filter when the shell is gone, the stop
		// flag is set, or after 30 rounds, about 3 seconds. _runden belongs to this one runnable.
		display.timerExec(100, new Runnable() {
			private int _runden;

			@Override
			public void run() {
				if (shell.isDisposed() || geoeffnet[1] != 0 || ++_runden > 30) {
					display.removeFilter(SWT.Show, zaehler);
					return;
				}
				for (final Shell s : shell.getShells()) {
					if (s.isDisposed() || !s.isVisible()) {
						continue;
					}
					// The free-text dialog is recognised by its title. A null text closes it
					// without OK.
					if ("Freier Text".equals(s.getText())) {
						if (text == null) {
							s.close();
						}
						else {
							((Text) finde(s, Text.class, null)).setText(text);
							// JFace stores each button's id as its data, so the button with data
							// OK_ID is the OK button. Its Selection event acts as pressing it.
							finde(s, Button.class, Integer.valueOf(IDialogConstants.OK_ID)).notifyListeners(SWT.Selection,
									new Event());
						}
						continue;
					}
					// Any other shell is treated as the content choice, and the control whose data
					// equals inhalt gets a left-button press. With a null inhalt, finde returns
					// the shell itself, but no press is sent.
					final Control c = finde(s, Control.class, inhalt);
					if (inhalt != null && c != null) {
						final Event klick = new Event();
						klick.button = 1;
						c.notifyListeners(SWT.MouseDown, klick);
					}
				}
				// Reschedules itself, so the popups opened by run are handled in later rounds.
				display.timerExec(100, this);
			}
		});
		// The live array is returned, so counts made later are visible to the caller, as is a stop
		// flag it sets.
		return geoeffnet;
	}

	/** das erste Steuerelement der Klasse (mit den Daten, wenn sie nicht null sind) unter c */
	private static Control finde(final Control c, final Class<?> klasse, final Object daten) {
		// Depth-first and pre-order, so c itself is tested first. finde(s, Control.class, null)
		// therefore returns s. Data is compared by daten.equals.
		if (klasse.isInstance(c) && (daten == null || daten.equals(c.getData()))) {
			return c;
		}
		if (c instanceof Composite) {
			for (final Control kind : ((Composite) c).getChildren()) {
				final Control gefunden = finde(kind, klasse, daten);
				if (gefunden != null) {
					return gefunden;
				}
			}
		}
		return null;
	}

	/** wartet, bis die Daten, auf die die Edit-Parts der Anzeigen sich anmelden, in deren Modellen stehen */
	private static void warteAufDaten(final Display display, final AnzeigeModelTypAbstract... anzeigen) throws Exception {
		// Up to 50 rounds of 100 ms. It returns without error even if the data never arrives, so
		// callers proceed regardless.
		for (int i = 0; i < 50; i++) {
			while (display.readAndDispatch()) {
				// Ereignisse abarbeiten
			}
			boolean alle = true;
			for (final AnzeigeModelTypAbstract a : anzeigen) {
				// The &= keeps false once any model lacks ResultData. With no models given, alle
				// stays true and the wait returns at once.
				alle &= a.eGet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE) instanceof ResultData;
			}
			if (alle) {
				return;
			}
			Thread.sleep(100);
		}
	}

	/** der Kontextbefehl "Anzeigeinhalt setzen" auf dem Viewer, wie die Workbench ihn aus dem Kontextmenue ausfuehrt */
	private static ActionKontextTrichterAnzeigeABC2 aktion(final ScrollingGraphicalViewer viewer) {
		// Same construction as in abgebrocheneInhaltsAuswahlAendertAnzeigeNicht: the proxied
		// workbench part answers every call with the viewer.
		final ActionKontextTrichterAnzeigeABC2 aktion = new ActionKontextTrichterAnzeigeABC2() {
			{
				setWorkbenchPart((IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class<?>[] { IWorkbenchPart.class }, (p, m, args) -> viewer));
			}
		};
		aktion.init(null);
		return aktion;
	}

	/**
	 * Der Kontextbefehl auf zwei selektierten Anzeigen fragt den Benutzer einmal; der gewaehlte Inhalt steht danach
	 * in beiden, und die Notwendigkeitsangabe beider ist zurueckgesetzt, da sich ihr Inhalt geaendert hat.
	 */
	@Test
	public void inhaltFuerZweiAnzeigenWirdEinmalGewaehlt() throws Exception {
		DaVKommunikationDobj.getInstanz().setzeDaVVerbindung(_dav);
		final ConfiguratedDoTyp aTyp = typ("AnzeigeModelTypA", AnzeigeTypAEditPart.class);
		final AnzeigeModelTypA links = (AnzeigeModelTypA) aTyp.createModel();
		links.setSystemObject(_dav.getDataModel().getObject("anzeige.a8.1.links"));
		links.setLocation(new Point(1, 17));
		final AnzeigeModelTypA mitte = (AnzeigeModelTypA) aTyp.createModel();
		mitte.setSystemObject(_dav.getDataModel().getObject("anzeige.a8.1.mitte"));
		mitte.setLocation(new Point(77, 17));
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		final ScrollingGraphicalViewer viewer = zeige(shell, 5, new ConfiguratedDoTyp[] { aTyp }, links, mitte);
		new DefaultEditDomain(null).addViewer(viewer);
		shell.open();
		// Waits until the subscribed data has arrived, so incoming ResultData does not later
		// replace the DUNKEL values set below.
		warteAufDaten(display, links, mitte);
		for (final AnzeigeModelTypA a : java.util.Arrays.asList(links, mitte)) {
			new CommandStack().execute(new SetCommand(a,
					AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE, AnzeigeInhaltTyp.DUNKEL));
			a.setNotwendig(1);
		}
		// Both display parts are selected, so the action works on two displays at once.
		viewer.setSelection(new StructuredSelection(viewer.getContents().getChildren()));
		// Started before run, because run blocks while its popup is open. It clicks BELIEBIG_BI,
		// and a null text closes any free-text dialog.
		final int[] geoeffnet = bediene(display, shell, AnzeigeInhaltTyp.BELIEBIG_BI, null);
		aktion(viewer).run(null);
		while (display.readAndDispatch()) {
			// Ereignisse abarbeiten
		}
		// Only one popup opened for both selected displays.
		assertEquals(1, geoeffnet[0]);
		for (final AnzeigeModelTypA a : java.util.Arrays.asList(links, mitte)) {
			assertEquals(AnzeigeInhaltTyp.BELIEBIG_BI,
					a.eGet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE));
			// Necessity falls back from 1 to 0 because the content changed.
			assertEquals(0, a.getNotwendig());
		}
		shell.dispose();
	}

	/**
	 * Der Benutzer waehlt auf einer Anzeige vom Typ C2 mit freiem Text "freitext" und schliesst den Dialog fuer den
	 * freien Text ohne OK: der gespeicherte freie Text behaelt Abstand und Ausrichtung.
	 */
	@Test
	public void abgebrochenerFreiTextAendertKapselNicht() throws Exception {
		DaVKommunikationDobj.getInstanz().setzeDaVVerbindung(_dav);
		final ConfiguratedDoTyp c2Typ = typ("AnzeigeModelTypC2", AnzeigeTypC2EditPart.class);
		final AnzeigeModelTypAbstract c2 = (AnzeigeModelTypAbstract) c2Typ.createModel();
		c2.setSystemObject(_dav.getDataModel().getObject("anzeige.a8.1.links"));
		c2.setLocation(new Point(1, 17));
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		final ScrollingGraphicalViewer viewer = zeige(shell, 5, new ConfiguratedDoTyp[] { c2Typ }, c2);
		new DefaultEditDomain(null).addViewer(viewer);
		shell.open();
		warteAufDaten(display, c2);
		// One character, alignment "Linksbündig" and spacing 4. These must survive the cancelled
		// dialog.
		final VisuAnzeigeKapsel kapsel = new VisuAnzeigeKapsel(new String[] { "zeichen.standard.a" }, "font.standard",
				"Linksbündig", 4);
		new CommandStack().execute(new SetCommand(c2,
				AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE, kapsel));
		viewer.select((GraphicalEditPart) viewer.getContents().getChildren().get(0));
		// Picks FREITEXT_BI in the choice, then closes the free-text dialog without OK, since text
		// is null.
		final int[] geoeffnet = bediene(display, shell, AnzeigeInhaltTyp.FREITEXT_BI, null);
		aktion(viewer).run(null);
		while (display.readAndDispatch()) {
			// Ereignisse abarbeiten
		}
		// Two shells opened: the content choice and the free-text dialog.
		assertEquals(2, geoeffnet[0]);
		// Identity check: the very same capsule object must still sit in dataUpdate.
		assertTrue(kapsel == c2.eGet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE));
		assertEquals(4, kapsel.getAbstand());
		assertEquals("Linksbündig", kapsel.getAusrichtung());
		shell.dispose();
	}

	/**
	 * Zwei Anzeigen vom Typ D erhalten zusammen einen freien Text, danach erhaelt eine von ihnen allein einen anderen:
	 * der freie Text der anderen bleibt.
	 */
	@Test
	public void freiTextEinerAnzeigeAendertAndereNicht() throws Exception {
		DaVKommunikationDobj.getInstanz().setzeDaVVerbindung(_dav);
		final ConfiguratedDoTyp dTyp = typ("AnzeigeModelTypD", AnzeigeTypDEditPart.class);
		final AnzeigeModelTypAbstract d1 = (AnzeigeModelTypAbstract) dTyp.createModel();
		d1.setSystemObject(_dav.getDataModel().getObject("anzeige.a8.1.links"));
		d1.setLocation(new Point(1, 17));
		final AnzeigeModelTypAbstract d2 = (AnzeigeModelTypAbstract) dTyp.createModel();
		d2.setSystemObject(_dav.getDataModel().getObject("anzeige.a8.1.rechts"));
		d2.setLocation(new Point(1, 57));
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		final ScrollingGraphicalViewer viewer = zeige(shell, 5, new ConfiguratedDoTyp[] { dTyp }, d1, d2);
		new DefaultEditDomain(null).addViewer(viewer);
		shell.open();
		warteAufDaten(display, d1, d2);
		viewer.setSelection(new StructuredSelection(viewer.getContents().getChildren()));
		// First round: both selected displays receive the text "A".
		final int[] erste = bediene(display, shell, null, "A");
		aktion(viewer).run(null);
		// Stops the first timer once its run has returned, so it cannot act on the dialogs of the
		// second round.
		erste[1] = 1;
		// Second round: only d1 is selected, and it gets "B".
		viewer.select((GraphicalEditPart) viewer.getEditPartRegistry().get(d1));
		bediene(display, shell, null, "B");
		aktion(viewer).run(null);
		while (display.readAndDispatch()) {
			// Ereignisse abarbeiten
		}
		// d1 now holds b, while d2 still holds the a from the first round.
		assertEquals(java.util.Arrays.asList("zeichen.standard.b"), java.util.Arrays.asList(((VisuAnzeigeKapsel) d1
				.eGet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE)).getPidsZeichen()));
		assertEquals(java.util.Arrays.asList("zeichen.standard.a"), java.util.Arrays.asList(((VisuAnzeigeKapsel) d2
				.eGet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE)).getPidsZeichen()));
		shell.dispose();
	}

	/**
	 * Der Tooltip eines Helligkeitssensors (ActionUmfeldDatenToolTip ueber dem Sensor) nennt den Messwert, den die
	 * Daten des Stand-ins unter asp.messWertErsetzung liefern.
	 */
	@Test
	public void tooltipDesHelligkeitsSensors() {
		final ConfiguratedDoTyp typ = typ("AnzeigeModelUfdSensorHK", UfdSensorHKEditPart.class);
		final AnzeigeModelTypAbstract sensor = (AnzeigeModelTypAbstract) typ.createModel();
		sensor.setSystemObject(_dav.getDataModel().getObject("ufds.a8.1.tns"));
		sensor.setLocation(new Point(20, 20));
		final Shell shell = new Shell(Display.getDefault());
		// Shell and viewer control are both sized to 400 by 300, so the sensor at (20, 20) lies
		// inside the visible control.
		shell.setSize(400, 300);
		final ScrollingGraphicalViewer viewer = zeige(shell, 0, new ConfiguratedDoTyp[] { typ }, sensor);
		viewer.getControl().setSize(400, 300);
		new DefaultEditDomain(null).addViewer(viewer);
		shell.open();
		final org.eclipse.draw2d.geometry.Rectangle r = ((GraphicalEditPart) viewer.getContents().getChildren().get(0))
				.getFigure().getBounds();
		// Moves the pointer 2 pixels into the sensor figure, converted to display coordinates, so
		// the action run next finds the sensor under the pointer.
		Display.getDefault().setCursorLocation(viewer.getControl().toDisplay(r.x + 2, r.y + 2));
		new ActionUmfeldDatenToolTip() {
			{
				setWorkbenchPart((IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class<?>[] { IWorkbenchPart.class }, (p, m, a) -> viewer));
			}
		}.run(null);
		// The tooltip text is read from darstellungUpdate. It is also the failure message, so a
		// mismatch prints the actual text.
		assertTrue((String) sensor.getDarstellungUpdate(), ((String) sensor.getDarstellungUpdate()).contains("Helligkeit 850 ("));
		shell.dispose();
	}

	/** Die Sicht der Funktionsgruppe 6 einer Streckenstation zeigt deren DE vom Typ typ.deVlt. */
	@Test
	public void fg6DerStreckenStation() {
		// The station must yield exactly one device, in a one-element list.
		assertEquals(java.util.Arrays.asList("de.aldenor.1.vlt"), Fg6Helper.getAllFg6De(_dav, "sm.aldenor.1"));
	}

	/** Eine Freiform-Spur, der noch keine Punkte gegeben sind, entsteht ohne Punkte. */
	@Test
	public void freiFormSpurOhnePunkte() {
		// Creates the default display, if none exists yet, before the figure is built.
		Display.getDefault();
		// The third argument, null, gives the lane no points. getPointList then stays null, while
		// getPoints yields an empty list.
		final FreeFormFahrStreifenFigure spur = new FreeFormFahrStreifenFigure("Spur", new Point(10, 5), null);
		assertEquals(null, spur.getPointList());
		assertEquals(0, spur.getPoints().size());
	}
}
