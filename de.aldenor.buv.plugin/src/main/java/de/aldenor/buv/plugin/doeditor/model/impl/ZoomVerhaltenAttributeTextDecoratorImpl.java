/*
 * Holds a fixed text, a data source given by attribute group, aspect and attribute path, and a
 * ZoomVerhalten value for a text decorator of the editor model. Each getter casts the value that
 * the inherited wert returns for its key, and each setter writes under the same key through
 * setzeWert. There is no numeric range here, so no getter unboxes a primitive.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeTextDecorator;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/**
 * Implementierung von {@link ZoomVerhaltenAttributeTextDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class ZoomVerhaltenAttributeTextDecoratorImpl extends DoeditorObjektImpl implements ZoomVerhaltenAttributeTextDecorator {
	protected ZoomVerhaltenAttributeTextDecoratorImpl() {
		super(DoeditorPackage.Literals.ZOOM_VERHALTEN_ATTRIBUTE_TEXT_DECORATOR);
	}

	@Override
	public String getText() {
		// The String cast lets null through, so an unset text comes back as null.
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

	@Override
	public ZoomVerhalten getZoomVerhalten() {
		// Reads the "zoomVerhalten" slot, and a value of another type fails with a
		// ClassCastException.
		return (ZoomVerhalten) wert("zoomVerhalten");
	}

	@Override
	public void setZoomVerhalten(final ZoomVerhalten value) {
		setzeWert("zoomVerhalten", value);
	}
}
