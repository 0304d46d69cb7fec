package de.galvedex.esptool.dlgs;

/**
 * Für wen ein Einstellungsspeicher gilt: allgemein, für den angemeldeten oder einen
 * ausgewählten Benutzer.
 */
public enum EnumSubjekt {
	/**
	 * The declaration order must match the radio buttons in LadeSpeicherDialogMenu, which map to
	 * values by index.
	 */
	allgemein, benutzerAngemeldet, benutzerAuswahl;
}
