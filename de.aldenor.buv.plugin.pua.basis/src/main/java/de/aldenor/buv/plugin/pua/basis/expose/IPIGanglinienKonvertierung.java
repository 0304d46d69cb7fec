package de.aldenor.buv.plugin.pua.basis.expose;

import java.util.Collection;

/**
 * Projektinformationen, die die Werte einer Protokolltabelle in Ganglinien umsetzen.
 */
public interface IPIGanglinienKonvertierung extends IProjektInfo {

	/**
	 * @param attribut Spaltenname
	 * @return ob die Werte der Spalte in Zahlenwerte einer Ganglinie umgesetzt werden können
	 */
	boolean isAttributKonvertierbar(String attribut);

	/**
	 * @param attribut Spaltenname
	 * @param value Zellenwert
	 * @param objekt Objektname der Zeile
	 * @return der Zahlenwert als Text oder <code>null</code>
	 */
	String getWertKonvertiert(String attribut, String value, String objekt);

	/**
	 * @param attribut Spaltenname
	 * @return der Spaltenname der Ganglinie (mit Einheit)
	 */
	String getAttributKonvertiert(String attribut);

	/**
	 * @return die Millisekunden, die ein Treppenfunktionswert ohne Folgewert mindestens gilt
	 */
	long getMilliesTreppenfunktionErgaenzen();

	/**
	 * @return ob die Ganglinie am Anfang des Zeitbereichs aufgefüllt wird
	 */
	boolean anfangAuffuellen();

	/**
	 * @return ob die Ganglinie am Ende des Zeitbereichs aufgefüllt wird
	 */
	boolean endeAuffuellen();

	/**
	 * @return die Werte, die bei der Konvertierung übergangen werden
	 */
	Collection<String> getZuIgnorierendeWerte();
}
