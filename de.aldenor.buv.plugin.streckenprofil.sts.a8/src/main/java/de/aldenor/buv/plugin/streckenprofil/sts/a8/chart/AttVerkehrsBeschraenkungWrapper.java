/*
 * Defines a fixed set of traffic-restriction states, each pairing a display name with a byte code,
 * and offers lookups by code or by name. The constructor is private, so the public constants are
 * the only instances. getZustaende builds a new list of all eighteen states on each call, and both
 * getZustand methods search that list from the start, returning null if nothing matches. Equality,
 * hashing and ordering depend only on the byte code, not on the name or the position in any list.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.chart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wrapper fuer Zustand von <code>atg.verkehrsBeschraenkung</code>.
 */
public final class AttVerkehrsBeschraenkungWrapper implements Comparable<AttVerkehrsBeschraenkungWrapper> {

	/**
	 * Byte.valueOf parses the decimal text, so this constant carries the code 16; the other
	 * constants follow the same pattern with codes 0 to 17.
	 */
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_16_ENDE_GESCHWINDIGKEITSBESCHRAENKUNG = new AttVerkehrsBeschraenkungWrapper("Ende Geschwindigkeitsbeschränkung", Byte.valueOf("16"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_17_ENDE_VERKEHRSBESCHRAENKUNG = new AttVerkehrsBeschraenkungWrapper("Ende Verkehrsbeschränkung", Byte.valueOf("17"));

	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_0_SONSTIGE = new AttVerkehrsBeschraenkungWrapper("sonstige", Byte.valueOf("0"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_1_UEBERHOLVERBOT = new AttVerkehrsBeschraenkungWrapper("Überholverbot", Byte.valueOf("1"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_2_UEBERHOLVERBOT_FUER_LKW = new AttVerkehrsBeschraenkungWrapper("Überholverbot für LKW", Byte.valueOf("2"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_3_UEBERHOLVERBOT_BEI_NAESSE = new AttVerkehrsBeschraenkungWrapper("Überholverbot bei Nässe", Byte.valueOf("3"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_4_HOECHSTGEWINDIGKEIT_ALLGEMEIN = new AttVerkehrsBeschraenkungWrapper("Höchstgewindigkeit Allgemein", Byte.valueOf("4"));

	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_13_HOECHSTGESCHWINDIGKEIT_10_KM_H = new AttVerkehrsBeschraenkungWrapper("Höchstgeschwindigkeit 10 km/h", Byte.valueOf("13"));

	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_14_HOECHSTGESCHWINDIGKEIT_20_KM_H = new AttVerkehrsBeschraenkungWrapper("Höchstgeschwindigkeit 20 km/h", Byte.valueOf("14"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_15_HOECHSTGESCHWINDIGKEIT_30_KM_H = new AttVerkehrsBeschraenkungWrapper("Höchstgeschwindigkeit 30 km/h", Byte.valueOf("15"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_5_HOECHSTGESCHWINDIGKEIT_40_KM_H = new AttVerkehrsBeschraenkungWrapper("Höchstgeschwindigkeit 40 km/h", Byte.valueOf("5"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_6_HOECHSTGESCHWINDIGKEIT_50_KM_H = new AttVerkehrsBeschraenkungWrapper("Höchstgeschwindigkeit 50 km/h", Byte.valueOf("6"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_7_HOECHSTGESCHWINDIGKEIT_60_KM_H = new AttVerkehrsBeschraenkungWrapper("Höchstgeschwindigkeit 60 km/h", Byte.valueOf("7"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_8_HOECHSTGESCHWINDIGKEIT_70_KM_H = new AttVerkehrsBeschraenkungWrapper("Höchstgeschwindigkeit 70 km/h", Byte.valueOf("8"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_9_HOECHSTGESCHWINDIGKEIT_80_KM_H = new AttVerkehrsBeschraenkungWrapper("Höchstgeschwindigkeit 80 km/h", Byte.valueOf("9"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_10_HOECHSTGESCHWINDIGKEIT_100_KM_H = new AttVerkehrsBeschraenkungWrapper("Höchstgeschwindigkeit 100 km/h", Byte.valueOf("10"));
	
	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_11_HOECHSTGESCHWINDIGKEIT_120_KM_H = new AttVerkehrsBeschraenkungWrapper("Höchstgeschwindigkeit 120 km/h", Byte.valueOf("11"));

	public static final AttVerkehrsBeschraenkungWrapper ZUSTAND_12_HOECHSTGESCHWINDIGKEIT_130_KM_H = new AttVerkehrsBeschraenkungWrapper("Höchstgeschwindigkeit 130 km/h", Byte.valueOf("12"));

	/**
	 * Display text, returned by toString and matched exactly by getZustand(String).
	 */
	private final String name;

	/**
	 * Numeric state code; it alone decides equals, hashCode and compareTo.
	 */
	private final byte value;

	/**
	 * The Byte argument is unboxed here, so every constant must be built with a non-null value.
	 */
	private AttVerkehrsBeschraenkungWrapper(String zustandsName, Byte zustandsWert) {
		name = zustandsName;
		value = zustandsWert;
	}

	/**
	 * The list is ordered by category and then by rising speed, not by code, so 10 km/h (code 13)
	 * comes before 40 km/h (code 5). Each call returns a new list, so callers may change it
	 * without affecting other callers.
	 */
	public static List<AttVerkehrsBeschraenkungWrapper> getZustaende() {
		List<AttVerkehrsBeschraenkungWrapper> list = new ArrayList<AttVerkehrsBeschraenkungWrapper>();
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_0_SONSTIGE);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_1_UEBERHOLVERBOT);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_2_UEBERHOLVERBOT_FUER_LKW);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_3_UEBERHOLVERBOT_BEI_NAESSE);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_4_HOECHSTGEWINDIGKEIT_ALLGEMEIN);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_13_HOECHSTGESCHWINDIGKEIT_10_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_14_HOECHSTGESCHWINDIGKEIT_20_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_15_HOECHSTGESCHWINDIGKEIT_30_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_5_HOECHSTGESCHWINDIGKEIT_40_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_6_HOECHSTGESCHWINDIGKEIT_50_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_7_HOECHSTGESCHWINDIGKEIT_60_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_8_HOECHSTGESCHWINDIGKEIT_70_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_9_HOECHSTGESCHWINDIGKEIT_80_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_10_HOECHSTGESCHWINDIGKEIT_100_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_11_HOECHSTGESCHWINDIGKEIT_120_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_12_HOECHSTGESCHWINDIGKEIT_130_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_16_ENDE_GESCHWINDIGKEITSBESCHRAENKUNG);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_17_ENDE_VERKEHRSBESCHRAENKUNG);
		return list;
	}

	/**
	 * A value that matches no code, such as 18, or null, leads to null, because Byte.equals is
	 * false for both.
	 */
	public static AttVerkehrsBeschraenkungWrapper getZustand(Byte value) {
		Iterator<AttVerkehrsBeschraenkungWrapper> iterator = AttVerkehrsBeschraenkungWrapper.getZustaende().iterator();
		do {
			if(!iterator.hasNext()) {
				return null;
			}
			AttVerkehrsBeschraenkungWrapper e = iterator.next();
			// Compares by value, not identity, so any Byte equal to a state code finds that state.
			if(e.getValue().equals(value)) {
				return e;
			}
		}while (true);
	}

	public Byte getValue() {
		return value;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * The match is exact and case-sensitive, so "überholverbot" finds nothing and null is
	 * returned; a null name also returns null.
	 */
	public static AttVerkehrsBeschraenkungWrapper getZustand(String name) {
		Iterator<AttVerkehrsBeschraenkungWrapper> iterator = AttVerkehrsBeschraenkungWrapper.getZustaende().iterator();

		do {
			if(!iterator.hasNext()) {
				return null;
			}
			AttVerkehrsBeschraenkungWrapper e1 = iterator.next();
			if(e1.toString().equals(name)) {
				return e1;
			}

		}while (true);
	}

	/**
	 * Both codes are widened to double before comparing, so sorting follows the byte code rather
	 * than the order of getZustaende: 130 km/h (code 12) sorts before 10 km/h (code 13).
	 */
	@Override
	public int compareTo(AttVerkehrsBeschraenkungWrapper o) {
		return Double.compare(getValue(), o.getValue());
	}

	@Override
	public int hashCode() {
		// Uses the code's hash, consistent with equals, so states work as keys in hash-based
		// collections.
		return getValue().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		if(obj instanceof AttVerkehrsBeschraenkungWrapper) {
			// Two states are equal exactly when their codes are equal; their names are not
			// compared.
			return getValue().equals(((AttVerkehrsBeschraenkungWrapper) obj).getValue());
		}
		return false;
	}

	/**
	 * The overtaking-ban states, codes 0 to 3; the end states 16 and 17 appear in neither this
	 * list nor the speed list.
	 */
	public static List<AttVerkehrsBeschraenkungWrapper> getZustaendeAllgemeineVerkehrsBeschraenkung() {
		List<AttVerkehrsBeschraenkungWrapper> list = new ArrayList<AttVerkehrsBeschraenkungWrapper>();
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_0_SONSTIGE);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_1_UEBERHOLVERBOT);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_2_UEBERHOLVERBOT_FUER_LKW);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_3_UEBERHOLVERBOT_BEI_NAESSE);
		return list;
	}

	/**
	 * The speed-limit states, code 4 and codes 5 to 15, ordered by rising speed like in
	 * getZustaende. A new list is returned on every call.
	 */
	public static List<AttVerkehrsBeschraenkungWrapper> getZustaendeGeschwindigkeitsbeschaenkung() {
		List<AttVerkehrsBeschraenkungWrapper> list = new ArrayList<AttVerkehrsBeschraenkungWrapper>();
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_4_HOECHSTGEWINDIGKEIT_ALLGEMEIN);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_13_HOECHSTGESCHWINDIGKEIT_10_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_14_HOECHSTGESCHWINDIGKEIT_20_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_15_HOECHSTGESCHWINDIGKEIT_30_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_5_HOECHSTGESCHWINDIGKEIT_40_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_6_HOECHSTGESCHWINDIGKEIT_50_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_7_HOECHSTGESCHWINDIGKEIT_60_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_8_HOECHSTGESCHWINDIGKEIT_70_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_9_HOECHSTGESCHWINDIGKEIT_80_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_10_HOECHSTGESCHWINDIGKEIT_100_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_11_HOECHSTGESCHWINDIGKEIT_120_KM_H);
		list.add(AttVerkehrsBeschraenkungWrapper.ZUSTAND_12_HOECHSTGESCHWINDIGKEIT_130_KM_H);
		return list;
	}
}
