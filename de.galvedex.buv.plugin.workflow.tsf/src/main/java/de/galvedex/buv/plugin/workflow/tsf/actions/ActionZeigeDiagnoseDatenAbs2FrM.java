/*
 * Workbench action delegate whose run opens the diagnosis data view for one fixed section PID
 * through OpenViewTsfAbschnittDiagnoseDaten.
 */
package de.galvedex.buv.plugin.workflow.tsf.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class ActionZeigeDiagnoseDatenAbs2FrM implements IWorkbenchWindowActionDelegate {

	@Override
	public void dispose() {
	}

	@Override
	public void init(IWorkbenchWindow window) {
	}

	@Override
	public void run(IAction action) {
		// The PID becomes the view's secondary ID, so this section gets its own view instance.
		OpenViewTsfAbschnittDiagnoseDaten.open("bw.uz.A8.sba_stgt.tsf.abschnitt2.O"); //$NON-NLS-1$
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}
	

}
