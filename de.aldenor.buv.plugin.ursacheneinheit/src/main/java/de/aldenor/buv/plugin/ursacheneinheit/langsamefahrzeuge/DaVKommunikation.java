package de.aldenor.buv.plugin.ursacheneinheit.langsamefahrzeuge;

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
 * Klasse, welche die Kommunikation (Anmeldungen, empfangene Daten) vom (zum!)
 * DAV bereitstellt
 * 
 * 
 */
public class DaVKommunikation implements ClientReceiverInterface {
	/**
	 * Debug-Logger
	 */
	private Debug _debug = Debug.getLogger();
	/**
	 * Verbindung zum DAV
	 */
	private ClientDavInterface _connection = null;

	/**
	 * Instanz, da diese Klasse eine Singleton-Klasse ist
	 */
	private static DaVKommunikation _instanz = null;

	/**
	 * Methode zur Instanziierung der Klasse
	 * 
	 * @return Instanz der Klasse
	 */
	public static DaVKommunikation getInstanz() {
		// Created lazily on the first call. Every later call returns the same instance.
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}

		return _instanz;
	}

	/**
	 * Privater Konstruktor, ruft
	 * <code>DAVVerbindung.getInstanz().getDaVVerbindung();</code> auf, um
	 * Daten zu erhalten.
	 */
	private DaVKommunikation() {
		// The current connection is read here. Every other method uses _connection without a null
		// check, so a null connection must first be built up or set through setzeDaVVerbindung.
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

		if (_connection == null) {
			_debug

			.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * Methode zum Setzen der DaV-Verbindung
	 * 
	 * @param connnection
	 *            Verbindung
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection) {
		this._connection = connnection;
	}

	/**
	 * Methode zum abrufen der DaV-Verbindung - geaenderte Verbindungen des DaVs
	 * werden uebernommen.
	 * 
	 * @return Die DaV-Verbindung
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Abmeldung fuer ein Objekt
	 * 
	 * @param objId
	 *            Id des Objektes
	 * @param atgPid
	 *            Pid der Attributgruppe
	 * @param aspPid
	 *            Pid des Aspekts
	 */
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {
		// Null arguments are rejected before the data model is asked.
		if (objId == null || atgPid == null || aspPid == null)
			throw new IllegalArgumentException();

		// Object, attribute group and aspect are looked up by id and pid. The DataDescription must
		// match the one used when subscribing, or the receiver stays subscribed.
		SystemObject obj = _connection.getDataModel().getObject(
				objId.longValue());
		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.unsubscribeReceiver(this, obj, dd);
	}

	/**
	 * Abmeldung fuer eine Liste von Objekten
	 * 
	 * @param objs
	 *            Liste der Objekte
	 * @param atgPid
	 *            Pid der Attributgruppe
	 * @param aspPid
	 *            Pid des Aspekts
	 */
	@SuppressWarnings("unchecked")
	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {
		if (objs == null || atgPid == null || aspPid == null)
			throw new IllegalArgumentException();

		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * Anmeldung an ein Objekt
	 * 
	 * @param objPid
	 *            Pid des Objektes
	 * @param atgPid
	 *            Pid der Attributgruppe
	 * @param aspPid
	 *            Pid des Aspekts
	 * @param role
	 *            ReceiverRole
	 */
	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid,
			ReceiverRole role) {
		if (objPid == null || atgPid == null || aspPid == null || role == null)
			throw new IllegalArgumentException();

		SystemObject obj = _connection.getDataModel().getObject(objPid);
		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.subscribeReceiver(this, obj, dd,
				ReceiveOptions.normal(), role);
	}

	/**
	 * Anmeldung an eine Liste von Objekten
	 * 
	 * @param objs
	 *            Liste der Objekte
	 * @param atgPid
	 *            Pid der Attributgruppe
	 * @param aspPid
	 *            Pid des Aspekts
	 * @param role
	 *            ReceiverRole
	 */
	@SuppressWarnings("unchecked")
	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid,
			ReceiverRole role) {
		if (objs == null || atgPid == null || aspPid == null || role == null)
			throw new IllegalArgumentException();

		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.subscribeReceiver(this, objs, dd,
				ReceiveOptions.normal(), role);
	}

	/**
	 * Anmeldung an eine Liste von Objekten
	 * 
	 * @param objs
	 *            Liste der Pids der Objekte
	 * @param atgPid
	 *            Pid der Attributgruppe
	 * @param aspPid
	 *            Pid des Aspekts
	 * @param role
	 *            ReceiverRole
	 */
	private void anmeldeStringsLeseDaV(List<String> objs, String atgPid,
			String aspPid, ReceiverRole role) {
		if (objs == null || atgPid == null || aspPid == null || role == null)
			throw new IllegalArgumentException();

		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		List<SystemObject> sos = new ArrayList<SystemObject>();
		// Pids that the data model does not know are dropped silently. An empty or fully unknown
		// list still results in a subscription call with an empty object list.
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
	 * Called by the data transmitter outside the SWT thread. Each result is passed to the listener
	 * on the UI thread through asyncExec. Null results are only reported on stderr.
	 */
	public void update(ResultData[] results) {
		for (int i = 0; i < results.length; i++) {
			// A final copy per iteration, so each Runnable delivers its own result.
			final ResultData result = results[i];

			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					if (result != null) {
						DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
					} else
						System.err
								.println("DAVKommunikation:update: Ein Result ist leer!");
				}
			});
		}
	}

	/**
	 * Reads the default area from the configuration authority's properties. It returns an area
	 * only when exactly one entry is present; no data, no entry or several entries give null.
	 */
	public ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection) {
		Data data = connection.getDataModel().getConfigurationAuthority()
				.getConfigurationData(
						connection.getDataModel().getAttributeGroup(
								"atg.konfigurationsVerantwortlicherEigenschaften"));

		if (data != null) {
			Data.TextArray array = data.getTextArray("defaultBereich");

			if (array.getLength() == 1)
				return (ConfigurationArea) connection.getDataModel().getObject(
						array.getText(0));
		}

		return null;
	}

	public boolean isObjektVorhanden(final String objPid) {
		SystemObject object = _connection.getDataModel().getObject(objPid);
		if (object != null) {
			return true;
		}
		return false;
	}

	public void anmeldeDaten(final String objPid, final String atgPid,
			final String aspPid) {
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}

	@SuppressWarnings("unchecked")
	public void anmeldeDaten(final List objs, final String atgPid,
			final String aspPid) {

		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());

	}

	/**
	 * Reads one data record synchronously instead of subscribing. Any exception is printed and
	 * null is returned.
	 */
	public ResultData leseDatenDirektVonDaV(final String objPid,
			final String atgPid, final String aspPid) {
		ClientDavInterface verb = _connection;
		AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = verb.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		SystemObject obj = verb.getDataModel().getObject(objPid);
		try {
			ResultData data = verb.getData(obj, dd, 10000L);

			ResultData[] results = { data };
			if (results.length != 1) {
				return null;
			}
			return results[0];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
