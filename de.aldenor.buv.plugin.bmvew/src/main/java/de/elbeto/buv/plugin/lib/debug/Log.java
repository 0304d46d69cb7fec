package de.elbeto.buv.plugin.lib.debug;

import de.elbeto.buv.plugin.lib.Activator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Hilfsfunktionen für die Meldungen des Protokolls.
 */
public final class Log {

	/** Zeilenumbruch der Meldungstexte */
	public static final String NEWLINE = System.lineSeparator();

	private Log() {
	}

	/**
	 * @param severity Schwere einer Meldung ({@link IStatus})
	 * @return ihr Text, leer bei unbekannter Schwere
	 */
	public static String ermittleStatusText(final int severity) {
		// Severities are bit flags; a combined value such as WARNING|ERROR matches no case and
		// yields "".
		switch (severity) {
		case IStatus.OK:
			return "OK";
		case IStatus.INFO:
			return "INFO";
		case IStatus.WARNING:
			return "WARNUNG";
		case IStatus.ERROR:
			return "FEHLER";
		case IStatus.CANCEL:
			return "ABBRUCH";
		default:
			return "";
		}
	}

	/**
	 * @return eine einfache Meldung
	 */
	public static IStatus erzeugeMeldung(final int typ, final String pluginID, final String meldungText,
			final Throwable exception) {
		// typ is an IStatus severity.
		return new Status(typ, pluginID, meldungText, exception);
	}

	/**
	 * @return eine Meldung ohne Kinder, deren Schwere die des schwersten hinzugefügten Kindes wird
	 */
	public static MultiStatus erzeugeMultiMeldung(final String pluginID, final String meldungText,
			final Throwable exception) {
		// Code 0 is used for every multi-status created here.
		return new MultiStatus(pluginID, 0, meldungText, exception);
	}

	/**
	 * Schreibt die Meldung in das Protokoll des Plug-ins.
	 */
	public static void zeige(final IStatus meldung) {
		// Requires a started plug-in, because getDefault() is null otherwise.
		Activator.getDefault().getLog().log(meldung);
	}
}
