package de.aldenor.buv.plugin.tkatls;

import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

/**
 * Der Datenbereich des TKA-TLS mit den DE-Typen des Datenmodells.
 */
public class DatenSpeicherTLS extends DatenSpeicher {

	/** die DE-Typen des Datenmodells */
	private DeTypenManager deTypenManager;

	/**
	 * A new data model makes the cached DE types stale.
	 */
	@Override
	public void setConfigDataModel(final ConfigDataModel configDataModel) {
		super.setConfigDataModel(configDataModel);
		// The next getDeTypenManager call rebuilds them from the new model.
		deTypenManager = null;
	}

	/**
	 * @return die DE-Typen des Datenmodells
	 */
	public DeTypenManager getDeTypenManager() {
		// Built lazily. A null model yields a manager without types.
		if (deTypenManager == null) {
			deTypenManager = new DeTypenManager(holeConfigDataModel());
		}
		return deTypenManager;
	}
}
