/*
 * Holds a start colour, an end colour, a fixed text and a data source given by attribute group,
 * aspect and attribute path for a foreground text decorator. Each getter casts the value that the
 * inherited wert returns for its key, and each setter stores through setzeWert under the same key.
 * The class keeps no state of its own beyond the model constant handed to the superclass.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeTextDecorator;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/**
 * Implementierung von {@link ForegroundAttributeTextDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class ForegroundAttributeTextDecoratorImpl extends DoeditorObjektImpl implements ForegroundAttributeTextDecorator {
	protected ForegroundAttributeTextDecoratorImpl() {
		// Hands the model constant for this decorator kind to DoeditorObjektImpl.
		super(DoeditorPackage.Literals.FOREGROUND_ATTRIBUTE_TEXT_DECORATOR);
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
		// Reads the "endColor" slot, and a stored value that is not an EColor fails with a
		// ClassCastException here.
		return (EColor) wert("endColor");
	}

	@Override
	public void setEndColor(final EColor value) {
		setzeWert("endColor", value);
	}

	@Override
	public String getText() {
		// Returns the stored string as is, and a null slot yields null.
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
