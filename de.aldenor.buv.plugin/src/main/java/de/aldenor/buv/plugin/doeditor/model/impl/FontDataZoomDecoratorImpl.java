/*
 * Pairs a font with a start/end range for a zoom decorator of the editor model, with no data
 * source attached. The three properties live in named slots of the inherited storage, read by
 * casting wert and written by setzeWert.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EFont;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.FontDataZoomDecorator;

/**
 * Implementierung von {@link FontDataZoomDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class FontDataZoomDecoratorImpl extends DoeditorObjektImpl implements FontDataZoomDecorator {
	protected FontDataZoomDecoratorImpl() {
		super(DoeditorPackage.Literals.FONT_DATA_ZOOM_DECORATOR);
	}

	@Override
	public EFont getFont() {
		return (EFont) wert("font");
	}

	@Override
	public void setFont(final EFont value) {
		setzeWert("font", value);
	}

	@Override
	public double getStart() {
		// Unboxing the Double throws a NullPointerException if the slot is still empty.
		return (Double) wert("start");
	}

	@Override
	public void setStart(final double value) {
		setzeWert("start", value);
	}

	@Override
	public double getEnd() {
		return (Double) wert("end");
	}

	@Override
	public void setEnd(final double value) {
		setzeWert("end", value);
	}
}
