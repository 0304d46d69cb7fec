package de.aldenor.buv.rw.rw.dav;

/**
 * Hält Name und Passwort des Urlassers, mit denen das Rahmenwerk eine Urlasserverbindung zum DaV aufbaut.
 */
public class UrlasserAngemeldet {

	private static UrlasserAngemeldet _instanz = null;

	private String _name = null;

	private String _passwort = null;

	private UrlasserAngemeldet() {
	}

	/**
	 * Created on first use. It is synchronized, so all callers share one instance.
	 */
	public static synchronized UrlasserAngemeldet getInstanz() {
		if(_instanz == null) {
			_instanz = new UrlasserAngemeldet();
		}
		return _instanz;
	}

	/**
	 * Setzt die Zugangsdaten des Urlassers.
	 */
	public synchronized void setAngemeldeterUrlasser(String name, String passwort) {
		// Name and password are set together under the lock; both stay null until the first call.
		_name = name;
		_passwort = passwort;
	}

	public synchronized String getName() {
		return _name;
	}

	public synchronized String getPasswort() {
		return _passwort;
	}
}
