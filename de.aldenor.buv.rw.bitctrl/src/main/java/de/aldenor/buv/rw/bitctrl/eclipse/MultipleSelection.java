package de.aldenor.buv.rw.bitctrl.eclipse;

/**
 * Ob eine Auswahl ein oder mehrere Elemente zulässt.
 */
public enum MultipleSelection {
	/** genau ein Element */
	Single,
	/** beliebig viele Elemente */
	Multi;
}
