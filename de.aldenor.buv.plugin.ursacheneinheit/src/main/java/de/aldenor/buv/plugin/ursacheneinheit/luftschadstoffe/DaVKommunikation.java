package de.aldenor.buv.plugin.ursacheneinheit.luftschadstoffe;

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
 * Receives data from the data distributor as ClientReceiverInterface. Every dataset is handed to
 * DaVDataUpdateListener on the GUI thread.
 */
public class DaVKommunikation
				implements ClientReceiverInterface {

	/**
	 * Referenz auf das Debug-Objekt.
	 */
	private Debug _debug = Debug.getLogger();

	private ClientDavInterface _connection;
	private static DaVKommunikation _instanz = null;

	/**
	 * Diese Methode gibt die Instanz der DaV-Kommunikation zurück.
	 * @return die Instanz der DaV-Kommunikation
	 */
	public static DaVKommunikation getInstanz() {
		// The instance is created on the first call and reused by later calls.
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	/**
	 * Standardkonstruktor
	 */
	private DaVKommunikation() {
		super();
		_connection = null;
		// The connection may still be null at this point; every method that uses _connection then
		// throws NullPointerException until a connection is built up or setzeDaVVerbindung
		// supplies one.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut(DaVVerbindungEreignis ereignis) {
				_connection = null;
			}

			public void verbindungAufgebaut(DaVVerbindungEreignis ereignis) {
				_connection = ereignis.getDaVVerbindung();
			}
		});
		if (_connection == null) {
			_debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * Setzt die Verbindung zum Daten- und Verwaltungssystem.
	 * @param connnection ClientInterface
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection) {
		_connection = connnection;
	}

	/**
	 * Liefert die Verbindung zum Daten- und Verwaltungssystem.
	 * @return ClientInterface
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Meldet einen 'einfachen' Empfänger für einen Filter ab.
	 * @param objId ID des zu untersuchenden Objekts
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 */
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {
		// All arguments are required; if one is null, IllegalArgumentException is thrown. The
		// object is looked up by its numeric ID, not by its PID.
		if (objId != null && atgPid != null && aspPid != null) {
			SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
			Aspect asp = _connection.getDataModel().getAspect(aspPid);
			DataDescription dd = new DataDescription(atg, asp);

			// The unsubscription only matches if object, attribute group and aspect are the same
			// as in the subscription.
			_connection.unsubscribeReceiver(this, obj, dd);

		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Meldet einen 'einfachen' Empfänger für einen Filter ab.
	 * @param objs die zu untersuchenden Objekte
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 */
	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {
		if (objs != null && atgPid != null && aspPid != null) {
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
			Aspect asp = _connection.getDataModel().getAspect(aspPid);
			DataDescription dd = new DataDescription(atg, asp);

			_connection.unsubscribeReceiver(this, objs, dd);

		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Meldet einen 'einfachen' Empfänger für einen Filter an.
	 * @param objPid PID des zu untersuchenden Objekts
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 * @param role de.aldenor.dav.daf.main.ReceiverRole.receiver() oder
	 * de.aldenor.dav.daf.main.ReceiverRole.source() oder
	 * de.aldenor.dav.daf.main.ReceiverRole.drain()
	 */
	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid, ReceiverRole role) {
		if (objPid != null && atgPid != null && aspPid != null && role != null) {
			SystemObject obj = _connection.getDataModel().getObject(objPid);
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
			Aspect asp = _connection.getDataModel().getAspect(aspPid);
			DataDescription dd = new DataDescription(atg, asp);

			_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);

		} else {
			throw new IllegalArgumentException();
		}
	}


	/**
	 * Meldet einen oder mehrere 'einfache' Empfänger für einen Filter an.
	 * @param objs die zu untersuchenden Objekte
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 * @param role de.aldenor.dav.daf.main.ReceiverRole.receiver() oder
	 * de.aldenor.dav.daf.main.ReceiverRole.source() oder
	 * de.aldenor.dav.daf.main.ReceiverRole.drain()
	 */
	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid, ReceiverRole role) {
		if (objs != null && atgPid != null && aspPid != null && role != null) {
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
			Aspect asp = _connection.getDataModel().getAspect(aspPid);
			DataDescription dd = new DataDescription(atg, asp);

			_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);

		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Meldet einen oder mehrere 'einfache' Empfänger für einen Filter an.
	 * @param objs PIDs der zu untersuchenden Objekte
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 * @param role de.aldenor.dav.daf.main.ReceiverRole.receiver() oder
	 * de.aldenor.dav.daf.main.ReceiverRole.source() oder
	 * de.aldenor.dav.daf.main.ReceiverRole.drain()
	 */
	private void anmeldeStringsLeseDaV(List<String> objs, String atgPid, String aspPid, ReceiverRole role) {
		if (objs != null && atgPid != null && aspPid != null && role != null) {
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
			Aspect asp = _connection.getDataModel().getAspect(aspPid);
			DataDescription dd = new DataDescription(atg, asp);
			SystemObject so;
			List<SystemObject> sos = new ArrayList<SystemObject>();
			// PIDs that the data model does not know are skipped without notice. If none is found,
			// the subscription is made with an empty list.
			for (String s : objs) {
				so = _connection.getDataModel().getObject(s);
				if (so != null) {
					sos.add(so);
				}
			}
			_connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(), role);

		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Called by the data distributor with a batch of datasets. Every dataset is queued on its own,
	 * and asyncExec returns at once, so this thread is not blocked by the GUI.
	 */
	public void update(final ResultData[] results) {

		for (int i = 0; i < results.length; i++) {
			final ResultData result = results[i];
			/*
			 * Die Daten werden via asyncExec in die Queue des GUI-Threads eingereiht. Das ist
			 * notwendig, weil nur der GUI-Thread auf GUI-Komponenten zugreifen darf.
			 */

			Display.getDefault().asyncExec(new Runnable() {

				public void run() {
					// Null elements are only reported on the error stream and are not passed on.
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
	 * Gibt den momentanen Defaultbereich der verbundenen Konfiguration zurück.
	 * @return ConfigurationArea der Defaultbereich der verbundenen Konfiguration.
	 */
	public ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection) {
		// Uses the connection passed as parameter, not the field. The attribute group is read from
		// the configuration authority.
		Data data = connection.getDataModel().getConfigurationAuthority().getConfigurationData(connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		if (data != null) {
			Data.TextArray array = data.getTextArray("defaultBereich");
			// Only exactly one entry yields an area; zero or several entries return null. The PID
			// is expected to name a ConfigurationArea, otherwise the cast fails.
			if (array.getLength() == 1) {
				return (ConfigurationArea) connection.getDataModel().getObject(array.getText(0));
			}
		}
		return null;
	}

	/**
	 * Prüft, ob das mit der angegebenen Objektpid bezeichnete Objekt in der aktuellen
	 * Verbindung zum Datenverteiler existiert.
	 * @return true, wenn es existiert, sonst false.
	 */
	public boolean isObjektVorhanden(String objPid) {
		// Requires an established connection.
		SystemObject object = _connection.getDataModel().getObject(objPid);
		if (object != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Meldet einen normalen (receiver-)'einfachen' Empfänger für einen Filter an.
	 * @param objPid PID des zu untersuchenden Objekts
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 */
	public void anmeldeDaten(String objPid, String atgPid, String aspPid) {
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Meldet einen normalen (receiver-)'einfachen' Empfänger für einen Filter an.
	 * @param objs die zu untersuchenden Objekte
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 */
	public void anmeldeDaten(List objs, String atgPid, String aspPid) {
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Fordert den aktuellen Datensatz zu den gegebenen Informationen direkt vom Datenverteiler an.
	 * Tritt dabei ein Fehler auf, wird <code>null</code> geliefert.
	 * @param objPid PID des Objekts
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts
	 */
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid) {
		// A local copy keeps the whole method on one connection, even if setzeDaVVerbindung
		// replaces the field meanwhile.
		ClientDavInterface _connection = this._connection;
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		SystemObject obj = _connection.getDataModel().getObject(objPid);

		try {
			ResultData[] results = new ResultData[1];
			ResultData data = _connection.getData(obj, dd, 10000);
			results[0] = data;

			if (results != null && results.length == 1) {
				return results[0];
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
