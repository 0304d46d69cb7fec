/*
 * Opens the Streckenprofil editor for the model element currently selected in a tree view. The
 * view part is stored by init and the selection by selectionChanged, so both must have run before
 * run can open anything. The editor input gets the selected model and, if the root of the
 * element's first tree path is an EinstellungsArt, that setting kind as well.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditorInput;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;

/**
 * Aktion um den Editor für ein Streckenprofil zu starten.
 */
public class StreckenprofilOeffnenAction implements IViewActionDelegate {
	/** Die View. */
	private IViewPart viewPart;
	
	/**
	 * Aktuelle Auswahl in der View.
	 */
	private ISelection aktuelleAuswahl; 

	
	@Override
	public void init(IViewPart view) {
		viewPart = view;
	}

	@Override
	public void run(IAction action) {
		// Nothing happens if init has not yet supplied a view, or if the stored selection is
		// empty, not a tree selection, or null.
		if((viewPart != null) && (aktuelleAuswahl instanceof TreeSelection)) {
			Object selection = ((TreeSelection)aktuelleAuswahl).getFirstElement();
			// An element can appear under several tree paths; only the first path is used below.
			TreePath[] treePaths = ((TreeSelection)aktuelleAuswahl).getPathsFor(selection);
			
			if((selection instanceof StreckenprofilEditorModel) && (treePaths != null) && (treePaths.length > 0)) {
				try {
					// The first segment is the tree root above the selected element.
					Object parent = treePaths[0].getFirstSegment();
					StreckenprofilEditorInput streckenprofilEditorInput = new StreckenprofilEditorInput();
					streckenprofilEditorInput.setModel((StreckenprofilEditorModel)selection);
					// If the root is of any other type, the input is opened without a setting
					// kind.
					if(parent instanceof EinstellungenWaehler.EinstellungsArt) {
						streckenprofilEditorInput.setEinstellungsArt((EinstellungenWaehler.EinstellungsArt)parent);
					}
					viewPart.getSite().getPage().openEditor(streckenprofilEditorInput, StreckenprofilEditor.EDITOR_ID);
				}
				catch (PartInitException e) {
					// A failed editor start is only printed; the action does not report it any
					// other way.
					e.printStackTrace();
				}
			}
		}
	}

	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Called each time the view's selection changes, so run always works with the latest
		// selection.
		aktuelleAuswahl = selection;
	}
}
