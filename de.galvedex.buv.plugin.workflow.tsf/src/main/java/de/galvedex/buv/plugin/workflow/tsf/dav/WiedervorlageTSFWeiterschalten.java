/*
 * Schedules a one-shot reminder for an M_TSFWeiterSchalten: the constructor starts a named Timer
 * that, after the configured delay, takes the current workflow for the same SystemObject from the
 * DaVKomTSFWeiterSchalten model and opens a dialog unless one is already open. While pending the
 * instance is listed in RegistryWiedervorlagen; firing, or the early trigger, cancels the timer
 * and removes the entry.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.PreferenceInit;
import de.galvedex.buv.plugin.workflow.tsf.dlg.IWiedervorlage;
import de.galvedex.buv.plugin.workflow.tsf.dlg.RegistryWiedervorlagen;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Wiedervorlage fuer Weiterschalten
 */
public class WiedervorlageTSFWeiterschalten implements IWiedervorlage {
	/** Timer fuer die Wiedervorlage */
	private Timer _timer;
	
	/** Startzeitpunkt */
	private Long _startzeitpunkt;
	
	/** der Weiterschalten */
	private M_TSFWeiterSchalten				_tsfWeiterSchalten;
	
	
	
	/**
	 * Konstruktor
	 */
	public WiedervorlageTSFWeiterschalten(M_TSFWeiterSchalten tsfWeiterSchalten){
		_tsfWeiterSchalten = tsfWeiterSchalten;
		
		// Timer starten
		startTimer();
	}
	
	
	/**
	 * Liefert das Weiterschalten-Objekt dieser Wiedervorlage
	 */
	public M_TSFWeiterSchalten getWeiterSchalten(){
		return _tsfWeiterSchalten;
	}

	
	/**
	 * Startet den Timer
	 */
	private void startTimer(){
		// Without a SystemObject no timer is created, the start time stays null and the instance
		// is never registered.
		if((getWeiterSchalten()!=null) && (getWeiterSchalten().getSo()!=null)){
			TimerTask task = new TimerTask() {
			    public void run() {
			    	aktionWiedervorlegen();
			    }
			};
			_timer = new Timer("Timer Wiedervorlage " + getWeiterSchalten().getSo().getPid());
			// The preference is in seconds, for example 30 gives 30000 ms; the 1000L keeps the
			// product a long.
			long delay =  PreferenceInit.getDelayWiedervorlageWfWeiterschalten() * 1000L;
			// timer starten
			_startzeitpunkt = new Long(System.currentTimeMillis());
			_timer.schedule(task, delay);
			
			RegistryWiedervorlagen.getInstance().addWiedervorlage(this);
		}		
	}
		
	
	/**
	 * Führt eine Wiedervorlage aus
	 */
	private void aktionWiedervorlegen(){
		// timer loeschen
		if(_timer!=null){
			// Clearing _timer first makes vorzeitigeWiedervorlage a no-op from here on.
			_timer.cancel();
			_timer = null;
		}
		
		if((getWeiterSchalten()!=null) && (getWeiterSchalten().getSo()!=null)){
			GUIModelTSFWeiterSchalten model = DaVKomTSFWeiterSchalten.getInstance().getModel();
			// The workflow is looked up fresh in the model instead of using the stored object; if
			// the model has none for this SystemObject, no dialog is shown.
			M_TSFWeiterSchalten workflow = model.getWorkflow(getWeiterSchalten().getSo());
			if(workflow!=null){
				GUIManager_TSFWeiterschalten guiTSFWeiterschaltenManager = DaVKomTSFWeiterSchalten.getInstance().getGuiTSFWeiterschaltenManager();
				if(!guiTSFWeiterschaltenManager.containsDialogForObject(_tsfWeiterSchalten.getSo())){
					guiTSFWeiterschaltenManager.genFillDlg(workflow);
				}
			}
		}
		
		
		
		// registry bereinigen
		dispose();
	}
	

	/** 
	 * Entfernt diese Wiedervorlage aus der Registry
	 */
	public void dispose() {
		// registry bereinigen
		RegistryWiedervorlagen.getInstance().removeWiedervorlage(this);		
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getBeschreibung() {
		String re = null;
		M_TSFWeiterSchalten tsfWeiterSchalten = getWeiterSchalten();
		
		// null pruefungen
		if(tsfWeiterSchalten != null) {
			SystemObject so = tsfWeiterSchalten.getSo();
			
			if(so != null) {
				re = "Wiedervorlage Weiterschalten Abschnitt " + so.getNameOrPidOrId();
				E_TSFBefehl prg = tsfWeiterSchalten.getProgramm();
				
				if(prg != null) {
					// Schnellsperrung switches the text to the Ende-Zustand wording.
					if(prg.equals(E_TSFBefehl.Schnellsperrung)) {
						re = "Wiedervorlage Ende-Zustand Abschnitt " + so.getNameOrPidOrId();
					}
				}
			}
		}
		
		if(re == null) {
			re = "";
		}
		
		return re;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getId() {
		String re = null;
		M_TSFWeiterSchalten tsfWeiterSchalten = getWeiterSchalten();
		
		// null pruefungen
		if(tsfWeiterSchalten != null) {
			SystemObject so = tsfWeiterSchalten.getSo();
			
			if(so != null) {
				// The id uses getPidOrNameOrId while the description uses getNameOrPidOrId;
				// without a SystemObject an empty string is returned.
				re = "Weiterschalten " + so.getPidOrNameOrId();
				E_TSFBefehl prg = tsfWeiterSchalten.getProgramm();
				
				if(prg != null) {
					if(prg.equals(E_TSFBefehl.Schnellsperrung)) {
						re = "Ende-Zustand " + so.getPidOrNameOrId();
					}
				}
			}
		}
		
		if(re == null) {
			re = "";
		}
		
		return re;
	}


	/** 
	 * {@inheritDoc}
	 */
	@Override
	public long getTimeout() {
		// Returned in seconds, unlike the millisecond delay given to the timer.
		long re = PreferenceInit.getDelayWiedervorlageWfWeiterschalten();
		return re;
	}

	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void vorzeitigeWiedervorlage() {
		// Acts only while the timer is still pending.
		if(_timer!=null){
			aktionWiedervorlegen();
		}
	}


	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Long getStartZeitpunkt() {
		return _startzeitpunkt;
	}

}
