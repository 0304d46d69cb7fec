/*
 * Reuses all AnzeigeTypAEditPart behaviour but passes element type PR_W11 and a 33 by 33 figure,
 * which select images and contents.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.geometry.Dimension;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;

/**
 * Edit-Part einer Prismenanzeige vom Typ W11.
 */
public class AnzeigeTypW11EditPart extends AnzeigeTypAEditPart {

	public AnzeigeTypW11EditPart() {
		super(AnzeigeElementTyp.PR_W11, new Dimension(33, 33));
	}
}
