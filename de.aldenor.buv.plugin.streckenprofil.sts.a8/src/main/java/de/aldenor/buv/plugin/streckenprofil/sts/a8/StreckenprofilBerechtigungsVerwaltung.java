/*
 * Singleton listener that turns permission results into the enabled state of the
 * StreckenprofilPluginFunktion constants. aktualisiereBerechtigungen asks OberflaechenBerechtigung
 * to check the plug-in's element group for the local application. Released and blocked functions
 * reported to freigabe and sperrung are matched by name to the enum constants, which are then
 * enabled or disabled.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8;

import de.aldenor.buv.rw.basislib.berechtigung.IOberflaechenBerechtigungZuhoerer;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigung;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigungEreignis;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenFunktion;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Verwaltet die Freigaben der Funktionen des Plug-in Streckenprofil: nimmt die Ergebnisse der
 * Berechtigungsprüfung entgegen und setzt die Freigabe der {@link StreckenprofilPluginFunktion}.
 */
public final class StreckenprofilBerechtigungsVerwaltung implements IOberflaechenBerechtigungZuhoerer {

	private static StreckenprofilBerechtigungsVerwaltung instanz;

	/**
	 * @return die einzige Instanz der Verwaltung
	 */
	public static synchronized StreckenprofilBerechtigungsVerwaltung getInstanz() {
		// Lazily created on first call; the method is synchronized, so concurrent first calls
		// still share one instance.
		if(instanz == null) {
			instanz = new StreckenprofilBerechtigungsVerwaltung();
		}
		return instanz;
	}

	private StreckenprofilBerechtigungsVerwaltung() {
	}

	/**
	 * Prüft die Berechtigungen aller Funktionen des Plug-in für die lokale Applikation.
	 */
	public void aktualisiereBerechtigungen() {
		// Calling values() loads and initializes the enum before the check starts; the returned
		// array is not used.
		StreckenprofilPluginFunktion.values();
		final List<SystemObject> objekte = new ArrayList<SystemObject>();
		// Only the local application object is checked.
		objekte.add(DaVVerbindung.getInstanz().getDaVVerbindung().getLocalApplicationObject());
		// The element group is identified by the fully qualified name of the Activator class.
		OberflaechenBerechtigung.getInstanz().pruefeBerechtigungElementGruppe(objekte, Activator.class.getName());
	}

	@Override
	public void freigabe(final OberflaechenBerechtigungEreignis e) {
		setze(e.getOberflaechenFunktionFreigabe(), true);
	}

	@Override
	public void sperrung(final OberflaechenBerechtigungEreignis e) {
		setze(e.getOberflaechenFunktionSperrung(), false);
	}

	private void setze(final List<OberflaechenFunktion> funktionen, final boolean freigegeben) {
		// A missing list in the event means there is nothing to change.
		if(funktionen == null) {
			return;
		}
		for(final OberflaechenFunktion f : funktionen) {
			final StreckenprofilPluginFunktion funktion = StreckenprofilPluginFunktion.getFunktion(f.getFunktionsName());
			// Reported names with no matching enum constant are skipped.
			if(funktion != null) {
				funktion.setFreigegeben(freigegeben);
			}
		}
	}
}
