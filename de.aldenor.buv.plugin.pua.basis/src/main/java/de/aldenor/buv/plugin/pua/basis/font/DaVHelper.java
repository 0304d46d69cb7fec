package de.aldenor.buv.plugin.pua.basis.font;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Hilfen zu den Texten der Anzeigen.
 */
public final class DaVHelper {

	/** Zeichencodes der Anzeige-Fonts, die für einen ganzen Text (Textkonserve) stehen; keiner ist projektiert */
	private static final Map<Integer, String> TEXT_KONSERVE = Collections.unmodifiableMap(new HashMap<Integer, String>());

	/**
	 * This is a utility class and cannot be instantiated.
	 */
	private DaVHelper() {
	}

	/**
	 * @return Zeichencode → Text der Textkonserven
	 */
	public static Map<Integer, String> getMapTextKonserve() {
		// The map is read-only and empty, so every lookup yields null and put throws
		// UnsupportedOperationException.
		return TEXT_KONSERVE;
	}
}
