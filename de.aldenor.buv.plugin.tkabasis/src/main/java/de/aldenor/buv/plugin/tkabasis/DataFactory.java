package de.aldenor.buv.plugin.tkabasis;

import de.aldenor.dav.daf.communication.dataRepresentation.AttributeBaseValueDataFactory;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ObjectLookup;

/**
 * Erzeugt Datensätze von Attributgruppen ohne Verbindung zum Datenverteiler.
 */
public final class DataFactory {

	private DataFactory() {
	}

	/**
	 * @param atg die Attributgruppe
	 * @return ein neuer änderbarer Datensatz der Attributgruppe
	 */
	public static Data createData(final AttributeGroup atg) {
		// The record covers every attribute of the group and needs no connection.
		return AttributeBaseValueDataFactory.createAdapter(atg, atg.getAttributes());
	}

	/**
	 * @param daten der Datensatz
	 * @param lookup löst die Referenzen der Kopie auf
	 * @return eine änderbare Kopie des Datensatzes
	 */
	public static Data createModifiableCopy(final Data daten, final ObjectLookup lookup) {
		return daten.createModifiableCopy();
	}
}
