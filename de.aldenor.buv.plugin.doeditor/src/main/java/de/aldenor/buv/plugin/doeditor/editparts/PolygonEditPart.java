package de.aldenor.buv.plugin.doeditor.editparts;

import de.aldenor.buv.plugin.doeditor.figures.PolylineFormFigure;
import de.aldenor.buv.plugin.doeditor.model.PolygonForm;

/**
 * Edit-Part eines Polygons: gezeichnet wie ein Linienzug durch seine Punkte.
 */
public class PolygonEditPart extends PolylinieEditPart<PolygonForm, PolylineFormFigure> {
}
