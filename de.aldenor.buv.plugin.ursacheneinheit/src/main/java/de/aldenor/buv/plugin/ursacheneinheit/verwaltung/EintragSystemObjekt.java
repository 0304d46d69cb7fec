package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Klasse zur Repräsentation eines Eintrags
 * aus dem Datenverteiler mit Name, Beschreibung
 * und eigentlichem Objekt
 * 
 * 
 */
public class EintragSystemObjekt 
	implements Cloneable{
	
	private String _name = null;
	
	private String _info = null;
	
	private SystemObject _systemObjekt = null;
	
	/**
	 * Konstruktor
	 * 
	 * @param name Name des ursachenEinheitsobjekts
	 * @param info Information
	 * @param systemObjekt SystemObjekt
	 */
	public EintragSystemObjekt(String name, String info, SystemObject systemObjekt){
		this._name = name;
		this._info = info;
		this._systemObjekt = systemObjekt;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		this._name = name;
	}

	public String getInfo() {
		return _info;
	}

	public void setInfo(String info) {
		this._info = info;
	}

	public SystemObject getSystemObjekt() {
		return _systemObjekt;
	}

	public void setSystemObjekt(SystemObject systemObjekt) {
		this._systemObjekt = systemObjekt;
	}
	
	/**
     * allows cloning this EintragSystemObjekt instance
     */
	@Override
	public EintragSystemObjekt clone() {
        // The new entry shares the same SystemObject reference; only the entry wrapper is new.
        EintragSystemObjekt eintrag = new EintragSystemObjekt(_name, _info, _systemObjekt);
        return eintrag;
    }
	
	/* Hashwert über das SystemObjekt, passend zu equals */
	@Override
    public int hashCode() {
    	return _systemObjekt == null ? 0 : _systemObjekt.hashCode();
    }
	
	/* Gleichheit über das SystemObjekt */
	@Override
    public boolean equals(Object obj) {
    	boolean flagge = false;
    	
    	if(!(obj instanceof EintragSystemObjekt)){
    		return false;
    	}
    	EintragSystemObjekt eintrag = (EintragSystemObjekt) obj;
    	
    	if(_systemObjekt.equals(eintrag.getSystemObjekt())){
    		flagge = true;
    	}
    	
    	return flagge;
        
    }
}
