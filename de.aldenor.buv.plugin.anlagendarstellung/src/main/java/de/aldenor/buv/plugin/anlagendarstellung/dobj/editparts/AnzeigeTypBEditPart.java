package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.geometry.Dimension;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;

/**
 * Edit-Part einer Anzeige vom Typ B (Wechselverkehrszeichen-Geber B).
 */
public class AnzeigeTypBEditPart extends AnzeigeTypAEditPart {

	/**
	 * Geber B uses the wide 41 by 17 format instead of the square.
	 */
	public AnzeigeTypBEditPart() {
		super(AnzeigeElementTyp.WZG_B, new Dimension(41, 17));
	}
}
