package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Date;

/**
 * Diese Klasse referenziert einen Abschnitt, den dazu anzusteuernden Befehl,
 * sowie die Ursache des Workflows
 */
public class M_TSFWorkflowAbschnitt{
	private SystemObject 		_abschnitt 			= null;
	private E_TSFBefehl 		_aktion 			= null;
	private E_TSFUrsache 		_ursache 			= null;
	
	/** gehört zu diesem WorkFlow */
	private M_TSFWorkflow       _tsfWorkflow        = null;
    
	/** Der Zeitstempel des Datensatzobjekts */
    private Long          		_timeStamp          = null;
	

	
	/**
	 * Konstruktor 
	 */
	public M_TSFWorkflowAbschnitt() {
		super();
	}

	/**
	 * Konstruktor
	 * 
	 */
	public M_TSFWorkflowAbschnitt(SystemObject abschnitt, 
		   E_TSFBefehl aktion,
		   E_TSFUrsache ursache,
		   long timeStamp) {
		
			super();
			setAbschnitt(abschnitt);
			setAktion(aktion);
			setUrsache(ursache);
			_timeStamp = timeStamp;
	}

	/**
	 * Liefert den Wert der Datenfelds 'Abschnitt'
	 */
	public SystemObject getAbschnitt() {
		return _abschnitt;
	}
	
	
	/**
	 * Setzt den Wert des Datenfelds 'Abschnitt' auf den uebergebenen Wert.
	 * 
	 * @param abschnitt
	 *            Der Wert,auf den das Datenfeld gesetzt werden soll.
	 */	
	public void setAbschnitt(SystemObject abschnitt) {	
		_abschnitt = abschnitt;
	}
	
	
	/**
	 * Liefert den Wert der Datenfelds 'Aktion'
	 */
	public E_TSFBefehl getAktion() {
		return _aktion;
	}
		
	
	/**
	 * Setzt den Wert des Datenfelds 'Aktion' auf den uebergebenen Wert.
	 * 
	 * @param aktion
	 *            Der Wert,auf den das Datenfeld gesetzt werden soll.
	 */	
	public void setAktion(E_TSFBefehl aktion) {	
		_aktion = aktion;
	}
	
	
	/**
	 * Liefert den Wert der Datenfelds 'Ursache'
	 */
	public E_TSFUrsache getUrsache() {
		return _ursache;
	}
	
	
	/**
	 * Setzt den Wert des Datenfelds 'Ursache' auf den uebergebenen Wert.
	 * 
	 * @param ursache
	 *            Der Wert,auf den das Datenfeld gesetzt werden soll.
	 */	
	public void setUrsache(E_TSFUrsache ursache) {	
		_ursache = ursache;
	}
	
	
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Abschnitt: ");
		if(getAbschnitt()!=null)
			sb.append(getAbschnitt());
		else
			sb.append("-");
		
		sb.append(", ");
		
		
		sb.append("Aktion: ");
		if(getAktion()!=null)
			sb.append(getAktion());
		else
			sb.append("-");
		
