/*
 * Pairs a set use of an object type with the objects collected for that set when a new object is
 * created; the set type and set name are read from the set use on every call.
 */
package de.aldenor.buv.plugin.konfigeditor.daten;

import de.aldenor.dav.daf.main.config.ObjectSetType;
import de.aldenor.dav.daf.main.config.ObjectSetUse;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Eine beim Anlegen eines Objekts mit anzulegende Menge und ihre Elemente.
 */
public class InitialeMengenDefinition {

	private final ObjectSetUse verwendung;

	/**
	 * Returned live by getObjekte, so callers may change it directly; addObjekt accepts duplicates
	 * and null.
	 */
	private final List<SystemObject> objekte = new ArrayList<SystemObject>();

	/**
	 * @param verwendung
	 *            die Mengenverwendung des Typs
	 */
	public InitialeMengenDefinition(final ObjectSetUse verwendung) {
		this.verwendung = verwendung;
	}

	public ObjectSetType getMengenTyp() {
		return verwendung.getObjectSetType();
	}

	public String getMengenName() {
		return verwendung.getObjectSetName();
	}

	public List<SystemObject> getObjekte() {
		return objekte;
	}

	public void addObjekt(final SystemObject objekt) {
		objekte.add(objekt);
	}
}
