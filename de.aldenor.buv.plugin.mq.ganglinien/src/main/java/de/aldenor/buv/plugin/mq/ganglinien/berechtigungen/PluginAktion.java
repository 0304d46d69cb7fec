package de.aldenor.buv.plugin.mq.ganglinien.berechtigungen;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IActionDelegate2;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Aktion des Plug-ins, die nur ausführbar ist, solange ihre Funktion freigegeben ist. Als Delegate einer Aktion des
 * Rahmenwerks übernimmt sie deren Zustand.
 */
public abstract class PluginAktion extends Action implements IWorkbenchWindowActionDelegate, IActionDelegate2 {

	/** die Aktion des Rahmenwerks, deren Delegate diese ist */
	private IAction delegierend;

	/**
	 * @param text Beschriftung
	 */
	protected PluginAktion(final String text) {
		super(text);
	}

	/**
	 * @return die Funktion, deren Freigabe die Aktion braucht
	 */
	protected abstract PluginFunktionen getBerechtigungsFunktion();

	@Override
	public void init(final IAction action) {
		delegierend = action;
	}

	/**
	 * Überträgt den Zustand ({@link #isEnabled()}) auf die Aktion und ihre delegierende Aktion.
	 */
	public void berechtigungsAenderung() {
		final boolean aktiv = isEnabled();
		// The old value is always reported as the opposite of the new one, so listeners are
		// notified even when enablement did not actually change.
		firePropertyChange(ENABLED, !aktiv, aktiv);
		if(delegierend != null) {
			// The framework action is known only after init(IAction); until then only this
			// action's own listeners learn of the change.
			delegierend.setEnabled(aktiv);
		}
	}

	@Override
	public void runWithEvent(final IAction action, final Event event) {
		// Only the SWT event is passed on to this action's own run logic; the framework action
		// argument is ignored.
		runWithEvent(event);
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
		// Every selection change re-evaluates enablement; this is how the framework action picks
		// up permission changes that arrive with a selection.
		berechtigungsAenderung();
	}

	@Override
	public void dispose() {
		// Deregistering stops the selection and permission updates from the distributor reaching a
		// disposed action.
		RahmenwerkSelektionsVerteiler.removeRahmenwerkAktion(this);
	}
}
