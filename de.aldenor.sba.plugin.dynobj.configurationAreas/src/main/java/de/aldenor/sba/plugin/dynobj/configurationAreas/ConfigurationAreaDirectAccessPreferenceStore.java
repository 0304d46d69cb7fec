package de.aldenor.sba.plugin.dynobj.configurationAreas;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Direkter Zugriff auf die im PreferenceStore der dynamischen Objekte abgelegte Zuordnung
 * Objekttyp -&gt; Konfigurationsbereich (Schlüssel: PID des Objekttyps, Wert: PID des Bereichs).
 */
public class ConfigurationAreaDirectAccessPreferenceStore {

	/** Knoten des PreferenceStores mit der Zuordnung */
	public static final String QUALIFIER = "de.aldenor.sba.plugin.dynobj";

	/** einzige Instanz */
	private static ConfigurationAreaDirectAccessPreferenceStore _instance;

	/** PreferenceStore mit der Zuordnung */
	private final IPreferenceStore _store = new ScopedPreferenceStore(InstanceScope.INSTANCE, QUALIFIER);

	/**
	 * @return die einzige Instanz
	 */
	public static synchronized ConfigurationAreaDirectAccessPreferenceStore getInstance() {
		// Created lazily under the class lock, so all callers share one store.
		if (_instance == null) {
			_instance = new ConfigurationAreaDirectAccessPreferenceStore();
		}
		return _instance;
	}

	/**
	 * @return der PreferenceStore mit der Zuordnung
	 */
	public IPreferenceStore getPreferenceStore() {
		return _store;
	}

	/**
	 * Liefert den dem Objekttyp zugeordneten Konfigurationsbereich.
	 * 
	 * @param pidObjectType
	 *            PID des Objekttyps
	 * @return PID des Konfigurationsbereichs oder <code>null</code>, wenn keiner zugeordnet ist
	 */
	public String getPidConfigurationAreaFromObjectType(String pidObjectType) {
		// getString() returns "" for an unknown key.
		String pid = _store.getString(pidObjectType);
		// A missing key and an empty value are both reported as null.
		return pid.length() > 0 ? pid : null;
	}
}
