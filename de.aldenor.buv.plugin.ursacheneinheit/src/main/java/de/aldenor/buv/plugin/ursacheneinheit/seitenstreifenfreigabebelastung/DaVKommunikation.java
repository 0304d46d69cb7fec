package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabebelastung;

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
 * Klasse fuer die Kommunikation mit der DaV.
 */
public class DaVKommunikation implements ClientReceiverInterface {

	/**
	 * Debug Variable
	 */
	private Debug _debug = Debug.getLogger();
	
	/**
	 * Verbindung zur Datenverteiler
	 */
	private ClientDavInterface _connection = null;

	/**
	 * Variable fuer Singleton Instanz der Klasse DaVKommunikation
	 */
	private static DaVKommunikation _instanz = null;

	/**
	 * Methode um Instanz der DaVKommunikation zu erhalten
	 * @return DaVKommunikation Instanz der DaVKommunikation
	 */
	public static DaVKommunikation getInstanz() {
		// The instance is created on the first call, and every later call returns that same
		// instance.
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	/**
	 * Konstruktor der Klasse DaVKommunikation
	 */
	private DaVKommunikation() {

		// Bekommen DaV-Verbindung von DaVVerbindung
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {

			// Wenn Verbindung abgebaut, wird DaV Verbindung null gesetzt
			public void verbindungAbgebaut(DaVVerbindungEreignis e) {
				_connection = null;
			}

			// Wenn Verbindung aufgebaut ist, wird DaV Verbindung aus uebergebenem Event gelesen
			public void verbindungAufgebaut(DaVVerbindungEreignis e) {
				_connection = e.getDaVVerbindung();
			}

		});

		// A missing connection is only logged. Every method that dereferences _connection then
		// needs one set later, for example through setzeDaVVerbindung.
		if (_connection == null) {
			_debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}

	}

	/**
	 * Methode um die DaV-Verbindung zu setzen
	 * @param connnection Verbindung zur Datenverteiler
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection) {
		_connection = connnection;
	}

	/**
	 * Methode um DaV-Verbindung zu holen
	 * @return Datenverteiler Verbindung .
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Methode zum abmelden zum normalen Daten empfangen
	 * @param objId ID des Systemobjekts
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 */
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {
		// Null arguments are rejected before the connection is used.
		if ((objId == null) || (atgPid == null) || (aspPid == null)) {
			throw new IllegalArgumentException();
		}

		// The object is resolved by its numeric id here, not by its PID.
		final SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);

