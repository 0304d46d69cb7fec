/*
 * Keeps a store's settings in the platform preferences: save writes the whole store as XML under
 * one preference key per owner and writes it to disk when the store supports it.
 */
package de.aldenor.buv.rw.rw.einstellungen;

import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;
import de.aldenor.buv.rw.basislib.urlasser.UrlasserInfo;

import java.io.IOException;

import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Einstellungsspeicher in den lokalen Preferences (allgemein oder je Benutzer).
 */
class LokalSpeicher extends EinstellungsSpeicher {

	LokalSpeicher(SpeicherKey p_key, EinstellungenSpeichermanager p_manager) {
		super(p_key, p_manager);
	}

	/** @return der Preference-Schlüssel des allgemeinen ({@code null}) oder des Benutzerspeichers */
	static String getPreferenceKey(String p_pid) {
		// A null pid gives the general key "einstellungen.system", and a pid p gives
		// "einstellungen.benutzer." followed by p, so each user's store has its own key.
		return p_pid == null ? "einstellungen.system" : "einstellungen.benutzer." + p_pid;
	}

	@Override
	void save(UrlasserInfo p_info) throws IOException {
		IPreferenceStore store = RwEinstellungenActivator.getDefault().getPreferenceStore();
		store.setValue(getPreferenceKey(key.getPid()), toXml());
		// Only persistent preference stores are written out; any other store keeps the value in
		// memory only.
		if(store instanceof IPersistentPreferenceStore) {
			((IPersistentPreferenceStore) store).save();
		}
	}
}
