/*
 * Registers a fixed set of display-content types in a static list, in declaration order, and
 * offers lookups over that list. Each type wraps one configuration key string. The constructor is
 * private and appends every new instance to the list, so the list holds exactly the public
 * constants below. hasType compares keys ignoring case, getTyp compares them exactly, getTypes
 * joins all keys into one comma-separated string, and getTypesAsList hands out the list itself.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.dialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Eine Liste von Typen aller Anzeigeinhalte eines Anzeigeelements.
 * 
 *
 */

public class AnzeigeInhaltTyp {

	/**
	 * Liste aller Anzeigeinhaltstypen
	 */
	private static List<AnzeigeInhaltTyp> typen = new ArrayList<AnzeigeInhaltTyp>();

	/**
	 * typen is declared above these constants on purpose. Static initializers run in textual
	 * order, so the list already exists when each constructor below appends to it; declared after
	 * them, the first constructor call would fail with a NullPointerException. Registration order
	 * therefore follows declaration order, starting with INAKTIV.
	 */
	public static AnzeigeInhaltTyp INAKTIV = new AnzeigeInhaltTyp("wvzInhalt.uz.a14.Inaktiv");
	public static AnzeigeInhaltTyp DONT_CARE = new AnzeigeInhaltTyp("wvzInhalt.uz.a14.DontCare");
	public static AnzeigeInhaltTyp DUNKEL= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.Dunkel");
	public static AnzeigeInhaltTyp BELIEBIG= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.Beliebig");

	public static AnzeigeInhaltTyp TLS_500M= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tls500Meter");
	public static AnzeigeInhaltTyp TLS_1000M= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tls1000Meter");
	public static AnzeigeInhaltTyp TLS_1500M= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tls1500Meter");
	public static AnzeigeInhaltTyp TLS_2000M= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tls2000Meter");
	public static AnzeigeInhaltTyp TLS_2500M= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tls2500Meter");
	
	public static AnzeigeInhaltTyp TLS_AUF_500M= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsAuf500Meter");
	public static AnzeigeInhaltTyp TLS_AUF_1000M= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsAuf1000Meter");
	public static AnzeigeInhaltTyp TLS_AUF_1500M= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsAuf1500Meter");
	public static AnzeigeInhaltTyp TLS_AUF_2000M= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsAuf2000Meter");
	public static AnzeigeInhaltTyp TLS_AUF_2500M= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsAuf2500Meter");
	
	public static AnzeigeInhaltTyp TLS_7KOMMA5TONNEN = new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tls7Komma5Tonnen");
	public static AnzeigeInhaltTyp TLS_GLAETTE= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tls-asGlaette");
	public static AnzeigeInhaltTyp TLS_OELSPUR= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tls-asOelspur");
	
	public static AnzeigeInhaltTyp TLS_BAUSTELLE = new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsBaustelle");
	public static AnzeigeInhaltTyp TLS_ENDE_ALLER_STRECKENVERBOTE= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsEndeAllerStreckenverbote");
	public static AnzeigeInhaltTyp TLS_UEBERHOLVERBOT_ALLGEMEIN= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsUeberholverbotAllgemein");
	public static AnzeigeInhaltTyp TLS_UEBERHOLVERBOT_LKW = new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsUeberholverbotLkw");
	public static AnzeigeInhaltTyp TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsEndeUeberholverbotAllgemein");
	public static AnzeigeInhaltTyp TLS_ENDE_UEBERHOLVERBOT_LKW= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsEndeUeberholverbotLkw");
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_40= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst40");
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_50= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst50");
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_60= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst60");
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_80= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst80");
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_100= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst100");
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_120= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst120");
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_130= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst130");
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_40= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsZulaessigeHoechst40");
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_50= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsZulaessigeHoechst50");
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_60= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsZulaessigeHoechst60");
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_80= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsZulaessigeHoechst80");
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_100= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsZulaessigeHoechst100");
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_120= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsZulaessigeHoechst120");
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_130= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsZulaessigeHoechst130");

