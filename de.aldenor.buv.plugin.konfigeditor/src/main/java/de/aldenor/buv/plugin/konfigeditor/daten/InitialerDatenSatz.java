package de.aldenor.buv.plugin.konfigeditor.daten;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;

/**
 * Ein beim Anlegen eines Objekts zu setzender Konfigurationsdatensatz.
 */
public class InitialerDatenSatz {

	private final AttributeGroupUsage atgUsage;

	private final Data daten;

	/**
	 * @param atgUsage
	 *            die Attributgruppenverwendung
	 * @param daten
	 *            der Datensatz
	 */
	public InitialerDatenSatz(final AttributeGroupUsage atgUsage, final Data daten) {
		// Both are kept as given, so later changes to the Data show here.
		this.atgUsage = atgUsage;
		this.daten = daten;
	}

	public AttributeGroupUsage getAtgUsage() {
		return atgUsage;
	}

	public Data getDaten() {
		return daten;
	}
}
