/*
 * Shows the Streckenprofil navigator view in the active page of the active workbench window. The
 * view ID is the navigator's fully qualified class name, and any WorkbenchException is logged
 * through the plugin logger.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.views.StreckenprofilNavigator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

/**
 * Öffnet den <code>StreckenprofilNavigatorView</code>
 * 
 */
public class StreckenprofilNavigatorOeffnenAction implements
		IWorkbenchWindowActionDelegate {

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
	}

	public void run(final IAction action) {
		try {
			// The window is looked up anew on each run rather than kept from init.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView(StreckenprofilNavigator.class.getName());
		} catch (WorkbenchException e) {
			// The failure is logged with its localized message and exception; the user sees no
			// dialog.
			Activator.getDefault().getLogger()
					.error(e.getLocalizedMessage(), e);
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}
}
