package de.aldenor.buv.plugin.bmvew;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Kopieren eines Filters der Betriebsmeldungsanzeige (Filterverwaltung, "Kopieren").
 */
public class FilterTest {

	/** Die Anzeige filtert mit getFilterElemente: die Kopie muss dort die Ausdrücke des Originals haben. */
	@Test
	public void kopieFiltertWieDasOriginal() {
		final Filter filter = new Filter("Tag");
		filter.getMeldungsKlasse().setRegulaererAusdruck("Fehler");
		int treffer = 0;
		// The copy is taken before the loop, so only elements that clone passed on are checked,
		// never those of the original.
		for (final FilterElement element : filter.clone().getFilterElemente()) {
			if (Feldbezeichner.MeldungsKlasse.equals(element.getFilterElementTitel())) {
				assertEquals("Fehler", element.getRegulaererAusdruck());
				treffer++;
			}
		}
		// Exactly one hit: zero means the MeldungsKlasse expression was lost in the copy, two
		// means its element was duplicated.
		assertEquals(1, treffer);
	}
}
