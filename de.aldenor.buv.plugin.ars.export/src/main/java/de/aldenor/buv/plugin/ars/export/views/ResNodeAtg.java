/*
 * Tree node for one attribute group under a type node. It has one child per aspect that has a
 * non-configurating usage and at least one instance. Its selected specifications are those of all
 * its aspect children combined.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.ars.export.Dataspecification;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class ResNodeAtg
extends ResNode {

	private final Collection<ResNodeAspect> children
	= new ArrayList<ResNodeAspect>();

	public ResNodeAtg(final ResNodeType typeNode, final AttributeGroup atg) {
		super(typeNode, atg);

		for(final Aspect asp : atg.getAspects()) {
			final AttributeGroupUsage usage = atg.getAttributeGroupUsage(asp);
			// Aspects without a usage, or with a configurating usage, get no node.
			if (usage != null && !usage.isConfigurating()) {
				final ResNodeAspect node = new ResNodeAspect(this, asp);
				// An aspect node with no instances is dropped, so hasChildren on this node is
				// false when no aspect remains.
				if (node.hasChildren()) {
					children.add(node);
				}
			}
		}
	}

	@Override
	public Collection<ResNodeAspect> getChildren() {
		return children;
	}

	@Override
	public AttributeGroup getObject() {
		return (AttributeGroup) super.getObject();
	}

	@Override
	public ResNodeType getParent() {
		return (ResNodeType) super.getParent();
	}

	@Override
	public Collection<Dataspecification> getSelectedSpecifications(
			final Set<Object> selection) {
		final Collection<Dataspecification> result
		= new ArrayList<Dataspecification>();

		for (final ResNodeAspect aspNode : getChildren()) {
			result.addAll(aspNode.getSelectedSpecifications(selection));
		}
		return result;
	}
}
