package de.aldenor.buv.rw.basislib.dav;

/**
 * Wird über den Auf- und Abbau der Datenverteilerverbindung des Rahmenwerks benachrichtigt.
 */
public interface DavVerbindungsListener {

	void verbindungHergestellt(DavVerbindungsEvent event);

	/**
	 * On loss the event's connection is null.
	 */
	void verbindungGetrennt(DavVerbindungsEvent event);

	/** @return {@code true}, wenn die Verbindung vor dem Trennen noch gehalten werden soll */
	boolean verbindungHalten(DavVerbindungsEvent event);
}
