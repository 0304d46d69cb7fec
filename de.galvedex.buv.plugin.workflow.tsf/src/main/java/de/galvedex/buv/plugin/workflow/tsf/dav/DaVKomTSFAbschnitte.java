package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Liest die Abschnitte einer temporären Seitenstreifenfreigabe aus deren Konfigurationsdaten
 * {@value Defs#ATG_TFS_ABSCHNITTE}.
 */
public class DaVKomTSFAbschnitte {

	/**
	 * Holds no state. Every call reads the configuration data again.
	 */
	private static DaVKomTSFAbschnitte _instance = null;

	/**
	 * @return die Instanz der Klasse
	 */
	public static synchronized DaVKomTSFAbschnitte getInstance() {
		if(_instance == null) {
			_instance = new DaVKomTSFAbschnitte();
		}
		return _instance;
	}

	/**
	 * @param pidTsf Pid der Seitenstreifenfreigabe
	 * @return ihre Abschnitte (leer, wenn die Pid unbekannt ist)
	 */
	public M_TSFAbschnitte getMTSFabschnitte(final String pidTsf) {
		final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// Without a connection this returns the same empty result as an unknown pid.
		return getMTSFabschnitte(connection == null ? null : connection.getDataModel().getObject(pidTsf));
	}

	/**
	 * @param soTsf die Seitenstreifenfreigabe
	 * @return ihre Abschnitte (leer ohne Objekt oder ohne Konfigurationsdaten)
	 */
	public M_TSFAbschnitte getMTSFabschnitte(final SystemObject soTsf) {
		// Each case of missing input (no object, no attribute group, no configuration data) gives
		// an empty M_TSFAbschnitte, never null.
		if(soTsf == null) {
			return new M_TSFAbschnitte(null);
		}
		final AttributeGroup atg = soTsf.getDataModel().getAttributeGroup(Defs.ATG_TFS_ABSCHNITTE);
		final Data data = atg == null ? null : soTsf.getConfigurationData(atg);
		return data == null ? new M_TSFAbschnitte(null) : new M_TSFAbschnitte(soTsf, data);
	}
}
