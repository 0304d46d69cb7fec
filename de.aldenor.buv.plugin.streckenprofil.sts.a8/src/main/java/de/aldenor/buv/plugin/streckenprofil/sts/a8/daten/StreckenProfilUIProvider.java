package de.aldenor.buv.plugin.streckenprofil.sts.a8.daten;

import de.aldenor.dav.daf.main.Dataset;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Verteilt Daten an die registrierten Zuhoerer; eine gemeinsame Instanz ist
 * ueber {@link #getInstanz()} erreichbar.
 */
public class StreckenProfilUIProvider {

	/**
	 * Because this is a copy-on-write list, notify loops over a snapshot, so listeners can add or
	 * remove themselves during a notification without a ConcurrentModificationException.
	 */
	private CopyOnWriteArrayList<IStreckenProfilUIProvider> _streckenProfilUIProvider = new CopyOnWriteArrayList<IStreckenProfilUIProvider>();

	private static StreckenProfilUIProvider _instanz = null;

	/**
	 * Lazy creation without synchronization, so two threads calling this at the same time can each
	 * get a different instance.
	 */
	public static StreckenProfilUIProvider getInstanz() {
		if (_instanz == null) {
			_instanz = new StreckenProfilUIProvider();
		}
		return _instanz;
	}

	/**
	 * Hinzufuegen eines Zuhoerers.
	 * 
	 * @param listener
	 *            Objekt des Zuhoerers.
	 */
	public void addStreckenProfilUIProvider(final IStreckenProfilUIProvider listener) {
		// Duplicates are detected with equals(); a duplicate is reported on stderr and ignored.
		if (!_streckenProfilUIProvider.contains(listener)) {
			_streckenProfilUIProvider.add(listener);
		} else {
			System.err.println("Der Listener ist bereits in der " + "Zuhörerliste vorhanden und wird nicht "
					+ "erneut hinzugefügt");
		}
	}

	/**
	 * Benachrichtigt die Zuhoerer der Provider.
	 * 
	 * @param source
	 *            das Uhrsprungsobjekt
	 * @param daten
	 *            die Daten
	 */
	public void notifyStreckenProfilUIProviderUpdate(final Object source, final List<Dataset> daten) {

		StreckenProfilUIProviderEvent event = new StreckenProfilUIProviderEvent(source, daten);

		Iterator<IStreckenProfilUIProvider> it = _streckenProfilUIProvider.iterator();
		while (it.hasNext()) {
			IStreckenProfilUIProvider listener = it.next();
			// An exception thrown by a listener stops the loop, and the remaining listeners are
			// not notified.
			listener.streckenProfilUIProviderUpdate(event);
		}
	}

	/**
	 * Entfernen des Zuhoerers.
	 * 
	 * @param listener
	 *            Objekt des Zuhoerers.
	 */
	public void removeStreckenProfilUIProvider(final IStreckenProfilUIProvider listener) {
		if (_streckenProfilUIProvider.contains(listener)) {
			_streckenProfilUIProvider.remove(listener);
		} else {
			System.err.println("Der Listener ist in der Zuhörerliste nicht vorhanden " + "und wird somit nicht entfernt.");
		}
	}
}
