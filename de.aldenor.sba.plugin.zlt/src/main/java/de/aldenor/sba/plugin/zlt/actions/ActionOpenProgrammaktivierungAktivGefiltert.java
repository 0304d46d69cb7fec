/*
 * Workbench menu action that opens its own instance of the program-activation table view and
 * brings it to the front; the delegate's other callbacks do nothing.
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

/**
 * Öffnet die Sicht mit der Tabelle der Programmaktivierungen; als sekundäre ID
 * wird "PROGRAMM_AKTIVIERT" übergeben.
 */
public class ActionOpenProgrammaktivierungAktivGefiltert implements IWorkbenchWindowActionDelegate {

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
			// Same view ID as the unfiltered action but another secondary ID, so this opens a
			// separate instance; VIEW_VISIBLE does not activate the view, hence the activate call
			// below.
			final IViewPart showView = window.getActivePage().showView("de.aldenor.sba.plugin.zlt.views.ViewZltProgrammaktivierung", "PROGRAMM_AKTIVIERT", IWorkbenchPage.VIEW_VISIBLE);
			// Only a part of the expected view class is activated; any other returned part is left
			// as shown.
			if (showView instanceof ViewZltProgrammaktivierung){
				final ViewZltProgrammaktivierung programmaktivierung = (ViewZltProgrammaktivierung)showView;
				window.getActivePage().activate(programmaktivierung);
			}
		}
		catch (final PartInitException e) {
			// If the view cannot be opened, nothing is shown and the error is only printed to
			// standard error.
			e.printStackTrace();
		}


	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
	}

}
