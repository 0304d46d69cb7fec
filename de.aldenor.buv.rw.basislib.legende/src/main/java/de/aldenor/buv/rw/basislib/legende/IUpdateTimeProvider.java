package de.aldenor.buv.rw.basislib.legende;

/**
 * Liefert die Zeit der letzten Aktualisierung eines Teils (angeboten über getAdapter).
 */
public interface IUpdateTimeProvider {

	/** @return Zeitstempel in Millisekunden */
	long getLastUpdateTime();
}
