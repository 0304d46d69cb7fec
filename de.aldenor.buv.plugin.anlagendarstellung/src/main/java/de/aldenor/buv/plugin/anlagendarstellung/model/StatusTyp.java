/*
 * Fixed set of status values, each with a display name that is registered in a static list when
 * created. SbaDarstellungsModelSteuerModul compares these constants by reference to rank lane
 * statuses, so there the identity matters, not the name; setTyp turns a name back into a constant.
 */
package de.aldenor.buv.plugin.anlagendarstellung.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Model des Fahrstreifen-Status. Exemplarische Metadatenenklasse zur Verwendung in den Plugins.
 * 
 */
public class StatusTyp {

	/**
	 * Declared before the constants so the list exists when each constructor adds its name.
	 */
	private static List typen = new ArrayList();

	public static StatusTyp OK = new StatusTyp("OK");

	public static StatusTyp GESTOERT = new StatusTyp("Gest\u00f6rt");

	public static StatusTyp TEILSTOERUNG = new StatusTyp("Teilst\u00f6rung");

	public static StatusTyp KOMMUNIKATIONSAUSFALL = new StatusTyp("Kommunikationsausfall");

	public static StatusTyp TUERKONTAKT = new StatusTyp("T\u00fcrkontakt");

	public static StatusTyp STROMAUSFALL = new StatusTyp("Stromausfall");

	public static StatusTyp AUSWAHL = new StatusTyp("Auswahl");

	public static StatusTyp UNDEFINERT = new StatusTyp("Undefiniert");
	
	/**
	 * Differs from OK only by case; since setTyp and hasType compare exactly, "ok" yields this
	 * constant and "OK" yields OK.
	 */
	public static StatusTyp OK_DE = new StatusTyp("ok");

	public static StatusTyp STOER_SM = new StatusTyp("St\u00f6rSM");

	public static StatusTyp STOER_EAK = new StatusTyp("St\u00f6rEAK");

	public static StatusTyp PASSIVIERT = new StatusTyp("Passiviert");

	private String typ;

	private StatusTyp(String type) {
		this.typ = type;
		final String typeToAdd = this.getType();
		typen.add(typeToAdd);
	}

	public String getType() {
		return this.typ;
	}

	public static boolean hasType(final String type) {
		// The argument is compared exactly with the stored names.
		return typen.contains(type);
	}

	/**
	 * Same joining as in SituationTyp: names separated by ", " with the trailing separator
	 * removed.
	 */
	public static String getTypes() {
		final StringBuffer typeBuffer = new StringBuffer();
		for (final Iterator iter = typen.iterator(); iter.hasNext();) {
			final String element = (String) iter.next();
			typeBuffer.append(element).append(", ");
		}
		if (typen.size() >= 1) {
			typeBuffer.delete(typeBuffer.length() - 2, typeBuffer.length());
		}

		return typeBuffer.toString();
	}

	/**
	 * Tests the names one after another with equals and returns the first constant whose name
	 * matches exactly, otherwise null; a null argument throws NullPointerException.
	 */
	public static StatusTyp setTyp(String s) {
		StatusTyp zet = null;
		if (s.equals(OK.getType())) {
			zet = OK;
		} else if (s.equals(GESTOERT.getType())) {
			zet = GESTOERT;
		} else if (s.equals(TEILSTOERUNG.getType())) {
			zet = TEILSTOERUNG;
		} else if (s.equals(KOMMUNIKATIONSAUSFALL.getType())) {
			zet = KOMMUNIKATIONSAUSFALL;
		} else if (s.equals(TUERKONTAKT.getType())) {
			zet = TUERKONTAKT;
		} else if (s.equals(STROMAUSFALL.getType())) {
			zet = STROMAUSFALL;
		} else if (s.equals(AUSWAHL.getType())) {
			zet = AUSWAHL;
		} else if (s.equals(UNDEFINERT.getType())) {
			zet = UNDEFINERT;
		} else if (s.equals(OK_DE.getType())) {
			zet = OK_DE;
		} else if (s.equals(STOER_SM.getType())) {
			zet = STOER_SM;
		} else if (s.equals(STOER_EAK.getType())) {
			zet = STOER_EAK;
		}
		

		return zet;
	}

}
