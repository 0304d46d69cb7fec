package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotnaesse;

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
 * Klasse zur DaV-Kommunikation dieses Plugin-Moduls.
 * 
 */
public class DaVKommunikation implements ClientReceiverInterface
{
	/**
	 * Das Debug-Logger-Objekt.
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Das DaV-Verbindung-Objekt.
	 */
	private ClientDavInterface _connection = null;
	
	/**
	 * Created on the first call to getInstanz and shared afterwards.
	 */
	private static DaVKommunikation _instanz = null;
	
  public static DaVKommunikation getInstanz()
  {
  	if (_instanz == null)
  		_instanz = new DaVKommunikation();
  	return _instanz;
  }	
	
	/**
	 * Konstruktor.
	 */
	private DaVKommunikation() {
		// Takes the connection current at construction time. If it is null, the problem is only
		// logged and later calls need a connection to be built up or set through setzeDaVVerbindung.
		this._connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer()
		{
			public void verbindungAbgebaut(DaVVerbindungEreignis e)
			{
				_connection = null;
			}

			
			public void verbindungAufgebaut(DaVVerbindungEreignis e)
			{
				_connection = e.getDaVVerbindung();							
			}
		});
		

			
		if (this._connection == null) {
			this._debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * Setzt die DaV-Verbindung-Interface-Instanz.
	 * 
	 * @param connnection
	 *            die DaV-Verbindung-Interface-Instanz
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection) {
		// All later subscriptions, reads and lookups use this connection.
		this._connection = connnection;
	}

	/**
	 * Holt und liefert die DaV-Verbindung-Interface-Instanz zurück.
	 * 
	 * @return die DaV-Verbindung-Interface-Instanz
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return this._connection;
	}

	/**
	 * Meldet eine Datenanmeldung ab.
	 * 
	 * @param objId
	 *            Die ID des Objekts.
	 * @param atgPid
	 *            Die PID der Attributgruppe.
	 * @param aspPid
	 *            Die PID des Aspekts.
	 */
	@SuppressWarnings("unused")
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {
		// All arguments are required; any null gives IllegalArgumentException.
		if ((objId == null) || (atgPid == null) || (aspPid == null)) {
			throw new IllegalArgumentException();
		}

		SystemObject obj = this._connection.getDataModel().getObject(objId.longValue());
		AttributeGroup atg = this._connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = this._connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		this._connection.unsubscribeReceiver(this, obj, dd);
	}

