/*
 * Each constant binds a navigation-tree name to one TypInfo for a device type, a bus type or the
 * EAK type. The five device types VIZ, VRZ, UZ, KRI and SM share the same group atg.gerät, with
 * the required Bezeichnung and the optional KnotenNummer. Inselbus carries no group at all. EAK is
 * the only type with a set: "De" holds the devices below it, whose types come from DeTypenManager
 * and not from this enum. getTypInfo accepts only the exact PID of the constant.
 */
package de.aldenor.buv.plugin.tkatls;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IAttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.MengeInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.OptionalAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.PflichtAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;

import java.util.Collections;
import java.util.List;

/**
 * Die Hierarchieobjekttypen des TKA-TLS: Geräte (VIZ, VRZ, UZ, KRI, Steuermodul), Inselbusse und
 * EAK; die DE haben die Hierarchieobjekttypen des {@link DeTypenManager}.
 */
public enum HOT_TLS implements IHierarchieObjektTyp {
	/**
	 * VIZ, VRZ, UZ and KRI differ only in name and type PID. A change to the device group must be
	 * repeated in each of them and in SM.
	 */
	VIZ("VIZ", new TypInfo("typ.viz", new AtgInfo[] {new AtgInfo("atg.gerät", true, new IAttributInfo[] {new PflichtAttribut("Bezeichnung"), new OptionalAttribut("KnotenNummer")})}, null)),
	VRZ("VRZ", new TypInfo("typ.vrz", new AtgInfo[] {new AtgInfo("atg.gerät", true, new IAttributInfo[] {new PflichtAttribut("Bezeichnung"), new OptionalAttribut("KnotenNummer")})}, null)),
	UZ("UZ", new TypInfo("typ.uz", new AtgInfo[] {new AtgInfo("atg.gerät", true, new IAttributInfo[] {new PflichtAttribut("Bezeichnung"), new OptionalAttribut("KnotenNummer")})}, null)),
	KRI("KRI", new TypInfo("typ.kri", new AtgInfo[] {new AtgInfo("atg.gerät", true, new IAttributInfo[] {new PflichtAttribut("Bezeichnung"), new OptionalAttribut("KnotenNummer")})}, null)),
	/**
	 * Both null arguments mean no attribute groups and no sets, so only the PID is described.
	 */
	Inselbus("Inselbus", new TypInfo("typ.inselbus", null, null)),
	SM("Steuermodul", new TypInfo("typ.steuerModul", new AtgInfo[] {new AtgInfo("atg.gerät", true, new IAttributInfo[] {new PflichtAttribut("Bezeichnung"), new OptionalAttribut("KnotenNummer")})}, null)),
	/**
	 * Bezeichnung and OSI2Adresse are both required. The set named "De" is where the DE of this
	 * channel are found.
	 */
	EAK("EAK", new TypInfo("typ.eak", new AtgInfo[] {new AtgInfo("atg.eak", true, new IAttributInfo[] {
		new PflichtAttribut("Bezeichnung"), new PflichtAttribut("OSI2Adresse")})},
			new MengeInfo[] {new MengeInfo("menge.de", "De", false, null)}));

	/** Name im Navigationsbaum */
	private final String name;

	/** die Information zum Typ */
	private final TypInfo typInfo;

	HOT_TLS(final String name, final TypInfo typInfo) {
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
		// Unlike HOT_TLSAE, subtypes are not resolved here, so a subtype PID yields null.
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
