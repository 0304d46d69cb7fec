package de.aldenor.sba.plugin.navigator.navigatoreinstellungen;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Wird benachrichtigt, wenn Einstellungen in einen Preference-Store importiert wurden.
 */
public interface IPreferenceListener {

	/**
	 * @param ips
	 *            der Store mit den neuen Werten
	 */
	void neueWerte(IPreferenceStore ips);
}
