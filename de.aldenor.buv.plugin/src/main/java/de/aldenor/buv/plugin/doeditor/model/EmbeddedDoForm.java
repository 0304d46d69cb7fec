package de.aldenor.buv.plugin.doeditor.model;

/**
 * Eine Form, die einen anderen Darstellungsobjekttyp einbettet.
 *
 * @model
 */
public interface EmbeddedDoForm extends VisibleForm {
	/**
	 * Embeds through a reference object rather than holding an EditorDoTyp directly.
	 */
	EditorDoTypReferenz getDarstellungsObjektTyp();

	void setDarstellungsObjektTyp(EditorDoTypReferenz value);
}
