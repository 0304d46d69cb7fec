package de.aldenor.buv.rw.rw.dav.datenbasis;

import de.aldenor.buv.plugin.tkabasis.datenbereich.datenbasis.GtmListenElementObjekt;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Datenbasis für die Auswahl einer Datenidentifikation (Objekt, Attributgruppe, Aspekt) aus der Konfiguration des
 * Datenverteilers: die Objekte einer Menge von Typen, deren Attributgruppen und Aspekte.
 */
public class GtmDatenBasis {

	private final ClientDavInterface _dav;

	/**
	 * Not final because setTypes replaces the list. Copies on the way in and out keep callers from
	 * changing it.
	 */
	private List<SystemObjectType> _typen = new ArrayList<SystemObjectType>();

	/**
	 * @param dav       die Verbindung zum Datenverteiler
	 * @param alleTypen ob die Datenbasis mit allen Typen der Konfiguration beginnt
	 * @param typen     die Typen, mit denen sie sonst beginnt; <code>null</code> für keine
	 */
	public GtmDatenBasis(final ClientDavInterface dav, final boolean alleTypen, final Collection<SystemObjectType> typen) {
		_dav = dav;
		if (alleTypen) {
			// The objects of the type-type are the types themselves. The instanceof check keeps
			// only SystemObjectType instances.
			for (final SystemObject o : dav.getDataModel().getTypeTypeObject().getObjects()) {
				if (o instanceof SystemObjectType) {
					_typen.add((SystemObjectType) o);
				}
			}
		} else if (typen != null) {
			_typen.addAll(typen);
		}
	}

	/**
	 * @return die Verbindung, aus der die Datenbasis liest
	 */
	public ClientDavInterface getDav() {
		return _dav;
	}

	/**
	 * Setzt die Typen, deren Objekte die Datenbasis anbietet.
	 */
	public void setTypes(final List<SystemObjectType> typen) {
		// A null list throws here.
		_typen = new ArrayList<SystemObjectType>(typen);
	}

	public List<SystemObjectType> getSystemObjectTypes() {
		return new ArrayList<SystemObjectType>(_typen);
	}

	/**
	 * @return die gültigen Objekte der Typen (mit ihren Untertypen), jedes einmal
	 */
	public List<GtmListenElementObjekt> getSystemObjects() {
		// Types that share objects would otherwise list them twice. With types A and B both
		// returning object x, x appears once, at A's position.
		final Set<SystemObject> objekte = new LinkedHashSet<SystemObject>();
		for (final SystemObjectType typ : _typen) {
			objekte.addAll(typ.getObjects());
		}
		final List<GtmListenElementObjekt> liste = new ArrayList<GtmListenElementObjekt>();
		for (final SystemObject o : objekte) {
			liste.add(new GtmListenElementObjekt(o));
		}
		return liste;
	}

	/**
	 * @return die Attributgruppen der Typen, jede einmal
	 */
	public List<AttributeGroup> getAtg(final List<SystemObjectType> typen) {
		final Set<AttributeGroup> atgs = new LinkedHashSet<AttributeGroup>();
		for (final SystemObjectType typ : typen) {
			atgs.addAll(typ.getAttributeGroups());
		}
		return new ArrayList<AttributeGroup>(atgs);
	}

	/**
	 * @return die Aspekte, unter denen die Attributgruppen verwendet werden, jeder einmal
	 */
	public List<Aspect> getAsp(final List<AttributeGroup> atgs) {
		final Set<Aspect> asps = new LinkedHashSet<Aspect>();
		for (final AttributeGroup atg : atgs) {
			asps.addAll(atg.getAspects());
		}
		return new ArrayList<Aspect>(asps);
	}

	/**
	 * Behält die Objekte, deren Typ von einem der Typen erbt und eine der Attributgruppen unter einem der Aspekte hat.
	 * Eine Liste <code>null</code> schränkt nicht ein.
	 */
	public List<GtmListenElementObjekt> filtere(final List<GtmListenElementObjekt> objekte,
			final List<SystemObjectType> typen, final List<AttributeGroup> atgs, final List<Aspect> asps) {
		final List<GtmListenElementObjekt> ergebnis = new ArrayList<GtmListenElementObjekt>();
		for (final GtmListenElementObjekt leo : objekte) {
			final SystemObjectType typ = leo.getSystemObjekt().getType();
			// An empty but non-null list drops every object. Only null leaves the types
			// unrestricted.
			if (typen != null && !erbtVonEinem(typ, typen)) {
				continue;
			}
			// Only here can an object whose type has no attribute groups pass.
			if (atgs == null && asps == null) {
				ergebnis.add(leo);
				continue;
			}
			for (final AttributeGroup atg : typ.getAttributeGroups()) {
				// Both conditions must hold for the same attribute group. Suppose atg1 is used
				// under asp1 and atg2 under asp2. Then filtering with atgs=[atg1] and asps=[asp2]
				// rejects the object.
				if ((atgs == null || atgs.contains(atg)) && (asps == null || hatAspekt(atg, asps))) {
					ergebnis.add(leo);
					break;
				}
			}
		}
		return ergebnis;
	}

	private static boolean erbtVonEinem(final SystemObjectType typ, final List<SystemObjectType> typen) {
		for (final SystemObjectType t : typen) {
			if (typ.equals(t) || typ.inheritsFrom(t)) {
				return true;
			}
		}
		return false;
	}

	private static boolean hatAspekt(final AttributeGroup atg, final List<Aspect> asps) {
		for (final Aspect asp : atg.getAspects()) {
			if (asps.contains(asp)) {
				return true;
			}
		}
		return false;
	}
}
