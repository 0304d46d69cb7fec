package de.aldenor.buv.plugin.bmvew.protokoll;

/**
 * Hält den statischen Protokolldateinamen.
 */
public final class ProtokollFileNameHolder {

	private static String fileName;

	private ProtokollFileNameHolder() {
		// utility class, no instances
	}

	public static String getFileName() {
		// Returns null until setFileName has been called.
		return fileName;
	}

	public static void setFileName(final String fileName) {
		// Replaces the name for all callers; null is accepted.
		ProtokollFileNameHolder.fileName = fileName;
	}
}
