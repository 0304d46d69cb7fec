/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.AbstractTreeViewer;

/** Expands all nodes of a tree viewer. */
public class ExpandAllAction extends Action {
	private final AbstractTreeViewer viewer;

	public ExpandAllAction(final AbstractTreeViewer viewer) {
		super("Alle aufklappen");
		this.viewer = viewer;
		setToolTipText(getText());
	}

	@Override
	public void run() {
		viewer.expandAll();
	}
}
