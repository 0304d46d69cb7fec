/*
 * Edit part for a single device. Its figure is an AnlagenGeraetFigure built from the model's
 * system object cast to Geraet. erzeugeFigureInhalt refreshes that figure's content from the same
 * object and fetches the tooltip again.
 */
package de.aldenor.buv.plugin.anlagenstatus.parts;

import de.aldenor.buv.plugin.anlagenstatus.figures.AnlagenGeraetFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.GeraetStatusFigure;
import de.aldenor.buv.plugin.anlagenstatus.figures.StatusFigure;
import de.aldenor.buv.plugin.anlagenstatus.tooltips.AnlagenStatusToolTipFigure;
import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.buv.rw.basislib.legende.ILegendeBaustein;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Geraet;

import org.eclipse.draw2d.IFigure;

/**
 * Diese Klasse ist ein EditPart für ein Geraet
 */
public class GeraetEditPart extends AnlagenStatusEditPart implements ILegendeBaustein {

	@Override
  protected IFigure createFigure() {
		return new AnlagenGeraetFigure((Geraet)((BitCtrlDoModel<?>)getModel()).getSystemObjekt());
	}

	/**
	 * Erzeugt den Inhalt der Figur
	 */
	@Override
  protected void erzeugeFigureInhalt() {
		((AnlagenGeraetFigure)getFigure()).updateFigureContent((Geraet)((BitCtrlDoModel<?>)getModel()).getSystemObjekt());
		// The tooltip figure is fetched anew on each content rebuild rather than kept from
		// creation.
		getFigure().setToolTip(AnlagenStatusToolTipFigure.getTooltipFigure(this));
	}

	/**
	 * Erzeugt eine Status-Figur
	 * 
	 * @return die Figur
	 */
	@Override
  protected StatusFigure erzeugeStatusFigure() {
		// Uses the same status figure type as EakEditPart and SteuerModulEditPart.
		return new GeraetStatusFigure(this);
	}
}
