/*
 * Maps four legend entries to a label and an icon path. getName and getPfad read the values stored
 * for each constant, while getBezeichnnung ignores the constant and returns the static heading
 * "Allgemein".
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

public enum LegendeDefinitionAnzeigeQuerschnittSoll {

	HELLIGKEIT_LOKAL("Helligkeitssteuerung lokal", "icons/legende/hell_lok.png"), HELLIGKEIT_HAND(
			"Helligkeitssteuerung manuell", "icons/legende/hell_hand.png"), HELLIGKEIT_AUTO(
			"Helligkeitssteuerung automatik", "icons/legende/hell_auto.png"),

	/**
	 * Shares its label and icon path with ZEITSTEMPEL in LegendeDefinitionAnzeigeQuerschnitt.
	 */
	ZEITSTEMPEL("Zeitpunkt letzte Änderung", "icons/legende/time_stamp.png");

	private String name;

	private String path;

	private LegendeDefinitionAnzeigeQuerschnittSoll(final String name,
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

	public static final String BEZEICHNUNG = "Allgemein";

	public String getBezeichnnung() {
		return BEZEICHNUNG;
	}
}
