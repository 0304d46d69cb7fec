/*
 * Fixed columns of the managed-messages view, each with a title and a width in pixels. The label
 * provider picks a cell's text by switching on these constants, and its default case returns an
 * empty string, so a constant added without a matching case shows empty cells.
 */
package de.aldenor.buv.plugin.bmvew.views;

/**
 * Die Spalten der Sicht der verwalteten Meldungen.
 */
public enum MeldungSpalte implements IAnzeigeSpalte {

	SPALTE_Meldung("Meldung", 300),

	SPALTE_Status("Status", 100),

	SPALTE_Zeit("Zeit", 160),

	SPALTE_Dringlichkeit("Dringlichkeit", 80),

	SPALTE_Wiedervorlage("Wiedervorlage", 160),

	SPALTE_Ergaenzungstext("Ergänzungstext", 200),

	SPALTE_Urlasserbenutzer("Benutzer", 100),

	SPALTE_Urlasserursache("Ursache", 150),

	SPALTE_Urlasserveranlasser("Veranlasser", 100);

	private final String titel;

	private final int breite;

	MeldungSpalte(final String titel, final int breite) {
		this.titel = titel;
		this.breite = breite;
	}

	public String getTitel() {
		return titel;
	}

	public int getBreite() {
		return breite;
	}
}
