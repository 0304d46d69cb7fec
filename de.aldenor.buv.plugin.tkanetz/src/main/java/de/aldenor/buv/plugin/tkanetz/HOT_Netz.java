/*
 * Each constant binds a navigation-tree name to one TypInfo. It lists the type PID, the attribute
 * groups with their attributes (PflichtAttribut, PflichtArray, OptionalAttribut), and the sets
 * through which child objects hang below it. The set names given in the MengeInfo entries
 * ("Strassen", "StrassenSegmente", "StrassenTeilSegmente") are the names that HierachieManagerNetz
 * uses for its relations. The type PIDs are the keys of the prefix table in
 * BildungsRegelnAllgemeinNetz. getTypInfo matches only the exact PID; every other PID gets null.
 */
package de.aldenor.buv.plugin.tkanetz;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IAttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.MengeInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.OptionalAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.PflichtArray;
import de.aldenor.buv.plugin.tkabasis.hierarchie.PflichtAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;

import java.util.Collections;
import java.util.List;

/**
 * Die Hierarchieobjekttypen des TKA-Netz: Netz, Straßen, Straßensegmente, Straßenteilsegmente
 * und Straßenknoten.
 */
public enum HOT_Netz implements IHierarchieObjektTyp {
	/**
	 * Netz has no attribute groups of its own and two sets: one for roads and one shared by outer
	 * and inner road segments.
	 */
	Netz("Netz", new TypInfo("typ.netz", null, new MengeInfo[] {new MengeInfo("menge.strassen", "Strassen", false, null),
		new MengeInfo("menge.strassenSegmente", "StrassenSegmente", false, null)})),
	/**
	 * Typ and Nummer are required, while Zusatz is optional.
	 */
	Strasse("Straße", new TypInfo("typ.strasse", new AtgInfo[] {new AtgInfo("atg.strasse", true, new IAttributInfo[] {
		new PflichtAttribut("Typ"), new PflichtAttribut("Nummer"), new OptionalAttribut("Zusatz")})}, null)),
	/**
	 * This is the only type with three groups and a set. atg.linie carries false as its flag,
	 * unlike StrassenTeilSegment. The segment group holds the PflichtArray StrassenTeilSegment,
	 * and menge.strassenTeilSegmente holds the partial segments shown below it.
	 */
	AeusseresStrassenSegment("Äußeres Straßensegment", new TypInfo("typ.aeusseresStrassenSegment", new AtgInfo[] {
		new AtgInfo("atg.linie", false, new IAttributInfo[] {new PflichtAttribut("Laenge")}),
		new AtgInfo("atg.strassenSegment", true, new IAttributInfo[] {new PflichtAttribut("Laenge"), new PflichtArray("StrassenTeilSegment"),
			new PflichtAttribut("gehoertZuStrasse")}),
		new AtgInfo("atg.aeusseresStrassenSegment", true, new IAttributInfo[] {new PflichtAttribut("vonKnoten"),
			new PflichtAttribut("nachKnoten"), new PflichtAttribut("TmcRichtung")})},
			new MengeInfo[] {new MengeInfo("menge.strassenTeilSegmente", "StrassenTeilSegmente", false, null)})),
	/**
	 * It shares atg.linie and atg.strassenSegment with the outer segment but has no PflichtArray
	 * and no sets. It links two road segments instead of two nodes.
	 */
	InneresStrassenSegment("Inneres Straßensegment", new TypInfo("typ.inneresStrassenSegment", new AtgInfo[] {
		new AtgInfo("atg.linie", false, new IAttributInfo[] {new PflichtAttribut("Laenge")}),
		new AtgInfo("atg.strassenSegment", true, new IAttributInfo[] {new PflichtAttribut("Laenge"),
			new PflichtAttribut("gehoertZuStrasse")}),
		new AtgInfo("atg.inneresStrassenSegment", true, new IAttributInfo[] {new PflichtAttribut("vonStrassenSegment"),
			new PflichtAttribut("nachStrassenSegment")})}, null)),
	/**
	 * Only atg.linie, here with the flag true, and the mandatory Laenge.
	 */
	StrassenTeilSegment("Straßenteilsegment", new TypInfo("typ.strassenTeilSegment", new AtgInfo[] {
		new AtgInfo("atg.linie", true, new IAttributInfo[] {new PflichtAttribut("Laenge")})}, null)),
	/**
	 * Nodes carry x and y in atg.punktKoordinaten and have no sets.
	 */
	StrassenKnoten("Straßenknoten", new TypInfo("typ.strassenKnoten", new AtgInfo[] {
		new AtgInfo("atg.punktKoordinaten", true, new IAttributInfo[] {new PflichtAttribut("x"), new PflichtAttribut("y")})}, null));

	/** Name im Navigationsbaum */
	private final String name;

	/** die Information zum Typ */
	private final TypInfo typInfo;

	HOT_Netz(final String name, final TypInfo typInfo) {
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
