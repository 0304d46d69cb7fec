package de.galvedex.sba.plugin.login.benutzerGruppen;

import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A named user group with its user names and assigned functions. Each list is guarded by its own
 * lock, and the getters return copies.
 */
public class BenutzerGruppe
{
	/** Name der Gruppe */
	private String _name = null;
	
	/** Liste mit Benutzern */
	private List<String> _benutzer = new ArrayList<String>();
	
	/** Liste der Funktionen */
	private List<Funktion> _funktionen = new ArrayList<Funktion>();
	


	/**
	 * @param name Name der Gruppe
	 */
	public BenutzerGruppe(String name)
	{
		_name = name;
	}


	/**
	 * @return the name of the _name
	 */
	public String getName()
	{
		return _name;
	}


	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		_name = name;
	}
	
	/**
	 * Verwaltung der Benutzer.
	 *
	 * @param name
	 */
	public void addBenutzer(final String name)
	{
		// Keeps the user list free of duplicates.
		synchronized (_benutzer)
		{
			if (! _benutzer.contains(name))
			{
				_benutzer.add(name);
			}
		}
	}


	/**
	 * Verwaltung der Benutzer.
	 *
	 * @param name
	 */
	public void removeBenutzer(final String name)
	{
		synchronized (_benutzer)
		{
			// List.remove drops only the first match, so the loop repeats until every occurrence
			// is gone.
			while (_benutzer.contains(name))
			{
				_benutzer.remove(name);
			}
		}
	}


	/**
	 * Verwaltung der Benutzer.
	 *
	 * @return Liste der Benutzernamen
	 */
	public List<String> getBenutzer()
	{
		// The copy is built under the lock, so callers can iterate it while other threads add or
		// remove users.
		final List<String> l = new ArrayList<String>();
		synchronized (_benutzer)
		{
			final Iterator<String> it = _benutzer.iterator();
			while (it.hasNext())
			{
				l.add(it.next());
			}
		}
		return l;
	}
	
	
	@Override
	public String toString()
	{
		return getName();
	}

	/************************************************
	 * 
	 *
	 * @param daten
	 */
	public void setFunktionen(Funktion[] daten)
	{
		// Clear and refill happen under one lock, so readers never see a half-replaced list.
		synchronized (_funktionen)
		{
			_funktionen.clear();
			for (Funktion f : daten)
			{
				_funktionen.add(f);
			}
		}
	}
	
	/************************************************
	 * 
	 *
	 * @param daten
	 */
	public void setFunktionen(List<Funktion> daten)
	{
		synchronized (_funktionen)
		{
			_funktionen.clear();
			for (Funktion f : daten)
			{
				_funktionen.add(f);
			}
		}
	}
	

	/************************************************
	 *
	 * @return Kopie der Liste der Funktionen
	 */
	public List<Funktion> getFunktionen()
	{
		// getFunktionen builds a new list on every call. Callers that index into it repeatedly get
		// a fresh copy each time.
		final List<Funktion> l = new ArrayList<Funktion>();
		synchronized (_funktionen)
		{
			for (final Funktion funktion : _funktionen)
			{
				l.add(funktion);
			}
		}
		return l;
	}
	
	/************************************************
	 *
	 * @return Namen der Funktionen, durch Komma getrennt
	 */
	public String getFunktionenAlsText()
	{
		// Separators go only between names. For example, functions A and B give "A, B", and no
		// functions give "".
		String s = "";
		synchronized (_funktionen)
		{
			for (final Funktion funktion : _funktionen)
			{
				if (!s.equals(""))
				{
					s += ", ";
				}
				s += funktion.getName();
			}
		}
		return s;
	}

	/***********************************
	 * 
	 *
	 * @param pidFunktionalitaet
	 * @return true, wenn eine Funktion mit dieser Pid vorhanden ist
	 */
	public boolean isFunktionalitaetVorhanden(final String pidFunktionalitaet)
	{
		// Compares by pid string, not by object identity.
		synchronized (_funktionen)
		{
			for (final Funktion f : _funktionen)
			{
				if (f.getPid().equals(pidFunktionalitaet))
				{
					return true;
				}
			}
		}
		return false;
	}

	/***********************************
	 * 
	 * Liefert derzeit immer true.
	 *
	 * @param pidFunktionalitaet
	 * @return true
	 */
	public boolean isFunktionalitaetVorhanden(final String pidFunktionalitaet, Collection<ResultData> resultDatas)
	{
		System.out.println("BenutzerGruppe.isFunktionalitaetVorhanden()");
		return true;
	}

}
