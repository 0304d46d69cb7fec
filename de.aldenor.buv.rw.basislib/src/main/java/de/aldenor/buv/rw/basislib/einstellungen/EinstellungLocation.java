package de.aldenor.buv.rw.basislib.einstellungen;

/**
 * Ablageort einer Einstellung: lokal (Preferences) oder netzweit (Datenverteiler).
 */
public enum EinstellungLocation {
	/** lokal auf dem Rechner */
	LOKAL,
	/** netzweit im Datenverteiler */
	NETZWERKWEIT
}
