/*
 * Workbench menu action that opens the program-activation table view under the secondary ID
 * "NORMAL" and brings it to the front; the delegate's other callbacks do nothing.
 */
package de.aldenor.sba.plugin.zlt.actions;

import de.aldenor.sba.plugin.zlt.views.ViewZltProgrammaktivierung;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ActionOpenProgrammaktivierung implements IWorkbenchWindowActionDelegate {

	@Override
	public void dispose() {
	}

	@Override
	public void init(final  IWorkbenchWindow window) {
	}

	@Override
	public void run(final IAction action) {
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		try {
			// VIEW_VISIBLE shows the view without activating it, so it is activated explicitly
			// below; opening under a different secondary ID yields a separate instance of the same
			// view.
			final IViewPart showView = window.getActivePage().showView("de.aldenor.sba.plugin.zlt.views.ViewZltProgrammaktivierung", "NORMAL", IWorkbenchPage.VIEW_VISIBLE);
			if (showView instanceof ViewZltProgrammaktivierung){
				final ViewZltProgrammaktivierung programmaktivierung = (ViewZltProgrammaktivierung)showView;
				window.getActivePage().activate(programmaktivierung);
			}
		}
		catch (final PartInitException e) {
			// If the view cannot be opened, nothing is shown and the error only goes to standard
			// error.
			e.printStackTrace();
		}


	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
	}

}
