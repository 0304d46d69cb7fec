package de.aldenor.buv.rw.rw.einstellungen;

import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsEvent;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsListener;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungAvailabilityListener;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungChangeListener;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungLocation;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungOwnerType;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsAdresse;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsFactory;
import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;
import de.aldenor.buv.rw.basislib.urlasser.UrlasserInfo;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.jface.preference.IPreferenceStore;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Basisklasse für die Verwaltung der eigentlichen Einstellungsspeicher
 */
public class EinstellungenSpeichermanager {
	/**
	 * verwaltung der Listener für die Einstellungen
	 */
	private final EinstellungsListenerManager listenerManager = new EinstellungsListenerManager();
	
	/**
	 * die verwaltung der einzelnen Speicher
	 */
	private final Map<SpeicherKey, EinstellungsSpeicher> speicherVerwaltung = new HashMap<SpeicherKey, EinstellungsSpeicher>();
	
	/**
	 * ein mutex für den verbindungsaufbau
	 */
	private final Object connectMutex = new Object();
	
	/**
	 * ein mutex für das speichern von einstellungen
	 */
	final Object saveMutex = new Object();

	/**
	 * ist das bundle mit dem DAV verbunden
	 */
	private boolean verbunden;

	/**
	 * das rahmenwerk
	 */
	private Rahmenwerk rahmenwerk;
	
	/**
	 * die Einstellungen
	 */
	private EinstellungenImpl einstellungen;
	
	/**
	 * die DAV-Schnittstelle
	 */
	private DavConnector davConnector;

	/**
	 * logger...
	 */
	private static final Debug LOGGER = Debug.getLogger();

	/**
	 * erzeugt einen neuen Einstellungsspeichermanager
	 * @param einstellungen die gegebenen Einstellungen
	 * @param p_rahmenwerk der gegebene Rahmenwerk
	 */
	public EinstellungenSpeichermanager(EinstellungenImpl einstellungen, final Rahmenwerk p_rahmenwerk) {
		this.einstellungen = einstellungen;
		this.rahmenwerk = p_rahmenwerk;
		// The listener is registered before the first connect call, so a connection that comes up
		// in between is handled by whichever call runs first; the verbunden flag makes the second
		// one do nothing.
		p_rahmenwerk.addDavVerbindungsListener(new DavVerbindungsListener() {

			@Override
			public void verbindungGetrennt(DavVerbindungsEvent event) {
				disconnect();
			}

			@Override
			public boolean verbindungHalten(DavVerbindungsEvent event) {
				return false;
			}

			@Override
			public void verbindungHergestellt(DavVerbindungsEvent event) {
				connect(event.getDavVerbindung());				
			}});
		// The current connection may be null when offline; connect ignores null, and the listener
		// handles a later connection.
		connect(p_rahmenwerk.getDavVerbindung());
		// When online, the user store is parsed both here and in connect; a re-read goes through
		// setEinstellung, which notifies listeners only for CHANGED, REMOVED or NEW results.
		intialisiereLokalenSpeicher();
	}

	/**
	 * fügt einen Verfügbarkeitslistener hinzu
	 * @param p_listener ein Listener
	 */
	public void addAvailabilityListener(EinstellungAvailabilityListener p_listener) {
		listenerManager.add(p_listener);
	}

	/**
	 * fügt einen Listener für eine bestimmte Kategorie hinzu
	 * @param p_listener ein Listener
	 * @param p_kategorie eine Kategorie (als Typ des Datenmodells). {@code Null} benachrichtigt über alle Einstellungen
	 */
	public void addChangeListener(EinstellungChangeListener p_listener, String p_kategorie) {
		listenerManager.add(p_listener, p_kategorie);		
	}
	
	/**
	 * verbindet sich mit dem Datenverteiler
	 * wird ausgelöst aufgrund eines DavVerbindungsEvents
	 */
	void connect(ClientDavInterface p_verbindung) {		
		if(p_verbindung != null) {
			synchronized (connectMutex) {
				// Checked under connectMutex so a listener event and the constructor call cannot
				// both initialise.
				if(!verbunden) {
					verbunden = true;					
					// Each reconnect creates a new DavConnector that replaces the previous one.
					this.davConnector = new DavConnector(this, rahmenwerk);
					initialisiereLokalenBenutzerSpeicher(rahmenwerk.getBenutzer());
					listenerManager.fireAvailability(true);
				}
			}
		}
	}

	/**
	 * trennt die verbindung zum datenverteiler
	 */
	void disconnect() {
		synchronized (connectMutex) {
			if(verbunden) {
				synchronized (saveMutex) {
					// The loop iterates over a copy so that entries can be removed from the map
					// without a ConcurrentModificationException.
					Set<SpeicherKey> keySet = new HashSet<SpeicherKey>(speicherVerwaltung.keySet());
					for (SpeicherKey key : keySet) {
						// Network-wide stores and the local SYSTEM store are kept; only non-system
						// local stores are dropped, and the next connect reloads the user one.
						if(key.isLocal() &&
								key.getOwnerType() != EinstellungOwnerType.SYSTEM) {
							speicherVerwaltung.remove(key);
						}
					}
				}
				verbunden = false;
				// disconnect fires false here; connect fires true.
				listenerManager.fireAvailability(false);
			}
		}		
	}

