/*
 * Holds a string value, a fixed text and a data source given by attribute group, aspect and
 * attribute path for a text decorator of the editor model. Every getter casts the slot that the
 * inherited wert returns for its key, and every setter writes that slot with setzeWert.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.StringAttributeTextDecorator;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/**
 * Implementierung von {@link StringAttributeTextDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class StringAttributeTextDecoratorImpl extends DoeditorObjektImpl implements StringAttributeTextDecorator {
	protected StringAttributeTextDecoratorImpl() {
		super(DoeditorPackage.Literals.STRING_ATTRIBUTE_TEXT_DECORATOR);
	}

	@Override
	public String getWert() {
		// The String cast lets null through, so an unset slot returns null here.
		return (String) wert("wert");
	}

	@Override
	public void setWert(final String value) {
		setzeWert("wert", value);
	}

	@Override
	public String getText() {
		// The "text" slot is separate from "wert", so setting one leaves the other unchanged.
		return (String) wert("text");
	}

	@Override
	public void setText(final String value) {
		setzeWert("text", value);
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
