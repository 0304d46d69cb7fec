/*
 * Opens the UmfeldDatenTabelleView in the active page of the window given to init, using only the
 * view id, so repeated runs show the same instance.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import de.aldenor.buv.plugin.anlagendarstellung.views.UmfeldDatenTabelleView;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

public class ActionUmfeldDatenMenu implements IWorkbenchWindowActionDelegate {


	/** Referenz auf die aktive View */
	private IWorkbenchPart _workbenchPart;
	private IWorkbenchWindow _window;

	@Override
	public void dispose() {
		// nix

	}

	@Override
	public void init(final IWorkbenchWindow window) {
		_window = window;
		// init stores the part active at that moment and run never refreshes it, so getViewer
		// works on that part.
		_workbenchPart = window.getActivePage().getActivePart();
	}

	@Override
	public void run(final IAction action) {
		try {
			_window.getActivePage().showView(UmfeldDatenTabelleView.ID);
		} catch (final PartInitException e) {
			// A view that fails to open is only printed to the error stream.
			e.printStackTrace();
		}

	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
		// nix
	}

	protected IWorkbenchPart getWorkbenchPart() {
		return _workbenchPart;
	}

	protected GraphicalViewer getViewer() {
		return getWorkbenchPart().getAdapter(GraphicalViewer.class);
	}

	protected void setWorkbenchPart(final IWorkbenchPart workbenchPart) {
		_workbenchPart = workbenchPart;
	}
}
