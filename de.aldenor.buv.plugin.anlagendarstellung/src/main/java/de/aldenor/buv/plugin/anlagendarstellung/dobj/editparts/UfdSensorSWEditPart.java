/*
 * Shows a visibility sensor as a fixed 22x22 UmfeldDatenSensorSichtweitenFigure built from the
 * system object's pid. The pid is empty when there is no system object. refreshVisuals places the
 * figure at the model location and keeps this size.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;

import de.aldenor.buv.plugin.anlagendarstellung.figures.UmfeldDatenSensorSichtweitenFigure;

/**
 * Edit-Part eines Umfelddatensensors Sichtweite; ein Doppelklick oeffnet seine Umfelddatentabelle.
 */
public class UfdSensorSWEditPart extends DoMitVerbLinieEditPart {

	@Override
	protected IFigure createFigure() {
		final String pid = getModel().getSystemObject() == null ? "" : getModel().getSystemObject().getPid();
		final IFigure figure = new UmfeldDatenSensorSichtweitenFigure(pid);
		figure.setSize(22, 22);
		addToolTipListener(figure);
		return figure;
	}

	@Override
	protected void refreshVisuals() {
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(getModel().getLocation(),
				getFigure().getSize()));
	}
}
