package de.aldenor.buv.plugin.anlagenstatus.figures;

import de.aldenor.buv.plugin.anlagenstatus.parts.AnlagenStatusEditPart;

/**
 * Das Status-Fenster eines Knotens: zeigt den Status, die Unterklassen die Daten des Geräts.
 */
public abstract class StatusFigure extends DatenFenster {

	/**
	 * @param part der Knoten
	 */
	protected StatusFigure(final AnlagenStatusEditPart part) {
		super(part, "Status " + part.getKnoten().getLabel());
		// The status line always comes first after the title, before any subclass lines.
		zeile("Status:", part.getKnotenStatus().getName());
	}
}
