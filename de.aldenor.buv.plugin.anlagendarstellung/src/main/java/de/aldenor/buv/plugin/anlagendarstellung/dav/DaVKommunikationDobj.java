package de.aldenor.buv.plugin.anlagendarstellung.dav;

import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.preferences.DefsPreference;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.swt.widgets.Display;

/**
 * Kommunikation der Anlagendarstellung mit dem Datenverteiler: An- und Abmeldungen, deren Daten
 * an den {@link DaVDataUpdateListener} weitergereicht werden, und direktes Lesen von Daten.
 */
public class DaVKommunikationDobj implements ClientReceiverInterface {

	private static final Debug _debug = Debug.getLogger();

	/** PID des Plugins, unter dem die Einstellungen stehen */
	private static final String PLUGIN_ID = "de.aldenor.buv.plugin.anlagendarstellung";

	/** Attributgruppe der zu bearbeitenden Aspekte der SBA */
	private static final String ATG_ASPEKTE = "atg.sswSbaZuBearbeitendeAspekte";

	/** Attributgruppe der Massnahmenanfragen an die Oberflaeche */
	private static final String ATG_ANFRAGE = "atg.sswSbaMassnahmenAnfrageGUI";

	/**
	 * Created on the first call to getInstanz.
	 */
	private static DaVKommunikationDobj _instanz = null;

	/** Verbindung zum Datenverteiler (null ohne Verbindung) */
	private ClientDavInterface _connection;

	public static DaVKommunikationDobj getInstanz() {
		if (_instanz == null) {
			_instanz = new DaVKommunikationDobj();
		}
		return _instanz;
	}

	private DaVKommunikationDobj() {
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// The listener keeps _connection in step with the connection: it is null while the
		// connection is down and the new connection once it is rebuilt.
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {

			public void verbindungAbgebaut(final DaVVerbindungEreignis e) {
				_connection = null;
			}

			public void verbindungAufgebaut(final DaVVerbindungEreignis e) {
				_connection = e.getDaVVerbindung();
			}
		});
		if (_connection == null) {
			_debug.error("Anlagendarstellung: keine Verbindung zum Datenverteiler");
		}
	}

	public void setzeDaVVerbindung(final ClientDavInterface connection) {
		_connection = connection;
	}

	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Die Streckenbeeinflussungsanlage aus den Einstellungen, ohne Einstellung (auch ausserhalb
	 * einer laufenden Plattform) die erste Anlage des Datenverteilers; null, wenn es keine gibt.
	 */
	public SystemObject holeSba() {
		final IPreferencesService einstellungen = Platform.getPreferencesService();
		// Outside a running platform there is no preference service, so the empty pid selects the
		// first plant.
		final String pid = (einstellungen == null) ? "" : einstellungen.getString(PLUGIN_ID,
				DefsPreference.P_STRECKEN_BEEINFLUSSUNGS_ANLAGE, "", null);
		if (pid.length() > 0) {
			// The configured pid is used even if no object exists for it; the result is then
			// whatever getObject returns.
			return _connection.getDataModel().getObject(pid);
		}
		final SystemObjectType typ = _connection.getDataModel().getType("typ.sswSbaStreckenBeeinflussungsAnlage");
		if (typ != null && typ.getElements().size() > 0) {
			// "The first" means the first element in the order the data model returns them.
			return typ.getElements().get(0);
		}
		return null;
	}

	/**
	 * Meldet auf die Parameter der zu bearbeitenden Aspekte der SBA an.
	 */
	public void anmeldenAufDatenSemiAspekt() {
		final SystemObject sba = holeSba();
		if (sba != null) {
			// Data are received under the parameter aspect asp.parameterSoll.
			_connection.subscribeReceiver(this, sba, beschreibung(ATG_ASPEKTE, "asp.parameterSoll"),
					ReceiveOptions.normal(), ReceiverRole.receiver());
		}
	}

	public void abmeldenAufDatenSemiAspekt() {
		final SystemObject sba = holeSba();
		if (sba != null) {
			// The plant is looked up again here. If the preference has changed since subscribing,
			// this unsubscribes a different object.
			_connection.unsubscribeReceiver(this, sba, beschreibung(ATG_ASPEKTE, "asp.parameterSoll"));
		}
	}

	/**
	 * Meldet auf die Massnahmenanfragen der SBA unter jedem der Aspekte an.
	 * 
	 * @param aspekte PIDs der Aspekte
	 */
	public void anmeldenAufDatenSemi(final List<String> aspekte) {
		final SystemObject sba = holeSba();
		if (sba != null) {
			for (final String asp : aspekte) {
				final DataDescription dd = beschreibung(ATG_ANFRAGE, asp);
				// Unknown aspect pids are skipped rather than stopping the loop.
				if (dd != null) {
					_connection.subscribeReceiver(this, sba, dd, ReceiveOptions.normal(), ReceiverRole.receiver());
				}
			}
		}
	}

	/**
	 * Must receive the same aspect list that was subscribed to.
	 */
	public void abmeldenAufDatenSemi(final List<String> aspekte) {
		final SystemObject sba = holeSba();
		if (sba != null) {
			for (final String asp : aspekte) {
				final DataDescription dd = beschreibung(ATG_ANFRAGE, asp);
				if (dd != null) {
					_connection.unsubscribeReceiver(this, sba, dd);
				}
			}
		}
	}

	/**
	 * Meldet fuer die Objekte mit den PIDs auf die Daten an; unbekannte PIDs werden uebergangen.
	 */
	public void anmeldenAufDatenMQDaten(final List<String> pids, final String atgPid, final String aspPid) {
		final List<SystemObject> objekte = new ArrayList<SystemObject>();
		for (final String pid : pids) {
			final SystemObject so = _connection.getDataModel().getObject(pid);
			// Unknown pids are dropped. The subscription is still made, even for an empty list.
			if (so != null) {
				objekte.add(so);
			}
		}
		_connection.subscribeReceiver(this, objekte, beschreibung(atgPid, aspPid), ReceiveOptions.normal(),
				ReceiverRole.receiver());
	}

	/**
	 * Liest die Daten eines Objekts direkt (hoechstens 10 s Wartezeit); null bei einem Fehler.
	 */
	public ResultData leseDatenDirektVonDaV(final String objPid, final String atgPid, final String aspPid) {
		try {
			final SystemObject obj = _connection.getDataModel().getObject(objPid);
			// Waits at most 10 000 ms for the data.
			return _connection.getData(obj, beschreibung(atgPid, aspPid), 10000L);
		}
		catch (final Exception e) {
			// Any failure, including one caused by an unknown pid, is logged and gives null.
			_debug.error("Daten konnten nicht gelesen werden: " + objPid + " " + atgPid + " " + aspPid, e);
			return null;
		}
	}

	private DataDescription beschreibung(final String atgPid, final String aspPid) {
		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		// If either the attribute group or the aspect is unknown, there is no description.
		if (atg == null || asp == null) {
			return null;
		}
		return new DataDescription(atg, asp);
	}

	/**
	 * Empfangene Daten werden im SWT-Thread an die Zuhoerer weitergereicht.
	 */
	public void update(final ResultData[] results) {
		for (final ResultData result : results) {
			// Null entries are skipped. Each result is handed to the UI thread separately, queued
			// in the order it arrived.
			if (result != null) {
				Display.getDefault().asyncExec(new Runnable() {

					public void run() {
						DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
					}
				});
			}
		}
	}
}
