/*
 * Status window of a DE node: below the Status line added by StatusFigure it shows the TLS fault
 * data read under aspect TlsAntwort.
 */
package de.aldenor.buv.plugin.anlagenstatus.figures;

import de.aldenor.buv.plugin.anlagenstatus.parts.AnlagenStatusEditPart;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.De;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.onlinedaten.OdTlsGloDeFehler;

/**
 * Das Status-Fenster eines DE: Status und die TLS-Fehlerdaten des DE.
 */
public class DeStatusFigure extends StatusFigure {

	/**
	 * @param part der Knoten des DE
	 */
	public DeStatusFigure(final AnlagenStatusEditPart part) {
		super(part);
		final OdTlsGloDeFehler.Daten d = ((De) part.getKnoten().getSystemObjekt()).getOdTlsGloDeFehler()
				.getDatum(OdTlsGloDeFehler.Aspekte.TlsAntwort);
		// Without a datum, or with a status other than DATEN, no fault fields are read; one line
		// gives that status, or unbekannt for null.
		if (d == null || d.dGetDatenStatus() != OnlineDatum.Status.DATEN) {
			zeile("Daten:", d == null ? "unbekannt" : d.dGetDatenStatus().toString());
		} else {
			zeile("TLS-DE-Fehler:", d.getDEFehlerStatus().toString());
			zeile("TLS-Kanalstatus:", d.getDEKanalStatus().toString());
		}
	}
}
