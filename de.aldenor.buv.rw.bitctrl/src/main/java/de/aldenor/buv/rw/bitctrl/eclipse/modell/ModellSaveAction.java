package de.aldenor.buv.rw.bitctrl.eclipse.modell;

import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Legt das aktuelle Modell unter einem Namen ab, den der Benutzer angibt, an dem Ablageort, den er wählt.
 */
public abstract class ModellSaveAction<S, T> extends Action {

	protected ModellSaveAction() {
		super("Speichern unter...");
	}

	protected abstract ModellEinstellungen<S, T> createModelEinstellungen();

	/** @return das abzulegende Objekt unter dem neuen Namen */
	protected abstract T getObject(String newName);

	/** @return der vorgeschlagene Name */
	protected String getCurrentName() {
		return "";
	}

	/** wird nach dem Ablegen aufgerufen */
	protected void saveHook(final String newName) {
	}

	/** legt das Objekt ab; @return {@code false} bei leerem Namen */
	public boolean speichere(final EinstellungsArt art, final String name) {
		if (name == null || name.trim().isEmpty()) {
			return false;
		}
		// The trimmed name is used for storing, for getObject and for saveHook alike.
		createModelEinstellungen().setModellEinstellungen(art, name.trim(), getObject(name.trim()));
		saveHook(name.trim());
		return true;
	}

	@Override
	public void run() {
		final Shell shell = Display.getCurrent().getActiveShell();
		// The validator keeps OK disabled while the name is blank.
		final InputDialog dlg = new InputDialog(shell, "Speichern unter", "Name:", getCurrentName(),
				s -> s == null || s.trim().isEmpty() ? "Bitte einen Namen angeben" : null);
		if (dlg.open() != Window.OK) {
			return;
		}
		final EinstellungsArt[] arten = EinstellungsArt.values();
		final String[] knoepfe = new String[arten.length];
		for (int i = 0; i < arten.length; i++) {
			knoepfe[i] = arten[i].name();
		}
		// One button per EinstellungsArt in enum order, so the returned index is the ordinal;
		// benutzerLokal is the default button.
		final int wahl = new MessageDialog(shell, "Speichern unter", null, "Ablageort:", MessageDialog.QUESTION, knoepfe, EinstellungsArt.benutzerLokal.ordinal()).open();
		// Any index outside the buttons, such as from closing the dialog, stores nothing.
		if (wahl >= 0 && wahl < arten.length) {
			speichere(arten[wahl], dlg.getValue());
		}
	}
}
