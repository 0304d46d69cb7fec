/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.verwaltung.protokoll;

/** A protocol of type LOGGING. */
public class LogProtokoll extends Protokoll {
	public LogProtokoll() {
		super(ProtokollTyp.LOGGING);
	}
}
