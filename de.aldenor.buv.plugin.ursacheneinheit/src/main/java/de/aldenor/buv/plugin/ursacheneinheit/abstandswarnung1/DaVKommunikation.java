package de.aldenor.buv.plugin.ursacheneinheit.abstandswarnung1;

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
 * Kommunikationsklasse zu der Datenverteiler-Verbindung.
 */
public class DaVKommunikation implements ClientReceiverInterface {
	/**
	 * Ein Standarddebug-Logger
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Speichert die Verbindung zum DaV
	 */
	private ClientDavInterface _connection = null;
	
	/**
	 * Die Singleton-Instanz.
	 */
	private static DaVKommunikation _instanz = null;

	/**
	 * Erzeugt einmalig eine Instanz dieser Klasse und liefert sie zurueck.
	 * 
	 * @return Eine Instanz dieser Klasse.
	 */
	public static DaVKommunikation getInstanz() {
		// Created lazily on the first call, without locking.
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}

		return _instanz;
	}

	/**
	 * Konstruktor erzeugt ein neues DaV-Kommunikations-Objekt.
	 */
	private DaVKommunikation() {
		// Takes the current connection; the listener follows its later build-up and tear-down,
		// and setzeDaVVerbindung can replace it.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut(final DaVVerbindungEreignis e) {
				_connection = null;
			}

			public void verbindungAufgebaut(final DaVVerbindungEreignis e) {
				_connection = e.getDaVVerbindung();
			}
		});
		// Only logs the problem. Later calls that use _connection fail until a connection is built up.
		if (_connection == null) {
			_debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	public void setzeDaVVerbindung(final ClientDavInterface connnection) {
		_connection = connnection;
	}

	/**
	 * Liefert die aktuelle Verbindung für die DaV-Kommunikation zurück.
	 * @return Die Verbindung zum Datenverteiler.
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Meldet sich auf einen Datensatz von einem Datensendenden Objekt ab.
	 * 
	 * @param objId
	 *            Id des zu abonnierenden Objektes
	 * @param atgPid
	 *            Pid der Attributgruppe.
	 * @param aspPid
	 *            Pid des Aspektes.
	 */
	private void abmeldeLeseDaV(final Long objId, final String atgPid,
			final String aspPid) {
		// All three identifiers are mandatory. Any null is rejected before the data model is
		// touched.
		if (objId == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}
		final SystemObject obj = _connection.getDataModel().getObject(objId);
		final AttributeGroup atg = _connection.getDataModel()
		.getAttributeGroup(atgPid);
		final Aspect Asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, Asp);

		_connection.unsubscribeReceiver(this, obj, dd);
	}

	private void abmeldeLeseDaV(final List objs, final String atgPid,
			final String aspPid) {
		if (objs == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}
		final AttributeGroup atg = _connection.getDataModel()
		.getAttributeGroup(atgPid);
		final Aspect Asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, Asp);

		_connection.unsubscribeReceiver(this, objs, dd);
	}

	private void anmeldeLeseDaV(final String objPid, final String atgPid,
			final String aspPid, final ReceiverRole role) {

		if (objPid == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}
		final SystemObject obj = _connection.getDataModel().getObject(objPid);
		final AttributeGroup atg = _connection.getDataModel()
		.getAttributeGroup(atgPid);
		final Aspect Asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, Asp);

		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(),
				role);
	}

	private void anmeldeLeseDaV(final List objs, final String atgPid,
			final String aspPid, final ReceiverRole role) {

		if (objs == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}
		final AttributeGroup atg = _connection.getDataModel()
		.getAttributeGroup(atgPid);
		final Aspect Asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, Asp);

		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(),
				role);
	}

	/**
	 * Meldet einen Datensatz von einem oder mehreren, Datensendenden Objekten an.
	 * 
	 * @param objs
	 *            Liste von Objekten die abonniert werden sollen.
	 * @param atgPid
	 *            Pid der Attributgruppe.
	 * @param aspPid
	 *            Pid des Aspektes.
	 * @param role
	 *            Senke oder Quelle
	 */
	private void anmeldeStringsLeseDaV(final List<String> objs,
			final String atgPid, final String aspPid, final ReceiverRole role) {
		if (objs == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect Asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, Asp);
		final List<SystemObject> sos = new ArrayList<SystemObject>();
		// PIDs that resolve to no object are skipped silently, so the subscription covers only the
		// objects that were found.
		for (final String s : objs) {
			final SystemObject so = _connection.getDataModel().getObject(s);

			if (so != null) {
				sos.add(so);
			}
		}
		_connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(),
				role);
	}

	/**
	 * Called by the data distributor's receiving thread, not the SWT thread.
	 */
	@Override
	public void update(final ResultData[] results) {

		for (int i = 0; i < results.length; i++) {
			final ResultData result = results[i];

			// Every incoming result is printed to standard output.
			System.out.println("---> DaVKommunikation.update(): " + result);

			// Listener notification is moved to the SWT UI thread, because listeners may touch
			// widgets. Each runnable captures its own final result.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					
					// Null entries in the array are reported on stderr instead of being passed on.
					if (result != null) {
						DaVDataUpdateListener.getInstanz()
								.notifyDaVDataUpdateListener(result);
					} else {
						System.err
								.println("DAVKommunikation:update: Ein Result ist leer!");
					}
				}
			});
		}
	}
	
	/**
	 * Ermittelt die Default-Bereichse des Konfigurationsverantwortlichen. 
	 * @param connection Datenverteiler-Verbindung
	 * @return der defult-Bereich oder <code>null</code>, falls dieser nicht ein-
	 * 			deutig bestimmt werden konnte.
	 */
	public ConfigurationArea bestimmeDefaultBereich(final ClientDavInterface connection) {
		ConfigurationArea result = null;
		final Data data = connection.getDataModel().getConfigurationAuthority().getConfigurationData(connection.getDataModel()
				.getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		if (data != null) {
			final Data.TextArray array = data.getTextArray("defaultBereich");
			// Only a single, unambiguous default area is returned. Zero or several entries give
			// null.
			if (array.getLength() == 1) {
				// The cast assumes the PID names a configuration area.
				result = (ConfigurationArea) connection.getDataModel().getObject(array.getText(0));
			}
		}
		return result;
	}

	/**
	 * Ueberprueft, ob ein Objekt mit einen bestimmten PID im DatenModell vorhanden ist. 
	 * 
	 * @param objPid
	 *            Pid des Objektes.
	 * @return <true> falls Obekt vorhanden ist oder <false>, falls ein Objekt nicht
	 *          exstiert
	 */
	public boolean isObjektVorhanden(final String objPid) {
		// Throws if no connection is set, because _connection is dereferenced directly.
		final SystemObject object = _connection.getDataModel().getObject(objPid);
		if (object != null) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Meldet einen Datensatz von einem Datensendenden Objekt an.
	 * 
	 * @param objPid
	 *            Pid des zu abonnierenden Objektes
	 * @param atgPid
	 *            Pid der Attributgruppe.
	 * @param aspPid
	 *            Pid des Aspektes.
	 */
	public void anmeldeDaten(final String objPid, final String atgPid,
			final String aspPid) {
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Meldet einen Datensatz von einem oder mehreren, Datensendenden Objekten
	 * an.
	 * 
	 * @param objs
	 *            Liste von Objekten die abonniert werden sollen.
	 * @param atgPid
	 *            Pid der Attributgruppe.
	 * @param aspPid
	 *            Pid des Aspektes.
	 */
	public void anmeldeDaten(final List objs, final String atgPid,
			final String aspPid) {
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Liest die aktuellen Daten direkt vom Datenverteiler
	 * 
	 * @param objPid
	 *            die PID des Objektes
	 * @param atgPid
	 *            die PID der Attributgruppe
	 * @param aspPid
	 *            die PID des Aspekts
	 * @return die ResultDaten
	 */
	public ResultData leseDatenDirektVonDaV(final String objPid,
			final String atgPid, final String aspPid) {
		final ClientDavInterface verb = _connection;
		final AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = verb.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		final SystemObject obj = verb.getDataModel().getObject(objPid);

		try {
			// Waits up to 10000 ms, i.e. 10 seconds, for the current data set.
			final ResultData data = verb.getData(obj, dd, 10000L);

			final ResultData[] results = new ResultData[1];
			results[0] = data;

			if (results.length != 1) {
				return null;
			}

			return results[0];
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
