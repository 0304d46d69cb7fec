package de.aldenor.buv.plugin.bmvew.einstellungen;

import de.aldenor.buv.plugin.bmvew.views.MeldungSpalte;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Einstellungen des Plug-ins Betriebsmeldungsverwaltung (Singleton).
 */
public final class PluginEinstellungen {

	/**
	 * The singleton is created eagerly, so all views share one settings object.
	 */
	private static final PluginEinstellungen INSTANCE = new PluginEinstellungen();

	private final MeldungenEinstellung meldungenEinstellung = new MeldungenEinstellung();

	private PluginEinstellungen() {
	}

	/**
	 * @return die Instanz
	 */
	public static PluginEinstellungen getInstance() {
		return INSTANCE;
	}

	/**
	 * @return die Einstellungen der Sicht der verwalteten Meldungen
	 */
	public MeldungenEinstellung getMeldungenEinstellung() {
		return meldungenEinstellung;
	}

	/**
	 * Einstellungen der Sicht der verwalteten Meldungen: Darstellung je Status und angezeigte Spalten.
	 */
	public static class MeldungenEinstellung {

		/** je Status: neu fett rot, in Bearbeitung schwarz, erledigt kursiv grau */
		private final List<Darstellung> darstellung = new ArrayList<Darstellung>(Arrays.asList(
				new Darstellung(0, "Arial", true, false, 0xC00000, 0xFFFFFF),
				new Darstellung(1, "Arial", false, false, 0x000000, 0xFFFFFF),
				new Darstellung(2, "Arial", false, true, 0x808080, 0xFFFFFF)));

		/**
		 * By default every MeldungSpalte is shown in enum order. The list is a mutable copy so it
		 * can be reordered or shortened.
		 */
		private final List<MeldungSpalte> spalten = new ArrayList<MeldungSpalte>(Arrays.asList(MeldungSpalte.values()));

		/**
		 * This returns the live list, and changes are seen by every user of the singleton.
		 */
		public List<Darstellung> getDarstellung() {
			return darstellung;
		}

		public List<MeldungSpalte> getSpalten() {
			return spalten;
		}
	}
}
