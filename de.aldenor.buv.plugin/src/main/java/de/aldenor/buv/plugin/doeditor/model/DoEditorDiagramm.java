package de.aldenor.buv.plugin.doeditor.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Das Diagramm des Editors: der bearbeitete Darstellungsobjekttyp.
 *
 * @model
 */
public interface DoEditorDiagramm extends EObject {
	/**
	 * A single-valued reference, so one diagram edits at most one EditorDoTyp.
	 */
	EditorDoTyp getDoTyp();

	void setDoTyp(EditorDoTyp value);
}
