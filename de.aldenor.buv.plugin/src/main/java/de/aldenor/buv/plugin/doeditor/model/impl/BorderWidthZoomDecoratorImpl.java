/*
 * Backs the border width decorator for a zoom interval: int start and end widths bound to double
 * start and end values, each read with wert and written with setzeWert under its own key.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.BorderWidthZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;

/**
 * Implementierung von {@link BorderWidthZoomDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class BorderWidthZoomDecoratorImpl extends DoeditorObjektImpl implements BorderWidthZoomDecorator {
	protected BorderWidthZoomDecoratorImpl() {
		super(DoeditorPackage.Literals.BORDER_WIDTH_ZOOM_DECORATOR);
	}

	@Override
	public int getStartWidth() {
		// An Integer written by setStartWidth unboxes here; a null from wert throws
		// NullPointerException.
		return (Integer) wert("startWidth");
	}

	@Override
	public void setStartWidth(final int value) {
		setzeWert("startWidth", value);
	}

	@Override
	public int getEndWidth() {
		return (Integer) wert("endWidth");
	}

	@Override
	public void setEndWidth(final int value) {
		setzeWert("endWidth", value);
	}

	@Override
	public double getStart() {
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
