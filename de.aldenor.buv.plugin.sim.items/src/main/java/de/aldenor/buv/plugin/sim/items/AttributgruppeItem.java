/*
 * Leaf tree node that wraps one Attributgruppe and shows that group's name as its label. It holds
 * a link to the parent node for upward navigation, never has children or an image, and reports
 * that it may be deleted. Equality and hash code depend only on the wrapped Attributgruppe, which
 * lets a parent's contains and remove calls find any item for the same group.
 */
package de.aldenor.buv.plugin.sim.items;

import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Attributgruppe;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches zur Anzeige eines aus der Konfiguration bekannten
 * <code>AttributGruppe</code>-Objekts dient.
 */
public class AttributgruppeItem implements ISimulationsDatenItem {

	/**
	 * Owning node given at construction, returned by getParent.
	 */
	private final ISimulationsDatenItem parent;
	private final Attributgruppe attributGruppe;

	/**
	 * Standardkonstruktor der Klasse.
	 */
	public AttributgruppeItem(final Attributgruppe atg, final ISimulationsDatenItem parent) {
		this.attributGruppe = atg;
		this.parent = parent;

		// Evaluated only with assertions enabled; without them a null group is stored and fails
		// later in getName, equals or hashCode.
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
		return attributGruppe.getName();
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
		if (obj instanceof AttributgruppeItem) {
			// Parents are ignored: items wrapping the same Attributgruppe in different subtrees
			// compare equal, and any non-AttributgruppeItem, including null, gives false.
			result = attributGruppe.equals(((AttributgruppeItem)obj).getAttributGruppe());
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Derived from the same object that equals compares, so equal items share a hash code.
		return attributGruppe.hashCode();
	}

	/**
	 * Used by equals to read the other item's wrapped group.
	 */
	public Attributgruppe getAttributGruppe() { return attributGruppe; }

}
