package de.aldenor.buv.plugin.anlagendarstellung.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Zulässige Typen des AnschlussStellenElementModelElements
 * 
 *
 */
public class AnschlussStelleTyp {
	
	/** Die vorhandenen Elementtypen in einer Liste */
	private static List typen = new ArrayList();
	static {
		/** Elementtypen */
		ZUFAHRT_LINKS = new AnschlussStelleTyp("zufahrt.links");
		ZUFAHRT_RECHTS = new AnschlussStelleTyp("zufahrt.rechts");
		ABFAHRT_LINKS = new AnschlussStelleTyp("abfahrt.links");
		ABFAHRT_RECHTS = new AnschlussStelleTyp("abfahrt.rechts");		
		UNDEFINIERT = new AnschlussStelleTyp("undefiniert");
	}
	
	/**
	 * These fields are assigned in the static block above. Static initializers run in textual
	 * order, so giving a field an initializer here would overwrite the instance created there.
	 */
	public static AnschlussStelleTyp ZUFAHRT_LINKS;
	public static AnschlussStelleTyp ZUFAHRT_RECHTS;
	public static AnschlussStelleTyp ABFAHRT_LINKS;
	public static AnschlussStelleTyp ABFAHRT_RECHTS;

	public static AnschlussStelleTyp UNDEFINIERT;
	
	private String type;
	
	/**
	 * Hidden Construtor. AnschlussStelleTypen können nur innerhalb 
	 * dieser Klass erzeugt werden.
	 * 
	 * @param type     der String zur Beschreibung des Typs	
	 */
	private AnschlussStelleTyp(String type){
		this.type = type;
		// Every instance is added in creation order, UNDEFINIERT included. getTypes lists them in
		// that order.
		typen.add(this);
	}

	/**
	 * Gibt den String zur Beschreibung des Typs zurück
	 * 
	 * @return   der String zur Beschreibung des Typs	
	 */
	public String getType() {
		return type;
	}	
	
	/**
	 * Gibt den Typ zurück
	 * 
	 * @param  kontext  entspricht einen Wert in ApplicationData
	 * 
	 * @return   der zum Kontext passende Typ oder null
	 */
	public static AnschlussStelleTyp getTypeType(int kontext) {
		// Only 0 to 3 map to a type. Any other value returns null, never UNDEFINIERT.
		AnschlussStelleTyp typ = null;
		switch (kontext) {
		case 0:
			typ = AnschlussStelleTyp.ZUFAHRT_LINKS;
			break;
		case 1:
			typ = AnschlussStelleTyp.ZUFAHRT_RECHTS;
			break;
		case 2:
			typ = AnschlussStelleTyp.ABFAHRT_LINKS;
			break;
		case 3:
			typ = AnschlussStelleTyp.ABFAHRT_RECHTS;
			break;
		default:
			break;
		}
		
		return typ;
	}
	
	
	/**
	 * Stellt fest, ob ein bestimmter Elementtyp hier vorhanden ist und 
	 * in der Liste Typen steht.
	 * 
	 * @param type    der zu prüfende Typ
	 * 
	 * @return
	 *     true   wenn der Typ hier vorhanden ist.
	 *     false  wenn der Typ hier nicht vorhanden ist.
	 */
	public static boolean hasType(String type){
		// A null argument throws a NullPointerException.
		for(Iterator iter = typen.iterator(); iter.hasNext(); ){
			if(type.equalsIgnoreCase(((AnschlussStelleTyp)iter.next()).getType())){
				return true;
			}
		}
		return false;
	}
	
	
	
	/**
	 * Liefert alle definierten Elementtyptypen
	 * 
	 * @return
	 *     ein String mit allen erlaubten Elementtypen durch Komma getrennt
	 */
	public static String getTypes(){
		StringBuffer typeBuffer = new StringBuffer();
		
		for(Iterator iter = typen.iterator(); iter.hasNext(); ){		
			AnschlussStelleTyp typ = (AnschlussStelleTyp)iter.next();
			String element = typ.getType();
			typeBuffer.append(element).append(", ");
		}
		// Removes the trailing ", ". For example, "zufahrt.links, undefiniert, " becomes
		// "zufahrt.links, undefiniert". The guard stops a negative start index when the list is
		// empty.
		if(typen.size()>=1){
			typeBuffer.delete(typeBuffer.length()-2, typeBuffer.length());
		}
		
		return typeBuffer.toString();
	}	
	
	/**
	 * Liefert alle definierten Elementtyptypen
	 * 
	 * @return
	 *     die Liste aller definierten Elementtypen
	 */
	public static List getTypesAsList(){		
		// Returns the internal list itself, so changes made by a caller affect getTypes and every
		// later lookup.
		return typen;
	}
	
	
	/**
	 * Setzten den Anschlusstyp
	 * 
	 * @return
	 *     der passende Typ oder null, wenn
	 *     kein passender Typ existiert
	 */
	public static AnschlussStelleTyp setTyp(String s) {
		
		// Exact, case-sensitive match against the four direction types. "undefiniert" and unknown
		// strings give null, and a null string throws.
		AnschlussStelleTyp ait = null;

		if (s.equals(ZUFAHRT_LINKS.getType())) {
			ait = ZUFAHRT_LINKS;
		} else if (s.equals(ZUFAHRT_RECHTS.getType())) {
			ait = ZUFAHRT_RECHTS;
		} else if (s.equals(ABFAHRT_LINKS.getType())) {
			ait = ABFAHRT_LINKS;
		} else if (s.equals(ABFAHRT_RECHTS.getType())) {
			ait = ABFAHRT_RECHTS;			
		}
		
		return ait;
	}	
}
