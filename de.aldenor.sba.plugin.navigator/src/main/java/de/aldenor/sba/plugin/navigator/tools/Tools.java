package de.aldenor.sba.plugin.navigator.tools;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * Hilfsfunktionen des Navigators.
 */
public class Tools {

	/**
	 * Schreibt einen Text in eine Datei, in ISO-8859-1 (der Kodierung, die der Export der Einstellungen angibt).
	 * 
	 * @param filePath
	 *            Pfad der Datei
	 * @param ueberschreiben
	 *            <code>true</code>: eine vorhandene Datei wird ersetzt, sonst wird angehängt
	 * @param text
	 *            der Text
	 */
	public static void writeStringToFile(String filePath, boolean ueberschreiben, String text) {
		try {
			// CREATE with TRUNCATE_EXISTING replaces an existing file and CREATE with APPEND
			// extends it; a missing file is created in both cases.
			Files.writeString(Path.of(filePath), text, StandardCharsets.ISO_8859_1, StandardOpenOption.CREATE,
					ueberschreiben ? StandardOpenOption.TRUNCATE_EXISTING : StandardOpenOption.APPEND);
		}
		catch (IOException e) {
			// Also reached when the text holds characters ISO-8859-1 cannot encode; callers get an
			// unchecked exception that names the path.
			throw new IllegalStateException("Die Datei " + filePath + " konnte nicht geschrieben werden", e);
		}
	}
}
