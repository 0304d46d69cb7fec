/*
 * Declares typed access to the Zoomverhalten and four int bounds on top of the single value
 * inherited from LinienabstandDecorator, each bound with an isSet query.
 */
package de.aldenor.buv.plugin.dobj.decorator.model;

/**
 * Linienabstand, der sich je nach Zoomverhalten zwischen Minimum und Maximum mit der Zoomstufe aendert.
 *
 * @model
 */
public interface LinienabstandZoomDecorator extends LinienabstandDecorator {
	Zoomverhalten getLinienabstandZoomverhalten();

	void setLinienabstandZoomverhalten(Zoomverhalten value);

	/**
	 * Package defaults are minimum 1, maximum 10 and zoom steps 0 to 100; isSet tells an explicit
	 * value from these defaults.
	 */
	int getLinienabstandMinimum();

	void setLinienabstandMinimum(int value);

	boolean isSetLinienabstandMinimum();

	int getLinienabstandMaximum();

	void setLinienabstandMaximum(int value);

	boolean isSetLinienabstandMaximum();

	int getLinienabstandMinimaleZoomstufe();

	void setLinienabstandMinimaleZoomstufe(int value);

	boolean isSetLinienabstandMinimaleZoomstufe();

	int getLinienabstandMaximaleZoomstufe();

	void setLinienabstandMaximaleZoomstufe(int value);

	boolean isSetLinienabstandMaximaleZoomstufe();
}
