/*
 * Leaf tree node that wraps one Aspekt and is labelled with that Aspekt's name. It links back to
 * the parent node given at construction, has no children and no image, and reports that it may be
 * deleted. Equality and hash code depend only on the wrapped Aspekt, so duplicate checks and
 * removeChild in a parent's list match any item for the same Aspekt.
 */
package de.aldenor.buv.plugin.sim.items;

import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Aspekt;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches zur Anzeige eines aus der Konfiguration bekannten
 * <code>Aspekt</code>-Objekts dient.
 */
public class AspektItem implements ISimulationsDatenItem {

	/**
	 * Owning node, returned by getParent so the viewer can navigate upwards.
	 */
	private final ISimulationsDatenItem parent;
	private final Aspekt aspekt;

	/**
	 * Standardkonstruktor der Klasse.
	 */
	public AspektItem(final Aspekt atg, final ISimulationsDatenItem parent) {
		this.aspekt = atg;
		this.parent = parent;

		// These checks run only when assertions are enabled with -ea; otherwise a null Aspekt
		// surfaces later as a NullPointerException in getName, equals or hashCode.
		assert atg != null;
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
		return aspekt.getName();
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
		if (obj instanceof AspektItem) {
			// The parent is not compared, so two items wrapping the same Aspekt under different
			// parents are equal; a null obj fails instanceof and gives false.
			result = aspekt.equals(((AspektItem)obj).getAspekt());
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Consistent with equals, because equal items wrap equal Aspekte.
		return aspekt.hashCode();
	}

	public Aspekt getAspekt() { return aspekt; }

}
