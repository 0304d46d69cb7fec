/*
 * Carries the five values for creating a user, set once through the constructor and read back
 * through getters; since no setters exist and the fields are private, an instance does not change
 * after construction.
 */
package de.galvedex.sba.plugin.login.urlasser;

/**
 * Hält die Parameter zum Anlegen eines Benutzers.
 */
public class UrlasserBenutzerAnlegen
{
	private String _benutzerPid;
	private String _benutzerName;
	private String _passWort;
	private String _konfigBereichPid;
	private boolean _adminRechte;

	/**
	 * Stores every argument exactly as given, with no null or empty checks, so each getter may
	 * return null.
	 */
	public UrlasserBenutzerAnlegen(final String benutzerPid,
	                                final String benutzerName,
	                                final String passWort,
	                                final String konfigBereichPid,
	                                final boolean adminRechte)
	{
		_benutzerPid        = benutzerPid;
		_benutzerName       = benutzerName;
		_passWort           = passWort;
		_konfigBereichPid   = konfigBereichPid;
		_adminRechte        = adminRechte;
	}

	public String getBenutzerPid()
	{
		return _benutzerPid;
	}

	public String getBenutzerName()
	{
		return _benutzerName;
	}

	public String getPassWort()
	{
		return _passWort;
	}

	public String getKonfigBereichPid()
	{
		return _konfigBereichPid;
	}

	public boolean isAdminRechte()
	{
		return _adminRechte;
	}
}
