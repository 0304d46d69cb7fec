/*
 * Holds a start colour, an end colour, a start/end range and a data source given by attribute
 * group, aspect and attribute path for a foreground interval decorator. Every accessor maps to a
 * named slot of the inherited DoeditorObjektImpl storage, using wert to read and setzeWert to
 * write. Because getter and setter share nothing but the key literal, that string is the only link
 * between them.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeIntervalDecorator;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/**
 * Implementierung von {@link ForegroundAttributeIntervalDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class ForegroundAttributeIntervalDecoratorImpl extends DoeditorObjektImpl implements ForegroundAttributeIntervalDecorator {
	protected ForegroundAttributeIntervalDecoratorImpl() {
		super(DoeditorPackage.Literals.FOREGROUND_ATTRIBUTE_INTERVAL_DECORATOR);
	}

	@Override
	public EColor getStartColor() {
		// Returns whatever the "startColor" slot holds, cast to EColor, and null passes through
		// unchanged.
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
		// The range values are primitives, so the cast to Double unboxes and an empty "start" slot
		// throws a NullPointerException.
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
		// The path is kept as a plain string and is neither parsed nor checked here.
		return (String) wert("attributPfad");
	}

	@Override
	public void setAttributPfad(final String value) {
		setzeWert("attributPfad", value);
	}
}
