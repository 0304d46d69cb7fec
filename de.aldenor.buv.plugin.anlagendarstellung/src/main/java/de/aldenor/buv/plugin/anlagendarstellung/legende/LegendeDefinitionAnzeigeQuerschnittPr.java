/*
 * Defines one legend constant whose label and icon path match ZEITSTEMPEL in
 * LegendeDefinitionAnzeigeQuerschnitt. getBezeichnnung returns the static heading "Allgemein".
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

public enum LegendeDefinitionAnzeigeQuerschnittPr {

	ZEITSTEMPEL("Zeitpunkt letzte Änderung", "icons/legende/time_stamp.png");

	private String name;

	private String path;

	private LegendeDefinitionAnzeigeQuerschnittPr(final String name, String path) {
		this.name = name;
		this.path = path;
	}

	public String getName() {
		return this.name;
	}

	public String getPfad() {
		return this.path;
	}

	public static final String BEZEICHNUNG = "Allgemein";

	public String getBezeichnnung() {
		return BEZEICHNUNG;
	}
}
