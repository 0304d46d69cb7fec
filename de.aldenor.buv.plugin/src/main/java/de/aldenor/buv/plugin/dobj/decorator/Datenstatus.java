package de.aldenor.buv.plugin.dobj.decorator;

/**
 * Der Status der Daten, die ein Darstellungsobjekt anzeigt.
 */
public enum Datenstatus {
	/** Fuer die Daten gibt es keine Quelle. */
	KeineQuelle,

	/** Die Quelle liefert keine Daten. */
	KeineDaten,

	/** Es liegen Nutzdaten vor. */
	Nutzdaten;
}
