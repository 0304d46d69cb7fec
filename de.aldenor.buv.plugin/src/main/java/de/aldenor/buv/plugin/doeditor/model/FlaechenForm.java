/*
 * Adds a fill to a positioned, sized form: a flag, a background colour and an optional bitmap
 * pattern.
 */
package de.aldenor.buv.plugin.doeditor.model;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.gef.model.Sized;
import de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.PortableBitMap;

/**
 * Eine Flaeche mit Hintergrundfarbe oder -muster.
 *
 * @model interface="true" abstract="true"
 */
public interface FlaechenForm extends PunktForm, Sized {
	/**
	 * The pattern is a PortableBitMap system object.
	 */
	PortableBitMap getBackgroundPattern();

	void setBackgroundPattern(PortableBitMap value);

	boolean isFilled();

	void setFilled(boolean value);

	EColor getBackgroundColor();

	void setBackgroundColor(EColor value);
}
