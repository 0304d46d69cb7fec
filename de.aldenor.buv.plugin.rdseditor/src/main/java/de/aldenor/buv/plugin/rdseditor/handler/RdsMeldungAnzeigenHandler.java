/*
 * Opens the message chosen in a context menu in the editor in read-only mode. Only the first
 * selected element counts, and anything that is not an RDS message wrapper is ignored.
 */
package de.aldenor.buv.plugin.rdseditor.handler;

import de.aldenor.buv.plugin.rdseditor.RDSEditorPlugin;
import de.aldenor.buv.plugin.rdseditor.editors.RdsMeldungEditor;
import de.aldenor.buv.plugin.rdseditor.editors.RdsMeldungEditorInput;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler, der zeigt die gewählte RDS-Meldung im Editor an.
 */
public class RdsMeldungAnzeigenHandler extends AbstractHandler {

	public Object execute(final ExecutionEvent event) {
		// Reads the context-menu selection, not the selection of the active part.
		final ISelection auswahl = HandlerUtil.getActiveMenuSelection(event);
		if (auswahl instanceof IStructuredSelection && ((IStructuredSelection) auswahl).getFirstElement() instanceof RdsMeldungWrapper) {
			openEditor((RdsMeldungWrapper) ((IStructuredSelection) auswahl).getFirstElement());
		}
		// The command has no result to pass back.
		return null;
	}

	/**
	 * Öffnet den Editor für die Meldung.
	 * 
	 * @param wrapper
	 *            die Meldung
	 */
	public void openEditor(final RdsMeldungWrapper wrapper) {
		try {
			// The false flag makes the input read-only. Because the input's equals includes that
			// flag, this editor is kept apart from an editable one for the same message. A
			// PartInitException is logged, not rethrown.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.openEditor(new RdsMeldungEditorInput(wrapper, false), RdsMeldungEditor.ID);
		} catch (final PartInitException e) {
			RDSEditorPlugin.getDefault().getLogger().error("Die RDS-Meldung " + wrapper + " kann nicht geöffnet werden", e);
		}
	}
}
