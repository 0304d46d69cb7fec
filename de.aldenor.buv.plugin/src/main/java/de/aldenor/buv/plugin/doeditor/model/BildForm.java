package de.aldenor.buv.plugin.doeditor.model;

import de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.Bild;

/**
 * Eine Form, die ein Bild zeigt.
 *
 * @model
 */
public interface BildForm extends RotatableForm, ZoomableForm {
	/**
	 * The image object comes from the library model, not this package.
	 */
	Bild getBild();

	void setBild(Bild value);
}
