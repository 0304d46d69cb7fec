/*
 * Holds the shared state of one assistant: the configuration model with its file path, the
 * hierarchy manager, the IBildungsRegeln and IPruefungen objects, and the view that shows them.
 * Every field starts null and is filled only through its setter, and each getter returns whatever
 * was last set.
 */
package de.aldenor.buv.plugin.tkabasis.datenbereich;

import de.aldenor.buv.plugin.tkabasis.TKABasisView;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieManager;
import de.aldenor.buv.plugin.tkabasis.pruefungen.IPruefungen;
import de.aldenor.buv.plugin.tkabasis.regeln.IBildungsRegeln;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

/**
 * Der statische Datenbereich eines Teilkonfigurationsassistenten: Datenmodell und Dateipfad,
 * Hierarchiemanager, Bildungsregeln, Prüfungen und die View.
 */
public class DatenSpeicher {

	private ConfigDataModel configDataModel;

	private String dateiPfad;

	private IHierarchieManager hierarchieManager;

	private IBildungsRegeln bildungsRegeln;

	private IPruefungen pruefungen;

	/**
	 * TKABasisView.dispose resets this to null only if it still points at the view being disposed,
	 * so a newer view set here is kept.
	 */
	private TKABasisView tkaBasisView;

	public ConfigDataModel holeConfigDataModel() {
		return configDataModel;
	}

	public void setConfigDataModel(final ConfigDataModel configDataModel) {
		this.configDataModel = configDataModel;
	}

	public String holeDateiPfad() {
		return dateiPfad;
	}

	public void setzeDateiPfad(final String dateiPfad) {
		this.dateiPfad = dateiPfad;
	}

	public IHierarchieManager getHierarchieManager() {
		return hierarchieManager;
	}

	public void setHierarchieManager(final IHierarchieManager hierarchieManager) {
		this.hierarchieManager = hierarchieManager;
	}

	public IBildungsRegeln getBildungsRegeln() {
		return bildungsRegeln;
	}

	public void setBildungsRegeln(final IBildungsRegeln bildungsRegeln) {
		this.bildungsRegeln = bildungsRegeln;
	}

	public IPruefungen getPruefungen() {
		return pruefungen;
	}

	public void setPruefungen(final IPruefungen pruefungen) {
		this.pruefungen = pruefungen;
	}

	public TKABasisView holeTKABasisView() {
		return tkaBasisView;
	}

	public void setTkaBasisView(final TKABasisView tkaBasisView) {
		this.tkaBasisView = tkaBasisView;
	}
}
