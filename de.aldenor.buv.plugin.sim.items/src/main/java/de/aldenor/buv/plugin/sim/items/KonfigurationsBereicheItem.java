package de.aldenor.buv.plugin.sim.items;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches zur Anzeige aller aus der Konfiguration bekannten
 * <code>KonfigurationsBereich</code>-Objekten dient.
 */
public class KonfigurationsBereicheItem implements ISimulationsDatenItem {

	private final ISimulationsDatenItem parent;
	private final List<KonfigurationsBereichsItem> konfigurationsBereiche;

	/**
	 * Standardkonstruktor der Klasse.
	 */
	public KonfigurationsBereicheItem(final ISimulationsDatenItem parent) {
		this.konfigurationsBereiche = new ArrayList<KonfigurationsBereichsItem>();
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#canBeDeleted()
	 */
	@Override
	public boolean canBeDeleted() {
		// Grouping node that always stays; its KonfigurationsBereichsItem children report
		// canBeDeleted true.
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
		// Empty until items are added, and until then the node shows as a leaf.
		return !konfigurationsBereiche.isEmpty();
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#removeChild(de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem)
	 */
	@Override
	public void removeChild(final ISimulationsDatenItem item) {
		// Uses KonfigurationsBereichsItem.equals, so an item wrapping the same
		// KonfigurationsBereich is removed even if it is another instance.
		konfigurationsBereiche.remove(item);
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getChildren()
	 */
	@Override
	public ISimulationsDatenItem[] getChildren() {
		// New array per call in insertion order, never null.
		return konfigurationsBereiche.toArray(new ISimulationsDatenItem[konfigurationsBereiche.size()]);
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
		return "Konfigurationsbereiche";
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getParent()
	 */
	@Override
	public ISimulationsDatenItem getParent() {
		return parent;
	}

	/**
	 * Live list; adding through it does not check for duplicates.
	 */
	public List<KonfigurationsBereichsItem> getKonfigurationsBereiche() {
		return konfigurationsBereiche;
	}

	/**
	 * Fügt ein neues KonfigurationsBereichsItem dem Pool dieses Items hinzu.
	 *
	 * @param kbi Das hinzuzufügende KonfigurationsBereichsItem.
	 */
	public void addKonfigurationsBereichsItem(final KonfigurationsBereichsItem kbi) {
		// At most one entry per KonfigurationsBereich, compared by equals.
		if (!konfigurationsBereiche.contains(kbi)) konfigurationsBereiche.add(kbi);
	}

}
