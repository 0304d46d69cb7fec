package de.aldenor.buv.plugin.engstvw;

import java.util.EventObject;
import java.util.List;

/**
 * Event that hands a list of Engstelle records from its source to the listeners.
 */
public class EngstellenEreignis extends EventObject {

	/** Die Versionsnummer dieser Klasse für die Serialisierung */
	private static final long serialVersionUID = 1365256169927819794L;

	/** Liste mit Einträgen */
	private List<Engstelle> _eintraege = null;

	/**
	 * Konstruktor
	 * 
	 */
	public EngstellenEreignis(Object quelle, List<Engstelle> eintraege) {
		super(quelle);

		// The list is kept as passed, so the listeners see the caller's list itself.
		_eintraege = eintraege;
	}

	public List<Engstelle> getEngstellen() {
		return _eintraege;
	}

}
