package de.aldenor.buv.plugin.anlagendarstellung.model;

import de.aldenor.dav.daf.main.ResultData;

/**
 * Base behaviour rejects every content and every data set until a subclass overrides it.
 */
public abstract class SbaDarstellungsModel {

	/**
	 * Fragt ab, ob der &uuml;bergebene Parameter den g&uuml;ltigen F&auml;llen f&uuml;r diesen Darstellung von {@link AnzeigeInhaltTyp} entspricht.
	 * 
	 * @param inhalt
	 *            das zu bewertende inhalt
	 * @return <code>true</code>, falls ein g&uuml;ltiger Inhalt, ansonsten <code>false</code>
	 */
	protected boolean isInhaltGueltig(AnzeigeInhaltTyp inhalt) {
		return false;
	}

	/**
	 * Pr&uuml;ft, ob die Datens&auml;tze die f&uuml;r eine korrekte Darstellung notwendigen Attribute enth&auml;lt.
	 * 
	 * @param result
	 *            das zu pr&uuml;fende Objekt.
	 * @return <code>true</code>, falls alle notwendigen Daten vorhanden sind.
	 */
	protected boolean isAlleDatenVorhanden(ResultData result) {
		return false;
	}
}
