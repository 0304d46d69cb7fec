package de.aldenor.buv.rw.basislib.einstellungen;

import java.io.IOException;

/**
 * Wandelt die Einstellungen einer Kategorie in ihre gespeicherte Textform und zurück.
 */
public interface EinstellungsFactory {

	/** @return die Kategorie, für die die Factory registriert wird */
	String getTyp();

	/** serialisiert eine Einstellung */
	String serialisiere(Object p_einstellung) throws IOException;

	/** liest eine Einstellung aus ihrer Textform */
	Object deserialisiere(String p_daten) throws IOException;
}
