/*
 * Menu action that closes the whole workbench of the window it was initialized with; selection
 * changes and dispose do nothing.
 */
package de.aldenor.buv.rw.rw;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Aktion "Beenden": schließt die Workbench und damit das Rahmenwerk.
 */
public class AktionBeenden implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow _fenster;

	public void init(IWorkbenchWindow fenster) {
		_fenster = fenster;
	}

	public void run(IAction aktion) {
		// Needs init to run first; before that the window is null.
		_fenster.getWorkbench().close();
	}

	public void selectionChanged(IAction aktion, ISelection selektion) {
	}

	public void dispose() {
	}
}
