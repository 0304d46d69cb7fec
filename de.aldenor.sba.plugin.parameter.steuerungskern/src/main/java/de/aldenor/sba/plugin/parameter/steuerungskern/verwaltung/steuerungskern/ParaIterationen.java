/*
 * Holds a list of instance names with an iteration count; unlike the other parameter holders it
 * has no no-argument constructor.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

import java.util.Vector;

public class ParaIterationen {

	private Vector<String> _instanzen = new Vector<String>();
	private long _anzIterationen;

	/**
	 * Keeps the passed vector itself, so changes made through getInstanzen reach the caller's
	 * vector.
	 */
	public ParaIterationen(Vector<String> instanzen, long anzIterationen)
	{
		_instanzen = instanzen;
		_anzIterationen = anzIterationen;
	}
	
	public ParaIterationen(String instanz, long anzIterationen)
	{
		_instanzen.add(instanz);
		_anzIterationen = anzIterationen;
	}

	public Vector<String> getInstanzen() {
		return _instanzen;
	}
	
	public void setInstanzen(Vector<String> instanzen) {
		_instanzen = instanzen;
	}
	
	public long getAnzIterationen() {
		return _anzIterationen;
	}

	public void setAnzIterationen(long anzIterationen) {
		_anzIterationen = anzIterationen;
	}

}
