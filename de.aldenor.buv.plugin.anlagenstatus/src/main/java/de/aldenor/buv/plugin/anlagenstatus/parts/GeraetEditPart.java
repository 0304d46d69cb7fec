/*
 * Shows a device as an AnlagenGeraetFigure built from the model's Geraet system object.
 * erzeugeFigureInhalt refreshes that same figure's content instead of creating a new figure, and
 * the status display uses a GeraetStatusFigure.
 */
package de.aldenor.buv.plugin.anlagenstatus.parts;

import de.aldenor.buv.plugin.anlagenstatus.figures.AnlagenGeraetFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.GeraetStatusFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.StatusFigure;
import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Geraet;

import org.eclipse.draw2d.IFigure;

public class GeraetEditPart extends AnlagenStatusEditPart
{
	@Override
	protected IFigure createFigure() {
		// The model's system object must be a Geraet, or the cast fails.
		return new AnlagenGeraetFigure((Geraet)((BitCtrlDoModel)getModel()).getSystemObjekt(), getResourceManager());
	}

	/**
	 * Erzeugt den Inhalt der <code>Figure</code>.
	 */
	@Override
	protected void erzeugeFigureInhalt() {
		((AnlagenGeraetFigure)getFigure()).updateFigureContent((Geraet)((BitCtrlDoModel) getModel()).getSystemObjekt());
	}

	@Override
	protected StatusFigure erzeugeStatusFigure() {
		return new GeraetStatusFigure(this);
	}
}
