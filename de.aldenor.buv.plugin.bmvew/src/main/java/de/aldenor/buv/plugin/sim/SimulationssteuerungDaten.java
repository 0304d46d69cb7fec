package de.aldenor.buv.plugin.sim;

/**
 * Steuerungsdaten einer Simulation: ihr aktueller Zustand.
 */
public class SimulationssteuerungDaten {

	/**
	 * Zustände einer Simulation.
	 */
	public static enum SimulationsZustand {
		/**
		 * The constant names mix upper and lower case; vonText compares ignoring case, so "start"
		 * from a record maps to Start.
		 */
		neu, Vorstart, Start, Pause, Stop, gelöscht;

		/**
		 * Bestimmt den Zustand zum Text eines Datensatzes (Groß-/Kleinschreibung egal).
		 * 
		 * @param text Text des Zustands
		 * @return der Zustand oder <code>null</code>
		 */
		public static SimulationsZustand vonText(final String text) {
			for (SimulationsZustand zustand : values()) {
				if (zustand.name().equalsIgnoreCase(text)) {
					return zustand;
				}
			}
			return null;
		}
	}

	/** Die Simulation, zu der die Daten gehören. */
	private final Simulation _simulation;

	/** Der aktuelle Zustand. */
	private SimulationsZustand _aktuellerZustand = SimulationsZustand.neu;

	/**
	 * Konstruktor.
	 * 
	 * @param simulation die Simulation
	 */
	public SimulationssteuerungDaten(final Simulation simulation) {
		_simulation = simulation;
	}

	public Simulation getSimulation() {
		return _simulation;
	}

	public SimulationsZustand getAktuellerZustand() {
		return _aktuellerZustand;
	}

	/**
	 * Accepts null, for example when passed an unknown result from vonText.
	 */
	public void setAktuellerZustand(final SimulationsZustand zustand) {
		_aktuellerZustand = zustand;
	}
}
