/*
 * Holds a string value, a start/end range and a data source given by attribute group, aspect and
 * attribute path for an interval decorator of the editor model. Each property is one named slot of
 * the inherited storage, read through wert with a cast and written through setzeWert. The same key
 * literal must appear in a property's getter and setter for the two to match.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.StringAttributeIntervalDecorator;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/**
 * Implementierung von {@link StringAttributeIntervalDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class StringAttributeIntervalDecoratorImpl extends DoeditorObjektImpl implements StringAttributeIntervalDecorator {
	protected StringAttributeIntervalDecoratorImpl() {
		// Passes the model constant for this decorator kind to the superclass.
		super(DoeditorPackage.Literals.STRING_ATTRIBUTE_INTERVAL_DECORATOR);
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
		// The Double cast unboxes, so this throws a NullPointerException while "start" is unset.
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
		// No check relates end to start here, so any pair of doubles is accepted.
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
}
