/*
 * Leaf tree node that wraps one KonfigurationsBereich and is labelled with the area's name. It
 * keeps a reference to the parent node passed in for upward navigation, has no children and no
 * image, and reports that it may be deleted. Equality and hash code are taken from the wrapped
 * KonfigurationsBereich alone, so KonfigurationsBereicheItem's duplicate check and removeChild
 * match any item wrapping the same area.
 */
package de.aldenor.buv.plugin.sim.items;

import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.KonfigurationsBereich;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches zur Anzeige eines aus der Konfiguration bekannten
 * <code>KonfigurationsBereich</code>-Objekts dient.
 */
public class KonfigurationsBereichsItem implements ISimulationsDatenItem {

	/**
	 * Wrapped configuration object; the source of the label, equality and hash code.
	 */
	private final KonfigurationsBereich konfigurationsBereich;
	/**
	 * Owning node, returned by getParent.
	 */
	private final ISimulationsDatenItem parent;

	/**
	 * Standardkonstruktor der Klasse.
	 */
	public KonfigurationsBereichsItem(final KonfigurationsBereich konfigurationsBereich,
			final ISimulationsDatenItem parent) {
		this.konfigurationsBereich = konfigurationsBereich;
		this.parent = parent;

		// These checks apply only with assertions enabled; otherwise a null area is stored and
		// fails later in getName, equals or hashCode.
		assert konfigurationsBereich != null;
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
		return konfigurationsBereich.getName();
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
		if (obj instanceof KonfigurationsBereichsItem) {
			// Only the wrapped areas are compared, so items under different parents are equal if
			// they wrap the same KonfigurationsBereich; null or other item types give false.
			result = konfigurationsBereich.equals(((KonfigurationsBereichsItem)obj).getKonfigurationsBereich());
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Consistent with equals, since both depend only on the wrapped area.
		return konfigurationsBereich.hashCode();
	}

	/**
	 * Used by equals to read the other item's area.
	 */
	public KonfigurationsBereich getKonfigurationsBereich() { return konfigurationsBereich; }

}
