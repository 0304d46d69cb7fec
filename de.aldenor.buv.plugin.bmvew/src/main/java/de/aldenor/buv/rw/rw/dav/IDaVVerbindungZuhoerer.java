package de.aldenor.buv.rw.rw.dav;

/**
 * Zuhörer, der über den Auf- und Abbau der Verbindung des Rahmenwerks zum DaV benachrichtigt wird.
 */
public interface IDaVVerbindungZuhoerer {

	void verbindungAufgebaut(DaVVerbindungEreignis ereignis);

	/**
	 * On teardown the event carries no connection, and getDaVVerbindung returns null.
	 */
	void verbindungAbgebaut(DaVVerbindungEreignis ereignis);
}
