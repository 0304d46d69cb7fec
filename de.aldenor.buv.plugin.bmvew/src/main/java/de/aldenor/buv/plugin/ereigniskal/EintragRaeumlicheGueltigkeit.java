package de.aldenor.buv.plugin.ereigniskal;

import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Räumliche Gültigkeit eines Ereignisses: ein Konfigurationsobjekt mit Name und Kurzinfo.
 */
public class EintragRaeumlicheGueltigkeit {

	private final String _name;
	private final String _info;
	private final SystemObject _systemObjekt;

	/**
	 * Konstruktor.
	 * 
	 * @param name         Name des Objekts
	 * @param info     Kurzinfo des Objekts
	 * @param systemObjekt das Objekt
	 */
	public EintragRaeumlicheGueltigkeit(final String name, final String info, final SystemObject systemObjekt) {
		_name = name;
		_info = info;
		_systemObjekt = systemObjekt;
	}

	public String getName() {
		return _name;
	}

	public String getInfo() {
		return _info;
	}

	public SystemObject getSystemObjekt() {
		return _systemObjekt;
	}

	@Override
	public boolean equals(final Object obj) {
		// Entries are equal only if they point to the same SystemObject instance; name and info
		// are ignored. Two entries with a null object are equal.
		return obj instanceof EintragRaeumlicheGueltigkeit
				&& ((EintragRaeumlicheGueltigkeit) obj)._systemObjekt == _systemObjekt;
	}

	@Override
	public int hashCode() {
		// This matches equals: the same object always gives the same hash, and null gives 0.
		return _systemObjekt == null ? 0 : _systemObjekt.hashCode();
	}
}
