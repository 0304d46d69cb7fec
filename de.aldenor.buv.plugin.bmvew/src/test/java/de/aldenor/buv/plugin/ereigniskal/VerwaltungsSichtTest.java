/*
 * Fills a one-column table with three rows whose data is derived from their text, sorts it through
 * VerwaltungsSicht.sortTable and checks that text and data stayed paired.
 */
package de.aldenor.buv.plugin.ereigniskal;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.junit.Test;

/**
 * Sortieren der Ereigniskalender-Tabelle über einen Spaltenkopf. Läuft unter X (Xvfb).
 */
public class VerwaltungsSichtTest {

	/** Bearbeiten und Löschen nehmen den Eintrag der Zeile: er muss nach dem Sortieren zu ihrem Text passen. */
	@Test
	public void eintraegeWandernMitIhrenZeilen() {
		final Shell shell = new Shell(Display.getDefault());
		final Table table = new Table(shell, SWT.NONE);
		new TableColumn(table, SWT.NONE);
		for (final String name : new String[] {"Stau", "Glätte", "Messe"}) {
			final TableItem item = new TableItem(table, SWT.NONE);
			item.setText(name);
			// Data is "ereignis." plus the text, so a row whose data stayed behind while its text
			// moved shows a mismatch after sorting.
			item.setData("ereignis." + name);
		}
		final VerwaltungsSicht sicht = new VerwaltungsSicht();
		final VerwaltungsSicht.BaseComapator[][] comparables = new VerwaltungsSicht.BaseComapator[1][3];
		for (int i = 0; i < 3; i++) {
			comparables[0][i] = sicht.new StringComparator(new String[] {table.getItem(i).getText()}, i, 0);
		}
		sicht.sortTable(table, table.getItems(), 0, comparables, true);
		// Of Stau, Glätte and Messe, Glätte is alphabetically first, so it must reach row 0.
		assertEquals("Glätte", table.getItem(0).getText());
		for (final TableItem item : table.getItems()) {
			assertEquals("ereignis." + item.getText(), item.getData());
		}
		shell.dispose();
	}
}
