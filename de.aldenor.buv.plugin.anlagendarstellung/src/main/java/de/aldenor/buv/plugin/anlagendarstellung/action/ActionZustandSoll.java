/*
 * Each run adds another ZustandsDarstellungSollView to the active page, keyed by a per-delegate
 * counter as secondary id so instances never replace each other. run depends on the window stored
 * by init.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import de.aldenor.buv.plugin.anlagendarstellung.views.ZustandsDarstellungSollView;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

public class ActionZustandSoll implements IWorkbenchWindowActionDelegate {

	public static String ID = "de.aldenor.buv.plugin.zustandsdarstellung.zustandsdarstellungActionSollZustand";

	private int _numViewInstances = 0;

	private IWorkbenchWindow _workbenchWindow;

	private void starteViewWithSecondaryId(IWorkbenchPage page) throws PartInitException {

		// The post-increment happens while the arguments are built, so the first view gets id 0
		// and a PartInitException does not roll the counter back.
		page.showView(ZustandsDarstellungSollView.ID, Integer
				.toString(_numViewInstances++),
				IWorkbenchPage.VIEW_ACTIVATE);
	}

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
		_workbenchWindow = window;
	}

	public void run(IAction action) {
		try {
			starteViewWithSecondaryId(_workbenchWindow.getActivePage());
		} catch (PartInitException e) {
			e.printStackTrace();

		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}
}
