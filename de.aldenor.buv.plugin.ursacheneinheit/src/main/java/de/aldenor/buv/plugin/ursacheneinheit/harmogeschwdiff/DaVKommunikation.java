package de.aldenor.buv.plugin.ursacheneinheit.harmogeschwdiff;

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
 * Single access point to the data distributor connection; received data is handed to
 * DaVDataUpdateListener on the UI thread.
 */
public class DaVKommunikation implements ClientReceiverInterface {

	/**
	 * Referenz auf das Logger-Objekt
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Verbindung zum DAV
	 */
	private ClientDavInterface _connection = null;

	/**
	 * Instanz von DaVKommunikation
	 */
	private static DaVKommunikation _instanz = null;

	/**
	 * Gibt die Instanz von DaVKommunikation zurück
	 * 
	 * @return Instanz
	 */
	public static DaVKommunikation getInstanz() {
		// Created on first call; every later call returns the same instance.
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	/**
	 * Privater Konstruktor, um ein Singleton zu realisieren
	 */
	private DaVKommunikation() {

		//Dav verbindung bekommen
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		// Zuhoerer fuer Auf- und Abbau der Verbindung anmelden
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut(DaVVerbindungEreignis e) {
				_connection = null;
			}

			public void verbindungAufgebaut(DaVVerbindungEreignis e) {
				_connection = e.getDaVVerbindung();
			}

		});

		// A missing connection is only logged; every subscribe, read or lookup dereferences
		// _connection, so a connection must be built up or set through setzeDaVVerbindung first.
		if (_connection == null) {
			_debug
					.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * Setzt eine neue Verbindung zum D_avServer
	 * 
	 * @param connnection
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection) {
		_connection = connnection;
	}

	/**
	 * Gibt die Verbindung zum DAV zurück
	 * 
	 * @return Verbindungsobjekt
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Meldet Daten beim DaV ab
	 * 
	 * @param objId
	 *            ID des SystemObjektes
	 * @param atgPid
	 *            Pid der Attributgruppe
	 * @param aspPid
	 *            Pid des Aspekts
	 */
	@SuppressWarnings("unused")
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {
		if (objId == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}

		// Unsubscribing needs the same receiver (this), object and DataDescription that were used
		// for subscribing.
		SystemObject obj = _connection.getDataModel().getObject(
				objId.longValue());
		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// Für alle TMQ
		_connection.unsubscribeReceiver(this, obj, dd);
	}

	/**
	 * Meldet Daten beim DaV ab
	 * 
	 * @param objs
	 *            Liste mit SystemObjekten
	 * @param atgPid
	 *            Pid der Attributgruppe
	 * @param aspPid
	 *            Pid des Aspekts
	 */
	@SuppressWarnings("unused")
	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {
		if (objs == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// Für alle TMQ
		_connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * Meldet Daten beim DaV an
	 * 
	 * @param objPid
	 *            Pid des SystemObjektes
	 * @param atgPid
	 *            Pid der Attributgruppe
	 * @param aspPid
	 *            Pid des Aspekts
	 * @param role
	 * 			Gibt an ob zu senden oder zu empfangen ist 
	 */
	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid,
			ReceiverRole role) {
		// All arguments are required; null throws before any lookup.
		if (objPid == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}

		SystemObject obj = _connection.getDataModel().getObject(objPid);
		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		 
		// Für alle TMQ
		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(),
				role);  
	}

