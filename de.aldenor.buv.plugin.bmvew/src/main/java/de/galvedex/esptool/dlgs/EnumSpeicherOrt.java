package de.galvedex.esptool.dlgs;

/**
 * Ort, an dem ein Einstellungsspeicher geladen oder gesichert wird.
 */
public enum EnumSpeicherOrt {
	/**
	 * Pairs subject (allgemein or benutzer) with location (lokal or netzweit).
	 */
	allgemeinLokal, allgemeinNetzweit, benutzerLokal, benutzerNetzweit;
}
