/*
 * Checks the special locking matrix. Konfig lists exactly the cross-sections aq.a8.1 and aq.a8.2,
 * the administration class returns one rule for aq.a8.2, and
 * CompositeParameterSpezielleVerriegelungsMatrix shows that rule in one row. The row's A-left and
 * bc cells carry sign PIDs as widget data. The rule read back from the editor holds one locking
 * per display of the cross-section. DavStandIn and a shared Shell live for the whole class.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.spezielleVerriegelungsMatrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die spezielle Verriegelungsmatrix der SBA, wie die View sie für die Anlage aufbaut: ein Editor je Anzeigequerschnitt
 * der SBA, gefüllt mit dessen Regeln aus dem DaV-Stand-in.
 */
public class SpezielleVerriegelungsMatrixTest {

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
	public void einEditorJeAnzeigeQuerschnittDerAnlage() {
		// The test data holds two cross-sections, so adding one there breaks the size assertion.
		List<String> aqs = Konfig.getInstance().getPidsAnzeigeQuerschnitte();
		assertEquals(2, aqs.size());
		assertTrue(aqs.contains("aq.a8.1") && aqs.contains("aq.a8.2"));

		// The SystemObject, not its PID, is the key for the rule lookup; the editor then gets only
		// its PID.
		SystemObject aq = Konfig.getInstance().getAnzeigeQuerschnittByPid("aq.a8.2");
		ListeMitRegeln regeln = VerwaltungParaSpezielleVerriegelungsMatrix.getInstance().getParameter(aq);
		assertEquals(1, regeln.getParameter().size());

		CompositeParameterSpezielleVerriegelungsMatrix editor = new CompositeParameterSpezielleVerriegelungsMatrix(_shell,
				SWT.NONE, regeln, aq.getPid());
		assertEquals(1, editor.getTvAnzeige().getTable().getItemCount());
		TableModel zeile = (TableModel) editor.getTvAnzeige().getElementAt(0);
		// getData on the first child of each cell holds the PID of the shown sign, which lets the
		// row be compared by PID.
		assertEquals("wvzInhalt.uz.a14.tlsZulaessigeHoechst80", zeile.getALinks().getChildren()[0].getData());
		assertEquals("wvzInhalt.uz.a14.tlsStaugefahr", zeile.getBc().getChildren()[0].getData());
		// gelesen wird je Anzeige des AQ eine Verriegelung, A links mit dem Zeichen der Regel
		RegelSpezielleVerriegelungsMatrix gelesen = editor.getParameter().getParameter().get(0);
		// getVerriegelung looks an entry up by display PID; anzeige2 is the entry matching the
		// A-left cell checked above.
		assertEquals(4, gelesen.getVerriegelungen().size());
		assertEquals("wvzInhalt.uz.a14.tlsZulaessigeHoechst80",
				gelesen.getVerriegelung("anzeige.a8.2.anzeige2").getAnzeigenInhalt().getPid());
	}
}
