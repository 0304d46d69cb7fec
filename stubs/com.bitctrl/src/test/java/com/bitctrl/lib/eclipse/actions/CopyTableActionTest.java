package com.bitctrl.lib.eclipse.actions;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.junit.Test;

/** The copy action puts the header and the selected rows of a table on the clipboard (needs a display). */
public class CopyTableActionTest {

	@Test
	public void copiesHeaderAndSelectedRows() {
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		try {
			final Table table = new Table(shell, SWT.MULTI);
			table.setHeaderVisible(true);
			new TableColumn(table, SWT.NONE).setText("MQ");
			new TableColumn(table, SWT.NONE).setText("Q");
			final String[][] rows = { { "MQ1", "1200" }, { "MQ2", "800" }, { "MQ3", "950" } };
			for (final String[] r : rows) {
				new TableItem(table, SWT.NONE).setText(r);
			}
			table.setSelection(new int[] { 0, 2 });

			new CopyTableAction(table).run();

			final Clipboard cb = new Clipboard(display);
			final String nl = System.lineSeparator();
			assertEquals("MQ\tQ" + nl + "MQ1\t1200" + nl + "MQ3\t950" + nl, cb.getContents(TextTransfer.getInstance()));
			cb.dispose();

			table.deselectAll();
			assertEquals(4, new CopyTableAction(table).getTableText().split(nl).length);
		} finally {
			shell.dispose();
		}
	}
}
