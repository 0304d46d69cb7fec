/*
 * Group node that collects EingangsDatenSpezifikationItem children under the fixed label
 * "Eingangsdaten-Spezifikationen". Children enter either through
 * addEingangsDatenSpezifikationItem, which skips duplicates, or directly through the live list
 * from getEingangsDatenSpezifikationItems. hasChildren, getChildren and removeChild all work on
 * that same list. The node itself cannot be deleted, but its children can be removed.
 */
package de.aldenor.buv.plugin.sim.items;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches zur Anzeige aller Eingangsdaten-Spezifikationen dient.
 */
public class EingangsDatenSpezifikationenItem implements ISimulationsDatenItem {

	private final ISimulationsDatenItem parent;
	/**
	 * Children in insertion order; shared with callers through getEingangsDatenSpezifikationItems.
	 */
	private final List<EingangsDatenSpezifikationItem> eingangsDatenSpezifikationen;

	/**
	 * Standardkonstruktor der Klasse.
	 */
	public EingangsDatenSpezifikationenItem(final ISimulationsDatenItem parent) {
		this.eingangsDatenSpezifikationen = new ArrayList<EingangsDatenSpezifikationItem>();
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#canBeDeleted()
	 */
	@Override
	public boolean canBeDeleted() {
		return false;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#canHaveChildren()
	 */
	@Override
	public boolean canHaveChildren() {
		return true;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#hasChildren()
	 */
	@Override
	public boolean hasChildren() {
		// False for an empty list, so the viewer treats the node as having no children until one
		// is added.
		return !eingangsDatenSpezifikationen.isEmpty();
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#removeChild(de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem)
	 */
	@Override
	public void removeChild(final ISimulationsDatenItem item) {
		// Removes the first element equal to item; items of other types are simply not found.
		eingangsDatenSpezifikationen.remove(item);
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getChildren()
	 */
	@Override
	public ISimulationsDatenItem[] getChildren() {
		// Copies into a new array sized to the list, so callers cannot change the list through the
		// result.
		return eingangsDatenSpezifikationen.toArray(new ISimulationsDatenItem[eingangsDatenSpezifikationen.size()]);
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getImage()
	 */
	@Override
	public Image getImage() {
		return null;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getName()
	 */
	@Override
	public String getName() {
		return "Eingangsdaten-Spezifikationen";
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getParent()
	 */
	@Override
	public ISimulationsDatenItem getParent() {
		return parent;
	}

	public List<EingangsDatenSpezifikationItem> getEingangsDatenSpezifikationItems() {
		// Live list: additions made here bypass the duplicate check of
		// addEingangsDatenSpezifikationItem.
		return eingangsDatenSpezifikationen;
	}

	/**
	 * Fügt ein neues EingangsDatenSpezifikationItem dem Pool dieses Items hinzu.
	 *
	 * @param dysi Das hinzuzufügende EingangsDatenSpezifikationItem.
	 */
	public void addEingangsDatenSpezifikationItem(final EingangsDatenSpezifikationItem dysi) {
		// EingangsDatenSpezifikationItem does not override equals, so contains compares identity,
		// and two distinct items for the same specification and index are both kept.
		if (!eingangsDatenSpezifikationen.contains(dysi)) eingangsDatenSpezifikationen.add(dysi);
	}

}
