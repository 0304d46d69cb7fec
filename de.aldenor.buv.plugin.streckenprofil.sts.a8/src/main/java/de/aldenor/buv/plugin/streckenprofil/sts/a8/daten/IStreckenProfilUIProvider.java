package de.aldenor.buv.plugin.streckenprofil.sts.a8.daten;

/**
 * Interface über welches von außen die UI beeinflusst werden kann
 * 
 *
 */
public interface IStreckenProfilUIProvider {
	/**
	 * Beschreibt das Verhalten bei einer Änderung über den UI-Provider
	 * 
	 * @param event Ereignisbeschreibung
	 */
	public void streckenProfilUIProviderUpdate(StreckenProfilUIProviderEvent event);
}
