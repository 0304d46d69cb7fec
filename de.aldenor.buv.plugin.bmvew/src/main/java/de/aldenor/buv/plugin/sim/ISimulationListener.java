package de.aldenor.buv.plugin.sim;

/**
 * Zuhörer für Änderungen der Simulationen.
 */
public interface ISimulationListener {

	/**
	 * Wird aufgerufen, wenn sich Simulationen oder ihre Zustände geändert haben.
	 * 
	 * @param e Ereignis mit allen bekannten Simulationen
	 */
	void simulationEingang(SimulationEreignis e);
}
