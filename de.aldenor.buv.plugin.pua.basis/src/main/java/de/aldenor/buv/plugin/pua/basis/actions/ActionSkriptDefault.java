/*
 * Workbench-window action that opens the protocol view. It passes the id of the triggering action
 * as the view's secondary id, so each action gets its own view instance. If the view cannot be
 * created, the PartInitException is logged at ERROR to the plug-in log and printed to stderr. The
 * other delegate callbacks are empty.
 */
package de.aldenor.buv.plugin.pua.basis.actions;

import de.aldenor.buv.plugin.pua.basis.Activator;
import de.aldenor.buv.plugin.pua.basis.views.ProtokollierungView;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ActionSkriptDefault implements IWorkbenchWindowActionDelegate {


	public void dispose() {
	}

	public void run(IAction action) {
		
		String secondaryViewId = action.getId();
		
		try {
			starteViewWithSecondaryId(secondaryViewId);
		} catch (PartInitException e) {
			// The message names the ProtokollierungView class and repeats the hard-coded view id,
			// which must be kept equal to the id passed to showView below.
			String msg = new StringBuilder()
			.append("Die Sicht ")
			.append(ProtokollierungView.class.getName())
			.append(" mit der Id ")
			.append("de.aldenor.buv.plugin.pua.protokollierungView")
			.append(" und der Secondary Id ")
			.append(secondaryViewId)
			.append(" konnte nicht geöffnet werden").toString();
			Activator.getDefault().getLog().log(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.pua.basis", msg, e));
			System.err.println(msg);
			e.printStackTrace(System.err);			
		}		
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void init(IWorkbenchWindow window) {
	}
	
	private void starteViewWithSecondaryId(String secondaryId) throws PartInitException{
		
		// The active window is looked up here; the window handed to init is ignored.
		IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = dw.getActivePage();

		// VIEW_ACTIVATE brings the view to the front and focuses it. A view already open with the
		// same primary and secondary id is reused rather than opened again.
		page.showView(
			"de.aldenor.buv.plugin.pua.protokollierungView", secondaryId, IWorkbenchPage.VIEW_ACTIVATE);
	}

}
