package de.aldenor.buv.plugin.ereigniskal;

import java.util.EventObject;
import java.util.List;

/**
 * Ereignis über geänderte Einträge des Ereigniskalenders.
 */
public class EreignisKalenderEreignis extends EventObject {

	private static final long serialVersionUID = 1L;

	/** Alle Einträge des Ereigniskalenders. */
	private final List<Eintrag> _eintraege;

	/**
	 * Konstruktor.
	 * 
	 * @param quelle    Quelle des Ereignisses
	 * @param eintraege alle Einträge
	 */
	public EreignisKalenderEreignis(final Object quelle, final List<Eintrag> eintraege) {
		super(quelle);
		// EventObject rejects a null source with an IllegalArgumentException, so a source is
		// required.
		_eintraege = eintraege;
	}

	/**
	 * @return alle Einträge des Ereigniskalenders
	 */
	public List<Eintrag> getEintraege() {
		return _eintraege;
	}
}
