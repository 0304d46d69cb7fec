package de.aldenor.buv.rw.rw.einstellungen;

import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsAdresse;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsFactory;
import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;
import de.aldenor.buv.rw.basislib.urlasser.UrlasserInfo;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Ein Einstellungsspeicher: die serialisierten Einstellungen eines {@link SpeicherKey}, nach Id.
 */
abstract class EinstellungsSpeicher {

	protected final SpeicherKey key;

	protected final EinstellungenSpeichermanager manager;

	/**
	 * Insertion order is kept. toXml writes ids in the order they were first set, and an
	 * overwritten id keeps its place.
	 */
	private final Map<String, String> daten = new LinkedHashMap<String, String>();

	EinstellungsSpeicher(SpeicherKey p_key, EinstellungenSpeichermanager p_manager) {
		key = p_key;
		manager = p_manager;
	}

	/** erzeugt den Speicher für den Schlüssel: lokal in den Preferences, sonst im Datenverteiler */
	static EinstellungsSpeicher createSpeicher(SpeicherKey p_key, EinstellungenSpeichermanager p_manager) {
		if(p_key.isLocal()) {
			return new LokalSpeicher(p_key, p_manager);
		}
		return new NetzwerkSpeicher(p_key, p_manager);
	}

	/** @return die Einstellung, mit der Factory ihrer Kategorie gelesen, ohne Kategorie als Text */
	Object getValue(EinstellungsAdresse p_adresse) throws IOException {
		String s;
		// Only the map access is locked. Deserializing runs outside the lock.
		synchronized (daten) {
			s = daten.get(p_adresse.getId());
		}
		if(s == null) {
			return null;
		}
		EinstellungsFactory factory = p_adresse.getTyp() == null ? null : EinstellungenImpl.factoryFuer(p_adresse.getTyp());
		// Without a registered factory for the type, the raw text is returned.
		return factory == null ? s : factory.deserialisiere(s);
	}

	/** setzt die serialisierten Daten ({@code null} entfernt die Einstellung) */
	SpeicherErgebnis setValue(EinstellungsAdresse p_adresse, String p_data) {
		synchronized (daten) {
			// Removing a missing id gives UNCHANGED, and putting an equal value gives UNCHANGED.
			// An old value with null new data gives REMOVED.
			String alt = p_data == null ? daten.remove(p_adresse.getId()) : daten.put(p_adresse.getId(), p_data);
			if(alt == null) {
				return p_data == null ? SpeicherErgebnis.UNCHANGED : SpeicherErgebnis.NEW;
			}
			if(p_data == null) {
				return SpeicherErgebnis.REMOVED;
			}
			return Objects.equals(alt, p_data) ? SpeicherErgebnis.UNCHANGED : SpeicherErgebnis.CHANGED;
		}
	}

	/** @return Id → serialisierte Daten aller Einstellungen */
	Map<String, String> getEinstellungsId() {
		synchronized (daten) {
			return new LinkedHashMap<String, String>(daten);
		}
	}

	/** @return der Inhalt in der Form, die {@link EinstellungenXmlHandler} liest */
	String toXml() {
		StringBuilder sb = new StringBuilder("<einstellungen>");
		// Works on a copy, so no lock is held while packing.
		for (Map.Entry<String, String> e : getEinstellungsId().entrySet()) {
			sb.append("<parameter id=\"").append(escape(e.getKey())).append("\">")
					.append(DavConnector.packeString(e.getValue())).append("</parameter>");
		}
		return sb.append("</einstellungen>").toString();
	}

	private static String escape(String s) {
		// & is replaced first, otherwise the & of the other entities would be escaped again.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** speichert den Speicher dauerhaft */
	abstract void save(UrlasserInfo p_info) throws IOException, EinstellungsSpeicherException;
}
