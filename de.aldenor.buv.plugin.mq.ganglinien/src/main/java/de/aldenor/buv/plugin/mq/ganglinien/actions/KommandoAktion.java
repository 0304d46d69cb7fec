/*
 * Action delegate for a workbench window that runs the command whose ID equals the action's own
 * ID, using the window's handler service. init has to supply the window before run is called.
 * Failures are logged through the plug-in's logger rather than shown.
 */
package de.aldenor.buv.plugin.mq.ganglinien.actions;

import de.aldenor.buv.plugin.mq.ganglinien.Activator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * Aktion der Menüleiste, die das Kommando mit der Id der Aktion ausführt (und damit dessen Handler des Plug-ins).
 */
public class KommandoAktion implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow fenster;

	@Override
	public void init(final IWorkbenchWindow window) {
		fenster = window;
	}

	@Override
	public void run(final IAction action) {
		try {
			// Runs without a triggering event. Any exception, such as an undefined, unhandled or
			// disabled command, is caught below.
			fenster.getService(IHandlerService.class).executeCommand(action.getId(), null);
		}
		catch(final Exception e) {
			Activator.getDefault().getLogger().error("Das Kommando " + action.getId() + " konnte nicht ausgeführt werden.", e);
		}
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	@Override
	public void dispose() {
	}
}
