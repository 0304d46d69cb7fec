/*
 * Reuses all AnzeigeTypAEditPart behaviour but passes element type WZG_D2 and a 41 by 17 figure,
 * which select images and contents.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.geometry.Dimension;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;

/**
 * Edit-Part einer Anzeige vom Typ D2.
 */
public class AnzeigeTypD2EditPart extends AnzeigeTypAEditPart {

	public AnzeigeTypD2EditPart() {
		super(AnzeigeElementTyp.WZG_D2, new Dimension(41, 17));
	}
}
