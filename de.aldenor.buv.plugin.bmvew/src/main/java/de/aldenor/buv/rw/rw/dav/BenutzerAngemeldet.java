package de.aldenor.buv.rw.rw.dav;

/**
 * Hält die Zugangsdaten des Benutzers, die der Login-Dialog für die Verbindung zum DaV
 * übergeben hat (Name, Passwort, Adresse und Port des DaV).
 */
public class BenutzerAngemeldet {

	private static BenutzerAngemeldet _instanz = null;

	private String _name = null;

	private String _passwort = null;

	private String _ip = null;

	/**
	 * -1 marks that no port has been set yet; name, password and address stay null until then.
	 */
	private int _tcpPort = -1;

	private BenutzerAngemeldet() {
	}

	/**
	 * @return die einzige Instanz dieser Klasse
	 */
	public static synchronized BenutzerAngemeldet getInstanz() {
		if(_instanz == null) {
			_instanz = new BenutzerAngemeldet();
		}
		return _instanz;
	}

	/**
	 * Setzt die Zugangsdaten des angemeldeten Benutzers.
	 */
	public synchronized void setAngemeldeterBenutzer(String name, String passwort, String ip, int tcpPort) {
		_name = name;
		_passwort = passwort;
		_ip = ip;
		_tcpPort = tcpPort;
	}

	public synchronized String getName() {
		return _name;
	}

	public synchronized String getPasswort() {
		return _passwort;
	}

	public synchronized String getIp() {
		return _ip;
	}

	public synchronized int getTcpPort() {
		return _tcpPort;
	}
}
