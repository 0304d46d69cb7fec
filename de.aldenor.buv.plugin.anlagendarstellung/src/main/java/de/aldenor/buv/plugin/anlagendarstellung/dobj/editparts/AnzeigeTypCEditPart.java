/*
 * Reuses all AnzeigeTypAEditPart behaviour but passes element type WZG_C and a 41 by 17 figure,
 * which select images and contents.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.geometry.Dimension;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;

/**
 * Edit-Part einer Anzeige vom Typ C (Zusatzzeichen).
 */
public class AnzeigeTypCEditPart extends AnzeigeTypAEditPart {

	public AnzeigeTypCEditPart() {
		super(AnzeigeElementTyp.WZG_C, new Dimension(41, 17));
	}
}
