/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.verwaltung.protokoll;

import java.util.List;

/** Where a script run's protocol goes. */
public enum ProtokollTyp {
	DATEI, KONSOLE, DAV, LOGGING;

	public static List<ProtokollTyp> getElemente() {
		return List.of(values());
	}
}
