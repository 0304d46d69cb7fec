package de.aldenor.buv.plugin.dafluss.modell;

import java.util.ArrayList;
import java.util.List;

/**
 * Spalte der Datenflussmatrix mit ihren Einträgen (Attributgruppe, Aspekt, Timeout).
 */
public class SpaltenDefinition {

	private String name;

	private final List<SpaltenDefinitionsEintrag> eintraege = new ArrayList<SpaltenDefinitionsEintrag>();

	/**
	 * @param name
	 *            der Name der Spalte
	 */
	public SpaltenDefinition(final String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * @return die Einträge der Spalte
	 */
	public List<SpaltenDefinitionsEintrag> getEintraege() {
		// The live list is returned, not a copy.
		return eintraege;
	}

	public void addEintrag(final SpaltenDefinitionsEintrag eintrag) {
		eintraege.add(eintrag);
	}

	public void entferneEintrag(final SpaltenDefinitionsEintrag eintrag) {
		// Removes by equals, and only the first matching entry.
		eintraege.remove(eintrag);
	}

	/**
	 * @return eine Kopie der Spalte mit Kopien ihrer Einträge
	 */
	public SpaltenDefinition dupliziere() {
		// Every entry is rebuilt with the copy as its column, so getSpalte on a copied entry
		// returns the copy. The attribute group and aspect objects are shared, not copied.
		final SpaltenDefinition kopie = new SpaltenDefinition(name);
		for (final SpaltenDefinitionsEintrag eintrag : eintraege) {
			final SpaltenDefinitionsEintrag neu = new SpaltenDefinitionsEintrag(kopie);
			neu.setAtg(eintrag.getAtg());
			neu.setAspekt(eintrag.getAspekt());
			neu.setTimeOutInSekunden(eintrag.getTimeOutInSekunden());
			kopie.addEintrag(neu);
		}
		return kopie;
	}
}
