package de.galvedex.esptool.dlgs;

import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenSpeicher;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler;

/**
 * Einstellungswähler des Rahmenwerks, der einen bearbeiteten Einstellungsspeicher als allgemeine
 * lokale oder netzweite Einstellungen sichern kann (Singleton).
 */
public class EinstellungenWaehlerExt extends EinstellungenWaehler {

	private static EinstellungenWaehlerExt instanz;

	protected EinstellungenWaehlerExt() {
	}

	public static synchronized EinstellungenWaehlerExt getInstanz() {
		if (instanz == null) {
			instanz = new EinstellungenWaehlerExt();
		}
		return instanz;
	}

	/**
	 * Sichert den Speicher als allgemeine lokale Einstellungen.
	 * 
	 * @param esp der Speicher
	 * @return wurde gesichert?
	 */
	public synchronized boolean sichereSpeicherAllgemeinLokal(final EinstellungenSpeicher esp) {
		return uebernehme(EinstellungsArt.allgemeinLokal, esp) && sichereSpeicherAllgemeinLokal();
	}

	/**
	 * Sichert den Speicher als allgemeine netzweite Einstellungen.
	 * 
	 * @param esp der Speicher
	 * @return wurde gesichert?
	 */
	public synchronized boolean sichereSpeicherAllgemeinNetzweit(final EinstellungenSpeicher esp) {
		return uebernehme(EinstellungsArt.allgemeinNetzweit, esp) && sichereSpeicherAllgemeinNetzweit();
	}

	/**
	 * Übernimmt die Parameter des Speichers in den geladenen Speicher der Art.
	 */
	private boolean uebernehme(final EinstellungsArt art, final EinstellungenSpeicher esp) {
		final EinstellungenSpeicher ziel = getEinstellungen(art);
		return ziel != null && ziel.einlesenXmlAusString(esp.ausgabeXmlFormatiert());
	}
}
