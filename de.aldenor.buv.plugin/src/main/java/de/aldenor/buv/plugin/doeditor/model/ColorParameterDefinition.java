package de.aldenor.buv.plugin.doeditor.model;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;

/**
 * Eine Farbe (am Anfang und Ende eines Intervalls).
 *
 * @model interface="true" abstract="true"
 */
public interface ColorParameterDefinition extends ParameterDefinition {
	/**
	 * Shared by interval, text and zoom decorators; text decorators store both colours as well.
	 */
	EColor getStartColor();

	void setStartColor(EColor value);

	EColor getEndColor();

	void setEndColor(EColor value);
}
