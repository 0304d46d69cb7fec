package de.aldenor.buv.plugin.tkabasis.hierarchie;

import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Ein Hierarchieobjekt: ein Knoten der Hierarchie eines Teilkonfigurationsassistenten, der ein
 * oder mehrere Systemobjekte eines Hierarchieobjekttyps zusammenfasst.
 */
public class HierarchieObjekt {

	/** der Hierarchieobjekttyp */
	private IHierarchieObjektTyp hot;

	/** die Systemobjekte, das erste ist das Hauptobjekt */
	private SystemObject[] systemObjekte;

	/** die Hierarchieobjekttypen der Ebene in ihrer Sortierfolge */
	private final IHierarchieObjektTyp[] sortierFolge;

	/**
	 * @param hot der Hierarchieobjekttyp
	 * @param systemObjekte die Systemobjekte
	 * @param sortierFolge die Hierarchieobjekttypen der Ebene in ihrer Sortierfolge
	 */
	public HierarchieObjekt(final IHierarchieObjektTyp hot, final SystemObject[] systemObjekte,
			final IHierarchieObjektTyp[] sortierFolge) {
		this.hot = hot;
		// Copied, so later changes to the caller's array do not affect this node.
		this.systemObjekte = systemObjekte.clone();
		this.sortierFolge = sortierFolge;
	}

	public IHierarchieObjektTyp getHierarchieObjektTyp() {
		return hot;
	}

	public void setHierarchieObjektTyp(final IHierarchieObjektTyp hot) {
		this.hot = hot;
	}

	/**
	 * @return die Systemobjekte, das erste ist das Hauptobjekt
	 */
	public List<SystemObject> getSystemObjekte() {
		return Collections.unmodifiableList(Arrays.asList(systemObjekte));
	}

	public SystemObject getSystemObjekt(final int index) {
		return systemObjekte[index];
	}

	public void setSystemObjekt(final int index, final SystemObject so) {
		// Writes into the node's own copy. Lists returned earlier by getSystemObjekte are views of
		// that copy and show the change.
		systemObjekte[index] = so;
	}

	public void setSystemObjekte(final SystemObject[] systemObjekte) {
		this.systemObjekte = systemObjekte.clone();
	}

	/**
	 * @return Position des Hierarchieobjekttyps in der Sortierfolge seiner Ebene
	 */
	public int getSortierPosition() {
		if (sortierFolge != null) {
			for (int i = 0; i < sortierFolge.length; i++) {
				// Compared by identity, so the sort order must hold the same type instances.
				if (sortierFolge[i] == hot) {
					return i;
				}
			}
		}
		// A type missing from the sort order, or no sort order at all, sorts after all known
		// types.
		return Integer.MAX_VALUE;
	}

	/**
	 * Ein Systemobjekt ist änderbar, solange es nicht gelöscht ist.
	 *
	 * @param so das Systemobjekt
	 * @return true, wenn das Systemobjekt änderbar ist
	 */
	public static boolean isSystemObjektAenderbar(final SystemObject so) {
		return so != null && so.isValid();
	}

	/**
	 * Die konfigurierenden Daten einer Attributgruppe sind ohne neues Objekt nur bei einem in der
	 * in Bearbeitung befindlichen Version neu angelegten Systemobjekt zu setzen.
	 *
	 * @param so das Systemobjekt
	 * @param atg die Attributgruppe
	 * @return true, wenn die Daten der Attributgruppe geändert werden können
	 */
	public static boolean isAttributgruppeAenderbar(final SystemObject so, final AttributeGroup atg) {
		// Non-configuring groups and non-configuration objects are always treated as changeable.
		if (!atg.isConfigurating() || !(so instanceof ConfigurationObject)) {
			return true;
		}
		final ConfigurationArea kb = so.getConfigurationArea();
		// True only for objects created in the version being edited. Example: modifiable version 5
		// and valid since 5 gives true; valid since 3 gives false.
		return kb != null && ((ConfigurationObject) so).getValidSince() >= kb.getModifiableVersion();
	}

	@Override
	public String toString() {
		// With no system objects, or a null first one, the type name is shown.
		final SystemObject so = systemObjekte.length > 0 ? systemObjekte[0] : null;
		if (so == null) {
			return hot.getName();
		}
		// Objects with no or an empty name show their PID or id; otherwise "name (PID)".
		return so.getName() == null || so.getName().isEmpty() ? so.getPidOrId() : so.getName() + " (" + so.getPid() + ")";
	}
}
