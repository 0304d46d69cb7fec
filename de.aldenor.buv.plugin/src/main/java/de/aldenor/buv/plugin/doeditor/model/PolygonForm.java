/*
 * Closed polyline that declares its own fill flag and background colour, because it is not a
 * FlaechenForm and has no pattern.
 */
package de.aldenor.buv.plugin.doeditor.model;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;

/**
 * Ein geschlossener, fuellbarer Linienzug.
 *
 * @model
 */
public interface PolygonForm extends PolylineForm {
	EColor getBackgroundColor();

	void setBackgroundColor(EColor value);

	boolean isFilled();

	void setFilled(boolean value);
}
