package de.aldenor.buv.plugin.ursacheneinheit.messquerschnitte;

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
 * Diese Klasse ist für die Kommunikation mit dem Datenverteiler verantwortlich.
 */
public class DaVKommunikation implements ClientReceiverInterface {

	private Debug _debug = Debug.getLogger();
	private ClientDavInterface _connection = null;

	/**
	 * Created on the first getInstanz() call and then reused.
	 */
	private static DaVKommunikation _instanz = null;
	
	/**
	 * Diese Methode liefert die Instanz dieser Klasse zurück, falls noch
	 * keine Instanz dieser Klasse existiert wird diese erzeugt, ansonsten wird
	 * eine bereits existierende Instanz dieser Klasse zurückgegeben.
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
	 * Dieser Konstruktor ist nicht öffentlich, damit die Verwendung als Singleton
	 * Funktioniert. Um diese Klasse zu verwenden muss die getInstanz() Methode verwendet werden.
	 */
	private DaVKommunikation() {
		// Takes whatever connection exists at construction time; this may be null.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// Falls Verbindungen sich aendern (abgebaut/aufgebaut)
		IDaVVerbindungZuhoerer verbindungUeberwacher = new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut(DaVVerbindungEreignis e) {
				_connection = null;
			}

			public void verbindungAufgebaut(DaVVerbindungEreignis e) {
				_connection = e.getDaVVerbindung();
			}
		};
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(verbindungUeberwacher);
		// A missing connection is only logged, so later methods that use _connection need one built
		// up or set through setzeDaVVerbindung().
		if (_connection == null) {
			_debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * setzt die Verbindungsparamter 
	 * @param connnection Verbindungsparamter
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection) {
		// All later subscribe and read calls use this connection; existing subscriptions are not
		// moved to it.
		_connection = connnection;
	}

	/**
	 * liefert Verbindungsparamter zurück
	 * @return Verbindungsparamter
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Null arguments are rejected before the data model is touched. The object is looked up by
	 * numeric id here, not by pid.
	 */
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {
		if (objId == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}
		SystemObject obj = _connection.getDataModel().getObject(
				objId.longValue());
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(
				atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, obj, dd);
	}

	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {
		if (objs == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(
				atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, objs, dd);
	}

	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid,
			ReceiverRole role) {
		if (objPid == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}
		SystemObject obj = _connection.getDataModel().getObject(objPid);
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(
				atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(),
				role);
	}

	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid,
			ReceiverRole role) {
		if (objs == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();

		}
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(
				atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(),
				role);
	}

	/**
	 * Pids that do not resolve to an object are dropped without notice; if none resolve, an empty
	 * list is subscribed.
	 */
	private void anmeldeStringsLeseDaV(List<String> objs, String atgPid,
			String aspPid, ReceiverRole role) {
		if (objs == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();

		}
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(
				atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		List<SystemObject> sos = new ArrayList<SystemObject>();
		for (String s : objs) {
			SystemObject so = _connection.getDataModel().getObject(s);
			if (so != null) {
				sos.add(so);
			}
		}
		_connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(),
				role);
	}

	/**
	 * Update von ResultData[]
	 * @param results Results über DaV
	 */
	public void update(ResultData[] results) {
		// Each result is queued separately to the SWT UI thread, so listeners can touch widgets.
		// The queue keeps the order of the array.
		for (int i = 0; i < results.length; i++) {
			final ResultData result = results[i];
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					if (result != null) {
						DaVDataUpdateListener.getInstanz()
								.notifyDaVDataUpdateListener(result);
					} else {
						// A null entry is only reported on stderr and never reaches the listeners.
						System.err
								.println("DAVKommunikation:update: Ein Result ist leer!");
					}
				}
			});
		}
	}

	/**
	 * Bestimme den Defaultbereich von der Connection connection
	 * 
	 * @param connection
	 *            Verbindung im Konfigurationsbereich, in dem der Defaultbereich
	 *            des Nutzers bestimmt werden soll.
	 * @return Liefert den Default-Bereich
	 */
	public ConfigurationArea bestimmeDefaultBereich(
			ClientDavInterface connection) {
		// Reads the properties of the configuration authority from the configuration.
		Data data = connection.getDataModel().getConfigurationAuthority()
				.getConfigurationData(
						connection.getDataModel().getAttributeGroup(
								"atg.konfigurationsVerantwortlicherEigenschaften"));
		if (data != null) {
			Data.TextArray array = data.getTextArray("defaultBereich");
			// Only a single entry counts as the default area. Zero or several entries give null.
			if (array.getLength() == 1) {
				return (ConfigurationArea) connection.getDataModel().getObject(
						array.getText(0));
			}
		}
		return null;
	}

	/**
	 * Ueberprüfe ob das Objekt verfügbar ist
	 * 
	 * @param objPid
	 *            PID des Objektes
	 * @return TRUE=Objekt existiert, FALSE Objekt nicht vorhanden
	 */
	public boolean isObjektVorhanden(String objPid) {
		// getObject gives null for an unknown pid, which maps to false.
		SystemObject object = _connection.getDataModel().getObject(objPid);
		if (object != null) {
			return true;
		}
		return false;
	}

	/**
	 * Methode zur Anmeldung auf Daten
	 * @param objPid  PID Objekt
	 * @param atgPid  PID Attribut
	 * @param aspPid  PID Aspekt
	 */
	public void anmeldeDaten(String objPid, String atgPid, String aspPid) {
		// Plain receiver role with normal receive options.
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Methode zur Anmeldung auf Daten
	 * @param objs  Objekte Liste
	 * @param atgPid  PID Attribut
	 * @param aspPid  PID Aspekt
	 */
	public void anmeldeDaten(List objs, String atgPid, String aspPid) {
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Methode um direkt die aktuellen Daten per DaV zu lesen
	 * 
	 * @param objPid
	 *            PID des Systemobjektes
	 * @param atgPid
	 *            PID der Attributgruppe
	 * @param aspPid
	 *            PID des Aspektes
	 * @return gelesene Daten oder null bei Fehler
	 */
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid,
			String aspPid) {
		// A local copy keeps the whole read on one connection even if _connection is replaced
		// meanwhile.
		ClientDavInterface verb = _connection;
		AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = verb.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		SystemObject obj = verb.getDataModel().getObject(objPid);

		ResultData data;
		try {
			// Waits at most 10000 ms, i.e. 10 seconds, for the current data.
			data = verb.getData(obj, dd, 10000L);
			ResultData[] results = { data };
			if (results.length != 1) {
				return null;
			} else {
				return results[0];
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
