/*
 * Fixed set of traffic situation types, each named by a German label, with a static list of these
 * labels for name checks and listing; setTyp maps a label back to its constant.
 */
package de.aldenor.buv.plugin.anlagendarstellung.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SituationTyp {

	/**
	 * Filled by the private constructor as each constant below is created, so it must be declared
	 * first; its order is the declaration order.
	 */
	private static List typen = new ArrayList();

	// static fields
	public static SituationTyp STOERUNG = new SituationTyp("St\u00f6rung");
	public static SituationTyp KEINE_AUSSAGE = new SituationTyp("keine Aussage");
	public static SituationTyp VERKEHR_FREI = new SituationTyp("freier Verkehr");
	public static SituationTyp VERKEHR_LEBHAFT = new SituationTyp("lebhafter Verkehr");
	public static SituationTyp VERKEHR_DICHT = new SituationTyp("dichter Verkehr");
	public static SituationTyp VERKEHR_ZAEHFLIESSEND = new SituationTyp("z\u00e4hflie\u00dfender Verkehr");
	public static SituationTyp VERKEHR_STOCKEND = new SituationTyp("stockender Verkehr");
	public static SituationTyp STAU = new SituationTyp("Stau");

	private String typ;

	private SituationTyp(String type) {
		this.typ = type;
		final String typeToAdd = this.getType();
		typen.add(typeToAdd);
	}

	public String getType() {
		return this.typ;
	}

	public static boolean hasType(final String type) {
		// The argument is compared exactly with the stored names, as in setTyp.
		return typen.contains(type);
	}

	/**
	 * Appends each name followed by ", " and then deletes the last two characters, e.g. "Stau, "
	 * becomes "Stau"; on an empty list nothing is deleted and the result is empty.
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
	 * Static, unlike PickerTyp.setTyp; compares the label exactly, returns null when no label
	 * matches and throws on a null argument.
	 */
	public static SituationTyp setTyp(String s) {
		SituationTyp zet = null;
		if (s.equals(STOERUNG.getType())) {
			zet = STOERUNG;
		} else if (s.equals(KEINE_AUSSAGE.getType())) {
			zet = KEINE_AUSSAGE;
		} else if (s.equals(VERKEHR_FREI.getType())) {
			zet = VERKEHR_FREI;
		} else if (s.equals(VERKEHR_LEBHAFT.getType())) {
			zet = VERKEHR_LEBHAFT;
		} else if (s.equals(VERKEHR_DICHT.getType())) {
			zet = VERKEHR_DICHT;
		} else if (s.equals(VERKEHR_STOCKEND.getType())) {
			zet = VERKEHR_STOCKEND;
		} else if (s.equals(VERKEHR_ZAEHFLIESSEND.getType())) {
			zet = VERKEHR_ZAEHFLIESSEND;
		} else if (s.equals(STAU.getType())) {
			zet = STAU;
		}

		return zet;
	}
}
