package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotbelastung;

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
 * Singleton receiver that subscribes data through the Datenverteiler connection and passes each
 * result to DaVDataUpdateListener on the UI thread.
 */
public class DaVKommunikation implements ClientReceiverInterface {
	/**
	 * Debug-Logger
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Interne Verbindungsvariable, die zunaechst nicht initialisiert wird und bei einer erfolgreichen Verbindung auf die Object-Instanz des
	 * Verbindungsobjektes gesetzt wird.
	 */
	private ClientDavInterface _connection = null;

	/**
	 * DaVKommunikation-Instanz.
	 */
	private static DaVKommunikation _instanz = null;

	/**
	 * Liefert die DaVKommunikation-Instanz.
	 *
	 * @return die DaVKommunikation-Instanz.
	 */
	public static DaVKommunikation getInstanz() {
		// Not synchronized; concurrent first calls can create two instances.
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	/**
	 * Standardkonstruktor.
	 */
	@SuppressWarnings("unused")
	private DaVKommunikation() {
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

		// A null connection is only logged; every later method that uses _connection then throws
		// NullPointerException until a connection is built up.
		if (_connection == null) {
			_debug
					.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * Setzt die Verbidungsinstanz der Verbindung zum Datenverteiler.
	 *
	 * @param connnection
	 *            die Verbidungsinstanz der Verbindung zum Datenverteiler.
	 */
	public void setzeDaVVerbindung(final ClientDavInterface connnection) {
		this._connection = connnection;
	}

	/**
	 * Liefert die Verbidungsinstanz der Verbindung zum Datenverteiler.
	 *
	 * @return die Verbidungsinstanz der Verbindung zum Datenverteiler.
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Meldet einen Empfaenger beim Datenverteiler ab, der Datensaetze eines SystemObjektes oder mehrerer SystemObjekte und anderen Eigenschaften mit der Rolle <code>Empfaenger</code> und der
	 * Art <code>Lese</code> empfaengt.
	 *
	 * @param objId
	 *            die Id des SystemObjektes.
	 * @param atgPid
	 *            die PID der Attributgruppe.
	 * @param aspPid
	 *            die PID des Aspektes.
	 */
	@SuppressWarnings("unused")
	private void abmeldeLeseDaV(Long objId, String atgPid,
			String aspPid) {
		if ((objId == null) || (atgPid == null) || (aspPid == null)) {
			throw new IllegalArgumentException();
		}

		SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.unsubscribeReceiver(this, obj, dd);
	}

	/**
	 * Meldet einen Empfaenger beim Datenverteiler ab, der Datensaetze eines SystemObjektes oder mehrerer SystemObjekte und anderen Eigenschaften mit der Rolle <code>Empfaenger</code> und der
	 * Art <code>Lese</code> empfaengt.
	 *
	 * @param objs
	 *            die Liste der SystemObjekte .
	 * @param atgPid
	 *            die PID der Attributgruppe.
	 * @param aspPid
	 *            die PID des Aspektes.
	 */
	@SuppressWarnings("unused")
	private void abmeldeLeseDaV(List objs, String atgPid,
			String aspPid) {
		if ((objs == null) || (atgPid == null) || (aspPid == null)) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * Meldet einen Empfaenger beim Datenverteiler an, der Datensaetze eines definierten Objektes oder mehrerer Objekte und anderen Eigenschaften mit der Rolle <code>Empfaenger</code> und der
	 * Art <code>Lese</code> empfaengt.
	 */
	private void anmeldeLeseDaV(String objPid, String atgPid,
			String aspPid, ReceiverRole role) {
		if ((objPid == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}

		// An unknown PID yields a null object, which is passed to subscribeReceiver unchanged.
		SystemObject obj = _connection.getDataModel().getObject(objPid);
		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(),
				role);
	}

	/**
	 * Meldet einen Empfaenger beim Datenverteiler an, der Datensaetze eines definierten Objektes oder mehrerer Objekte und anderen Eigenschaften mit der Rolle <code>Empfaenger</code> und der
	 * Art <code>Lese</code> empfaengt.
	 */
	private void anmeldeLeseDaV(List objs, String atgPid,
			String aspPid, ReceiverRole role) {
		if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = _connection.getDataModel()
				.getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(),
				role);
	}

	/**
	 * Meldet einen Empfaenger beim Datenverteiler an, der Datensaetze eines definierten Objektes oder mehrerer Objekte und anderen Eigenschaften mit der Rolle <code>Empfaenger</code> und der
	 * Art <code>Lese</code> empfaengt.
	 */
	@SuppressWarnings("unused")
	private void anmeldeStringsLeseDaV(List<String> objs, String atgPid, String aspPid,
			ReceiverRole role) {
		if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// Unknown PIDs are skipped, so the subscription covers only objects the data model knows.
		List<SystemObject> sos = new ArrayList<SystemObject>();
		for(String s : objs) {
			SystemObject so = _connection.getDataModel().getObject(s);
			if (so != null) sos.add(so);
		}
		_connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Die Methode wird bei Aktualisierung der Datemsaetze vom Client-Server-Kommunikationsmodul aufgerufen, weil sich diese Klasse bei diesem Modul als Empfaenger fuer eine oder mehrere
	 * Objekt-Parameter-Kombinationen angemeldet hat.
	 */
	public void update(ResultData[] results) {
		// Called on a non-UI thread; each result is forwarded with asyncExec so listeners run on
		// the SWT display thread, in arrival order.
		for (int i = 0; i < results.length; i++) {
			final ResultData result = results[i];

			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					if (result != null ) {
						DaVDataUpdateListener.getInstanz()
								.notifyDaVDataUpdateListener(result);
					} else {
						System.err.println("DAVKommunikation:update: Ein Result ist leer!");
					}
				}
			});
		}
	}

	/**
	 * Liefert den Default-Konfigurationsbereich.
	 *
	 * @param connection
	 *            die Verbindungsinstanz zum Datenverteiler.
	 *
	 * @return Default-Konfigurationsbereich, d.h. das SystemObjekt des Konfigurationsbereichs oder <code>null</code>, wenn der Default-Konfigurationsbereich nicht ermittelt werden konnte.
	 */
	public ConfigurationArea bestimmeDefaultBereich(final ClientDavInterface connection) {
		Data data = connection.getDataModel().getConfigurationAuthority().getConfigurationData(
				connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		if (data != null) {
			Data.TextArray array = data.getTextArray("defaultBereich");
			// Only exactly one entry is accepted; zero or several default areas give null.
			if (array.getLength() == 1) {
				return (ConfigurationArea) connection.getDataModel().getObject(array.getText(0));
			}
		}

		return null;
	}

	/**
	 * Beantwortet die Frage, ob das Objekt im Datenverteiler vorhanden ist.
	 *
	 * @param objPid
	 *            die PID des SystemObjektes.
	 * @return <code>true</code>, falls das Objekt vorhanden ist, <code>false</code> falls nicht.
	 */
	public boolean isObjektVorhanden(final String objPid) {
		final SystemObject object = _connection.getDataModel().getObject(objPid);
		if (object != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Meldet einen Empfaenger beim Datenverteiler an, der Datensaetze eines definierten Objektes oder mehrerer Objekten und anderen Eigenschaften mit der Rolle <code>Empfaenger</code> und der
	 * Art <code>Lese</code> empfaengt.
	 *
	 * @param objPid
	 *            die Objekt PID
	 * @param atgPid
	 *            die PID der Attributgruppe.
	 * @param aspPid
	 *            die PID des Aspekts.
	 */
	public void anmeldeDaten(final String objPid, final String atgPid, final String aspPid) {
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Meldet einen Empfaenger beim Datenverteiler an, der Datensaetze der definierten Objekten und anderen Eigenschaften mit der Rolle <code>Empfaenger</code> und der
	 * Art <code>Lese</code> empfaengt.
	 *
	 * @param objs
	 *            Liste mit Systemobjekten
	 * @param atgPid
	 *            die PID der Attributgruppe.
	 * @param aspPid
	 *            die PID des Aspekts.
	 */
	@SuppressWarnings("unchecked")
	public void anmeldeDaten(final List objs, final String atgPid, final String aspPid) {
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Forder Datensaetze unmittelbar aus dem Datenverteiler an.
	 *
	 * @param objPid
	 *            der PID des Objektes.
	 * @param atgPid
	 *            die PID der Attributgruppe.
	 * @param aspPid
	 *            die PID des Aspektes.
	 *
	 * @return das Ergebnis der Anforderung.
	 */
	public ResultData leseDatenDirektVonDaV(final String objPid, final String atgPid,
			final String aspPid) {
		ClientDavInterface verb = _connection;

		AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = verb.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		ResultData[] results;
		SystemObject obj = verb.getDataModel().getObject(objPid);
		try {
			// Waits up to 10000 ms; any exception, including a timeout, is printed and gives null.
			ResultData data = verb.getData(obj, dd, 10000L);
			results = new ResultData[] { data };
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Always one element here, so this branch is never taken.
		if (results.length != 1) {
			return null;
		}
		return results[0];
	}
}
