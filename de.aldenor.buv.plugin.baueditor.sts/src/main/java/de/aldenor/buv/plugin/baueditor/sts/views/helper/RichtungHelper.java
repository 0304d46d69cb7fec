package de.aldenor.buv.plugin.baueditor.sts.views.helper;

import de.aldenor.buv.plugin.baueditor.sts.BauEditorPlugin;
import de.aldenor.buv.rw.bitctrl.eclipse.databinding.RichtungTextComputedValue;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper für die Richtungen innerhalb einer Straße.
 * 
 */
public final class RichtungHelper extends Helper {
	/**
	 * Richtung im Netz.
	 */
	private final AttTmcRichtung richtung;
	/**
	 * Karte: Straßen-Helper -> [ Richtung -> Helper ]
	 */
	private static Map<StrassenHelper, Map<AttTmcRichtung, RichtungHelper>> map;

	/**
	 * Liefert die Instanz des Helpers der Richtung.
	 * 
	 * @param istBaustelle
	 *            <code>true</code>, wenn der Baustellen-Helper verwendet werden soll, ansonsten Unfall
	 * @param strasse
	 *            Straße
	 * @param richtung
	 *            Richtung
	 * @return Helper
	 */
	public static RichtungHelper getInstanz(final boolean istBaustelle, final Strasse strasse, final AttTmcRichtung richtung) {
		// Both top nodes are built with a null parent, and the Unfall singleton is created even
		// when istBaustelle is true. Only the selected node becomes the grandparent of the result.
		Object grandParent = UnfallHelper.getInstanz(null);
		if (istBaustelle) {
			grandParent = BaustellenHelper.getInstanz(null);
		}
		return getInstanz(StrassenHelper.getInstanz(grandParent, strasse), richtung);
	}

	/**
	 * Liefert die Instanz des Helpers der Richtung.
	 * 
	 * @param parent
	 *            Vater
	 * @param richtung
	 *            Richtung
	 * @return Helper
	 */
	public static RichtungHelper getInstanz(final StrassenHelper parent, final AttTmcRichtung richtung) {
		if (map == null) {
			map = new HashMap<StrassenHelper, Map<AttTmcRichtung, RichtungHelper>>();
		}
		// There is one helper per pair of StrassenHelper and richtung, and repeated calls return
		// the same object. StrassenHelper keeps Object equality, so the outer key matches by
		// identity.
		Map<AttTmcRichtung, RichtungHelper> helperMap = map.get(parent);
		if (helperMap == null) {
			helperMap = new HashMap<AttTmcRichtung, RichtungHelper>();
			map.put(parent, helperMap);
		}
		RichtungHelper helper = helperMap.get(richtung);
		if (helper == null) {
			helper = new RichtungHelper(parent, richtung);
			helperMap.put(richtung, helper);
		}
		return helper;
	}

	/**
	 * Standard-Konstruktor.
	 * 
	 * @param parent
	 *            das Vater-Objekt
	 * @param richtung
	 *            Richtung
	 */
	private RichtungHelper(final StrassenHelper parent, final AttTmcRichtung richtung) {
		super(parent);
		this.richtung = richtung;
	}

	/**
	 * Liefert die Straße.
	 * 
	 * @return die Straße
	 */
	public Strasse getStrasse() {
		// This cast always holds because the only constructor takes a StrassenHelper parent.
		return ((StrassenHelper)getParent()).getStrasse();
	}

	/**
	 * Liefert die Richtung.
	 * 
	 * @return die Richtung
	 */
	public AttTmcRichtung getRichtung() {
		return richtung;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getImagePath() {
		if (richtung == AttTmcRichtung.ZUSTAND_1_POSITIV) {
			return "icons/richtung_positiv.gif"; //$NON-NLS-1$
		} else if (richtung == AttTmcRichtung.ZUSTAND_1N_NEGATIV) {
			return "icons/richtung_negativ.gif"; //$NON-NLS-1$
		}
		// Any other direction, including null, has no icon; Helper allows a null path.
		return null;
	}

	@Override
	public String toString() {
		// The lookup runs even for a null richtung, but its result is returned only when richtung
		// is set.
		final String richtungText = RichtungTextComputedValue.getRichtungText(BauEditorPlugin.getDefault().getNetzCache(), getStrasse(), richtung);
		if (richtung != null) {
			return richtungText;
		}
		return "unbekannt"; //$NON-NLS-1$
	}
}
