/*
 * Each constant binds a navigation-tree name to a single TypInfo. That TypInfo carries the type
 * PID, any attribute groups, and any sets whose members can sit below the object. Lookup works by
 * PID only: getTypen returns that one PID, and getTypInfo answers null for every other PID,
 * including null. Both system-object flags return false for every constant.
 */
package de.aldenor.buv.plugin.tkamq;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IAttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.MengeInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.PflichtAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;

import java.util.Collections;
import java.util.List;

/**
 * Die Hierarchieobjekttypen des TKA-MQ: Messquerschnitte mit ihren Fahrstreifen und Straßenabschnitte.
 */
public enum HOT_MQ implements IHierarchieObjektTyp {
	/**
	 * The measuring cross-section has the point-on-line group and one set, menge.fahrStreifen,
	 * named "FahrStreifen". Its members are the objects of type FS.
	 */
	MQ("Messquerschnitt", new TypInfo("typ.messQuerschnitt", new AtgInfo[] {
		new AtgInfo("atg.punktLiegtAufLinienObjekt", true, new IAttributInfo[] {new PflichtAttribut("LinienReferenz"),
			new PflichtAttribut("Offset")})}, new MengeInfo[] {new MengeInfo("menge.fahrStreifen", "FahrStreifen", false, null)})),
	/**
	 * VirtuellerMQ, HandZaehlungsMQ and StrassenAbschnitt pass null both for attribute groups and
	 * for sets, so their TypInfo describes the type PID alone.
	 */
	VirtuellerMQ("Virtueller Messquerschnitt", new TypInfo("typ.messQuerschnittVirtuell", null, null)),
	HandZaehlungsMQ("Handzählungs-Messquerschnitt", new TypInfo("typ.messQuerschnittHandZählung", null, null)),
	StrassenAbschnitt("Straßenabschnitt", new TypInfo("typ.straßenAbschnitt", null, null)),
	/**
	 * The lane type has the single group atg.fahrStreifen with the mandatory attribute Lage and no
	 * sets.
	 */
	FS("Fahrstreifen", new TypInfo("typ.fahrStreifen", new AtgInfo[] {
		new AtgInfo("atg.fahrStreifen", true, new IAttributInfo[] {new PflichtAttribut("Lage")})}, null));

	/** Name im Navigationsbaum */
	private final String name;

	/** die Information zum Typ */
	private final TypInfo typInfo;

	HOT_MQ(final String name, final TypInfo typInfo) {
		this.name = name;
		this.typInfo = typInfo;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public List<String> getTypen() {
		return Collections.singletonList(typInfo.getTyp());
	}

	@Override
	public TypInfo getTypInfo(final String typ) {
		// A typ that differs from the stored PID only in case or spelling is rejected with null.
		return typInfo.getTyp().equals(typ) ? typInfo : null;
	}

	@Override
	public boolean isSystemObjektVorhanden() {
		return false;
	}

	@Override
	public boolean isSystemObjektNichtAenderbar() {
		return false;
	}
}
