package de.aldenor.sba.plugin.benutzerverwaltung.structures;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.DynamicObject;

/**
 * Holds one user object plus values cached from its parameter data. Ordering is by user name only,
 * while equality is object identity, so two capsules with equal names compare as 0 but are still
 * distinct in lists.
 */
public class BenutzerKapsel implements Comparable<BenutzerKapsel>{
	
	/** Das dynamischeObjekt zu dem Benutzer */
	private DynamicObject _dynObj = null;
	
	/** Die PID der Berechtigungsklasse die dem Benutzer zugeordnet worden ist. 
	 *		Default: keine Berechtigungsklasse definiert => null */
	private String _pidBerechtigungsKlasse = null;
		
	/** Das Datum des Benutzerobjektes wo alles weitere (Ewigkeits-Parameter) Steht */
	private Data _dataBenutzerParameter = null;
	
	
	/**
	 * Konstruktor f¸r eine neue Benutzer Kapsel
	 * 
	 * @param dynObj Das Dynamische Objekt
	 */
	public BenutzerKapsel(DynamicObject dynObj){
		_dynObj = dynObj;
	}
	

	/**
	 * Gibt den Benutzernamen zurÌck
	 * 
	 * @return Der Benutzername
	 */
	public String getName(){
		return _dynObj.getName();
	}
	

	/**
	 * Gibt die PID des Benutzerobjektes zur¸ck
	 * 
	 * @return Die PID des Objektes
	 */
	public String getPid(){
		return _dynObj.getPid();
	}
	
	

	/**
	 * Gibt das dynamische Objekt zur¸ck
	 * 
	 * @return Das dynamische Objekt
	 */
	public DynamicObject getDynamicObject(){
		return _dynObj;
	}
	

	/**
	 * Gibt die PID der Berechtigungsklasse die diesem Benutzer zugeordnet ist zur¸ck.
	 * 
	 * @return Die PID der Berechtigungsklasse
	 */
	public String getPidBerechtigungsKlasse(){
		// Stays null until parameter data for this user has arrived or been set; callers must
		// accept null as "no class assigned".
		return _pidBerechtigungsKlasse;
	}
	

	/**
	 * Setzt die PID der Berechtigungsklasse.
	 * 
	 * @param pidBerechtigungsKlasse Die PID der zu diesem Benutzer zugeordneten Berechtigungsklasse
	 */
	protected void setPidBerechtigungsKlasse(String pidBerechtigungsKlasse){
		_pidBerechtigungsKlasse = pidBerechtigungsKlasse;
	}
	
	/**
	 * Speichert das Datum mit den Benutzer Parametern in der Bentuzerkapsel zwischen, damit
	 * diese nicht immer neu gelesen werden m¸ssen.
	 * 
	 * @param data Das Datum mit den Benutzer Paramtern
	 */
	protected void setData(Data data){
		_dataBenutzerParameter = data;
	}

	
	/**
	 * Gibt das Datum der weiteren Benutzer Parameter zur¸ck
	 * 
	 * @return Das Datum der weiteren Benutzer Parameter
	 */
	protected Data getData(){
		// Null until parameter data was received; callers then build fresh data instead of copying
		// this one.
		return _dataBenutzerParameter;
	}


	/*
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(T)
	 */
	public int compareTo(BenutzerKapsel o) {
		// Throws if this capsule was built without an object or the other capsule is null;
		// toString guards the first case, this method does not.
		return _dynObj.getName().compareTo(o.getName());
	}
	


	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		String re = "";
		// The constructor accepts null, so the name lookup is guarded here.
		if(_dynObj != null){
			re = _dynObj.getName();
		}else{
			re = "Kein dynamisches Objekt hinterlegt.";
		}
		
		return re;
	}

}
