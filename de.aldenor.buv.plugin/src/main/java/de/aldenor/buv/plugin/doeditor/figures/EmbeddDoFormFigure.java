/*
 * Shows an embedded form as a scalable freeform layer that takes its location and visibility from
 * its EmbeddedDoForm model.
 */
package de.aldenor.buv.plugin.doeditor.figures;

import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.ScalableFreeformLayeredPane;

import de.aldenor.buv.plugin.doeditor.editparts.DecoratorDatenSatz;
import de.aldenor.buv.plugin.doeditor.model.EmbeddedDoForm;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition;

/**
 * Die Figur einer eingebetteten Form: eine skalierbare Ebene, in der das eingebettete Darstellungsobjekt liegt.
 */
public class EmbeddDoFormFigure extends ScalableFreeformLayeredPane implements VisibleFormFigure {
	private final EmbeddedDoForm form;

	public EmbeddDoFormFigure(final EmbeddedDoForm form) {
		this.form = form;
		setLayoutManager(new FreeformLayout());
	}

	@Override
	public void aktualisiereVomModel() {
		// A null location keeps the current position, while visibility is always applied.
		if (form.getLocation() != null) {
			setLocation(form.getLocation());
		}
		setVisible(form.isVisible());
	}

	@Override
	public void decorate(final ParameterDefinition decorator, final DecoratorDatenSatz datenSatz) {
		// Only visibility decorators affect this figure: it applies the flag of the definition
		// without reading the data set, and other decorator kinds change nothing.
		if (decorator instanceof SichtbarkeitParameterDefinition) {
			setVisible(((SichtbarkeitParameterDefinition) decorator).isSichtbar());
		}
	}
}
