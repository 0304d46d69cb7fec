/*
 * Opens a DatenflussWizard in a dialog on the workbench window's shell, always on the one matrix
 * this delegate owns, so what one Finish stores into it is still there when the wizard opens
 * again. init must run before run, since run takes the shell from the stored window.
 */
package de.aldenor.buv.plugin.dafluss.wizards;

import de.aldenor.buv.plugin.dafluss.modell.DatenflussMatrix;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Öffnet den {@link DatenflussWizard} für die Datenflussmatrix des Fensters.
 */
public class AktionDatenflussWizardOeffnen implements IWorkbenchWindowActionDelegate {

	private final DatenflussMatrix matrix = new DatenflussMatrix();

	private IWorkbenchWindow fenster;

	public void init(final IWorkbenchWindow window) {
		fenster = window;
	}

	public void run(final IAction action) {
		new WizardDialog(fenster.getShell(), new DatenflussWizard(matrix)).open();
	}

	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	public void dispose() {
	}
}
