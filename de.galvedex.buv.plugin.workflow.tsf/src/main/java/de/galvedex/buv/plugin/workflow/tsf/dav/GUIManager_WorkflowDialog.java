/*
 * Listens to a GUIModelTSFWorkflow and keeps one ViewWFEinfach per workflow section, keyed by the
 * section's PID. The init array and each added workflow pass through genFillDlgWF, which decides
 * for each section whether to close, show or update its view. A removed workflow closes the views
 * of all its sections. View calls are posted with asyncExec to the workbench display thread, so
 * events may arrive from any thread. _mapDlgEinfach is keyed by section PID and guarded by its own
 * monitor.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.galvedex.buv.plugin.workflow.tsf.Activator;
import de.galvedex.buv.plugin.workflow.tsf.dlg.DialogWFAbfrage;
import de.galvedex.buv.plugin.workflow.tsf.dlg.DialogWFEinfach;
import de.galvedex.buv.plugin.workflow.tsf.dlg.ViewWFEinfach;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;

import org.eclipse.ui.PlatformUI;

public class GUIManager_WorkflowDialog implements PropertyChangeListener {

	private GUIModelTSFWorkflow _guiModelTSFWorkflow = null;
	private static final boolean USE_VIEWS = true;

	private HashMap<String, DialogWFEinfach> _mapDlgEinfach = new HashMap<String, DialogWFEinfach>();

	/**
	 * Registers only for a non-null model; otherwise no events arrive.
	 */
	public GUIManager_WorkflowDialog(GUIModelTSFWorkflow guiModelTSFWorkflow) {
		if (guiModelTSFWorkflow != null) {
			_guiModelTSFWorkflow = guiModelTSFWorkflow;
			_guiModelTSFWorkflow.addListener(this);
		}
	}

	@Override
	public void propertyChange(final PropertyChangeEvent evt) {
		if ((evt != null) && (evt.getPropertyName() != null)) {
			final String propName = evt.getPropertyName();
			// Each workflow in the init array is processed like a single addition.
			if (propName.equals("PROP_INIT")) {
				if ((evt.getNewValue() != null) && (evt.getNewValue() instanceof M_TSFWorkflow[])) {
					final M_TSFWorkflow[] aWF = (M_TSFWorkflow[]) evt.getNewValue();
					for (final M_TSFWorkflow mTSFWorkflow : aWF) {
						genFillDlgWF(mTSFWorkflow);
					}
				}
				return;
			} else if (propName.equals("PROP_ADDED")) {
				M_TSFWorkflow wfNew = null;
				if ((evt.getOldValue() != null) && (evt.getOldValue() instanceof M_TSFWorkflow)) {
					final M_TSFWorkflow oldValue = (M_TSFWorkflow) evt
							.getOldValue();
				}

				if ((evt.getNewValue() != null) && (evt.getNewValue() instanceof M_TSFWorkflow)) {
					wfNew = (M_TSFWorkflow) evt.getNewValue();
				}

				if (wfNew != null) {
					genFillDlgWF(wfNew);
				}
			} else if (propName.equals("PROP_REMOVED")) {
				System.out.println("GUIManager_WorkflowDialog.propertyChange(REMOVE)");
				M_TSFWorkflow wfRemoved = null;
				if ((evt.getOldValue() != null) && (evt.getOldValue() instanceof M_TSFWorkflow)) {
					wfRemoved = (M_TSFWorkflow) evt.getOldValue();
				}

				// Requires the workflow's own system object, then posts one close per section;
				// sections that are null or have no section object are skipped.
				if ((wfRemoved != null) && (wfRemoved.getSo() != null)) {
					for (final M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt : wfRemoved.getAbschnitte()) {
						if ((tsfWorkflowAbschnitt != null) && (tsfWorkflowAbschnitt.getAbschnitt() != null)) {
							final String pidAbschnitt = tsfWorkflowAbschnitt.getAbschnitt().getPid();

							final Runnable run = new Runnable() {
								@Override
								public void run() {
									if (USE_VIEWS) {
										System.out.println("Schliesse0");
										ViewWFEinfach.schliesseViewWFEinfach(pidAbschnitt);
									}
								}
							};
							PlatformUI.getWorkbench().getDisplay().asyncExec(run);
						}
					}

				}
			}
		}
	}

	/**
	 * For each section, closes its view when Defs reports that the intended program has been
	 * reached or the control is being processed. Otherwise an Abbrechen action closes the view,
	 * and any other action shows or updates it.
	 */
	public void genFillDlgWF(final M_TSFWorkflow workflow) {
		if ((workflow != null) && (workflow.getSo() != null)) {
			for (final M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt : workflow.getAbschnitte()) {
				final M_TSFWorkflowAbschnitt fTsfWorkflowAbschnitt = tsfWorkflowAbschnitt;
				final boolean istBestimmtesProgrammFuerAbschnittErreicht = Defs.istBestimmtesProgrammFuerAbschnittErreicht(fTsfWorkflowAbschnitt);
				final boolean istSteuerungFuerAbschnittInBearbeitung = Defs.pruefeObSteuerungFuerAbschnittInBearbeitung(fTsfWorkflowAbschnitt);
				// Either condition suffices. For example, if the program has been reached while
				// control is not in progress, the view is still closed.
				if (istBestimmtesProgrammFuerAbschnittErreicht
						|| istSteuerungFuerAbschnittInBearbeitung) {
					if (USE_VIEWS) {
						final String pidAbschnitt = fTsfWorkflowAbschnitt.getAbschnitt().getPid();
						final Runnable run = new Runnable() {
							@Override
							public void run() {
								System.out.println("---> Schliesse2");
								ViewWFEinfach.schliesseViewWFEinfach(pidAbschnitt);
							}
						};
						PlatformUI.getWorkbench().getDisplay().asyncExec(run);
					}
				} else if ((tsfWorkflowAbschnitt != null)
						&& (tsfWorkflowAbschnitt.getAbschnitt() != null)) {
					DialogWFEinfach dialogWFEinfach = null;
					if (dialogWFEinfach != null) {
						final DialogWFEinfach fDialogWFEinfach = dialogWFEinfach;
						final Runnable run = new Runnable() {
							@Override
							public void run() {
								if (fTsfWorkflowAbschnitt.getAktion() != E_TSFBefehl.Abbrechen) {
									fDialogWFEinfach.setData(fTsfWorkflowAbschnitt);
									fDialogWFEinfach.getParent().setActive();
								} else {
									GUIManager_WorkflowDialog.this
											.removeDialogEinfach(fDialogWFEinfach);
									fDialogWFEinfach.dispose();
								}
							}
						};
						PlatformUI.getWorkbench().getDisplay().asyncExec(run);
					}

					if (USE_VIEWS) {

						final String pidAbschnitt = fTsfWorkflowAbschnitt.getAbschnitt()
								.getPid();
						Runnable run = null;
						// Abbrechen closes the section's view; every other action shows it with
						// the section data.
						if (fTsfWorkflowAbschnitt.getAktion() != E_TSFBefehl.Abbrechen) {
							run = new Runnable() {
								@Override
								public void run() {

									// The preference is read when the runnable executes on the UI
									// thread, so a change made after posting but before execution
									// still applies; when it is set, no view is shown or updated.
									final boolean bSchaltEmpfehlungInaktiv = Activator.getDefault()
											.getPreferenceStore()
											.getBoolean("PROP_SCHALTEMPFEHLUNG_INAKTIV");
									if (!bSchaltEmpfehlungInaktiv) {
										// The lookup may return null, in which case the data is
										// only logged and not shown.
										final ViewWFEinfach viewWFEinfach = ViewWFEinfach.zeigeViewWFEinfach(pidAbschnitt);
										if (viewWFEinfach != null) {
											viewWFEinfach.setData(fTsfWorkflowAbschnitt);
										} else {
											System.out
													.println("Workflow->ViewEinfach ist null!"
													+ pidAbschnitt);
										}

									}
								}
							};
						} else {
							run = new Runnable() {
								@Override
								public void run() {
									System.out.println("---> Schliesse1");
									ViewWFEinfach.schliesseViewWFEinfach(pidAbschnitt);
								}
							};
						}
						if (run != null) {
							PlatformUI.getWorkbench().getDisplay().asyncExec(run);
						}
					}

				}
			}

		}
	}

	public void removeDialog(final DialogWFAbfrage dialog) {

	}

	/**
	 * Removes the entry under the section PID, taking the map's lock; dialogs without data or
	 * without a section object are ignored.
	 */
	public void removeDialogEinfach(final DialogWFEinfach dialogEinfach) {
		if ((dialogEinfach != null) && (dialogEinfach.getData() != null)
				&& (dialogEinfach.getData().getAbschnitt() != null)) {
			final String pidAbschnitt = dialogEinfach.getData().getAbschnitt().getPid();
			synchronized (_mapDlgEinfach) {
				_mapDlgEinfach.remove(pidAbschnitt);
			}
		}
	}

}
