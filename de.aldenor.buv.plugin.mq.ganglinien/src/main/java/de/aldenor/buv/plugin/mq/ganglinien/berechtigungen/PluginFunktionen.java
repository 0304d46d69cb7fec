/*
 * Enum of the plug-in functions that need a permission. Each constant registers itself with the
 * permission service when it is constructed and also acts as its own permission listener. The
 * grant state starts unknown; isFreigegeben requests a check while online and treats unknown as
 * granted. The freigabe and sperrung callbacks store the result and make every registered plug-in
 * action recompute its enabled state.
 */
package de.aldenor.buv.plugin.mq.ganglinien.berechtigungen;

import de.aldenor.buv.plugin.mq.ganglinien.Activator;
import de.aldenor.buv.plugin.mq.ganglinien.internal.RahmenwerkService;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.berechtigung.IOberflaechenBerechtigungZuhoerer;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigung;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigungEreignis;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenFunktion;

import java.util.Collections;

/**
 * Die berechtigungspflichtigen Funktionen des Plug-ins der MQ-Ganglinien.
 */
public enum PluginFunktionen implements IOberflaechenBerechtigungZuhoerer {

	/** Öffnen des Ganglinien-Editors eines Messquerschnitts */
	MQ_GL_EDITOR_OEFFNEN("mqGlEditorOeffnen");

	private final OberflaechenFunktion funktion;

	/**
	 * null until the first grant or block event, then TRUE or FALSE.
	 */
	private Boolean freigegeben;

	PluginFunktionen(final String name) {
		// The function's full name is the enum class name plus the short name, and the constant is
		// passed as its listener.
		funktion = new OberflaechenFunktion(PluginFunktionen.class.getName() + "." + name, this, Activator.PLUGIN_ID, name);
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion);
	}

	/**
	 * @return ob die Funktion für die Applikation freigegeben ist (ohne Prüfergebnis: ja)
	 */
	public boolean isFreigegeben() {
		final Rahmenwerk rahmenwerk = RahmenwerkService.getService().getRahmenWerk();
		// Asks for a check only while no result is known and the framework is online. The result
		// is stored only through freigabe or sperrung and is not returned by this call.
		if(freigegeben == null && rahmenwerk != null && rahmenwerk.isOnline()) {
			OberflaechenBerechtigung.getInstanz().pruefeBerechtigungElement(
			        Collections.singletonList(rahmenwerk.getDavVerbindung().getLocalApplicationObject()), funktion.getFunktionsName());
		}
		// Unknown counts as granted, so the function stays usable until a block arrives.
		return freigegeben == null || freigegeben;
	}

	@Override
	public void freigabe(final OberflaechenBerechtigungEreignis e) {
		freigegeben = Boolean.TRUE;
		// Notifies all registered actions so their enabled state follows the new permission.
		RahmenwerkSelektionsVerteiler.berechtigungsAenderung();
	}

	@Override
	public void sperrung(final OberflaechenBerechtigungEreignis e) {
		freigegeben = Boolean.FALSE;
		RahmenwerkSelektionsVerteiler.berechtigungsAenderung();
	}
}
