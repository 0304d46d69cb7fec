/*
 * Parameter definition that carries one set of line attributes, which the text, interval and zoom
 * line decorators inherit.
 */
package de.aldenor.buv.plugin.doeditor.model;

import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;

/**
 * Die Linienattribute.
 *
 * @model interface="true" abstract="true"
 */
public interface LineAttributeParameterDefinition extends ParameterDefinition {
	ELineAttributes getLineAttributes();

	void setLineAttributes(ELineAttributes value);
}
