/*
 * Holds a rule's display cross-section as one SystemObject, set by the constructor or the setter,
 * and renders it as a single "AQ:" text line.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.vorgaengerNachfolger;

import de.aldenor.dav.daf.main.config.SystemObject;

// Regel mit dem zugehörigen Anzeigequerschnitt
public class RegelVorgaengerNachfolger
{

	/**
	 * Der Anzeigequerschnitt der Regel.
	 */
	private SystemObject _anzeigeQuerschnitt;
	
	public RegelVorgaengerNachfolger()
	{
	}
	
	
	public RegelVorgaengerNachfolger(SystemObject anzeigeQuerschnitt){
		 setAnzeigeQuerschnitt(anzeigeQuerschnitt);
	}
	
   @Override
   public String toString(){
	   String s = "";
	   // A missing cross-section prints "AQ: null" instead of calling getName on null.
	   if(getAnzeigeQuerschnitt()!=null)
		   s+= "AQ: " + getAnzeigeQuerschnitt().getName()+"\n";
	   else
		   s+= "AQ: null\n";
	   return s;
   }

public SystemObject getAnzeigeQuerschnitt()
{
        return _anzeigeQuerschnitt;
}


public void setAnzeigeQuerschnitt(SystemObject anzeigeQuerschnitt)
{
        _anzeigeQuerschnitt = anzeigeQuerschnitt;
}
	
	
}
