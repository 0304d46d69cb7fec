/*
 * Holds a font, a fixed text and a data source given by attribute group, aspect and attribute path
 * for a text decorator of the editor model. Each accessor maps one property onto a named slot of
 * the inherited storage: getters cast the result of wert, and setters write through setzeWert.
 * Renaming a key string in only one accessor would split a property into two unrelated slots.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EFont;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.FontDataAttributeTextDecorator;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/**
 * Implementierung von {@link FontDataAttributeTextDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class FontDataAttributeTextDecoratorImpl extends DoeditorObjektImpl implements FontDataAttributeTextDecorator {
	protected FontDataAttributeTextDecoratorImpl() {
		super(DoeditorPackage.Literals.FONT_DATA_ATTRIBUTE_TEXT_DECORATOR);
	}

	@Override
	public EFont getFont() {
		return (EFont) wert("font");
	}

	@Override
	public void setFont(final EFont value) {
		setzeWert("font", value);
	}

	@Override
	public String getText() {
		// Unlike the boxed numbers in sibling decorators, a String cast lets a null slot through,
		// so this getter can return null without throwing.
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
