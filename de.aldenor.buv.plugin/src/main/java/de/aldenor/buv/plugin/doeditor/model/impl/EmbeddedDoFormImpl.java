/*
 * Gives typed access to an embedded display-object form: name, location, visible, editorDoTyp,
 * darstellungsObjektTyp and a list of decorators. Every value lives in DoeditorObjektImpl under a
 * string key, read through wert and written through setzeWert. The decorators list has no setter
 * and is changed in place.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTypReferenz;
import de.aldenor.buv.plugin.doeditor.model.EmbeddedDoForm;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.EList;

/**
 * Implementierung von {@link EmbeddedDoForm}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class EmbeddedDoFormImpl extends DoeditorObjektImpl implements EmbeddedDoForm {
	protected EmbeddedDoFormImpl() {
		// The EClass literal tells DoeditorObjektImpl which model class this object belongs to.
		super(DoeditorPackage.Literals.EMBEDDED_DO_FORM);
	}

	@Override
	public String getName() {
		return (String) wert("name");
	}

	@Override
	public void setName(final String value) {
		setzeWert("name", value);
	}

	@Override
	public Point getLocation() {
		return (Point) wert("location");
	}

	@Override
	public void setLocation(final Point value) {
		setzeWert("location", value);
	}

	@Override
	public EditorDoTyp getEditorDoTyp() {
		return (EditorDoTyp) wert("editorDoTyp");
	}

	@Override
	public void setEditorDoTyp(final EditorDoTyp value) {
		setzeWert("editorDoTyp", value);
	}

	@Override
	public boolean isVisible() {
		// The Boolean cast is unboxed. If "visible" holds null, this throws NullPointerException
		// instead of returning false.
		return (Boolean) wert("visible");
	}

	@Override
	public void setVisible(final boolean value) {
		setzeWert("visible", value);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Decorator> getDecorators() {
		// The generic cast is unchecked. Elements that are not Decorator instances fail only when
		// they are read.
		return (EList<Decorator>) wert("decorators");
	}

	@Override
	public EditorDoTypReferenz getDarstellungsObjektTyp() {
		// Stored separately from editorDoTyp under its own key, so setting one does not change the
		// other.
		return (EditorDoTypReferenz) wert("darstellungsObjektTyp");
	}

	@Override
	public void setDarstellungsObjektTyp(final EditorDoTypReferenz value) {
		setzeWert("darstellungsObjektTyp", value);
	}
}
