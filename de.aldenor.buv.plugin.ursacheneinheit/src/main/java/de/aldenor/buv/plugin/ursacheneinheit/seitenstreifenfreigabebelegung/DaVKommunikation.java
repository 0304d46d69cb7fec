/*
 * Holds the one shared connection to the data distributor (DaV) and wraps subscription, object
 * lookup and direct reads on it. getInstanz creates the instance on first use. The instance takes
 * the current connection from DaVVerbindung and registers a listener that clears or replaces it
 * when the connection goes down or comes up. Subscriptions name this object as receiver, so data
 * arrive in update, which passes each result to the SWT display thread and on to
 * DaVDataUpdateListener. Every method that works on _connection needs a connection at call time.
 */
package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabebelegung;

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
 * diese Klasse verwaltet alle aspekte der dav kommunikation und kann daher auch bassisdaten lesen
 * 
 */
public class DaVKommunikation implements ClientReceiverInterface{
	
	private Debug _debug = Debug.getLogger();
	
	/**
	 * Written by the connection listener and by setzeDaVVerbindung; the last writer wins.
	 */
	private ClientDavInterface _connection = null;
	
	private static DaVKommunikation _instanz = null;
	
	/**
	 * Created on the first call. The connection is taken from DaVVerbindung at that moment and
	 * followed afterwards.
	 */
	public static DaVKommunikation getInstanz(){
		
		if(_instanz == null){
			_instanz = new DaVKommunikation();
		}
		return _instanz;

	}
	
	private DaVKommunikation(){
		
		// If no connection exists yet, only an error is logged. Methods using _connection then
		// throw NullPointerException until a connection is built up or setzeDaVVerbindung
		// supplies one.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		
		// Keeps _connection in step with the connection's state, so holeDaVVerbindung returns null
		// while disconnected.
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut(DaVVerbindungEreignis e) {
				_connection = null;
			}
			public void verbindungAufgebaut(DaVVerbindungEreignis e) {
				_connection = e.getDaVVerbindung();
			}
		});
		
		if(_connection == null){
			_debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}
	
	
	/**
	 * Overrides the current connection; a later connection event from DaVVerbindung replaces it
	 * again.
	 */
	public void setzeDaVVerbindung(ClientDavInterface connection){
		_connection = connection;
	}
	
	public ClientDavInterface holeDaVVerbindung(){
		return _connection;
	}
	
	/**
	 * Cancels this receiver's subscription for the object with the given id, under the attribute
	 * group and aspect resolved from their pids. A null argument throws IllegalArgumentException
	 * before any lookup.
	 */
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {
		if(objId == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}
		SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg,asp);
		_connection.unsubscribeReceiver(this, obj, dd);
	}
	
	/**
	 * In the list variant, the objects go to unsubscribeReceiver as they are, without lookup.
	 */
	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {
		if(objs == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg,asp);
		_connection.unsubscribeReceiver(this, objs, dd);
	}
	
	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid, ReceiverRole role) {
		if(objPid == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}
		SystemObject obj = _connection.getDataModel().getObject(objPid);
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg,asp);
		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
	}
	
	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid, ReceiverRole role) {
		if(objs == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg,asp);
		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
	}
	
	/**
	 * Resolves each pid to an object and skips pids that do not resolve without any message. All
	 * objects found are subscribed in one call with normal receive options.
	 */
	private void anmeldeStringsLeseDaV(List<String> objs, String atgPid, String aspPid, ReceiverRole role) {
		if(objs == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg,asp);
		
		List<SystemObject> sos = new ArrayList<SystemObject>();
		
		for(String s : objs){
			SystemObject so = _connection.getDataModel().getObject(s);
			if(so != null)
				sos.add(so);
		}
		_connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(), role);
	}
	
	/**
	 * Called by the DaV connection for subscribed data. Each result is copied to a final local so
	 * the Runnable can capture it, and asyncExec hands it to the display thread, where listeners
	 * may touch widgets. Null entries are only reported on standard error.
	 */
	public void update(ResultData[] results) {
		for(int i=0; i<results.length; i++) {
			final ResultData result = results[i];
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					if(result != null) {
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
	 * Reads the configuration authority's data under
	 * "atg.konfigurationsVerantwortlicherEigenschaften" from the given connection, not from
	 * _connection. An area is returned only when "defaultBereich" holds exactly one pid. Missing
	 * data, or zero or several entries, give null.
	 */
	public ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection)	{
		// default-Bereich ermitteln
		Data data = connection.getDataModel().getConfigurationAuthority().getConfigurationData(connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		if(data != null){
			Data.TextArray array =  data.getTextArray("defaultBereich");
			if( array.getLength() == 1 ){
				// default-Bereich gefunden
				return (ConfigurationArea)connection.getDataModel().getObject(array.getText(0));
			}
		}
		return null;
	}
	
	/**
	 * prüft ob es ein Objekt mit übergebener Pid existiert
	 * @param objPid Pid des zu prüfenden Objekts
	 * @return <b>true</b>, wenn es ein Objekt mit dieser Pid existiert; sonst <b>false</b>
	 */
	public boolean isObjektVorhanden(String objPid){
		SystemObject object = _connection.getDataModel().getObject(objPid);
		
		if(object != null) return true;
		
		return false;
	}
	
	/**
	 * Subscribes in the plain receiver role, so results for the object arrive in update.
	 */
	public void anmeldeDaten(String objPid, String atgPid, String aspPid){
		
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}
	
	public void anmeldeDaten(List objs, String atgPid, String aspPid){
		
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}
	
	/**
	 * das liest die Daten direkt von der Verbindung vom DaV
	 * @param objPid
	 * @param atgPid
	 * @param aspPid
	 * @return
	 */
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid) {
		ClientDavInterface verb = this._connection;
		AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = verb.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg,asp);
		SystemObject obj = verb.getDataModel().getObject(objPid);
		try {
			// Blocking read for one object; 10000 is passed to getData unchanged. Exceptions from
			// getData are printed and turn into a null result, while the lookups above run outside
			// the try block and are not caught here.
			ResultData data = verb.getData(obj, dd, 10000);
			ResultData[] results = new ResultData[] { data };
			if( results.length != 1){
				return null;
			}
			return results[0];
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
