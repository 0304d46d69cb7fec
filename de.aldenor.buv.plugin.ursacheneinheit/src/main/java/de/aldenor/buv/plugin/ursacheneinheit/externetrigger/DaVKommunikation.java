package de.aldenor.buv.plugin.ursacheneinheit.externetrigger;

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
 * Diese Klasse kommuniziert mit dem Datenverteiler.
 * 
 */
public class DaVKommunikation implements ClientReceiverInterface {

	private Debug _debug = Debug.getLogger();

	/** Verbindung zum Datenverteiler */
	private ClientDavInterface _connection = null;

	private static DaVKommunikation _instanz = null;

	/**
	 * Lazily created singleton. The connection is read when the first call creates the instance
	 * and followed on each later build-up and tear-down.
	 */
	public static DaVKommunikation getInstanz() {
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	/**
	 * Standardkonstruktor, es wird mit der Verbindung zum Datenverteiler initialisiert.
	 */
	private DaVKommunikation() {
		// If no connection exists yet, only an error is logged. Every method that dereferences
		// _connection then throws NullPointerException until a connection is built up or
		// setzeDaVVerbindung supplies one.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut(final DaVVerbindungEreignis e) {
				_connection = null;
			}

			public void verbindungAufgebaut(final DaVVerbindungEreignis e) {
				_connection = e.getDaVVerbindung();
			}
		});

		if (_connection == null) {
			_debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * Setzt die Verbindung zum Datenverteiler.
	 * 
	 * @param connnection Verbindung zum Datenverteiler
	 */
	public void setzeDaVVerbindung(final ClientDavInterface connnection) {
		// Replaces the connection used by all later calls. Passing null makes those calls throw
		// NullPointerException.
		_connection = connnection;
	}

	/**
	 * Stellt die Verbindung zum Datenverteiler zur Verfügung.
	 * 
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Löscht die Anmeldung am Datenverteiler mit den angebenen Daten.
	 * 
	 * @param objId ID des Objekts, dessen Daten nicht mehr gelesen werden sollen
	 * @param atgPid PID der Attributgruppe, deren Daten nicht mehr gelesen werden sollen
	 * @param aspPid PID des Aspekts, dessen Daten nicht mehr gelesen werden sollen
	 */
	@SuppressWarnings("unused")
	private void abmeldeLeseDaV(final Long objId, final String atgPid, final String aspPid) {
		// Any null argument leads to an IllegalArgumentException without a message. The same rule
		// applies to the other subscribe and unsubscribe helpers.
		if ((objId != null) && (atgPid != null) && (aspPid != null)) {
			final SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
			final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
			final Aspect asp = _connection.getDataModel().getAspect(aspPid);
			final DataDescription dd = new DataDescription(atg, asp);
			_connection.unsubscribeReceiver(this, obj, dd);
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Löscht die Anmeldung am Datenverteiler mit den angebenen Daten.
	 * 
	 * @param objs Liste von Objekten, deren Daten nicht mehr gelesen werden sollen
	 * @param atgPid PID der Attributgruppe, deren Daten nicht mehr gelesen werden sollen
	 * @param aspPid PID des Aspekts, dessen Daten nicht mehr gelesen werden sollen
	 */
	private void abmeldeLeseDaV(final List objs, final String atgPid, final String aspPid) {
		if ((objs != null) && (atgPid != null) && (aspPid != null)) {
			final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
			final Aspect asp = _connection.getDataModel().getAspect(aspPid);
			final DataDescription dd = new DataDescription(atg, asp);
			_connection.unsubscribeReceiver(this, objs, dd);
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Meldet an, dass mit den angebenen Daten gelesen werden sollen.
	 * 
	 * @param objPid PID des Objekts, dessen Daten gelesen werden sollen
	 * @param atgPid PID der Attributgruppe, deren Daten gelesen werden sollen
	 * @param aspPid PID des Aspekts, dessen Daten gelesen werden sollen
	 * @param role Rolle, mit der gelesen werden soll
	 */
	private void anmeldeLeseDaV(final String objPid, final String atgPid, final String aspPid, final ReceiverRole role) {
		if ((objPid != null) && (atgPid != null) && (aspPid != null) && (role != null)) {
			final SystemObject obj = _connection.getDataModel().getObject(objPid);
			final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
			final Aspect asp = _connection.getDataModel().getAspect(aspPid);
			final DataDescription dd = new DataDescription(atg, asp);
			_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Meldet an, dass mit den angebenen Daten gelesen werden sollen.
	 * 
	 * @param objs Liste von Objekten, deren Daten gelesen werden sollen
	 * @param atgPid PID der Attributgruppe, deren Daten gelesen werden sollen
	 * @param aspPid PID des Aspekts, dessen Daten gelesen werden sollen
	 * @param role Rolle, mit der gelesen werden soll
	 */
	private void anmeldeLeseDaV(final List objs, final String atgPid, final String aspPid, final ReceiverRole role) {
		if ((objs != null) && (atgPid != null) && (aspPid != null) && (role != null)) {
			final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
			final Aspect asp = _connection.getDataModel().getAspect(aspPid);
			final DataDescription dd = new DataDescription(atg, asp);
			_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Meldet an, dass mit den angebenen Daten gelesen werden sollen.
	 * 
	 * @param objs Liste von PID's von Objekten, dessen Daten gelesen werden sollen
	 * @param atgPid PID der Attributgruppe, deren Daten gelesen werden sollen
	 * @param aspPid PID des Aspekts, dessen Daten gelesen werden sollen
	 * @param role Rolle, mit der gelesen werden soll
	 */
	private void anmeldeStringsLeseDaV(final List<String> objs, final String atgPid, final String aspPid, final ReceiverRole role) {
		if ((objs != null) && (atgPid != null) && (aspPid != null) && (role != null)) {
			final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
			final Aspect asp = _connection.getDataModel().getAspect(aspPid);
			final DataDescription dd = new DataDescription(atg, asp);

			final List<SystemObject> sos = new ArrayList<SystemObject>();
			// PIDs not found in the data model are silently dropped. If none are found,
			// subscribeReceiver is still called, with an empty list.
			for (final String s : objs) {
				final SystemObject so = _connection.getDataModel().getObject(s);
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
	 * Each result is posted separately to the SWT UI thread with asyncExec, so listeners run
	 * later, in order, and may access widgets. This method returns before they run.
	 */
	public void update(final ResultData[] results) {
		for (int i = 0; i < results.length; i++) {
			// The element is copied into a final local so that each Runnable captures its own
			// result.
			final ResultData result = results[i];
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					// Null entries are only reported on standard error and are not forwarded to
					// listeners.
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
	 * Bestimmt den ConfigurationArea, der in den Eigenschaften des Konfigurationsverantwortlichen als default gesetzt wurde. Wurde dort
	 * genau ein Bereich als default gesetzt, dann wird dieser zurueckgeliefert. Andernfalls werden die default-Bereiche ignoriert.
	 * 
	 * @param connection
	 *            Verbindung zum Datenverteiler, ueber die die default-Bereiche gelesen werden sollen.
	 * @return der default-Bereich oder <code>null</code>, wenn nicht genau ein Bereich als default gesetzt wurde
	 */
	public ConfigurationArea bestimmeDefaultBereich(final ClientDavInterface connection) {
		// Reads the configuration data of the configuration authority for the attribute group of
		// its properties. A missing record leads to null.
		final Data data = connection.getDataModel().getConfigurationAuthority().getConfigurationData(
				connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));

		if (data != null) {
			final Data.TextArray array = data.getTextArray("defaultBereich");
			if (array.getLength() == 1) //Es wurde genau 1 Bereich als default gesetzt.
			{
				// The cast requires the object to be a ConfigurationArea; any other type throws
				// ClassCastException.
				return (ConfigurationArea) connection.getDataModel().getObject(array.getText(0)); // default-Bereich fuer die anzumeldenden Daten
			}
		}
		return null;
	}

	/**
	 * Returns false for a PID that is unknown in the data model.
	 */
	public boolean isObjektVorhanden(final String objPid) {
		final SystemObject object = _connection.getDataModel().getObject(objPid);
		if (object != null)
			return true;
		else
			return false;
	}

	/**
	 * Subscribes in the receiver role with normal receive options. All arguments must be non-null.
	 */
	public void anmeldeDaten(final String objPid, final String atgPid, final String aspPid) {
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}

	public void anmeldeDaten(final List objs, final String atgPid, final String aspPid) {
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Blocking single read. The data-model lookups run outside the try, so exceptions from them
	 * propagate. Any exception from getData is printed and turns into null.
	 */
	public ResultData leseDatenDirektVonDaV(final String objPid, final String atgPid, final String aspPid) {
		final ClientDavInterface verb = _connection;
		final AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = verb.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		final SystemObject obj = verb.getDataModel().getObject(objPid);
		try {
			final ResultData data = verb.getData(obj, dd, 10000);
			final ResultData[] results = {data};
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
