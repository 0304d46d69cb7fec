/*
 * A single shared list of IMenueLadeListener instances, which the menu and toolbar generators
 * notify after they rebuild a bar.
 */
package de.aldenor.buv.rw.basislib.menu.generatoren;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Meldet den angemeldeten {@link IMenueLadeListener}n, dass eine Leiste neu erzeugt wurde.
 */
public class MenueLadeInformation {

	private static final MenueLadeInformation INSTANZ = new MenueLadeInformation();

	/**
	 * Copy-on-write lets listeners add or remove themselves during a notification, since each loop
	 * runs over a snapshot. A listener added twice is notified twice.
	 */
	private final List<IMenueLadeListener> _listener = new CopyOnWriteArrayList<IMenueLadeListener>();

	private MenueLadeInformation() {
	}

	public static MenueLadeInformation getInstance() {
		return INSTANZ;
	}

	public void addListener(IMenueLadeListener listener) {
		_listener.add(listener);
	}

	public void removeListener(IMenueLadeListener listener) {
		_listener.remove(listener);
	}

	/**
	 * Package-private, so only the generators in this package can trigger notifications.
	 */
	void meldeMenueLeisteGeladen() {
		for(IMenueLadeListener l : _listener) {
			l.menueLeisteGeladen();
		}
	}

	void meldeSymbolLeisteGeladen() {
		for(IMenueLadeListener l : _listener) {
			l.symbolLeisteGeladen();
		}
	}
}
