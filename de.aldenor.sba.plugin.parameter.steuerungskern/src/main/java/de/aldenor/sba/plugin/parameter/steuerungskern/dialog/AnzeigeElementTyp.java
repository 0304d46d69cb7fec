package de.aldenor.sba.plugin.parameter.steuerungskern.dialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Vorgegebene Typen von Anzeigeelementen, die abgefahren werden können
 *
 */
public class AnzeigeElementTyp {


	/**
	 * These two lists must be declared before the constants below. Static fields are initialized
	 * in textual order, and each constructor call adds to both lists; if the lists came later,
	 * they would still be null at that point.
	 */
	private static List<String> typen = new ArrayList<String>();

	private static List<AnzeigeElementTyp> elementTypen = new ArrayList<AnzeigeElementTyp>();

	public static AnzeigeElementTyp WZG_A = new AnzeigeElementTyp(
			"sba.anzeigeTyp.A14.TypA");

	public static AnzeigeElementTyp WZG_B = new AnzeigeElementTyp(
			"sba.anzeigeTyp.A14.TypB");

	public static AnzeigeElementTyp WZG_C = new AnzeigeElementTyp(
			"sba.anzeigeTyp.A14.TypC");
	
	public static AnzeigeElementTyp WZG_D = new AnzeigeElementTyp(
			"sba.anzeigeTyp.A14.TypD");
	
	public static AnzeigeElementTyp BLINKER = new AnzeigeElementTyp(
			"sba.anzeigeTyp.A14.Blinker");
	
	public static AnzeigeElementTyp FAIL_SAVE_A = new AnzeigeElementTyp(
			"sba.anzeigeTyp.A14.FailSafeA");
	
	public static AnzeigeElementTyp INFO_A = new AnzeigeElementTyp(
	"sba.anzeigeTyp.A14.InfoA");

	/**
	 * Der Typ des Elements
	 */
	private String type;

	/**
	 * Konstruktor
	 * 
	 * @param type
	 *            Der Typ des Elements
	 */
	private AnzeigeElementTyp(String type) {
		this.type = type;
		// Registering the name here makes each constant known to hasType, getTypes and getTyp in
		// declaration order.
		String typeToAdd = getType();
		typen.add(typeToAdd);

		elementTypen.add(this);
	}

	/**
	 * Gibt den Typ des Anzeigeelements zurück
	 * 
	 * @return der Typ
	 */
	public String getType() {
		return type;
	}

	/**
	 * 
	 * Stellt fest, ob der eingegebene Typ zulässig ist.
	 * 
	 * @param type
	 *            Der zu überprüfende Typ
	 * @return true wenn der Typ zulässig ist
	 */
	public static boolean hasType(String type) {
		// This is an exact, case-sensitive string comparison against the registered names.
		return typen.contains(type);
	}

	/**
	 * Listet die zulässigen Typen auf
	 * 
	 * @return kommagetrennte Liste der Typen
	 */
	public static String getTypes() {
		StringBuffer typeBuffer = new StringBuffer();
		Iterator iter = typen.iterator();

		while (iter.hasNext()) {
			String element = (String) iter.next();
			typeBuffer.append(element).append(", ");
		}
		// Removes the trailing ", " after the last entry, so for example "X, Y, " becomes "X, Y".
		// The size check stops the delete from running on an empty buffer.
		if (typen.size() >= 1) {
			typeBuffer.delete(typeBuffer.length() - 2, typeBuffer.length());
		}
		return typeBuffer.toString();
	}

	/**
	 * Sucht das Anzeigeelement zu einem Typnamen
	 * 
	 * @param typ
	 *            der Typname
	 * @return das Anzeigeelement oder <code>null</code>, wenn keins passt
	 */
	public static AnzeigeElementTyp getTyp(String typ){
		Iterator iterator = elementTypen.iterator();
		AnzeigeElementTyp aet;
		while (iterator.hasNext()) {
			aet = (AnzeigeElementTyp)iterator.next();
			// A null typ never matches and the method returns null. With several constants of the
			// same name, the first one declared would win.
			if (aet.getType().equals(typ)){
				return aet;
			}
		}
		return null;
	}

}
