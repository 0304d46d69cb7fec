package de.aldenor.buv.plugin.sim;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

/**
 * Sendet einen einzelnen Datensatz an den Datenverteiler: anmelden, senden, abmelden.
 */
public class Sender implements ClientSenderInterface {

	private final Debug _debug = Debug.getLogger();

	/** Verbindung zum Datenverteiler. */
	private final ClientDavInterface _connection;

	/**
	 * Konstruktor.
	 * 
	 * @param connection Verbindung zum Datenverteiler
	 */
	public Sender(final ClientDavInterface connection) {
		_connection = connection;
	}

	/**
	 * Sendet einen Datensatz.
	 * 
	 * @param objekt Objekt
	 * @param atg    Attributgruppe
	 * @param asp    Aspekt
	 * @param data   Daten
	 * @param rolle  Senderrolle
	 * @return <code>true</code>, wenn gesendet wurde
	 */
	public boolean sende(final SystemObject objekt, final AttributeGroup atg, final Aspect asp, final Data data,
			final SenderRole rolle) {
		DataDescription dd = new DataDescription(atg, asp);
		try {
			// The sender is registered only for this one dataset and is deregistered right after
			// sending.
			_connection.subscribeSender(this, objekt, dd, rolle);
			try {
				_connection.sendData(new ResultData(objekt, dd, System.currentTimeMillis(), data));
			} finally {
				// Deregistration is in finally, so a failed send does not leave the registration
				// behind. It is not reached if subscribeSender itself throws.
				_connection.unsubscribeSender(this, objekt, dd);
			}
			return true;
		} catch (Exception e) {
			_debug.error("Senden an " + objekt + " fehlgeschlagen", e);
			return false;
		}
	}

	public void dataRequest(final SystemObject object, final DataDescription dataDescription, final byte state) {
		// gesendet wird direkt nach der Anmeldung
	}

	public boolean isRequestSupported(final SystemObject object, final DataDescription dataDescription) {
		// Sending happens right after registration, not on request, so this answers false.
		return false;
	}
}
