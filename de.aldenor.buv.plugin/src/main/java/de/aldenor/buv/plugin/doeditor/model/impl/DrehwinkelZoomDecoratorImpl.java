/*
 * Gives typed access to a zoom decorator's startWinkel, endWinkel, start and end, all stored by
 * string key in DoeditorObjektImpl through wert and setzeWert.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelZoomDecorator;

/**
 * Implementierung von {@link DrehwinkelZoomDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class DrehwinkelZoomDecoratorImpl extends DoeditorObjektImpl implements DrehwinkelZoomDecorator {
	protected DrehwinkelZoomDecoratorImpl() {
		// The EClass literal tells DoeditorObjektImpl which model class this object belongs to.
		super(DoeditorPackage.Literals.DREHWINKEL_ZOOM_DECORATOR);
	}

	@Override
	public float getStartWinkel() {
		return (Float) wert("startWinkel");
	}

	@Override
	public void setStartWinkel(final float value) {
		setzeWert("startWinkel", value);
	}

	@Override
	public Float getEndWinkel() {
		return (Float) wert("endWinkel");
	}

	@Override
	public void setEndWinkel(final Float value) {
		setzeWert("endWinkel", value);
	}

	@Override
	public double getStart() {
		// A null "start" value throws NullPointerException on unboxing to double. Any stored type
		// other than Double throws ClassCastException.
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
