package de.aldenor.buv.plugin.sim.items;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches zur Anzeige aller aus der Konfiguration bekannten
 * Systemobjekten dient.
 */
public class SystemObjekteItem implements ISimulationsDatenItem {

	private final ISimulationsDatenItem parent;
	private final List<SystemObjektItem> systemObjekte;

	/**
	 * Standardkonstruktor der Klasse.
	 */
	public SystemObjekteItem(final ISimulationsDatenItem parent) {
		this.systemObjekte = new ArrayList<SystemObjektItem>();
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
		// False until at least one item is added.
		return !systemObjekte.isEmpty();
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#removeChild(de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem)
	 */
	@Override
	public void removeChild(final ISimulationsDatenItem item) {
		// remove works through equals, so it removes the first item with the same system object,
		// even if that is a different instance.
		systemObjekte.remove(item);
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getChildren()
	 */
	@Override
	public ISimulationsDatenItem[] getChildren() {
		// A copy in insertion order; changing the array does not change the list.
		return systemObjekte.toArray(new ISimulationsDatenItem[systemObjekte.size()]);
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
		return "Systemobjekte";
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getParent()
	 */
	@Override
	public ISimulationsDatenItem getParent() {
		return parent;
	}

	/**
	 * Returns the live list; adding through it skips the duplicate check of addSystemObjektItem.
	 */
	public List<SystemObjektItem> getSystemObjekte() {
		return systemObjekte;
	}

	/**
	 * Fügt ein neues SystemObjektItem dem Pool dieses Items hinzu.
	 *
	 * @param soi Das hinzuzufügende SystemObjektItem.
	 */
	public void addSystemObjektItem(final SystemObjektItem soi) {
		// The duplicate check uses SystemObjektItem.equals, that is, the same system object.
		// contains is a linear scan.
		if (!systemObjekte.contains(soi)) systemObjekte.add(soi);
	}


}
