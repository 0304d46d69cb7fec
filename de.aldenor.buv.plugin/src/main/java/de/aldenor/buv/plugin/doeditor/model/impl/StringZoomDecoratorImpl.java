/*
 * Holds a string value and a start/end range for a zoom decorator of the editor model. All three
 * properties are named slots of the inherited storage, read by casting wert and written by
 * setzeWert.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.StringZoomDecorator;

/**
 * Implementierung von {@link StringZoomDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class StringZoomDecoratorImpl extends DoeditorObjektImpl implements StringZoomDecorator {
	protected StringZoomDecoratorImpl() {
		super(DoeditorPackage.Literals.STRING_ZOOM_DECORATOR);
	}

	@Override
	public String getWert() {
		return (String) wert("wert");
	}

	@Override
	public void setWert(final String value) {
		setzeWert("wert", value);
	}

	@Override
	public double getStart() {
		// Unboxing throws a NullPointerException if "start" holds no value.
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
