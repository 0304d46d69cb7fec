package de.aldenor.buv.plugin.bmvew;

import java.util.ArrayList;
import java.util.List;

/**
 * Verwaltet alle Filter der Betriebsmeldungsanzeige (Singleton).
 */
public class FilterSpeicher {

	/** Referenz auf die Instanz des Singleton. */
	private static FilterSpeicher _instanz = null;

	/** Liste aller Filter. */
	private final List<Filter> _filterListe = new ArrayList<Filter>();

	/**
	 * Liefert die Instanz des Singleton und erzeugt sie bei Bedarf.
	 * 
	 * @return Instanz des Singleton
	 */
	public static FilterSpeicher getInstanz() {
		// The instance is created lazily on first access, and the same one is returned from then
		// on.
		if (_instanz == null) {
			_instanz = new FilterSpeicher();
		}
		return _instanz;
	}

	private FilterSpeicher() {
	}

	/**
	 * @return die Liste aller Filter (keine Kopie)
	 */
	public List<Filter> getFilterListe() {
		// This returns the live list: callers change the store directly, and list indices are used
		// as positions.
		return _filterListe;
	}

	/**
	 * Fügt einen Filter hinzu.
	 * 
	 * @param filter der neue Filter
	 */
	public void filterHinzufuegen(final Filter filter) {
		_filterListe.add(filter);
	}

	/**
	 * Entfernt einen Filter.
	 * 
	 * @param filter der zu entfernende Filter
	 */
	public void filterEntfernen(final Filter filter) {
		// Removal uses equals and drops only the first match. An absent filter is ignored.
		_filterListe.remove(filter);
	}
}
