package de.aldenor.buv.rw.basislib.tabellen;

/**
 * Eine Stufe der Sortierfolge einer Tabelle: die Spalte und die Richtung.
 */
public class Sortierung {

	private final int spalte;

	/**
	 * A new level sorts ascending until setAufsteigend(false) is called.
	 */
	private boolean aufsteigend = true;

	public Sortierung(int p_spalte) {
		spalte = p_spalte;
	}

	public int getSpalte() {
		return spalte;
	}

	public boolean istAufsteigend() {
		return aufsteigend;
	}

	public void setAufsteigend(boolean p_aufsteigend) {
		aufsteigend = p_aufsteigend;
	}
}
