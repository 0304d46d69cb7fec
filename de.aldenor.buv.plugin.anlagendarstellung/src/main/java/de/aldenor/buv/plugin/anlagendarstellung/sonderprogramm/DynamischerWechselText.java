package de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm;

/**
 * Dynamischer Wechseltext einer frei programmierbaren Anzeige.
 */
public class DynamischerWechselText {

	/**
	 * Textausrichtung; die Namen sind die Zustaende des Attributs TextAusrichtung.
	 */
	public enum EnumDynamischerWechseltextTextAusrichtung {
		/**
		 * Keep each name spelled exactly like its state text, umlauts included, so that the two
		 * can be matched by name.
		 */
		Undefiniert, Linksbündig, Zentriert, Rechtsbündig, Blocksatz
	}
}
