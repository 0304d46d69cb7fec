package de.aldenor.buv.plugin.tkatls;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IAttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.OptionalAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.PflichtAttribut;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.Collections;
import java.util.List;

/**
 * Der Hierarchieobjekttyp eines Typs von Datenendgeräten (DE) mit seiner Funktionsgruppe.
 */
public class DeUnterTyp implements IHierarchieObjektTyp {

	/** Name im Navigationsbaum */
	private final String name;

	/** die Funktionsgruppe */
	private final int fg;

	/** die Information zum Typ */
	private final TypInfo typInfo;

	/**
	 * @param typ der Typ der DE
	 * @param fg die Funktionsgruppe des Typs
	 */
	public DeUnterTyp(final SystemObjectType typ, final int fg) {
		// Falls back to the PID or the ID when the type has no name.
		this.name = typ.getNameOrPidOrId();
		this.fg = fg;
		// Every DE type gets the same group atg.de, with DEKanal required, Cluster optional and no
		// sets.
		typInfo = new TypInfo(typ.getPid(), new AtgInfo[] {new AtgInfo("atg.de", true, new IAttributInfo[] {
			new PflichtAttribut("DEKanal"), new OptionalAttribut("Cluster")})}, null);
	}

	/**
	 * @return die Funktionsgruppe
	 */
	public int getFg() {
		return fg;
	}

	/**
	 * @return der Hierarchieobjekttyp, dessen Funktionsgruppe für neue DE dieses Typs gilt
	 */
	public DeUnterTyp getFrgRelevantenHOT() {
		// The type's own function group always applies to new DE of this type.
		return this;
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
		// Matches only its own PID exactly. Subtypes have their own DeUnterTyp.
		return typInfo.getTyp().equals(typ) ? typInfo : null;
	}

	@Override
	public boolean isSystemObjektVorhanden() {
		// Objects of this type are always created new and may be changed.
		return false;
	}

	@Override
	public boolean isSystemObjektNichtAenderbar() {
		return false;
	}
}
