package de.aldenor.buv.plugin.bmvew.einstellungen;

import org.eclipse.swt.graphics.RGB;

/**
 * Umrechnung der in den Einstellungen als Zahl (0xRRGGBB) abgelegten Farben.
 */
public final class ColorUtilities {

	private ColorUtilities() {
	}

	/**
	 * @param farbe Farbe als Zahl 0xRRGGBB
	 * @return die Farbe als RGB
	 */
	public static RGB longToRgb(final long farbe) {
		// Only the low 24 bits count. For example, 0xC00000 gives RGB(192, 0, 0).
		return new RGB((int) (farbe >> 16) & 0xFF, (int) (farbe >> 8) & 0xFF, (int) farbe & 0xFF);
	}

	/**
	 * @param rgb eine Farbe
	 * @return die Farbe als Zahl 0xRRGGBB
	 */
	public static long rgbToLong(final RGB rgb) {
		// Red is widened to long before shifting. Components are expected to be 0–255, since
		// larger values would spill into the neighbouring byte.
		return ((long) rgb.red << 16) | (rgb.green << 8) | rgb.blue;
	}
}
