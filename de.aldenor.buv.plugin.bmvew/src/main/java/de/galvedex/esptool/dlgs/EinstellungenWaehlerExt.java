package de.galvedex.esptool.dlgs;

import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenSpeicher;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsAdresse;
import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;
import de.aldenor.buv.rw.basislib.einstellungen.TextEinstellungsFactory;

import java.io.IOException;
import java.util.Map;

/**
 * Einstellungswähler des Rahmenwerks für die Sicht der Einstellungsspeicher: die allgemeinen lokalen
 * oder netzweiten Einstellungen als ein Speicher (Id der Einstellung → ihre Daten), den er liest und
 * als Ganzes dorthin sichert (Singleton).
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

	/** @return alle Einstellungen der Art (Id → Daten) oder {@code null}, wenn sie nicht erreichbar sind */
	@Override
	public synchronized EinstellungenSpeicher getEinstellungen(final EinstellungsArt art) {
		// Null if the settings service is not registered.
		final Einstellungen e = Activator.getDienst(Einstellungen.class);
		if (e == null) {
			return null;
		}
		// ladeNetzweit runs before the ids are read.
		e.ladeNetzweit(art.getSpeicherKey());
		final EinstellungenSpeicher esp = new EinstellungenSpeicher();
		// The map yields id and value pairs, and each pair becomes one parameter of the store.
		e.getEinstellungsId(art.getSpeicherKey()).forEach(esp::hinzufuegenParameter);
		return esp;
	}

	/**
	 * Sichert den Speicher als allgemeine lokale Einstellungen.
	 * 
	 * @param esp der Speicher
	 * @return wurde gesichert?
	 */
	public synchronized boolean sichereSpeicherAllgemeinLokal(final EinstellungenSpeicher esp) {
		return sichere(EinstellungsArt.allgemeinLokal.getSpeicherKey(), esp);
	}

	/**
	 * Sichert den Speicher als allgemeine netzweite Einstellungen.
	 * 
	 * @param esp der Speicher
	 * @return wurde gesichert?
	 */
	public synchronized boolean sichereSpeicherAllgemeinNetzweit(final EinstellungenSpeicher esp) {
		return sichere(EinstellungsArt.allgemeinNetzweit.getSpeicherKey(), esp);
	}

	/** Setzt jede Einstellung des Speichers am Ort und entfernt dort die, die er nicht mehr hat. */
	private boolean sichere(final SpeicherKey key, final EinstellungenSpeicher esp) {
		// Returns false and changes nothing if the settings service is missing.
		final Einstellungen e = Activator.getDienst(Einstellungen.class);
		if (e == null) {
			return false;
		}
		final Map<String, String> parameter = esp.getAlleParameter();
		try {
			// Removal comes first: ids stored at this location but absent from the store are set
			// to null.
			for (final String id : e.getEinstellungsId(key).keySet()) {
				if (!parameter.containsKey(id)) {
					e.setValue(new EinstellungsAdresse(TextEinstellungsFactory.TYP, id, key), null, null);
				}
			}
			// Then every parameter of the store is written, so the location ends up holding
			// exactly the store's ids.
			for (final Map.Entry<String, String> p : parameter.entrySet()) {
				e.setValue(new EinstellungsAdresse(TextEinstellungsFactory.TYP, p.getKey(), key), p.getValue(), null);
			}
			return true;
		}
		catch (final IOException ex) {
			return false;
		}
	}
}
