package de.aldenor.buv.plugin.rdseditor;

import de.aldenor.buv.plugin.rdseditor.internal.RahmenwerkService;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.LandesMeldeStelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.RdsMeldungenCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Static helpers that pick test and editor-created RDS messages from the state reporting office
 * and republish sent messages.
 */
public final class GeneratorUtil {

	/** Prefix der PIDs generierter Testmeldungen. */
	public final static String TEST_PID_PREFIX_GENERIERT = "rdseditor.test_generiert."; //$NON-NLS-1$

	/** Prefix der PIDs empfangener Testmeldungen. */
	public final static String TEST_PID_PREFIX_EMPFANGEN = "rdseditor.test_empfangen."; //$NON-NLS-1$

	/**
	 * Prefix der Namen von Testmeldungen.
	 */
	public final static String TEST_NAME_PREFIX = "Testmeldung "; //$NON-NLS-1$

	/**
	 * Privater Konstruktor
	 */
	private GeneratorUtil() {

	}
	
	/**
	 * Liefert die Objekte aller RdsMeldungObjekt, die in der Landesmeldestelle eingetragen sind, deren PID's
	 * mit einem der TEST_PID_PREFIX_* beginnen und deren Namen mit TEST_NAME_PREFIX beginnen. Alle Objekte,
	 * welche die o.g. Kriterien nicht erf&uuml;llen werden ignoriert.
	 * 
	 * @return eine Liste mit RdsMeldungobjekten
	 */
	public static List<RdsMeldung> getGenerierteTestRdsMeldungen() {
		List<RdsMeldung> rdsMeldungen = new ArrayList<RdsMeldung>();
		LandesMeldeStelle lms = RahmenwerkService.getService().getLandesMeldeStelle();
		// Without a LandesMeldeStelle the result is an empty list, never null.
		if (lms == null) { 
			return rdsMeldungen; 
		}
		
		// A message is kept only if its name starts with TEST_NAME_PREFIX and its PID starts with
		// one of the two TEST_PID_PREFIX_* constants.
		for (RdsMeldung rdsMeldung : lms.getRDSMeldungen()) {
			/** Der Name beginnt mit dem o.g. Prefix */
			if (rdsMeldung.getName().startsWith(TEST_NAME_PREFIX) &&
			    (rdsMeldung.getPid().startsWith(TEST_PID_PREFIX_GENERIERT) || rdsMeldung.getPid().startsWith(TEST_PID_PREFIX_EMPFANGEN))) {
				/** Der PID beginnt entweder mit dem ersten oder mit dem zweiten Prefix */
				rdsMeldungen.add(rdsMeldung);
			}
		}

		return rdsMeldungen;
	}
	
	/**
	 * Liefert die Objekte aller RDSMeldungObjekt, die in der Landesmeldestelle eingetragenen sind, deren PID mit
	 * 'rdseditor_bearbeitet.' beginnt, und deren Namen mit 'RDS-Meldung ' beginnen.
	 * Alle Objekte, welche die o.g. Kriterien nicht erf&uuml;llen werden ignoriert.
	 * 
	 * @return eine Liste mit RdsMeldungobjekten
	 */
	public static List<RdsMeldung> getErstellteRdsMeldungen() {
		List<RdsMeldung> rdsMeldungen = new ArrayList<RdsMeldung>();
		LandesMeldeStelle lms = RahmenwerkService.getService().getLandesMeldeStelle();
		if (lms == null) { 
			return rdsMeldungen; 
		}
		
		// Both the name and the PID prefix must match; these prefixes are literals here and are
		// independent of the TEST_* constants.
		for (RdsMeldung rdsMeldung : lms.getRDSMeldungen()) {
			/** Der Name beginnt mit dem o.g. Prefix */
			if (rdsMeldung.getName().startsWith("RDS-Meldung ") //$NON-NLS-1$
					&&
				rdsMeldung.getPid().startsWith("rdseditor_bearbeitet.")) { //$NON-NLS-1$
				rdsMeldungen.add(rdsMeldung);
			}
		}

		return rdsMeldungen;
	}

	/**
	 * Publiziert die Daten aller Meldungen mit gesendetem Aspekt erneut unter dem Aspekt 'versendet'.
	 * 
	 * @return Ergebnis der Aktion
	 */
	public static IStatus publiziereGesendeteMeldungenAlsVersendet() {
		
		final RahmenwerkService rahmenwerkService = RahmenwerkService.getService();
		final RdsMeldungenCache rdsMeldungenCache = rahmenwerkService.getRdsMeldungenCache();

		// Iterating over a copy keeps the loop independent of changes to the cache's collection
		// while messages are being sent.
		List<RdsMeldungWrapper> meldungen = new ArrayList<RdsMeldungWrapper>(rdsMeldungenCache.getRdsMeldungenWrapper());
		for (RdsMeldungWrapper meldung : meldungen) {
			// Wrappers without an RdsMeldung are skipped; only those whose current aspect is
			// RdsSenden are republished.
			if (meldung.getRdsMeldung() != null) {
				if (meldung.getAspekt() == PdRdsMeldung.Aspekte.RdsSenden) {
					RdsMeldung rdsMeldung = meldung.getRdsMeldung();
					PdRdsMeldung daten = rdsMeldung.getPdRdsMeldung();
					// The data stored under RdsSenden is sent again unchanged under the aspect
					// RdsVersendet.
					PdRdsMeldung.Daten datum = (PdRdsMeldung.Daten) daten.getDatum(PdRdsMeldung.Aspekte.RdsSenden);
					RdsMeldungsVerwaltung.sendeDatum(daten, datum, false, PdRdsMeldung.Aspekte.RdsVersendet);
				}
			}
		}
		// The result is OK regardless of how many messages were republished, including none.
		return Status.OK_STATUS;
	}
	
}
