package de.aldenor.buv.plugin.doeditor.editparts;

import de.aldenor.buv.plugin.doeditor.figures.RechteckFormFigure;
import de.aldenor.buv.plugin.doeditor.model.RechteckForm;

/**
 * Edit-Part eines Rechtecks.
 *
 * @param <M> der Typ des Rechtecks
 */
public class RechteckEditPart<M extends RechteckForm> extends FlaechenEditPart<M, RechteckFormFigure> {

	@Override
	protected RechteckFormFigure createFigure() {
		// The figure gets the viewer as well as the model when the edit part first asks for it.
		return new RechteckFormFigure(getViewer(), getModel());
	}
}
