/*
 * Holds instance names, a list of input aspects, and single output and diagnostic aspects, and
 * compares two settings by those aspects while ignoring the instance names.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

import java.util.Objects;
import java.util.Vector;

public class ParaAspekte {

	private Vector<String> _instanzen = new Vector<String>();
	private Vector<String> _aspekteEingang = new Vector<String>(); 
	private String _aspektAusgang;
	private String _aspektDiagnosedaten;
	
	/**
	 * Keeps the given vector references, so setAspekteEingang later refills the caller's vector.
	 */
	public ParaAspekte(Vector<String> instanzen, Vector<String> eingang, String ausgang, String diagnose)
	{
		_instanzen = instanzen;
		_aspekteEingang = eingang;
		_aspektAusgang = ausgang;
		_aspektDiagnosedaten = diagnose;
	}

	public ParaAspekte(String instanz, Vector<String> eingang, String ausgang, String diagnose)
	{
		_instanzen.add(instanz);
		_aspekteEingang = eingang;
		_aspektAusgang = ausgang;
		_aspektDiagnosedaten = diagnose;
	}
	
	public ParaAspekte() {
	}

	public Vector<String> getInstanzen() {
		return _instanzen;
	}
	
	public void setInstanzen(Vector<String> instanzen) {
		_instanzen = instanzen;
	}
	public Vector<String> getAspekteEingang() {
		return _aspekteEingang;
	}

	public void setAspekteEingang(Vector<String> aspekteEingang) 
	{
		// Refills the held vector in place; passing that same vector empties it, and a null
		// argument throws NullPointerException after clearing.
		_aspekteEingang.clear();
		for (String as : aspekteEingang)
		{
			_aspekteEingang.add(as);	
		}
	}

	public String getAspektAusgang() {
		return _aspektAusgang;
	}
	public void setAspektAusgang(String aspektAusgang) {
		_aspektAusgang = aspektAusgang;
	}
	public String getAspektDiagnosedaten() {
		return _aspektDiagnosedaten;
	}
	public void setAspektDiagnosedaten(String aspektDiagnosedaten) {
		_aspektDiagnosedaten = aspektDiagnosedaten;
	}	

	/**
	 * Input aspects are compared without regard to order, and the two single aspects with
	 * Objects.equals, which counts two nulls as equal.
	 */
	public boolean isWerteIdentisch(ParaAspekte vgl)
	{
		if (!isIdentisch(getAspekteEingang(), vgl.getAspekteEingang()))
		{
			return false;
		}
		if (!Objects.equals(getAspektAusgang(), vgl.getAspektAusgang()))
		{
			return false;
		}
		if (!Objects.equals(getAspektDiagnosedaten(), vgl.getAspektDiagnosedaten()))
		{
			return false;
		}
		
		return true;
	}

	/**
	 * Equal size plus containment of each ds1 element in ds2; duplicates are not counted, so [x,
	 * x, y] matches [x, y, y].
	 */
	private boolean isIdentisch(Vector<String> ds1, Vector<String> ds2)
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
		for (String aspekt : ds1)
		{
			if (!ds2.contains(aspekt))
			{
				return false;				
			}				
		}
		return true;
	}	
}
