package de.aldenor.buv.rw.rw.einstellungen;

import de.aldenor.buv.rw.basislib.einstellungen.EinstellungAvailabilityListener;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungChangeListener;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsAdresse;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helferklasse für die Verwaltung von Einstellungslistenern
 * 
 */
class EinstellungsListenerManager {

	/**
	 * alle listener für den Verfügbarkeitsstatus
	 */
	private final List<EinstellungAvailabilityListener> avaliabilityListeners = new ArrayList<EinstellungAvailabilityListener>();

	/**
	 * alle globalen Einstellungs-Listener
	 */
	private final List<EinstellungChangeListener> globalListeners = new ArrayList<EinstellungChangeListener>();

	/**
	 * alle Einstellungs-Listener für bestimmte Einstellungsbereiche
	 */
	private final Map<String, List<EinstellungChangeListener>> categoryListeners = new HashMap<String, List<EinstellungChangeListener>>();

	/**
	 * benachrichtigt die Listener über eine Änderung
	 * @param p_ergebnis das Ergebnis der Speicherung
	 * @param p_adresse die Adresse
	 * @param p_einstellung die Einstellungsdaten (nicht serialisiert)
	 */
	public void fireChanges(SpeicherErgebnis p_ergebnis, EinstellungsAdresse p_adresse, Object p_einstellung) {
		// Listeners are copied under the locks and called outside them, so a callback may add or
		// remove change listeners without deadlock or a ConcurrentModificationException.
		List<EinstellungChangeListener> listeners = new ArrayList<EinstellungChangeListener>();
		synchronized (globalListeners) {
			listeners.addAll(globalListeners);
		}
		synchronized (categoryListeners) {
			// Category listeners are matched by the address type and are notified after all global
			// listeners.
			List<EinstellungChangeListener> liste = categoryListeners.get(p_adresse.getTyp());
			if(liste != null) {
				listeners.addAll(liste);
			}
		}
		if(!listeners.isEmpty()) {
			// All listeners share one event object.
			EinstellungsEvent event = new EinstellungsEvent(this, p_adresse, p_einstellung);
			for (EinstellungChangeListener listener : listeners) {
				// Any result other than NEW, CHANGED or REMOVED notifies no one.
				switch (p_ergebnis) {
				case NEW:
					listener.einstellungAngelegt(event);
					break;
				case CHANGED:
					listener.einstellungAktualisiert(event);
					break;
				case REMOVED:
					listener.einstellungEntfernt(event);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * benachrichtigt die Listener über die Änderung des Statuses
	 * @param p_verfuegbar {@code true}, wenn die Einstellungen verfügbar sind
	 */
	public void fireAvailability(boolean p_verfuegbar) {
		// Unlike fireChanges, callbacks run while the list is locked and iterated, so a callback
		// must not add or remove availability listeners.
		synchronized (avaliabilityListeners) {
			for (EinstellungAvailabilityListener p_listener : avaliabilityListeners) {
				if(p_verfuegbar) {
					p_listener.available();
				}
				else {
					p_listener.disabled();
				}
			}
		}		
	}

	/**
	 * fügt einen Listener hinzu
	 * @param p_listener der  Listener
	 * @param p_kategorie die Kategorie oder {@code null} für globale Listener
	 */
	public void add(EinstellungChangeListener p_listener, String p_kategorie) {
		if(p_kategorie == null) {
			synchronized (globalListeners) {
				// Duplicates are kept, so a listener added twice is notified twice.
				globalListeners.add(p_listener);
			}
		}
		else {
			synchronized (categoryListeners) {
				List<EinstellungChangeListener> liste = categoryListeners.get(p_kategorie);
				if(liste == null) {
					liste = new ArrayList<EinstellungChangeListener>();
					categoryListeners.put(p_kategorie, liste);
				}
				liste.add(p_listener);
			}
		}
	}
	
	/**
	 * entfernt einen Listener
	 * @param p_listener der  Listener
	 * @param p_kategorie die Kategorie oder {@code null} für globale Listener
	 */
	public void remove(EinstellungChangeListener p_listener, String p_kategorie) {
		if(p_kategorie == null) {
			synchronized (globalListeners) {
				// Only the first occurrence is removed.
				globalListeners.remove(p_listener);
			}
		}
		else {
			synchronized (categoryListeners) {
				List<EinstellungChangeListener> liste = categoryListeners.get(p_kategorie);
				if(liste != null) {
					liste.remove(p_listener);
					// Empty lists are dropped, so the map only holds categories that have
					// listeners.
					if(liste.isEmpty()) {
						categoryListeners.remove(p_kategorie);
					}
				}
			}
		}
	}	
	
	
	/**
	 * fügt einen Listener hinzu
	 * @param p_listener der  Listener
	 */
	public void add(EinstellungAvailabilityListener p_listener) {
		synchronized (avaliabilityListeners) {
			avaliabilityListeners.add(p_listener);
		}
	}
	
	/**
	 * entfernt einen Listener
	 * @param p_listener der  Listener
	 */
	public void remove(EinstellungAvailabilityListener p_listener) {
		synchronized (avaliabilityListeners) {
			avaliabilityListeners.remove(p_listener);
		}
	}	
}