	public static AnzeigeInhaltTyp TLS_FAHRSTREIFEN_GESPERRT= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsFahrstreifenGesperrt");
	public static AnzeigeInhaltTyp TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsFahrstreifenWechselnNachLinks");
	public static AnzeigeInhaltTyp TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsFahrstreifenWechselnNachRechts");

	public static AnzeigeInhaltTyp TLS_GEFAHRENSTELLE = new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsGefahrenstelle");
	public static AnzeigeInhaltTyp TLS_GLAETTEGEFAHR= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsGlaettegefahr");
	public static AnzeigeInhaltTyp TLS_NAESSE= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsNaesse");
	public static AnzeigeInhaltTyp TLS_NEBEL= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsNebel");
	public static AnzeigeInhaltTyp TLS_SCHLEUDERGEFAHR= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsSchleudergefahr");
	public static AnzeigeInhaltTyp TLS_SICHT= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsSicht");
	public static AnzeigeInhaltTyp TLS_STAU= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsStau");
	public static AnzeigeInhaltTyp TLS_STAUGEFAHR= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsStaugefahr");
	public static AnzeigeInhaltTyp TLS_UNFALL= new AnzeigeInhaltTyp("wvzInhalt.uz.a14.tlsUnfall");


	/**
	 * Der Typ in der Konfiguration
	 */
	private String type = null;

	/**
	 * Konstruktor
	 * @param t
	 */
	private AnzeigeInhaltTyp(String t){
		// The key is kept exactly as passed, and the instance joins typen at once; this
		// constructor is the only way an entry enters the registry.
		type = t;
		typen.add(this);
	}
	
	/**
	 * Getter
	 * @return Der Typ in der Konfiguration
	 */	
	public String getType(){
		return type;
	}

	
	/**
	 * Returns true as soon as one registered key equals t apart from letter case, so a key that
	 * differs only in upper or lower case still counts. A null t never matches, because
	 * equalsIgnoreCase(null) is false, so the result is then false.
	 */
	public static boolean hasType(String t) {
		// Vergleich ohne Beachtung der Gross-/Kleinschreibung
		for (AnzeigeInhaltTyp typ : typen) {
			if (typ.getType().equalsIgnoreCase(t)) {
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Appends each key followed by ", " in registry order, then cuts the trailing separator. For
	 * keys a and b the buffer is "a, b, " (length 6), and deleting positions 4 to 6 leaves "a, b".
	 */
	public static String getTypes() {
		StringBuffer typeBuffer = new StringBuffer();
		Iterator iter = typen.iterator();
		while (iter.hasNext()) {

			AnzeigeInhaltTyp typ = (AnzeigeInhaltTyp) iter.next();
			String element = typ.getType();
			typeBuffer.append(element).append(", ");
		}
		
		// The guard keeps the delete from using negative indices when the registry is empty; the
		// result is then the empty string.
		if(typen.size() >= 1) {
			typeBuffer.delete(typeBuffer.length() - 2, typeBuffer.length());
		}
		
		return typeBuffer.toString();
	}
	

	
	/**
	 * Returns the registry list itself rather than a copy. It is raw-typed, so its elements come
	 * back as Object, in declaration order.
	 */
	public static List getTypesAsList() {
		return typen;
	}

	
	/**
	 * Linear search with exact, case-sensitive equals, unlike hasType. The do-while checks hasNext
	 * before each next(), so an empty registry or no match yields null; s == null also yields
	 * null, since equals(null) is false. With duplicate keys, the earliest registered instance
	 * wins.
	 */
	public static AnzeigeInhaltTyp getTyp(String s) {
		Iterator iterator = typen.iterator();
		AnzeigeInhaltTyp typ;
		do {
			if(!iterator.hasNext()) {
				return null;
			}
			typ = (AnzeigeInhaltTyp) iterator.next();
		} while(!typ.getType().equals(s));
		return typ;
	}
}
