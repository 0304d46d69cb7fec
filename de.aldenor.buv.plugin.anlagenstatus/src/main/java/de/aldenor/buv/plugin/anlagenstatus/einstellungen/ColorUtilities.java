package de.aldenor.buv.plugin.anlagenstatus.einstellungen;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

/**
 * Umrechnung der in den Einstellungen als Zahl (0xRRGGBB) abgelegten Farben.
 */
public final class ColorUtilities {

	private ColorUtilities() {
	}

	/**
	 * @param wert die Farbe als 0xRRGGBB
	 * @return die Farbe als RGB
	 */
	public static RGB longToRgb(final long wert) {
		// Bits above the lowest 24 are dropped. For example 0xFFC000 gives RGB(255, 192, 0).
		return new RGB((int) (wert >> 16) & 0xFF, (int) (wert >> 8) & 0xFF, (int) wert & 0xFF);
	}

	/**
	 * Liefert die Farbe aus der Farbtabelle von JFace (dort gehalten und freigegeben).
	 *
	 * @param wert die Farbe als 0xRRGGBB
	 * @return die Farbe
	 */
	public static Color longToColor(final long wert) {
		// The key is the class name plus the decimal value, e.g. 0xFFC000 gives
		// "...ColorUtilities16760832". The registry owns the Color, so callers must not dispose
		// it.
		final String key = ColorUtilities.class.getName() + wert;
		if (!JFaceResources.getColorRegistry().hasValueFor(key)) {
			JFaceResources.getColorRegistry().put(key, longToRgb(wert));
		}
		return JFaceResources.getColorRegistry().get(key);
	}
}
