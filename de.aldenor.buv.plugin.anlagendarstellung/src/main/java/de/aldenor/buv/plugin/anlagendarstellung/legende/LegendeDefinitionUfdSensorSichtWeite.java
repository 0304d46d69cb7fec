/*
 * Lists seven legend entries, each pairing a label with an icon path, under the heading
 * "Sichtweite (SW)". An error entry comes first, followed by levels 0 to 5.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

public enum LegendeDefinitionUfdSensorSichtWeite {

	/**
	 * SICHT_STOER comes first, so SICHT_STUFE_n has ordinal n + 1; for example, SICHT_STUFE_0 has
	 * ordinal 1. These icon paths sit under icons/ rather than icons/legende/.
	 */
	SICHT_STOER("nicht ermittelbar/keine Daten", "icons/sicht_stoer.png"), SICHT_STUFE_0(
			"Sichtweite-Stufe 0", "icons/sicht_0.png"), SICHT_STUFE_1(
			"Sichtweite-Stufe 1", "icons/sicht_1.png"), SICHT_STUFE_2(
			"Sichtweite-Stufe 2", "icons/sicht_2.png"), SICHT_STUFE_3(
			"Sichtweite-Stufe 3", "icons/sicht_3.png"), SICHT_STUFE_4(
			"Sichtweite-Stufe 4", "icons/sicht_4.png"), SICHT_STUFE_5(
			"Sichtweite-Stufe 5", "icons/sicht_5.png");

	private String name;

	private String path;

	private LegendeDefinitionUfdSensorSichtWeite(final String name, String path) {
		this.name = name;
		this.path = path;
	}

	public String getName() {
		return this.name;
	}

	public String getPfad() {
		return this.path;
	}

	public static final String BEZEICHNUNG = "Sichtweite (SW)";

	public String getBezeichnnung() {
		return BEZEICHNUNG;
	}
}
