package de.aldenor.buv.plugin.konfigeditor;

import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Hilfsfunktionen des Konfigurationseditors.
 */
public final class KonfigEditorTools {

	private KonfigEditorTools() {
	}

	/**
	 * @param objekt
	 *            ein Objekt
	 * @return die PID eines Systemobjekts, ohne PID dessen Name, sonst der Text des Objekts
	 */
	public static String getPidName(final Object objekt) {
		if (objekt instanceof SystemObject) {
			final SystemObject so = (SystemObject) objekt;
			// An empty PID counts as missing. For other objects, null gives "null".
			if (so.getPid() != null && !so.getPid().isEmpty()) {
				return so.getPid();
			}
			return so.getNameOrPidOrId();
		}
		return String.valueOf(objekt);
	}
}
