/*
 * Checks that setting an image on an image cell keeps the pid stored as the label's data in each
 * of three TableModel classes, using one shell and one image.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * Bildzellen der Regeltabellen: ein Label trägt die Pid des Anzeigeinhalts als Daten und zeigt dessen Bild.
 */
public class BildZellenTest {

	/**
	 * The label is the cell's first child, matching the TableModel rule that getChildren()[0]
	 * holds a cell's value.
	 */
	private static Composite bildZelle(Shell shell, String pid) {
		Composite zelle = new Composite(shell, SWT.NONE);
		new Label(zelle, SWT.CENTER).setData(pid);
		return zelle;
	}

	@Test
	public void neuesBildBehaeltDenInhaltDerZelle() {
		Shell shell = new Shell(Display.getDefault());
		Image bild = new Image(shell.getDisplay(), 16, 16);
		try {
			String pid = "wvzInhalt.uz.a14.tlsStau";
			// The other cells stay null because only the image cell is touched here.
			de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix.TableModel matrix =
					new de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix.TableModel(
							null, null, null, bildZelle(shell, pid), null, null);
			matrix.setSelectedALinks(bild);
			assertEquals(pid, matrix.getSelectedALinks());

			de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen.TableModel ausfall =
					new de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen.TableModel(
							null, null, bildZelle(shell, pid), null, null);
			ausfall.setSelectedX(bild);
			assertEquals(pid, ausfall.getSelectedX());

			// This TableModel takes (loeschen, schaltgrund, x, y, z), so the cell goes in as z;
			// setSelectedZ passes the label's current data back with the image, so getSelectedZ
			// still returns the pid.
			de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.zusammenfassen.TableModel zusammen =
					new de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.zusammenfassen.TableModel(
							null, null, null, null, bildZelle(shell, pid));
			zusammen.setSelectedZ(bild);
			assertEquals(pid, zusammen.getSelectedZ());
		}
		finally {
			// The image is created on the display, not owned by the shell, so it is disposed on
			// its own before the shell.
			bild.dispose();
			shell.dispose();
		}
	}
}
