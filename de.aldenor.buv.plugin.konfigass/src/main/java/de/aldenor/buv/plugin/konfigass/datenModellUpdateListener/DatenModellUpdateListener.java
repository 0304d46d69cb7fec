package de.aldenor.buv.plugin.konfigass.datenModellUpdateListener;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Klasse zum Update von Konfigurationsdaten und Datenmodell in der Ansicht "Konfigurationsassstent"
 */
public class DatenModellUpdateListener {

	/**
	 * Liste mit Listener zur Aktualisierung der Konfigurationsdaten und Datenmodell
	 */
	private final List<IDatenModellUpdateListener>
			datenModellUpdateListener = new LinkedList<>();

	/** Instanz der Klasse "DatenModellUpdateListener" */
	private static DatenModellUpdateListener instanz = null;

	/**
	 * Getter Instanz "DatenModellUpdateListener"
	 *
	 * @return Instanz "DatenModellUpdateListener"
	 */
	public static synchronized DatenModellUpdateListener getInstanz() {
		// The instance is created lazily under the class lock, so concurrent first calls share one
		// instance.
		if (instanz == null) {
			instanz = new DatenModellUpdateListener();
		}
		return instanz;
	}

	/**
	 * Methode zum Hinzufügen von Listener zur Aktualisierung der Konfigurationsdaten und Datenmodell
	 *
	 * @param listener Listener
	 */
	public void addDatenModellUpdateListener(final IDatenModellUpdateListener listener) {
		// A listener that is already registered (by equals) is not added again, so it is notified
		// only once.
		if (!datenModellUpdateListener.contains(listener)) {
			datenModellUpdateListener.add(listener);
		}
	}

	/**
	 * Methode um alle hinterlegten Listener zur Aktualisierung der Konfigurationsdaten und Datenmodell zu benachrichtigen
	 *
	 * @param source Quelle
	 */
	public void notifyDatenModellUpdateListener(final Object source, List<SystemObject> listeAktualisiert, List<SystemObject> listeGeloescht, List<SystemObject> listeNeu) {

		// All listeners get the same event object, in the order they were registered.
		final DatenModellUpdateEvent event = new DatenModellUpdateEvent(source, listeAktualisiert, listeGeloescht, listeNeu);
		final Iterator<IDatenModellUpdateListener> it =
				datenModellUpdateListener.iterator();
		// The loop runs over the live list. Listeners must not register or unregister from inside
		// datenModellUpdate, or the LinkedList iterator throws ConcurrentModificationException.
		while (it.hasNext()) {
			final IDatenModellUpdateListener listener = it.next();
			listener.datenModellUpdate(event);
		}
	}

	/**
	 * Methode zum Entfernen von Listener zur Aktualisierung der Konfigurationsdaten und Datenmodell
	 *
	 * @param listener Listener
	 */
	public void removeDatenModellUpdateListener(final IDatenModellUpdateListener listener) {
		if (datenModellUpdateListener.contains(listener)) {
			datenModellUpdateListener.remove(listener);
		}
	}

}
