/*
 * Holds a start/end range and a ZoomVerhalten value for a zoom decorator of the editor model. All
 * three properties are named slots of the inherited storage, read by casting wert and written by
 * setzeWert.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenZoomDecorator;

/**
 * Implementierung von {@link ZoomVerhaltenZoomDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class ZoomVerhaltenZoomDecoratorImpl extends DoeditorObjektImpl implements ZoomVerhaltenZoomDecorator {
	protected ZoomVerhaltenZoomDecoratorImpl() {
		super(DoeditorPackage.Literals.ZOOM_VERHALTEN_ZOOM_DECORATOR);
	}

	@Override
	public double getStart() {
		// Unboxing the Double throws a NullPointerException while "start" is unset.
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

	@Override
	public ZoomVerhalten getZoomVerhalten() {
		// The result is cast to ZoomVerhalten, and null passes through unchanged.
		return (ZoomVerhalten) wert("zoomVerhalten");
	}

	@Override
	public void setZoomVerhalten(final ZoomVerhalten value) {
		setzeWert("zoomVerhalten", value);
	}
}
