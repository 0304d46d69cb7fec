package de.aldenor.buv.plugin.sim.items;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches einen Parametersatz der Simulationsdaten mit seinen
 * Eingangsdaten-Spezifikationen und dynamischen Objekttypen darstellt.
 */
public class ParameterSatzSimulationsdatenItem implements ISimulationsDatenItem {

	private final ISimulationsDatenItem parent;
	private final String name;
	private final EingangsDatenSpezifikationenItem eingangsDatenSpezifikationen;
	private final DynamischeSimulationsObjekteItem dynamischeSimulationsObjekte;

	/**
	 * Standardkonstruktor der Klasse.
	 *
	 * @param name Die Beschriftung des Parametersatzes.
	 * @param parent Das übergeordnete Element oder <code>null</code>.
	 */
	public ParameterSatzSimulationsdatenItem(final String name, final ISimulationsDatenItem parent) {
		this.name = name;
		this.parent = parent;
		// Both children are created once, with this item as their parent. getChildren hands out
		// the same two instances every time.
		this.eingangsDatenSpezifikationen = new EingangsDatenSpezifikationenItem(this);
		this.dynamischeSimulationsObjekte = new DynamischeSimulationsObjekteItem(this);
	}

	@Override
	public boolean canBeDeleted() {
		return false;
	}

	@Override
	public boolean canHaveChildren() {
		return true;
	}

	@Override
	public boolean hasChildren() {
		// There are always two children, so this is true even if both are empty.
		return true;
	}

	/**
	 * The two fixed children cannot be removed, so this does nothing.
	 */
	@Override
	public void removeChild(final ISimulationsDatenItem item) {
	}

	@Override
	public ISimulationsDatenItem[] getChildren() {
		// The order is fixed: index 0 is the input data specifications and index 1 is the dynamic
		// objects.
		return new ISimulationsDatenItem[] { eingangsDatenSpezifikationen, dynamischeSimulationsObjekte };
	}

	@Override
	public Image getImage() {
		return null;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ISimulationsDatenItem getParent() {
		return parent;
	}
}