	/**
	 * @return the davConnector
	 */
	public DavConnector getDavConnector() {
		return davConnector;
	}

	/**
	 * @return the rahmenwerk
	 */
	public Rahmenwerk getRahmenwerk() {
		return rahmenwerk;
	}

	/**
	 * gibt eine Einstellung zurück
	 * @param p_adresse die Adresse
	 * @return die Einstellung oder {@code null}, wenn kein passender Speicher existiert
	 */
	public Object getValue(EinstellungsAdresse p_adresse) throws IOException {		
		SpeicherKey key = new SpeicherKey(p_adresse);
		EinstellungsSpeicher speicher;
		synchronized (saveMutex) {
			speicher = speicherVerwaltung.get(key);
		}
		// A missing store gives null, not an exception, for example a user store dropped by
		// disconnect.
		if(speicher == null) {
			return null;
		}
		return speicher.getValue(p_adresse);
	}

	/**
	 * gibt die Einstellungsids zurück
	 * @param p_key der SpeicherKey
	 * @return die IDs
	 */
	public Map<String, String> getEinstellungsId(SpeicherKey p_key) {
		EinstellungsSpeicher speicher;
		synchronized (saveMutex) {
			speicher = speicherVerwaltung.get(p_key);
		}
		if(speicher == null) {
			return Collections.emptyMap();
		}
		return speicher.getEinstellungsId();
	}

	/**
	 * initialisiert den lokalen Benutzer-Speicher
	 */
	private void initialisiereLokalenBenutzerSpeicher(SystemObject p_benutzer) {
		if(p_benutzer == null) {
			return;
		}
		// When offline, the user store is not restored from the preferences.
		if(rahmenwerk.isOnline()) {
			IPreferenceStore store = RwEinstellungenActivator.getDefault().getPreferenceStore();
			String einstellungsDaten = store.getString(LokalSpeicher.getPreferenceKey(p_benutzer.getPid()));
			// JFace getString returns an empty string for an absent key, so empty means nothing
			// was stored.
			if(!einstellungsDaten.isEmpty()) {
				// The user store itself is created by setEinstellung when the first parameter is
				// parsed.
				parseLokaleEinstellungsdaten(einstellungsDaten, new SpeicherKey(EinstellungOwnerType.BENUTZER, EinstellungLocation.LOKAL, p_benutzer.getPid()));
			}
		}
	}

	/**
	 * initialisiert den lokalen Speicher
	 */
	private void intialisiereLokalenSpeicher() {		
		IPreferenceStore store = RwEinstellungenActivator.getDefault().getPreferenceStore();
		// A null pid selects the preference entry of the system store, and a user pid selects that
		// user's entry.
		String einstellungsDaten = store.getString(LokalSpeicher.getPreferenceKey(null));
		SpeicherKey key = new SpeicherKey(EinstellungOwnerType.SYSTEM, EinstellungLocation.LOKAL);
		EinstellungsSpeicher speicher = EinstellungsSpeicher.createSpeicher(key, this);
		// The store is registered before parsing, so setEinstellung fills it instead of creating
		// another one.
		speicherVerwaltung.put(key, speicher);
		if(!einstellungsDaten.isEmpty()) {
			parseLokaleEinstellungsdaten(einstellungsDaten, key);
		}		
		if(rahmenwerk.isOnline()) {
			initialisiereLokalenBenutzerSpeicher(rahmenwerk.getBenutzer());
		}
	}

