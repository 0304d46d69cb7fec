/*
 * Keeps a fixed set of profile element type names. Each public constant registers its name string
 * in a shared static list as it is built, and the static methods answer questions from that list.
 * hasType checks a name against the list without regard to case, and getTypes joins all names into
 * one comma-separated text.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.type;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Liste aller Streckenprofil-Elemente Typen.
 */
public class StreckenProfilElementTyp {
	/**
	 * Liste mit alle Typen.
	 */
	private static List typen = new ArrayList();
	
	/**
	 * The list field above must stay declared before these constants. Static initializers run in
	 * textual order and the constructor adds to the list, so moving the field below them would
	 * leave it null when the first constant is built. Registration order is declaration order, and
	 * getTypes reproduces that order.
	 */
	public static StreckenProfilElementTyp WZG_A_STATISCH = new StreckenProfilElementTyp("WZG-A-Statisch");
	
	public static StreckenProfilElementTyp WZG_A_STATISCH_UV = new StreckenProfilElementTyp("WZG-A-Statisch-UV");
	
	/**
	 * Helligkeit
	 */
	public static StreckenProfilElementTyp UFD_HELLIGKEIT = new StreckenProfilElementTyp("Helligkeit");
	
	/**
	 * Oberflaeche
	 */
	public static StreckenProfilElementTyp UFD_OBERFLAECHE = new StreckenProfilElementTyp("Oberflaeche");
	
	/**
	 * Niederschlag
	 */
	public static StreckenProfilElementTyp UFD_NIEDERSCHLAG = new StreckenProfilElementTyp("Niederschlag");
	
	/**
	 * Sichtweite
	 */
	public static StreckenProfilElementTyp UFD_SICHTWEITE = new StreckenProfilElementTyp("Sichtweite");

	public static StreckenProfilElementTyp WZG_A = new StreckenProfilElementTyp("WZG-A");
	
	public static StreckenProfilElementTyp WZG_A2 = new StreckenProfilElementTyp("WZG-A2");

	public static StreckenProfilElementTyp WZG_A_GESCHW = new StreckenProfilElementTyp("WZG-A-GESCHW");

	public static StreckenProfilElementTyp WZG_A_DWISTA = new StreckenProfilElementTyp("WZG-A-DWISTA");

	public static StreckenProfilElementTyp WZG_B = new StreckenProfilElementTyp("WZG-B");

	public static StreckenProfilElementTyp WZG_B_DWISTA = new StreckenProfilElementTyp("WZG-B-DWISTA");

	public static StreckenProfilElementTyp WZG_C = new StreckenProfilElementTyp("WZG-C");
	
	public static StreckenProfilElementTyp WZG_C2 = new StreckenProfilElementTyp("WZG-C2");

	public static StreckenProfilElementTyp WZG_BLINKER = new StreckenProfilElementTyp("Blinker");

	public static StreckenProfilElementTyp FREITEXT = new StreckenProfilElementTyp("Freitext");
	
	public static StreckenProfilElementTyp WZG_BLINKER_B = new StreckenProfilElementTyp("Blinker-WZG-B");
	
	public static StreckenProfilElementTyp STANDORT_QUERSCHNITT = new StreckenProfilElementTyp("Standort-Querschnitt");
	
	/**
	 * Streckenprofil-Element Typ.
	 */
	private String typ;
	
	/**
	 * alle Daten sind im Konstruktor.
	 * @param type Streckenprofil-Element Typ
	 */
	private StreckenProfilElementTyp(String type) {
		// Type speichern
		this.typ = type;
		
		// und der Liste hinzufuegen
		String typeToAdd = getType();
		// The stored name, not the object, goes into the list, so hasType and getTypes work on
		// plain strings.
		StreckenProfilElementTyp.typen.add(typeToAdd);
	}
	
	/**
	 * Returniert den Streckenprofil-Element Typ.
	 * @return Typ
	 */
	public String getType() {
		return typ;
	}
	
	/**
	 * Diese Statische Methode prueft, ob der String einem Typ entspricht
	 * (ohne Beachtung der Gross-/Kleinschreibung).
	 * @param type Streckenprofil-Element Typ
	 * @return true, wenn der Typ existiert
	 */
	public static boolean hasType(String type) {
		boolean result = false;
		
		// The comparison below ignores case anyway, so "wzg-a" matches the stored "WZG-A". A null
		// argument throws a NullPointerException on this call.
		String upperType = type.toUpperCase();
		for (Iterator iter = StreckenProfilElementTyp.typen.iterator(); iter.hasNext();) {
			if (((String) iter.next()).equalsIgnoreCase(upperType)) {
				result = true;
				break;
			}
		}
		
		return result;
	}

	public static String getTypes() {
		StringBuffer typeBuffer = new StringBuffer();
		
		for (Iterator iter = StreckenProfilElementTyp.typen.iterator(); iter.hasNext();) {
			String element = (String) iter.next();
			typeBuffer.append(element).append(", ");
		}
		
		// Removes the trailing ", " left by the last element, so three names A, B and C give "A,
		// B, C". With an empty list nothing was appended and the result is "".
		if (StreckenProfilElementTyp.typen.size()>=1) {
			typeBuffer.delete(typeBuffer.length()-2, typeBuffer.length());
		}
		
		return typeBuffer.toString();
	}
}
