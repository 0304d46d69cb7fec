/*
 * Opens the profile export wizard for the model last selected in the view. init supplies the shell
 * and selectionChanged supplies the model, and run does nothing until both are present.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.wizard.StreckenprofilDateiExportWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Öffnet einen Wizard für den Export von Profildaten
 * 
 */
public class StreckenprofilExportToFileAction implements IViewActionDelegate {

	private Shell shell;

	private StreckenprofilEditorModel model;

	@Override
	public void run(final IAction action) {
		// Both values are needed: the shell parents the dialog and the model is what the wizard
		// exports.
		if ((shell != null) && (model != null)) {
			final StreckenprofilDateiExportWizard exportWizard = new StreckenprofilDateiExportWizard(
					model);
			final WizardDialog wd = new WizardDialog(shell, exportWizard);
			wd.open();
		}
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
		// Only a structured selection whose first element is a StreckenprofilEditorModel replaces
		// the model. Any other selection leaves the previous model in place, so a later run still
		// exports that one.
		if (selection instanceof StructuredSelection) {
			final Object obj = ((StructuredSelection) selection).getFirstElement();
			if (obj instanceof StreckenprofilEditorModel) {
				this.model = (StreckenprofilEditorModel) obj;
			}
		}
	}

	@Override
	public void init(final IViewPart view) {
		shell = view.getSite().getShell();
	}
}
