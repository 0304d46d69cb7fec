package de.aldenor.buv.plugin.ursacheneinheit.harmobelastungunruhe120;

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
 * Diese Klasse uebernimmt die Kommunikation mit dem Datenverteiler.
 */
public class DaVKommunikation implements ClientReceiverInterface {
	/**
	 * Protokollieren von Nachrichten.
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Verbindung zum Datenverteiler.
	 */
	private ClientDavInterface _connection = null;

	/**
	 * Die einizge Instanz dieser Klasse.
	 */
	private static DaVKommunikation _instanz = null;

	/**
	 * Erzeugt die Instanz der Klasse <code>DaVKommunikation</code>.
	 */
	public static DaVKommunikation getInstanz() {
		// The lazy creation is not synchronized; concurrent first calls can create more than one
		// instance.
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	/**
	 * Default-Konstruktor.
	 */
	private DaVKommunikation() {
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		
        // The listener keeps _connection in step with the build-up and tear-down of the connection.
        DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer()
        {
            public void verbindungAbgebaut( DaVVerbindungEreignis e )
            {
                _connection = null;
            }


            public void verbindungAufgebaut( DaVVerbindungEreignis e )
            {
                _connection = e.getDaVVerbindung();
            }
        });

		if (_connection == null) {
            _debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * Setzt die Datenverteiler-Verbindung.
	 * 
	 * @param connnection
	 *            die Datenverteiler-Verbindung.
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection) {
		_connection = connnection;
	}

	/**
	 * Liefert die Datenverteiler-Verbindung.
	 * 
	 * @return die Datenverteiler-Verbindung.
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Beendet die Anmeldung von Lesedaten.
	 * 
	 * @param objId
	 *            Objekt-Id des Systemobjektes, das abgemeldet werden soll.
	 * @param atgPid
	 *            PID der Attributgruppe, die abgemeldet werden soll.
	 * @param aspPid
	 *            PID des Aspektes, der abgemeldet werden soll.
	 */
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {
		if ((objId == null) || (atgPid == null) || (aspPid == null)) {
			throw new IllegalArgumentException();
		}
		// All de/registration methods need a live connection; a null _connection throws a
		// NullPointerException.
		SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, obj, dd);
	}

	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {
		if ((objs == null) || (atgPid == null) || (aspPid == null)) {
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * Meldet Lesedaten mit normalem Empfang an.
	 * 
	 * @param objPid
	 *            Objekt-PID des Systemobjektes, das angemeldet werden soll.
	 * @param atgPid
	 *            PID der Attributgruppe, die angemeldet werden soll.
	 * @param aspPid
	 *            PID des Aspektes, der angemeldet werden soll.
	 */
	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid, ReceiverRole role) {
		if ((objPid == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}
		SystemObject obj = _connection.getDataModel().getObject(objPid);
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
	}

	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid, ReceiverRole role) {
		if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
	}

	private void anmeldeStringsLeseDaV(List<String> objs, String atgPid, String aspPid,
			ReceiverRole role) {
		if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		List<SystemObject> sos = new ArrayList<SystemObject>();
		// PIDs with no matching object are left out, so the subscription covers only the objects
		// that resolve.
		for (String s : objs) {
			SystemObject so = _connection.getDataModel().getObject(s);
			if (so != null) {
				sos.add(so);
			}
		}

		_connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Reicht die empfangenen Daten asynchron im UI-Thread an die registrierten Listener weiter.
	 * 
	 * @param results
	 *            die empfangenen Objekte.
	 */
	public void update(ResultData[] results) {
		for (int i = 0; i < results.length; i++) {
			final ResultData result = results[i];
			// Data arrives on the data distributor thread; listeners are called later on the UI
			// thread, one task per result.
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					if (result != null) {
						DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
					}
					else {
						System.err.println("DAVKommunikation:update: Ein Result ist leer!");
					}
				}

			});
		}
	}

	/**
	 * Erfragt beim Konfigurationsverantwortlichen den Verwaltungsbereich.
	 * 
	 * @param connection
	 *            Verbindung zum Datenverteiler.
	 */
	public ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection) {
		ConfigurationArea area;

		Data data = connection.getDataModel().getConfigurationAuthority().getConfigurationData(
				connection.getDataModel().getAttributeGroup(
						"atg.konfigurationsVerantwortlicherEigenschaften"));
		if (data == null)
			return null;

		Data.TextArray array = data.getTextArray("defaultBereich");
		// Exactly one default area is expected; none or several give null.
		if (array.getLength() != 1)
			return null;

		area = (ConfigurationArea)connection.getDataModel().getObject(array.getText(0));

		return area;
	}

	/**
	 * Prüft, ob Objekt mit der übergebenen PID vor handen ist
	 * 
	 * @param objPid
	 *            Pid des zu dem das Objekt gehört
	 * @return boolean Wahrheitswert
	 */
	public boolean isObjektVorhanden(String objPid) {
		SystemObject object = _connection.getDataModel().getObject(objPid);
		if (object != null) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Meldet Lesedaten mit normalem Empfang an.
	 * 
	 * @param objPid
	 *            Objekt-PID des Systemobjektes, das angemeldet werden soll.
	 * @param atgPid
	 *            PID der Attributgruppe, die angemeldet werden soll.
	 * @param aspPid
	 *            PID des Aspektes, der angemeldet werden soll.
	 */
	public void anmeldeDaten(String objPid, String atgPid, String aspPid) {
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Meldet Lesedaten mit normalem Empfang an.
	 * 
	 * @param objs
	 *            zu dem die Daten angemeldet werden sollen
	 * @param atgPid
	 *            geg. Attributgruppe
	 * @param aspPid
	 *            geg. Aspekt
	 */
	public void anmeldeDaten(List objs, String atgPid, String aspPid) {
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Liest direkt die Daten aus
	 * 
	 * @param objPid
	 *            PID des Objektes
	 * @param atgPid
	 *            PID der Attributgruppe
	 * @param aspPid
	 *            PID des Aspektes
	 */
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid) {
		ClientDavInterface verb = _connection;

		AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = verb.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		SystemObject obj = verb.getDataModel().getObject(objPid);

		try {
			// Waits at most 10 * 1000 ms = 10 seconds for the data.
			ResultData data = verb.getData(obj, dd, 10 * 1000L);
			// The array always has exactly one element, so the length check never returns null.
			ResultData[] results = { data };
			if (results.length != 1) {
				return null;
			}
			return results[0];
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
