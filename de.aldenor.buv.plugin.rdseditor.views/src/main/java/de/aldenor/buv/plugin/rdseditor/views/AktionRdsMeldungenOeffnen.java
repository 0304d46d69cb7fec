/*
 * Workbench action delegate that, when run, shows the RDS messages view on the active page of the
 * window remembered in init; a failure to open it is logged through the plug-in's logger instead
 * of being passed on.
 */
package de.aldenor.buv.plugin.rdseditor.views;

import de.aldenor.buv.plugin.rdseditor.RDSEditorPlugin;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

/**
 * Öffnet die Ansicht der RDS-Meldungen.
 */
public class AktionRdsMeldungenOeffnen implements IWorkbenchWindowActionDelegate {

	/** Die ID der Ansicht der RDS-Meldungen. */
	private static final String ANSICHT_ID = "de.aldenor.buv.plugin.rdseditor.views.RdsMeldungen";

	/**
	 * Set only by init, which run relies on having been called first.
	 */
	private IWorkbenchWindow fenster;

	public void init(final IWorkbenchWindow window) {
		fenster = window;
	}

	public void run(final IAction action) {
		try {
			fenster.getActivePage().showView(ANSICHT_ID);
		} catch (final PartInitException e) {
			RDSEditorPlugin.getDefault().getLogger().error("Die Ansicht der RDS-Meldungen kann nicht geöffnet werden", e);
		}
	}

	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	public void dispose() {
	}
}
