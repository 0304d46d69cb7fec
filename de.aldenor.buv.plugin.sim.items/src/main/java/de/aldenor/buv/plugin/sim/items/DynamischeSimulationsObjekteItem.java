package de.aldenor.buv.plugin.sim.items;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches zur Anzeige aller aus der Konfiguration bekannten
 * <code>DynamischerTyp</code>-Objekten dient.
 */
public class DynamischeSimulationsObjekteItem implements ISimulationsDatenItem {

	/**
	 * Unlike the other grouping items, the parent must be a ParameterSatzSimulationsdatenItem.
	 * getParent still returns it as an ISimulationsDatenItem.
	 */
	private final ParameterSatzSimulationsdatenItem parent;
	private final List<DynamischesSimulationsObjektItem> dynamischeTypen;

	/**
	 * Standardkonstruktor der Klasse.
	 */
	public DynamischeSimulationsObjekteItem(final ParameterSatzSimulationsdatenItem parent) {
		this.dynamischeTypen = new ArrayList<DynamischesSimulationsObjektItem>();
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#canBeDeleted()
	 */
	@Override
	public boolean canBeDeleted() {
		// Fixed grouping node under the parameter set; only its children can be deleted.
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
		// False while no dynamic type has been added.
		return !dynamischeTypen.isEmpty();
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#removeChild(de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem)
	 */
	@Override
	public void removeChild(final ISimulationsDatenItem item) {
		// Matches by equals on the wrapped DynamischerTyp. Removes one occurrence and has no
		// effect if the item is absent.
		dynamischeTypen.remove(item);
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getChildren()
	 */
	@Override
	public ISimulationsDatenItem[] getChildren() {
		return dynamischeTypen.toArray(new ISimulationsDatenItem[dynamischeTypen.size()]);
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
		return "Dynamische Objekttypen";
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getParent()
	 */
	@Override
	public ISimulationsDatenItem getParent() {
		return parent;
	}

	/**
	 * Live list; direct adds bypass the duplicate check.
	 */
	public List<DynamischesSimulationsObjektItem> getDynamischeSimulationsObjektTypen() {
		return dynamischeTypen;
	}

	/**
	 * Fügt ein neues DynamischesSimulationsObjektItem dem Pool dieses Items hinzu.
	 *
	 * @param dysi Das hinzuzufügende DynamischesSimulationsObjektItem.
	 */
	public void addDynamischesSimulationsObjektItem(final DynamischesSimulationsObjektItem dysi) {
		// Linear check against DynamischesSimulationsObjektItem.equals, so there is one entry per
		// DynamischerTyp.
		if (!dynamischeTypen.contains(dysi)) dynamischeTypen.add(dysi);
	}

}
