/*
 * Defines a fixed set of measuring-cross-section type names as shared constants; each constructor
 * call records its name in a static list, which hasType searches and getTypes joins, so a new
 * constant extends both.
 */
package de.aldenor.buv.plugin.zufahrtsregelung;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Typen von Messquerschnitten
 */
public class ZufahrtsregelungMqTyp {
		
	/**
	 * Must stay above the constants: static fields initialise in source order, so the constructor
	 * would otherwise add to a null list.
	 */
	private static List typen = new ArrayList();
		
	
	public static ZufahrtsregelungMqTyp ZRA_MQ_LOCKERUNG = new ZufahrtsregelungMqTyp(
					"typ.zraMessQuerschnittLockerung");
	public static ZufahrtsregelungMqTyp ZRA_MQ_LOCKERUNG_STAU = new ZufahrtsregelungMqTyp(
					"typ.zraMessQuerschnittLockerungStau");
	public static ZufahrtsregelungMqTyp ZRA_MQ_STAU = new ZufahrtsregelungMqTyp(
					"typ.zraMessQuerschnittStau");
	public static ZufahrtsregelungMqTyp ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB = new ZufahrtsregelungMqTyp(
					"ZraMessQuerschnittLockerungMehrFahrzeugBetrieb");
	public static ZufahrtsregelungMqTyp ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB = new ZufahrtsregelungMqTyp(
					"ZraMessQuerschnittLockerungStauMehrFahrzeugBetrieb");
	
	
	private String type;
	
	private ZufahrtsregelungMqTyp(String type){
		this.type = type;
		
		String typeToAdd = this.getType();
		typen.add(typeToAdd);
	}
	
	public String getType() {
		return type;
	}
		
	/**
	 * Returns false for null, since equalsIgnoreCase never matches null.
	 */
	public static boolean hasType(String type) {
		// Vergleich ohne Beachtung der Groß-/Kleinschreibung
		Iterator iter = typen.iterator();
		while (iter.hasNext()) {
			if (((String) iter.next()).equalsIgnoreCase(type)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 
	 * @return die vorhandenen Typen als kommagetrennter String
	 */
	public static String getTypes() {
		StringBuffer typeBuffer = new StringBuffer();
		Iterator iter = typen.iterator();
		while (iter.hasNext()) {
			String element = (String) iter.next();
			typeBuffer.append(element).append(", ");
		}
		// Each name is followed by ", ", so the last two characters are dropped; e.g. "a, b, "
		// becomes "a, b". An empty list yields "".
		if (typen.size() >= 1) {
			typeBuffer.delete(typeBuffer.length() - 2, typeBuffer.length());
		}
		return typeBuffer.toString();
	}
	
	/**
	 * Compares case-sensitively against the first three constants only, returning null for any
	 * other name; a null name throws NullPointerException.
	 */
	public ZufahrtsregelungMqTyp setTyp(String typName) {
		ZufahrtsregelungMqTyp typ = null;
		if(typName.equals(ZRA_MQ_LOCKERUNG.getType())) {
			typ = ZRA_MQ_LOCKERUNG;
		} else if(typName.equals(ZRA_MQ_LOCKERUNG_STAU.getType())) {
			typ = ZRA_MQ_LOCKERUNG_STAU;
		} else if(typName.equals(ZRA_MQ_STAU.getType())) {
			typ = ZRA_MQ_STAU;
		} 
		return typ;
	}
}
