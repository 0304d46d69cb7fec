package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.geometry.Dimension;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;

/**
 * Edit-Part einer Textanzeige vom Typ D3 (Freitext, schmal).
 */
public class AnzeigeTypD3EditPart extends AnzeigeTypAEditPart {

	/**
	 * Narrow free text 144 by 23; text bitmaps are rendered this size.
	 */
	public AnzeigeTypD3EditPart() {
		super(AnzeigeElementTyp.FREITEXT2, new Dimension(144, 23));
	}
}
