/*
 * Text display object with a font. It is not Sized, so DoModelEditPart gives it size -1 by -1, and
 * it keeps its own fixed-zoom flag.
 */
package de.aldenor.buv.plugin.dobj.model;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EFont;

import de.aldenor.buv.plugin.dobj.decorator.model.SelektierbarDecorator;

/**
 * Ein Darstellungsobjekt, das einen Text zeigt.
 *
 * @model
 */
public interface DoText extends DoModel, SelektierbarDecorator {
	String getText();

	void setText(String value);

	EFont getFont();

	void setFont(EFont value);

	boolean isZoomVerhaltenFix();

	void setZoomVerhaltenFix(boolean value);
}
