/*
 * Backs the background colour decorator for a zoom interval: a start and end colour bound to start
 * and end values. It has no attribute selection, and every property goes through wert and
 * setzeWert under its own string key.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import de.aldenor.buv.plugin.doeditor.model.BackgroundZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;

/**
 * Implementierung von {@link BackgroundZoomDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class BackgroundZoomDecoratorImpl extends DoeditorObjektImpl implements BackgroundZoomDecorator {
	protected BackgroundZoomDecoratorImpl() {
		super(DoeditorPackage.Literals.BACKGROUND_ZOOM_DECORATOR);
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
		// A Double stored by setStart unboxes here; a null from wert throws NullPointerException.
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
