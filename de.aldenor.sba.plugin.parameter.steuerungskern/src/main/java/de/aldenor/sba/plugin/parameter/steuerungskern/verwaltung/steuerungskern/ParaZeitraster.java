/*
 * Holds instance names together with a time grid and an offset, both plain longs with no unit or
 * range enforced here.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

import java.util.Vector;

public class ParaZeitraster {
	
	private Vector<String> _instanzen = new Vector<String>(); 
	private long	_zeitraster;
	private long _offset;
	
	/**
	 * Stores the given vector by reference, without copying it.
	 */
	public ParaZeitraster(Vector<String> instanzen, long zeitraster, long offset) 
	{
		_instanzen = instanzen; 
		_zeitraster = zeitraster;
		_offset	 = offset;
	}
	
	public ParaZeitraster(String instanz, long zeitraster, long offset)
	{
		_instanzen.add(instanz);
		_zeitraster = zeitraster;
		_offset = offset;
	}
	
	/**
	 * Leaves an empty instance list and zero for both grid and offset.
	 */
	public ParaZeitraster()
	{}
	
	public Vector<String> getInstanzen() 
	{
		return _instanzen;
	}
	
	public void setInstanzen(Vector<String> instanzen) 
	{
		_instanzen = instanzen;
	}
	
	public long getZeitraster() 
	{
		return _zeitraster;
	}
	
	public void setZeitraster(long zeitraster) 
	{
		_zeitraster = zeitraster;
	}

	public long getOffset() 
	{
		return _offset;
	}
	
	public void setOffset(long offset) 
	{
		_offset = offset;
	}
}
