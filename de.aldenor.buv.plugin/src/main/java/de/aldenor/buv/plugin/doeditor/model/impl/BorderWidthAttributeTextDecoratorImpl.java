/*
 * Backs the border width decorator that applies when a data attribute has a given text. It is
 * selected by attribute group, aspect and path. Widths are stored as boxed Integer values, and the
 * text as a String, through wert and setzeWert under paired keys.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/**
 * Implementierung von {@link BorderWidthAttributeTextDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class BorderWidthAttributeTextDecoratorImpl extends DoeditorObjektImpl implements BorderWidthAttributeTextDecorator {
	/**
	 * Reached through DoeditorFactoryImpl.createBorderWidthAttributeTextDecorator.
	 */
	protected BorderWidthAttributeTextDecoratorImpl() {
		super(DoeditorPackage.Literals.BORDER_WIDTH_ATTRIBUTE_TEXT_DECORATOR);
	}

	@Override
	public int getStartWidth() {
		// Unboxes the Integer from setStartWidth; a null entry throws NullPointerException.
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
	public String getText() {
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
