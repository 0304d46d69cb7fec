package de.aldenor.buv.plugin.dobj.util;

import de.aldenor.buv.plugin.dobj.internal.DarstellungExtensionPoint;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;

/**
 * Hilfsmethoden fuer Darstellungsobjekttypen.
 */
public final class DoTypenUtil {
	private DoTypenUtil() {
	}

	/**
	 * @param id die Id des Typs am Erweiterungspunkt
	 * @return ein neues Objekt des konfigurierten Typs oder <code>null</code>
	 */
	public static ConfiguratedDoTyp getConfiguratedDoTyp(final String id) {
		// Only forwards; the lookup lives in DarstellungExtensionPoint.
		return DarstellungExtensionPoint.getDoTyp(id);
	}
}
