/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.verwaltung.protokoll;

/** A protocol of type DATEI. */
public class DateiProtokoll extends Protokoll {
	public DateiProtokoll() {
		super(ProtokollTyp.DATEI);
	}
}
