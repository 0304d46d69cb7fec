/*
 * Status window of a device node: under the Status line added by StatusFigure it lists the type
 * and designation, both derived from the node's system object through AnlagenGeraet, and the node
 * number.
 */
package de.aldenor.buv.plugin.anlagenstatus.figures;

import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenGeraet;
import de.aldenor.buv.plugin.anlagenstatus.parts.AnlagenStatusEditPart;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Das Status-Fenster eines Geräts: Status, Typ, Bezeichnung und Knotennummer.
 */
public class GeraetStatusFigure extends StatusFigure {

	/**
	 * @param part der Knoten
	 */
	public GeraetStatusFigure(final AnlagenStatusEditPart part) {
		super(part);
		final SystemObjekt so = part.getKnoten().getSystemObjekt();
		zeile("Typ:", AnlagenGeraet.getTypText(so));
		zeile("Bezeichnung:", AnlagenGeraet.getBezeichnungText(so));
		zeile("Knotennummer:", String.valueOf(part.getKnoten().getKnotenNummer()));
	}
}
