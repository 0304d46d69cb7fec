/*
 * Context-menu command handler that opens a Ganglinien editor for each selected SystemObject of
 * type typ.messQuerschnittAllgemein. Selections that are not structured, and objects of any other
 * kind, are ignored. A failure to open an editor is logged, not rethrown.
 */
package de.aldenor.buv.plugin.mq.ganglinien.actions;

import de.aldenor.buv.plugin.mq.ganglinien.Activator;
import de.aldenor.buv.plugin.mq.ganglinien.parts.GanglinienprognoseEditor;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

public class OpenMqGlEditorHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		final ISelection selection = HandlerUtil.getActiveMenuSelection(event);
		final IWorkbenchPage page = HandlerUtil.getActiveWorkbenchWindow(event).getActivePage();

		if (selection instanceof IStructuredSelection) {
			try {
				for (final Object obj : ((IStructuredSelection) selection).toArray()) {
					// Unlike OpenMqGlEditorAction, this does not filter duplicates. Since the
					// editor input never equals another, an object listed twice gets two editors.
					if (obj instanceof SystemObject && ((SystemObject) obj).isOfType("typ.messQuerschnittAllgemein")) {
						page.openEditor(new GanglinienEditorInput(obj), GanglinienprognoseEditor.EDITOR_ID);
					}
				}
			} catch (final PartInitException e) {
				Activator.getDefault().getLogger().error("\u00d6ffnen des MQ Ganglinieneditors fehlgeschlagen.", e);
			}
		}

		return null;
	}
}
