package de.aldenor.buv.plugin.bmvew.views;

/**
 * Eine Spalte einer Sicht der Betriebsmeldungsverwaltung.
 */
public interface IAnzeigeSpalte {

	/**
	 * @return der Titel der Spalte
	 */
	String getTitel();

	/**
	 * @return die Breite der Spalte in Pixeln
	 */
	int getBreite();
}
