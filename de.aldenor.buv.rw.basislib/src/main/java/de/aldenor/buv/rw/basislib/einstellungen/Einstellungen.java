package de.aldenor.buv.rw.basislib.einstellungen;

import de.aldenor.buv.rw.basislib.urlasser.UrlasserInfo;

import java.io.IOException;
import java.util.Map;

/**
 * Die Einstellungen des Rahmenwerks, die es den Plug-ins übergibt.
 */
public interface Einstellungen {

	/** registriert die Factory einer Kategorie */
	void registerFactory(EinstellungsFactory p_factory);

	/** @return die Factory der Kategorie oder {@code null} */
	EinstellungsFactory getFactory(String p_typ);

	/** @return die Einstellung oder {@code null} */
	Object getValue(EinstellungsAdresse p_adresse) throws IOException;

	/** setzt (oder entfernt mit {@code null}) eine Einstellung und speichert sie */
	void setValue(EinstellungsAdresse p_adresse, Object p_einstellung, UrlasserInfo p_info) throws IOException;

	/** liest einen netzweiten Speicher (etwa den eines anderen Benutzers) aus dem Datenverteiler */
	void ladeNetzweit(SpeicherKey p_key);

	/** @return Id → serialisierte Daten aller Einstellungen des Speichers (leer, wenn er nicht geladen ist) */
	Map<String, String> getEinstellungsId(SpeicherKey p_key);

	/**
	 * Pass the same category to removeChangeListener as was used here.
	 */
	void addChangeListener(EinstellungChangeListener p_listener, String p_kategorie);

	void removeChangeListener(EinstellungChangeListener p_listener, String p_kategorie);

	void addAvailabilityListener(EinstellungAvailabilityListener p_listener);

	void removeAvailabilityListener(EinstellungAvailabilityListener p_listener);
}
