package de.aldenor.buv.rw.rw.dav;

import de.aldenor.dav.daf.main.ClientDavInterface;

import java.util.EventObject;

/**
 * Ereignis über den Auf- oder Abbau der Verbindung des Rahmenwerks zum DaV.
 */
public class DaVVerbindungEreignis extends EventObject {

	private static final long serialVersionUID = 1L;

	private final ClientDavInterface _verbindung;

	private final String _ip;

	private final int _port;

	private final String _benutzer;

	private final String _urlasser;

	private final String _grund;

	/**
	 * Ereignis für einen Verbindungsaufbau.
	 */
	public DaVVerbindungEreignis(Object quelle, ClientDavInterface verbindung, String ip, int port, String benutzer,
			String urlasser, String grund) {
		super(quelle);
		_verbindung = verbindung;
		_ip = ip;
		_port = port;
		_benutzer = benutzer;
		_urlasser = urlasser;
		_grund = grund;
	}

	/**
	 * Ereignis für einen Verbindungsabbau; es trägt keine Verbindung.
	 */
	public DaVVerbindungEreignis(Object quelle, String grund) {
		// A teardown event has no connection, address, user or Urlasser, and its port is -1, so
		// toString shows "null@null:-1".
		this(quelle, null, null, -1, null, null, grund);
	}

	/**
	 * @return die Verbindung zum DaV, beim Abbau <code>null</code>
	 */
	public ClientDavInterface getDaVVerbindung() {
		return _verbindung;
	}

	@Override
	public String toString() {
		// The Urlasser is appended only when set; the other null fields print as "null".
		return getClass().getSimpleName() + "[" + _grund + ", " + _benutzer + "@" + _ip + ":" + _port
				+ (_urlasser != null ? ", Urlasser " + _urlasser : "") + "]";
	}
}
