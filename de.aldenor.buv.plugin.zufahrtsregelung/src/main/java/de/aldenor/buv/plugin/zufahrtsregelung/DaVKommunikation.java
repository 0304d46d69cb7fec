package de.aldenor.buv.plugin.zufahrtsregelung;

import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * Zentraler Zugang des Plugins Zufahrtsregelung zum DaV: meldet sich als Empfänger auf die
 * Daten der ZRA, ihrer Zuflüsse, LSA und Messquerschnitte an und reicht jeden empfangenen
 * Datensatz im SWT-Thread an den {@link DaVDataUpdateListener} weiter.
 */
public class DaVKommunikation implements ClientReceiverInterface {

	/** einzige Instanz */
	private static DaVKommunikation _instanz = null;

	/** Verbindung zum DaV */
	private ClientDavInterface _connection;

	/**
	 * @return die einzige Instanz
	 */
	public static synchronized DaVKommunikation getInstanz() {
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	private DaVKommunikation() {
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut(DaVVerbindungEreignis e) {
				_connection = null;
			}

			public void verbindungAufgebaut(DaVVerbindungEreignis e) {
				_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
			}
		});
	}

	/**
	 * @return die Verbindung zum DaV, <code>null</code> ohne Verbindung
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Meldet sich auf Online-Daten eines Objekts der Zufahrtsregelung an.
	 * 
	 * @param objPid
	 *            PID des Objekts
	 * @param atgPid
	 *            PID der Attributgruppe
	 * @param aspPid
	 *            PID des Aspekts
	 */
	public void anmeldeDatenZRA(String objPid, String atgPid, String aspPid) {
		SystemObject obj = _connection.getDataModel().getObject(objPid);
		_connection.subscribeReceiver(this, obj, beschreibung(atgPid, aspPid), ReceiveOptions.normal(),
				ReceiverRole.receiver());
	}

	/**
	 * Meldet sich auf Parameter eines Objekts der Zufahrtsregelung an.
	 * 
	 * @param objPid
	 *            PID des Objekts
	 * @param atgPid
	 *            PID der Parameter-Attributgruppe
	 * @param aspPid
	 *            PID des Aspekts
	 */
	public void anmeldeDatenZRAParameter(String objPid, String atgPid, String aspPid) {
		anmeldeDatenZRA(objPid, atgPid, aspPid);
	}

	/**
	 * Meldet sich auf Parameter mehrerer Objekte der Zufahrtsregelung an.
	 * 
	 * @param objs
	 *            die Objekte
	 * @param atgPid
	 *            PID der Parameter-Attributgruppe
	 * @param aspPid
	 *            PID des Aspekts
	 */
	public void anmeldeDatenZRAParameter(List<SystemObject> objs, String atgPid, String aspPid) {
		_connection.subscribeReceiver(this, objs, beschreibung(atgPid, aspPid), ReceiveOptions.normal(),
				ReceiverRole.receiver());
	}

	private DataDescription beschreibung(String atgPid, String aspPid) {
		return new DataDescription(_connection.getDataModel().getAttributeGroup(atgPid),
				_connection.getDataModel().getAspect(aspPid));
	}

	public void update(ResultData[] results) {
		for (final ResultData result : results) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
				}
			});
		}
	}
}
