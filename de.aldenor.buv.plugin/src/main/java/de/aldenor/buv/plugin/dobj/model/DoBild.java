/*
 * Image display object. Because it is Sized, DoModelEditPart uses its stored size in the layout
 * constraint, and it also takes the selectable and fixed-zoom decorators.
 */
package de.aldenor.buv.plugin.dobj.model;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import de.aldenor.buv.plugin.dobj.decorator.model.SelektierbarDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.ZoomVerhaltenFixDecorator;
import de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.Bild;

/**
 * Ein Darstellungsobjekt, das ein Bild zeigt.
 *
 * @model
 */
public interface DoBild extends DoModel, Sized, SelektierbarDecorator, ZoomVerhaltenFixDecorator {
	Bild getBild();

	void setBild(Bild value);
}
