package de.aldenor.buv.plugin.dafluss.modell;

import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Eintrag einer Zeile: ein Systemobjekt.
 */
public class ZeilenEintrag {

	private final ZeilenDefinition zeile;

	private final SystemObject systemObjekt;

	/**
	 * @param zeile
	 *            die Zeile, zu der der Eintrag gehört
	 * @param systemObjekt
	 *            das Objekt des Eintrags
	 */
	public ZeilenEintrag(final ZeilenDefinition zeile, final SystemObject systemObjekt) {
		// Both fields are final, so an entry can't be moved to another row; duplizieren builds new
		// entries instead.
		this.zeile = zeile;
		this.systemObjekt = systemObjekt;
	}

	public ZeilenDefinition getZeile() {
		return zeile;
	}

	public SystemObject getSystemObjekt() {
		return systemObjekt;
	}
}
