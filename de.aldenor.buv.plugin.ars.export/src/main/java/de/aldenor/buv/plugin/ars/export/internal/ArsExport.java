package de.aldenor.buv.plugin.ars.export.internal;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Gemeinsame Hilfen des Plug-ins für den Archivdatenexport.
 */
public final class ArsExport {

	/** Die Id des Plug-ins. */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.ars.export";

	private ArsExport() {
	}

	/**
	 * Schreibt einen Fehler in das Protokoll der Plattform.
	 *
	 * @param meldung die Meldung
	 * @param e       die Ursache
	 */
	public static void error(final String meldung, final Throwable e) {
		// Logs through the bundle of this class, with PLUGIN_ID as the status source. The cause is
		// kept in the status.
		ILog.of(ArsExport.class).log(new Status(IStatus.ERROR, PLUGIN_ID, meldung, e));
	}
}
