/*
 * Loads settings stores from the framework's Einstellungen service, caches them and writes them
 * back. A caller picks a storage location by EinstellungsArt or by user; both become a
 * SpeicherKey, and lade reads the text stored under that key, the fixed ID and the
 * TextEinstellungsFactory category, then parses it into a fresh EinstellungenSpeicher. sichere
 * turns a store into indented XML, writes it under the same address and caches it, so
 * sichereSpeicher and the sichereSpeicher... methods can later save it again. The cache map is
 * shared state, guarded by this object's lock. Users are given by pid or by name and resolved
 * through the data distributor connection.
 */
package de.aldenor.buv.rw.basislib.einstellungen;

import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Wählt den {@link EinstellungenSpeicher} eines Ablageortes (allgemein/Benutzer, lokal/netzweit),
 * liest ihn aus den {@link Einstellungen} des Rahmenwerks und sichert ihn dorthin zurück.
 */
public class EinstellungenWaehler {

	/** die vier Ablageorte */
	public enum EinstellungsArt {
		allgemeinLokal, allgemeinNetzweit, benutzerLokal, benutzerNetzweit;

		/** @return der Speicherschlüssel (bei Benutzern der des angemeldeten Benutzers) */
		public SpeicherKey getSpeicherKey() {
			// The default branch handles benutzerNetzweit. Both user cases throw
			// IllegalStateException through SpeicherKey when no user is logged in.
			switch (this) {
			case allgemeinLokal:
				return SpeicherKey.allgemeinLokal();
			case allgemeinNetzweit:
				return SpeicherKey.allgemeinNetzweit();
			case benutzerLokal:
				return SpeicherKey.benutzerLokal();
			default:
				return SpeicherKey.benutzerNetzweit();
			}
		}
	}

	/** Id, unter der ein EinstellungenSpeicher in seinem Speicher steht */
	static final String ID = "einstellungenSpeicher";

	private static final Debug LOGGER = Debug.getLogger();

	/**
	 * Created lazily by getInstanz. Because that method is static and synchronized, concurrent
	 * first calls still produce only one instance.
	 */
	private static EinstellungenWaehler instanz;

	/** die gelesenen Speicher */
	private final Map<SpeicherKey, EinstellungenSpeicher> speicher = new HashMap<SpeicherKey, EinstellungenSpeicher>();

	protected EinstellungenWaehler() {
	}

	public static synchronized EinstellungenWaehler getInstanz() {
		if(instanz == null) {
			instanz = new EinstellungenWaehler();
		}
		return instanz;
	}

	/** @return der Speicher der Art oder {@code null}, wenn er nicht erreichbar ist */
	public synchronized EinstellungenSpeicher getEinstellungen(EinstellungsArt p_art) {
		// lade returns null on an IOException. A missing Einstellungen service or a missing
		// logged-in user raises IllegalStateException, which is logged here and also turned into
		// null.
		try {
			return lade(p_art.getSpeicherKey());
		}
		catch (IllegalStateException e) {
			LOGGER.warning(e.getMessage());
			return null;
		}
	}

	/**
	 * A user that cannot be resolved yields null without touching the service. An
	 * IllegalStateException from a missing service is not caught here and reaches the caller.
	 */
	public synchronized EinstellungenSpeicher getEinstellungenSpeicherBenutzerBestimmtLokal(String p_benutzer) {
		String pid = benutzerPid(p_benutzer);
		return pid == null ? null : lade(new SpeicherKey(EinstellungOwnerType.BENUTZER, EinstellungLocation.LOKAL, pid));
	}

	public synchronized EinstellungenSpeicher getEinstellungenSpeicherBenzutzerBestimmtNetzweit(String p_benutzer) {
		String pid = benutzerPid(p_benutzer);
		return pid == null ? null : lade(new SpeicherKey(EinstellungOwnerType.BENUTZER, EinstellungLocation.NETZWERKWEIT, pid));
	}

	/**
	 * The && short-circuits, so an unknown user returns false and nothing is written.
	 */
	public synchronized boolean sichereEinstellungenSpeicherBenutzerBestimmtLokal(String p_benutzer, EinstellungenSpeicher p_esp) {
		String pid = benutzerPid(p_benutzer);
		return pid != null && sichere(new SpeicherKey(EinstellungOwnerType.BENUTZER, EinstellungLocation.LOKAL, pid), p_esp);
	}

	public synchronized boolean sichereEinstellungenSpeicherBenutzerBestimmtNetzweit(String p_benutzer, EinstellungenSpeicher p_esp) {
		String pid = benutzerPid(p_benutzer);
		return pid != null && sichere(new SpeicherKey(EinstellungOwnerType.BENUTZER, EinstellungLocation.NETZWERKWEIT, pid), p_esp);
	}

