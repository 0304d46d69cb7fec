/*
 * Loads a saved list of data specifications from an XML file chosen by the user and puts it in
 * place of the current selection list. After the user confirms the overwrite, the file is read
 * into the shared singleton ExportProfile. The profile's resulting list is then copied element by
 * element into the list given to the constructor. Read or parse failures are shown in an error
 * dialog.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.ars.export.Dataspecification;
import de.aldenor.ars.export.DataspecificationList;
import de.aldenor.ars.export.ExportProfile;

import java.io.IOException;
import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.xml.sax.SAXException;

/**
 * Die <code>LoadKonfigurationAction</code> dient zum Laden von
 * Dataspecifications aus einer Datei
 *
 *
 */
public final class LoadKonfigurationAction
extends Action {

	/**
	 * The list the user edits; its content is replaced on each confirmed load.
	 */
	private final DataspecificationList selection;

	public LoadKonfigurationAction(final DataspecificationList selection) {
		super(
				"Einstellungen laden",
				PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
						"IMG_OBJ_FILE")
		);
		this.selection = selection;
	}

	@Override
	public void run() {
		final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		final FileDialog d = new FileDialog(shell, SWT.OPEN);
		d.setFilterExtensions(new String[]{"*.xml"});
		d.setFilterNames(new String[] {"Datenspezifikationsliste"});
		final String fname = d.open();
		if(fname != null) {
			try {
				if(MessageDialog.openConfirm(shell, "Auswahl laden", "Die aktuelle " +
						"Auswahl wird mit der gewählten überschrieben! Sind Sie sicher ?")) {
					// Loading happens before the list is cleared, so a SAXException or IOException
					// here leaves the current selection untouched.
					ExportProfile.SINGLETON_INSTANCE.loadDataspecificationFile(fname);
					// Empties the target list before the loaded elements are appended, so they
					// replace rather than add to its content.
					selection.replaceDataspecificationWith(new ArrayList<Dataspecification>());
					final DataspecificationList dsList
							= ExportProfile.SINGLETON_INSTANCE.getDataSpecificationList();
					for(int i = 0, n = dsList.getSize(); i < n; i++) {
						selection.add((Dataspecification) dsList.getElementAt(i));
					}
				}
			}
			catch(final SAXException | IOException ex) {
				ErrorDialog.openError(
						shell,
						"Laden der Konfiguration",
						ex.getMessage(),
						new Status(
								IStatus.ERROR,
								"de.aldenor.buv.plugin.ars.export",
								"Laden ist fehlgeschlagen",
								ex
						)
				);
			}
		}
	}
}
