/*
 * Tests the Anlagendarstellung plugin against a DavStandIn server started once for the whole
 * class. A static setup logs a user in, builds the connection and hands it to
 * DaVKommunikationDobj. The SWT tests build views in throwaway shells and drive them by pumping
 * the display's event loop, while the other tests call static helpers and model classes directly.
 * Widgets are found by recursive depth-first searches because the views nest their controls. Setup
 * order matters: the user is registered before the connection is built, and the connection exists
 * before any view or helper reads the data model.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVSender;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.anlagendarstellung.model.KilometrierungZuordnung;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.ProgrammHierarchie;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.ProgrammHierarchieViewParameterComposite;
import de.aldenor.buv.plugin.anlagendarstellung.util.DaVHelper;
import de.aldenor.buv.plugin.anlagendarstellung.views.SemiAutomatikUrsachenEinheit;
import de.aldenor.buv.plugin.anlagendarstellung.views.ZustandsDarstellungSonderProgramm;
import de.aldenor.buv.plugin.anlagendarstellung.views.ZustandsDarstellungSonderProgramm.SswSbaProgrammTyp;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Anlagendarstellung gegen den DaV-Stand-in: die Semiautomatik-Sicht der Ursacheneinheiten, die
 * Programmtypen der Sonderprogramme und die Regeln, auf denen die Parametrierung beruht.
 */
public class AnlagendarstellungTest {

	/**
	 * Shared by all tests: started in starte and stopped in beende, so no test may stop it itself.
	 */
	private static DavStandIn _standIn;

	/**
	 * Every test reads its data model through this connection, which exists only once setup has
	 * logged in.
	 */
	private static ClientDavInterface _dav;

