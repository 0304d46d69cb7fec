package de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell;

/**
 * Ein Element des Navigationsbaums eines Teilkonfigurationsassistenten.
 */
public interface INavigatorElement {

	/**
	 * Bearbeitbarkeit eines Elements.
	 */
	enum STATUS {
		/** das Element und seine Objekte können geändert werden */
		aenderbar,
		/** das Element kann nicht geändert werden */
		nichtAenderbar
	}

	/** @return der angezeigte Name */
	String getName();

	/** @return der Pfad des Symbols im Plugin */
	String getImagePath();

	/** @return der Tooltip */
	String getToolTip();

	/** @return ein an den Namen angehängter Zusatz oder {@code null} */
	String getSuffix();

	/** @return das dargestellte Objekt (Konfigurationsbereich oder Hierarchieobjekt) */
	Object getObjekt();

	/** @return das übergeordnete Element oder {@code null} */
	INavigatorElement getParent();

	/** @return die untergeordneten Elemente */
	INavigatorElement[] getChildren();

	/** @return true, wenn untergeordnete Elemente vorhanden sind */
	boolean hasChildren();

	/** @return die Bearbeitbarkeit */
	STATUS getStatus();

	/** @return true, wenn das Element geändert werden kann */
	boolean isAenderbar();

	/** @return true, wenn das Element verschoben bzw. kopiert werden kann */
	boolean isVerschiebbar();
}
