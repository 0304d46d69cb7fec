/*
 * Workbench action delegate that, when run, shows the switching overview view in the active page
 * of the active workbench window; the remaining delegate methods do nothing.
 */
package de.galvedex.buv.plugin.workflow.tsf.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ActionOpenVieweWeiterschaltenUebersicht implements IWorkbenchWindowActionDelegate {

	@Override
	public void dispose() {
	}

	@Override
	public void init(IWorkbenchWindow window) {
	}

	@Override
	public void run(IAction action) {
		
		final IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		IWorkbenchPage page = dw.getActivePage();
		try {
			// showView opens the view with this ID or activates it if it is already open; a
			// PartInitException is only printed to standard error, with no message to the user.
			page.showView("de.galvedex.buv.plugin.workflow.tsf.dlg.ViewWeiterschaltenUebersicht");
		} catch (PartInitException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
