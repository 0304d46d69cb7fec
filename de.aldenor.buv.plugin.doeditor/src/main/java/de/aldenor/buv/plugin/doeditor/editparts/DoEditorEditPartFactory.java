/*
 * Maps each model object of the editor to a new edit part and sets that object as the part's
 * model. The shape forms get their matching shape parts, EditorDoTyp gets the container part, and
 * DoEditorDiagramm gets the root part.
 */
package de.aldenor.buv.plugin.doeditor.editparts;

import de.aldenor.buv.plugin.dobj.editparts.DoEditPartFactory;
import de.aldenor.buv.plugin.doeditor.figures.PolylineFormFigure;
import de.aldenor.buv.plugin.doeditor.model.BildForm;
import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.EllipseForm;
import de.aldenor.buv.plugin.doeditor.model.EmbeddedDoForm;
import de.aldenor.buv.plugin.doeditor.model.ExternalDoForm;
import de.aldenor.buv.plugin.doeditor.model.PolygonForm;
import de.aldenor.buv.plugin.doeditor.model.PolylineForm;
import de.aldenor.buv.plugin.doeditor.model.RechteckForm;
import de.aldenor.buv.plugin.doeditor.model.TextForm;

import org.eclipse.gef.EditPart;

/**
 * Factory, die sich um das Erzeugen von editparts auf einem Diagramm für die darin liegenden Elemente
 * kümmert.
 */
public class DoEditorEditPartFactory
	//
	extends DoEditPartFactory
{
	protected EditPart doCreateEditPart(final EditPart context, final Object model)
	{
		EditPart result;
		// Tests run top to bottom and the first match wins; if one model type extends another, the
		// more specific test has to stay above it. Each call returns a fresh edit part.
		if(model instanceof EditorDoTyp) {
			result = new EditorDoTypEditPart();
			result.setModel(model);
		}
		else if(model instanceof RechteckForm) {
			// RechteckEditPart and PolylinieEditPart are generic, so they are created with
			// explicit type arguments and given the model through the raw type.
			result = new RechteckEditPart<RechteckForm>();
			((RechteckEditPart) result).setModel(model);
		}
		else if(model instanceof EllipseForm) {
			result = new EllipseEditPart();
			result.setModel(model);
		}
		else if(model instanceof TextForm) {
			result = new TextEditPart();
			result.setModel(model);
		}
		else if(model instanceof PolygonForm) {
			result = new PolygonEditPart();
			result.setModel(model);
		}
		else if(model instanceof PolylineForm) {
			result = new PolylinieEditPart<PolylineForm, PolylineFormFigure>();
			((PolylinieEditPart) result).setModel(model);
		}
		else if(model instanceof BildForm) {
			result = new ImageEditPart();
			result.setModel(model);
		}
		else if(model instanceof EmbeddedDoForm) {
			result = new EmbeddedDOEditPart();
			result.setModel(model);
		}
		else if(model instanceof ExternalDoForm) {
			result = new ExternalDOEditPart();
			result.setModel(model);
		}
		else if(model instanceof DoEditorDiagramm) {
			result = new DarstellungsObjektTypDiagrammEditPart();
			result.setModel(model);
		}
		else {
			// Any other model type is rejected with its class in the message. A null model also
			// falls through to here, where getClass throws a NullPointerException instead.
			throw new IllegalArgumentException(
				"Kann kein passendes Darstellungsobjekt für Typ finden: " + model.getClass());
		}
		return result;
	}
}
