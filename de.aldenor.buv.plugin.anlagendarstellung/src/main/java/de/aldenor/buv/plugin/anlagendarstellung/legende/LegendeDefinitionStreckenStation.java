/*
 * Describes two legend entries, labelled "Bezeichnung" and "Streckenkilometer", each with an icon
 * path, under the heading "Allgemein".
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

public enum LegendeDefinitionStreckenStation {

	SST_BEZEICHNUNG("Bezeichnung", "icons/legende/sst_name.png"), 
	SST_KILOMETER("Streckenkilometer", "icons/legende/sst_km.png");

	private String name;

	private String path;

	private LegendeDefinitionStreckenStation(final String name, String path) {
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
