package de.aldenor.buv.plugin.streckenprofil.sts.a8.daten;

/**
 * Beschreibt einen Listener für Änderungen an den konfigurierbaren Streckenprofildaten
 * 
 *
 */
public interface IStreckenProfilDataUpdateListener {

	
	/**
	 * Beschreibt das Verhalten bei einem Update
	 * 
	 * @param event Ereignisbeschreibung
	 */
	public void streckenProfilDataUpdate(StreckenProfilDataUpdateEvent event);

}
