/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/** Base of the copy actions: the workbench's copy id, command, text and image. */
public abstract class CopyAction extends Action {
	protected CopyAction() {
		super("Kopieren");
		setId(ActionFactory.COPY.getId());
		setActionDefinitionId(ActionFactory.COPY.getCommandId());
		if (PlatformUI.isWorkbenchRunning()) {
			setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		}
	}
}
