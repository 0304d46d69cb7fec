/*
 * Action that asks for a reason text and stores it as the comment of the version currently being
 * edited in the area. It rebuilds the record of atg.konfigurationsÄnderungen by copying every
 * existing version/reason entry into a fresh record, then replacing or appending the entry for the
 * editable version. The result is written back through the area handler under aspect
 * asp.eigenschaften. The action reports itself enabled only while the handler says the area is
 * editable.
 */
package de.aldenor.buv.plugin.konfigeditor.views;

import de.aldenor.buv.plugin.konfigeditor.KonfigEditor;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

/**
 * Trägt den Kommentar der in Bearbeitung befindlichen Version in die Konfigurationsänderungen des Bereichs ein.
 */
public class KonfigurationsbereichsVersionAktion extends Action {

	private final KonfigurationsBereichsHandler kbHandler;

	/**
	 * @param kbHandler
	 *            der Handler des Bereichs
	 */
	public KonfigurationsbereichsVersionAktion(final KonfigurationsBereichsHandler kbHandler) {
		super("Versionskommentar setzen");
		this.kbHandler = kbHandler;
	}

	@Override
	public boolean isEnabled() {
		return kbHandler.istEditierbar();
	}

	@Override
	public void run() {
		final ConfigurationArea bereich = kbHandler.getKonfigurationsBereich();
		final short version = bereich.getModifiableVersion();
		final InputDialog dialog = new InputDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Version " + version,
				"Grund der Änderungen in Version " + version + " von " + bereich + ":", "", null);
		// Cancelling the dialog changes nothing.
		if (dialog.open() != Window.OK) {
			return;
		}
		final AttributeGroup atg = bereich.getDataModel().getAttributeGroup("atg.konfigurationsÄnderungen");
		final Data alt = bereich.getConfigurationData(atg);
		final Data neu = KonfigurationsBereichsHandler.erzeugeDatenSatz(atg);
		// An area without existing data or array is treated as having zero entries.
		final Data.Array altesFeld = alt != null ? alt.getArray("KonfigurationsÄnderung") : null;
		final int anzahl = altesFeld != null ? altesFeld.getLength() : 0;
		final Data.Array feld = neu.getArray("KonfigurationsÄnderung");
		// Starts one past the end, so the new entry is appended unless an existing entry has the
		// same version.
		int index = anzahl;
		for (int i = 0; i < anzahl; i++) {
			// If several entries carry the version, the last one is replaced.
			if (altesFeld.getItem(i).getUnscaledValue("Version").intValue() == version) {
				index = i;
			}
		}
		// Example: entries for versions 1, 2 and 3 with editable version 4 leave index 3, and the
		// length becomes max(3, 4) = 4. If version 2 were being edited, index would be 1 and the
		// length would stay 3.
		feld.setLength(Math.max(anzahl, index + 1));
		// Every old entry is copied first because the new record starts empty; the matching entry
		// is then overwritten below.
		for (int i = 0; i < anzahl; i++) {
			feld.getItem(i).getUnscaledValue("Version").set(altesFeld.getItem(i).getUnscaledValue("Version").intValue());
			feld.getItem(i).getTextValue("Grund").setText(altesFeld.getItem(i).getTextValue("Grund").getText());
		}
		feld.getItem(index).getUnscaledValue("Version").set(version);
		feld.getItem(index).getTextValue("Grund").setText(dialog.getValue());
		try {
			// A rejected change is shown to the user through the editor's error display and not
			// rethrown.
			kbHandler.aktualisiereAtgDaten(bereich, atg.getAttributeGroupUsage(bereich.getDataModel().getAspect("asp.eigenschaften")), neu);
		} catch (final ConfigurationChangeException e) {
			KonfigEditor.zeigeFehler(e);
		}
	}
}
