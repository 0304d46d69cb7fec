package de.aldenor.buv.rw.basislib.einstellungen;

/**
 * Wird benachrichtigt, wenn die netzweiten Einstellungen verfügbar oder nicht mehr verfügbar sind.
 */
public interface EinstellungAvailabilityListener {

	void available();

	/**
	 * Counterpart of available(), called when network-wide settings stop being available.
	 */
	void disabled();
}
