/*
 * Shows a text form as a label whose text, visibility, opacity, colours and horizontal alignment
 * come from the model. Colours are allocated through the viewer's resource manager, which the edit
 * part hands to the figure when creating it. Decorators can later override the text, the
 * visibility or the foreground colour.
 */
package de.aldenor.buv.plugin.doeditor.editparts;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.jface.resource.ResourceManager;

import com.bitctrl.lib.eclipse.emf.eclipse.model.HorizontalAlignment;

import de.aldenor.buv.plugin.doeditor.figures.VisibleFormFigure;
import de.aldenor.buv.plugin.doeditor.model.ForegroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.StringParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.TextForm;

/**
 * Edit-Part einer Textform: der Text in Vorder- und Hintergrundfarbe, ausgerichtet wie im Modell.
 */
public class TextEditPart extends FlaechenEditPart<TextForm, TextEditPart.TextFigur> {

	/** Die Figur einer Textform. */
	public static class TextFigur extends Label implements VisibleFormFigure {
		private final TextForm form;
		private final ResourceManager resourceManager;
		private double scale = 1;

		TextFigur(final TextForm form, final ResourceManager resourceManager) {
			this.form = form;
			this.resourceManager = resourceManager;
		}

		@Override
		public void aktualisiereVomModel() {
			setText(form.getText());
			setVisible(form.isVisible());
			// Only a filled form paints its background colour; an unfilled label stays transparent
			// even when the model holds a background colour.
			setOpaque(form.isFilled());
			// When the model has no colour, neither setter is called and the label keeps whatever
			// colour it already has.
			if (form.getForegroundColor() != null) {
				setForegroundColor(resourceManager.createColor(form.getForegroundColor().getRgb()));
			}
			if (form.getBackgroundColor() != null) {
				setBackgroundColor(resourceManager.createColor(form.getBackgroundColor().getRgb()));
			}
			// Any alignment other than LEFT or RIGHT, including null, centres the text.
			if (form.getHorizontalAlignment() == HorizontalAlignment.LEFT) {
				setLabelAlignment(PositionConstants.LEFT);
			} else if (form.getHorizontalAlignment() == HorizontalAlignment.RIGHT) {
				setLabelAlignment(PositionConstants.RIGHT);
			} else {
				setLabelAlignment(PositionConstants.CENTER);
			}
		}

		@Override
		public void decorate(final ParameterDefinition decorator, final DecoratorDatenSatz datenSatz) {
			// The checks run in order and at most one branch applies per call; a foreground
			// decorator without a start colour changes nothing, and datenSatz is not read.
			if (decorator instanceof StringParameterDefinition) {
				setText(((StringParameterDefinition) decorator).getWert());
			} else if (decorator instanceof SichtbarkeitParameterDefinition) {
				setVisible(((SichtbarkeitParameterDefinition) decorator).isSichtbar());
			} else if (decorator instanceof ForegroundParameterDefinition
					&& ((ForegroundParameterDefinition) decorator).getStartColor() != null) {
				setForegroundColor(resourceManager
						.createColor(((ForegroundParameterDefinition) decorator).getStartColor().getRgb()));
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
	protected TextFigur createFigure() {
		// The resource manager is taken from the viewer, so every colour the figure creates is
		// allocated through that viewer's manager.
		return new TextFigur(getModel(), getViewer().getResourceManager());
	}
}
