/*
 * Turns property-change events from a GUIModelTSFWeiterSchalten into opening, updating and closing
 * of workbench views, one per section system-object PID. The constructor registers the manager as
 * a listener. An init batch and each added model both go through genFillDlg. genFillDlg shows a
 * view only when the model's client id matches this client, and otherwise closes any open view for
 * that PID. A removal closes the view for the removed model's PID. All view work is posted with
 * asyncExec to the workbench display thread, so events may arrive on any thread. _mapDlg is keyed
 * by PID and read or changed only while synchronized on itself.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.dlg.DialogWeiterschalten;
import de.galvedex.buv.plugin.workflow.tsf.dlg.ViewSchnellsperrung;
import de.galvedex.buv.plugin.workflow.tsf.dlg.ViewWeiterschalten;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class GUIManager_TSFWeiterschalten implements PropertyChangeListener {

	private GUIModelTSFWeiterSchalten _guiModelTSFWeiterSchalten = null;
	private static final boolean USE_VIEWS = true;

	/**
	 * Dialogs keyed by the PID of their data's system object; guarded by its own monitor in
	 * removeDialog and containsDialogForObject.
	 */
	private HashMap<String, DialogWeiterschalten> _mapDlg = new HashMap<String, DialogWeiterschalten>();

	/**
	 * With a null model nothing is registered, so this manager never receives events.
	 */
	public GUIManager_TSFWeiterschalten(GUIModelTSFWeiterSchalten guiModelTSFWeiterSchalten) {
		if (guiModelTSFWeiterSchalten != null) {
			_guiModelTSFWeiterSchalten = guiModelTSFWeiterSchalten;
			_guiModelTSFWeiterSchalten.addListener(this);
		}
	}

	@Override
	public void propertyChange(final PropertyChangeEvent evt) {
		if ((evt != null) && (evt.getPropertyName() != null)) {
			final String propName = evt.getPropertyName();
			// The init payload is an array; each element is handled exactly like a single
			// addition, and the method returns without checking other event names.
			if (propName.equals("PROP_INIT")) {
				if ((evt.getNewValue() != null) && (evt.getNewValue() instanceof M_TSFWeiterSchalten[])) {
					final M_TSFWeiterSchalten[] aTSFW = (M_TSFWeiterSchalten[]) evt.getNewValue();
					for (final M_TSFWeiterSchalten mTSFW : aTSFW) {
						genFillDlg(mTSFW);
					}
				}
				return;
			} else if (propName.equals("PROP_ADDED")) {
				M_TSFWeiterSchalten tsfwsNew = null;
				if ((evt.getOldValue() != null) && (evt.getOldValue() instanceof M_TSFWeiterSchalten)) {
					final M_TSFWeiterSchalten oldValue = (M_TSFWeiterSchalten) evt
							.getOldValue();
				}

				// Only the new value decides what is shown; anything else is ignored.
				if ((evt.getNewValue() != null) && (evt.getNewValue() instanceof M_TSFWeiterSchalten)) {
					tsfwsNew = (M_TSFWeiterSchalten) evt.getNewValue();
				}

				if (tsfwsNew != null) {
					genFillDlg(tsfwsNew);
				}
			} else if (propName.equals("PROP_REMOVED")) {
				M_TSFWeiterSchalten tsfwsRemoved = null;
				if ((evt.getOldValue() != null) && (evt.getOldValue() instanceof M_TSFWeiterSchalten)) {
					tsfwsRemoved = (M_TSFWeiterSchalten) evt.getOldValue();
					// The PID is read here and captured as a final local, so the posted runnable
					// closes the view for the PID as it was when the event arrived.
					if ((tsfwsRemoved != null) && (tsfwsRemoved.getSo() != null)) {

						final String pidAbschnittRemoved = tsfwsRemoved.getSo().getPid();

						final Runnable run = new Runnable() {
							@Override
							public void run() {
								ViewWeiterschalten.schliesseViewWeiterschalten(pidAbschnittRemoved);
							}
						};
						// asyncExec returns at once; the close runs later on the UI thread, which
						// view handling requires.
						PlatformUI.getWorkbench().getDisplay().asyncExec(run);
					}
				}
			}
		}
	}

	/**
	 * Forgets the dialog under its system-object PID; a dialog without data or without a system
	 * object is ignored.
	 */
	public void removeDialog(DialogWeiterschalten dialog) {
		if ((dialog != null) && (dialog.getData() != null) && (dialog.getData().getSo() != null)) {
			final SystemObject so = dialog.getData().getSo();
			final String pid = so.getPid();
			synchronized (_mapDlg) {
				_mapDlg.remove(pid);
			}
		}
	}

	protected void genFillDlg(final M_TSFWeiterSchalten tsfWeiterSchalten) {
		if ((tsfWeiterSchalten != null) && (tsfWeiterSchalten.getSo() != null)) {
			boolean dialog_oeffnen = true;
			// Views open only for this client's own models. For example, a model carrying another
			// client's id leads to the else branch, which closes a view for that PID if one
			// exists.
			if (!tsfWeiterSchalten.getClientId().equals(Defs.getClientId())) {
				dialog_oeffnen = false;
			}

			if (dialog_oeffnen) {
				final String pidAbschnitt = tsfWeiterSchalten.getSo().getPid();

				final Runnable run = new Runnable() {
					@Override
					public void run() {
						if (USE_VIEWS) {
							// Schnellsperrung requests go to ViewSchnellsperrung, all other
							// programs to ViewWeiterschalten; both are looked up by the same
							// section PID.
							if (tsfWeiterSchalten.getProgramm().equals(E_TSFBefehl.Schnellsperrung)) {
								final ViewSchnellsperrung viewWeiterschalten =
										ViewSchnellsperrung.zeigeViewWeiterschalten(pidAbschnitt);
								viewWeiterschalten.setData(tsfWeiterSchalten);
							} else {
								final ViewWeiterschalten viewWeiterschalten =
										ViewWeiterschalten.zeigeViewWeiterschalten(pidAbschnitt);
								viewWeiterschalten.setData(tsfWeiterSchalten);
							}
						}
					}
				};
				PlatformUI.getWorkbench().getDisplay().asyncExec(run);
			} else {
				if (tsfWeiterSchalten.getSo() != null) {
					final SystemObject so = tsfWeiterSchalten.getSo();
					if ((so != null) && (so.getPid() != null)) {
						final String pidAbschnitt = so.getPid();
						if (USE_VIEWS) {
							final Runnable runDlg = new Runnable() {
								@Override
								public void run() {
									// Checked first so that a model for another client does
									// nothing when no view for the PID is open.
									if (ViewWeiterschalten.existiertViewWeiterschalten(pidAbschnitt)) {
										ViewWeiterschalten.schliesseViewWeiterschalten(pidAbschnitt);
									}
								}
							};
							PlatformUI.getWorkbench().getDisplay().asyncExec(runDlg);
						}
					}
				}
			}
		}
	}

	/**
	 * Creates the dialog with a new trimmed Shell on the UI thread. syncExec blocks until the
	 * runnable has finished, so the holder is filled before getDlg is read.
	 */
	private DialogWeiterschalten createNewDialogWeiterschalten() {
		final WrapperDlg wrapperDlg = new WrapperDlg();
		final Runnable run = new Runnable() {
			@Override
			public void run() {
				final Shell shell = new Shell(SWT.SHELL_TRIM);
				final DialogWeiterschalten dlgNeu = new DialogWeiterschalten(shell, GUIManager_TSFWeiterschalten.this);
				wrapperDlg.setDlg(dlgNeu);
			}
		};
		PlatformUI.getWorkbench().getDisplay().syncExec(run);
		return wrapperDlg.getDlg();
	}

	/**
	 * Mutable holder that carries the dialog out of the anonymous runnable, which can only capture
	 * final locals.
	 */
	private class WrapperDlg {
		private DialogWeiterschalten _dlg = null;

		public DialogWeiterschalten getDlg() {
			return _dlg;
		}

		public void setDlg(final DialogWeiterschalten dlg) {
			_dlg = dlg;
		}
	}

	/**
	 * Delegates by PID; a null object yields false.
	 */
	protected boolean containsDialogForObject(final SystemObject so) {
		boolean re = false;
		if (so != null) {
			re = containsDialogForObject(so.getPid());
		}
		return re;
	}

	/**
	 * True only when a dialog is currently registered under this PID; the check runs under the
	 * map's lock.
	 */
	protected boolean containsDialogForObject(final String pid) {
		boolean re = false;
		synchronized (_mapDlg) {
			if (_mapDlg.containsKey(pid)) {
				re = true;
			}
		}
		return re;
	}

}
