/*
 * Holds instance names plus two lists of system objects for the display settings, and compares two
 * such objects by the content of those lists, ignoring the instance names.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Vector;

public class ParaAnzeigen {

	private Vector<String> _instanzen = new Vector<String>();
	private Vector<SystemObject> _ermittelndUndVersenden = new Vector<SystemObject>();
	private Vector<SystemObject> _nurErmitteln = new Vector<SystemObject>();
	
	/**
	 * Stores the given vectors themselves, so later setter calls clear and refill the caller's
	 * vectors.
	 */
	public ParaAnzeigen(Vector<String> instanzen, Vector<SystemObject> ermittelnUndVersenden, Vector<SystemObject> nurErmitteln)
	{
		_instanzen = instanzen;
		_ermittelndUndVersenden = ermittelnUndVersenden;
		_nurErmitteln = nurErmitteln;
	}
	
	/**
	 * Adds the single instance to the initially empty list.
	 */
	public ParaAnzeigen(String instanz, Vector<SystemObject> ermittelnUndVersenden, Vector<SystemObject> nurErmitteln)
	{
		_instanzen.add(instanz);
		_ermittelndUndVersenden = ermittelnUndVersenden;
		_nurErmitteln = nurErmitteln;
	}
	
	public ParaAnzeigen()
	{
		
	}
	
	public Vector<String> getInstanzen() {
		return _instanzen;
	}
	
	public void setInstanzen(Vector<String> instanzen) {
		_instanzen = instanzen;
	}

	public boolean isWerteIdentisch(ParaAnzeigen vgl)
	{
		if (!isIdentisch(getErmittelndUndVersenden(), vgl.getErmittelndUndVersenden()))
		{
			return false;
		}
		if (!isIdentisch(getNurErmitteln(), vgl.getNurErmitteln()))
		{
			return false;
		}
		
		return true;
	}

	/**
	 * Treats the vectors as unordered: equal size, and every element of ds1 present in ds2. For
	 * example, [a, a, b] and [a, b, b] both have size 3 and each of a, a, b is found, so they
	 * count as identical.
	 */
	private boolean isIdentisch(Vector<SystemObject> ds1, Vector<SystemObject> ds2)
	{
		if (ds1 == null && ds2 == null)
		{
			return true;
		} 
		if (ds1 == null || ds2 == null)
		{
			return false;
		} 
		if (ds1.size() != ds2.size())
		{
			return false;
		}
		for (SystemObject so : ds1)
		{
			if (!ds2.contains(so))
			{
				return false;				
			}				
		}
		return true;
	}
	
	public Vector<SystemObject> getErmittelndUndVersenden() {
		return _ermittelndUndVersenden;
	}
	
	public void setErmittelndUndVersenden(Vector<SystemObject> ermittelndUndVersenden) 
	{
		// Refills the held vector in place instead of replacing it; if the argument is that same
		// vector, the clear empties it first and it stays empty. A null argument throws
		// NullPointerException after the clear.
		_ermittelndUndVersenden.clear();
		for (SystemObject so : ermittelndUndVersenden)
		{
			_ermittelndUndVersenden.add(so);	
		}
	}
	
	public Vector<SystemObject> getNurErmitteln() {
		return _nurErmitteln;
	}
	
	public void setNurErmitteln(Vector<SystemObject> nurErmitteln) 
	{
		// Same in-place copy rule as setErmittelndUndVersenden.
		_nurErmitteln.clear();
		for (SystemObject so : nurErmitteln)
		{
			_nurErmitteln.add(so);	
		}
	}
	
	
}
