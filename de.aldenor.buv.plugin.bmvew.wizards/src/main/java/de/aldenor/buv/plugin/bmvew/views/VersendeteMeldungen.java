package de.aldenor.buv.plugin.bmvew.views;

import de.aldenor.buv.plugin.bmvew.wizards.VersandMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdVersandStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Die von dieser Sicht versendeten Meldungen und die dazu empfangenen Versandstatus.
 */
public class VersendeteMeldungen {

	/**
	 * Every access holds the instance lock, so adding and reading statuses never interleave.
	 */
	private final List<VersandMeldung> auftraege = new ArrayList<VersandMeldung>();

	private final List<OdVersandStatus.Daten> versandStatus = new ArrayList<OdVersandStatus.Daten>();

	/**
	 * @param auftrag ein versendeter Auftrag
	 */
	public synchronized void add(final VersandMeldung auftrag) {
		auftraege.add(auftrag);
	}

	/**
	 * @param status ein empfangener Versandstatus
	 */
	public synchronized void add(final OdVersandStatus.Daten status) {
		versandStatus.add(status);
	}

	/**
	 * @return gibt es empfangene Versandstatus?
	 */
	public synchronized boolean hasStatus() {
		return !versandStatus.isEmpty();
	}

	/**
	 * @return die empfangenen Versandstatus
	 */
	public synchronized List<OdVersandStatus.Daten> getVersandStatus() {
		// Callers get a copy and can iterate it without the lock while new statuses arrive.
		return new ArrayList<OdVersandStatus.Daten>(versandStatus);
	}

	/**
	 * Vergisst alle Aufträge und Status.
	 */
	public synchronized void clear() {
		// Orders and statuses are always dropped together.
		auftraege.clear();
		versandStatus.clear();
	}
}
