package de.aldenor.buv.plugin.tkaufd;

import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

/**
 * Der Datenbereich des TKA-UFD mit den Hierarchieobjekttypen der Sensoren, die zum Datenmodell
 * gehören.
 */
public class DatenSpeicherUFD extends DatenSpeicher {

	/** die Sensortypen des Datenmodells */
	private UFDSTypenManager ufdsTypenManager;

	@Override
	public void setConfigDataModel(final ConfigDataModel configDataModel) {
		super.setConfigDataModel(configDataModel);
		// Drops the cached sensor types so the next call reads the new model.
		ufdsTypenManager = null;
	}

	/**
	 * @return die Sensortypen des Datenmodells
	 */
	public UFDSTypenManager getUFDSTypenManager() {
		// Built lazily on first use. This requires a started TkaUfdActivator.
		if (ufdsTypenManager == null) {
			ufdsTypenManager = new UFDSTypenManager();
		}
		return ufdsTypenManager;
	}
}
