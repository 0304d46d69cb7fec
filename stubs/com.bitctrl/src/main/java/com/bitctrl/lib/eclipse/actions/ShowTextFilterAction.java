/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.FilteredTree;

/** Shows or hides the filter text of a {@link FilteredTree}; hiding it clears the filter. */
public class ShowTextFilterAction extends Action {
	private final FilteredTree tree;

	public ShowTextFilterAction(final FilteredTree tree) {
		super("Textfilter anzeigen", AS_CHECK_BOX);
		this.tree = tree;
		setChecked(true);
	}

	@Override
	public void run() {
		final Control filter = tree.getFilterControl().getParent();
		if (!isChecked()) {
			tree.getFilterControl().setText("");
		}
		filter.setVisible(isChecked());
		if (filter.getLayoutData() instanceof GridData) {
			((GridData) filter.getLayoutData()).exclude = !isChecked();
		}
		tree.layout(true, true);
	}
}
