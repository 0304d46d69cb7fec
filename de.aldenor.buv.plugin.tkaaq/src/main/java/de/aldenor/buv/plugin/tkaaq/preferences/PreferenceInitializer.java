/*
 * Sets preference defaults: two class names, one for the formation rules and one for the checks,
 * plus one boolean per attribute group. The boolean is set for each attribute group of every type
 * of every HOT_AQ value that is not mandatory. Its key joins type and group with a comma, and its
 * value is the group's optional flag. Mandatory groups get no key.
 */
package de.aldenor.buv.plugin.tkaaq.preferences;

import de.aldenor.buv.plugin.tkaaq.HOT_AQ;
import de.aldenor.buv.plugin.tkaaq.TkaAqActivator;
import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Die Standardwerte der Einstellungen des TKA-AQ: Klassen der Bildungsregeln und Prüfungen und
 * die optionalen Attributgruppen.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		final IPreferenceStore preferences = TkaAqActivator.getDefault().getPreferenceStore();
		preferences.setDefault("klasseBildungsregeln", "de.aldenor.buv.plugin.tkaaq.BildungsRegelnAllgemeinAQ");
		preferences.setDefault("klassePruefungen", "de.aldenor.buv.plugin.tkaaq.PruefungenAQ");
		for (final HOT_AQ hot : HOT_AQ.values()) {
			for (final String typ : hot.getTypen()) {
				final TypInfo ti = hot.getTypInfo(typ);
				for (final String atg : ti.getAtgs()) {
					final AtgInfo ai = ti.getAtgInfo(atg);
					if (!ai.isMandatory()) {
						// For a type "typ.x" and a group "atg.y", the key is "typ.x,atg.y".
						preferences.setDefault(typ + "," + atg, ai.isOptional());
					}
				}
			}
		}
	}
}