	/**
	 * parst die angegebenen Einstellungsdaten
	 * @param einstellungsDaten die Einstellungsdaten
	 * @param p_speicherKey der Schlüssel
	 */
	private void parseLokaleEinstellungsdaten(String einstellungsDaten, SpeicherKey p_speicherKey) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// externe Entitäten werden nicht aufgelöst
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();
			// Parse errors are only logged; parameters read before the error stay in the store.
			parser.parse(new InputSource(new StringReader(einstellungsDaten)), new EinstellungenXmlHandler(this, p_speicherKey));
		} catch (ParserConfigurationException e) {
			LOGGER.error(e.getLocalizedMessage());
		} catch (SAXException e) {
			LOGGER.error(e.getLocalizedMessage());
		} catch (IOException e) {
			LOGGER.error(e.getLocalizedMessage());
		} 		
	}
	
	/**
	 * entfernt einen Verfügbarkeitslistener
	 * @param p_listener ein Listener
	 */
	public void removeAvailabilityListener(EinstellungAvailabilityListener p_listener) {
		listenerManager.remove(p_listener);
	}

	/**
	 * entfernt einen Listener für eine bestimmte Kategorie
	 * @param p_listener ein Listener
	 * @param p_kategorie eine Kategorie (als Typ des Datenmodells). {@code null} benachrichtigt über alle Einstellungen
	 */
	public void removeChangeListener(EinstellungChangeListener p_listener, String p_kategorie) {
		listenerManager.remove(p_listener, p_kategorie);		
	}

	/**
	 * setzt eine Einstellungsdaten zu einer Adresse
	 * @param p_adresse eine Adresse
	 * @param p_data die Daten (serialisiert)
	 */
	void setEinstellung(EinstellungsAdresse p_adresse, String p_data) {
		// saveMutex serialises this method with setValue, so a store is never created twice for
		// one key.
		synchronized (saveMutex) {
			SpeicherKey key = new SpeicherKey(p_adresse);
			EinstellungsSpeicher speicher = speicherVerwaltung.get(key);
			if(speicher == null) {
				speicher = EinstellungsSpeicher.createSpeicher(key, this);
				speicherVerwaltung.put(key, speicher);
			}
			SpeicherErgebnis ergebnis = speicher.setValue(p_adresse, p_data);
			switch (ergebnis) {
			case CHANGED:
			case REMOVED:
			case NEW:
				try {
					// The typed value is read back, so listeners get the same object form as from
					// setValue.
					Object einstellung = speicher.getValue(p_adresse);
					listenerManager.fireChanges(ergebnis, p_adresse, einstellung);
				} catch (IOException e) {
					LOGGER.warning(e.getLocalizedMessage());
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * setzt eine Einstellung zu einer Adresse
	 * @param p_adresse eine Adresse
	 * @param p_einstellung die Daten (der direkte Typ)
	 * @param p_info die Urlasser-Information
	 * @throws IOException falls Daten nicht gespeichert werden konnten
	 * @throws EinstellungsSpeicherException bei Fehlern im Einstellungsspeicher
	 */
	void setValue(EinstellungsAdresse p_adresse, Object p_einstellung, UrlasserInfo p_info) throws IOException, EinstellungsSpeicherException {
		synchronized (saveMutex) {
			// Validation runs before any store is created, so a rejected address leaves
			// speicherVerwaltung unchanged.
			EinstellungsFactory factory = validateAccess(p_adresse);
			SpeicherKey key = new SpeicherKey(p_adresse);
			EinstellungsSpeicher speicher = speicherVerwaltung.get(key);
			if(speicher == null) {
				// A missing local user store is first reloaded from the preferences;
				// validateAccess has already required a connection for non-system owners.
				if(key.isLocal() &&
						key.getOwnerType() != EinstellungOwnerType.SYSTEM) {
					initialisiereLokalenBenutzerSpeicher(rahmenwerk.getDavVerbindung().
							getDataModel().getObject(key.getPid()));			
				}
				speicher = speicherVerwaltung.get(key);
				// An empty store is created only when online; offline, a store that could not be
				// loaded makes the call fail.
				if(rahmenwerk.isOnline() && speicher == null) {
					speicher = EinstellungsSpeicher.createSpeicher(key, this);			
					speicherVerwaltung.put(key, speicher);
				}
				if(speicher == null) {
					throw new IOException(
							"Einstellungsspeicher ist im Offline-Betrieb nicht verfügbar!");
				}
			}
			SpeicherErgebnis ergebnis;
			// A null setting is passed to the store as null data without serialisation.
			if(p_einstellung == null) {
				ergebnis = speicher.setValue(p_adresse, null);
			}
			else {
				ergebnis = speicher.setValue(p_adresse, factory.serialisiere(p_einstellung));
			}
			switch (ergebnis) {
			case CHANGED:
			case REMOVED:
			case NEW:
				// The store is saved before listeners are notified; if save throws, no
				// notification takes place.
				speicher.save(p_info);
				listenerManager.fireChanges(ergebnis, p_adresse, p_einstellung);
				// Wakes any threads waiting on saveMutex; the call needs the lock, which the
				// synchronized block holds.
				saveMutex.notifyAll();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * validiert die angaben vor dem setzen einer Einstellung
	 * @param p_adresse die Adresse
	 */
	private EinstellungsFactory validateAccess(EinstellungsAdresse p_adresse) {
		// Without a connection, only local SYSTEM settings may be written; network-wide or
		// user-owned addresses fail.
		if(!verbunden && (p_adresse.getLocation() == EinstellungLocation.NETZWERKWEIT || p_adresse.getOwnerType() != EinstellungOwnerType.SYSTEM)) {
			throw new IllegalStateException("Es besteht keine Datenverteilerverbindung");
		}
		// A registered factory is required even when the value to set is null.
		EinstellungsFactory factory = einstellungen.getFactory(p_adresse.getTyp());
		if(factory == null) {
			throw new IllegalStateException("Es ist keine Factory für die Kategorie: " + p_adresse.getTyp() + " registriert!");
		}
		return factory;
	}
}
