/*
 * Leaf node for one system object under an aspect node. It has no children and yields no
 * specifications itself, because the parent aspect node gathers checked instances into its own
 * specification.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.ars.export.Dataspecification;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public final class ResNodeInstance
extends ResNode {

	public ResNodeInstance(final ResNodeAspect aspNode, final SystemObject element) {
		super(aspNode, element);
	}

	@Override
	public Collection<ResNode> getChildren() {
		return Collections.emptyList();
	}

	@Override
	public ResNodeAspect getParent() {
		return (ResNodeAspect) super.getParent();
	}

	@Override
	protected Collection<Dataspecification> getSelectedSpecifications(final Set<Object> selection) {
		return Collections.emptyList();
	}
}
