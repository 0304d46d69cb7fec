/*
 * Event carrying its source and a list of simulations; the list reference is stored as given and
 * handed to listeners through getSimulationen.
 */
package de.aldenor.buv.plugin.sim;

import java.util.EventObject;
import java.util.List;

public class SimulationEreignis extends EventObject{
	
    List<Simulation> _simulationen = null;
    
	/**
	 * Für die Serialisierung (Interface Serializable)
	 */
	private static final long serialVersionUID = -5649815794991773344L;

	public SimulationEreignis(Object source, List<Simulation> simulationen) {
		super(source);
		_simulationen = simulationen;
	}
	
	public List<Simulation> getSimulationen(){
		return _simulationen;
	}

}
