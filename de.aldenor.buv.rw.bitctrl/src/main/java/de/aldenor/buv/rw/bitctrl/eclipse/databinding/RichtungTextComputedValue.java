package de.aldenor.buv.rw.bitctrl.eclipse.databinding;

import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCacheExtended;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Text einer Fahrtrichtung einer Straße, benannt nach dem Knoten, auf den sie zuführt, z.B. "Richtung AS Aldenor-Süd".
 */
public final class RichtungTextComputedValue {

	/**
	 * One extended cache per netz cache, built and initialised once. WeakHashMap is not
	 * synchronised, hence every access holds its lock.
	 */
	private static final Map<NetzCache, NetzCacheExtended> ERWEITERT = new WeakHashMap<NetzCache, NetzCacheExtended>();

	private RichtungTextComputedValue() {
	}

	/**
	 * @return "Richtung " und der Name des letzten Knotens der Straße in der Richtung, oder <code>null</code>, wenn
	 *         Straße oder Richtung fehlen oder die Straße in der Richtung keine Knoten hat
	 */
	public static String getRichtungText(final NetzCache netzCache, final Strasse strasse,
			final AttTmcRichtung richtung) {
		if (netzCache == null || strasse == null || richtung == null) {
			return null;
		}
		NetzCacheExtended erweitert;
		synchronized (ERWEITERT) {
			erweitert = ERWEITERT.get(netzCache);
			if (erweitert == null) {
				erweitert = new NetzCacheExtended(netzCache);
				erweitert.init();
				ERWEITERT.put(netzCache, erweitert);
			}
		}
		final List<StrassenKnoten> knoten = erweitert.getStrassenKnoten(strasse, richtung);
		// The last node is the one the direction leads to: nodes nord, mitte, sued give "Richtung
		// " and the name of sued.
		return knoten.isEmpty() ? null : "Richtung " + knoten.get(knoten.size() - 1).getName();
	}
}
