package de.aldenor.buv.rw.basislib.menu.editoren.dialoge;

/**
 * Ablageort einer Leiste: Einstellungen eines Benutzers oder allgemeine, jeweils lokal oder netzweit (DaV).
 */
public enum EnumSpeicherOrt {
	/**
	 * The order must match the label array in LadeSpeicherDialogMenu.createDialogArea, which is
	 * indexed by ordinal.
	 */
	benutzerLokal, benutzerNetzweit, allgemeinLokal, allgemeinNetzweit
}
