/*
 * Checked exception for a settings store that cannot be found, saved or sent, with a message and
 * optionally its cause.
 */
package de.aldenor.buv.rw.rw.einstellungen;

/**
 * Fehler beim Speichern eines Einstellungsspeichers.
 */
public class EinstellungsSpeicherException extends Exception {

	private static final long serialVersionUID = 1L;

	public EinstellungsSpeicherException(String message, Throwable cause) {
		super(message, cause);
	}

	public EinstellungsSpeicherException(String message) {
		super(message);
	}
}
