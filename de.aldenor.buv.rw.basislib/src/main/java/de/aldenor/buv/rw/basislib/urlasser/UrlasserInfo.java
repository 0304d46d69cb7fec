package de.aldenor.buv.rw.basislib.urlasser;

/**
 * Urlasserinformation einer Datenänderung: der verantwortliche Benutzer, Ursache und Veranlasser.
 */
public class UrlasserInfo {

	private final String benutzer;

	private final String ursache;

	private final String veranlasser;

	/** Passwort des Benutzers, mit dem er sich als Urlasser am DaV anmeldet */
	private final String passwort;

	/**
	 * The parameters are in a different order from the fields (user, password, cause, initiator);
	 * swapping two Strings still compiles.
	 */
	public UrlasserInfo(String p_benutzer, String p_passwort, String p_ursache, String p_veranlasser) {
		benutzer = p_benutzer;
		passwort = p_passwort;
		ursache = p_ursache;
		veranlasser = p_veranlasser;
	}

	public String getBenutzer() {
		return benutzer;
	}

	public String getPasswort() {
		return passwort;
	}

	public String getUrsache() {
		return ursache;
	}

	public String getVeranlasser() {
		return veranlasser;
	}
}
