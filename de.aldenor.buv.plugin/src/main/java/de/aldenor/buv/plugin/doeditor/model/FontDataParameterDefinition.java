/*
 * Parameter definition that carries one font value, which the text, interval and zoom font
 * decorators inherit.
 */
package de.aldenor.buv.plugin.doeditor.model;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EFont;

/**
 * Die Schrift.
 *
 * @model interface="true" abstract="true"
 */
public interface FontDataParameterDefinition extends ParameterDefinition {
	EFont getFont();

	void setFont(EFont value);
}
