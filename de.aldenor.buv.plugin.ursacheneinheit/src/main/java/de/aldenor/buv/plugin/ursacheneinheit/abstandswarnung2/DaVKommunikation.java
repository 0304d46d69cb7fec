package de.aldenor.buv.plugin.ursacheneinheit.abstandswarnung2;

import de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * Basisklasse f&uuml;r Kommunikation eines DaV-Clients mit dem DaV-Server.
 * 
 * Kapselt alle Systemspezifischen Methoden zur An-bzw. Abmeldung der
 * PBeziehungen.
 * 
 **/
public class DaVKommunikation implements ClientReceiverInterface {

	private Debug _debug = Debug.getLogger();

	/** Verbindung zum Datenverteiler. */
	private ClientDavInterface _connection = null;

	/**
	 * Lazily created singleton; getInstanz is not synchronized, so concurrent first calls can
	 * create two instances.
	 */
	private static DaVKommunikation _instanz = null;

	/**
	 * Liefert die Instanz dieser Klasse
	 * 
	 * @return Instanz dieser Klasse
	 */
	public static DaVKommunikation getInstanz() {
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	/**
	 * Standardkonstruktor
	 */
	private DaVKommunikation() {
		// Takes the current connection; the listener registered below follows its later build-up
		// and tear-down, and setzeDaVVerbindung can replace it.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut(DaVVerbindungEreignis e1) {
				_connection = null;
			}

			public void verbindungAufgebaut(DaVVerbindungEreignis e2) {
				_connection = e2.getDaVVerbindung();
			}
		});
		if (_connection == null) {
			_debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * Setzt die Verbindung zum Datenverteiler-Server
	 * 
	 * @param connnection
	 *            Verbindung zum Datenverteiler-Server
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection) {
		_connection = connnection;
	}

	/**
	 * Gibt die aktuelle DaV-Verbindung zur&uuml;ck
	 * 
	 * @return die Verbindung zum Datenverteiler
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Abmelldung der Daten von DAV
	 * 
	 * @param objId
	 *            Objekt
	 * @param atgPid
	 *            Attributgruppen PID
	 * @param aspPid
	 *            Aspekt PID
	 */
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {

		// All lookups below dereference _connection, so every subscribe and unsubscribe helper
		// throws NullPointerException while no connection is set.
		if (objId == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}

		SystemObject obj = _connection.getDataModel().getObject(objId
				.longValue());
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.unsubscribeReceiver(this, obj, dd);
	}

	/**
	 * An-bzw. Abmeldung von Daten beim Datenverteiler.
	 * 
	 * @param objs
	 *            zu empfangende Objekte als <code>List</code> von
	 *            <code>SystemObject</code>s
	 * @param atgPid
	 *            Attributgruppe
	 * @param aspPid
	 *            Aspekt
	 */
	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {

		if (objs == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * An-bzw. Abmeldung von Daten vom Datenverteiler.
	 * 
	 * @param objPid
	 *            anzumeldendes Objekt
	 * @param atgPid
	 *            Attributgruppe
	 * @param aspPid
	 *            Aspekt
	 */
	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid,
			ReceiverRole role) {

		if (objPid == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}

		SystemObject obj = _connection.getDataModel().getObject(objPid);
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.subscribeReceiver(this, obj, dd,
				ReceiveOptions.normal(), role);
	}

	/**
	 * An-bzw. Abmeldung von Daten beim Datenverteiler.
	 * 
	 * @param objs
	 *            zu empfangende Objekte als <code>List</code> von
	 *            <code>SystemObject</code>s
	 * @param atgPid
	 *            Attributgruppe
	 * @param aspPid
	 *            Aspekt
	 */
	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid,
			ReceiverRole role) {

		if (objs == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.subscribeReceiver(this, objs, dd,
				ReceiveOptions.normal(), role);
	}

	/**
	 * An-bzw. Abmeldung von Daten beim Datenverteiler.
	 * 
	 * @param objs
	 *            zu empfangende Objekte als <code>List</code> von
	 *            <code>SystemObject</code>-PIDs als <code>String</code>
	 * @param atgPid
	 *            Attributgruppe
	 * @param aspPid
	 *            Aspekt
	 */
	private void anmeldeStringsLeseDaV(List<String> objs, String atgPid, String aspPid,
			ReceiverRole role) {

		if (objs == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// PIDs not found in the data model are dropped silently; the subscription covers only the
		// objects that resolved.
		List<SystemObject> sos = new ArrayList<SystemObject>();
		for (String s : objs) {
			SystemObject so = _connection.getDataModel().getObject(s);
			if (so != null) {
				sos.add(so);
			}
		}

		_connection.subscribeReceiver(this, sos, dd,
				ReceiveOptions.normal(), role);
	}

	/**
	 * Wird vom Datenverteiler mit neuen Daten aufgerufen und reicht diese im
	 * UI-Thread an die Listener weiter.
	 * 
	 * @param results
	 *            geaenderte Daten
	 */
	public void update(ResultData[] results) {
		// Each result is handed to the UI thread separately with asyncExec, so listeners run in
		// arrival order but after this method has returned.
		for (int i=0;i<results.length;i++) {
			final ResultData result = results[i];
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					if (result != null) {
						DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
					} else {
						System.err.println("DAVKommunikation:update: Ein Result ist leer!");
					}
				}
			});
		}
	}

	/**
	 * Liefert den Default-Bereich des aktuellen Verantwortlichen.
	 * 
	 * @param connection Verbindung zum DaV-Server
	 * @return Default-Bereich oder <var>null</var>
	 */
	public ConfigurationArea bestimmeDefaultBereich(final ClientDavInterface connection) {
		// Reads the configuration data of the authority via the given connection, not via
		// _connection.
		Data data = connection.getDataModel().getConfigurationAuthority().getConfigurationData( 
				connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		if (data != null) {
			final Data.TextArray inBereichArray = data.getTextArray("defaultBereich");
			// Only exactly one entry counts as a default area; none or several return null.
			if (inBereichArray.getLength() == 1) {
				// The cast throws ClassCastException if the PID resolves to an object that is not
				// a ConfigurationArea.
				return (ConfigurationArea) connection.getDataModel().getObject(inBereichArray.getText(0));
			}
		}
		return null;
	}
	
		
	
	public boolean isObjektVorhanden(String objPid) {
		SystemObject object = _connection.getDataModel().getObject(objPid);
		if (object != null) {
			return true;
		}
		return false;
	}


	public void anmeldeDaten(String objPid, String atg, String asp){
		anmeldeLeseDaV(objPid, atg, asp, ReceiverRole.receiver());
	}
	

	public void anmeldeDaten(List objs, String atg, String asp){
		anmeldeLeseDaV(objs, atg, asp, ReceiverRole.receiver());
	}
	
	
	
	
	/**
	 * Liest direkt Daten von DaV.
	 * 
	 * @param objPid
	 *            PID des Objekts
	 * @param atgPid
	 *            Attributgruppe
	 * @param aspPid
	 *            Aspekt
	 * @return Ergebnisdatenobjekt oder <var>null</var>
	 */
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid,
			String aspPid) {
		ResultData result = null;

		final ClientDavInterface verb = _connection;
		AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = verb.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		SystemObject obj = verb.getDataModel().getObject(objPid);
		try {
			// Blocks the calling thread up to 10000 ms, so calling this on the UI thread freezes
			// the interface for that time.
			ResultData data = verb.getData(obj, dd, 10000L); // 10 Sekunden warten
			if (data != null) {
			ResultData[] results = { data };
			if (results.length == 1) {
				result = results[0];
			}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

}
