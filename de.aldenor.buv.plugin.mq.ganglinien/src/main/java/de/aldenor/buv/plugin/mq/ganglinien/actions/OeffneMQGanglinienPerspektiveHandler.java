/*
 * Command handler that switches the active workbench window to the MQ Ganglinien perspective,
 * identified by the perspective class's name.
 */
package de.aldenor.buv.plugin.mq.ganglinien.actions;

import de.aldenor.buv.plugin.mq.ganglinien.Activator;
import de.aldenor.buv.plugin.mq.ganglinien.perspectives.MqGlPerspective;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.handlers.HandlerUtil;

public class OeffneMQGanglinienPerspektiveHandler extends AbstractHandler {

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		final IWorkbench workbench = HandlerUtil.getActiveWorkbenchWindow(event).getWorkbench();
		try {
			workbench.showPerspective(MqGlPerspective.class.getName(), workbench.getActiveWorkbenchWindow());
		} catch (final WorkbenchException e) {
			Activator.getDefault().getLogger().error("MQ Ganglinien Perspektive konnte nicht ge\u00f6ffnet werden.", e);
		}
		return null;
	}

}
