package de.aldenor.buv.rw.rw.einstellungen;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Gibt den Einstellungen des Rahmenwerks ihren lokalen Preference-Speicher (im Bundle
 * de.aldenor.buv.rw.rw; außerhalb der Plattform ein Speicher im Hauptspeicher).
 */
public final class RwEinstellungenActivator {

	private static final RwEinstellungenActivator DEFAULT = new RwEinstellungenActivator();

	private IPreferenceStore store;

	private RwEinstellungenActivator() {
	}

	public static RwEinstellungenActivator getDefault() {
		return DEFAULT;
	}

	/**
	 * The store is created on the first call and then kept. The method is synchronized so that
	 * concurrent first callers share one store.
	 */
	public synchronized IPreferenceStore getPreferenceStore() {
		if(store == null) {
			// Outside a running platform an in-memory PreferenceStore is used. Its save() does
			// nothing, so values last only as long as the process.
			store = Platform.isRunning() ? new ScopedPreferenceStore(InstanceScope.INSTANCE, "de.aldenor.buv.rw.rw")
					: new PreferenceStore() {
						@Override
						public void save() {
							// im Hauptspeicher: nichts zu schreiben
						}
					};
		}
		return store;
	}
}
