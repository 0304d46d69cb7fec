/*
 * Command handler that opens the RDS message generator view, by the id below, in the active page
 * of the active workbench window. A WorkbenchException from showing the view is logged through the
 * plugin logger with the view id and not rethrown; execute always returns null.
 */
package de.aldenor.buv.plugin.rdseditor.test.actions;

import de.aldenor.buv.plugin.rdseditor.RDSEditorPlugin;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

public class AnsichtRdsMeldungsGeneratorOeffnenHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = dw.getActivePage();

		String id = "de.aldenor.buv.plugin.rdseditor.test.views.RdsMeldungsGenerator"; //$NON-NLS-1$
		try {
			page.showView(id);
		} catch (WorkbenchException e) {
			RDSEditorPlugin.getDefault().getLogger().error(
					"Ansicht '"+id+"' konnte nicht geöffnet werden.", e);	//$NON-NLS-2$ //$NON-NLS-1$
		}

		return null;
	}

}
