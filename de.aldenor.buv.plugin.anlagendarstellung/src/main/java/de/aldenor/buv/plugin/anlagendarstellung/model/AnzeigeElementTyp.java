package de.aldenor.buv.plugin.anlagendarstellung.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Zulässige Typen des AnzeigeElements
 * 
 *
 */
public class AnzeigeElementTyp {

	/** Die vorhandenen Elementtypen in einer Liste */
	private static List typen = new ArrayList();
	static {
		/** Elementtypen */
		WZG_A = new AnzeigeElementTyp("WZG-A");
		WZG_A2 = new AnzeigeElementTyp("WZG-A2");
		WZG_A_GESCHW = new AnzeigeElementTyp("WZG-A-GESCHW");
		WZG_A_DWISTA = new AnzeigeElementTyp("WZG-A-DWISTA");
		WZG_B = new AnzeigeElementTyp("WZG-B");
		WZG_BAG = new AnzeigeElementTyp("WZG-BAG");
		WZG_B_DWISTA = new AnzeigeElementTyp("WZG-B-DWISTA");
		WZG_C = new AnzeigeElementTyp("WZG-C");
		WZG_C2 = new AnzeigeElementTyp("WZG-C2");
		WZG_D2 = new AnzeigeElementTyp("WZG-D2");
		PR_T = new AnzeigeElementTyp("PR-T");
		PR_T2 = new AnzeigeElementTyp("PR-T2");
		PR_W = new AnzeigeElementTyp("PR-W");
		PR_W1 = new AnzeigeElementTyp("PR-W1");
		PR_W11 = new AnzeigeElementTyp("PR-W11");
		PR_W2 = new AnzeigeElementTyp("PR-W2");
		BLINKER = new AnzeigeElementTyp("Blinker");
		PROGRAMM = new AnzeigeElementTyp("Programm");
		BLINKER_PROGRAMM = new AnzeigeElementTyp("Blinker-Programm");
		FREITEXT = new AnzeigeElementTyp("Freitext");
		FREITEXT2 = new AnzeigeElementTyp("Freitext2");
		BLINKER_B = new AnzeigeElementTyp("Blinker-WZG-B");
		STRECKEN_STATION = new AnzeigeElementTyp("StreckenStation");
		STRECKEN_STATION_A14 = new AnzeigeElementTyp("StreckenStationA14");
		LSA_A81 = new AnzeigeElementTyp("LsaA81");
	}

	/**
	 * These fields are assigned in the static block above. An initializer here would run after
	 * that block and overwrite the instances.
	 */
	public static AnzeigeElementTyp WZG_A;
	public static AnzeigeElementTyp WZG_A2;
	public static AnzeigeElementTyp WZG_A_GESCHW;
	public static AnzeigeElementTyp WZG_A_DWISTA;
	public static AnzeigeElementTyp WZG_B;
	public static AnzeigeElementTyp WZG_BAG;
	public static AnzeigeElementTyp WZG_B_DWISTA;
	public static AnzeigeElementTyp WZG_C;
	public static AnzeigeElementTyp WZG_C2;
	public static AnzeigeElementTyp WZG_D2;
	public static AnzeigeElementTyp PR_T;
	public static AnzeigeElementTyp PR_T2;
	public static AnzeigeElementTyp PR_W;
	public static AnzeigeElementTyp PR_W1;
	public static AnzeigeElementTyp PR_W11;
	public static AnzeigeElementTyp PR_W2;
	public static AnzeigeElementTyp BLINKER;
	public static AnzeigeElementTyp PROGRAMM;
	public static AnzeigeElementTyp BLINKER_PROGRAMM;
	public static AnzeigeElementTyp FREITEXT;
	public static AnzeigeElementTyp FREITEXT2;
	public static AnzeigeElementTyp BLINKER_B;
	public static AnzeigeElementTyp STRECKEN_STATION;
	public static AnzeigeElementTyp STRECKEN_STATION_A14;
	public static AnzeigeElementTyp LSA_A81;
	
	private String type;
	
	/**
	 * Hidden Construtor. AnzeigeElementTypen können nur innerhalb 
	 * dieser Klass erzeugt werden.
	 * 
	 * @param type    der String zur Beschreibung des Typs
	 */
	private AnzeigeElementTyp(String type){
		// Unlike AnschlussStelleTyp, this list stores the type strings rather than the instances.
		// getTypes and hasType depend on that.
		this.type = type;
		String typeToAdd = getType();
		typen.add(typeToAdd);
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
		// The argument is compared as given and also upper-cased, so "wzg-a" finds "WZG-A". A
		// null argument throws.
		return typen.contains(type) || typen.contains(type.toUpperCase());
	}
	
	/**
	 * Liefert alle definierten Elementtypen
	 * 
	 * @return
	 *     ein String mit allen erlaubten Elementtypen durch Komma getrennt
	 */
	public static String getTypes(){
		StringBuffer typeBuffer = new StringBuffer();
		
		for(Iterator iter = typen.iterator(); iter.hasNext(); ){		
			String element = (String)iter.next();
			typeBuffer.append(element).append(", ");
		}
		// Removes the trailing ", " left by the loop, for example "WZG-A, LsaA81, " becomes
		// "WZG-A, LsaA81". Without the guard an empty list would give a negative start index.
		if(typen.size()>=1){
			typeBuffer.delete(typeBuffer.length()-2, typeBuffer.length());
		}
		
		return typeBuffer.toString();
	}
}
