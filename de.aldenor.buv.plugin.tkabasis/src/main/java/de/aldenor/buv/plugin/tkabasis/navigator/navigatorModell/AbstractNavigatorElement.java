package de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell;

import java.util.ArrayList;
import java.util.List;

/**
 * Grundlage der Navigatorelemente: Name, Symbol, Tooltip, Eltern- und Kindelemente.
 */
public abstract class AbstractNavigatorElement implements INavigatorElement {

	private final INavigatorElement parent;

	private final String name;

	private final String imagePath;

	private final String toolTip;

	private final List<INavigatorElement> kinder = new ArrayList<INavigatorElement>();

	/**
	 * @param parent übergeordnetes Element oder {@code null}
	 * @param name angezeigter Name
	 * @param imagePath Pfad des Symbols
	 * @param toolTip Tooltip
	 */
	protected AbstractNavigatorElement(final INavigatorElement parent, final String name, final String imagePath,
			final String toolTip) {
		this.parent = parent;
		this.name = name;
		this.imagePath = imagePath;
		this.toolTip = toolTip;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getImagePath() {
		return imagePath;
	}

	@Override
	public String getToolTip() {
		return toolTip;
	}

	@Override
	public String getSuffix() {
		return null;
	}

	@Override
	public INavigatorElement getParent() {
		return parent;
	}

	@Override
	public INavigatorElement[] getChildren() {
		// Returns a new array, so changes to it do not affect the stored children.
		return kinder.toArray(new INavigatorElement[kinder.size()]);
	}

	@Override
	public boolean hasChildren() {
		return !kinder.isEmpty();
	}

	/**
	 * @param neueKinder die untergeordneten Elemente
	 */
	public void setKinder(final List<INavigatorElement> neueKinder) {
		// The children are replaced by copying, so later changes to neueKinder do not reach this
		// element.
		kinder.clear();
		kinder.addAll(neueKinder);
	}

	@Override
	public boolean isAenderbar() {
		// Depends on the subclass implementation of getStatus.
		return getStatus() == STATUS.aenderbar;
	}

	@Override
	public String toString() {
		return name;
	}
}
