/*
 * Opens the profile import wizard in a dialog parented to the view's shell. The import needs no
 * selection, so only init matters before run.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.wizard.StreckenprofilDateiImportWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Öffnet einen Wizard für den Import von Profildaten
 * 
 */
public class StreckenprofilImportFromFileAction implements IViewActionDelegate {

	private Shell shell;

	@Override
	public void run(final IAction action) {
		// Without a prior init the shell is null and run silently does nothing.
		if (shell != null) {
			final StreckenprofilDateiImportWizard exportWizard = new StreckenprofilDateiImportWizard();
			final WizardDialog wd = new WizardDialog(shell, exportWizard);
			wd.open();
		}
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	@Override
	public void init(final IViewPart view) {
		shell = view.getSite().getShell();
	}
}
