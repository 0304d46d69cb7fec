package de.aldenor.buv.plugin.rdseditor;

import de.aldenor.buv.plugin.rdseditor.internal.RahmenwerkService;
import de.aldenor.buv.rw.basislib.berechtigung.IOberflaechenBerechtigungZuhoerer;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigung;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigungEreignis;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenFunktion;

import java.util.Collections;

/**
 * Die berechtigungspflichtigen Funktionen der RDS-Meldungsverwaltung. Eine Funktion ist freigegeben, solange die
 * Berechtigungsprüfung des Rahmenwerks sie nicht sperrt.
 */
public enum RdsMeldungenVerwaltungPluginFunktion implements IOberflaechenBerechtigungZuhoerer {

	/** RDS-Meldungen im Editor anzeigen */
	RDS_MELDUNG_ANZEIGEN("rdsMeldungAnzeigen"),

	/** RDS-Meldungen im Editor bearbeiten */
	RDS_MELDUNG_BEARBEITEN("rdsMeldungBearbeiten");

	private final OberflaechenFunktion funktion;

	/**
	 * Null means not yet decided. Only the freigabe and sperrung callbacks set it.
	 */
	private Boolean freigegeben;

	/**
	 * Each constant registers itself with OberflaechenBerechtigung when the enum class
	 * initialises. The function name is the enum class name plus "." plus the short name, e.g.
	 * "...RdsMeldungenVerwaltungPluginFunktion.rdsMeldungAnzeigen".
	 */
	RdsMeldungenVerwaltungPluginFunktion(final String name) {
		funktion = new OberflaechenFunktion(RdsMeldungenVerwaltungPluginFunktion.class.getName() + "." + name, this, RDSEditorPlugin.PLUGIN_ID,
				name);
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion);
	}

	/**
	 * @return ob die Funktion für die Applikation freigegeben ist; geprüft wird beim ersten Aufruf mit Verbindung
	 */
	public boolean isFreigegeben() {
		// The check is requested only while undecided and online. The answer arrives through
		// freigabe or sperrung on this listener, so the check is repeated on each call until one
		// of them has fired.
		if (freigegeben == null && RahmenwerkService.getService().istOnline()) {
			OberflaechenBerechtigung.getInstanz().pruefeBerechtigungElement(
					Collections.singletonList(RahmenwerkService.getService().getRahmenWerk().getDavVerbindung().getLocalApplicationObject()),
					funktion.getFunktionsName());
		}
		// An undecided function (offline, or no answer yet) counts as released.
		return freigegeben == null || freigegeben;
	}

	public void freigabe(final OberflaechenBerechtigungEreignis e) {
		freigegeben = Boolean.TRUE;
	}

	public void sperrung(final OberflaechenBerechtigungEreignis e) {
		freigegeben = Boolean.FALSE;
	}
}
