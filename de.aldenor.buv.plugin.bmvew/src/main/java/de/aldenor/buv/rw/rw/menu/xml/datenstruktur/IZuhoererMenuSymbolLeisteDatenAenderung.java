package de.aldenor.buv.rw.rw.menu.xml.datenstruktur;

/**
 * Zuhörer auf Änderungen der Menü- bzw. Symbolleistendaten.
 */
public interface IZuhoererMenuSymbolLeisteDatenAenderung {

	/**
	 * The event's only content is the message returned by its toString.
	 */
	void ausfuehren(EreignisMenuSymbolLeisteDatenGeandert ereignis);
}
