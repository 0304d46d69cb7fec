package de.aldenor.buv.plugin.doeditor.model;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

/**
 * Eine Form, die einen Darstellungsobjekttyp eines Plug-ins zeigt.
 *
 * @model
 */
public interface ExternalDoForm extends VisibleForm, Sized {
	/**
	 * Named by a string id; unlike EmbeddedDoForm, this form is Sized.
	 */
	String getDoTypId();

	void setDoTypId(String value);
}
