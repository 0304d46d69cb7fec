/*
 * Keeps at most one DialogSchalten per section PID in a cache and either opens a new dialog or
 * brings the cached one to the front. openDialogSchalten creates the dialog synchronously on the
 * SWT UI thread, caches it, and then opens it asynchronously. If Defs reports the section's
 * control as already in progress, the dialog is opened so that only cancelling is possible.
 * removeDialogSchalten drops a cache entry. Every dialog is given this manager when it is created.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.galvedex.buv.plugin.workflow.tsf.dav.Defs;

import java.util.HashMap;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DialogSchaltenGuiManager
{
	private static DialogSchaltenGuiManager _instance = null;

	/**
	 * Every read and write of this map happens inside synchronized(_map).
	 */
	private HashMap<String, DialogSchalten> _map = new HashMap<String, DialogSchalten>(); // Cache Pid / Dlg

	private DialogSchaltenGuiManager()
	{
	}

	public static DialogSchaltenGuiManager getInstance()
	{
		if (_instance == null)
		{
			// The second null check inside the lock stops two racing threads from each creating an
			// instance.
			synchronized (DialogSchaltenGuiManager.class)
			{
				if (_instance == null)
				{
					_instance = new DialogSchaltenGuiManager();
				}
			}
		}
		return _instance;
	}

	/**
	 * Returns the dropped dialog, or null if the PID is null or not cached; the next
	 * openDialogSchalten for that PID then builds a fresh dialog.
	 */
	public DialogSchalten removeDialogSchalten(final String pid)
	{
		DialogSchalten removed = null;

		if (pid != null)
		{
			synchronized (_map)
			{
				removed = _map.remove(pid);
			}
		}

		return removed;
	}

	public void openDialogSchalten(final String pidAbs)
	{
		if (pidAbs != null)
		{
			DialogSchalten dialogSchalten = null;

			synchronized (_map)
			{
				if (_map.containsKey(pidAbs))
				{
					dialogSchalten = _map.get(pidAbs);
				}
			}

			if (dialogSchalten == null) // Neuen Dialog erzeugen...
			{
				dialogSchalten = createNewDialogWeiterschalten();

				// The dialog is cached before it is shown, so a later call for the same PID brings
				// it forward instead of creating a second one.
				synchronized (_map) // und im Cache eintragen...
				{
					_map.put(pidAbs, dialogSchalten);
				}

				// Example: if a control is in progress, schaltbar is false, so the dialog opens
				// with only cancel possible.
				final boolean schaltbar = !Defs.pruefeObSteuerungFuerAbschnittInBearbeitung(pidAbs);
				final boolean fNurAbbrechenMoeglich = !schaltbar;

				final DialogSchalten fDialogSchalten = dialogSchalten;
				final Runnable runNeuenDlgOeffnen = new Runnable()
				{
					@Override
					public void run()
					{
						fDialogSchalten.oeffne(pidAbs, fNurAbbrechenMoeglich);
					}
				};

				PlatformUI.getWorkbench().getDisplay().asyncExec(runNeuenDlgOeffnen);
			}
			else
												// Existierenden Dialog anzeigen
			{
				final DialogSchalten fDialogSchalten = dialogSchalten;
				final Runnable runExistierendenDlgInVordergrundBringen = new Runnable()
				{
					@Override
					public void run()
					{
						fDialogSchalten.getParent().forceActive(); // Wenn gleiches Objekt ist, wird Dialog hoch geholt
					}
				};

				PlatformUI.getWorkbench().getDisplay().asyncExec(runExistierendenDlgInVordergrundBringen);
			}
		}
	}

	/**
	 * Erzeugt den Dialog synchron im SWT-Thread (Display.syncExec()) und gibt ihn zurueck.
	 */
	private DialogSchalten createNewDialogWeiterschalten()
	{
		// An anonymous Runnable cannot assign a local variable, so this holder carries the new
		// dialog out of it.
		final WrapperDlg wrapperDlg = new WrapperDlg(); // Ergebnis im SWT-THREAD zurueckhaben

		final Runnable run = new Runnable()
		{
			@Override
			public void run()
			{
				final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
				final DialogSchalten dlgNeu = new DialogSchalten(shell, DialogSchaltenGuiManager.this);

				wrapperDlg.setDlg(dlgNeu);
			}
		};

		// syncExec waits until the Runnable has run on the UI thread, so getDlg already holds the
		// new dialog on the next line.
		PlatformUI.getWorkbench().getDisplay().syncExec(run);

		return wrapperDlg.getDlg();
	}

	/**
	 * Objekt holt Ergebnis vom SWT-Thread zurueck
	 */
	private class WrapperDlg
	{
		private DialogSchalten _dlg = null;

		public DialogSchalten getDlg()
		{
			return _dlg;
		}

		public void setDlg(final DialogSchalten dlg)
		{
			this._dlg = dlg;
		}
	}
}
