/*
 * Leaf tree node wrapping one DynamischerTyp, labelled with that type's name. It stores the parent
 * node passed in so the viewer can move upwards, has no children and no image, and reports that it
 * may be deleted. Equality and hash code follow only the wrapped DynamischerTyp, so a parent's
 * duplicate check treats two items for the same type as one.
 */
package de.aldenor.buv.plugin.sim.items;

import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.DynamischerTyp;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches zur Anzeige eines aus der Konfiguration bekannten
 * <code>DynamischerTyp</code>-Objekts dient.
 */
public class DynamischesSimulationsObjektItem implements ISimulationsDatenItem {

	/**
	 * Owning node; getParent returns it unchanged.
	 */
	private final ISimulationsDatenItem parent;
	private final DynamischerTyp dynamischerTyp;

	/**
	 * Standardkonstruktor der Klasse.
	 */
	public DynamischesSimulationsObjektItem(final DynamischerTyp dynamischerTyp, final ISimulationsDatenItem parent) {
		this.dynamischerTyp = dynamischerTyp;
		this.parent = parent;

		// Active only when the JVM runs with -ea; otherwise a null type is accepted here and
		// causes a NullPointerException in getName, equals or hashCode.
		assert dynamischerTyp != null;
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
		return dynamischerTyp.getName();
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
		if (obj instanceof DynamischesSimulationsObjektItem) {
			// The parent plays no part: items for the same DynamischerTyp are equal wherever they
			// sit, and null or other item types give false.
			result = dynamischerTyp.equals(((DynamischesSimulationsObjektItem)obj).getDynamischerTyp());
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Matches equals because both use only the wrapped type.
		return dynamischerTyp.hashCode();
	}

	/**
	 * Read by equals on the other operand.
	 */
	public DynamischerTyp getDynamischerTyp() { return dynamischerTyp; }

}
