package de.aldenor.buv.rw.basislib.kalender;

/**
 * Feinste Einheit, bis zu der ein {@link ZeitDauerWaehler} eine Dauer anbietet.
 */
public enum ZeitDauerGranularitaet {
	/**
	 * Declared from coarsest to finest; reordering changes ordinal() and compareTo.
	 */
	jahr, monat, tag, stunde, minute, sekunde
}
