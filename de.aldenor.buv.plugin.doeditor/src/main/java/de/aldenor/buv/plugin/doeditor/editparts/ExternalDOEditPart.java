package de.aldenor.buv.plugin.doeditor.editparts;

import java.util.Collections;
import java.util.List;

import de.aldenor.buv.plugin.dobj.internal.DarstellungExtensionPoint;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.doeditor.figures.ExternalDoFormFigure;
import de.aldenor.buv.plugin.doeditor.model.ExternalDoForm;

/**
 * Edit-Part einer externen Form: zeigt ein Darstellungsobjekt des Typs, den ein Plug-in unter der Id der Form am
 * Erweiterungspunkt anmeldet.
 */
public class ExternalDOEditPart extends VisibleFormEditPart<ExternalDoForm, ExternalDoFormFigure> {
	private List<?> kinder;

	@Override
	protected ExternalDoFormFigure createFigure() {
		return new ExternalDoFormFigure(getModel());
	}

	@Override
	protected List<?> getModelChildren() {
		// The child is looked up once and kept, so a later change of the id does not change it. A
		// missing id, or a type no plug-in registers, gives no child.
		if (kinder == null) {
			final ConfiguratedDoTyp typ = getModel().getDoTypId() == null ? null
					: DarstellungExtensionPoint.getDoTyp(getModel().getDoTypId());
			kinder = typ == null ? Collections.emptyList() : Collections.singletonList(typ.createModel());
		}
		return kinder;
	}
}
