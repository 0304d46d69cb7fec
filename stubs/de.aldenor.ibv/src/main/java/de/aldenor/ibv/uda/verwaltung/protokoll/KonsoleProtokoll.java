/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.verwaltung.protokoll;

/** A protocol of type KONSOLE. */
public class KonsoleProtokoll extends Protokoll {
	public KonsoleProtokoll() {
		super(ProtokollTyp.KONSOLE);
	}
}
