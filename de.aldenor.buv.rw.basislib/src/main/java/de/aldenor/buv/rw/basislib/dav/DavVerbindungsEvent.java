package de.aldenor.buv.rw.basislib.dav;

import de.aldenor.dav.daf.main.ClientDavInterface;

import java.util.EventObject;

/**
 * Ereignis über den Auf- oder Abbau der Verbindung des Rahmenwerks zum Datenverteiler.
 */
public class DavVerbindungsEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient: the connection is not serialized, so a deserialized event returns null.
	 */
	private final transient ClientDavInterface davVerbindung;

	public DavVerbindungsEvent(Object p_source, ClientDavInterface p_davVerbindung) {
		super(p_source);
		davVerbindung = p_davVerbindung;
	}

	/** @return die Verbindung ({@code null} beim Abbau) */
	public ClientDavInterface getDavVerbindung() {
		return davVerbindung;
	}
}
