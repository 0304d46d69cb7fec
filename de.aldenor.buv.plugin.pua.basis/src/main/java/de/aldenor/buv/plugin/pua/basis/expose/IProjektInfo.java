package de.aldenor.buv.plugin.pua.basis.expose;

import java.util.List;

/**
 * Interface fuer die Anfrage an die aktuelle Grafiklistendaten des in der Visualisierung gewaehlten Projekts.
 */
public interface IProjektInfo {

	/**
	 * Liefert die Anzahl der Attribute im letzten Inhalt, d. h. nrEintraege (0) + anzahl Attribute (n)
	 * @return die Anzahl der Attribute im letzten Inhalt
	 */
	int getAnzahlAttribute();

	/**
	 * Liefert eine Liste mit Spaltenzeichenfolgen der Ausgabetabelle.
	 * @return eine Liste mit Spaltenzeichenfolgen
	 */
	List<String> getAusgabeTabelleSpalten();

	/**
	 * Liefert den Index eines Gerätes innerhalb der Geräte eines Querschnittes.
	 *
	 * @param pid pid des Geräts.
	 * @return Index des Geräts
	 */
	int getSpaltenIndexRelativ(String pid);

	/**
	 * Liefert die Tabellenzelle-Repräsentation eines Bildes, das mit dem gewünschten Bildinhalt identifiziert wurde.
	 * Die Interpretation richtet sich nach der internen Konfiguration.
	 *
	 * @param bildInhalt Der Inhalt der mit dem Bild assoziiert wurde
	 * @return die textuelle Repräsentation des Bildinhalts
	 */
	String getBildInhalt(String bildInhalt);

}
