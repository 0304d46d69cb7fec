package de.aldenor.buv.plugin.konfigeditor;

import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

/**
 * Wird benachrichtigt, wenn die Konfigurationsassistenz eine Konfiguration setzt.
 */
public interface KonfigAssListener {

	/**
	 * @param modell
	 *            die neue Konfiguration oder <code>null</code>
	 * @param pfad
	 *            ihr Dateipfad
	 */
	void konfigurationGesetzt(ConfigDataModel modell, String pfad);
}
