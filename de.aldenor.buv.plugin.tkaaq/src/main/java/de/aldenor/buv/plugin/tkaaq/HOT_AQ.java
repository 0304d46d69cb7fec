/*
 * Each constant describes, for one configuration type pid, which attribute groups with which
 * mandatory, optional and array attributes and which sets the hierarchy expects. The constructor
 * copies the given TypInfo array into an ordered pid list and a pid-keyed map, which the getters
 * then read. The SystemObjectType lookup tries the type's own pid first and then searches its
 * configuring supertypes. FS is the only constant built with the three-argument constructor and a
 * true flag, so isSystemObjektVorhanden is true only for FS.
 */
package de.aldenor.buv.plugin.tkaaq;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.AttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IAttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.MengeInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.OptionalArray;
import de.aldenor.buv.plugin.tkabasis.hierarchie.OptionalAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.PflichtAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hierarchievorgaben für TG-AQ.
 */
public enum HOT_AQ implements IHierarchieObjektTyp {
	/**
	 * One attribute group with a mandatory AnzeigeTyp and an optional RealisiertDurch, plus one
	 * set menge.fahrStreifen.
	 */
	Anzeige("Anzeige", new TypInfo[] {//
			new TypInfo("typ.anzeige", //
					new AtgInfo[] { //
							new AtgInfo(//
									"atg.anzeige", //
									true, //
									new IAttributInfo[] { //
											new PflichtAttribut("AnzeigeTyp"), //
											new OptionalAttribut("RealisiertDurch"), //
									}), //
					}, //
					new MengeInfo[] { //
							new MengeInfo("menge.fahrStreifen", "FahrStreifen", false, null), //
					}), //
	}), //
	/**
	 * Four attribute groups, of which only atg.anzeigeQuerschnitt passes true as the second
	 * AtgInfo argument; the coordinate and line-reference groups each list two mandatory
	 * attributes.
	 */
	AnzeigeQuerschnitt("AnzeigeQuerschnitt", new TypInfo[] {//
			new TypInfo("typ.anzeigeQuerschnitt", //
					new AtgInfo[] { //
							new AtgInfo(//
									"atg.anzeigeQuerschnitt", //
									true, //
									new IAttributInfo[] { //
											new PflichtAttribut("AnzeigeQuerschnittTyp"), //
											new OptionalArray("ZuHochbauSchrankSchacht"), //
							}), //
							new AtgInfo(//
									"atg.anzeigeQuerschnittNba", //
									false, //
									new IAttributInfo[] { //
											new OptionalAttribut("VorgelagerterEntscheiderVorhanden"), //
									}), //
							new AtgInfo(//
									"atg.punktKoordinaten", //
									false, //
									new IAttributInfo[] { //
											new PflichtAttribut("x"), //
											new PflichtAttribut("y"), //
									}), //
							new AtgInfo(//
									"atg.punktLiegtAufLinienObjekt", //
									false, //
									new IAttributInfo[] { //
											new PflichtAttribut("LinienReferenz"), new PflichtAttribut("Offset"), //
									}), //
					}, //
					new MengeInfo[] { //
							new MengeInfo("menge.anzeigen", "Anzeigen", false, null), //
					}), //
	}), //
	/**
	 * A null MengeInfo array, as here and in several constants below, declares no sets for the
	 * type.
	 */
	AnzeigeQuerschnittTyp("AnzeigeQuerschnittTyp", new TypInfo[] {//
			new TypInfo("typ.anzeigeQuerschnittTyp", //
					new AtgInfo[] { //
							new AtgInfo(//
									"atg.anzeigeQuerschnittTyp", //
									true, //
									new IAttributInfo[] { //
											new OptionalArray("MöglicheBetriebsZustände"), //
							}), //
					}, //
					null), //
	}), //
	AnzeigeTyp("AnzeigeTyp", new TypInfo[] {//
			new TypInfo("typ.anzeigeTyp", //
					new AtgInfo[] { //
							new AtgInfo(//
									"atg.anzeigeTyp", //
									true, //
									new IAttributInfo[] { //
											new OptionalAttribut("KannFreieGrafik"), //
											new OptionalAttribut("AuflösungX"), //
											new OptionalAttribut("AuflösungY"), //
											new OptionalAttribut("Farbdarstellung"), //
											new OptionalAttribut("KannFreiText"), //
											new OptionalAttribut("TimeoutSchaltBildWechsel"), //
											new OptionalArray("Font", AttributInfo.Edit.FIX), //
							}), //
							new AtgInfo(//
									"atg.anzeigeTypTextAusrichtung", //
									false, //
									new IAttributInfo[] { //
											new OptionalAttribut("TextAusrichtung"), //
							}), //
					}, //
					new MengeInfo[] { //
							new MengeInfo("menge.wvzInhalt", "WvzInhalt", false, null), //
					}), //
	}), //
	/**
	 * atg.dirigent holds one mandatory attribute named Dummy, and the set lists
	 * AnzeigeQuerschnitte.
	 */
	Dirigent("Dirigent", new TypInfo[] {//
			new TypInfo("typ.dirigent", //
					new AtgInfo[] { //
							new AtgInfo(//
									"atg.dirigent", //
									false, //
									new IAttributInfo[] { //
											new PflichtAttribut("Dummy"), //
									}), //
					}, //
					new MengeInfo[] { //
							new MengeInfo("menge.anzeigeQuerschnitte", "AnzeigeQuerschnitte", false, null) //
					}), //
	}), //
	/**
	 * The constant name Zeichensatz differs from its type pid typ.font, so lookups must use the
	 * pid, not the constant name.
	 */
	Zeichensatz("Zeichensatz", new TypInfo[] {//
			new TypInfo("typ.font", //
					new AtgInfo[] { //
							new AtgInfo(//
									"atg.font", //
									true, //
									new IAttributInfo[] { //
											new PflichtAttribut("Font"), //
											new PflichtAttribut("SchrifthöhePixel"), //
											new PflichtAttribut("SchrifthöheMillimeter"), //
											new PflichtAttribut("ZeichenAbstandStandard"), //
							}), //
					}, //
					new MengeInfo[] { //
							new MengeInfo("menge.ligaturen", "Ligaturen", false, null), //
							new MengeInfo("menge.zeichen", "Zeichen", false, null) //
					}), //
	}), //
	/**
	 * Both attributes are optional arrays and no sets are declared.
	 */
	Ligaturen("Ligaturen", new TypInfo[] {//
			new TypInfo("typ.ligaturen", //
					new AtgInfo[] { //
							new AtgInfo(//
									"atg.ligaturen", //
									true, //
									new IAttributInfo[] { //
											new OptionalArray("Zeichenabstand"), //
											new OptionalArray("Zeichen"), //
							}), //
					}, //
					null), //
	}), //
	/**
	 * Font is mandatory; text alignment and the text definition array are optional.
	 */
	WechselText("WechselText", new TypInfo[] {//
			new TypInfo("typ.wechseltext", //
					new AtgInfo[] { //
							new AtgInfo(//
									"atg.wechseltext", //
									true, //
									new IAttributInfo[] { //
											new PflichtAttribut("Font"), //
											new OptionalAttribut("TextAusrichtung"), //
											new OptionalArray("Textdefinition"), //
							}), //
					}, //
					null), //
	}), //
	/**
	 * Wechseltext and GrafikDarstellungen carry AttributInfo.Edit.FIX, unlike the other attributes
	 * of this group.
	 */
	WvzInhalt("WvzInhalt", new TypInfo[] {//
			new TypInfo("typ.wvzInhalt", //
					new AtgInfo[] { //
							new AtgInfo(//
									"atg.wvzInhalt", //
									true, //
									new IAttributInfo[] { //
											new PflichtAttribut("Bildinhalt"), //
											new OptionalAttribut("Wechseltext", AttributInfo.Edit.FIX), //
											new OptionalAttribut("IstGrafik"), //
											new OptionalArray("GrafikDarstellungen", AttributInfo.Edit.FIX), //
							}), //
					}, //
					null), //
	}), //
	/**
	 * URL is the only mandatory attribute; the position, scaling and blink attributes are
	 * optional.
	 */
	WzgInhaltGrafik("WzgInhaltGrafik", new TypInfo[] {//
			new TypInfo("typ.wzgInhaltGrafik", //
					new AtgInfo[] { //
							new AtgInfo(//
									"atg.wzgInhaltGrafik", //
									true, //
									new IAttributInfo[] { //
											new OptionalAttribut("PositionX"), //
											new OptionalAttribut("PositionY"), //
											new OptionalAttribut("Skalierung"), //
											new OptionalAttribut("Blinken"), //
											new OptionalAttribut("Blinktakt"), //
											new PflichtAttribut("URL"), //
										}), //
					}, //
					null), //
	}), //
	/**
	 * Zeichenname is mandatory and Zeichenbreite optional.
	 */
	Zeichen("Zeichen", new TypInfo[] {//
			new TypInfo("typ.zeichen", //
					new AtgInfo[] { //
							new AtgInfo(//
									"atg.zeichen", //
									true, //
									new IAttributInfo[] { //
											new PflichtAttribut("Zeichenname"), //
											new OptionalAttribut("Zeichenbreite"), //
										}), //
					}, //
					null), //
	}), //
	/**
	 * Both the attribute group and set arrays are null, so typ.fahrStreifen is registered with no
	 * attributes, and the trailing true sets bildungsRegelGefordert.
	 */
	FS("FS", new TypInfo[] {//
			new TypInfo("typ.fahrStreifen", //
					null, //
					null), //
	}, true)// 
	; //

