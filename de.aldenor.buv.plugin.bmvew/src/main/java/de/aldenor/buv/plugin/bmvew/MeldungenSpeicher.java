package de.aldenor.buv.plugin.bmvew;

import java.util.ArrayList;
import java.util.List;

/**
 * Speichert alle empfangenen Betriebsmeldungen (Singleton). Meldet sich selbst als Zuhörer
 * bei der DaV-Kommunikation an.
 */
public class MeldungenSpeicher implements IBetriebsmeldungListener {

	/** Referenz auf die Instanz des Singleton. */
	private static MeldungenSpeicher _instanz = null;

	/** Liste der empfangenen Betriebsmeldungen. */
	private final List<Meldung> _betriebsmeldungen = new ArrayList<Meldung>();

	/**
	 * Liefert die Instanz des Singleton und erzeugt sie bei Bedarf.
	 * 
	 * @return Instanz des Singleton
	 */
	public static MeldungenSpeicher getInstanz() {
		// The instance registers itself as a listener only when first created. Messages are
		// therefore stored only after the first call to getInstanz.
		if (_instanz == null) {
			_instanz = new MeldungenSpeicher();
			DaVKommunikation.getInstanz().hinzufuegenBetriebsmeldungsListener(_instanz);
		}
		return _instanz;
	}

	private MeldungenSpeicher() {
	}

	/**
	 * @return die Liste aller empfangenen Betriebsmeldungen (keine Kopie)
	 */
	public List<Meldung> getBetriebsmeldungen() {
		// This returns the live list: changes by callers alter the store.
		return _betriebsmeldungen;
	}

	public void betriebsmeldungEingang(final BetriebsmeldungEreignis e) {
		// Messages are appended in arrival order, and duplicates are kept.
		_betriebsmeldungen.addAll(e.getBetriebsmeldungen());
	}
}
