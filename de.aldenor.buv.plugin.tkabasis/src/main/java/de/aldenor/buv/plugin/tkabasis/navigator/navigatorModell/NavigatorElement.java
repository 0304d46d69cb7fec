package de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell;

/**
 * Ein Element ohne Objekt, etwa die unsichtbare Wurzel des Navigationsbaums.
 */
public class NavigatorElement extends AbstractNavigatorElement {

	/**
	 * @param parent übergeordnetes Element oder {@code null}
	 * @param name angezeigter Name
	 * @param imagePath Pfad des Symbols
	 * @param toolTip Tooltip
	 */
	public NavigatorElement(final INavigatorElement parent, final String name, final String imagePath, final String toolTip) {
		super(parent, name, imagePath, toolTip);
	}

	@Override
	public Object getObjekt() {
		return null;
	}

	@Override
	public STATUS getStatus() {
		return STATUS.nichtAenderbar;
	}

	@Override
	public boolean isVerschiebbar() {
		return false;
	}
}
