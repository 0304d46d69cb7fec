/*
 * Root tree node for one object type. Its children are the non-parameter attribute groups that
 * have a non-configurating usage and at least one aspect with instances. It offers a public entry
 * point for collecting the specifications of all checked instances below it.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.ars.export.Dataspecification;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class ResNodeType
extends ResNode {

	private final Collection<ResNodeAtg> children
	= new ArrayList<ResNodeAtg>();

	public ResNodeType(final SystemObjectType element) {
		// A type node is the top of the tree, so it has no parent.
		super(null, element);

		for(final AttributeGroup atg : getObject().getAttributeGroups()) {
			if(atg.isParameter()) {
				// Parameter nicht übernehmen
				continue;
			}
			boolean add = false;
			// An attribute group qualifies once any of its usages is not configurating; the loop
			// stops at the first such usage.
			for (final AttributeGroupUsage usage : atg.getAttributeGroupUsages()) {
				if (!usage.isConfigurating() && !atg.isParameter()) {
					add = true;
					break;
				}
			}

			if (add) {
				final ResNodeAtg node = new ResNodeAtg(this, atg);

				if (node.hasChildren()) {
					children.add(node);
				}
			}
		}
	}

	@Override
	public Collection<ResNodeAtg> getChildren() {
		return children;
	}

	@Override
	public SystemObjectType getObject() {
		return (SystemObjectType) super.getObject();
	}

	/**
	 * Public wrapper, since the overridden collector is protected.
	 */
	public Collection<Dataspecification> getSelectedDataSpecifications(
			final Set<Object> selection) {
		return getSelectedSpecifications(selection);
	}

	@Override
	protected Collection<Dataspecification> getSelectedSpecifications(
			final Set<Object> selection) {
		final Collection<Dataspecification> result
		= new ArrayList<Dataspecification>();

		for(final ResNodeAtg atgNode : getChildren()) {
			result.addAll(atgNode.getSelectedSpecifications(selection));
		}
		return result;
	}
}
