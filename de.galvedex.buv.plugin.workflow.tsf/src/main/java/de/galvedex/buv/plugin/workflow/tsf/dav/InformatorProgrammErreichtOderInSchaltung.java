package de.galvedex.buv.plugin.workflow.tsf.dav;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listener fuer einen TSF Abschnitt und ein Zielprogramm eines Workflows.
 */
public class InformatorProgrammErreichtOderInSchaltung implements PropertyChangeListener
{
	/**
	 * Both fields are set only in the constructor. The event handler below leaves the event
	 * unused.
	 */
	private String _pidTfsAbschnitt = null;
	
	private E_TSFBefehl _zielProgrammWf = null;
	
	/**
	 * Konstruktor
	 * 
	 * @param pidTfsAbschnitt die PId des TSF Abschnitt Objektes
	 * @param zielProgrammWf der Zustand des Workflows, der hier abgefragt wird
	 */
	public InformatorProgrammErreichtOderInSchaltung(String pidTfsAbschnitt, E_TSFBefehl zielProgrammWf)
	{
		_pidTfsAbschnitt = pidTfsAbschnitt;
		_zielProgrammWf = zielProgrammWf;
	}
	
	private String getPidTfsAbschnitt()
	{
		return _pidTfsAbschnitt;
	}

	private E_TSFBefehl getZielProgrammWf()
	{
		return _zielProgrammWf;
	}

	public void propertyChange(PropertyChangeEvent evt)
	{		
				
	}

}
