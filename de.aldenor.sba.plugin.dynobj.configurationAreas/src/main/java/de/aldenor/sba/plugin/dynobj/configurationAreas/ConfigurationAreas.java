package de.aldenor.sba.plugin.dynobj.configurationAreas;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Zugriff auf die Konfigurationsbereiche des DaV.
 */
public class ConfigurationAreas {

	/** Verbindung zum DaV */
	private final ClientDavInterface _connection;

	/**
	 * Konstruktor
	 * 
	 * @param connection
	 *            Verbindung zum DaV
	 */
	public ConfigurationAreas(ClientDavInterface connection) {
		_connection = connection;
	}

	/**
	 * Bestimmt den Default-Konfigurationsbereich des Konfigurationsverantwortlichen der Verbindung.
	 * 
	 * @return PID des Default-Konfigurationsbereichs oder <code>null</code>, wenn keiner festgelegt ist
	 */
	public String bestimmeDefaultBereich() {
		// data is null when the configuration authority holds no data set of this attribute group.
		Data data = _connection.getDataModel().getConfigurationAuthority().getConfigurationData(
				_connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		// Only exactly one entry counts. Zero entries or several both give null.
		if (data != null && data.getTextArray("defaultBereich").getLength() == 1) {
			return data.getTextArray("defaultBereich").getText(0);
		}
		return null;
	}

	/**
	 * @return alle Konfigurationsbereiche des DaV
	 */
	public List<SystemObject> getKonfigurationsBereiche() {
		// Copied into a new list, so callers may change it without touching the data model's
		// collection.
		return new LinkedList<SystemObject>(_connection.getDataModel().getType("typ.konfigurationsBereich").getObjects());
	}
}
