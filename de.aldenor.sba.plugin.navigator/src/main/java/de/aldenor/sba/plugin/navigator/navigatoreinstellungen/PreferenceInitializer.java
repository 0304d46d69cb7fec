/*
 * Fills in default navigator preferences once, guarded by a marker key. Each navigator category
 * gets a sequential integer default, and each configuration area object read over the data
 * connection gets a default of true. The marker is written last, so later runs skip everything
 * once the store knows that key.
 */
package de.aldenor.sba.plugin.navigator.navigatoreinstellungen;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sba.plugin.navigator.Activator;

import java.util.List;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Objekt zum Initialisieren der Preferences
 *
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

	/**
	 * Initialisiere die PreferencePage und setze den Standardwerte
	 * 
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore preferences = Activator.getDefault().getPreferenceStore();
		// If an earlier step throws, the marker is never set, so the next run repeats all
		// defaults.
		if (preferences.contains("de.aldenor.sba.plugin.navigator:initial") == true) {
			return;
		}

		/*
		 * Standard ist, dass jede Kategorie angezeigt wird; die Kategorien werden fortlaufend nummeriert
		 */
		String[] kategorien = Navigatorkategorien.NAVIGATORKATEGORIE;
		// Numbering starts at 1 in array order, so the first category gets 1 and the second gets
		// 2.
		int nummer = 1;
		for (String kategorie : kategorien) {
			preferences.setDefault("de.aldenor.sba.plugin.navigator:" + kategorie, nummer++);
		}

		// The data connection must already be open, because each configuration area's pid becomes
		// a key.
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		SystemObjectType type = connection.getDataModel().getType("typ.konfigurationsBereich");
		List<SystemObject> elements = type.getElements();

		for (SystemObject so : elements) {
			preferences.setDefault("de.aldenor.sba.plugin.navigator:" + so.getPid(), true);
		}

		/*
		 * Hinweis, dass die Default-Werte schon eingetragen wurden!
		 */
		preferences.setDefault("de.aldenor.sba.plugin.navigator:initial", true);
	}

}
