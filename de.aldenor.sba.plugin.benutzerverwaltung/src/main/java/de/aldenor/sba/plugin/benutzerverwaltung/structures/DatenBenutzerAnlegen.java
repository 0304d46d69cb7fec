/*
 * Carries the inputs for creating one user (name, password, admin flag and authorization-class
 * system object); the constructor sets them and the getters only read them back, since no method
 * changes them after construction.
 */
package de.aldenor.sba.plugin.benutzerverwaltung.structures;

import de.aldenor.dav.daf.main.config.SystemObject;

public class DatenBenutzerAnlegen {

	/**
	 * Benutzername.
	 */
	private String _benutzername = null;
	
	/**
	 * Passwort.
	 */
	private String _passwort = null;
	
	/**
	 * Adminrechte.
	 */
	private boolean _adminrechte = false;
	
	/**
	 * Berechtigungsklasse.
	 */
	private SystemObject _berechtigungsklasse = null;
	
	
	/**
	 * Konstruktor.
	 * 
	 * @param benutzername
	 * @param passwort
	 * @param adminrechte
	 * @param berechtigungsklasse
	 */
	public DatenBenutzerAnlegen(String benutzername, String passwort, boolean adminrechte, SystemObject berechtigungsklasse) {
		super();
		// Arguments are stored exactly as given, with no null or empty checks, so each getter can
		// return null.
		_benutzername = benutzername;
		_passwort = passwort;
		_adminrechte = adminrechte;
		_berechtigungsklasse = berechtigungsklasse;
	}

	public String getBenutzername() {
		return _benutzername;
	}

	public String getPasswort() {
		return _passwort;
	}

	public boolean isAdminrechte() {
		return _adminrechte;
	}

	public SystemObject getBerechtigungsklasse() {
		return _berechtigungsklasse;
	}
}
