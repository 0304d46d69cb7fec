package de.aldenor.buv.plugin.bmvew;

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
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * Zentrales Kommunikationsmodul für alle Kommunikationsanforderungen des
 * Plugins, die mit dem Datenverteiler kommunizieren.
 */
public class DaVKommunikation implements ClientReceiverInterface {

	/** Debug-Logger. */
	private Debug _debug = Debug.getLogger();

	/** Referenz auf die Verbindungsklasse */
	private ClientDavInterface _connection = null;

	/** Referenz auf die Instanz des Singleton. */
	private static DaVKommunikation _instanz = null;

	/** Liste aller BetriebsmeldungsListener. */
	private LinkedList<IBetriebsmeldungListener> _betriebsMeldungsListener = new LinkedList<IBetriebsmeldungListener>();

	
	
	/**
	 * Liefert die Instanz des Singleton und erzeugt sie bei Bedarf.
	 * 
	 * @return   Instanz des Singleton
	 */
	public static DaVKommunikation getInstanz() {
		// The instance is created on the first call. The constructor subscribes at that moment, so
		// the data-distributor connection should already exist by then.
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}


	/**
	 * Standardkonstruktor.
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
		// Subscription happens only here, once per instance. If the connection is null now, no
		// subscription is made, and neither setzeDaVVerbindung nor a later build-up subscribes
		// afterwards.
		if (_connection != null) {		
			SystemObjectType type = _connection.getDataModel().getType("typ.informationsKanal");
			List<SystemObject> list = type.getElements();
			// An empty list of information channels is only logged at config level. The
			// subscription below still runs with the empty list.
			if ((list.size() == 0)) _debug.config("Liste der Informationskanaele ist null!");
			for (SystemObject so : list) {
				_debug.fine("Anmeldung auf Informationskanal :" + so.getPid());
			}
			// One subscription covers every information channel with the same attribute group and
			// aspect, so all reports arrive through update.
			anmeldeLeseDaV(list, "atg.betriebsMeldung", "asp.information", ReceiverRole.receiver());
		} else {
			_debug.error("Plugin Betriebsmeldungsverwaltung : Connection ist null!");
		}
	}
	
	
	/**
	 * Replaces the connection used by later subscribe and unsubscribe calls. Existing
	 * subscriptions are not moved to it.
	 */
	public void setzeDaVVerbindung(final ClientDavInterface connnection) {
		_connection = connnection;
	}

	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}
	
	
	
	/**
	 * Fügt einen BetriebsmeldungsListener der Liste aller BetriebsmeldungsListener hinzu.
	 * 
	 * @param listener Referenz auf den hinzuzufügenden BetriebsmeldungsListener
	 */
	public void hinzufuegenBetriebsmeldungsListener(final IBetriebsmeldungListener listener) {
		// Duplicates are decided by equals. A second registration is logged as an error and
		// ignored, so each listener is notified once per event.
		if (_betriebsMeldungsListener.contains(listener) == false) {
			_betriebsMeldungsListener.add(listener);
		} else {
			_debug.error("Der BetriebsmeldungsZuhörer ist bereits in der Zuhörerliste vorhanden und" + 
					" wird nicht erneut hinzugefügt.");
		}
	}
	
	/**
	 * Entfernt einen bestimmten BetriebsmeldungsListener von der Liste aller BetriebsmeldungsListeners.
	 * 
	 * @param listener Referenz auf den BetriebsmeldungsListener, der aus der BetriebsmeldungsListenerListe entfernt 
	 * 							werden soll
	 */
	public void entferneBetriebsmeldungsListener(final IBetriebsmeldungListener listener) {
		// Removing a listener that is not registered is only logged. No exception is thrown.
		if (_betriebsMeldungsListener.contains(listener) == true) {
			_betriebsMeldungsListener.remove(listener);
		} else {
			_debug.error("Der BetriebsmeldungsZuhörer ist in der Zuhörerliste nicht vorhanden und wird somit nicht" + 
					" entfernt.");
		}
	}
	
	/**
	 * Benachrichtigt alle Listener, welche die BetriebsmeldungsListener Schnittstelle implementieren, vom Eintreffen einer Betriebsmeldung.
	 * 
	 * @param meldungen
	 */
	public void benachrichtigeBetriebsmeldungsListener(final List<Meldung> meldungen) {
		// Every listener receives the same event object and therefore the same list instance.
		// Listeners are called in registration order.
		BetriebsmeldungEreignis ereignis = new BetriebsmeldungEreignis(this, meldungen);
		
		for (Iterator<IBetriebsmeldungListener> it = _betriebsMeldungsListener.iterator(); it.hasNext();) {
			IBetriebsmeldungListener listener = it.next();
			listener.betriebsmeldungEingang(ereignis);
		}
	}

	/**
	 * Abmeldung von der Anfrage des Einlesevorgangs vom Datenverteiler
	 *
	 * @param objId
	 * @param atgPid
	 * @param aspPid
	 */
	@SuppressWarnings("unused")
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {
		// All arguments are required, and a null one gives an IllegalArgumentException. A non-null
		// _connection is also required, because the data model is read from it.
		if ((objId == null) || (atgPid == null) || (aspPid == null)) { throw new IllegalArgumentException(); }

		SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// akuelle Daten abbestellen
		_connection.unsubscribeReceiver(this, obj, dd);
	}

	/**
	 * Abmeldung von der Anfrage des Einlesevorgangs vom Datenverteiler
	 *
	 * @param objs
	 * @param atgPid
	 * @param aspPid
	 */
	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {
		// Same preconditions as the single-object variant. The list is passed to the connection
		// unchanged.
		if ((objs == null) || (atgPid == null) || (aspPid == null)) { throw new IllegalArgumentException(); }

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// akuelle Daten abbestellen
		_connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * Anmeldung an den Lese - des Datenverteilers für ein Objekt.
	 *
	 * @param objPid
	 * @param atgPid
	 * @param aspPid
	 * @param role
	 */
	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid, ReceiverRole role) {
		// The object is looked up by its Pid. All arguments and _connection must be non-null.
		if ((objPid == null) || (atgPid == null) || (aspPid == null) || (role == null)) { throw new IllegalArgumentException(); }

		SystemObject obj = _connection.getDataModel().getObject(objPid);
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// akuelle Daten bestellen
		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
	}


	/**
	 * Anmeldung an den Lese - des Datenverteilers für eine List.
	 *
	 * @param objs
	 * @param atgPid
	 * @param aspPid
	 * @param role
	 */
	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid, ReceiverRole role) {
		if ((objs == null) || (atgPid == null) || (aspPid == null) || (role == null)) { throw new IllegalArgumentException(); }

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// akuelle Daten bestellen
		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
	}
	
	/**
	 * Called with one ResultData per received record. Records without data are skipped, so the
	 * list passed to the listeners may be empty.
	 */
	public void update(ResultData[] results) {
		final List<Meldung> meldungen = new ArrayList<Meldung>();
		
		for (int i = 0; i < results.length; i++) {
			ResultData result = results[i];
			Data data = result.getData();
			
			if (data != null) {
				Meldung meldung = new Meldung();
				
				meldung.setPid(result.getObject().getPid());
				// The pattern gives day.month.year, a 24-hour time and milliseconds after a comma,
				// in the default time zone.
				final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss,SSS");			
				Date d = new Date();
				d.setTime(result.getDataTime());
				String s = sdf.format(d);
				meldung.setZeitStempel(s);
				
				// These item names must match the attribute group atg.betriebsMeldung.
				// Feldbezeichner uses the same names, except for Referenz and the Urlasser
				// entries.
				meldung.setApplikationsID(data.getItem("ApplikationsID").asTextValue().getText());
				meldung.setLaufendeNummer(data.getItem("LaufendeNummer").asTextValue().getText());
				meldung.setApplikationsTyp(data.getItem("ApplikationsTyp").asTextValue().getText());
				meldung.setApplikationsKennung(data.getItem("ApplikationsKennung").asTextValue().getText());
				meldung.setID(data.getItem("ID").asTextValue().getText());
				meldung.setMeldungsTyp(data.getItem("MeldungsTyp").asTextValue().getText());
				meldung.setMeldungsTypZusatz(data.getItem("MeldungsTypZusatz").asTextValue().getText());
				meldung.setMeldungsKlasse(data.getItem("MeldungsKlasse").asTextValue().getText());

				// nur bei genau einer Referenz wird diese übernommen, sonst bleibt die Referenz leer
				if (data.getItem("Referenz").asArray().getLength() == 1) {
					meldung.setReferenz(data.getItem("Referenz").asArray().getItem(0).asReferenceValue().getText());
				} else {
					meldung.setReferenz("");
				}
				
				meldung.setStatus(data.getItem("Status").asTextValue().getText());
				// Urlasser is a sub-list, so its three entries are read one level down.
				meldung.setUrlasserBenutzerReferenz(data.getItem("Urlasser").getItem("BenutzerReferenz").asTextValue().getText());
				meldung.setUrlasserUrsache(data.getItem("Urlasser").getItem("Ursache").asTextValue().getText());
				meldung.setUrlasserVeranlasser(data.getItem("Urlasser").getItem("Veranlasser").asTextValue().getText());
				meldung.setMeldungsText(data.getItem("MeldungsText").asTextValue().getText());
				meldungen.add(meldung);
			}
		}
		
		// Die SWT-Displayklasse benutzen, um das Benachrichtigen der Listeners zu ermöglichen.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				// Listeners run later on the SWT UI thread, not on the receiving thread, so they
				// may touch widgets. update returns before any listener is called.
				benachrichtigeBetriebsmeldungsListener(meldungen);
			}
		});
	}
	
}
