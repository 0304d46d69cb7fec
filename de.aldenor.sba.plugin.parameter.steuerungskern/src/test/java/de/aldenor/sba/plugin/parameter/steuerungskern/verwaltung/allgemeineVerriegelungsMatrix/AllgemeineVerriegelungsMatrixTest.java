/*
 * Checks the rules of the general locking matrix for display type A under sba.a8, as read through
 * VerwaltungParaAllgemeineVerriegelungsMatrix and shown by
 * CompositeParameterAllgemeineVerriegelungsMatrix. The class setup connects to a DavStandIn once,
 * and the teardown disconnects and stops it. Each test creates and disposes its own Shell. One
 * test checks the row count and a sign in the stored rule. The other checks that a switching
 * reason typed into the combo, rather than picked, leaves the rule without a switching reason.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sba.plugin.parameter.steuerungskern.aqTypen.AnzeigeQuerschnittTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Regeln der allgemeinen Verriegelungsmatrix der SBA für den Anzeigetyp A, wie die Parameter-View sie aus dem
 * DaV-Stand-in liest und zeigt.
 */
public class AllgemeineVerriegelungsMatrixTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
	}

	@AfterClass
	public static void beende() {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void regelnDesAnzeigetypsA() {
		// The rules are looked up in two steps: first by the PID sba.a8, then by the type object
		// Konfig finds for the PID of AnzeigeElementTyp.WZG_A.
		final ListeMitRegeln regeln = VerwaltungParaAllgemeineVerriegelungsMatrix.getInstance().getParameter("sba.a8")
				.getParameter(Konfig.getInstance().getWZGTypByPid(AnzeigeElementTyp.WZG_A.getType()));
		final Shell shell = new Shell(Display.getDefault());
		final CompositeParameterAllgemeineVerriegelungsMatrix matrix = new CompositeParameterAllgemeineVerriegelungsMatrix(shell,
				SWT.NONE, regeln, AnzeigeQuerschnittTyp.TYP1);
		assertEquals(1, matrix.getTvAnzeige().getTable().getItemCount());
		// get(1) reads the second entry of the sign sequence to check, so the stored rule must
		// hold at least two entries.
		assertEquals("wvzInhalt.uz.a14.tlsStau", regeln.getParameter().get(0).getZuPruefendeZeichenFolge().get(1).getAnzeigenInhalt().getPid());
		shell.dispose();
	}

	@Test
	public void getippterSchaltgrundLaesstDieRegelnLesen() {
		// The stored rules are wrapped in a new ListeMitRegeln before they reach the editor.
		final ListeMitRegeln regeln = new ListeMitRegeln();
		regeln.setParameter(VerwaltungParaAllgemeineVerriegelungsMatrix.getInstance().getParameter("sba.a8")
				.getParameter(Konfig.getInstance().getWZGTypByPid(AnzeigeElementTyp.WZG_A.getType())).getParameter());
		final Shell shell = new Shell(Display.getDefault());
		final CompositeParameterAllgemeineVerriegelungsMatrix matrix = new CompositeParameterAllgemeineVerriegelungsMatrix(shell,
				SWT.NONE, regeln, AnzeigeQuerschnittTyp.TYP1);
		// getElementAt(0) is the row model of the first rule, and its switching-reason cell holds
		// the Combo as its first child.
		final TableModel zeile = (TableModel) matrix.getTvAnzeige().getElementAt(0);
		((Combo) zeile.getSchaltgrund().getChildren()[0]).setText("Stau (getippt)");
		// Text that matches no entry does not fail; getParameter returns the rule with a null
		// switching reason.
		assertNull(matrix.getParameter().getParameter().get(0).getSchaltgrundRegel());
		shell.dispose();
	}
}
