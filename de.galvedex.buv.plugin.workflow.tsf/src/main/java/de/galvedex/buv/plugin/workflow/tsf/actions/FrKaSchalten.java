/*
 * Workbench action delegate whose run hands one fixed area PID to FrSchalten.doschalten, which
 * either opens the area switching dialog or reports a switching already in progress.
 */
package de.galvedex.buv.plugin.workflow.tsf.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class FrKaSchalten  implements IWorkbenchWindowActionDelegate {

	public static final String ID = "de.galvedex.buv.plugin.workflow.tsf.actions.FrMzSchalten";
	
	     
	@Override
	public void init(final IWorkbenchWindow window) {
	}
        
        
	@Override
	public void run(final IAction action) {
		// The PID passed here decides which area is switched; FrMSchalten differs only in this
		// string.
		FrSchalten.doschalten("bw.uz.A8.sba_stgt.UeTsfAbschnitt1.W");
	  
	}
        
        
	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
	}
        
  
	@Override
	public void dispose() {
	}
        
}
