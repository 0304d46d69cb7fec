/*
 * Window action that opens the script creation wizard. It picks the target module from the current
 * selection when a script is selected, and otherwise uses the first module of the UDA client.
 */
package de.aldenor.buv.plugin.uda.wizards;

import de.aldenor.buv.plugin.uda.UdaToolsPlugin;
import de.aldenor.dav.daf.main.MissingParameterException;
import de.aldenor.ibv.uda.client.ClientModul;
import de.aldenor.ibv.uda.client.ClientSkript;

import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Öffnet den {@link CreateSkriptWizard} für das Modul des gewählten Skripts, ohne Auswahl für das erste Modul.
 */
public class AktionSkriptAnlegen implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow fenster;

	/**
	 * The last selected script, or null when the selection holds no script. It is kept current by
	 * selectionChanged.
	 */
	private ClientSkript gewaehlt;

	public void init(final IWorkbenchWindow window) {
		fenster = window;
	}

	public void run(final IAction action) {
		final List<ClientModul> module;
		try {
			// getConnector throws if there is no data distributor connection. The message is shown
			// and the wizard is not opened.
			module = UdaToolsPlugin.getDefault().getConnector().getModule();
		} catch (final MissingParameterException e) {
			MessageDialog.openError(fenster.getShell(), "FEHLER", e.getMessage());
			return;
		}
		// Without modules there is nothing to create a script in, so the action stops with an
		// error dialog.
		if (module.isEmpty()) {
			MessageDialog.openError(fenster.getShell(), "FEHLER", "Es gibt kein UDA-Modul");
			return;
		}
		// The first module is the fallback. The loop replaces it with the module whose DAV object
		// equals the selected script's. If several match, the last one wins.
		ClientModul modul = module.get(0);
		for (final ClientModul m : module) {
			if (gewaehlt != null && m.getDavObjekt().equals(gewaehlt.getDavObjekt())) {
				modul = m;
			}
		}
		new WizardDialog(fenster.getShell(), new CreateSkriptWizard(modul)).open();
	}

	public void selectionChanged(final IAction action, final ISelection selection) {
		// Reset first, so that selecting something other than a script falls back to the first
		// module.
		gewaehlt = null;
		if (selection instanceof IStructuredSelection
				&& ((IStructuredSelection) selection).getFirstElement() instanceof ClientSkript) {
			gewaehlt = (ClientSkript) ((IStructuredSelection) selection).getFirstElement();
		}
	}

	public void dispose() {
	}
}
