package de.aldenor.buv.rw.basislib.einstellungen.dialog;

import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Dialog zur Wahl eines Benutzers (der Objekte vom Typ typ.benutzer im Datenverteiler).
 */
public class DialogBenutzerWaehler {

	private final Shell shell;

	public DialogBenutzerWaehler(Shell p_shell) {
		shell = p_shell;
	}

	/** @return die Namen aller Benutzer (leer, wenn offline) */
	public static List<String> getBenutzerNamen() {
		// Stays empty without a Rahmenwerk, without a data distributor connection or without the
		// type typ.benutzer; the order is that of getElements.
		List<String> namen = new ArrayList<String>();
		Rahmenwerk rw = Activator.getRahmenwerk();
		if(rw != null && rw.getDavVerbindung() != null) {
			SystemObjectType typ = rw.getDavVerbindung().getDataModel().getType("typ.benutzer");
			if(typ != null) {
				for (SystemObject b : typ.getElements()) {
					namen.add(b.getName());
				}
			}
		}
		return namen;
	}

	/** öffnet den Dialog; @return der Name des gewählten Benutzers oder {@code null} */
	public String oeffne() {
		ElementListSelectionDialog dlg = new ElementListSelectionDialog(shell, new org.eclipse.jface.viewers.LabelProvider());
		dlg.setTitle("Benutzer wählen");
		dlg.setMessage("Benutzer:");
		// Single selection only. The result is a display name, not a pid, so it must be resolved,
		// for example through benutzerPid, before use as a store key.
		dlg.setMultipleSelection(false);
		dlg.setElements(getBenutzerNamen().toArray());
		// Cancel and an empty choice both give null.
		if(dlg.open() != Window.OK || dlg.getFirstResult() == null) {
			return null;
		}
		return (String) dlg.getFirstResult();
	}
}
