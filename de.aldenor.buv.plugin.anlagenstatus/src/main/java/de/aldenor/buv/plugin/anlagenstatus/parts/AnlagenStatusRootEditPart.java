package de.aldenor.buv.plugin.anlagenstatus.parts;

import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;

/**
 * Die Wurzel des Viewers der Anlagenstatus-Sicht; an ihr erkennen die Edit-Parts, dass sie auf
 * Anlagenebene angezeigt werden.
 */
public class AnlagenStatusRootEditPart extends ScalableFreeformRootEditPart {
}
