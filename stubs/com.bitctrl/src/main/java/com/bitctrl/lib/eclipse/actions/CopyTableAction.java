/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.actions;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Copies a table to the clipboard as tab separated text: the header line and the selected rows
 * (all rows if none is selected), columns in their displayed order.
 */
public class CopyTableAction extends CopyAction {
	private final Table table;

	public CopyTableAction(final Table table) {
		this.table = table;
	}

	/** The text that {@link #run()} puts on the clipboard. */
	public String getTableText() {
		final int[] order = table.getColumnOrder();
		final StringBuilder b = new StringBuilder();
		if (table.getHeaderVisible()) {
			final TableColumn[] cols = table.getColumns();
			for (int i = 0; i < order.length; i++) {
				b.append(i > 0 ? "\t" : "").append(cols[order[i]].getText());
			}
			b.append(System.lineSeparator());
		}
		final TableItem[] items = table.getSelectionCount() > 0 ? table.getSelection() : table.getItems();
		for (final TableItem item : items) {
			for (int i = 0; i < Math.max(1, order.length); i++) {
				b.append(i > 0 ? "\t" : "").append(item.getText(order.length == 0 ? 0 : order[i]));
			}
			b.append(System.lineSeparator());
		}
		return b.toString();
	}

	@Override
	public void run() {
		final Clipboard cb = new Clipboard(table.getDisplay());
		try {
			cb.setContents(new Object[] { getTableText() }, new Transfer[] { TextTransfer.getInstance() });
		} finally {
			cb.dispose();
		}
	}
}