		// The DataDescription must be rebuilt from the same attribute group and aspect used at
		// subscription so that the matching subscription is removed.
		_connection.unsubscribeReceiver(this, obj, dd);
	}

	/**
	 * Methode zum abmelden zum normalen Daten empfangen
	 * @param objs Liste mit Systemobjekten
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 */
	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {
		if ((objs == null) || (atgPid == null) || (aspPid == null)) {
			throw new IllegalArgumentException();
		}

		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);

		_connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * Methode zum anmelden zum normalen Daten empfangen
	 * @param objPid PID des Systemobjekts
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 * @param role Rolle des Senders/Empfaengers
	 */
	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid, ReceiverRole role) {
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
	 * Methode zum anmelden zum normalen Daten empfangen
	 * @param objs Liste mit Systemobjekten
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 * @param role Rolle des Senders/Empfaengers
	 */
	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid, ReceiverRole role) {
		if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}

		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);

		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Methode um sich zum empfangen von normalen Daten ueber verschiedene Objekt-PID's anzumelden
	 * @param objs Liste mit PIDs der Systemobjekte
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 * @param role Rolle des Senders/Empfaengers
	 */
	private void anmeldeStringsLeseDaV(List<String> objs, String atgPid, String aspPid, ReceiverRole role) {
		if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) {
			throw new IllegalArgumentException();
		}

		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		final List<SystemObject> sos = new ArrayList<SystemObject>();

		// PIDs that resolve to no object are skipped silently. The subscription covers only the
		// known objects, and nothing at all if none resolves.
		for (String s : objs) {
			SystemObject so = _connection.getDataModel().getObject(s);
			if (so != null) {
				sos.add(so);
			}
		}

		_connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Methode zum empfangen von Ergebnis(Daten)
	 * @param results Ergebnisse der Anmeldung
	 */
	public void update(final ResultData[] results) {
		
		// The Datenverteiler calls this outside the UI thread. Each result is posted separately
		// with asyncExec so that listeners run on the SWT UI thread, in arrival order, after this
		// method has returned.
		for (int i = 0; i < results.length; i++) {
			// The result needs a final local copy because the Runnable below captures it.
			final ResultData result = results[i];
			
			// Aufruf der Methode aus DaVDataUpdateListener, um alle angemeldeten Objekte (z.B. Panels) zu updaten
			Display.getDefault().asyncExec(new Runnable() {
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
	 * Methode um den Config-Bereich zu erhalten auf den sich der KV bezieht.
	 * @param connection Verbindung zum Datenverteiler
	 * @return ConfigurationArea fuer den KV der Connection
	 */
	public ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection) {
		Data data = connection.getDataModel().getConfigurationAuthority().getConfigurationData(
				connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		if (data != null) {
			Data.TextArray array = data.getTextArray("defaultBereich");
			// An area is returned only when defaultBereich holds exactly one entry. Zero or
			// several entries yield null, as does a missing data set.
			if (array.getLength() == 1) {
				return (ConfigurationArea) connection.getDataModel()
				.getObject(array.getText(0));
			}
		}
		return null;
	}

	/**
	 * Methode um die Existenz eines SystemsObjects in der DaV zu verifizieren
	 * @param objPid PID des Systemobjekts
	 * @return boolean, der die Existenz dieses Systemobjekts widergibt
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
	 * Methode um sich beim Datenverteiler als Empfaenger von neuen Messwerten anzumelden
	 * Mittels der _connection.subscribeReceiver()-Methode wird man als Empfaenger neuer Daten des spezifizierten Datenfluss angemeldet
	 * @param objPid PID des Objekts dessen Daten empfangen werden sollen
	 * @param atgPid PID der Attributgruppe, die empfangen werden soll
	 * @param aspPid PID des Aspekts der empfangen werden soll
	 */
	public void anmeldeDaten(String objPid, String atgPid, String aspPid) {

		// This subscribes as a plain receiver with normal receive options.
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());

	}

	/**
	 * Methode um sich beim Datenverteiler als Empfaenger von neuen Messwerten anzumelden
	 * Mittels der _connection.subscribeReceiver()-Methode wird man als Empfaenger neuer Daten des spezifizierten Datenfluss angemeldet
	 * @param objs Liste mit System-Objecten
	 * @param atgPid PID der Attributgruppe, die empfangen werden soll
	 * @param aspPid PID des Aspekts der empfangen werden soll
	 */
	public void anmeldeDaten(List objs, String atgPid, String aspPid) {

		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());

	}

	/**
	 * Methode um die aktuellen Daten eines Objekts direkt vom Datenverteiler zu lesen
	 * @param objPid PID des Objekts dessen Daten gelesen werden sollen
	 * @param atgPid PID der Attributgruppe, die gelesen werden soll
	 * @param aspPid PID des Aspekts der gelesen werden soll
	 * @return gelesener Datensatz oder null bei einem Fehler
	 */
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid) {

		// A local copy is taken so that the whole read uses one connection, even if the field is
		// replaced in the meantime.
		final ClientDavInterface verb = _connection;
		final AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = verb.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		final SystemObject obj = verb.getDataModel().getObject(objPid);

		ResultData data;

		try {
			// This blocks for up to 10 * 1000 ms, that is 10 seconds. Any exception is printed and
			// the method returns null.
			data = verb.getData(obj, dd, 10 * 1000);
			final ResultData[] results = {data};
			return results.length != 1 ? null : results[0];
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

}
