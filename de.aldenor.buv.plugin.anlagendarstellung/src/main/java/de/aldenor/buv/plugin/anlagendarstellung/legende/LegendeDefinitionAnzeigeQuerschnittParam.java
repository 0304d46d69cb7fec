/*
 * Holds a single constant with its label and icon path, which getName and getPfad return.
 * getBezeichnnung returns the group heading "Allgemein" for it.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

public enum LegendeDefinitionAnzeigeQuerschnittParam {

	ZEITSTEMPEL("keine Zeit-Information", "icons/legende/time_stamp_no.png");

	private String name;

	private String path;

	private LegendeDefinitionAnzeigeQuerschnittParam(final String name,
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
