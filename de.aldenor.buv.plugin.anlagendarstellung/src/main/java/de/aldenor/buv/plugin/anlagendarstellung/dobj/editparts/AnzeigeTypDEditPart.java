/*
 * Reuses all AnzeigeTypAEditPart behaviour but passes element type FREITEXT and a 220 by 24
 * figure, also the free-text bitmap size.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.geometry.Dimension;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;

/**
 * Edit-Part einer Textanzeige vom Typ D (Freitext).
 */
public class AnzeigeTypDEditPart extends AnzeigeTypAEditPart {

	public AnzeigeTypDEditPart() {
		super(AnzeigeElementTyp.FREITEXT, new Dimension(220, 24));
	}
}
