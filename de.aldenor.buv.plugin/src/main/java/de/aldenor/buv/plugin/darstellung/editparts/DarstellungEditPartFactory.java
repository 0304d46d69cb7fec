package de.aldenor.buv.plugin.darstellung.editparts;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.dobj.model.DoModel;

/**
 * Erzeugt die Edit-Parts einer Ansicht: fuer die Ansicht den {@link AnsichtEditPart}, fuer jedes
 * Darstellungsobjekt den Controller, den sein Darstellungsobjekttyp liefert.
 */
public class DarstellungEditPartFactory implements EditPartFactory {

	@Override
	public EditPart createEditPart(final EditPart context, final Object model) {
		EditPart part = null;
		if (model instanceof Ansicht) {
			part = new AnsichtEditPart();
		} else if (model instanceof DoModel && ((DoModel) model).getDoTyp() != null) {
			part = ((DoModel) model).getDoTyp().createController();
		}
		// The model is only set on a part that was actually created.
		if (part != null) {
			part.setModel(model);
		}
		return part;
	}
}
