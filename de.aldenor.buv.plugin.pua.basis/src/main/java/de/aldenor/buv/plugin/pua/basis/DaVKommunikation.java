/*
 * Caches the current data distributor connection in a shared instance. It registers with
 * DaVVerbindung so that build-up and tear-down events replace or clear the cached value.
 */
package de.aldenor.buv.plugin.pua.basis;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;
import de.aldenor.dav.daf.main.ClientDavInterface;

/**
 * Zugang des Plug-ins zur Verbindung mit dem Datenverteiler.
 */
public class DaVKommunikation implements IDaVVerbindungZuhoerer {

	private static DaVKommunikation _instanz = null;

	private ClientDavInterface _connection;

	/**
	 * @return die Instanz (beim ersten Aufruf angelegt)
	 */
	public static synchronized DaVKommunikation getInstanz() {
		if(_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	private DaVKommunikation() {
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(this);
	}

	/**
	 * @return die aktuelle Verbindung zum Datenverteiler oder <code>null</code>
	 */
	public ClientDavInterface holeDaVVerbindung() {
		// A null cache, for example after a tear-down, is re-read from DaVVerbindung on every
		// call. A connection made without an event is therefore still picked up.
		if(_connection == null) {
			_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		}
		return _connection;
	}

	public void verbindungAufgebaut(DaVVerbindungEreignis e) {
		_connection = e.getDaVVerbindung();
	}

	public void verbindungAbgebaut(DaVVerbindungEreignis e) {
		_connection = null;
	}
}
