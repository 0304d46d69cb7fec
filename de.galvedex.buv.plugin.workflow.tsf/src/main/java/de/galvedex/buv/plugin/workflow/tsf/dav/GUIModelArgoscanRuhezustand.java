/*
 * Process-wide holder for the latest Argoscan state, created lazily by getInstance.
 * setZustandArgoscan stores the state and, when it is the rest state, calls notifyAll on the
 * instance, waking every thread that waits on its monitor. Such a thread can then check
 * isArgoscanInRuhezustand.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

public class GUIModelArgoscanRuhezustand {

	public static GUIModelArgoscanRuhezustand _instance = null;

	public M_TSFZustandArgoscan _zustandArgoscan = null;

	private GUIModelArgoscanRuhezustand() {

	}

	/**
	 * The lock is taken only while no instance exists; the inner check stops two threads that both
	 * saw null from creating two instances.
	 */
	public static GUIModelArgoscanRuhezustand getInstance() {
		if (_instance == null) {
			synchronized (GUIModelArgoscanRuhezustand.class) {
				if (_instance == null) {
					_instance = new GUIModelArgoscanRuhezustand();
				}
			}
		}
		return _instance;
	}

	public void setZustandArgoscan(final M_TSFZustandArgoscan zustandArgoscan) {
		_zustandArgoscan = zustandArgoscan;
		// Waiters are woken only for the rest state; any other state is stored silently.
		if (isArgoscanInRuhezustand()) {
			synchronized (this) {
				notifyAll();
			}
		}
	}

	/**
	 * A null state object or a null state counts as not resting.
	 */
	public boolean isArgoscanInRuhezustand() {
		boolean ruhezustand = false;
		if (_zustandArgoscan != null) {
			final E_TSFArgoscanZustand zustand = _zustandArgoscan.getZustand();
			if ((zustand != null) && (zustand == E_TSFArgoscanZustand.Ruhezustand)) {
				ruhezustand = true;
			}
		}

		return ruhezustand;
	}

}
