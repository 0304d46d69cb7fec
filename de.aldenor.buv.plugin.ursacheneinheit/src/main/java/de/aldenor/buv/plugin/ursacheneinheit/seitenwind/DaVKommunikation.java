package de.aldenor.buv.plugin.ursacheneinheit.seitenwind;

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
 * Verwaltet das Anmelden bzw. Abmelden zum Lesen von Datensaetzen vom DAV
 * Desweiteren synchronisiert es den Aufruf der update-Methode mit dem SWT-Thread
 *
 *
 */
public class DaVKommunikation
		implements ClientReceiverInterface
{

	/** Das Debug-Objekt */
	private Debug _debug = Debug.getLogger();

	/** Die eigentliche DaV-Verbindung. */
	private ClientDavInterface _connection = null;

	/**
	 * Single shared instance, created lazily by getInstanz().
	 */
	private static DaVKommunikation _instanz = null;

	/**
	 * Gibt die Instanz dieses Objektes zurück.
	 *
	 * @return Die Instanz dieses Objektes.
	 */
	public static DaVKommunikation getInstanz()
	{
		// Created on the first call; every later call returns the same object.
		if(_instanz == null)
		{
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	/**
	 * Standardkonstruktor
	 */
	private DaVKommunikation()
	{
		// The current connection is read here and may be null, in which case it is only logged below.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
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
		if(_connection == null)
		{
			_debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * Die Methode setzt die DaV-Verbindung. Wird verwendet, um mit einem Mock Testen zu koennen
	 *
	 * @param connnection
	 *            DaV-Verbindung
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection)
	{
		// Every later subscribe, unsubscribe and read uses the connection set here.
		this._connection = connnection;
	}

	/**
	 * Die Methode holt die DaV-Verbindung.
	 *
	 * @return die Verbindung
	 */
	public ClientDavInterface holeDaVVerbindung()
	{
		return _connection;
	}

	/**
	 * Die Methode meldet einen Datensatz ab, der vom DAV zum Lesen angemeldet ist
	 *
	 * @param objId
	 *            systemObjekt
	 * @param atgPid
	 *            atgPid, die abgemeldet werden soll
	 * @param aspPid
	 *            aspPid, die abgemeldet werden soll
	 */
	private void abmeldeLeseDaV(final Long objId, final String atgPid, final String aspPid)
	{
		// All arguments are required; a null fails with IllegalArgumentException before the
		// connection is touched.
		if(objId == null || atgPid == null || aspPid == null)
		{
			throw new IllegalArgumentException();
		}
		// The object is looked up by its numeric id, not by its pid.
		final SystemObject obj = _connection.getDataModel().getObject(objId);
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, obj, dd);
	}

	/**
	 * Die Methode meldet einen Datensatz ab, der vom DAV zum Lesen angemeldet ist
	 *
	 * @param objs
	 *            Liste der systemObjekte
	 * @param atgPid
	 *            atgPid, die abgemeldet werden soll
	 * @param aspPid
	 *            aspPid, die abgemeldet werden soll
	 */
	private void abmeldeLeseDaV(final List objs, final String atgPid, final String aspPid)
	{
		// Unsubscribes all listed objects for the same attribute group and aspect in one call.
		if(objs == null || atgPid == null || aspPid == null)
		{
			throw new IllegalArgumentException();
		}
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * Die Methode meldet einen Datensatz an, der vom DAV gelesen werden soll
	 *
	 * @param objPid
	 *            objPid, die angemeldet werden soll
	 * @param atgPid
	 *            atgPid, die angemeldet werden soll
	 * @param aspPid
	 *            aspPid, die angemeldet werden soll
	 * @param role
	 *            die Rolle des Receivers
	 */
	private void anmeldeLeseDaV(
			final String objPid,
			final String atgPid,
			final String aspPid,
			final ReceiverRole role)
	{
		// A null argument fails before any data model lookup.
		if(objPid == null || atgPid == null || aspPid == null || role == null)
		{
			throw new IllegalArgumentException();
		}
		final SystemObject obj = _connection.getDataModel().getObject(objPid);
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		// With this receiver, data arrives through update(ResultData[]).
		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Die Methode meldet einen Datensatz an, der vom DAV gelesen werden soll
	 *
	 * @param objs
	 *            Liste der Objekte, die angemeldet werden sollen
	 * @param atgPid
	 *            atgPid, die angemeldet werden soll
	 * @param aspPid
	 *            aspPid, die angemeldet werden soll
	 * @param role
	 *            die Rolle des Receivers
	 */
	private void anmeldeLeseDaV(
			final List objs,
			final String atgPid,
			final String aspPid,
			final ReceiverRole role)
	{
		if(objs == null || atgPid == null || aspPid == null || role == null)
		{
			throw new IllegalArgumentException();
		}
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Die Methode meldet einen Datensatz an, der vom DAV gelesen werden soll
	 *
	 * @param objs
	 *            Liste der Objekt-Pids, die angemeldet werden sollen
	 * @param atgPid
	 *            atgPid, die angemeldet werden soll
	 * @param aspPid
	 *            aspPid, die angemeldet werden soll
	 * @param role
	 *            die Rolle des Receivers
	 */
	private void anmeldeStringsLeseDaV(
			final List<String> objs,
			final String atgPid,
			final String aspPid,
			final ReceiverRole role)
	{
		if(objs == null || atgPid == null || aspPid == null || role == null)
		{
			throw new IllegalArgumentException();
		}
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		final List<SystemObject> sos = new ArrayList<>();
		// Pids that resolve to no object are skipped silently; if none resolve, an empty list is
		// subscribed.
		for(final String s : objs)
		{
			final SystemObject so = _connection.getDataModel().getObject(s);
			if(so != null)
			{
				sos.add(so);
			}

		}
		_connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Neue empfangene Daten-Sätze, die über subscribeReceiver(...) angefordert wurden
	 *
	 * @param results
	 *            Empfangene Daten-Objekte
	 */
	public void update(ResultData[] results)
	{
		// Each result is posted separately to the SWT display thread, so listeners may touch
		// widgets; this method returns before they run.
		for(int i = 0; i < results.length; i++)
		{
			// Copied into a final local so the Runnable can capture it.
			final ResultData result = results[i];
			Display.getDefault().asyncExec(new Runnable()
			{
				public void run()
				{
					// Null entries are only logged and never forwarded to the listeners.
					if(result != null)
					{
						DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
					}
					else
					{
						System.err.println("DAVKommunikation:update: Ein Result ist leer!");
					}
				}
			});
		}
	}

	/**
	 * Die Methode bestimmt den Defaultbereich des übergebenen Verbindungsparameters.
	 *
	 * @param connection
	 *            Verbindungsparameter, deren Defaultbereich bestimmt werden soll.
	 * @return Der Defaultbereich.
	 */
	public ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection)
	{
		// Defaultbereich bestimmen
		Data data;
		// Reads the configuration data of the configuration authority for this attribute group;
		// this may be null.
		data = connection.getDataModel().getConfigurationAuthority().getConfigurationData(
				connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		if(data != null)
		{
			Data.TextArray array = data.getTextArray("defaultBereich");
			// Only exactly one entry yields an area; zero or several return null. The cast assumes
			// that object is a ConfigurationArea.
			if(array.getLength() == 1)
			{
				return (ConfigurationArea)connection.getDataModel().getObject(
						array.getText(0));
			}
		}
		return null;
	}

	/**
	 * Die Methode fragt das Vorhandensein eines Konfigurationsobjektes in der Konfiguration ab.
	 *
	 * @param objPid
	 *            Die PID des zu prüfenden Objektes.
	 * @return <code>true</code>, falls ein Objekt mit der zu prüfenden PID in der Konfiguration ist,
	 *         <code>false</code> sonst.
	 */
	public boolean isObjektVorhanden(String objPid)
	{

		// Objekt finden
		SystemObject object;
		object = _connection.getDataModel().getObject(objPid);
		if(object != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * Die Methode meldet einen Datensatz an, der vom DAV gelesen werden soll
	 *
	 * @param objPid
	 *            Pid des Objekts, das angemeldet werden soll
	 * @param atgPid
	 *            Pid der Attributgruppe, die angemeldet werden soll
	 * @param aspPid
	 *            Pid des Aspekts, das angemeldet werden soll
	 */
	public void anmeldeDaten(String objPid, String atgPid, String aspPid)
	{
		// Subscribes with the plain receiver role.
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Die Methode meldet einen Datensatz an, der vom DAV gelesen werden soll
	 *
	 * @param objs
	 *            Liste der Objekte, die angemeldet werden sollen
	 * @param atgPid
	 *            atgPid, die angemeldet werden soll
	 * @param aspPid
	 *            aspPid, die angemeldet werden soll
	 */
	public void anmeldeDaten(List objs, String atgPid, String aspPid)
	{
		// The whole list is subscribed with a single data description.
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Die Methode holt einen Datensatz aus der DaV-Verbindung.
	 *
	 * @param objPid
	 *            Pid des Objekts, zu dem die Daten geholt werden sollen
	 * @param atgPid
	 *            AtgPid des Datensatzes, der geholt werden soll
	 * @param aspPid
	 *            AspPid des Datensatzes, der geholt werden soll
	 * @return Die Daten.
	 */
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid)
	{
		ResultData[] results;
		ClientDavInterface verb = _connection;
		AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = verb.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		SystemObject obj = verb.getDataModel().getObject(objPid);
		try
		{
			// Any exception from the lookups' results or from this read is printed, and null is
			// returned.
			ResultData data = verb.getData(obj, dd, (long)10000);
			results = new ResultData[] {data};

			if(results.length != 1)
			{
				return null;
			}
			else
			{
				return results[0];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
