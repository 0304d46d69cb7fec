/*
 * JFace action that copies the data specifications currently marked in the RessourceViewer into
 * the DataspecificationListViewer; it holds both viewers and does nothing until run.
 */
package de.aldenor.buv.plugin.ars.export.views;

import org.eclipse.jface.action.Action;

/**
 * Übernimmt die in der Ressourcenansicht markierten Objekte als Datenspezifikationen in die Liste.
 */
final class AddDataspecAction extends Action {

	private final DataspecificationListViewer destinationViewer;

	private final RessourceViewer ressourceViewer;

	AddDataspecAction(final DataspecificationListViewer destinationViewer, final RessourceViewer ressourceViewer) {
		super("Auswahl übernehmen");
		this.destinationViewer = destinationViewer;
		this.ressourceViewer = ressourceViewer;
	}

	@Override
	public void run() {
		// Appends to the entries the list already holds instead of replacing them.
		destinationViewer.add(ressourceViewer.getSelectedDataSpecifications());
	}
}
