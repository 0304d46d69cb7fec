package de.aldenor.buv.plugin.baueditor.sts.views.helper;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper für Straße unterhalb von Baustellen/Unfällen.
 * 
 */
public final class StrassenHelper extends Helper {
	/**
	 * Straße.
	 */
	private final Strasse strasse;
	/**
	 * Karte: Vater -> [ Straße -> Helper ]
	 */
	private static Map<Object, Map<Strasse, StrassenHelper>> map;

	/**
	 * Liefert die Instanz dieses Helpers für Vater und Straße.
	 * 
	 * @param parent
	 *            die Elternoption
	 * @param strasse
	 *            Straße
	 * @return Helper
	 */
	public static StrassenHelper getInstanz(final Object parent, final Strasse strasse) {
		if (map == null) {
			map = new HashMap<Object, Map<Strasse, StrassenHelper>>();
		}
		// Each parent has its own cache, so the same street under the Baustellen and the Unfall
		// node yields two distinct helpers. Helper parents compare by identity, and a null parent
		// is a valid HashMap key.
		Map<Strasse, StrassenHelper> helperMap = map.get(parent);
		if (helperMap == null) {
			helperMap = new HashMap<Strasse, StrassenHelper>();
			map.put(parent, helperMap);
		}
		StrassenHelper helper = helperMap.get(strasse);
		if (helper == null) {
			helper = new StrassenHelper(parent, strasse);
			helperMap.put(strasse, helper);
		}
		return helper;
	}

	/**
	 * Standard-Konstruktor.
	 * 
	 * @param parent
	 *            das Vater-Objekt
	 * @param strasse
	 *            Straße
	 */
	private StrassenHelper(final Object parent, final Strasse strasse) {
		super(parent);
		this.strasse = strasse;
	}

	/**
	 * Liefert die Straße.
	 * 
	 * @return die Straße
	 */
	public Strasse getStrasse() {
		return strasse;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getImagePath() {
		return "icons/strasse.gif"; //$NON-NLS-1$
	}

	@Override
	public String toString() {
		// This requires a non-null strasse.
		return strasse.getName();
	}
}
