/*
 * Lazily created single entry point to the DaV connection: the constructor takes the shared
 * connection and, when one exists, subscribes as receiver for the state aspect of the
 * program-activation attribute group on every object of the program-activation type. Results come
 * in through update, which forwards only those matching that attribute group and aspect to the
 * held state manager, which in turn notifies its listeners. Views read state through
 * getVerwaltungZltProgrammaktivierungZustaende; replacing the manager with the setter redirects
 * later updates but leaves listeners on the old manager.
 */
package de.aldenor.sba.plugin.zlt.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sba.plugin.zlt.Defs;

import java.util.Collection;
import java.util.List;

public class DaVKommunikation implements ClientReceiverInterface {

	private static DaVKommunikation _instance = null;

	private ClientDavInterface _con = null;

	private VerwaltungZltProgrammaktivierungZustaende _verwaltungZltProgrammaktivierungZustaende = new VerwaltungZltProgrammaktivierungZustaende();

	/**
	 * Privater Konstruktor um Singelton umzusetzen
	 */
	private DaVKommunikation() {
		// If no connection exists yet, nothing is subscribed, and since the constructor runs only
		// once, this instance never subscribes later.
		this._con = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (this._con != null) {
			this.init();
		}
	}

	/**
	 * Gibt die einzige Instanz dieser Singelton Klasse zurück bzw. erzeugt
	 * diese.
	 *
	 * @return Instanz dieser Klasse.
	 */
	public static DaVKommunikation getInstance() {
		// The unsynchronised first check avoids locking on later calls; the second check inside
		// the lock stops two threads that both saw null from each creating an instance.
		if (DaVKommunikation._instance == null) {
			synchronized (DaVKommunikation.class) {
				if (DaVKommunikation._instance == null) {
					DaVKommunikation._instance = new DaVKommunikation();
				}
			}
		}

		return DaVKommunikation._instance;
	}

	/**
	 * Initialisiert die Anwendung
	 */
	private void init() {
		if (this._con != null) {
			// die Systemobjekte holen
			DataModel dataModel = this._con.getDataModel();
			final SystemObjectType typDeZltPrgakt = dataModel.getType(Defs.TYP_DE_ZLT_PROGRAMMAKTIVIERUNG);
			// If the type is unknown to the data model, nothing is subscribed and update never
			// receives data.
			if (typDeZltPrgakt != null) {
				// The object list is read once here, so the subscription covers the objects in
				// this list.
				List<SystemObject> lSO = typDeZltPrgakt.getObjects();
				anmeldeStringsLeseDaV(lSO, Defs.ATG_TLS_ZLT_PROGRAMMAKTIVIERUNG, Defs.ASP_TLS_ZUSTAND, ReceiveOptions.delta(), ReceiverRole.receiver());
			}
		}
	}

	/**
	 * Meldet sich für die angeforderten Daten am DAV an
	 */
	private void anmeldeStringsLeseDaV(final Collection<SystemObject> objs, final String atgPid, final String aspPid, final ReceiveOptions options, final ReceiverRole role) {
		if (this._con != null) {
			if (objs != null && atgPid != null && aspPid != null && options != null && role != null) {
				DataModel dataModel = this._con.getDataModel();
				final AttributeGroup atg = dataModel.getAttributeGroup(atgPid);
				final Aspect asp = dataModel.getAspect(aspPid);
				// An unknown attribute group or aspect PID produces no subscription and no error.
				if (atg != null && asp != null) {
					final DataDescription dd = new DataDescription(atg, asp);
					// Registers this instance as receiver, so results for all objects under this
					// description arrive in update.
					this._con.subscribeReceiver(this, objs, dd, ReceiveOptions.delta(), ReceiverRole.receiver());
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see de.aldenor.dav.daf.main.ClientReceiverInterface#update(de.aldenor.dav.daf.main.ResultData[])
	 */
	@Override
	public void update(final ResultData[] results) {
		if (results != null) {
			for (final ResultData resultData : results) {
				// Results without an object are skipped; results without data are still forwarded,
				// which clears the record's status, number and short name.
				if (resultData != null && resultData.getObject() != null) {
					final DataDescription dd = resultData.getDataDescription();
					final AttributeGroup atg = dd.getAttributeGroup();
					final Aspect asp = dd.getAspect();
					if (atg != null && asp != null) {
						// Both PIDs must match; the manager checks the attribute group once more
						// itself.
						if (asp.getPid().equals(Defs.ASP_TLS_ZUSTAND)) {
							if (atg.getPid().equals(Defs.ATG_TLS_ZLT_PROGRAMMAKTIVIERUNG)) {
								this.getVerwaltungZltProgrammaktivierungZustaende().putZltProgrammaktivierung(resultData);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * @return the verwaltungZltProgrammaktivierungZustaende
	 */
	public VerwaltungZltProgrammaktivierungZustaende getVerwaltungZltProgrammaktivierungZustaende() {
		return this._verwaltungZltProgrammaktivierungZustaende;
	}

	/**
	 * @param verwaltungZltProgrammaktivierungZustaende
	 *            the verwaltungZltProgrammaktivierungZustaende to set
	 */
	public void setVerwaltungZltProgrammaktivierungZustaende(final VerwaltungZltProgrammaktivierungZustaende verwaltungZltProgrammaktivierungZustaende) {
		this._verwaltungZltProgrammaktivierungZustaende = verwaltungZltProgrammaktivierungZustaende;
	}

}
