/*
 * Shows a brightness sensor as a fixed 22x22 UmfeldDatenBandFigure built from the system object's
 * pid. The pid is empty when there is no system object. refreshVisuals places the figure at the
 * model location.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;

import de.aldenor.buv.plugin.anlagendarstellung.figures.UmfeldDatenBandFigure;
import de.aldenor.buv.plugin.anlagendarstellung.model.ZusatzElementTyp;

/**
 * Edit-Part eines Umfelddatensensors Helligkeit; ein Doppelklick oeffnet seine Umfelddatentabelle.
 */
public class UfdSensorHKEditPart extends DoMitVerbLinieEditPart {

	@Override
	protected IFigure createFigure() {
		final String pid = getModel().getSystemObject() == null ? "" : getModel().getSystemObject().getPid();
		// The figure gets HELLIGKEIT and HELLIGKEIT_UNDEFINIERT as its two element-type arguments.
		final IFigure figure = new UmfeldDatenBandFigure(pid, ZusatzElementTyp.HELLIGKEIT, ZusatzElementTyp.HELLIGKEIT_UNDEFINIERT);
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
