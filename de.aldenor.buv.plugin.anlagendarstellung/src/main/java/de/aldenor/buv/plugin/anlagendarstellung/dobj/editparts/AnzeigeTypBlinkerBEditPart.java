/*
 * Reuses all AnzeigeTypAEditPart behaviour but passes element type BLINKER_B and a 17 by 13
 * figure, which select its images and contents.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.geometry.Dimension;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;

/**
 * Edit-Part eines Blinkers an einem Geber B.
 */
public class AnzeigeTypBlinkerBEditPart extends AnzeigeTypAEditPart {

	public AnzeigeTypBlinkerBEditPart() {
		super(AnzeigeElementTyp.BLINKER_B, new Dimension(17, 13));
	}
}
