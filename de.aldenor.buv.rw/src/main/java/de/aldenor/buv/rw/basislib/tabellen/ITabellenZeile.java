package de.aldenor.buv.rw.basislib.tabellen;

/**
 * Eine Zeile der {@link TabellenDatenStruktur}: ein Zeilenobjekt und seine Attribute (eins je Spalte).
 */
public interface ITabellenZeile {

	/** @return das Attribut der Spalte (vergleichbar) */
	Object getAttribut(int idxSpalte);

	/** @return die Anzahl der Attribute */
	int getAnzahlAttribute();

	/** @return das Objekt, zu dem die Zeile gehört */
	Object getZeilenObject();

	/** @return die Indizes der Attribute, deren Änderung eine neue Zeile zum selben Objekt ergibt */
	int[] getZuBeruecksichtigendeAttribute();
}
