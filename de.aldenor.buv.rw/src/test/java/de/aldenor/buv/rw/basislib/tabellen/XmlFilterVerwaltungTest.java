/*
 * Round-trips one filter through ausgabeXmlFormatiert, schreibeString and einlesenXmlAusDatei in a
 * temporary directory, and checks that a missing file is rejected.
 */
package de.aldenor.buv.rw.basislib.tabellen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedList;

import org.junit.Test;

/**
 * Filter werden als XML gespeichert und wieder gelesen; eine fehlende Datei meldet IllegalArgumentException.
 */
public class XmlFilterVerwaltungTest {

	@Test
	public void filterSpeichernUndLaden() throws Exception {
		final ElementFilter ef = new ElementFilter(0, "Störungen");
		// Each call returns the lowest free id: 0 for the empty filter, then 1 and 2, so after
		// three additions the next free id is 3.
		ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), "MeldungsKlasse", "Fehler|Warnung"));
		// Quotes, an ampersand and angle brackets check that escaping on write and unescaping on
		// read give back the same text.
		ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), "MeldungsText", "<A8 & \"Süd\">"));
		ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), "ID", null));
		assertEquals(3, ef.bestimmeNaechsteFreieIdRegEx());

		final XmlFilterVerwaltung schreiben = new XmlFilterVerwaltung();
		schreiben.addElementFilter(ef);
		final File datei = new File(Files.createTempDirectory("filter").toFile(), "filter.xml");
		assertTrue(schreiben.schreibeString(datei.getPath(), schreiben.ausgabeXmlFormatiert(), true));
		// The file now exists, so a write without overwrite permission fails and leaves the first
		// content in place.
		assertFalse(schreiben.schreibeString(datei.getPath(), "", false));

		final XmlFilterVerwaltung lesen = new XmlFilterVerwaltung();
		lesen.einlesenXmlAusDatei(datei.getPath());
		final LinkedList<ElementFilter> filter = lesen.getElementFilter();
		assertEquals(1, filter.size());
		assertEquals("Störungen", filter.get(0).getBezeichnung());
		final LinkedList<ElementRegEx> regex = filter.get(0).getRegex();
		assertEquals(3, regex.size());
		assertEquals("MeldungsKlasse", regex.get(0).getBezeichnung());
		assertEquals("Fehler|Warnung", regex.get(0).getRegEx());
		assertEquals("<A8 & \"Süd\">", regex.get(1).getRegEx());
		assertEquals(2, regex.get(2).getId());
		// The null regex was stored as an empty string and comes back empty, with its id 2 kept.
		assertEquals("", regex.get(2).getRegEx());
	}

	@Test(expected = IllegalArgumentException.class)
	public void fehlendeDatei() throws Exception {
		// The name is resolved inside a freshly created empty directory, so the file cannot exist.
		new XmlFilterVerwaltung().einlesenXmlAusDatei(Files.createTempDirectory("filter").resolve("fehlt.xml").toString());
	}
}