	/**
	 * The display belongs to the thread that runs starte, so warte and every widget in the tests
	 * must run on that same thread.
	 */
	private static Display _display;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		// Login uses the port the server reports, not a fixed one.
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// Setup fails here if fetching the user connection or building it returns false, before
		// any test runs.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		// The DaVKommunikationDobj singleton gets the same connection before any test creates a
		// view.
		DaVKommunikationDobj.getInstanz().setzeDaVVerbindung(_dav);
		_display = Display.getDefault();
	}

	@AfterClass
	public static void beende() throws Exception {
		// Connections are closed before the server they point to is stopped.
		DaVVerbindung.getInstanz().trenneAlleVerbindungen();
		_standIn.stop();
	}

	/** Die Sicht meldet sich auf die Aspekte der SBA an und zeigt eine Maßnahmenanfrage als Zeile. */
	@Test
	public void semiAutomatikZeigtMassnahmenAnfrage() throws Exception {
		final Shell shell = new Shell(_display);
		new SemiAutomatikUrsachenEinheit().createPartControl(shell);
		// The event loop is pumped for half a second so the new view can finish its start-up
		// before the request is sent.
		warte(500);

		final SystemObject sba = _dav.getDataModel().getObject("sba.a8");
		final AttributeGroup atg = _dav.getDataModel().getAttributeGroup("atg.sswSbaMassnahmenAnfrageGUI");
		final Data data = _dav.createData(atg);
		// This SBA-AQ is the object whose name later appears in column 0 as "SBA-AQ A8 km 13,5".
		data.getItem("Ursacheneinheit").asReferenceValue().setSystemObject(_dav.getDataModel().getObject("sba.aq.a8.1"));
		data.getItem("spontan").asTextValue().setText("Nein");
		data.getItem("löschen").asTextValue().setText("Nein");
		data.getItem("BenutzerInfo").getItem("nummer").asUnscaledValue().set(1);
		data.getItem("BenutzerInfo").getItem("absenderAlgorithmus").asTextValue().setText("Stau");
		data.getItem("BenutzerInfo").getItem("absenderApplikation").asReferenceValue().setSystemObject(_dav.getLocalApplicationObject());
		data.getItem("BenutzerInfo").getItem("empfänger").asReferenceValue().setSystemObject(_dav.getLocalApplicationObject());
		// This value is what column 3 must show as the text "2".
		data.getItem("Alternative").asUnscaledValue().set(2);
		data.getItem("EinzelMassnahmeAlternative").asArray().setLength(1);
		data.getItem("EinzelMassnahmeAlternative").asArray().getItem(0).getItem("Bezeichnung").asTextValue().setText("AQ 13,5: 60");
		assertTrue(new DaVSender(_dav, SenderRole.source()).sende(sba, atg,
				_dav.getDataModel().getAspect("asp.sswSbaUeAnfrageStau"), data, (short) 0));

		final Table table = findeTabelle(shell);
		// Polls at most 50 times at 100 ms each, about five seconds, and stops as soon as a row
		// exists; because warte dispatches events, the view can add the row in the meantime.
		for (int i = 0; i < 50 && table.getItemCount() == 0; i++) {
			warte(100);
		}
		// Exactly one row, so a request shown twice would also fail.
		assertEquals(1, table.getItemCount());
		assertEquals("SBA-AQ A8 km 13,5", table.getItem(0).getText(0));
		assertEquals("Stau", table.getItem(0).getText(2));
		assertEquals("2", table.getItem(0).getText(3));
		shell.dispose();
	}

	/** Die Programmhierarchie der Richtung Nord zeigt ihre Menüs mit den Sonderprogrammen. */
	@Test
	public void programmHierarchieZeigtMenuesMitProgrammen() {
		final Shell shell = new Shell(_display);
		new ProgrammHierarchieViewParameterComposite(shell, SWT.NONE, _dav.getDataModel().getObject("sba.a8.no"));
		final Tree tree = findeBaum(shell);
		// Direction north must yield two top-level menus, the first named "Witterung".
		assertEquals(2, tree.getItemCount());
		assertEquals("Witterung", tree.getItem(0).getText());
		// Both sides carry the same prefix, so the text of the first program under "Witterung"
		// must be exactly "Nebel/Nebel km 14,2".
		assertEquals("Programmtyp Nebel/Nebel km 14,2", "Programmtyp " + tree.getItem(0).getItem(0).getText());
		shell.dispose();
	}

	/** Ein umbenanntes Menü bleibt unter seinem neuen Namen die Hierarchie, der Programme hinzugefügt werden. */
	@Test
	public void programmHierarchieUmbenennenBehaeltHierarchie() {
		final Shell shell = new Shell(_display);
		final ProgrammHierarchieViewParameterComposite composite = new ProgrammHierarchieViewParameterComposite(shell,
				SWT.NONE, _dav.getDataModel().getObject("sba.a8.no"));
		final Tree tree = findeBaum(shell);
		// The selected item is the menu that the rename acts on.
		tree.setSelection(tree.getItem(0));
		// The timer fires inside whatever event loop is running at that moment, so it can reach
		// the rename dialog opened below, enter the new name and press its default button; shells
		// with other titles are left alone.
		_display.timerExec(100, () -> {
			for (final Shell dialog : _display.getShells()) {
				if ("ProgrammHierarchie umbenennen".equals(dialog.getText())) {
					findeText(dialog).setText("Wetter");
					dialog.getDefaultButton().notifyListeners(SWT.Selection, new Event());
				}
			}
		});
		// The button is triggered with a MouseDown event, and the tree item must carry the new
		// name as soon as this call returns.
		findeKnopf(shell, "Umbenennen").notifyListeners(SWT.MouseDown, new Event());
		assertEquals("Wetter", tree.getItem(0).getText());
		// Looking up by the new tree text checks that the map key was renamed along with the item
		// and bezeichnung, and the check after that ensures the old key was removed rather than
		// kept.
		final ProgrammHierarchie ph = composite.getMapHierarchie().get(tree.getItem(0).getText());
		assertNotNull(ph);
		assertEquals("Wetter", ph.bezeichnung);
		assertFalse(composite.getMapHierarchie().containsKey("Witterung"));
		shell.dispose();
	}

	/** Die Programmtypen kommen aus den Parametern der Streckenbeeinflussungsanlage. */
	@Test
	public void programmTypenAusDenParameternDerSba() {
		// Two program types are expected in this order: "Baustelle" with lane closure first, then
		// one without.
		final List<SswSbaProgrammTyp> typen = ZustandsDarstellungSonderProgramm.bestimmeProgrammTypen(_dav);
		assertEquals(2, typen.size());
		assertEquals("Baustelle", typen.get(0).getBezeichnung());
		assertTrue(typen.get(0).isSpurSperrung());
		assertFalse(typen.get(1).isSpurSperrung());
	}

	/** SBA-Anzeigequerschnitt, Fahrtrichtung und Betriebskilometer zu einem Anzeigequerschnitt. */
	@Test
	public void sbaAnzeigeQuerschnittRichtungUndKilometer() {
		// An AQ maps to its SBA-AQ; the measurement cross-section mq.a8.1 has no SBA-AQ, so the
		// same lookup gives null.
		final SystemObject sbaAq = DaVHelper.holeSystemObjectSswSbaAqVonAq(_dav, _dav.getDataModel().getObject("aq.a8.1"));
		assertEquals("sba.aq.a8.1", sbaAq.getPid());
		assertEquals("NO", DaVHelper.holeRichtungVonSbaAq(_dav, sbaAq));
		// The exact value 13500.0 matches the "km 13,5" that the semiautomatik table shows for
		// this SBA-AQ.
		assertEquals(13500.0, DaVHelper.holeBetriebKilometerVonSbaAq(_dav, sbaAq), 0.0);
		assertNull(DaVHelper.holeSystemObjectSswSbaAqVonAq(_dav, _dav.getDataModel().getObject("mq.a8.1")));
	}

	/** Ein Kilometerbereich gilt nur, wenn beide Angaben Zahlen im dargestellten Bereich sind. */
	@Test
	public void kilometerEingabeWirdGeprueft() {
		// For "NO" the bounds are 18.0 and 0.0, for "SW" 0.0 and 18.0. "3,5" to "12" passes with a
		// comma decimal, "19" lies outside 0 to 18, and "drei" is not a number.
		assertTrue(DaVHelper.validiereTextInput("NO", "3,5", "12", 18.0, 0.0));
		assertFalse(DaVHelper.validiereTextInput("NO", "3,5", "19", 18.0, 0.0));
		assertFalse(DaVHelper.validiereTextInput("SW", "drei", "12", 0.0, 18.0));
	}

	/** Inhalte werden an der PID des WVZ-Inhalts erkannt, Bildinhalte an ihrem Text. */
	@Test
	public void anzeigeInhalteAusPidUndBildinhalt() {
		// setTyp matches the whole PID, so an unknown suffix returns null.
		assertEquals(AnzeigeInhaltTyp.TLS_AS_GLAETTE, AnzeigeInhaltTyp.setTyp("wvzInhalt.uz.a14.tls-asGlaette"));
		assertEquals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120, AnzeigeInhaltTyp.setTyp("wvzInhalt.uz.B27.tlsZulaessigeHoechst120"));
		assertNull(AnzeigeInhaltTyp.setTyp("wvzInhalt.uz.a14.unbekannt"));
		// setBildInhalt returns the matching constant and stores the time on it, here 5.
		final AnzeigeInhaltTyp stau = AnzeigeInhaltTyp.setBildInhalt(AnzeigeInhaltTyp.TLS_STAU_BI.getType(), 5L);
		assertEquals(AnzeigeInhaltTyp.TLS_STAU_BI, stau);
		assertEquals(Long.valueOf(5L), stau.getZeit());
	}

	/** Kilometerbereiche werden als Text gespeichert und zu einem Kilometer wiedergefunden. */
	@Test
	public void kilometrierungZuordnungTextUndSuche() {
		// Round trip through the text form. The ranges km 12 to 14 (y 0 to 200) and km 16 down to
		// 14 (y 200 to 400) must both survive, and the second range is written in descending
		// order.
		final LinkedList<KilometrierungZuordnung> liste = KilometrierungZuordnung.deserFromMultipleString(
				KilometrierungZuordnung.serToString(Arrays.asList(new KilometrierungZuordnung(12.0, 14.0, 0, 200),
						new KilometrierungZuordnung(16.0, 14.0, 200, 400))));
		assertEquals(2, liste.size());
		// Km 15.0 lies only in the second range, whose getyVon is 200; km 17.0 lies in neither, so
		// the result is null.
		assertEquals(Integer.valueOf(200), KilometrierungZuordnung.bestimmeKilometrierungZuordnungFuerKm(liste, 15.0).getyVon());
		assertNull(KilometrierungZuordnung.bestimmeKilometrierungZuordnungFuerKm(liste, 17.0));
	}

	/** Die Merkmale der Anzeigemodelle sind über das EMF-Modell unter ihren Feature-IDs erreichbar. */
	@Test
	public void anzeigeModelleUeberDasEmfModell() {
		final AnzeigeQuerschnittModelTyp2 aq = AnlagendarstellungFactory.eINSTANCE.createAnzeigeQuerschnittModelTyp2();
		final AnzeigeModelTypB anzeige = AnlagendarstellungFactory.eINSTANCE.createAnzeigeModelTypB();
		// Adding to getKomponenten makes aq the container of anzeige, which the eContainer check
		// below relies on.
		aq.getKomponenten().add(anzeige);
		// Values set by feature literal through eSet must come back through the typed getters, and
		// setTarget must be readable through eGet.
		anzeige.eSet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT, 5);
		anzeige.eSet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE, AnzeigeInhaltTyp.TLS_STAU_BI);
		assertEquals(5, anzeige.getKontext());
		assertEquals(AnzeigeInhaltTyp.TLS_STAU_BI, anzeige.getDataUpdate());
		assertEquals(aq, anzeige.eContainer());
		anzeige.setTarget(aq);
		assertEquals(aq, anzeige.eGet(AnlagendarstellungPackage.Literals.DO_MODEL_MIT_VERB_LINIE__TARGET));
	}

	/**
	 * Depth-first over child order, returns the first Tree found or null; callers dereference the
	 * result unchecked, so a missing tree shows up as a NullPointerException.
	 */
	private static Tree findeBaum(final Composite composite) {
		for (final Control control : composite.getChildren()) {
			if (control instanceof Tree) {
				return (Tree) control;
			}
			if (control instanceof Composite) {
				final Tree tree = findeBaum((Composite) control);
				if (tree != null) {
					return tree;
				}
			}
		}
		return null;
	}

	/**
	 * A button matches only if its text equals the given text exactly; otherwise the search goes
	 * on into nested composites.
	 */
	private static Button findeKnopf(final Composite composite, final String text) {
		for (final Control control : composite.getChildren()) {
			if (control instanceof Button && text.equals(((Button) control).getText())) {
				return (Button) control;
			}
			if (control instanceof Composite) {
				final Button knopf = findeKnopf((Composite) control, text);
				if (knopf != null) {
					return knopf;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first Text in the dialog, which the rename test takes to be the name field.
	 */
	private static Text findeText(final Composite composite) {
		for (final Control control : composite.getChildren()) {
			if (control instanceof Text) {
				return (Text) control;
			}
			if (control instanceof Composite) {
				final Text text = findeText((Composite) control);
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	/**
	 * Same search for the first Table; null if the view has none.
	 */
	private static Table findeTabelle(final Composite composite) {
		for (final Control control : composite.getChildren()) {
			if (control instanceof Table) {
				return (Table) control;
			}
			if (control instanceof Composite) {
				final Table table = findeTabelle((Composite) control);
				if (table != null) {
					return table;
				}
			}
		}
		return null;
	}

	/**
	 * Keeps dispatching events until the deadline instead of sleeping through it, so asynchronous
	 * UI updates run meanwhile.
	 */
	private static void warte(final long ms) {
		final long ende = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < ende) {
			// Sleeps 10 ms only when no event was pending, which avoids a busy spin on an idle
			// display.
			if (!_display.readAndDispatch()) {
				try {
					Thread.sleep(10);
				}
				catch (final InterruptedException e) {
					// The interrupt flag is restored instead of swallowed, but the loop still runs
					// until the deadline.
					Thread.currentThread().interrupt();
				}
			}
		}
	}
}
