package de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener;

import de.aldenor.dav.daf.main.ResultData;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Verwaltet alle Listener die an daten der Datenverteilers des Anlagen Gui's
 * interessiert sind
 */
public class DaVDataUpdateListener {

	/** Hält alle Listener die informiert werden wollen bei neuen Daten */
	private CopyOnWriteArrayList<IDaVDataUpdateListener> _daVDataUpdateListener = new CopyOnWriteArrayList<IDaVDataUpdateListener>();

	/** Hält die gemeinsam genutzte Instanz */
	private static DaVDataUpdateListener _instanz = null;

	/** Liefert die Instanz des Listeners, zurück */
	public static DaVDataUpdateListener getInstanz() {
		// Lazy creation without synchronization; concurrent first calls can create two instances.
		if (_instanz == null) {
			_instanz = new DaVDataUpdateListener();
		}
		return _instanz;
	}

	/**
	 * Fügt den übergebenen Listener in die Liste der Listener ein
	 * 
	 * @param listener
	 */
	public void addDaVDataUpdateListener(IDaVDataUpdateListener listener) {
		// Duplicates are rejected, so a listener is notified at most once per update.
		if (!_daVDataUpdateListener.contains(listener)) {
			_daVDataUpdateListener.add(listener);
		} else {
			System.err
					.println("Der Listener ist bereits in der Zuhörerliste vorhanden und wird nicht erneut hinzugefügt");
		}
	}

	public void notifyDaVDataUpdateListener(ResultData result) {
		DaVDataUpdateEvent event = new DaVDataUpdateEvent(this, result);
		// The copy-on-write list's iterator works on a snapshot, so listeners may add or remove
		// themselves during notification without a ConcurrentModificationException.
		Iterator<IDaVDataUpdateListener> it = _daVDataUpdateListener.iterator();
		IDaVDataUpdateListener listener;
		while (it.hasNext()) {
			listener = it.next();
			// An exception thrown by one listener stops delivery to the remaining listeners.
			listener.daVDataUpdate(event);
		}
	}

	/**
	 * Entfernt einen bestimmten Listener von der Liste der DatenDavListener
	 * 
	 * @param listener
	 */
	public void removeDaVDataUpdateListener(IDaVDataUpdateListener listener) {
		if (_daVDataUpdateListener.contains(listener)) {
			_daVDataUpdateListener.remove(listener);
		} else {
			System.err
					.println("Der Listener ist in der Zuhörerliste nicht vorhanden und wird somit nicht entfernt.");
		}
	}

}
