package de.aldenor.buv.plugin.doeditor.properties;

import org.eclipse.gef.EditPart;
import org.eclipse.ui.views.properties.tabbed.AbstractTypeMapper;

/**
 * Ordnet die Auswahl des Editors (Edit-Parts) den Eigenschaftensektionen ueber den Typ ihres Modells zu.
 */
public class DoEditorTypeMapper extends AbstractTypeMapper {

	@SuppressWarnings("rawtypes")
	@Override
	public Class mapType(final Object object) {
		// The concrete model class is used, so sections registered for model types apply. Edit
		// parts without a model fall back to the default mapping.
		return object instanceof EditPart && ((EditPart) object).getModel() != null
				? ((EditPart) object).getModel().getClass()
				: super.mapType(object);
	}
}
