/*
 * Pairs each legend constant with a display label and an icon path, both fixed per constant. Every
 * constant reports the same group heading "Allgemein" through getBezeichnnung.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

public enum LegendeDefinitionAnzeigeQuerschnitt {

	HELLIGKEIT("Helligkeit in Prozent", "icons/legende/hell_prozent.png"), HELLIGKEIT_NICHT_ERMITTELBAR(
			"Helligkeit nicht ermittelbar", "icons/legende/hell_ni_erm.png"),

	ZEITSTEMPEL("Zeitpunkt letzte Änderung", "icons/legende/time_stamp.png");

	private String name;

	private String path;

	private LegendeDefinitionAnzeigeQuerschnitt(final String name, String path) {
		this.name = name;
		this.path = path;
	}

	public String getName() {
		return this.name;
	}

	public String getPfad() {
		return this.path;
	}

	/**
	 * This heading is shared by all constants, so changing it renames the heading for the whole
	 * set.
	 */
	public static final String BEZEICHNUNG = "Allgemein";

	public String getBezeichnnung() {
		return BEZEICHNUNG;
	}
}
