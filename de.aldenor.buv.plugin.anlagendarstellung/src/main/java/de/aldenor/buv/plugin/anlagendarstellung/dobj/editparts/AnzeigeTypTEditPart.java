/*
 * Reuses all AnzeigeTypAEditPart behaviour but passes element type PR_T and a 33 by 33 figure,
 * which select images and contents.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.geometry.Dimension;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;

/**
 * Edit-Part einer Prismenanzeige vom Typ T.
 */
public class AnzeigeTypTEditPart extends AnzeigeTypAEditPart {

	public AnzeigeTypTEditPart() {
		super(AnzeigeElementTyp.PR_T, new Dimension(33, 33));
	}
}
