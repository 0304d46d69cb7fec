/*
 * Workbench window action that shows the status-line editor view in the active page of its window;
 * the workbench calls init before run, and run relies on the window stored there.
 */
package de.aldenor.buv.rw.basislib.statusleiste.editor;

import org.eclipse.core.runtime.ILog;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

/**
 * Öffnet die Sicht {@link SichtEditorStatusleistenElemente}.
 */
public class AktionSichtEditorStatusleisteOeffnen implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow _fenster;

	public void init(IWorkbenchWindow window) {
		_fenster = window;
	}

	public void run(IAction action) {
		try {
			_fenster.getActivePage().showView(SichtEditorStatusleistenElemente.ID);
		}
		catch(PartInitException e) {
			// If the view cannot be created, the error is logged and not rethrown, so the user
			// sees no view and no dialog.
			ILog.of(getClass()).error("Der Statusleisteneditor kann nicht geöffnet werden.", e);
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void dispose() {
	}
}
