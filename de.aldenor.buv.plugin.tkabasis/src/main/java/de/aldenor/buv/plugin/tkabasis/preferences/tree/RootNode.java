/*
 * Builds a two-level tree in the constructor. Under the nameless root, each pair of hierarchy
 * object type and type that has optional attribute groups gets one node, and those groups become
 * its leaves.
 */
package de.aldenor.buv.plugin.tkabasis.preferences.tree;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Die Wurzel des Baums der optionalen Attributgruppen: je Hierarchieobjekttyp und Typ ein
 * Knoten mit den nicht zwingenden Attributgruppen.
 */
public class RootNode implements ITreeNode {

	/** die Knoten der Typen */
	private final List<Object> kinder = new ArrayList<Object>();

	/**
	 * @param hots die Hierarchieobjekttypen
	 */
	public RootNode(final IHierarchieObjektTyp[] hots) {
		for (final IHierarchieObjektTyp hot : hots) {
			for (final String typ : hot.getTypen()) {
				final TypInfo ti = hot.getTypInfo(typ);
				final List<Object> atgs = new ArrayList<Object>();
				for (final String atg : ti.getAtgs()) {
					final AtgInfo ai = ti.getAtgInfo(atg);
					// Mandatory groups are skipped, so only optional groups appear as leaves.
					if (!ai.isMandatory()) {
						atgs.add(new AtgInfoNode(typ, ai));
					}
				}
				// A pair whose groups are all mandatory gets no node, so every type node has at
				// least one child and hasChildren can return true.
				if (!atgs.isEmpty()) {
					// For example, hierarchy type "Strecke" with type "typ.x" gives "Strecke
					// (typ.x)".
					final String name = hot.getName() + " (" + typ + ")";
					kinder.add(new ITreeNode() {
						@Override
						public String getName() {
							return name;
						}

						@Override
						public List<Object> getChildren() {
							return atgs;
						}

						@Override
						public boolean hasChildren() {
							return true;
						}
					});
				}
			}
		}
	}

	@Override
	public String getName() {
		return "";
	}

	@Override
	public List<Object> getChildren() {
		return kinder;
	}

	@Override
	public boolean hasChildren() {
		return !kinder.isEmpty();
	}
}
