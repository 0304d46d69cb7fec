package de.aldenor.buv.rw.basislib.menu.editoren.dialoge;

/**
 * Art der Leiste, die geladen oder gespeichert wird.
 */
public enum EnumLeistenArt {
	/**
	 * The declared order is the order of the radio buttons in LadeSpeicherDialogMenu.
	 */
	menuLeiste, symbolLeiste
}
