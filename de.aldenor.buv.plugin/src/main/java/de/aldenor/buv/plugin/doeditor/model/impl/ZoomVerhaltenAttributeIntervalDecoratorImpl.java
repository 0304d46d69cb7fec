/*
 * Holds a start/end range, a data source given by attribute group, aspect and attribute path, and
 * a ZoomVerhalten value for an interval decorator of the editor model. Every accessor maps to one
 * named slot of the inherited storage, reading through wert with a cast and writing through
 * setzeWert. Getter and setter are linked only by their shared key literal.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeIntervalDecorator;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/**
 * Implementierung von {@link ZoomVerhaltenAttributeIntervalDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class ZoomVerhaltenAttributeIntervalDecoratorImpl extends DoeditorObjektImpl implements ZoomVerhaltenAttributeIntervalDecorator {
	protected ZoomVerhaltenAttributeIntervalDecoratorImpl() {
		// Passes this decorator kind's model constant to DoeditorObjektImpl.
		super(DoeditorPackage.Literals.ZOOM_VERHALTEN_ATTRIBUTE_INTERVAL_DECORATOR);
	}

	@Override
	public double getStart() {
		// The cast to Double unboxes, so a NullPointerException follows if "start" is unset.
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
		// This class does not order start and end, so any two doubles are accepted.
		setzeWert("end", value);
	}

	@Override
	public AttributeGroup getAttributGruppe() {
		return (AttributeGroup) wert("attributGruppe");
	}

	@Override
	public void setAttributGruppe(final AttributeGroup value) {
		setzeWert("attributGruppe", value);
	}

	@Override
	public Aspect getAspekt() {
		return (Aspect) wert("aspekt");
	}

	@Override
	public void setAspekt(final Aspect value) {
		setzeWert("aspekt", value);
	}

	@Override
	public String getAttributPfad() {
		return (String) wert("attributPfad");
	}

	@Override
	public void setAttributPfad(final String value) {
		setzeWert("attributPfad", value);
	}

	@Override
	public ZoomVerhalten getZoomVerhalten() {
		// Returns the stored ZoomVerhalten, with null passed through when the slot is empty.
		return (ZoomVerhalten) wert("zoomVerhalten");
	}

	@Override
	public void setZoomVerhalten(final ZoomVerhalten value) {
		setzeWert("zoomVerhalten", value);
	}
}
