package de.aldenor.buv.plugin.dobj.model;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Ein Darstellungsobjekt, das ein Systemobjekt des BitCtrl-Objektmodells darstellt.
 *
 * @param <T> der Typ des Systemobjekts
 * @model
 */
public interface BitCtrlDoModel<T extends SystemObjekt> extends DoModel {
	/**
	 * BitCtrlDoModelImpl also sets the DaV object from this value.
	 */
	T getSystemObjekt();

	void setSystemObjekt(T value);
}
