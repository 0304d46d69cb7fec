package de.aldenor.buv.plugin.konfigass;

import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import org.eclipse.jface.action.IAction;

/**
 * Schnittstelle eines Teilkonfigurationsassistenten (TKA), der sich über den
 * Extension-Point <code>de.aldenor.buv.plugin.konfigass.konfigAssDatenModell</code>
 * bei der Konfigurationsassistenz anmeldet.
 */
public interface IKonfigAssDatenModell {

	/**
	 * @return Kurzbezeichnung des TKA
	 */
	String holeName();

	/**
	 * @return PluginId des TKA
	 */
	String holePluginId();

	/**
	 * @return Beschreibung des TKA
	 */
	String holeBeschreibung();

	/**
	 * Übergibt dem TKA das Konfigurationsdatenmodell der KonfigAss-Ansicht.
	 *
	 * @param dataModel
	 *            das Datenmodell oder <code>null</code>
	 * @param pfad
	 *            Pfad der Konfigurationsdatei
	 */
	void setzeKonfigDatenModell(ConfigDataModel dataModel, String pfad);

	/**
	 * Lädt das Konfigurationsdatenmodell aus dem übergebenen Pfad.
	 *
	 * @param pfad
	 *            Pfad der Konfigurationsdatei
	 */
	void ladeKonfigDatenModell(String pfad);

	/**
	 * @return die Aktion zum Starten des TKA
	 */
	IAction holeAktion();
}
