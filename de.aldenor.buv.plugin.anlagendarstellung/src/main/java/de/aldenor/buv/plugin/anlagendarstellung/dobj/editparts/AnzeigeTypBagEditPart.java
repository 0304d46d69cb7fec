/*
 * Reuses all AnzeigeTypAEditPart behaviour but passes element type WZG_BAG and a 33 by 33 figure,
 * which select images and contents.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.geometry.Dimension;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;

/**
 * Edit-Part einer Anzeige vom Typ BAG.
 */
public class AnzeigeTypBagEditPart extends AnzeigeTypAEditPart {

	public AnzeigeTypBagEditPart() {
		super(AnzeigeElementTyp.WZG_BAG, new Dimension(33, 33));
	}
}
