package de.aldenor.buv.plugin.sim;

import de.aldenor.dav.daf.main.config.SystemObject;

public class Simulation
implements Cloneable{

	public static enum SimulationsArt{
		Online,
		Offline
	}
	
	private SimulationssteuerungDaten _simulationssteuerungDaten=null;
	
	private String _pid=null;
	private String _name=null;
	private String _variante=null;
	
	private SimulationsArt _gewaehlteSimulationsArt=null;
	private SystemObject _simulationsStrecke=null;
		
	private long _simulationsende=0;
	private long _simulationsstart=0;
	
	
	public Simulation(String name){
		_name=name;
		// The control data is built with a reference back to this simulation, so every instance
		// has its own from construction on.
		_simulationssteuerungDaten=new SimulationssteuerungDaten(this);
	}
	
	/**
	 * @return the _simulationssteuerungDaten
	 */
	public SimulationssteuerungDaten getSimulationssteuerungDaten() {
		return _simulationssteuerungDaten;
	}
	
	/**
	 * @return the _pid
	 */
	public String getPid() {
		return _pid;
	}
	/**
	 * @param pid the _pid to set
	 */
	public void setPid(String pid) {
		this._pid = pid;
	}
	/**
	 * @return the _name
	 */
	public String getName() {
		return _name;
	}
	/**
	 * @param name the _name to set
	 */
	public void setName(String name) {
		this._name = name;
	}
	/**
	 * @return the _gewaehlteSimulationsArt
	 */
	public SimulationsArt getGewaehlteSimulationsArt() {
		return _gewaehlteSimulationsArt;
	}
	/**
	 * @param simulationsArt the _gewaehlteSimulationsArt to set
	 */
	public void setGewaehlteSimulationsArt(SimulationsArt simulationsArt) {
		this._gewaehlteSimulationsArt = simulationsArt;
	}
	/**
	 * @return the _simulationsStrecke
	 */
	public SystemObject getSimulationsStrecke() {
		return _simulationsStrecke;
	}
	/**
	 * @param simulationsStrecke the _simulationsStrecke to set
	 */
	public void setSimulationsStrecke(SystemObject simulationsStrecke) {
		this._simulationsStrecke = simulationsStrecke;
	}
	/**
	 * @return the _simulationsende
	 */
	public long getSimulationsende() {
		// Online simulations, and those whose Simulationsart is not chosen yet, report -1 instead
		// of the stored end time.
		if(SimulationsArt.Offline.equals(_gewaehlteSimulationsArt)){
			return _simulationsende;
		}
		return -1;
	}
	/**
	 * @param simulationsende the _simulationsende to set
	 */
	public void setSimulationsende(long simulationsende) {
		// The value is silently dropped unless Offline is already chosen, so set the
		// Simulationsart first.
		if(SimulationsArt.Offline.equals(_gewaehlteSimulationsArt)){
			this._simulationsende = simulationsende;
		}
	}
	/**
	 * @return the _simulationsstart
	 */
	public long getSimulationsstart() {
		// Like the end time, this gives -1 for Online and without a chosen Simulationsart, even
		// though the setter stores the start in any mode.
		if(SimulationsArt.Offline.equals(_gewaehlteSimulationsArt)){
			return _simulationsstart;
		}
		return -1;
	}
	/**
	 * @param simulationsstart the _simulationsstart to set
	 */
	public void setSimulationsstart(long simulationsstart) {
		this._simulationsstart = simulationsstart;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Simulation clone() {
		// The copy gets new control data of its own. The name is prefixed, so "A" becomes "Kopie
		// von A".
		Simulation simulationDatensatz=new Simulation("Kopie von "+this.getName());
		simulationDatensatz.setPid(this.getPid());
		// This must come before the times are copied, because setSimulationsende ignores values
		// unless the copy is already Offline.
		simulationDatensatz.setGewaehlteSimulationsArt(this.getGewaehlteSimulationsArt());
		simulationDatensatz.setSimulationsStrecke(this.getSimulationsStrecke());
		simulationDatensatz.setVariante(this.getVariante());
		// Online copies and copies without a Simulationsart keep start and
		// end at 0.
		if(SimulationsArt.Offline.equals(this.getGewaehlteSimulationsArt())){
			simulationDatensatz.setSimulationsstart(this.getSimulationsstart());
			simulationDatensatz.setSimulationsende(this.getSimulationsende());
		}
		return simulationDatensatz;
	}

	/**
	 * @return the _variante
	 */
	public String getVariante() {
		return _variante;
	}
	/**
	 * @param variante the _variante to set
	 */
	public void setVariante(String variante) {
		this._variante = variante;
	}
	
	
}
