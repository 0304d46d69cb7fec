/*
 * Holds the sixteen text fields of one received operating message. Each field starts as an empty
 * string, so a getter returns "" rather than null until its setter is called. There is no
 * validation or conversion: every setter stores the given reference as it is, including null, and
 * every getter returns it unchanged.
 */
package de.aldenor.buv.plugin.bmvew;

/**
 * Eine empfangene Betriebsmeldung mit den Feldern der Attributgruppe atg.betriebsMeldung.
 */
public class Meldung {

	/** Pid der Meldung. */
	private String _pid = "";
	/** ZeitStempel der Meldung. */
	private String _zeitStempel = "";
	/** ApplikationsID der Meldung. */
	private String _applikationsID = "";
	/** LaufendeNummer der Meldung. */
	private String _laufendeNummer = "";
	/** ApplikationsTyp der Meldung. */
	private String _applikationsTyp = "";
	/** ApplikationsKennung der Meldung. */
	private String _applikationsKennung = "";
	/** ID der Meldung. */
	private String _iD = "";
	/** MeldungsTyp der Meldung. */
	private String _meldungsTyp = "";
	/** MeldungsTypZusatz der Meldung. */
	private String _meldungsTypZusatz = "";
	/** MeldungsKlasse der Meldung. */
	private String _meldungsKlasse = "";
	/** Referenz der Meldung. */
	private String _referenz = "";
	/** Status der Meldung. */
	private String _status = "";
	/** UrlasserBenutzerReferenz der Meldung. */
	private String _urlasserBenutzerReferenz = "";
	/** UrlasserUrsache der Meldung. */
	private String _urlasserUrsache = "";
	/** UrlasserVeranlasser der Meldung. */
	private String _urlasserVeranlasser = "";
	/** MeldungsText der Meldung. */
	private String _meldungsText = "";

	public String getPid() {
		return _pid;
	}

	public void setPid(final String pid) {
		// Passing null replaces the "" default, after which getPid returns null.
		_pid = pid;
	}

	/**
	 * The time stamp is kept as text, so any comparison of two messages by this value compares
	 * characters, not times.
	 */
	public String getZeitStempel() {
		return _zeitStempel;
	}

	public void setZeitStempel(final String zeitStempel) {
		_zeitStempel = zeitStempel;
	}

	public String getApplikationsID() {
		return _applikationsID;
	}

	public void setApplikationsID(final String applikationsID) {
		_applikationsID = applikationsID;
	}

	/**
	 * The running number is also text, so ordering by it compares characters and "10" comes before
	 * "9".
	 */
	public String getLaufendeNummer() {
		return _laufendeNummer;
	}

	public void setLaufendeNummer(final String laufendeNummer) {
		_laufendeNummer = laufendeNummer;
	}

	public String getApplikationsTyp() {
		return _applikationsTyp;
	}

	public void setApplikationsTyp(final String applikationsTyp) {
		_applikationsTyp = applikationsTyp;
	}

	public String getApplikationsKennung() {
		return _applikationsKennung;
	}

	public void setApplikationsKennung(final String applikationsKennung) {
		_applikationsKennung = applikationsKennung;
	}

	/**
	 * Returns _iD, the message's own ID, which is a separate field from the one behind
	 * getApplikationsID.
	 */
	public String getID() {
		return _iD;
	}

	public void setID(final String iD) {
		_iD = iD;
	}

	public String getMeldungsTyp() {
		return _meldungsTyp;
	}

	/**
	 * The type and its addition are separate fields; setting one leaves the other as it was.
	 */
	public void setMeldungsTyp(final String meldungsTyp) {
		_meldungsTyp = meldungsTyp;
	}

	public String getMeldungsTypZusatz() {
		return _meldungsTypZusatz;
	}

	public void setMeldungsTypZusatz(final String meldungsTypZusatz) {
		_meldungsTypZusatz = meldungsTypZusatz;
	}

	public String getMeldungsKlasse() {
		return _meldungsKlasse;
	}

	public void setMeldungsKlasse(final String meldungsKlasse) {
		_meldungsKlasse = meldungsKlasse;
	}

	public String getReferenz() {
		return _referenz;
	}

	public void setReferenz(final String referenz) {
		_referenz = referenz;
	}

	public String getStatus() {
		return _status;
	}

	/**
	 * Status is free text; no set of allowed values is checked here.
	 */
	public void setStatus(final String status) {
		_status = status;
	}

	/**
	 * The three Urlasser fields are independent strings; none is derived from another.
	 */
	public String getUrlasserBenutzerReferenz() {
		return _urlasserBenutzerReferenz;
	}

	public void setUrlasserBenutzerReferenz(final String urlasserBenutzerReferenz) {
		_urlasserBenutzerReferenz = urlasserBenutzerReferenz;
	}

	public String getUrlasserUrsache() {
		return _urlasserUrsache;
	}

	public void setUrlasserUrsache(final String urlasserUrsache) {
		_urlasserUrsache = urlasserUrsache;
	}

	public String getUrlasserVeranlasser() {
		return _urlasserVeranlasser;
	}

	public void setUrlasserVeranlasser(final String urlasserVeranlasser) {
		_urlasserVeranlasser = urlasserVeranlasser;
	}

	/**
	 * Whatever string the setter received is returned, with no length limit or trimming.
	 */
	public String getMeldungsText() {
		return _meldungsText;
	}

	public void setMeldungsText(final String meldungsText) {
		_meldungsText = meldungsText;
	}

}
