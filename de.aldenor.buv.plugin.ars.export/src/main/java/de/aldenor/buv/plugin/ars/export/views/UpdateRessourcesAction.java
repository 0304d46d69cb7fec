/*
 * Action that rebuilds the resource tree by clearing the viewer's cached type nodes and refreshing
 * it.
 */
package de.aldenor.buv.plugin.ars.export.views;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

final class UpdateRessourcesAction
extends Action {

	private final RessourceViewer ress;

	UpdateRessourcesAction(final RessourceViewer ress) {
		super("Aktualisieren",
				ActionFactory.REDO.create(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				).getImageDescriptor());
		this.ress = ress;
	}

	@Override
	public void run() {
		ress.updateRessources();
	}

}
