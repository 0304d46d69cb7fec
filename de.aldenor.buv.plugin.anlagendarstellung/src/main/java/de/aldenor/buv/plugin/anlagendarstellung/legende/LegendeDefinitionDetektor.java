/*
 * Associates four detector states with a label and an icon path, under the shared heading
 * "Zustand". The icon file names differ only in a color word: gray, red, white and yellow.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

public enum LegendeDefinitionDetektor {

	DETEKTOR_UNDEFINIERT("undefiniert", "icons/legende/fs_det_gray_16x15.png"), DETEKTOR_GESTOERT(
			"gestört", "icons/legende/fs_det_red_16x15.png"), DETEKTOR_OK("Ok",
			"icons/legende/fs_det_white_16x15.png"), DETEKTOR_PASSIVIERT(
			"passiviert", "icons/legende/fs_det_yellow_16x15.png");

	private String name;

	private String path;

	private LegendeDefinitionDetektor(final String name, String path) {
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
