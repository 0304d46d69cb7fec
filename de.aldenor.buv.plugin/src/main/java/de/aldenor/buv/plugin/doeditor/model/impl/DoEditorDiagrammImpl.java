/*
 * Root object of a display-object editor diagram, holding the one EditorDoTyp being edited through
 * the wert and setzeWert store under the key "doTyp".
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;

/**
 * Implementierung von {@link DoEditorDiagramm}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class DoEditorDiagrammImpl extends DoeditorObjektImpl implements DoEditorDiagramm {
	protected DoEditorDiagrammImpl() {
		super(DoeditorPackage.Literals.DO_EDITOR_DIAGRAMM);
	}

	@Override
	public EditorDoTyp getDoTyp() {
		// The cast passes null through, so a diagram whose type was never set returns null.
		return (EditorDoTyp) wert("doTyp");
	}

	@Override
	public void setDoTyp(final EditorDoTyp value) {
		setzeWert("doTyp", value);
	}
}
