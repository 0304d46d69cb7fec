package de.aldenor.buv.plugin.tkabasis;

import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

/**
 * Liefert die Objektauflösung über der in Bearbeitung befindlichen Version eines Datenmodells.
 */
public final class LookupFactory {

	private LookupFactory() {
	}

	/**
	 * @param dataModel das Datenmodell
	 * @return die Objektauflösung über der in Bearbeitung befindlichen Version
	 */
	public static ObjectLookup createLookupForModifiableVersion(final ConfigDataModel dataModel) {
		// The data model itself serves as the lookup; no separate object is created.
		return dataModel;
	}
}
