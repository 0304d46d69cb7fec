/*
 * Wraps a configuration system object as a permission function with a list of exception objects.
 * Pid and name are read through to the object and are null when no object was given.
 * ResultDataBenutzerGruppen looks the object up again by pid and writes each exception as a
 * reference.
 */
package de.galvedex.sba.plugin.login.benutzerGruppen;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Für eine Funktion relevante Daten.
 *
 */
public class Funktion
{
	private SystemObject _systemObject = null;
	/**
	 * Guarded by its own monitor in both setters and in addAusnahme.
	 */
	private List<SystemObject>_ausnahmen = new ArrayList<SystemObject>();

	/***********************************
	 * 
	 *
	 * @param systemObject
	 */
	public Funktion(SystemObject systemObject)
	{
		_systemObject = systemObject;
	}


	/***********************************
	 * 
	 *
	 * @return Pid des Systemobjekts oder null
	 */
	public String getPid()
	{
		if (_systemObject != null)
		{
			return _systemObject.getPid();
		}
		return null;
	}


	/***********************************
	 * 
	 *
	 * @return Name des Systemobjekts oder null
	 */
	public String getName()
	{
		if (_systemObject != null)
		{
			return _systemObject.getName();
		}
		return null;
	}


	/***********************************
	 * 
	 *
	 * @return Liste der Ausnahmen
	 */
	public List<SystemObject> getAusnahmen()
	{
		// Returns the live list, not a copy, so reads through it are not synchronized with the
		// setters.
		return _ausnahmen;
	}


	/***********************************
	 * 
	 *
	 * @param liste
	 */
	public void setAusnahmen(final List<SystemObject> liste)
	{
		synchronized (_ausnahmen)
		{
			// Contents are replaced in place, so lists obtained earlier from getAusnahmen see the
			// new entries.
			_ausnahmen.clear();
			for (final SystemObject s : liste)
			{
				_ausnahmen.add(s);
			}
		}
	}


	/***********************************
	 * 
	 *
	 * @param daten
	 */
	public void setAusnahmen(final SystemObject[] daten)
	{
		synchronized (_ausnahmen)
		{
			_ausnahmen.clear();
			for (final SystemObject s : daten)
			{
				_ausnahmen.add(s);
			}
		}
	}


	/***********************************
	 * 
	 *
	 * @param pidAusnahme
	 */
	public void addAusnahme(final SystemObject pidAusnahme)
	{
		synchronized (_ausnahmen)
		{
			// Duplicates are not checked, unlike BenutzerGruppe.addBenutzer.
			_ausnahmen.add(pidAusnahme);
		}
	}


	/**
	 * @return the systemObject of the _systemObject
	 */
	public SystemObject getSystemObject()
	{
		return _systemObject;
	}
}
