package de.aldenor.buv.plugin.doeditor.editparts;

import org.eclipse.gef.GraphicalEditPart;

import de.aldenor.buv.plugin.doeditor.figures.VisibleFormFigure;
import de.aldenor.buv.plugin.doeditor.model.FlaechenForm;

/**
 * Edit-Part einer Flaeche: sie liegt mit Lage und Groesse ihres Modells im Typ.
 *
 * @param <M> der Typ der Flaeche
 * @param <F> der Typ der Figur
 */
public abstract class FlaechenEditPart<M extends FlaechenForm, F extends VisibleFormFigure>
		extends VisibleFormEditPart<M, F> {

	@Override
	protected void refreshVisuals() {
		getFigure().aktualisiereVomModel();
		// Without bounds the figure keeps its place, and the layout is only told the model bounds
		// when the parent is graphical.
		if (getModel().getBounds() != null && getParent() instanceof GraphicalEditPart) {
			((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), getModel().getBounds());
		}
	}
}