	/**
	 * Meldet eine Datenanmeldung ab.
	 * 
	 * @param objs
	 *            Die Objekte.
	 * @param atgPid
	 *            Die PID der Attributgruppe.
	 * @param aspPid
	 *            Die PID des Aspekts.
	 */
	@SuppressWarnings("unused")
	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {
		if ((objs == null) || (atgPid == null) || (aspPid == null)) {
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = this._connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = this._connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		this._connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * Meldet eine Datenanmeldung an.
	 * 
	 * @param objPid
	 *            Die PID des Objekts.
	 * @param atgPid
	 *            Die PID der Attributgruppe.
	 * @param aspPid
	 *            Die PID des Aspekts.
	 * @param role
	 *            Die Empfangsanmeldung.
	 */
	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid, ReceiverRole role) {
		if ((objPid == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}

		SystemObject obj = this._connection.getDataModel().getObject(objPid);
		AttributeGroup atg = this._connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = this._connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// Results for this subscription arrive through update(ResultData[]).
		this._connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Meldet eine Datenanmeldung an.
	 * 
	 * @param objs
	 *            Die Systemobjekte.
	 * @param atgPid
	 *            Die PID der Attributgruppe.
	 * @param aspPid
	 *            Die PID des Aspekts.
	 * @param role
	 *            Die Empfangsanmeldung.
	 */
	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid, ReceiverRole role) {
		if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = this._connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = this._connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		this._connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Meldet eine Datenanmeldung an.
	 * 
	 * @param objs
	 *            Die PIDs der Objekte.
	 * @param atgPid
	 *            Die PID der Attributgruppe.
	 * @param aspPid
	 *            Die PID des Aspekts.
	 * @param role
	 *            Die Empfangsanmeldung.
	 */
	@SuppressWarnings("unused")
	private void anmeldeStringsLeseDaV(List<String> objs, String atgPid, String aspPid, ReceiverRole role) {
		if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = this._connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = this._connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// Unknown PIDs are left out silently, so one bad PID does not stop the others from
		// subscribing.
		List<SystemObject> sos = new ArrayList<SystemObject>();
		for (String s : objs) {
			SystemObject so = this._connection.getDataModel().getObject(s);
			if (so != null) {
				sos.add(so);
			}
		}

		this._connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Update von DaV.
	 * 
	 * @see de.aldenor.dav.daf.main.ClientReceiverInterface#update(ResultData[])
	 */
	public void update(ResultData[] results) {
		// Each result is handed to the UI thread separately, because listeners change SWT widgets.
		// asyncExec runs the tasks in the order they were posted, so the arrival order is kept.
		// Null entries are only reported on stderr.
		for (int i = 0; i < results.length; i++) {
			final ResultData result = results[i];			
			
			Display.getDefault().asyncExec(new Runnable()
			{
				@Override
				public void run()
				{
					if(result != null)
					{
						DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
					}
					else
						System.err.println("DAVKommunikation:update: Ein Result ist leer!");
				}
			});
		}		
	}
	
	/**
	 * Returns the default configuration area of the configuration authority. Returns null if there
	 * is no data or the list does not hold exactly one entry.
	 */
	public ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection)
	{
		ConfigurationArea configArea = null;
		Data data = connection.getDataModel().getConfigurationAuthority().getConfigurationData(connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		
		if(data != null)
		{
			Data.TextArray array = data.getTextArray("defaultBereich");
			if(array.getLength() == 1)
			{
				// The cast assumes the PID names a configuration area.
				configArea = (ConfigurationArea) connection.getDataModel().getObject(array.getText(0));								
			}
		}		
		
		return configArea;
	}
	
	/**
	 * Prueft ob ein Objekt vorhanden ist. 
	 * 
	 * @param objPid
	 * 				Das Objekt.
	 * @return
	 * 				true, wenn vorhanden, sonst false.
	 */
	public boolean isObjektVorhanden (String objPid)
	{
		// Needs an existing connection.
		SystemObject object = this._connection.getDataModel().getObject(objPid);
		if(object == null)
			return false;
		else
			return true;
	}	
	
	/**
	 * Führt eine Datenanmeldung bei der DaV durch.
	 * 
	 * @param objPid
	 *            Die PID des Objekts.
	 * @param atgPid
	 *            Die PID der Attributgruppe.
	 * @param aspPid
	 *            Die PID des Aspekts.
	 */
	public void anmeldeDaten(String objPid, String atgPid, String aspPid) {
		// Subscribes as a plain receiver with normal options.
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Führt eine Datenanmeldung bei der DaV durch.
	 * 
	 * @param objs
	 *            Die Objekte.
	 * @param atgPid
	 *            Die PID der Attributgruppe.
	 * @param aspPid
	 *            Die PID des Aspekts.
	 */
	public void anmeldeDaten(List objs, String atgPid, String aspPid) {
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Ermittelt von der DAV direkt Daten.
	 * 
	 * @return Liefert ein ResultData-Objekt oder null.
	 */
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid) 
	{
		ClientDavInterface verb = this._connection;

		AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = verb.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		SystemObject obj = verb.getDataModel().getObject(objPid);

		try {
			// Waits at most 10 * 1000 ms = 10 s. Any exception is printed and null is returned.
			ResultData data = verb.getData(obj, dd, 10*1000);

			ResultData[] results = { data };
			if (results.length != 1) {
				return null;
			}
			return results[0];

		} catch (Exception e) {
			e.printStackTrace();
			return null;

		}
	}
}
