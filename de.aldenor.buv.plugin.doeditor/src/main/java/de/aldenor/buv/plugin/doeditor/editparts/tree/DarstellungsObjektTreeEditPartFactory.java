/*
 * Builds the outline tree: every non-null model object becomes a generic entry. A diagram entry
 * has its type as its single child, a type entry lists its forms, and any other object is a leaf.
 * Each label is the EMF class name, followed by the value of a "name" feature when the class has
 * one and it is non-null.
 */
package de.aldenor.buv.plugin.doeditor.editparts.tree;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.editparts.AbstractTreeEditPart;

import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;

/**
 * Erzeugt die Eintraege der Gliederung: das Diagramm mit seinem Typ, der Typ mit seinen Formen.
 */
public class DarstellungsObjektTreeEditPartFactory implements EditPartFactory {

	/** Ein Eintrag der Gliederung: Klassenname und Name des Objekts. */
	private static class Eintrag extends AbstractTreeEditPart {
		Eintrag(final Object model) {
			super(model);
		}

		@Override
		protected List<?> getModelChildren() {
			if (getModel() instanceof DoEditorDiagramm) {
				return Collections.singletonList(((DoEditorDiagramm) getModel()).getDoTyp());
			}
			if (getModel() instanceof EditorDoTyp) {
				return ((EditorDoTyp) getModel()).getFormen();
			}
			return Collections.emptyList();
		}

		@Override
		protected String getText() {
			// The cast requires every model object shown in the outline to be an EObject.
			final EObject o = (EObject) getModel();
			// The name feature is looked up by string, so any EObject works; class Foo with name
			// Bar shows as "Foo Bar", and a class without the feature shows only "Foo".
			final EStructuralFeature name = o.eClass().getEStructuralFeature("name");
			final Object wert = name != null ? o.eGet(name) : null;
			return o.eClass().getName() + (wert != null ? " " + wert : "");
		}
	}

	@Override
	public EditPart createEditPart(final EditPart context, final Object model) {
		return model == null ? null : new Eintrag(model);
	}
}
