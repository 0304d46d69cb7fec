package de.aldenor.buv.plugin.dafluss.modell;

import java.util.ArrayList;
import java.util.List;

/**
 * Datenflussmatrix: Zeilen aus Systemobjekten, Spalten aus Attributgruppen mit Aspekt und Timeout.
 */
public class DatenflussMatrix {

	private final List<ZeilenDefinition> zeilen = new ArrayList<ZeilenDefinition>();

	private final List<SpaltenDefinition> spalten = new ArrayList<SpaltenDefinition>();

	/**
	 * @return die Zeilendefinitionen der Matrix
	 */
	public List<ZeilenDefinition> getZeilen() {
		// The live list is returned; changes made through it change the matrix.
		return zeilen;
	}

	/**
	 * Ersetzt die Zeilendefinitionen.
	 * 
	 * @param neu
	 *            die neuen Zeilendefinitionen
	 */
	public void setZeilen(final List<ZeilenDefinition> neu) {
		// clear and addAll keep the same list object, so lists handed out by getZeilen stay valid
		// after the replacement.
		zeilen.clear();
		zeilen.addAll(neu);
	}

	/**
	 * @return die Spaltendefinitionen der Matrix
	 */
	public List<SpaltenDefinition> getSpalten() {
		return spalten;
	}

	/**
	 * Ersetzt die Spaltendefinitionen.
	 * 
	 * @param neu
	 *            die neuen Spaltendefinitionen
	 */
	public void setSpalten(final List<SpaltenDefinition> neu) {
		// As with setZeilen, the list object stays the same; only its content is replaced.
		spalten.clear();
		spalten.addAll(neu);
	}
}
