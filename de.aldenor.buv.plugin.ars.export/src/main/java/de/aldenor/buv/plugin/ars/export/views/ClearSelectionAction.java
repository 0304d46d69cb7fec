/*
 * JFace action that, when run, tells the given RessourceViewer to clear its marks; afterwards it
 * reports no selected data specifications.
 */
package de.aldenor.buv.plugin.ars.export.views;

import org.eclipse.jface.action.Action;

/**
 * Hebt alle Markierungen der Ressourcenansicht auf.
 */
final class ClearSelectionAction extends Action {

	private final RessourceViewer ressourceViewer;

	ClearSelectionAction(final RessourceViewer ressourceViewer) {
		super("Auswahl aufheben");
		this.ressourceViewer = ressourceViewer;
	}

	@Override
	public void run() {
		ressourceViewer.clearSelection();
	}
}
