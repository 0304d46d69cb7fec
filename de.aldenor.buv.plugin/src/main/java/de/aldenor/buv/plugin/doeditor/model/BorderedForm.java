package de.aldenor.buv.plugin.doeditor.model;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;

/**
 * Eine Form mit Rand (Randfarbe und Randbreite).
 *
 * @model interface="true" abstract="true"
 */
public interface BorderedForm extends VisibleForm {
	/**
	 * Border colour and width are separate from the foreground colour that PunktForm carries.
	 */
	EColor getBorderColor();

	void setBorderColor(EColor value);

	int getBorderWidth();

	void setBorderWidth(int value);
}
