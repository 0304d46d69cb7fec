package de.aldenor.buv.rw.rw;

import de.aldenor.buv.rw.basislib.legende.LegendeWindow;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.ILog;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * Blendet das Legendenfenster des aktiven Teils ein oder aus: Handler des Kommandos
 * {@link LegendeWindow#COMMAND_ID_TOOGLE_LEGENDE_COMMAND_ID} und Delegate der gleichnamigen Aktion, über die die
 * Menüleiste das Kommando ausführt.
 */
public class AktionLegendeUmschalten extends AbstractHandler implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow _fenster;

	/**
	 * Schließt das offene Legendenfenster des aktiven Teils, sonst öffnet es eines.
	 */
	@Override
	public Object execute(ExecutionEvent event) {
		IWorkbenchPart teil = HandlerUtil.getActivePart(event);
		if(teil == null) {
			return null;
		}
		LegendeWindow fenster = LegendeWindow.getCachedLegendeWindowFor(teil);
		if(fenster != null) {
			fenster.close();
		}
		else {
			new LegendeWindow(teil).open();
		}
		return null;
	}

	public void init(IWorkbenchWindow fenster) {
		_fenster = fenster;
	}

	/**
	 * Runs the command through the handler service, so the menu and the command both end up in
	 * execute. Errors are only logged.
	 */
	public void run(IAction aktion) {
		try {
			_fenster.getService(IHandlerService.class).executeCommand(LegendeWindow.COMMAND_ID_TOOGLE_LEGENDE_COMMAND_ID, null);
		}
		catch(Exception e) {
			ILog.of(getClass()).error("Die Legende kann nicht umgeschaltet werden.", e);
		}
	}

	public void selectionChanged(IAction aktion, ISelection selektion) {
	}
}
