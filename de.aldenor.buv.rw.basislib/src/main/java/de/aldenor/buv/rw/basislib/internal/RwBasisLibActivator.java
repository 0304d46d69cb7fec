package de.aldenor.buv.rw.basislib.internal;

import java.util.Timer;

/**
 * Gemeinsame Hilfsmittel der Basisbibliothek: ein Timer (Daemon) für periodische Aufgaben der
 * Fenster, etwa die Aktualisierungszeit der Legende.
 */
public final class RwBasisLibActivator {

	private static Timer pluginTimer;

	private RwBasisLibActivator() {
	}

	/** @return der gemeinsame Timer der Basisbibliothek */
	public static synchronized Timer getPluginTimer() {
		if(pluginTimer == null) {
			// Daemon thread, so pending tasks do not keep the JVM alive. All tasks share this one
			// thread, so a slow task delays the others.
			pluginTimer = new Timer("RwBasisLib", true);
		}
		return pluginTimer;
	}
}