	/**
	 * Meldet Daten beim DaV an
	 * 
	 * @param objs
	 *            Liste mit SystemObjekten
	 * @param atgPid
	 *            Pid der Attributgruppe
	 * @param aspPid
	 *            Pid des Aspekts
	 * @param role
	 * 			Gibt an ob zu senden oder zu empfangen ist 
	 */
	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid,
			ReceiverRole role) {
		if (objs == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// Für alle TMQ
		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(),
				role);
	}

	/**
	 * Meldet Daten beim DaV an
	 * 
	 * @param objs
	 *            Liste mit Pids der SystemObjekte
	 * @param atgPid
	 *            Pid der Attributgruppe
	 * @param aspPid
	 *            Pid des Aspekts
	 * @param role
	 * 			Gibt an ob zu senden oder zu empfangen ist 
	 */
	@SuppressWarnings("unused")
	private void anmeldeStringsLeseDaV(List<String> objs, String atgPid,
			String aspPid, ReceiverRole role) {
		if (objs == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		List<SystemObject> sos = new ArrayList<SystemObject>();
		for (String s : objs) {
			SystemObject so = _connection.getDataModel().getObject(s);
			// Pids without an object in the data model are skipped, so an empty list of objects
			// can be subscribed.
			if (so != null) { // nur vorhandene Objekte anmelden
				sos.add(so);
			}
		}
		// Für alle TMQ
		_connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(),
				role);
	}

	/**
	 * Bearbeitet alle empfangenen Daten
	 * @param results
	 * 			Ergebnisdatenobjekt
	 */
	public void update(ResultData[] results) {

		// Jedes Ergebnis wird asynchron im Display-Thread an die Listener weitergereicht
		for (int i = 0; i < results.length; i++) {
			// Copied into a final local so each Runnable keeps its own result.
			final ResultData result = results[i];
			// asyncExec lets the listeners touch SWT widgets; the results are delivered later and
			// in order, not before update returns.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					// Null entries are only reported on stderr and never reach the listeners.
					if (result != null) {

						DaVDataUpdateListener.getInstanz()
								.notifyDaVDataUpdateListener(result);
					} else {
						System.err
								.println("DAVKommunikation:update: Ein Result ist leer!");
					}
				}

			})	;						

		}
	}

	/**
	 * Bestimmen des Default Bereichs
	 * 
	 * @param connection
	 *            Verbindungsobjekt
	 * @return Standard Konfigurationsbereich
	 */
	public ConfigurationArea bestimmeDefaultBereich(
			ClientDavInterface connection) {
		Data data = connection.getDataModel().getConfigurationAuthority()
				.getConfigurationData(
						connection
								.getDataModel()
								.getAttributeGroup(
										"atg.konfigurationsVerantwortlicherEigenschaften"));
		if (data != null) {
			Data.TextArray array = data.getTextArray("defaultBereich");
			// Only exactly one default area counts; zero or several entries return null.
			if (array.getLength() == 1) {
				// The object under that pid must be a ConfigurationArea, otherwise the cast fails.
				return (ConfigurationArea) connection.getDataModel().getObject(
						array.getText(0));
			}
		}
		return null;
	}

	/**
	 * 
	 * @param objPid
	 *            Pid des Objekts
	 * @return Ob sich über diese Verbindung das Objekt anmelden lässt
	 */
	public boolean isObjektVorhanden(String objPid) {
		// Depends on the current connection; with none set this throws instead of returning false.
		SystemObject object = _connection.getDataModel().getObject(objPid);
		if (object != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Anmeldung an Daten der Verbindung
	 * 
	 * @param objPid
	 *            Objekt-PID
	 * @param atgPid
	 *            Attributgruppen-PID
	 * @param aspPid
	 *            Aspekt-PID
	 */
	public void anmeldeDaten(String objPid, String atgPid, String aspPid) {
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Anmeldung an Daten einer Liste von Objekten
	 * 
	 * @param objs
	 *            Liste von Objekten
	 * @param atgPid
	 *            Attributgruppen-PID
	 * @param aspPid
	 *            Aspekt-PID
	 */
	public void anmeldeDaten(List objs, String atgPid, String aspPid) {
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Liest Daten aus dem DaV
	 * @param objPid
	 * 		Id des Objektes
	 * @param atgPid
	 * 		Attributgruppe
	 * @param aspPid
	 * 		Aspekt des Datenmodells
	 * @return Ergbebnisobjekt
	 */
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid){
		ClientDavInterface verb = _connection;
		AttributeGroup atg = verb.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = verb.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		SystemObject obj = verb.getDataModel().getObject(objPid);
		try {
			// Blocks for up to 10000 ms waiting for the data.
			ResultData data = verb.getData(obj, dd, 10000);
			ResultData[] results = { data };
			if (results.length != 1)
				return null;
			
			return results[0];
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
