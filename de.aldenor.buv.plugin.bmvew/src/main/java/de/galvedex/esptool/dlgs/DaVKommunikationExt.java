package de.galvedex.esptool.dlgs;

import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenSpeicher;

/**
 * Zugriff auf die netzweit (über den Datenverteiler) gehaltenen Voreinstellungen (Singleton).
 */
public final class DaVKommunikationExt {

	private static DaVKommunikationExt instanz;

	private DaVKommunikationExt() {
	}

	public static synchronized DaVKommunikationExt getInstanz() {
		if (instanz == null) {
			instanz = new DaVKommunikationExt();
		}
		return instanz;
	}

	/**
	 * Setzt die allgemeinen netzweiten Voreinstellungen.
	 * 
	 * @param xml die Einstellungen in der XML-Form des Einstellungsspeichers
	 * @return wurden sie gesichert?
	 */
	public boolean setVoreinstellungenAllgemeinNetzweit(final String xml) {
		final EinstellungenSpeicher esp = new EinstellungenSpeicher();
		// Short-circuits, so nothing is saved if the XML cannot be read.
		return esp.einlesenXmlAusString(xml) && EinstellungenWaehlerExt.getInstanz().sichereSpeicherAllgemeinNetzweit(esp);
	}
}
