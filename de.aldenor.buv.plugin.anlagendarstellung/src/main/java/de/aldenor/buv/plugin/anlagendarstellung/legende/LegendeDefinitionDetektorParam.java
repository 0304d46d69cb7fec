/*
 * Holds one constant, DETEKTOR_UNDEFINIERT, under the heading "Zustand". Its label is its own, but
 * its gray icon path is the same as that of DETEKTOR_UNDEFINIERT in LegendeDefinitionDetektor.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

public enum LegendeDefinitionDetektorParam {

	DETEKTOR_UNDEFINIERT("keine Detektor-Information",
			"icons/legende/fs_det_gray_16x15.png");

	private String name;

	private String path;

	private LegendeDefinitionDetektorParam(final String name, String path) {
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
