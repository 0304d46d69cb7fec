/*
 * A workbench window action that is wired up through init. When run, it takes the active part of
 * that window and adapts it to a GraphicalViewer. It collects the pids of the system objects
 * behind the selected display cross-section models and opens the brightness view once for all of
 * them. The joined pid string becomes the secondary id of the view. If the window, page, part,
 * viewer or matching selection is missing, nothing is opened.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.views.HelligkeitEinstellen;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

/**
 * Oeffnet die Sicht {@link HelligkeitEinstellen} fuer die im GraphicalViewer ausgewaehlten
 * Anzeigequerschnitte; ihre Pids, durch ";" getrennt, bilden die sekundaere Id der Sicht.
 */
public class ActionHelligkeitEinstellen implements IWorkbenchWindowActionDelegate {

	/**
	 * Set anew on every run; it is not kept in step with part changes in between.
	 */
	private IWorkbenchPart _workbenchPart;

	private IWorkbenchWindow _window;

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {

		// Das Fenster merken, der aktive Part wird beim Ausfuehren ermittelt
		_window = window;
	}

	public void run(IAction action) {

		// Without init or without an active page, run returns early.
		IWorkbenchPage page = _window != null ? _window.getActivePage() : null;
		_workbenchPart = page != null ? page.getActivePart() : null;
		if (_workbenchPart == null) {
			return;
		}

		GraphicalViewer viewer = _workbenchPart.getAdapter(GraphicalViewer.class);
		if (viewer != null) {

			// Pids der Systemobjekte aller ausgewaehlten Anzeigequerschnitte
			StringBuilder pids = new StringBuilder();
			// Treats the viewer selection as structured and each element as an EditPart.
			for (Object obj : ((StructuredSelection) viewer.getSelection()).toList()) {
				Object model = ((EditPart) obj).getModel();
				if (model instanceof AnzeigeQuerschnittModelTypAbstract) {
					SystemObject so = ((AnzeigeQuerschnittModelTypAbstract) model).getSystemObject();
					if (so != null) {
						// The separator is written only before the second and later pids, so "a"
						// and "b" give "a;b".
						pids.append(pids.length() > 0 ? ";" : "").append(so.getPid()); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}

			// A selection without any matching model with a system object opens no view.
			if (pids.length() > 0) {
				try {
					// Showing the same pid string again brings back the view instance with that
					// secondary id; a different selection opens a separate instance.
					_workbenchPart.getSite().getPage().showView(HelligkeitEinstellen.ID, pids.toString(), IWorkbenchPage.VIEW_ACTIVATE);
				} catch (PartInitException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The selection is not tracked here, because run reads it straight from the viewer.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
