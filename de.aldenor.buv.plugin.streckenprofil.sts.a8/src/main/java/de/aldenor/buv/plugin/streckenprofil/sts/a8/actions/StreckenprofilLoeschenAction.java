/*
 * Deletes saved Streckenprofile chosen in the navigator tree. selectionChanged rebuilds a map from
 * each selected model to the EinstellungsArt node at the root of its tree path. run asks once for
 * confirmation, then writes null settings under each model's Streckenzug name.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilEinstellungen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Action-Klasse für den Navigator, der abgespeicherte Streckenprofile löscht
 * 
 * 
 */
public class StreckenprofilLoeschenAction implements IViewActionDelegate {

	/**
	 * Liste von Modellen, die gelöscht werden sollen, jeweils mit der
	 * Einstellungsart, unter der das Modell gespeichert ist.
	 */
	private final Map<StreckenprofilEditorModel, EinstellungenWaehler.EinstellungsArt> modellListe = new HashMap<>();
	/*
	 * (Kein Javadoc notwendig)
	 * 
	 * @see
	 * org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	@Override
	public void init(final IViewPart view) {
	}

	/*
	 * (Kein Javadoc notwendig)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(final IAction action) {

		// Nothing qualifying is selected, so no dialog is shown.
		if (modellListe.isEmpty()) {
			return;
		}

		// The question names only one profile. With several selected, the name shown is whichever
		// key the HashMap iterates first.
		if (MessageDialog.openQuestion(Display.getDefault().getActiveShell(),
				"Streckenprofil löschen ...", "Möchten Sie das Streckenprofil "
						+ modellListe.keySet().iterator().next().getStreckenZug().getName()
						+ " wirklich löschen?")) {
			// For each model, the key is its Streckenzug name, and the storage area is the
			// EinstellungsArt recorded during selection.
			for (final StreckenprofilEditorModel m : modellListe.keySet()) {
				StreckenprofilEinstellungen.getInstance().setModellEinstellungen(
						modellListe.get(m), m.getStreckenZug().getName(),
						null);
			}
			// The map is cleared only after a confirmed delete; if the user declines, the same
			// selection stays ready for another run.
			modellListe.clear();
		}
	}

	/*
	 * (Kein Javadoc notwendig)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
	 * .IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
		// Every selection change starts from an empty map, so models from an earlier selection
		// never carry over.
		synchronized (modellListe) {
			modellListe.clear();

			if (selection instanceof TreeSelection) {
				final TreeSelection treeS = (TreeSelection) selection;
				for (final Object obj : treeS.toArray()) {
					final TreePath[] treePath = treeS.getPathsFor(obj);

					// Only an element reachable by exactly one path is taken; an element with
					// several paths has no single settings area.
					if (treePath.length == 1) {
						final Object parentObj = treePath[0].getFirstSegment();

						// The first segment is the top-level node, so a model counts only if it
						// sits under an EinstellungsArt node.
						if (parentObj instanceof EinstellungenWaehler.EinstellungsArt && obj instanceof StreckenprofilEditorModel) {
							modellListe.put((StreckenprofilEditorModel) obj, (EinstellungenWaehler.EinstellungsArt) parentObj);
						}
					}
				}
			}
		}
	}
}
