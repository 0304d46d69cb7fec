package de.aldenor.buv.plugin.dobj.editparts;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

import de.aldenor.buv.plugin.dobj.model.DoModel;

/**
 * Basis der Edit-Part-Fabriken der Editoren: Unterklassen erzeugen die Edit-Parts ihrer Modelle; fuer ein
 * Darstellungsobjekt, das sie nicht kennen, liefert dessen Typ den Controller.
 */
public abstract class DoEditPartFactory implements EditPartFactory {

	@Override
	public EditPart createEditPart(final EditPart context, final Object model) {
		// A subclass's own part always wins. Only when it returns null does the DoTyp's controller
		// serve as the fallback, and the model is set on it here. Without a DoTyp or controller,
		// the result is null.
		EditPart part = doCreateEditPart(context, model);
		if (part == null && model instanceof DoModel && ((DoModel) model).getDoTyp() != null) {
			part = ((DoModel) model).getDoTyp().createController();
			if (part != null) {
				part.setModel(model);
			}
		}
		return part;
	}

	/** @return der Edit-Part zum Modell (mit gesetztem Modell) oder <code>null</code> */
	protected abstract EditPart doCreateEditPart(EditPart context, Object model);
}
