package de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * Die Schnittstelle fuer eine Datenreihenlegende.
 */
public interface IStreckenProfilLegende {
	/**
	 * Liefert den aktuellen sichtbaren Rahmen {@code x:Beginn, y:oberer Rand, width:Breite, height:Hoehe} der Legende.
	 * 
	 * @return der aktuelle Rahmen
	 */
	Rectangle getSichtbarerRahmen();
	
	/**
	 * Liefert die bevorzugte Groesse fuer die Darstellung des Bezeichners
	 * der Legende.
	 * 
	 * @return bevorzugte Bezeichnergroesse
	 */
	Dimension getBevorzugteBezeichnerGroesse();

	/**
	 * Setzt die bevorzugte Groesse fuer die Darstellung des Bezeichners der Legende.
	 * 
	 * @param preferredIdentifierSize
	 *            Die bevorzugte Bezeichnergroesse.
	 */
	void setBevorzugteBezeichnerGroesse( Dimension preferredIdentifierSize );

	/**
	 * Liefert die bevorzugte Groesse fuer die Darstellung des Formelzeichens der Datenreihe
	 * der Legende.
	 * 
	 * @return bevorzugte Formelzeichengroesse
	 */
	Dimension getBevorzugteFormelzeichenGroesse();

	/**
	 * Setzt die bevorzugte Groesse fuer die Darstellung des Formelzeichen einer Datenreihe der Legende.
	 * 
	 * @param preferredQuantitySize
	 *            Die bevorzugte Formelzeichengroesse.
	 */
	void setBevorzugteFormelzeichenGroesse( Dimension preferredQuantitySize );

	/**
	 * Liefert die bevorzugte Groesse fuer die Darstellung der Wertanzeige
	 * der Legende.
	 * 
	 * @return bevorzugte Groesse der Wertanzeige
	 */
	Dimension getBevorzugteWertGroesse();

	/**
	 * Setzt die bevorzugte Groesse fuer die Darstellung der Wertanzeige der Legende.
	 * 
	 * @param preferredValueSize
	 *            Die bevorzugte Groesse der Wertanzeige.
	 */
	void setBevorzugteWertGroesse( Dimension preferredValueSize );

	/**
	 * Liefert die bevorzugte Groesse fuer die Darstellung des Einheitenzeichens
	 * einer Datenreihe der Legende.
	 * 
	 * @return bevorzugte Groesse der Einheitenzeichenanzeige
	 */
	Dimension getBevorzugteEinheitenzeichenGroesse();

	/**
	 * Setzt die bevorzugte Groesse fuer die Darstellung des Einheitenzeichen einer Datenreihe der Legende.
	 * 
	 * @param preferredUnitSize
	 *            Die bevorzugte Einheitenzeichengroesse.
	 */
	void setBevorzugteEinheitenzeichenGroesse( Dimension preferredUnitSize );

	/**
	 * Setzt den Typ der neu anzuhaengenden Datenreihe.
	 * 
	 * @param streckenDatenTyp
	 *            Der Typ der neu anzuhaengenden Datenreihe.
	 */
	void setDatenreiheTyp(int streckenDatenTyp);

	/**
	 * Liefert die eigentliche Komponente fuer die Legendendarstellung.
	 * 
	 * @return Die eigentliche Komponente fuer die Darstellung.
	 */
	JComponent getLegendeAnzeige();
}
