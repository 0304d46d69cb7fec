package de.aldenor.buv.plugin.doeditor.editparts;

import de.aldenor.buv.plugin.doeditor.figures.PolylineFormFigure;
import de.aldenor.buv.plugin.doeditor.model.PolylineForm;

/**
 * Edit-Part eines Linienzugs.
 *
 * @param <M> der Typ des Linienzugs
 * @param <F> der Typ der Figur
 */
public class PolylinieEditPart<M extends PolylineForm, F extends PolylineFormFigure> extends VisibleFormEditPart<M, F> {

	@SuppressWarnings("unchecked")
	@Override
	protected F createFigure() {
		// The cast is unchecked, so a subclass that declares another figure type must override
		// createFigure.
		return (F) new PolylineFormFigure(getViewer(), getModel());
	}
}
