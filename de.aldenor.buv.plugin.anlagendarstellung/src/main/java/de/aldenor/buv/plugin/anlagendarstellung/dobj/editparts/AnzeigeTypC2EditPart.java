/*
 * Reuses all AnzeigeTypAEditPart behaviour but passes element type WZG_C2 and a 41 by 17 figure,
 * which select its images and contents.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.geometry.Dimension;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;

/**
 * Edit-Part einer Anzeige vom Typ C2 (Zusatzzeichen).
 */
public class AnzeigeTypC2EditPart extends AnzeigeTypAEditPart {

	public AnzeigeTypC2EditPart() {
		super(AnzeigeElementTyp.WZG_C2, new Dimension(41, 17));
	}
}
