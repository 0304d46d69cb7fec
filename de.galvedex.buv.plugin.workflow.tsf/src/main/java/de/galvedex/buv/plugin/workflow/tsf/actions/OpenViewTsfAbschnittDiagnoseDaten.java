/*
 * Opens the diagnosis data view for a given section in the active workbench page, using the
 * section PID as secondary ID so each section gets its own view instance.
 */
package de.galvedex.buv.plugin.workflow.tsf.actions;

import de.galvedex.buv.plugin.workflow.tsf.Activator;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OpenViewTsfAbschnittDiagnoseDaten {
	
	public static void open(String pidTsfAbschnitt){
		
        IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        try {
        	// VIEW_ACTIVATE brings the view to the front and gives it focus; calling this again
        	// with the same PID reuses that section's existing view.
        	activeWorkbenchWindow.getActivePage().showView("de.galvedex.buv.plugin.workflow.tsf.dlg.ViewTsfAbschnittDiagnoseDaten", //$NON-NLS-1$
                        pidTsfAbschnitt, IWorkbenchPage.VIEW_ACTIVATE);
        }
        catch (PartInitException e) {
            // A failure to create the view is logged as a warning in the plugin log with the
            // exception attached; the user sees no dialog.
            final String msg = "Die View zur Darstellung TSF-Abschnitt Diagnose Daten für Abschnitt "+ pidTsfAbschnitt+" konnte nicht erstellt werden."; //$NON-NLS-1$
            final ILog logger = Activator.getDefault().getLog();
            logger.log(new Status(Status.WARNING, "de.galvedex.buv.plugin.workflow.tsf", msg, e)); //$NON-NLS-1$
        }
	}

}
