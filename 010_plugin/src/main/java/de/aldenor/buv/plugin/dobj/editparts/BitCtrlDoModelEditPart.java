package de.aldenor.buv.plugin.dobj.editparts;

import org.eclipse.draw2d.IFigure;

import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Edit-Part eines Darstellungsobjekts, das ein Systemobjekt des BitCtrl-Objektmodells darstellt.
 *
 * @param <T> der Typ des Systemobjekts
 * @param <F> der Typ der Figur
 */
public abstract class BitCtrlDoModelEditPart<T extends SystemObjekt, F extends IFigure>
		extends DoModelEditPart<BitCtrlDoModel<T>, F> {

	/** @return das dargestellte Systemobjekt */
	public T getSystemObjekt() {
		return getModel().getSystemObjekt();
	}
}
