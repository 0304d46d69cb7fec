package de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm;

import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Schaltbild einer Anzeige in einem Sonderprogramm: die Anzeige und der ihr zugeordnete
 * WVZ-Inhalt.
 */
public class Schaltbild {

	/** Die Anzeige */
	private SystemObject _anzeige;

	/** Der Anzeigeinhalt (WVZ-Inhalt) */
	private SystemObject _anzeigeInhalt;

	/**
	 * The display is fixed at construction; only the content can be reassigned.
	 */
	public Schaltbild(final SystemObject anzeige, final SystemObject anzeigeInhalt) {
		_anzeige = anzeige;
		_anzeigeInhalt = anzeigeInhalt;
	}

	public SystemObject getAnzeige() {
		return _anzeige;
	}

	public SystemObject getAnzeigeInhalt() {
		return _anzeigeInhalt;
	}

	public void setAnzeigeInhalt(final SystemObject anzeigeInhalt) {
		_anzeigeInhalt = anzeigeInhalt;
	}

	@Override
	public String toString() {
		// Both objects print through their own toString; a missing content shows as "null".
		return "Schaltbild [" + _anzeige + " -> " + _anzeigeInhalt + "]";
	}
}