	/**
	 * Display name returned by toString and getName; for every constant here it matches the
	 * constant identifier.
	 */
	private final String name;

	/**
	 * Pids in the order of the constructor's TypInfo array; each constant currently supplies
	 * exactly one.
	 */
	private final List<String> typen = new ArrayList<>();

	/**
	 * Keyed by TypInfo.getTyp(); a repeated pid would keep the last entry while the list would
	 * hold it twice.
	 */
	private final Map<String, TypInfo> typInfoMap = new HashMap<>();

	/**
	 * Stays false unless the three-argument constructor sets it.
	 */
	private boolean bildungsRegelGefordert;


	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Overriding toString hides Enum's default, which is why getSymbolName calls
		// super.toString() to reach the identifier.
		return getName();
	}

	public String getName() {
		return name;
	}

	public String getSymbolName() {
		// Enum.toString returns the declared constant identifier, e.g. "Zeichensatz".
		return super.toString();
	}

	@Override
	public List<String> getTypen() {
		// Read-only view, so callers cannot alter the constant's shared list.
		return Collections.unmodifiableList(typen);
	}

	@Override
	public TypInfo getTypInfo(String typ) {
		// Returns null when the pid is not described by this constant.
		return typInfoMap.get(typ);
	}

	/**
	 * Resolves inheritance depth-first: with no direct match, each configuring supertype is tried
	 * recursively in getSuperTypes order, and the first non-null result wins. Example: an unmapped
	 * type whose supertype has pid typ.anzeige yields Anzeige's TypInfo when called on
	 * HOT_AQ.Anzeige, and null on any other constant.
	 */
	public TypInfo getTypInfo(final SystemObjectType sot) {
		// direkte Information

		TypInfo result = getTypInfo(sot.getPid());

		// Base types have no supertypes to inherit from, so the search stops there.
		if ((result == null) && !sot.isBaseType()) {
			/**
			 * Vererbung auflösen
			 */
			for (final SystemObjectType superTyp : sot.getSuperTypes()) {
				// Non-configuring supertypes are skipped, so only configuration types can supply
				// inherited info.
				if (superTyp.isConfigurating()) {
					result = getTypInfo(superTyp);
					if (result != null) {
						break;
					}
				}
			}
		}
		return result;
	}

	HOT_AQ(final String name, final TypInfo[] typInfos) {
		this.name = name;

		// A null array is tolerated and leaves the list and map empty.
		if (typInfos != null) {
			for (final TypInfo info : typInfos) {
				typen.add(info.getTyp());
				typInfoMap.put(info.getTyp(), info);
			}
		}
	}

	HOT_AQ(final String name, final TypInfo[] typInfos, final boolean bildungsRegelGefordert) {
		// The delegated constructor fills name, list and map before the flag is set.
		this(name, typInfos);
		this.bildungsRegelGefordert = bildungsRegelGefordert;
	}
	
	@Override
	public boolean isSystemObjektVorhanden() {
		return bildungsRegelGefordert;
	}

	public boolean isSystemObjektNichtAenderbar() {
		// Mirrors isSystemObjektVorhanden, so it is also true only for FS.
		return isSystemObjektVorhanden();
	}
}
