/*
 * Declares typed access to the Zoomverhalten and four int bounds on top of the single value
 * inherited from LinienstaerkeDecorator, each bound with an isSet query.
 */
package de.aldenor.buv.plugin.dobj.decorator.model;

/**
 * Linienstaerke, die sich je nach Zoomverhalten zwischen Minimum und Maximum mit der Zoomstufe aendert.
 *
 * @model
 */
public interface LinienstaerkeZoomDecorator extends LinienstaerkeDecorator {
	Zoomverhalten getLinienstaerkeZoomverhalten();

	void setLinienstaerkeZoomverhalten(Zoomverhalten value);

	/**
	 * Package defaults are minimum 1, maximum 10 and zoom steps 0 to 100; isSet tells an explicit
	 * value from these defaults.
	 */
	int getLinienstaerkeMinimum();

	void setLinienstaerkeMinimum(int value);

	boolean isSetLinienstaerkeMinimum();

	int getLinienstaerkeMaximum();

	void setLinienstaerkeMaximum(int value);

	boolean isSetLinienstaerkeMaximum();

	int getLinienstaerkeMinimaleZoomstufe();

	void setLinienstaerkeMinimaleZoomstufe(int value);

	boolean isSetLinienstaerkeMinimaleZoomstufe();

	int getLinienstaerkeMaximaleZoomstufe();

	void setLinienstaerkeMaximaleZoomstufe(int value);

	boolean isSetLinienstaerkeMaximaleZoomstufe();
}
