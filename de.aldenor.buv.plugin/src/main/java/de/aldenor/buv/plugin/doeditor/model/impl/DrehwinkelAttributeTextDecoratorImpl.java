/*
 * Gives typed access to the values of a text decorator over an attribute: startWinkel, endWinkel,
 * text, attributGruppe, aspekt and attributPfad. Every value lives in DoeditorObjektImpl under a
 * string key. Getters cast what wert returns, and setters pass the value to setzeWert under the
 * same key.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeTextDecorator;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/**
 * Implementierung von {@link DrehwinkelAttributeTextDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class DrehwinkelAttributeTextDecoratorImpl extends DoeditorObjektImpl implements DrehwinkelAttributeTextDecorator {
	protected DrehwinkelAttributeTextDecoratorImpl() {
		// The EClass literal tells DoeditorObjektImpl which model class this object belongs to.
		super(DoeditorPackage.Literals.DREHWINKEL_ATTRIBUTE_TEXT_DECORATOR);
	}

	@Override
	public float getStartWinkel() {
		// If "startWinkel" holds null, unboxing to float throws NullPointerException. endWinkel
		// returns a Float and can therefore be null.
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
	public String getText() {
		// The text is returned exactly as stored, and a null value passes through unchanged.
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
		// Getter and setter share the key "attributPfad", so renaming one without the other breaks
		// the round trip.
		setzeWert("attributPfad", value);
	}
}
