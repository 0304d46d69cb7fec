package de.aldenor.buv.plugin.sim.items;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches zur Anzeige aller aus der Konfiguration bekannten
 * <code>Aspekt</code>-Objekten dient.
 */
public class AspekteItem implements ISimulationsDatenItem {

	private final ISimulationsDatenItem parent;
	private final List<AspektItem> aspekteItems;

	/**
	 * Standardkonstruktor der Klasse.
	 */
	public AspekteItem(final ISimulationsDatenItem parent) {
		this.aspekteItems = new ArrayList<AspektItem>();
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#canBeDeleted()
	 */
	@Override
	public boolean canBeDeleted() {
		// A fixed grouping node: it cannot be deleted, though its children can.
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
		return !aspekteItems.isEmpty();
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#removeChild(de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem)
	 */
	@Override
	public void removeChild(final ISimulationsDatenItem item) {
		// Removal matches by equals, so any AspektItem for the same Aspekt is removed, first
		// occurrence only.
		aspekteItems.remove(item);
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getChildren()
	 */
	@Override
	public ISimulationsDatenItem[] getChildren() {
		// A new array each call; changing it does not change the children.
		return aspekteItems.toArray(new ISimulationsDatenItem[aspekteItems.size()]);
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
		return "Aspekte";
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getParent()
	 */
	@Override
	public ISimulationsDatenItem getParent() {
		return parent;
	}

	/**
	 * Returns the live list; adding through it skips the duplicate check of addAspekteItem.
	 */
	public List<AspektItem> getAspektItems() {
		return aspekteItems;
	}

	/**
	 * Fügt ein neues AspektItem dem Pool dieses Items hinzu.
	 *
	 * @param soi Das hinzuzufügende AspektItem.
	 */
	public void addAspekteItem(final AspektItem soi) {
		// The duplicate test uses AspektItem.equals, that is the wrapped Aspekt, with a linear
		// search over the list.
		if (!aspekteItems.contains(soi)) aspekteItems.add(soi);
	}


}
