package de.aldenor.buv.plugin.bmvew;

import java.util.EventObject;
import java.util.List;

/**
 * Ereignis für Betriebsmeldungsinhalte.
 */
public class BetriebsmeldungEreignis extends EventObject {

	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = 1365256169927819792L;

	/** List mit Betriebsmeldungen. */
	private List<Meldung> _betriebsMeldungen = null;
	
	
	/**
	 * Standardkonstruktor.
	 * 
	 * @param quelle   Quelle des Ereignisses
	 * @param meldungen    Liste der empfangenen Betriebsmeldungen
	 */
	public BetriebsmeldungEreignis(final Object quelle, final List<Meldung> meldungen) {
		// EventObject rejects a null source with an IllegalArgumentException, so a source is
		// always required.
		super(quelle);
		// The list is kept as given, not copied, and may be empty.
		_betriebsMeldungen = meldungen;		
	}
	
	
	/**
	 * Ermittelt alle Betriebsmeldungen die mit diesem Ereignis verbunden sind.
	 * 
	 * @return   Liste mit Betriebsmeldungen
	 */
	public List<Meldung> getBetriebsmeldungen() {
		return _betriebsMeldungen;
	}
	
}
