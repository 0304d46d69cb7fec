package de.aldenor.buv.plugin.sim.items;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches zur Anzeige aller aus der Konfiguration bekannten
 * <code>AttributGruppe</code>-Objekten dient.
 */
public class AttributGruppenItem implements ISimulationsDatenItem {

	private final ISimulationsDatenItem parent;
	private final List<AttributgruppeItem> attributGruppen;

	/**
	 * Standardkonstruktor der Klasse.
	 */
	public AttributGruppenItem(final ISimulationsDatenItem parent) {
		this.attributGruppen = new ArrayList<AttributgruppeItem>();
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#canBeDeleted()
	 */
	@Override
	public boolean canBeDeleted() {
		// Grouping node for attribute groups; it stays in the tree and cannot be deleted.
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
		// True only once at least one AttributgruppeItem is held, so an empty group shows no
		// expand arrow.
		return !attributGruppen.isEmpty();
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#removeChild(de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem)
	 */
	@Override
	public void removeChild(final ISimulationsDatenItem item) {
		// Matches by equals on the wrapped Attributgruppe and drops only the first match. Unknown
		// items are ignored.
		attributGruppen.remove(item);
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getChildren()
	 */
	@Override
	public ISimulationsDatenItem[] getChildren() {
		// Copy of the list in insertion order, never null.
		return attributGruppen.toArray(new ISimulationsDatenItem[attributGruppen.size()]);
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
		return "Attributgruppen";
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getParent()
	 */
	@Override
	public ISimulationsDatenItem getParent() {
		return parent;
	}

	/**
	 * Live list; adds through it are not checked for duplicates.
	 */
	public List<AttributgruppeItem> getAttributGruppen() {
		return attributGruppen;
	}

	/**
	 * Fügt ein neues AttributgruppeItem dem Pool dieses Items hinzu.
	 *
	 * @param soi Das hinzuzufügende AttributgruppeItem.
	 */
	public void addAttributgruppeItem(final AttributgruppeItem soi) {
		// Skips an item whose Attributgruppe is already present.
		if (!attributGruppen.contains(soi)) attributGruppen.add(soi);
	}

}
