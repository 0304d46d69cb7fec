/*
 * Leaf of the simulation data tree for one configured system object: it has no children, may be
 * deleted and takes its label from the object. Equality and hash code follow only the wrapped
 * object. As a result, SystemObjekteItem's contains check treats two items for the same object as
 * duplicates.
 */
package de.aldenor.buv.plugin.sim.items;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches zur Anzeige eines aus der Konfiguration bekannten
 * Systemobjekts dient.
 */
public class SystemObjektItem implements ISimulationsDatenItem {

	private final ISimulationsDatenItem parent;
	private final SystemObjekt systemObjekt;

	/**
	 * Standardkonstruktor der Klasse.
	 */
	public SystemObjektItem(final SystemObjekt so, final ISimulationsDatenItem parent) {
		this.systemObjekt = so;
		this.parent = parent;

		// These checks run only with assertions enabled. Without them, a null object goes
		// unnoticed until getName, equals or hashCode is called.
		assert so != null;
		assert parent != null;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#canBeDeleted()
	 */
	@Override
	public boolean canBeDeleted() {
		return true;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#canHaveChildren()
	 */
	@Override
	public boolean canHaveChildren() {
		return false;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#hasChildren()
	 */
	@Override
	public boolean hasChildren() {
		return false;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#removeChild(de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem)
	 */
	@Override
	public void removeChild(final ISimulationsDatenItem item) {
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getChildren()
	 */
	@Override
	public ISimulationsDatenItem[] getChildren() {
		// Returns a new empty array on each call, since a leaf has no children.
		return new ISimulationsDatenItem[0];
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
		return systemObjekt.getName();
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getParent()
	 */
	@Override
	public ISimulationsDatenItem getParent() {
		return parent;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		boolean result = false;
		if (obj instanceof SystemObjektItem) {
			// Only the wrapped objects are compared and the parent is ignored. Two items for the
			// same object under different parents are therefore equal.
			result = systemObjekt.equals(((SystemObjektItem)obj).getSystemObjekt());
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Agrees with equals, because both use only the system object.
		return systemObjekt.hashCode();
	}

	public SystemObjekt getSystemObjekt() { return systemObjekt; }

}
