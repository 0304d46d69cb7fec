/*
 * Tree node for one aspect of an attribute group, whose children are the instances of the object
 * type two levels up. When asked for selected specifications, it gathers the checked instance
 * nodes into a single Dataspecification. That specification is built from the attribute group,
 * this aspect and the type name.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.ars.export.Dataspecification;
import de.aldenor.ars.export.exceptions.InvalidObjectException;
import de.aldenor.buv.plugin.ars.export.internal.ArsExport;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class ResNodeAspect
extends ResNode {

	private final Collection<ResNodeInstance> children
	= new ArrayList<ResNodeInstance>();

	public ResNodeAspect(final ResNodeAtg atgNode, final Aspect atg) {
		super(atgNode, atg);

		// The parent is the attribute group node and its parent is the type node, so this reads
		// the object type. It works only because the super call above has already linked the
		// parent.
		final SystemObjectType type = getParent().getParent().getObject();
		for(final SystemObject element : type.getElements()) {
			// Keeps only elements whose own type is exactly this type; an element of any other
			// type returned by getElements gets no node.
			if(element.getType().equals(type)) {
				final ResNodeInstance node = new ResNodeInstance( this, element);
				children.add(node);
			}
		}
	}

	@Override
	public Collection<ResNodeInstance> getChildren() {
		return children;
	}

	@Override
	public Aspect getObject() {
		return (Aspect) super.getObject();
	}

	@Override
	public ResNodeAtg getParent() {
		return (ResNodeAtg) super.getParent();
	}

	@Override
	protected Collection<Dataspecification> getSelectedSpecifications(
			final Set<Object> selection) {
		final Collection<Dataspecification> result
		= new ArrayList<Dataspecification>();
		final Collection<SystemObject> objects = new ArrayList<SystemObject>();
		for(final ResNodeInstance instNode : getChildren()) {
			if (selection.contains(instNode)) {
				objects.add(instNode.getObject());
			}
		}

		// With no checked instance no specification is made. With, say, 3 of 5 instances checked,
		// one specification covering those 3 objects results.
		if (!objects.isEmpty()) {
			try {
				final Dataspecification dataspecification
				= new Dataspecification(
						objects,
						new DataDescription(
								getParent().getObject(),
								getObject()
						),
						getParent().getParent().getObject().getNameOrPidOrId()
				);
				result.add(dataspecification);
			}
			catch (final NullPointerException e) {
				ArsExport.error(
						"Spezifikationen konnten nicht ausgelesen werden",
						e
				);
			}
			catch (final InvalidObjectException e) {
				ArsExport.error(
						"Spezifikationen konnten nicht ausgelesen werden",
						e
				);
			}
		}

		return result;
	}
}
