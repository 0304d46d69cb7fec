/*
 * Saves a store by sending its XML through the manager's DavConnector, which puts it into the data
 * distributor as a parameter.
 */
package de.aldenor.buv.rw.rw.einstellungen;

import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;
import de.aldenor.buv.rw.basislib.urlasser.UrlasserInfo;

/**
 * Netzweiter Einstellungsspeicher, als Parameter im Datenverteiler abgelegt.
 */
class NetzwerkSpeicher extends EinstellungsSpeicher {

	NetzwerkSpeicher(SpeicherKey p_key, EinstellungenSpeichermanager p_manager) {
		super(p_key, p_manager);
	}

	@Override
	void save(UrlasserInfo p_info) throws EinstellungsSpeicherException {
		DavConnector dav = manager.getDavConnector();
		// Without a connector, for example while offline, saving fails with an
		// EinstellungsSpeicherException instead of sending.
		if(dav == null) {
			throw new EinstellungsSpeicherException("Es besteht keine Datenverteilerverbindung");
		}
		dav.speichere(key, toXml(), p_info);
	}
}
