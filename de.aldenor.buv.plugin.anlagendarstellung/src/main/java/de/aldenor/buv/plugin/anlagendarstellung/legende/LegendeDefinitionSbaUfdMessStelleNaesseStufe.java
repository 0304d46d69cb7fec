/*
 * Lists seven legend entries, each with a label and an icon path, under the heading
 * "Fahrbahnzustand (FBZ)". An error entry comes first, followed by levels 0 to 5, and the icons
 * sit directly under icons/.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

public enum LegendeDefinitionSbaUfdMessStelleNaesseStufe {

	/**
	 * NASS_STOER is declared first, so its ordinal is 0 and NASS_STUFE_n has ordinal n + 1; for
	 * example, NASS_STUFE_3 has ordinal 4.
	 */
	NASS_STOER("nicht ermittelbar/keine Daten", "icons/nass_stoer.png"), NASS_STUFE_0(
			"trocken", "icons/nass_0.png"), NASS_STUFE_1("Nässe-Stufe 1",
			"icons/nass_1.png"), NASS_STUFE_2("Nässe-Stufe 2",
			"icons/nass_2.png"), NASS_STUFE_3("Nässe-Stufe 3",
			"icons/nass_3.png"), NASS_STUFE_4("Nässe-Stufe 4",
			"icons/nass_4.png"), NASS_STUFE_5("Platzregen/Nässe-Stufe 5",
			"icons/nass_5.png");

	private String name;

	private String path;

	private LegendeDefinitionSbaUfdMessStelleNaesseStufe(final String name,
			String path) {
		this.name = name;
		this.path = path;
	}

	public String getName() {
		return this.name;
	}

	public String getPfad() {
		return this.path;
	}

	public static final String BEZEICHNUNG = "Fahrbahnzustand (FBZ)";

	public String getBezeichnnung() {
		return BEZEICHNUNG;
	}
}
