package de.aldenor.buv.plugin.engstvw;

import de.aldenor.buv.plugin.engstvw.Engstelle.EnumEngstellenTypen;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.sys.funclib.bitctrl.daf.DavTools;
import de.aldenor.sys.funclib.debug.Debug;

/**
 * Zentrales Kommunikationsmodul der Engstellenverwaltung mit dem Datenverteiler (Singleton).
 */
public class DaVKommunikation {

	/** Debug-Logger. */
	private Debug _debug = Debug.getLogger();

	/** Verbindung zum Datenverteiler. */
	private ClientDavInterface _connection = null;

	/** Referenz auf die Instanz des Singleton. */
	private static DaVKommunikation _instanz = null;

	/**
	 * Liefert die Instanz des Singleton und erzeugt sie bei Bedarf.
	 * 
	 * @return Instanz des Singleton
	 */
	public static DaVKommunikation getInstanz() {
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	private DaVKommunikation() {
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (_connection == null) {
			_debug.error("Plugin Engstellenverwaltung : Connection ist null!");
		}
	}

	/**
	 * @return die Verbindung zum Datenverteiler
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * @param pid Pid eines Objekts
	 * @return <code>true</code>, wenn der Datenverteiler ein Objekt mit dieser Pid kennt
	 */
	public boolean isObjektVorhanden(final String pid) {
		return _connection.getDataModel().getObject(pid) != null;
	}

	/**
	 * Erzeugt die Engstelle als dynamisches Objekt (typ.baustelle oder typ.unfall) im
	 * Defaultbereich des lokalen Konfigurationsverantwortlichen.
	 * 
	 * @param engstelle Datensatz der Engstelle
	 */
	public void erzeugeEngstelle(final Engstelle engstelle) {
		DataModel dataModel = _connection.getDataModel();
		String typPid = EnumEngstellenTypen.Unfall.equals(engstelle.getGewaehlterEngstellenTyp()) ? "typ.unfall"
				: "typ.baustelle";
		ConfigurationArea bereich = DavTools.getDefaultBereich(_connection);
		try {
			bereich.createDynamicObject((DynamicObjectType) dataModel.getType(typPid), engstelle.getPid(),
					engstelle.getName());
		} catch (Exception e) {
			_debug.error("Engstelle " + engstelle.getPid() + " konnte nicht erzeugt werden", e);
		}
	}
}
