package de.aldenor.buv.plugin.bmvew.views;

import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AtlInformationsMeldungsAnteil;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter.PdMeldung;

/**
 * Hilfsfunktionen zu Meldungen.
 */
public final class MeldungUtil {

	private MeldungUtil() {
	}

	/**
	 * @param m eine Meldung
	 * @return der Text der Meldung: die Texte ihrer Informationsanteile, durch "; " getrennt
	 */
	public static String getMeldungstext(final Meldung m) {
		// A report without data (null or dContainsDaten false) gives an empty text.
		final PdMeldung.Daten daten = m.getPdMeldung().getDatum();
		final StringBuilder sb = new StringBuilder();
		if (daten != null && daten.dContainsDaten()) {
			for (final AtlInformationsMeldungsAnteil anteil : daten.getInformationsMeldungsAnteil()) {
				// The separator goes only between parts: "A" and "B" give "A; B".
				if (sb.length() > 0) {
					sb.append("; ");
				}
				sb.append(anteil.getText());
			}
		}
		return sb.toString();
	}
}
