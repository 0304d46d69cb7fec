/*
 * Opens a new instance of the configuration assistant view each time the command runs, keying it
 * by a secondary id taken from a counter shared by all handler objects.
 */
package de.aldenor.buv.plugin.konfigass.handler;

import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

public class KonfigAssSichtHandler extends AbstractHandler {

	private static int numViewInstances = 1;

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {

		final IWorkbenchPage activePage = HandlerUtil.getActiveWorkbenchWindow(event).getActivePage();
		try {
			
			// A distinct secondary id makes the workbench create a separate view instance instead
			// of reusing one, e.g. "1", then "2".
			activePage.showView("de.aldenor.buv.plugin.konfigass.konfigassView", Integer.toString(numViewInstances), //$NON-NLS-1$
					IWorkbenchPage.VIEW_CREATE);
			// Skipped after a PartInitException, so the failed id is tried again on the next run.
			numViewInstances++;

		} catch (final PartInitException e) {
			Debug.getLogger().error("Ansicht konnte nicht geöffnet werden", e);
		}
		return null;
	}
}
