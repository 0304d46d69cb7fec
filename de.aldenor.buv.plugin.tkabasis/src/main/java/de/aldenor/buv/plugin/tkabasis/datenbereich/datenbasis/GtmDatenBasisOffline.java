package de.aldenor.buv.plugin.tkabasis.datenbereich.datenbasis;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Die Datenbasis der Objektauswahl ohne Verbindung zum Datenverteiler: die gültigen Objekte
 * bestimmter Typen eines Datenmodells mit ihren Attributgruppen und Aspekten.
 */
public class GtmDatenBasisOffline {

	/** die Typen */
	private final List<SystemObjectType> typen;

	/** die Objekte der Typen */
	private final List<GtmListenElementObjekt> objekte = new ArrayList<GtmListenElementObjekt>();

	/**
	 * @param typen die Typen, deren Objekte angeboten werden
	 */
	public GtmDatenBasisOffline(final List<SystemObjectType> typen) {
		// The list is kept as given, including null entries. getAtg does not skip nulls, so lists
		// passed there must hold none.
		this.typen = typen;
		// A LinkedHashSet drops objects reached through several types and keeps the first-seen
		// order.
		final Set<SystemObject> alle = new LinkedHashSet<SystemObject>();
		for (final SystemObjectType typ : typen) {
			if (typ != null) {
				alle.addAll(typ.getObjects());
			}
		}
		for (final SystemObject so : alle) {
			// Invalid objects are never offered.
			if (so.isValid()) {
				objekte.add(new GtmListenElementObjekt(so));
			}
		}
	}

	public List<GtmListenElementObjekt> getSystemObjects() {
		return objekte;
	}

	public List<SystemObjectType> getSystemObjectTypes() {
		return typen;
	}

	/**
	 * @param typen Typen
	 * @return die Attributgruppen der Typen
	 */
	public List<AttributeGroup> getAtg(final List<SystemObjectType> typen) {
		final Set<AttributeGroup> result = new LinkedHashSet<AttributeGroup>();
		for (final SystemObjectType typ : typen) {
			result.addAll(typ.getAttributeGroups());
		}
		// A duplicate attribute group is listed once, at its first occurrence.
		return new ArrayList<AttributeGroup>(result);
	}

	/**
	 * @param atgs Attributgruppen
	 * @return die Aspekte der Attributgruppen
	 */
	public List<Aspect> getAsp(final List<AttributeGroup> atgs) {
		final Set<Aspect> result = new LinkedHashSet<Aspect>();
		for (final AttributeGroup atg : atgs) {
			result.addAll(atg.getAspects());
		}
		return new ArrayList<Aspect>(result);
	}

	/**
	 * Filtert Objekte nach Typen, Attributgruppen und Aspekten; {@code null} filtert nicht.
	 *
	 * @param liste die Objekte
	 * @param typen erlaubte Typen oder {@code null}
	 * @param atgs Attributgruppen, von denen der Typ eine haben muss, oder {@code null}
	 * @param asps Aspekte, von denen eine Attributgruppe des Typs einen haben muss, oder {@code null}
	 * @return die gefilterten Objekte
	 */
	public List<GtmListenElementObjekt> filtere(final List<GtmListenElementObjekt> liste, final List<SystemObjectType> typen,
			final List<AttributeGroup> atgs, final List<Aspect> asps) {
		final List<GtmListenElementObjekt> result = new ArrayList<GtmListenElementObjekt>();
		for (final GtmListenElementObjekt leo : liste) {
			// Matching uses the object's own type and equals, so listing only a supertype does not
			// admit objects of its subtypes.
			final SystemObjectType typ = leo.getSystemObjekt().getType();
			// null switches a filter off. An empty list instead excludes every object, for all
			// three filters.
			if (typen != null && !typen.contains(typ)) {
				continue;
			}
			final List<AttributeGroup> typAtgs = typ.getAttributeGroups();
			// An object passes if its type has at least one of the given attribute groups.
			if (atgs != null && atgs.stream().noneMatch(typAtgs::contains)) {
				continue;
			}
			// Checks the aspects of all of the type's attribute groups, not only those passed in
			// atgs, so the two filters are applied independently.
			if (asps != null && getAsp(typAtgs).stream().noneMatch(asps::contains)) {
				continue;
			}
			result.add(leo);
		}
		return result;
	}
}
