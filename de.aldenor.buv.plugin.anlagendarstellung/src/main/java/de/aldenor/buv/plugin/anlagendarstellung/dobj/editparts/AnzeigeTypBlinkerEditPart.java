/*
 * Reuses all AnzeigeTypAEditPart behaviour but passes element type BLINKER and a 17 by 13 figure,
 * which select images and contents.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.geometry.Dimension;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;

/**
 * Edit-Part eines Blinkers.
 */
public class AnzeigeTypBlinkerEditPart extends AnzeigeTypAEditPart {

	public AnzeigeTypBlinkerEditPart() {
		super(AnzeigeElementTyp.BLINKER, new Dimension(17, 13));
	}
}
