package de.aldenor.buv.rw.basislib.einstellungen;

/**
 * Besitzer einer Einstellung: allgemein (System) oder ein Benutzer.
 */
public enum EinstellungOwnerType {
	/** allgemeine Einstellung */
	SYSTEM,
	/** Einstellung eines Benutzers */
	BENUTZER
}
