package de.aldenor.buv.plugin.dafluss.modell;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/**
 * Eintrag einer Spalte: Attributgruppe, Aspekt und die Zeit in Sekunden, nach der ein ausbleibender Datensatz
 * auffällt.
 */
public class SpaltenDefinitionsEintrag {

	private final SpaltenDefinition spalte;

	private AttributeGroup atg;

	private Aspect aspekt;

	/**
	 * 0 until set; atg and aspekt stay null until set, and the wizard page does not count an entry
	 * without an aspect as complete.
	 */
	private long timeOutInSekunden;

	/**
	 * @param spalte
	 *            die Spalte, zu der der Eintrag gehört
	 */
	public SpaltenDefinitionsEintrag(final SpaltenDefinition spalte) {
		// The owning column is fixed for the life of the entry; putting it into another column
		// means building a new entry, as dupliziere does.
		this.spalte = spalte;
	}

	public SpaltenDefinition getSpalte() {
		return spalte;
	}

	public AttributeGroup getAtg() {
		return atg;
	}

	public void setAtg(final AttributeGroup atg) {
		this.atg = atg;
	}

	public Aspect getAspekt() {
		return aspekt;
	}

	public void setAspekt(final Aspect aspekt) {
		this.aspekt = aspekt;
	}

	public long getTimeOutInSekunden() {
		return timeOutInSekunden;
	}

	public void setTimeOutInSekunden(final long timeOutInSekunden) {
		this.timeOutInSekunden = timeOutInSekunden;
	}
}