		sb.append(", ");
		
		
		sb.append("Ursache: ");
		if(getUrsache()!=null)
			sb.append(getUrsache());
		else
			sb.append("-");
		
		
		return sb.toString();
	}

	
	/** 
	 * Erzeugt eine Kopie dieses Objekts
	 */
	public M_TSFWorkflowAbschnitt duplicate(){
		M_TSFWorkflowAbschnitt neu = new M_TSFWorkflowAbschnitt();
	    // The default constructor leaves _timeStamp null; a copy of an object built that way
	    // keeps a null timestamp.
	    neu._timeStamp            = (_timeStamp == null) ? null : new Long(_timeStamp.longValue());
	    // Abschnitt, Aktion and Ursache are shared by reference with the copy, not cloned; only
	    // the timestamp gets a new Long.
	    neu.setAbschnitt(getAbschnitt());
	    neu.setAktion(getAktion());
	    neu.setUrsache(getUrsache());
	    return neu;
	}
	
	
	
	/**
	 * Liefert true wenn der Zustand erreicht ist
	 */
	public boolean isZustandErreicht(){
		boolean re = false;
		
		if(getAktion()!=null){
			GUIModelTSFSteuerung model = DaVKomTSFSteuerung.getInstance().getModelZustand();
			// The lookup is keyed by the Abschnitt; with a null Abschnitt the result depends on
			// the model, and a null collection is only logged.
			GUIModelTSFSteuerung.ZustandSammlung zustandSteuerungSammlung = model.getZustandSteuerungSammlung(getAbschnitt());
			
			if(zustandSteuerungSammlung!=null){
				if(zustandSteuerungSammlung.getZielProgramm()!=null){
					// Aktion and the Zielprogramm are compared by identity, so the state counts
					// only when the controller targets exactly this Aktion.
					if((getAktion()!=null) && (zustandSteuerungSammlung.getZielProgramm()==getAktion())){
						E_TSFProgrammZustand programmZustand = zustandSteuerungSammlung.getProgrammZustand();
						// True only once the target program reports Geschaltet; In_Bearbeitung and
						// every other state yield false.
						if((programmZustand!=null) && (programmZustand== E_TSFProgrammZustand.Geschaltet))
							re = true;
					}	
				}
			}else{
				System.err.println("Zustand Steuerung Sammlung = null!!!!");
			}
			
		}
		return re;
	}
	
	
	
	/**
	 * Liefert true wenn der Zustand in Bearbeitung ist
	 */
	public boolean isZustandInBearbeitung(){
		boolean re = false;
		
		if(getAktion()!=null){
			GUIModelTSFSteuerung model = DaVKomTSFSteuerung.getInstance().getModelZustand();
			GUIModelTSFSteuerung.ZustandSammlung zustandSteuerungSammlung = model.getZustandSteuerungSammlung(getAbschnitt());
			
			if(zustandSteuerungSammlung!=null){
				if(zustandSteuerungSammlung.getZielProgramm()!=null){
					if((getAktion()!=null) && (zustandSteuerungSammlung.getZielProgramm()==getAktion())){
						E_TSFProgrammZustand programmZustand = zustandSteuerungSammlung.getProgrammZustand();
						// Same checks as isZustandErreicht, but true only for In_Bearbeitung, so
						// at most one of the two methods is true for a given state.
						if((programmZustand!=null) && (programmZustand== E_TSFProgrammZustand.In_Bearbeitung))
							re = true;
					}	
				}
			}else{
				System.err.println("Zustand Steuerung Sammlung = null!!!!");
			}
			
		}
		return re;
	}
	
	

	/**
	 * Liefert den Wert der Datenfelds 'TsfWorkflow'
	 */
	public M_TSFWorkflow getTsfWorkflow() {
		return _tsfWorkflow;
	}
	
	
	/**
	 * Setzt den Wert des Datenfelds 'TSFWorkflow' auf den uebergebenen Wert.
	 * 
	 * @param tsfWorkflow
	 *            Der Wert,auf den das Datenfeld gesetzt werden soll.
	 */	
	public void setTsfWorkflow(M_TSFWorkflow tsfWorkflow) {	
		_tsfWorkflow = tsfWorkflow;
	}
	
	
	/**
	 * Liefert den Zeitstempel des Objekt
	 * 
	 * @return der Zeitstempel des Objekt
	 */
	public Date getTimeStamp() {
	    Date timeStamp = null;
	    if (_timeStamp != null)
	        timeStamp = new Date(_timeStamp.longValue());
	    return timeStamp;
	}

	
	/**
	 * Prueft auf gleichheit der Attribute dieser Klasse,
	 * einschliesslich des Zeitstempels.
	 * 
	 * @param o
	 * @return true, wenn die Objecte gleich sind
	 */
	protected boolean isGleich(M_TSFWorkflowAbschnitt o){

		boolean gleich = false;

		if ( o != null) {
			// Abschnitt, Aktion and Ursache are compared by reference, not with equals.
			if (o._abschnitt == getAbschnitt()){
				if(o.getAktion() == getAktion()){
					if(o.getUrsache() == getUrsache()){
						// getTimeStamp() returns null if the timestamp was never set; two null
						// timestamps count as equal. The timestamp is part of equality, so two
						// otherwise equal entries with different times are not equal.
						if((o.getTimeStamp() == null) ? (getTimeStamp() == null) : o.getTimeStamp().equals(getTimeStamp())){
							gleich = true;
						}// gleicher Zeitstempel
					}// gleicher Grund
				}//gleiche aktion
			}//gleicher abschnitt 
		}// nicht null
		return gleich;
	}

	
}
