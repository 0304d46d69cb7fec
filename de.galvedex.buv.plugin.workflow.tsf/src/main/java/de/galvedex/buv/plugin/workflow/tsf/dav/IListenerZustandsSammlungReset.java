package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Schnittstelle zur Behandlung eines Resets der Zustands-/Diagnosedatenverwaltung
 */
public interface IListenerZustandsSammlungReset
{
	/**
	 * Leert die Liste von Zustandsdaten, bzw. Diagnosedaten mit dem Objekt als
	 * uebergebenen Identifier.
	 * 
	 * @param so das SystemObject, dessen Daten geloescht werden sollen.
	 */
	public void resetListe(SystemObject so);
}
