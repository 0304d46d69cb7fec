/*
 * Menu bar action that reuses the command framework: the workbench hands over its window in init,
 * and run asks that window's handler service to execute the command KOMMANDO_ID without a
 * triggering event.
 */
package de.aldenor.buv.plugin.konfigass.handler;

import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * Aktion der Menüleiste, die das Kommando des {@link KonfigAssSichtHandler}
 * ausführt und so eine weitere KonfigAss-View öffnet.
 */
public class AktionKonfigAssSichtOeffnen implements IWorkbenchWindowActionDelegate {

	/** ID des Kommandos */
	public static final String KOMMANDO_ID = "de.aldenor.buv.plugin.konfigass.konfigAssSicht";

	/**
	 * Set only by init, and run depends on it; if run came before init, the resulting exception
	 * would only be logged.
	 */
	private IWorkbenchWindow fenster;

	@Override
	public void init(final IWorkbenchWindow window) {
		fenster = window;
	}

	@Override
	public void run(final IAction action) {
		try {
			fenster.getService(IHandlerService.class).executeCommand(KOMMANDO_ID, null);
		}
		catch(Exception e) {
			Debug.getLogger().error("Ansicht konnte nicht geöffnet werden", e);
		}
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	@Override
	public void dispose() {
	}
}
