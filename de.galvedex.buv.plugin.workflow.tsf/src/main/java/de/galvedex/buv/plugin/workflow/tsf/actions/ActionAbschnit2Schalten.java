/*
 * Workbench action delegate whose run opens the switching dialog for one fixed section PID through
 * the DialogSchaltenGuiManager singleton; the remaining delegate methods do nothing.
 */
package de.galvedex.buv.plugin.workflow.tsf.actions;

import de.galvedex.buv.plugin.workflow.tsf.dlg.DialogSchaltenGuiManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class ActionAbschnit2Schalten implements IWorkbenchWindowActionDelegate {

    @Override
    public void dispose() {
    }

    @Override
    public void init(IWorkbenchWindow window) {
    }

    @Override
    public void run(IAction action) {
        // The hard-coded PID selects the section to switch; ActionAbschnit1Schalten differs only
        // in this string.
        DialogSchaltenGuiManager.getInstance().openDialogSchalten("bw.uz.A8.sba_stgt.tsf.abschnitt2.O"); //$NON-NLS-1$
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
    }

}
