package de.aldenor.buv.rw.rw.dav;

/**
 * Hält die Angaben des Benutzers, der im Login-Dialog den Offline-Modus gewählt hat.
 */
public class BenutzerOffline {

	private static BenutzerOffline _instanz = null;

	private String _name = null;

	private String _passwort = null;

	private String _ip = null;

	private int _tcpPort = -1;

	private BenutzerOffline() {
	}

	/**
	 * Created on the first call. It is synchronized, so concurrent callers share the same
	 * instance.
	 */
	public static synchronized BenutzerOffline getInstance() {
		if(_instanz == null) {
			_instanz = new BenutzerOffline();
		}
		return _instanz;
	}

	/**
	 * Setzt die Angaben des Offline-Benutzers.
	 */
	public synchronized void setOfflineBenutzer(String name, String passwort, String ip, int tcpPort) {
		_name = name;
		_passwort = passwort;
		_ip = ip;
		_tcpPort = tcpPort;
	}
}
