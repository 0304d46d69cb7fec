package de.aldenor.buv.plugin.rdseditor;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.DatensendeException;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;

/**
 * Sendet Datensätze von RDS-Meldungen.
 */
public final class RdsMeldungsVerwaltung {

	private RdsMeldungsVerwaltung() {
	}

	/**
	 * Sendet den Datensatz unter dem Aspekt.
	 * 
	 * @param datensatz
	 *            der Datensatz der Meldung
	 * @param datum
	 *            die zu sendenden Daten
	 * @param abmelden
	 *            ob der Sender danach abgemeldet wird
	 * @param aspekt
	 *            der Aspekt
	 * @return ob gesendet wurde
	 */
	public static boolean sendeDatum(final PdRdsMeldung datensatz, final PdRdsMeldung.Daten datum, final boolean abmelden, final Aspekt aspekt) {
		// Only DatensendeException is caught, logged and turned into false; other exceptions
		// propagate. With abmelden set, the sender is deregistered in every case.
		try {
			datensatz.sendeDatum(aspekt, datum);
			return true;
		} catch (final DatensendeException e) {
			// Requires the plug-in to be started, since getDefault is null otherwise.
			RDSEditorPlugin.getDefault().getLogger().error("Die RDS-Meldung " + datensatz.getSystemObjekt() + " konnte nicht gesendet werden", e);
			return false;
		} finally {
			if (abmelden) {
				datensatz.abmeldenSender(aspekt);
			}
		}
	}
}
