package de.aldenor.buv.plugin.tkanetz.preferences;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;
import de.aldenor.buv.plugin.tkanetz.HOT_Netz;
import de.aldenor.buv.plugin.tkanetz.TkaNetzActivator;

import java.util.List;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Klasse zur Initialisierung der Standardwerte der Plugin-Einstellungen.
 * 
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

	/**
	 * Initialisiert die Standardwerte der Workbench-Eigenschaften des Plugins:
	 * Klassennamen fuer Bildungsregeln und Pruefungen, Pruefung beim Loeschen,
	 * Vorbelegung der Verwaltung sowie die nicht zwingend erforderlichen
	 * Attributgruppen der Typen.
	 * 
	 */
	public void initializeDefaultPreferences() {
		// Writes only defaults. Values the user has stored keep priority over them.
		IPreferenceStore preferences = TkaNetzActivator.getDefault()
				.getPreferenceStore();
		preferences.setDefault("klasseBildungsregeln",
				"de.aldenor.buv.plugin.tkanetz.BildungsRegelnAllgemeinNetz");
		preferences.setDefault("klassePruefungen",
				"de.aldenor.buv.plugin.tkanetz.PruefungenNetz");
		// This default lasts only until the page is first applied or confirmed, because saving
		// always stores false.
		preferences.setDefault("selectedPruefungBeimLoeschen", true);
		preferences.setDefault("vorbelegungVerwaltung", "");
		// Set standard-values for attributes
		HOT_Netz[] hots = HOT_Netz.values();
		for (HOT_Netz hot : hots) {
			// The initial value is never read, since every attribute group overwrites it before
			// the check.
			boolean istAtgMandatory = true;
			List<String> typen = hot.getTypen();
			for (String typ : typen) {
				TypInfo ti = hot.getTypInfo(typ);
				List<String> atgs = ti.getAtgs();
				for (String atg : atgs) {
					AtgInfo ai = ti.getAtgInfo(atg);
					istAtgMandatory = ai.isMandatory();
					// Only non-mandatory attribute groups get a default. The key is type and
					// attribute group joined by a comma, e.g. "T" and "A" give "T,A".
					if (!istAtgMandatory) {
						preferences.setDefault(typ + "," + atg, ai.isOptional());
					}
				}
			}
		}
	}

}
