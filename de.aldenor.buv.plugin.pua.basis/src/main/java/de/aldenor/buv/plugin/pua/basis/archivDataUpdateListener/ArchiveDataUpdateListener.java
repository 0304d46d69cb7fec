package de.aldenor.buv.plugin.pua.basis.archivDataUpdateListener;

import de.aldenor.dav.daf.main.archive.ArchiveData;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Klasse zum Benachrichtigen registrierter IArchiveDataUpdateListener
 *
 */
public class ArchiveDataUpdateListener {

	/**
	 * Liste aller Listener
	 */
	private LinkedList<IArchiveDataUpdateListener> _archiveDataUpdateListener =
				  new LinkedList<IArchiveDataUpdateListener>();
	
	/**
	 * Instanz
	 */
	private static ArchiveDataUpdateListener _instanz = null;
	
	
	/**
	 * Singleton
	 * @return die Instanz der Klasse
	 */
	public static ArchiveDataUpdateListener getInstanz() {
		// Lazy creation without synchronization; more than one instance can come about if the
		// first call comes from several threads at once.
		if (_instanz == null) {
			_instanz = new ArchiveDataUpdateListener();
		}
		return _instanz;
	}
	
	/**
	 * Registrierung eines Listeners
	 * @param listener
	 */
	public void addArchiveDataUpdateListener(
									IArchiveDataUpdateListener listener) {
		// Duplicates are not added, so each listener is notified at most once per result.
		if (!_archiveDataUpdateListener.contains(listener)) {
			_archiveDataUpdateListener.add(listener);
		} else {
			System.err.println("Der Listener ist bereits in der Zuhörerliste " +
					"vorhanden und wird nicht erneut hinzugefügt");
		}
	}
	
	/**
	 * Benachrichtigung aller Listener
	 * @param result das Ergebnis der Archivanfrage
	 */
	public void notifyArchiveDataUpdateListener(ArchiveData result) {
		// All listeners receive the same event object, in the order they were registered.
		ArchiveDataUpdateEvent event = new ArchiveDataUpdateEvent(this, result);
		Iterator<IArchiveDataUpdateListener> it =
						new LinkedList<IArchiveDataUpdateListener>(_archiveDataUpdateListener).iterator();
		while(it.hasNext()) {
			IArchiveDataUpdateListener listener = it.next();
			// The loop runs over a copy, so listeners may register or remove listeners
			// during this loop; such changes take effect with the next notification.
			listener.archiveDataUpdate(event);
		}
	}
	
	/**
	 * Entfernen des Listeners
	 * @param listener
	 */
	public void removeArchiveDataUpdateListener(
									  IArchiveDataUpdateListener listener) {
		// Removing an unknown listener changes nothing and only prints a message.
		if (_archiveDataUpdateListener.contains(listener)) {
			_archiveDataUpdateListener.remove(listener);
		} else {
			System.err.println("Der Listener ist in der Zuhörerliste " +
					"nicht vorhanden und wird somit nicht entfernt.");
		}
	}
	
	
}
