package de.aldenor.buv.rw.rw.zustaende;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hält die im Rahmenwerk definierten Zustände: je Name ein Wert, in der Reihenfolge ihrer Definition.
 */
public final class Zustaende {

	private static final Zustaende INSTANZ = new Zustaende();

	/**
	 * The LinkedHashMap keeps definition order. The synchronized wrapper covers single calls only;
	 * iteration must lock the map itself.
	 */
	private final Map<String, Object> _zustaende = Collections.synchronizedMap(new LinkedHashMap<String, Object>());

	private Zustaende() {
	}

	/**
	 * @return die einzige Instanz
	 */
	public static Zustaende getInstanz() {
		return INSTANZ;
	}

	/**
	 * @return eine Kopie der Zustände (Name auf Wert), die der Aufrufer ohne Sperre durchlaufen kann
	 */
	public Map<String, Object> getZustaende() {
		// The copy iterates the map, so it must hold the wrapper's own lock. Otherwise a
		// concurrent put could cause ConcurrentModificationException.
		synchronized (_zustaende) {
			return new LinkedHashMap<String, Object>(_zustaende);
		}
	}

	/**
	 * Legt einen Zustand an oder ersetzt den Wert eines bestehenden.
	 */
	public void setzeZustand(final String name, final Object wert) {
		_zustaende.put(name, wert);
	}

	/**
	 * Entfernt den Zustand des Namens; ein unbekannter Name ändert nichts.
	 */
	public void entferneZustand(final String name) {
		_zustaende.remove(name);
	}
}
