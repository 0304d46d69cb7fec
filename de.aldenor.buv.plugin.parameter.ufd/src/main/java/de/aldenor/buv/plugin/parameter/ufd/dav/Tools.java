package de.aldenor.buv.plugin.parameter.ufd.dav;

import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Hilfsmethoden des Plug-ins.
 */
public final class Tools {

	private Tools() {
	}

	/**
	 * @return der Name des Objekts, ersatzweise seine Pid oder Id
	 */
	public static String getName(final SystemObject systemObject) {
		// systemObject must not be null.
		return systemObject.getNameOrPidOrId();
	}
}
