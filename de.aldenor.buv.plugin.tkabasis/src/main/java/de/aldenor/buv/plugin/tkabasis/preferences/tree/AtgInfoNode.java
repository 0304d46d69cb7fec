package de.aldenor.buv.plugin.tkabasis.preferences.tree;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;

import java.util.Collections;
import java.util.List;

/**
 * Eine nicht zwingende Attributgruppe eines Typs.
 */
public class AtgInfoNode implements ITreeNode {

	/** Typ-PID */
	private final String typ;

	/** die Attributgruppe */
	private final AtgInfo atgInfo;

	/**
	 * @param typ Typ-PID
	 * @param atgInfo die Attributgruppe
	 */
	public AtgInfoNode(final String typ, final AtgInfo atgInfo) {
		this.typ = typ;
		this.atgInfo = atgInfo;
	}

	/**
	 * The PID of the type this attribute group belongs to, kept so a selected leaf still tells
	 * which type it was listed under.
	 */
	public String getTyp() {
		return typ;
	}

	public AtgInfo getAtgInfo() {
		return atgInfo;
	}

	@Override
	public String getName() {
		// The tree label is the attribute group as returned by getAtg(), without the type.
		return atgInfo.getAtg();
	}

	@Override
	public List<Object> getChildren() {
		// Always a leaf: attribute groups have no sub-nodes in this tree.
		return Collections.emptyList();
	}

	@Override
	public boolean hasChildren() {
		return false;
	}
}
