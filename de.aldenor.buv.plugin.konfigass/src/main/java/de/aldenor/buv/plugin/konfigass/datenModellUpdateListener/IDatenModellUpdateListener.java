package de.aldenor.buv.plugin.konfigass.datenModellUpdateListener;

/**
 * Interface zum Update von Konfigurationsdaten und Datenmodell
 */
public interface IDatenModellUpdateListener {
	/**
	 * Führt das Update aus.
	 */
	public void datenModellUpdate(DatenModellUpdateEvent ev);
	
}
