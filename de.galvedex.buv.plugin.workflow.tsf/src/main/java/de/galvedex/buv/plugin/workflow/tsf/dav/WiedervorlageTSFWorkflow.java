package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.galvedex.buv.plugin.workflow.tsf.PreferenceInit;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Wiedervorlage fuer Workflows
 */
public class WiedervorlageTSFWorkflow {
	/** Workflow */
	private M_TSFWorkflow _tsfWorkflow = null;

	
	/**
	 * Konstruktor
	 */
	public WiedervorlageTSFWorkflow(M_TSFWorkflow tsfWorkflow){
		super();
		_tsfWorkflow = tsfWorkflow;
		
		// Timer starten
		startTimer();
	}
	
	
	/**
	 * Liefert den Workflow
	 */
	public M_TSFWorkflow getTsfWorkflow(){
		return _tsfWorkflow;
	}

	
	
	/**
	 * Startet den Timer
	 */
	private void startTimer(){
		if((getTsfWorkflow()!=null) && (getTsfWorkflow().getSo()!=null)){
			TimerTask task = new TimerTask() {
			    public void run() {
			    	aktionWiedervorlegen();
			    }
			}; 
			
			// The Timer is kept only locally and cannot be cancelled, and this class does not
			// register itself in a registry.
			Timer timer = new Timer("Timer Wiedervorlage Workflow " + getTsfWorkflow().getSo().getPidOrNameOrId());
			// The preference is given in seconds; for example 60 gives 60000 ms.
			long delay =  PreferenceInit.getDelayWiedervorlageSchaltempfehlung() * 1000L;
			timer.schedule(task, delay);
		}		
	}
		
	
	/**
	 * Führt eine Wiedervorlage aus
	 */
	private void aktionWiedervorlegen() {
		if((getTsfWorkflow()!=null) && (getTsfWorkflow().getSo()!=null)){
			M_TSFWorkflow wfVorhanden = DaVKomTSFWorkflow.getInstance().getModel().getWorkflow(getTsfWorkflow().getSo());

			// nur die wiedervorlegen, die noch vorhanden sind
			if(wfVorhanden!=null){
				// A copy of the workflow currently present in the model is put back into the model.
				DaVKomTSFWorkflow.getInstance().getModel().putWorkflow(wfVorhanden.duplicate());
			}
		}
	}



}
