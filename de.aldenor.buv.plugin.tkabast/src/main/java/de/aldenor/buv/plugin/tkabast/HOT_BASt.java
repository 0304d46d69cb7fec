/*
 * Each constant ties a navigation-tree name to one TypInfo, which holds the type PID, that type's
 * attribute groups with their attributes, and its sets (none here). getName and toString both
 * return the display name. getTypen wraps the single PID in a one-element list. getTypInfo returns
 * the TypInfo only for exactly that PID.
 */
package de.aldenor.buv.plugin.tkabast;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IAttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.OptionalAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.PflichtAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;

import java.util.Collections;
import java.util.List;

/**
 * Die Hierarchieobjekttypen des TKA-BASt: Auswertequerschnitte und Langzeitzählstellen.
 */
public enum HOT_BASt implements IHierarchieObjektTyp {
	/**
	 * One attribute group, atg.punktLiegtAufLinienObjekt, with LinienReferenz and Offset as
	 * PflichtAttribut; the trailing null means no sets.
	 */
	AuswerteQuerschnitt("Auswertequerschnitt", new TypInfo("typ.auswerteQuerschnitt", new AtgInfo[] {
		new AtgInfo("atg.punktLiegtAufLinienObjekt", true, new IAttributInfo[] {new PflichtAttribut("LinienReferenz"),
			new PflichtAttribut("Offset")})}, null)),
	/**
	 * InRichtung is a PflichtAttribut, while GegenRichtung is an OptionalAttribut.
	 */
	LangZeitZaehlStelle("Langzeitzählstelle", new TypInfo("typ.langZeitZählstelle", new AtgInfo[] {
		new AtgInfo("atg.langZeitZählstelle", true, new IAttributInfo[] {new PflichtAttribut("InRichtung"),
			new OptionalAttribut("GegenRichtung")})}, null));

	/** Name im Navigationsbaum */
	private final String name;

	/** die Information zum Typ */
	private final TypInfo typInfo;

	HOT_BASt(final String name, final TypInfo typInfo) {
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
		// equals is called on the stored PID, so a null argument yields null rather than an
		// exception. For example, AuswerteQuerschnitt asked for "typ.langZeitZählstelle" also
		// yields null.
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
