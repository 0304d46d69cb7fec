package de.aldenor.buv.plugin.tkatlsae;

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
 * Die Hierarchieobjekttypen des TKA-TLSAE: Ein-/Ausgabekanäle (EAK) mit ihren
 * Datenendgeräten (DE).
 */
public enum HOT_TLSAE implements IHierarchieObjektTyp {
	EAK("EAK", new TypInfo("typ.eak", new AtgInfo[] {new AtgInfo("atg.eak", true, new IAttributInfo[] {
		new PflichtAttribut("Bezeichnung"), new PflichtAttribut("OSI2Adresse")})},
			new MengeInfo[] {new MengeInfo("menge.de", "De", false, null)})),
	DE("DE", new TypInfo("typ.de", new AtgInfo[] {new AtgInfo("atg.de", true, new IAttributInfo[] {
		new PflichtAttribut("DEKanal"), new OptionalAttribut("Cluster")})}, null));

	/** Name im Navigationsbaum */
	private final String name;

	/** die Information zum Typ */
	private final TypInfo typInfo;

	HOT_TLSAE(final String name, final TypInfo typInfo) {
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
