/*
 * Shows an image form in the editor as a label carrying the image's name, or the text "Bild" when
 * the form has no image. The figure copies the model in aktualisiereVomModel, lets a visibility
 * decorator override its visibility, and keeps the zoom factor the edit part hands in for
 * getScale.
 */
package de.aldenor.buv.plugin.doeditor.editparts;

import org.eclipse.draw2d.Label;

import de.aldenor.buv.plugin.doeditor.figures.VisibleFormFigure;
import de.aldenor.buv.plugin.doeditor.model.BildForm;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition;

/**
 * Edit-Part einer Bildform: zeigt den Namen des Bildes an der Lage der Form.
 */
public class ImageEditPart extends VisibleFormEditPart<BildForm, ImageEditPart.BildFigur> {

	/** Die Figur einer Bildform. */
	public static class BildFigur extends Label implements VisibleFormFigure {
		private final BildForm form;
		private double scale = 1;

		BildFigur(final BildForm form) {
			this.form = form;
		}

		@Override
		public void aktualisiereVomModel() {
			setText(form.getBild() != null ? form.getBild().getName() : "Bild");
			setVisible(form.isVisible());
			// Size follows the preferred size of the new text, so a longer image name widens the
			// label; the location is set afterwards by the edit part's refreshVisuals.
			setSize(getPreferredSize());
		}

		@Override
		public void decorate(final ParameterDefinition decorator, final DecoratorDatenSatz datenSatz) {
			if (decorator instanceof SichtbarkeitParameterDefinition) {
				// Only visibility decorators have an effect here; every other decorator type is
				// ignored and datenSatz is not read.
				setVisible(((SichtbarkeitParameterDefinition) decorator).isSichtbar());
			}
		}

		@Override
		public double getScale() {
			return scale;
		}

		@Override
		public void setScale(final double scale) {
			this.scale = scale;
		}
	}

	@Override
	protected BildFigur createFigure() {
		return new BildFigur(getModel());
	}
}
