package de.aldenor.buv.plugin.ursacheneinheit.nebelwarnung;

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
 * Diese Klasse übernimmt die Kommunikation mit dem Datenverteiler.
 */
public class DaVKommunikation implements ClientReceiverInterface {

	/** Ein Objekt zum Loggen von Fehlern und Warnungen */
	private Debug _debug = Debug.getLogger();

	/**
	 * Die Verbindung zum Datenverteiler
	 */
	private ClientDavInterface _connection = null;

	/** Die einzige Instanz dieser Klasse */
	private static DaVKommunikation _instanz = null;

	/** Liefert die einzige Instanz dieser Klasse */
	public static DaVKommunikation getInstanz() {
		// The instance is created on the first call, takes whatever connection DaVVerbindung
		// holds at that moment and follows it afterwards.
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	/**
	 * Default-Konstruktor.
	 *
	 * Dieser private Konstruktor wird in {@link #getInstanz()} aufgerufen
	 */
	private DaVKommunikation() {
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut(final DaVVerbindungEreignis e) {
				_connection = null;
			}

			public void verbindungAufgebaut(final DaVVerbindungEreignis e) {
				_connection = e.getDaVVerbindung();
			}
		});

		// A missing connection is only logged. Every later data model or subscription call needs a
		// connection, for example one set through setzeDaVVerbindung.
		if (_connection == null) {
			_debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * setzt die Verbindung
	 * 
	 * @param connnection
	 */
	public void setzeDaVVerbindung(final ClientDavInterface connnection) {
		// All later calls use this connection. Subscriptions made before this call were made on
		// the previous one.
		_connection = connnection;
	}

	/**
	 * holt die DaVVerbindung zum Datenverteiler
	 * 
	 * @return ClientDavInterface
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Abmelden auf einem Objekt
	 * @param objId
	 * @param atgPid
	 * @param aspPid
	 */
	private void abmeldeLeseDaV(final java.lang.Long objId, final String atgPid, final String aspPid) {

		// Only the arguments are checked. The lookups in the data model are passed on unchecked.
		if ((objId == null) || (atgPid == null) || (aspPid == null)) {
			throw new IllegalArgumentException();
		}

		final SystemObject obj = _connection.getDataModel().getObject(objId);
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, obj, dd);
	}

	/**
	 * Abmelden auf einer Liste von Objekten
	 * @param objs
	 * @param atgPid
	 * @param aspPid
	 */
	private void abmeldeLeseDaV(final List objs, final String atgPid, final String aspPid) {

		if ((objs == null) || (atgPid == null) || (aspPid == null)) {
			throw new IllegalArgumentException();
		}

		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * Anmelden auf dem uebergebenen Objekt
	 *
	 * @param objPid      Pid des Objekts
	 * @param atgPid      Attributgruppe
	 * @param aspPid      Aspekt
	 * @param role        {@link ReceiverRole}
	 *
	 */
	private void anmeldeLeseDaV(final String objPid, final String atgPid, final String aspPid, final ReceiverRole role) {

		if ((objPid == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}

		final SystemObject obj = _connection.getDataModel().getObject(objPid);
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Anmelden auf der Liste der uebergebenen Objekten
	 *
	 * @param objs        Liste der uebergebenen Objekten
	 * @param atgPid      Attributgruppe
	 * @param aspPid      Aspekt
	 * @param role        {@link ReceiverRole}
	 *
	 */
	private void anmeldeLeseDaV(final List objs, final String atgPid, final String aspPid, final ReceiverRole role) {

		if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}

		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Anmelden auf der Liste der uebergebenen Objekten
	 *
	 * @param objs        Liste der Pids der uebergebenen Objekten
	 * @param atgPid      Attributgruppe
	 * @param aspPid      Aspekt
	 * @param role        {@link ReceiverRole}
	 *
	 */
	private void anmeldeStringsLeseDaV(final List<String> objs, final String atgPid, final String aspPid,
			final ReceiverRole role) {

		if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}

		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);

		// Pids that do not resolve in the data model are skipped without notice. If none resolve,
		// an empty list is subscribed.
		final List<SystemObject> sos = new ArrayList<SystemObject>();
		for (String s : objs) {
			SystemObject so = _connection.getDataModel().getObject(s);
			if (so != null) {
				sos.add(so);
			}
		}
		_connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * {@inheritDoc}
	 */
	public void update(final ResultData[] results) {
		// Results arrive on the data distributor's thread. Each one is queued to the SWT UI
		// thread, so listeners may touch widgets. They run later, in the order given.
		for (int i = 0; i < results.length; i++) {
			final ResultData result = results[i];

			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					if (result != null) {
						/* veranlasst dass alle Listener berichtet werden */
						DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
					} else {
						// A null entry is only reported and is not forwarded to the listeners.
						System.err.println("DAVKommunikation:update: Ein Result ist leer!");
					}
				}
			});

		}
	}

	/**
	 * Diese Methode bestimmt den default konfigBereich
	 * @param connection
	 * @return ConfigurationArea
	 */
	public ConfigurationArea bestimmeDefaultBereich(final ClientDavInterface connection) {
		final Data data = connection.getDataModel().getConfigurationAuthority()
				.getConfigurationData(connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		if (data != null) {
			final Data.TextArray array = data.getTextArray("defaultBereich");
			// An area is returned only when exactly one default area is configured. With zero or
			// several entries, or no configuration data, the result is null.
			if (array.getLength() == 1) {
				return (ConfigurationArea) connection.getDataModel().getObject(array.getText(0));
			}
		}

		return null;
	}

	/**
	 * checkt ob Objekt im Datenverteiler vorhanden ist
	 * @param objPid
	 * @return true/false
	 */
	public boolean isObjektVorhanden(String objPid) {
		SystemObject object = _connection.getDataModel().getObject(objPid);

		if (object != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Anmeldung auf dem Objekt geschieht nur als Receiver, es werden keine 'fremden' Daten
	 * verändert Der objPid wird nicht auf null oder leer geprüft: dieser Check muss von
	 * anmeldeLeseDaV durchgeführt werden
	 * 
	 * @param objPid
	 * @param atgPid
	 * @param aspPid
	 */
	public void anmeldeDaten(final String objPid, final String atgPid, final String aspPid) {
		// The receiver role only reads data and never sends any.
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Anmeldung auf der Liste der uebergebenen Objekten geschieht nur als Receiver, es werden keine
	 * 'fremden' Daten verändert Der Liste wird nur auf 'null' geprüft: dieser Check muss von
	 * anmeldeLeseDaV durchgeführt werden
	 *
	 * @param objs
	 * @param atgPid
	 * @param aspPid
	 */
	public void anmeldeDaten(final List objs, final String atgPid, final String aspPid) {
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Liest Daten vom Datenverteiler, aber nicht auf Reanmeldung, sondern expliziet
	 * 
	 * @param objPid
	 * @param atgPid
	 * @param aspPid
	 */
	public ResultData leseDatenDirektVonDaV(final String objPid, final String atgPid, final String aspPid) {

		// A local copy keeps one connection for the whole method, even if setzeDaVVerbindung runs
		// meanwhile.
		final ClientDavInterface verb = _connection;

		final AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = verb.getDataModel().getAspect(aspPid);

		final DataDescription dd = new DataDescription(atg, asp);

		final SystemObject obj = verb.getDataModel().getObject(objPid);

		// The request waits up to 10000 ms. Any exception is printed and turns into a null result.
		try {
			final ResultData data = verb.getData(obj, dd, 10000l);
			final ResultData[] results = {data};
			if (results.length != 1) {
				return null;
			} else {
				return results[0];
			}
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
