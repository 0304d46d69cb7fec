/*
 * Backs the border colour decorator for a zoom interval, mapping start and end values to start and
 * end colours. It has no attribute selection, and each property is read with wert and written with
 * setzeWert under its string key.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import de.aldenor.buv.plugin.doeditor.model.BorderColorZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;

/**
 * Implementierung von {@link BorderColorZoomDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class BorderColorZoomDecoratorImpl extends DoeditorObjektImpl implements BorderColorZoomDecorator {
	protected BorderColorZoomDecoratorImpl() {
		super(DoeditorPackage.Literals.BORDER_COLOR_ZOOM_DECORATOR);
	}

	@Override
	public EColor getStartColor() {
		return (EColor) wert("startColor");
	}

	@Override
	public void setStartColor(final EColor value) {
		setzeWert("startColor", value);
	}

	@Override
	public EColor getEndColor() {
		return (EColor) wert("endColor");
	}

	@Override
	public void setEndColor(final EColor value) {
		setzeWert("endColor", value);
	}

	@Override
	public double getStart() {
		// setStart stores a boxed Double, which this cast unboxes; a null from wert throws
		// NullPointerException.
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
