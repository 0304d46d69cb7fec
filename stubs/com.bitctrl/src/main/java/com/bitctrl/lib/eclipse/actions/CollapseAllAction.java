/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/** Collapses all nodes of a tree viewer. */
public class CollapseAllAction extends Action {
	private final AbstractTreeViewer viewer;

	public CollapseAllAction(final AbstractTreeViewer viewer) {
		super("Alle zuklappen");
		this.viewer = viewer;
		setToolTipText(getText());
		if (PlatformUI.isWorkbenchRunning()) {
			setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_ELCL_COLLAPSEALL));
		}
	}

	@Override
	public void run() {
		viewer.collapseAll();
	}
}
