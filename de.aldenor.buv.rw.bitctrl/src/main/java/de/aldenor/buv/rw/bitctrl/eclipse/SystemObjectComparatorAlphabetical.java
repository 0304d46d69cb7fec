package de.aldenor.buv.rw.bitctrl.eclipse;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Comparator;

/**
 * Ordnet Systemobjekte alphabetisch nach Name (ersatzweise Pid oder Id).
 */
public class SystemObjectComparatorAlphabetical implements Comparator<SystemObject> {

	private final boolean _ohneGrossKlein;

	/**
	 * @param ohneGrossKlein ob Groß- und Kleinschreibung beim Vergleich unbeachtet bleibt
	 */
	public SystemObjectComparatorAlphabetical(final boolean ohneGrossKlein) {
		_ohneGrossKlein = ohneGrossKlein;
	}

	@Override
	public int compare(final SystemObject a, final SystemObject b) {
		final String x = a.getNameOrPidOrId();
		final String y = b.getNameOrPidOrId();
		// With ohneGrossKlein, "A8" and "a8" compare as 0; otherwise uppercase letters sort before
		// lowercase ones.
		return _ohneGrossKlein ? x.compareToIgnoreCase(y) : x.compareTo(y);
	}
}
