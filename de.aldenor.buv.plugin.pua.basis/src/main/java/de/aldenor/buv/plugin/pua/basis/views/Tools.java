package de.aldenor.buv.plugin.pua.basis.views;

import de.aldenor.dav.daf.main.Data;

/**
 * Hilfsfunktionen der Protokolldarstellung.
 */
public final class Tools {

	private Tools() {
	}

	/**
	 * Liefert den Text eines Protokollwerts: bei einem einfachen Attribut dessen Wert mit Einheit bzw.
	 * Zustandsnamen, sonst die Textdarstellung des ganzen Datensatzes.
	 *
	 * @param data der Wert
	 * @return der Text, leer bei undefiniertem Wert
	 */
	public static String toText(final Data data) {
		// Null and undefined values both give an empty string rather than null.
		if(data == null || !data.isDefined()) {
			return "";
		}
		if(data.isPlain()) {
			return data.asTextValue().getText();
		}
		return data.valueToString();
	}
}
