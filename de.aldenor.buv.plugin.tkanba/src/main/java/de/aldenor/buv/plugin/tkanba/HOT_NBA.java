/*
 * Lists the hierarchy object types for Masche, routes, route pieces and äußeresStraßenSegment,
 * each with a display name, an ordered list of configuration type PIDs and a TypInfo per PID
 * describing the attribute groups to edit. Most constants are built directly from TypInfo arrays;
 * HauptRoute and NebenRoute instead copy the type information of ROUTE through addTypInfos, which
 * can rename a base type to a subtype. getTypInfo finds a type by PID and, for a SystemObjectType,
 * falls back to its configurating supertypes.
 */
package de.aldenor.buv.plugin.tkanba;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.AttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IAttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.MengeInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.PflichtArray;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Die einzelnen HierarchieObjektTypen für Maschen, Routen und Routenstücke.
 */
public enum HOT_NBA implements IHierarchieObjektTyp {
	/**
	 * A Masche edits only atg.routen, whose Route array is mandatory and fixed in the editor.
	 */
	Masche("Masche", new TypInfo[] { new TypInfo("typ.masche", new AtgInfo[] { new AtgInfo("atg.routen", true,
			new IAttributInfo[] { new PflichtArray("Route",
					AttributInfo.Edit.FIX) })}, null) }),
	ROUTE("Route", new TypInfo[] { new TypInfo("typ.route", new AtgInfo[] { new AtgInfo("atg.bestehtAusLinienObjekten", true, 
			new IAttributInfo[] {new PflichtArray("LinienReferenz", AttributInfo.Edit.FIX) })}, null) }),
	/**
	 * Derived constants read ROUTE's fields in their constructor, so they must be declared after
	 * ROUTE; a constant declared later would still be null at this point. With oberTyp and
	 * unterTyp both "typ.route" the copy keeps the same type PID.
	 */
	HauptRoute("HauptRoute", ROUTE, "typ.route", "typ.route", false),
	NebenRoute("NebenRoute", ROUTE, "typ.route", "typ.route", false),
	RoutenStueck("RoutenStück", new TypInfo[] { new TypInfo("typ.routenStück", new AtgInfo[] { new AtgInfo("atg.bestehtAusLinienObjekten", 
			true, new IAttributInfo[] { new PflichtArray("LinienReferenz", AttributInfo.Edit.FIX) })}, null) }),
	/**
	 * The only constant that passes true for systemObjektVorhanden; it declares no attribute
	 * groups.
	 */
	ASS("ÄußeresStraßenSegment", new TypInfo[] { new TypInfo("typ.äußeresStraßenSegment", null, null) }, true);
	
	/** Name im Navigationsbaum. */
	private final String name;

	/** Die Typen, zu denen der HOT die Allgemeine Attributgruppen enthaelt. */
	private final List<String> typen = new ArrayList<String>();

	/** Infos zu jedem einzelnen Typ, type PID---TypInfo. */
	private final Map<String, TypInfo> typInfoMap = new HashMap<String, TypInfo>();

	/** Flag ob das Systemobjekt bereits vorhanden ist. */
	private boolean systemObjektVorhanden;

	HOT_NBA(final String name, final TypInfo[] typInfos) {
		this.name = name;
		// A null array leaves the type list and the map empty.
		if (typInfos != null) {
			for (final TypInfo info : typInfos) {
				this.typen.add(info.getTyp());
				this.typInfoMap.put(info.getTyp(), info);
			}
		}
	}

	HOT_NBA(final String name, final TypInfo[] typInfos, final boolean isSystemObjektVorhanden) {
		this(name, typInfos);
		this.systemObjektVorhanden = isSystemObjektVorhanden;
	}

	/**
	 * With alleTypen false only the TypInfo for oberTyp is copied, so oberTyp must be one of
	 * uebergeorneterHOT's types; with true every base type is copied in order and only the one
	 * equal to oberTyp is renamed.
	 */
	HOT_NBA(final String name, final HOT_NBA uebergeorneterHOT, final String oberTyp, final String unterTyp, final boolean alleTypen) {
		this.name = name;
		if (alleTypen) {
			for (final String typ : uebergeorneterHOT.getTypen()) {
				final TypInfo typInfo = uebergeorneterHOT.getTypInfo(typ);
				addTypInfos(typInfo, oberTyp, unterTyp);
			}
		} else {
			final TypInfo typInfo = uebergeorneterHOT.getTypInfo(oberTyp);
			addTypInfos(typInfo, oberTyp, unterTyp);
		}
	}

	/**
	 * Fuegt die Infos eines Typs hinzu; der Obertyp wird dabei durch den Untertyp ersetzt.
	 * 
	 * @param typInfo
	 *            Info zu einem Typen.
	 * @param oberTyp
	 *            Basis
	 * @param unterTyp
	 *            Neuer Untertyp
	 */
	private void addTypInfos(final TypInfo typInfo, final String oberTyp, final String unterTyp) {
		// Attribute group and set infos are gathered in the order of the source's lists, so the
		// new TypInfo keeps that order.
		final List<String> atgs = typInfo.getAtgs();
		final AtgInfo[] atgInfo = new AtgInfo[atgs.size()];
		for (int i = 0; i < atgInfo.length; ++i) {
			atgInfo[i] = typInfo.getAtgInfo(atgs.get(i));
		}
		final List<String> mengen = typInfo.getMengen();
		final MengeInfo[] mengeInfo = new MengeInfo[mengen.size()];
		for (int i = 0; i < mengeInfo.length; ++i) {
			mengeInfo[i] = typInfo.getMengeInfo(mengen.get(i));
		}

		final String typ = typInfo.getTyp();
		// Copying "typ.route" with oberTyp and unterTyp both "typ.route" registers a fresh TypInfo
		// under "typ.route"; a type other than oberTyp stays under its own PID.
		if (typ.equals(oberTyp)) {
			this.typen.add(unterTyp);
			this.typInfoMap.put(unterTyp, new TypInfo(unterTyp, atgInfo, mengeInfo));
		} else {
			this.typen.add(typ);
			this.typInfoMap.put(typ, new TypInfo(typ, atgInfo, mengeInfo));
		}
	}

	/**
	 * toString gives the display name; getSymbolName gives the enum constant's name.
	 */
	@Override
	public String toString() {
		return this.getName();
	}

	public String getName() {
		return this.name;
	}

	public String getSymbolName() {
		return super.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String> getTypen() {
		// Callers get a read-only view; the list is filled only during construction.
		return Collections.unmodifiableList(this.typen);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public TypInfo getTypInfo(final String typ) {
		return this.typInfoMap.get(typ);
	}

	/**
	 * The PID is looked up directly first; if that fails and the type is not a base type, each
	 * configurating supertype is tried recursively and the first match wins. A null result means
	 * no type in the chain is known to this HOT.
	 */
	public TypInfo getTypInfo(final SystemObjectType sot) {
		TypInfo result = getTypInfo(sot.getPid());
		if ((result == null) && !sot.isBaseType()) {
			for (final SystemObjectType superTyp : sot.getSuperTypes()) {
				if (superTyp.isConfigurating()) {
					result = getTypInfo(superTyp);
					if (result != null) {
						return result;
					}
				}
			}
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isSystemObjektVorhanden() {
		return this.systemObjektVorhanden;
	}

	/**
	 * Mirrors isSystemObjektVorhanden, so only ASS counts as unchangeable.
	 */
	public boolean isSystemObjektNichtAenderbar() {
		return isSystemObjektVorhanden();
	}
}
