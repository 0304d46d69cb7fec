package de.aldenor.buv.rw.basislib.tabellen;

/**
 * Der Titel einer Spalte und die Richtung, in der nach ihr sortiert wird.
 */
public class SpaltenElement {

	private final String bezeichnung;

	/**
	 * New columns sort ascending until setAufsteigend(false) is called.
	 */
	private boolean aufsteigend = true;

	public SpaltenElement(String p_bezeichnung) {
		bezeichnung = p_bezeichnung;
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	public boolean istAufsteigend() {
		return aufsteigend;
	}

	public void setAufsteigend(boolean p_aufsteigend) {
		aufsteigend = p_aufsteigend;
	}

	/**
	 * The title is the display text, so a null title gives null here.
	 */
	@Override
	public String toString() {
		return bezeichnung;
	}
}
