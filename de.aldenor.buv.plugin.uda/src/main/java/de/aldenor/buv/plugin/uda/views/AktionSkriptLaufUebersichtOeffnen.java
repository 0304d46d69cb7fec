/*
 * A workbench window action that opens the script run overview view in the active page.
 */
package de.aldenor.buv.plugin.uda.views;

import org.eclipse.core.runtime.ILog;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

/**
 * Öffnet die {@link SkriptLaufUebersicht}.
 */
public class AktionSkriptLaufUebersichtOeffnen implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow fenster;

	/**
	 * run relies on this window, so init must come before it.
	 */
	public void init(final IWorkbenchWindow window) {
		fenster = window;
	}

	public void run(final IAction action) {
		try {
			// A PartInitException is logged and swallowed, so the action fails without a dialog.
			fenster.getActivePage().showView(SkriptLaufUebersicht.ID);
		} catch (final PartInitException e) {
			ILog.of(getClass()).error("Die Skriptübersicht kann nicht geöffnet werden.", e);
		}
	}

	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	public void dispose() {
	}
}
