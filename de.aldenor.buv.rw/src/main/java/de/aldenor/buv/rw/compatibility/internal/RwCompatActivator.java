/*
 * Eager singleton whose getLog asks Platform on every call for the log of the bundle that contains
 * this class.
 */
package de.aldenor.buv.rw.compatibility.internal;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;

/**
 * Zugang der Tabellenbibliothek zum Protokoll der Plattform.
 */
public final class RwCompatActivator {

	private static final RwCompatActivator DEFAULT = new RwCompatActivator();

	private RwCompatActivator() {
	}

	public static RwCompatActivator getDefault() {
		return DEFAULT;
	}

	public ILog getLog() {
		return Platform.getLog(RwCompatActivator.class);
	}
}
