package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Date;

/**
 * Schnittstelle zur Beschreibung der Zustandsdaten fuer ein TSFObjekt
 */
public interface I_TSFZustand
{
	/**
	 * Gibt den Empfangszeitpunkt der Zustandsdaten zurueck.
	 * 
	 * @return der Empfangszeitpunkt der Zustandsdaten.
	 */
	public Date getTimestamp();

	/**
	 * Gibt das SystemObjekt dieser Instanz zurueck.
	 * 
	 * @return das SystemObjekt dieser Instanz.
	 */
	public SystemObject getSo();
}
