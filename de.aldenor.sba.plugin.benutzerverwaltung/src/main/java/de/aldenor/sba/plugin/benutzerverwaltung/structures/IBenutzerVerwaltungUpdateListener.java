package de.aldenor.sba.plugin.benutzerverwaltung.structures;

/**
 * Implementations refresh their own state from the BenutzerVerwaltung handed to aktualisiere.
 */
public interface IBenutzerVerwaltungUpdateListener {

	/**
	 * Aktualisiert anhand der übergebenen Benutzerverwaltung.
	 *
	 * @param benutzerverwaltung
	 */
	void aktualisiere(BenutzerVerwaltung benutzerverwaltung);
	
}
