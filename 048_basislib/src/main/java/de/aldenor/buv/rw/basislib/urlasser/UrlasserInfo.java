package de.aldenor.buv.rw.basislib.urlasser;

/**
 * Urlasserinformation einer Datenänderung: der verantwortliche Benutzer, Ursache und Veranlasser.
 */
public class UrlasserInfo {

	private final String benutzer;

	private final String ursache;

	private final String veranlasser;

	/** Passwort des Benutzers, mit dem er sich als Urlasser am DaV anmeldet (null, wenn nicht angegeben) */
	private String passwort;

	public UrlasserInfo(String p_benutzer, String p_ursache, String p_veranlasser) {
		benutzer = p_benutzer;
		ursache = p_ursache;
		veranlasser = p_veranlasser;
	}

	public UrlasserInfo(String p_benutzer, String p_passwort, String p_ursache, String p_veranlasser) {
		this(p_benutzer, p_ursache, p_veranlasser);
		passwort = p_passwort;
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
