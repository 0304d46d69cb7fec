package de.aldenor.buv.plugin.anlagendarstellung.dav;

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

import java.util.HashSet;
import java.util.Set;

/**
 * Versendet Datensaetze an den Datenverteiler. Jede Kombination aus Objekt und Datenbeschreibung
 * wird beim ersten Versand in der Rolle des Senders angemeldet und bleibt angemeldet.
 */
public class DaVSender implements ClientSenderInterface {

	private static final Debug _debug = Debug.getLogger();

	/** Verbindung zum Datenverteiler */
	private final ClientDavInterface _connection;

	/** Rolle der Anmeldung (Quelle oder Sender) */
	private final SenderRole _rolle;

	/** Bereits angemeldete Kombinationen aus Objekt und Datenbeschreibung */
	private final Set<String> _anmeldungen = new HashSet<String>();

	public DaVSender(final ClientDavInterface connection, final SenderRole rolle) {
		_connection = connection;
		_rolle = rolle;
	}

	/**
	 * Sendet die Daten fuer das Objekt unter Attributgruppe, Aspekt und Simulationsvariante.
	 * 
	 * @return true, wenn der Datensatz versendet wurde
	 */
	public boolean sende(final SystemObject objekt, final AttributeGroup atg, final Aspect asp, final Data data,
			final short simulationsVariante) {
		final DataDescription dd = new DataDescription(atg, asp, simulationsVariante);
		// The key is the object id plus the description text, so each simulation variant is
		// subscribed separately.
		final String schluessel = objekt.getId() + ":" + dd;
		try {
			if (!_anmeldungen.contains(schluessel)) {
				_connection.subscribeSender(this, objekt, dd, _rolle);
				// The key is recorded only after a successful subscription, so a failed one is
				// tried again on the next send.
				_anmeldungen.add(schluessel);
			}
			// The data are timestamped with the current time of sending.
			_connection.sendData(new ResultData(objekt, dd, System.currentTimeMillis(), data));
			return true;
		}
		catch (final Exception e) {
			_debug.error("Daten konnten nicht gesendet werden: " + objekt.getPid() + " " + dd, e);
			return false;
		}
	}

	@Override
	public void dataRequest(final SystemObject object, final DataDescription dataDescription, final byte state) {
		// Die Daten werden unabhaengig von Sendesteuerung verschickt.
	}

	@Override
	public boolean isRequestSupported(final SystemObject object, final DataDescription dataDescription) {
		// Always false, so this sender takes no part in send control; the data are sent whenever
		// sende is called.
		return false;
	}
}
