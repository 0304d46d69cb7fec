/*
 * Holds one shared data-distributor connection and uses it to subscribe as receiver, unsubscribe,
 * and read data once for objects given by PID or id together with an attribute group and aspect.
 * getInstanz creates the instance on the first call. The instance takes the current connection
 * from DaVVerbindung and follows later connects and disconnects through a listener. Incoming
 * results arrive in update, which hands each non-null one to DaVDataUpdateListener on the SWT
 * display thread. The methods that go through _connection need a connection to exist when they are
 * called.
 */
package de.aldenor.buv.plugin.ursacheneinheit.stau;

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
 * Klasse für die Kommunikation mit dem DAV für den StauService
 */

public class DaVKommunikation 
implements ClientReceiverInterface{

	/**
	 * Debug
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * DAVVerbindung
	 */
	private ClientDavInterface _connection = null;

	/**
	 * The shared instance, created on the first getInstanz call.
	 */
	private static DaVKommunikation _instanz = null;
	
	public static DaVKommunikation getInstanz (){

		// Lazy singleton without synchronisation; the instance follows the connection of
		// DaVVerbindung.
		if (_instanz == null){
		    _instanz = new DaVKommunikation();
		  }
		  return _instanz;
	}
	
	/**
	 * "Liest" die von der KommunikationAnfrage benötigten Daten über diese DAVVerbindung
	 */
	private DaVKommunikation()
	{

		// May be null if no connection exists yet; only the error below is logged, and the
		// listener sets the connection once it is built.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// The listener keeps _connection in step with the build-up and tear-down of the connection.
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut(DaVVerbindungEreignis e) {
				_connection = null;
			  }

			  public void verbindungAufgebaut(DaVVerbindungEreignis e) {
			    _connection = e.getDaVVerbindung();
			  }
		});

		if (_connection == null){
			_debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * Replaces the connection directly; a later connect or disconnect event from the listener
	 * overwrites it again.
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection){
		_connection = connnection;
	}

	public ClientDavInterface holeDaVVerbindung(){
		return _connection;
	}

	/**
	 * Resolves the numeric object id, the attribute group and the aspect through the data model,
	 * then removes this receiver for that combination; any null argument raises
	 * IllegalArgumentException.
	 */
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {
		if (objId == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}
		SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, obj, dd);
	}

	/**
	 * Passes the object list unchanged; only the attribute group and aspect are resolved from
	 * their PIDs.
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
	 * Subscribes with normal receive options, so matching data are then delivered to update of
	 * this instance.
	 */
	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid, ReceiverRole role) {
		if (objPid == null || atgPid == null || aspPid == null || role==null) {
			throw new IllegalArgumentException();
		}
		SystemObject obj = _connection.getDataModel().getObject(objPid);
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);

	}

	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid, ReceiverRole role) {
		if (objs == null || atgPid == null || aspPid == null || role==null) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * PIDs that do not resolve are skipped without notice, so three PIDs with one unknown
	 * subscribe only two objects.
	 */
	private void anmeldeStringsLeseDaV(List<String> objs, String atgPid, String aspPid, ReceiverRole role) {
    if (objs == null || atgPid == null || aspPid == null || role==null) {
      throw new IllegalArgumentException();
    }
    AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
    Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		SystemObject so;
		List<SystemObject> sos = new ArrayList<SystemObject>();
		for (String s : objs) {
			so = _connection.getDataModel().getObject(s);
			if (so != null) {
				sos.add(so);
			}
		}
		_connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Posts each result as its own asyncExec task, so listeners run on the SWT UI thread in the
	 * order of the array; null entries are only reported on stderr.
	 */
	public void update(ResultData results[]) {
		for (int i = 0; i < results.length; i++) {
			// A final copy is needed because each Runnable captures one result.
			final ResultData result = results[i];
			Display.getDefault().asyncExec(new Runnable() {
				@Override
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
	 * Uses the connection passed in, not _connection. Returns an area only when the text array
	 * defaultBereich holds exactly one entry; zero or several entries, or missing configuration
	 * data, give null.
	 */
	public ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection) {
		Data data = connection.getDataModel().getConfigurationAuthority()
				.getConfigurationData(connection.getDataModel().getAttributeGroup(
						"atg.konfigurationsVerantwortlicherEigenschaften"));
		if (data != null) {
			Data.TextArray array = data.getTextArray("defaultBereich");
			if (array.getLength() == 1) {
				// The cast requires the object found under that PID to be a ConfigurationArea.
				return (ConfigurationArea) connection.getDataModel().getObject(array.getText(0));
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * True when the PID resolves to an object in the current data model.
	 */
	public boolean isObjektVorhanden(String objPid) {
		SystemObject object = _connection.getDataModel().getObject(objPid);
		if (object != null){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Macht den Service für die übergebenen Daten an.
	 *
	 * @param objPid   Objekt, für das Daten angemeldet werden sollen
	 * @param atgPid   Attributgruppe, die Angemeldet werden soll
	 * @param aspPid   Aspekt, der angemeldet werden soll
	 */
	public void anmeldeDaten(String objPid, String atgPid, String aspPid) {
		// Subscribes in the plain receiver role.
		anmeldeLeseDaV(objPid, atgPid, aspPid,ReceiverRole.receiver());
	}


	public void anmeldeDaten(List objs, String atgPid, String aspPid) {
		anmeldeLeseDaV(objs, atgPid, aspPid,ReceiverRole.receiver());
	}


	/**
	 * Gibt bei übergebenen Objekt, Attributgruppe und Aspekt
	 * den ResultData zurück, wartet dabei höchstens 10 Sekunden.
	 *
	 * @param objPid   Objekt, für das Daten gelesen werden sollen
	 * @param atgPid   Attributgruppe, die gelesen werden soll
	 * @param aspPid   Aspekt, der gelesen werden soll
	 * @return Rückgabewert des DAVs (ResultData)
	 */
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid) {

		// A local copy, so a connection change by the listener during this call does not switch
		// connections midway.
		ClientDavInterface verb = _connection;
		AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = verb.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg,asp);
		SystemObject obj = verb.getDataModel().getObject(objPid);
		try {
			// Blocks for up to 10000 ms; any exception is printed and results in null.
			ResultData data = verb.getData(obj, dd, 10000l);
			final ResultData[] results = {data};
			if (results.length != 1){
				return null;
			}else{
				return results[0];
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
