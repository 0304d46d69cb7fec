/*
 * Implements the settings service by delegating values and listeners to one
 * EinstellungenSpeichermanager per instance, while factories are kept in a map shared by all
 * instances. setValue turns store failures into IOException, and ladeNetzweit lets callers pull
 * further network stores through the manager's DavConnector.
 */
package de.aldenor.buv.rw.rw.einstellungen;

import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungAvailabilityListener;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungChangeListener;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsAdresse;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsFactory;
import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;
import de.aldenor.buv.rw.basislib.einstellungen.TextEinstellungsFactory;
import de.aldenor.buv.rw.basislib.urlasser.UrlasserInfo;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Die Einstellungen des Rahmenwerks: Factories je Kategorie und die Speicher des
 * {@link EinstellungenSpeichermanager}, lokal in den Preferences und netzweit im Datenverteiler.
 */
public class EinstellungenImpl implements Einstellungen {

	/** die Factories aller Kategorien (von allen Instanzen gemeinsam benutzt) */
	private static final Map<String, EinstellungsFactory> FACTORIES = new ConcurrentHashMap<String, EinstellungsFactory>();

	/**
	 * Created in the constructor and never replaced, so every delegating method reaches the same
	 * stores.
	 */
	private final EinstellungenSpeichermanager manager;

	public EinstellungenImpl(Rahmenwerk p_rahmenwerk) {
		// The text factory is registered before the manager is created; a later instance registers
		// it again under the same type and replaces the entry.
		registerFactory(new TextEinstellungsFactory());
		manager = new EinstellungenSpeichermanager(this, p_rahmenwerk);
	}

	/**
	 * Used by EinstellungsSpeicher.getValue to deserialize values; returns null for unknown types,
	 * and callers then keep the raw text.
	 */
	static EinstellungsFactory factoryFuer(String p_typ) {
		return FACTORIES.get(p_typ);
	}

	@Override
	public void registerFactory(EinstellungsFactory p_factory) {
		FACTORIES.put(p_factory.getTyp(), p_factory);
	}

	@Override
	public EinstellungsFactory getFactory(String p_typ) {
		// A null type returns null here because ConcurrentHashMap.get would throw
		// NullPointerException on a null key.
		return p_typ == null ? null : FACTORIES.get(p_typ);
	}

	@Override
	public Object getValue(EinstellungsAdresse p_adresse) throws IOException {
		return manager.getValue(p_adresse);
	}

	/** liest einen netzweiten Speicher (etwa den eines anderen Benutzers) aus dem Datenverteiler */
	public void ladeNetzweit(SpeicherKey p_key) {
		DavConnector dav = manager.getDavConnector();
		// Local keys and a missing connector are ignored, so calling this while offline does
		// nothing.
		if(dav != null && !p_key.isLocal()) {
			dav.lade(p_key);
		}
	}

	@Override
	public Map<String, String> getEinstellungsId(SpeicherKey p_key) {
		return manager.getEinstellungsId(p_key);
	}

	@Override
	public void setValue(EinstellungsAdresse p_adresse, Object p_einstellung, UrlasserInfo p_info) throws IOException {
		try {
			manager.setValue(p_adresse, p_einstellung, p_info);
		}
		catch (EinstellungsSpeicherException e) {
			// Message and cause are kept when the store failure is wrapped into the interface's
			// IOException.
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public void addChangeListener(EinstellungChangeListener p_listener, String p_kategorie) {
		manager.addChangeListener(p_listener, p_kategorie);
	}

	@Override
	public void removeChangeListener(EinstellungChangeListener p_listener, String p_kategorie) {
		manager.removeChangeListener(p_listener, p_kategorie);
	}

	@Override
	public void addAvailabilityListener(EinstellungAvailabilityListener p_listener) {
		manager.addAvailabilityListener(p_listener);
	}

	@Override
	public void removeAvailabilityListener(EinstellungAvailabilityListener p_listener) {
		manager.removeAvailabilityListener(p_listener);
	}
}
