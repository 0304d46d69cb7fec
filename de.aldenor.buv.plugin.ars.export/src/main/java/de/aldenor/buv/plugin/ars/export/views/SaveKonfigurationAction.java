/*
 * Writes the given list of data specifications to an XML file chosen in a save dialog, adding the
 * .xml suffix when it is missing. A failed write is shown in an error dialog.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.ars.export.DataspecificationList;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Speichert die aktuelle Auswahl von Dataspecifications in einer XML-Datei
 *
 *
 */
public final class SaveKonfigurationAction
extends Action {

	/**
	 * The list whose current content is written on each run.
	 */
	private final DataspecificationList selection;

	public SaveKonfigurationAction(final DataspecificationList selection) {
		super(
				"Einstellungen sichern",
				PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
						"IMG_ETOOL_SAVE_EDIT")
		);
		this.selection = selection;
	}

	@Override
	public void run() {
		final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		final FileDialog d = new FileDialog(shell, SWT.SAVE);
		d.setFilterExtensions(new String[]{"*.xml"});
		d.setFilterNames(new String[] {"Datenspezifikationsliste"});
		// With this flag the dialog asks for confirmation before returning the name of an existing
		// file.
		d.setOverwrite(true);
		final String fname = d.open();
		if(fname != null) {
			String name = fname;
			// A chosen name "auswahl" is saved as "auswahl.xml"; "auswahl.xml" stays as it is.
			if(!name.endsWith(".xml")) {
				name = name.concat(".xml");
			}
			try {
				selection.saveToFile(new File(name));
			}
			catch(final IOException ex) {
				ErrorDialog.openError(
						shell,
						"Speichern der Konfiguration",
						ex.getMessage(),
						new Status(
								IStatus.ERROR,
								"de.aldenor.buv.plugin.ars.export",
								"Speichern ist fehlgeschlagen",
								ex
						)
				);
			}
		}
	}
}
