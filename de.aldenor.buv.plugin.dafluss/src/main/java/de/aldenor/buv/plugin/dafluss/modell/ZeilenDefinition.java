package de.aldenor.buv.plugin.dafluss.modell;

import java.util.ArrayList;
import java.util.List;

/**
 * Zeile der Datenflussmatrix mit den Systemobjekten, die sie zusammenfasst.
 */
public class ZeilenDefinition {

	private String name;

	private final List<ZeilenEintrag> eintraege = new ArrayList<ZeilenEintrag>();

	/**
	 * @param name
	 *            der Name der Zeile
	 */
	public ZeilenDefinition(final String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * @return die Einträge der Zeile
	 */
	public List<ZeilenEintrag> getEintrage() {
		// The live list is returned, not a copy.
		return eintraege;
	}

	public void addEintrag(final ZeilenEintrag eintrag) {
		eintraege.add(eintrag);
	}

	public void removeEintrag(final ZeilenEintrag eintrag) {
		eintraege.remove(eintrag);
	}

	/**
	 * @return eine Kopie der Zeile mit Kopien ihrer Einträge
	 */
	public ZeilenDefinition duplizieren() {
		final ZeilenDefinition kopie = new ZeilenDefinition(name);
		for (final ZeilenEintrag eintrag : eintraege) {
			// New entries point to the copy as their row; the SystemObject itself is shared.
			kopie.addEintrag(new ZeilenEintrag(kopie, eintrag.getSystemObjekt()));
		}
		return kopie;
	}
}
