/*
 * Turns one sensor SystemObjectType into a hierarchy object type. Its name comes from the type,
 * and its TypInfo lists only the type's configuring attribute groups and no sets. The manager
 * creates one of these per sensor type and per subtype.
 */
package de.aldenor.buv.plugin.tkaufd;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Der Hierarchieobjekttyp eines Typs von Umfelddatensensoren; seine Attributgruppen sind die
 * konfigurierenden Attributgruppen des Typs.
 */
public class UFDSUnterTyp implements IHierarchieObjektTyp {

	/** Name im Navigationsbaum */
	private final String name;

	/** die Information zum Typ */
	private final TypInfo typInfo;

	/**
	 * @param typ der Typ der Sensoren
	 */
	public UFDSUnterTyp(final SystemObjectType typ) {
		// getNameOrPidOrId gives a fallback, so the tree label exists even for types without a
		// name.
		name = typ.getNameOrPidOrId();
		final List<AtgInfo> atgs = new ArrayList<AtgInfo>();
		for (final AttributeGroup atg : typ.getAttributeGroups()) {
			// Non-configuring groups are dropped. For example, a type with three attribute groups,
			// two of them configuring, yields an array of length 2.
			if (atg.isConfigurating()) {
				// Each group is added with flag false and no attribute list, unlike the mandatory
				// attributes declared in HOT_UFD.
				atgs.add(new AtgInfo(atg.getPid(), false, null));
			}
		}
		// The null argument means this type declares no sets beneath it.
		typInfo = new TypInfo(typ.getPid(), atgs.toArray(new AtgInfo[atgs.size()]), null);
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
		// Answers only for its own PID and returns null for any other type.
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