	/**
	 * Saves only a store that has already been loaded or saved for this kind; see sichereArt.
	 */
	public boolean sichereSpeicherAllgemeinLokal() {
		return sichereArt(EinstellungsArt.allgemeinLokal);
	}

	public boolean sichereSpeicherAllgemeinNetzweit() {
		return sichereArt(EinstellungsArt.allgemeinNetzweit);
	}

	public boolean sichereSpeicherBenutzerLokal() {
		return sichereArt(EinstellungsArt.benutzerLokal);
	}

	public boolean sichereSpeicherBenutzerNetzweit() {
		return sichereArt(EinstellungsArt.benutzerNetzweit);
	}

	/** sichert alle gelesenen Speicher; @return {@code true}, wenn alle gesichert wurden */
	public synchronized boolean sichereSpeicher() {
		boolean ok = true;
		// Iterates over a copy because sichere puts every entry back into speicher while it runs.
		// Using &= rather than && means each store is still attempted after one fails.
		for (Map.Entry<SpeicherKey, EinstellungenSpeicher> e : new HashMap<SpeicherKey, EinstellungenSpeicher>(speicher).entrySet()) {
			ok &= sichere(e.getKey(), e.getValue());
		}
		return ok;
	}

	private synchronized boolean sichereArt(EinstellungsArt p_art) {
		try {
			SpeicherKey key = p_art.getSpeicherKey();
			// With no cached store for the key the result is false and nothing is written.
			EinstellungenSpeicher esp = speicher.get(key);
			return esp != null && sichere(key, esp);
		}
		catch (IllegalStateException e) {
			LOGGER.warning(e.getMessage());
			return false;
		}
	}

	private static Einstellungen einstellungen() {
		Einstellungen e = Activator.getDienst(Einstellungen.class);
		if(e == null) {
			throw new IllegalStateException("Die Einstellungen des Rahmenwerks sind nicht verfügbar");
		}
		return e;
	}

	/**
	 * Always builds a new store and replaces any cached one for the key, so an object returned
	 * earlier for this key is no longer the cached one. With no stored value the store simply
	 * stays empty.
	 */
	private EinstellungenSpeicher lade(SpeicherKey p_key) {
		EinstellungenSpeicher esp = new EinstellungenSpeicher();
		Einstellungen e = einstellungen();
		try {
			e.ladeNetzweit(p_key);
			Object xml = e.getValue(new EinstellungsAdresse(TextEinstellungsFactory.TYP, ID, p_key));
			// Unreadable text is only logged: the empty store is still cached and returned.
			if(xml != null && !esp.einlesenXmlAusString((String) xml)) {
				LOGGER.warning("Einstellungen von " + p_key + " nicht lesbar");
			}
		}
		catch (IOException ex) {
			// On a read failure nothing is cached and the caller gets null.
			LOGGER.warning(ex.getMessage());
			return null;
		}
		speicher.put(p_key, esp);
		return esp;
	}

	private boolean sichere(SpeicherKey p_key, EinstellungenSpeicher p_esp) {
		try {
			// The third argument is passed as null. A failed write leaves the cache unchanged.
			einstellungen().setValue(new EinstellungsAdresse(TextEinstellungsFactory.TYP, ID, p_key), p_esp.ausgabeXmlFormatiert(), null);
			speicher.put(p_key, p_esp);
			return true;
		}
		catch (IOException | IllegalStateException e) {
			LOGGER.warning("Einstellungen nicht gesichert: " + e.getMessage());
			return false;
		}
	}

	/**
	 * @return die Pid des Benutzers mit dieser Pid oder diesem Namen; ohne Datenverteiler der Text
	 *         selbst; {@code null}, wenn es ihn nicht gibt
	 */
	static String benutzerPid(String p_benutzer) {
		// Tries the argument as a pid first, then as the name of an object of type typ.benutzer,
		// where the first match wins. Without a framework or a connection the text is returned
		// unchanged and used as the pid.
		if(p_benutzer == null) {
			return null;
		}
		Rahmenwerk rw = Activator.getRahmenwerk();
		ClientDavInterface dav = rw == null ? null : rw.getDavVerbindung();
		if(dav == null) {
			return p_benutzer;
		}
		SystemObject obj = dav.getDataModel().getObject(p_benutzer);
		if(obj != null) {
			return obj.getPid();
		}
		SystemObjectType typ = dav.getDataModel().getType("typ.benutzer");
		if(typ != null) {
			for (SystemObject b : typ.getElements()) {
				if(p_benutzer.equals(b.getName())) {
					return b.getPid();
				}
			}
		}
		return null;
	}
}
