package de.aldenor.buv.rw.rw.einstellungen;

/**
 * Ergebnis des Setzens einer Einstellung in einem Einstellungsspeicher.
 */
enum SpeicherErgebnis {
	/** die Einstellung war noch nicht vorhanden */
	NEW,
	/** die Einstellung wurde geändert */
	CHANGED,
	/** die Einstellung wurde entfernt */
	REMOVED,
	/** nichts geändert */
	UNCHANGED
}
