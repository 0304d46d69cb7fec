/*
 * Base for the nodes of the resource tree, each wrapping a configuration object and a link to its
 * parent node. Subclasses supply the children and collect the data specifications for checked
 * nodes below them.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.ars.export.Dataspecification;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Collection;
import java.util.Set;

public abstract class ResNode {

	private final SystemObject object;
	/**
	 * Null for a root type node.
	 */
	private final ResNode parent;

	protected ResNode(final ResNode parent, final SystemObject obj) {
		this.parent = parent;
		object = obj;
	}

	public abstract Collection<? extends ResNode> getChildren();

	public SystemObject getObject() {
		return object;
	}

	public ResNode getParent() {
		return parent;
	}

	protected abstract Collection<Dataspecification> getSelectedSpecifications(
			Set<Object> selection);

	public final boolean hasChildren() {
		return !getChildren().isEmpty();
	}

	@Override
	public String toString() {
		return object.toString();
	}
}
