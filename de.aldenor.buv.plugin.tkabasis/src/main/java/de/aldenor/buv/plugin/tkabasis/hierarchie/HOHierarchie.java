package de.aldenor.buv.plugin.tkabasis.hierarchie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abbild des Teilbaums unter einem Hierarchieobjekt, wie er bei der Erzeugung in einer
 * Hierarchie stand; bleibt erhalten, wenn die Objekte danach aus der Hierarchie entfernt werden.
 */
public class HOHierarchie {

	/** die Wurzel des Teilbaums */
	private final HierarchieObjekt wurzel;

	/** die untergeordneten Objekte je Hierarchieobjekt */
	private final Map<HierarchieObjekt, List<HierarchieObjekt>> kinder = new HashMap<HierarchieObjekt, List<HierarchieObjekt>>();

	/**
	 * @param wurzel die Wurzel des Teilbaums
	 * @param hierarchie die Hierarchie, in der sie steht
	 */
	public HOHierarchie(final HierarchieObjekt wurzel, final IHierarchie hierarchie) {
		this.wurzel = wurzel;
		// The snapshot is taken at once, so it shows the subtree as it stood at construction.
		merke(wurzel, hierarchie);
	}

	private void merke(final HierarchieObjekt ho, final IHierarchie hierarchie) {
		// Each child list is copied, so later removals from the hierarchy leave the snapshot
		// unchanged.
		final List<HierarchieObjekt> liste = new ArrayList<HierarchieObjekt>(hierarchie.getUntergeordneteObjekte(ho));
		kinder.put(ho, liste);
		for (final HierarchieObjekt kind : liste) {
			merke(kind, hierarchie);
		}
	}

	public HierarchieObjekt getWurzel() {
		return wurzel;
	}

	/**
	 * @param ho ein Hierarchieobjekt des Teilbaums
	 * @return seine untergeordneten Hierarchieobjekte
	 */
	public List<HierarchieObjekt> getUntergeordneteObjekte(final HierarchieObjekt ho) {
		final List<HierarchieObjekt> liste = kinder.get(ho);
		// Objects outside the snapshot yield an empty list, never null.
		return liste == null ? Collections.<HierarchieObjekt>emptyList() : Collections.unmodifiableList(liste);
	}
}
