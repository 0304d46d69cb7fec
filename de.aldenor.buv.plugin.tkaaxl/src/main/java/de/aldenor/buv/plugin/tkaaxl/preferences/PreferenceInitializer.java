/*
 * Registers the plugin's default preferences: two class names as strings, a boolean flag, and a
 * boolean for each non-mandatory attribute group of each type in every HOT_AXL constant. Each of
 * those booleans is keyed "typ,atg" and defaults to that group's isOptional value, and the
 * preference page reads and writes the same keys.
 */
package de.aldenor.buv.plugin.tkaaxl.preferences;

import de.aldenor.buv.plugin.tkaaxl.HOT_AXL;
import de.aldenor.buv.plugin.tkaaxl.TkaAxlActivator;
import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;

import java.util.List;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class PreferenceInitializer extends AbstractPreferenceInitializer {

	public PreferenceInitializer() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	@Override
	public void initializeDefaultPreferences() {
		final IPreferenceStore preferences = TkaAxlActivator.getDefault().getPreferenceStore();

		preferences.setDefault("klasseBildungsregeln", //$NON-NLS-1$
				"de.aldenor.buv.plugin.tkaaxl.BildungsRegelnAllgemeinAXL");
		preferences.setDefault("klassePruefungen", //$NON-NLS-1$
				"de.aldenor.buv.plugin.tkaaxl.PruefungenAXL");
		preferences.setDefault("selectedPruefungBeimLoeschen", true);

		// Mandatory groups get no key. If two constants share a type and group, the later
		// constant's default replaces the earlier one, since setDefault overwrites.
		for (final HOT_AXL hot : HOT_AXL.values()) {
			boolean istAtgMandatory = true;
			final List<String> typen = hot.getTypen();
			for (final String typ : typen) {
				final TypInfo ti = hot.getTypInfo(typ);
				final List<String> atgs = ti.getAtgs();
				for (final String atg : atgs) {
					final AtgInfo ai = ti.getAtgInfo(atg);
					istAtgMandatory = ai.isMandatory();
					if (!istAtgMandatory) {
						preferences.setDefault(typ + "," + atg, ai.isOptional());
					}
				}
			}
		}
	}
}
