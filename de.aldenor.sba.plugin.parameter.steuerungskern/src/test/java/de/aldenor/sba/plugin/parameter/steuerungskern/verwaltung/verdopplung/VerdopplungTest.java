/*
 * Checks the doubling rules for display type B under sba.a8. The one stored rule points to the
 * predecessor and has switching reason Stau. Clicking the editor's first button adds a row whose
 * rule is in successor direction with reason Verdopplung, and the list passed in keeps its single
 * rule. Marking the first row for deletion makes getParameter return only the new rule. DavStandIn
 * and a shared Shell live for the whole class.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Verdopplungsregeln der SBA aus dem DaV-Stand-in, wie sie die Parameter-View je Anzeigetyp bearbeitet: Regeln
 * lesen, im Editor hinzufügen und markierte löschen.
 */
public class VerdopplungTest {

	private static DavStandIn _standIn;

	private static Shell _shell;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_shell = new Shell(Display.getDefault());
	}

	@AfterClass
	public static void beende() {
		_shell.dispose();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void regelnLesenHinzufuegenLoeschen() {
		// The type object comes from the data model of the open connection, so it needs the
		// connection made in starte.
		SystemObject typB = DaVVerbindung.getInstanz().getDaVVerbindung().getDataModel().getObject("sba.anzeigeTyp.A14.TypB");
		ListeMitRegeln regeln = VerwaltungParaVerdopplung.getInstance().getParameter("sba.a8").getParameter(typB);
		assertEquals(1, regeln.getParameter().size());
		assertEquals(Richtung.ArbeitsRichtungVN.VORGAENGER, regeln.getParameter().get(0).getRichtung());
		assertEquals("Stau", regeln.getParameter().get(0).getSchaltgrundRegel().getName());

		CompositeParameterVerdopplung editor = new CompositeParameterVerdopplung(_shell, SWT.NONE, regeln, typB.getPid());
		Composite knoepfe = (Composite) editor.getChildren()[1];
		klicke((Button) knoepfe.getChildren()[0]);
		// Two rows in the table but still one rule in regeln: adding a row changes the table, not
		// the list handed to the constructor.
		assertEquals(2, editor.getTvAnzeige().getTable().getItemCount());
		assertEquals(1, regeln.getParameter().size());
		// die erste Regel zum Löschen markieren: getParameter liefert nur die zweite, neue
		Button loeschen = (Button) ((TableModel) editor.getTvAnzeige().getElementAt(0)).getLoeschen().getChildren()[0];
		loeschen.setSelection(true);
		ListeMitRegeln ergebnis = editor.getParameter();
		assertEquals(1, ergebnis.getParameter().size());
		assertEquals(Richtung.ArbeitsRichtungVN.NACHFOLGER, ergebnis.getParameter().get(0).getRichtung());
		assertEquals("Verdopplung", ergebnis.getParameter().get(0).getSchaltgrundRegel().getName());
	}

	private static void klicke(Button knopf) {
		knopf.notifyListeners(SWT.Selection, new Event());
	}
}
