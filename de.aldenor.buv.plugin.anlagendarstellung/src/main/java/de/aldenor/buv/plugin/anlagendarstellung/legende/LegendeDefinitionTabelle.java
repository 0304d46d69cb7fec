/*
 * Defines two legend entries, one for analysis data and one for no source or no data, each with a
 * label and an icon path, both under the heading "Zustand".
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

public enum LegendeDefinitionTabelle {

	TABELLE_DATEN("Analysedaten", "icons/legende/tabelle_analyse_daten.png"), TABELLE_KEINE_DATEN(
			"keine Quelle/keine Daten",
			"icons/legende/tabelle_keine_daten.png");

	private String name;

	private String path;

	private LegendeDefinitionTabelle(final String name, String path) {
		this.name = name;
		this.path = path;
	}

	public String getName() {
		return this.name;
	}

	public String getPfad() {
		return this.path;
	}

	public static final String BEZEICHNUNG = "Zustand";

	public String getBezeichnnung() {
		return BEZEICHNUNG;
	}

}
