package de.aldenor.buv.rw.basislib.seiteneinstellungen.druck.vorschau;

import de.aldenor.buv.rw.basislib.printing.RwPrintable;

/**
 * Ein Editor oder eine Sicht mit Druckvorschau: liefert wie jedes {@link RwPrintable} Druckauftrag und Titel.
 */
public interface IDruckvorschau extends RwPrintable {
}
