/*
 * Describes the two hierarchy types of this plugin: EAK with the set "De" and DE with the group
 * atg.de. getTypInfo first tries the exact PID. For any other PID it looks the type up in the data
 * model of the started TkaTlsAeActivator and returns this constant's TypInfo when the type
 * inherits, directly or indirectly, from the constant's type. This lets subtypes of typ.de appear
 * with the DE information. Without a started plugin or a loaded data model, only the exact PID
 * matches.
 */
package de.aldenor.buv.plugin.tkatlsae;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IAttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.MengeInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.OptionalAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.PflichtAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.util.Collections;
import java.util.List;

/**
 * Die Hierarchieobjekttypen des TKA-TLSAE: Ein-/Ausgabekanäle (EAK) mit ihren
 * Datenendgeräten (DE).
 */
public enum HOT_TLSAE implements IHierarchieObjektTyp {
	/**
	 * The set "De" is the one that HierachieManagerTLSAE follows to place DE below their EAK.
	 */
	EAK("EAK", new TypInfo("typ.eak", new AtgInfo[] {new AtgInfo("atg.eak", true, new IAttributInfo[] {
		new PflichtAttribut("Bezeichnung"), new PflichtAttribut("OSI2Adresse")})},
			new MengeInfo[] {new MengeInfo("menge.de", "De", false, null)})),
	/**
	 * DEKanal is required and Cluster optional. Subtypes of typ.de receive this same TypInfo
	 * through getTypInfo.
	 */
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
		if (typInfo.getTyp().equals(typ)) {
			return typInfo;
		}
		// ein Untertyp (etwa typ.deVlt), den der Hierarchiemanager aufnimmt, hat die Information seines Obertyps
		final TkaTlsAeActivator plugin = TkaTlsAeActivator.getDefault();
		// getDefault is null when the plugin is not started. The holder may also have no data
		// model yet; either case ends in null below.
		final ConfigDataModel dm = plugin == null ? null : plugin.getDatenSpeicher().holeConfigDataModel();
		final SystemObjectType sot = dm == null || typ == null ? null : dm.getType(typ);
		// A PID unknown to the data model, or a type without the required ancestor, gives null.
		// For example, "typ.deVlt" asked of EAK gives null.
		return sot != null && erbtVon(sot, typInfo.getTyp()) ? typInfo : null;
	}

	/**
	 * Walks the supertypes depth first and stops at the first one whose PID equals obertyp.
	 */
	private static boolean erbtVon(final SystemObjectType sot, final String obertyp) {
		for (final SystemObjectType s : sot.getSuperTypes()) {
			// Example: if typ.deVlt lists typ.de as a supertype, the first comparison succeeds. A
			// type further down is found through the recursive call on each supertype.
			if (obertyp.equals(s.getPid()) || erbtVon(s, obertyp)) {
				return true;
			}
		}
		return false;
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
