/*
 * Opens the tab in a sized shell and clicks the second CTabFolder tab by sending MouseDown and
 * MouseUp at its centre. It runs the event loop for two seconds, then checks the values of the
 * second algorithm part. It also checks that each spinner's cell composite exactly covers its
 * table cell.
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotbelastung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

/**
 * Der Reiter des Lkw-Überholverbots Belastung: "2 Fahrstreifen", gleich nach dem Öffnen gewählt, zeigt seine Zeilen mit
 * den Werten des Stand-ins in Zellen von Spaltenbreite.
 */
public class LkwUeberholVerbotBelastungTest extends StandInTestBasis {

	@Test
	public void zweiterReiterGleichNachDemOeffnenZeigtZeilen() throws Exception {
		final String ue = "ue.lueBel.a8.1";
		// A separate shell of 650 by 730 pixels gives the tables real bounds. It must be open
		// before the click so that the tab bounds exist.
		final Shell dialog = new Shell(shell.getDisplay());
		dialog.setLayout(new FillLayout());
		dialog.setSize(650, 730);
		final CompositeParameterGesamt gesamt = new CompositeParameterGesamt(dialog, SWT.NONE, soll(ue, ViewParameterLkwUeberholVerbotBelastung._pidAtgMQ),
				soll(ue, ViewParameterLkwUeberholVerbotBelastung._pidAtgAlg), Tools.bestimmeObjektNamen(Tools.getMessQuerschnitte()), true);
		dialog.open();
		// Reaches the CTabFolder through fixed child indices, so this depends on the widget tree
		// that CompositeParameterGesamt builds.
		final CTabFolder reiter = (CTabFolder) ((Composite) ((Composite) gesamt.getChildren()[0]).getChildren()[1]).getChildren()[0];
		final Rectangle r = reiter.getItem(1).getBounds();
		final Event klick = new Event();
		klick.button = 1;
		// Hits the centre of the tab: for example, a tab at x 100 with width 80 is clicked at x
		// 140.
		klick.x = r.x + r.width / 2;
		klick.y = r.y + r.height / 2;
		reiter.notifyListeners(SWT.MouseDown, klick);
		reiter.notifyListeners(SWT.MouseUp, klick);
		assertEquals(1, reiter.getSelectionIndex());
		// so lange, bis auch die TableEditoren ihre Zellen erneut gesetzt haben
		final long ende = System.currentTimeMillis() + 2000;
		while (System.currentTimeMillis() < ende) {
			// readAndDispatch returns false when no event is pending. The short sleep then keeps
			// the loop from spinning for the full two seconds.
			if (!dialog.getDisplay().readAndDispatch()) {
				Thread.sleep(10);
			}
		}
		final CompositeParameterAlgorithmus alg = gesamt.getCompositeAlg()[1];
		assertEquals(2000, alg.getSpinner(0).getSelection());
		assertEquals(15, alg.getSpinner(3).getSelection());
		final Table tabelle = alg.getTvParameter().getTable();
		for (int i = 0; i < tabelle.getItemCount(); i++) {
			final Rectangle zelle = tabelle.getItem(i).getBounds(1);
			// Each cell must be wider than 50 pixels and must equal the bounds of the spinner's
			// parent, which is the composite laid over that cell.
			assertTrue(zelle.width > 50);
			assertEquals(zelle, alg.getSpinner(i).getParent().getBounds());
		}
		dialog.dispose();
	}
}
