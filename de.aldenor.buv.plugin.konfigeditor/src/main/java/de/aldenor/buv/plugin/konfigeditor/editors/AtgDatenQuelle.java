package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.dav.daf.main.Data;

/**
 * Nimmt die im {@link AtgEditor} geänderten Daten entgegen.
 */
public interface AtgDatenQuelle {

	/**
	 * @param daten
	 *            der geänderte Datensatz
	 */
	void datenAktualisiert(Data daten);
}
