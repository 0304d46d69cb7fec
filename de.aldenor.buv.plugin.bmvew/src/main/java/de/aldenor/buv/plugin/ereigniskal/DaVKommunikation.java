/*
 * Keeps an in-memory list of event calendar entries in step with the data distributor and informs
 * registered listeners of changes. A single shared instance tracks the connection through a
 * connection listener. anmeldenNeu subscribes all valid members of the local configuration
 * authority's "Ereignisse" set to atg.ereignisParameter/asp.parameterSoll and registers for
 * changes to that set. Received parameter data is turned into Eintrag objects in
 * update(ResultData[]), replacing entries with the same Pid, while update(MutableSet, ...)
 * subscribes added members and drops entries of removed ones. Both updates then notify listeners
 * with the whole list on the SWT UI thread; creation and deletion of event objects go through
 * VerwaltungDynObj.
 */
package de.aldenor.buv.plugin.ereigniskal;

import de.aldenor.buv.plugin.ereigniskal.Eintrag._artDerZeitspezifikation;
import de.aldenor.buv.plugin.ereigniskal.EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt;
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
import de.aldenor.dav.daf.main.config.ClientApplication;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationAuthority;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.MutableSet;
import de.aldenor.dav.daf.main.config.MutableSetChangeListener;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;
import de.aldenor.sys.funclib.operatingMessage.MessageCauser;
import de.aldenor.sys.funclib.operatingMessage.MessageGrade;
import de.aldenor.sys.funclib.operatingMessage.MessageSender;
import de.aldenor.sys.funclib.operatingMessage.MessageState;
import de.aldenor.sys.funclib.operatingMessage.MessageType;
import de.aldenor.sys.funclib.vewdynobj.VerwaltungDynObj;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.swt.widgets.Display;

/**
 * Acts both as receiver of subscribed data and as change listener of the "Ereignisse" set, so this
 * one object is passed to every subscribe and unsubscribe call.
 */
public class DaVKommunikation
implements ClientReceiverInterface, MutableSetChangeListener{

	// Debug
	private Debug _debug = Debug.getLogger();

	// Verbindungsobjekt
	private ClientDavInterface _connection = null;

	// Singleton
	private static DaVKommunikation _instanz = null;

	// Fuer Synchronisation
	private static Object _syncObject = new Object();

	// Liste von EreignisKalender Listener
	private LinkedList<IEreignisKalenderListener> _ereignisKalenderListener = new LinkedList<IEreignisKalenderListener>();

	// Liste aller Eintraege
	private List<Eintrag> _eintraege = new CopyOnWriteArrayList<Eintrag>();

	/**
	 * Singleton
	 */
	public static DaVKommunikation getInstanz() {
		// Created on the first call; the constructor reads the shared connection and registers the
		// connection listener once, and every later call reuses that instance.
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	/**
	 * Standardkonstruktor
	 */
	private DaVKommunikation() {
		// Verbindung zum Datenverteiler
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		//Zuhörer
		IDaVVerbindungZuhoerer zuhoerer = new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut(DaVVerbindungEreignis e) {
				// After a disconnect the field stays null until the next build-up or
				// setzeDaVVerbindung.
				_connection = null;
			}
			public void verbindungAufgebaut(DaVVerbindungEreignis e) {
				// Only the field is replaced; subscriptions are not renewed here, anmeldenNeu does
				// that when called.
				_connection = e.getDaVVerbindung();
			}
		};
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(zuhoerer);

		// Construction still succeeds without a connection. Apart from anmeldenNeu, the methods
		// use _connection without a null check until a build-up or setzeDaVVerbindung supplies one.
		if(_connection == null) {
			_debug.error("Plugin Ereigniskalender : Connection ist null!");
		}
	}	

	/**
	 * Setze die DaVVerbindung
	 * 
	 * @param connnection
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection) {
		// Subscriptions made over the previous connection are not moved to the new one.
		this._connection = connnection;
	}

	/**
	 * Hole die DaVVerbindung
	 * 
	 * @return ClientDavInterface
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return _connection;
	}

	/**
	 * Fuegt einen EreignisKalender Listener hinzu.
	 * 
	 * @param listener Einen EreignisKalender Listener.
	 */
	public void hinzufuegenEreignisKalenderListener(IEreignisKalenderListener listener) {
		// Duplicates are detected with equals and only logged, not thrown.
		if(!_ereignisKalenderListener.contains(listener)) {
			_ereignisKalenderListener.add(listener);
		} else {
			_debug.error("Der EreignisKalenderZuhörer ist bereits in der Zuhörerliste vorhanden und wird nicht erneut hinzugefügt");
		}
	}

	/**
	 * Entfernt einen EreignisKalender Listener.
	 * 
	 * @param listener Einen EreignisKalender Listener.
	 */
	public void entferneEreignisKalenderListener(IEreignisKalenderListener listener) {
		// An unknown listener is only logged; the list is left as it is.
		if(_ereignisKalenderListener.contains(listener)) {
			_ereignisKalenderListener.remove(listener);
		} else {
			_debug.error("Der EreignisKalenderZuhörer ist in der Zuhörerliste nicht vorhanden und wird somit nicht entfernt.");
		}
	}


	/**
	 * Benachrichtigt alle registrierten Listener ueber einen EreignisKalender Eintrag.
	 * 
	 */
	public void benachrichtigeEreignisKalenderListener(List<Eintrag> eintraege) {
		// One event carries the list passed in; update passes _eintraege itself, so listeners see
		// the live list, not a snapshot.
		EreignisKalenderEreignis ereignis = new EreignisKalenderEreignis(this, eintraege);

		Iterator<IEreignisKalenderListener> it = _ereignisKalenderListener.iterator();
		// Listeners are called in registration order on the caller's thread, which is the UI
		// thread when triggered through update.
		while (it.hasNext()) {
			IEreignisKalenderListener listener = it.next();
			listener.ereignisKalenderEingang(ereignis);
		}
	}

	/**
	 * Abmelden von read-only-Variablen-Attributgruppenwerten
	 * @param objId
	 * @param atgPid
	 * @param aspPid
	 */
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {
		// Null arguments are rejected before the connection is touched.
		if (objId == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}

		// Looks the object up by its numeric id, unlike the subscribe variant, which takes a Pid.
		SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);

		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		_connection.unsubscribeReceiver(this,obj,dd);
	}

	/**
	 * Abmelden von read-only-Variablen-Attributgruppenwerten
	 * 
	 * @param objs
	 * @param atgPid
	 * @param aspPid
	 */
	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {
		if (objs == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);

		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg,asp);

		// Unsubscribes every object of the list under one data description.
		_connection.unsubscribeReceiver(this,objs,dd);

	}

	/**
	 * Anmelden auf read-only-Variablen-Attributgruppenwerten
	 * 
	 * @param objPid
	 * @param atgPid
	 * @param aspPid
	 * @param role
	 */
	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid, ReceiverRole role) {
		// Any null argument raises IllegalArgumentException before a lookup.
		if (objPid == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}

		SystemObject obj = _connection.getDataModel().getObject(objPid);
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);

		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// ReceiveOptions.normal() with the given role; results arrive in update(ResultData[]).
		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Anmelden auf read-only-Variablen-Attributgruppenwerten
	 * 
	 * @param objs
	 * @param atgPid
	 * @param aspPid
	 * @param role
	 */
	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid, ReceiverRole role) {
		if (objs == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);

		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);

		// All objects are subscribed in one call; this list variant also registers the set
		// listener below, which links set changes to update(MutableSet, ...).
		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);


		// Anmeldung auf Menge Ereignisse
		ConfigurationObject konfigurationsObjekt = _connection.getLocalConfigurationAuthority();
		// Menge Ereignisse
		MutableSet ms = konfigurationsObjekt.getMutableSet("Ereignisse");
		// A missing set is logged and also reported as an operating message of grade ERROR, with
		// the application's id as message id.
		if(ms != null) {
			ms.addChangeListener(this);
			_debug.fine("Listener Menge Ereignisse angemeldet.");
		}else{
			_debug.error("Menge Ereignisse ist null");
			
			ClientApplication app = _connection.getLocalApplicationObject();
			
			SystemObject user = _connection.getLocalUser();
			MessageCauser causer = new MessageCauser(user, "Fehler: Anmelden auf Menge", app.getName());

			MessageSender instance = MessageSender.getInstance();
			// MessageSender is initialised with this connection and the application's name before
			// sending.
			instance.init(_connection, "", app.getName());
			instance.setApplicationLabel(app.getName());
			Long id = app.getId();
			instance.sendMessage(id.toString(),
					MessageType.SYSTEM_DOMAIN, "", MessageGrade.ERROR,
					_connection.getLocalConfigurationAuthority(), MessageState.NEW_MESSAGE,
					causer, "Menge Ereignisse ist null!");
		}

	}
	

	/**
	 * Empfangen von Nachrichten
	 * @param results Objekte, die empfangen werden. 
	 * 				hier nur Objekte mit dem Aspekt asp.parameterSoll
	 */
	public void update(ResultData[] results) {
		
		// Replacements are collected here and applied together after all results, removal first,
		// then the new versions; entries with a new Pid are appended directly inside the loop.
		List<Eintrag> listLoesch = new ArrayList<Eintrag>();
		List<Eintrag> listHinzu = new ArrayList<Eintrag>();

		// Jedes Objekt durchgehen
		for(int i=0; i<results.length; i++) {
			ResultData result = results[i];

			// Hole Daten
			Data data = result.getData();
			SystemObject object = result.getObject();

			// wenn ein Eintrag empfangen wird
			if(data != null) {
				Eintrag eintrag = new Eintrag();

				//Pid des Eintrages
				eintrag.setPid(object.getPid());

				//Name des Eintrages
				eintrag.setName(object.getName());
				
				// Hole Ereigniseigenschaften
				AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.ereignisEigenschaften");
				// Description and type come from the object's configuration data under
				// atg.ereignisEigenschaften, the remaining fields from the received data.
				Data configData = object.getConfigurationData(atg);
				//Hole Beschreibung
				String beschreibung = configData.getItem("Ereignisbeschreibung").asTextValue().getText();
				eintrag.setBeschreibung(beschreibung);
				//Hole Typ
				SystemObject typObject = configData.getItem("EreignisTypReferenz").asReferenceValue().getSystemObject();
				eintrag.setEreignisTyp(typObject);
				
				//Soll-Wert Quelle und Tag-Objekt holen
				eintrag.setQuelle(data.getItem("Quelle").asTextValue().getText());
				SystemObject systemObject = data.getItem("SystemKalenderEintragReferenz").asReferenceValue().getSystemObject();
				
				
				//Anfangs- und Endzeitpunkt holen
				long anfang = data.getItem("BeginnZeitlicheGültigkeit").asTimeValue().getMillis();
				long ende = data.getItem("EndeZeitlicheGültigkeit").asTimeValue().getMillis();
				// Equal times mark a system calendar entry, e.g. 0 and 0 give
				// Systemkalendereintrag, while 1000 and 5000 give Zeitbereichsangabe; both times
				// and the reference are stored in either case.
				if(anfang != ende) {
					eintrag.setArtDerZeitspezifikation(_artDerZeitspezifikation.Zeitbereichsangabe);
				}else{
					eintrag.setArtDerZeitspezifikation(_artDerZeitspezifikation.Systemkalendereintrag);
				}
				eintrag.setAnfangsZeitpunkt(anfang);
				eintrag.setEndZeitpunkt(ende);
				eintrag.setSystemKalenderEintrag(systemObject);

				// Liste mit Räumlichen Gültigkeiten
				// Objekte aus dem Array holen
				List<EintragRaeumlicheGueltigkeit> list1 = new ArrayList<EintragRaeumlicheGueltigkeit>();
				Data.ReferenceArray array1 = data.getItem("RäumlicheGültigkeit").asReferenceArray();
				for(int j=0; j<array1.getLength(); j++) {
					SystemObject so = array1.getReferenceValue(j).getSystemObject();
					// Each referenced object must be a ConfigurationObject, otherwise the cast
					// throws ClassCastException.
					ConfigurationObject co = (ConfigurationObject) so;
					EintragRaeumlicheGueltigkeit e = new EintragRaeumlicheGueltigkeit(so.getName(), co.getInfo().getShortInfo(), so);
					list1.add(e);
				}
				eintrag.setListeEintragRaeumlicheGueltigkeit(list1);

				// Liste mit Verkehrlichen Gültigkeiten
				// Objekte aus dem Array holen
				List<EintragVerkehrlicheGueltigkeit> list2 = new ArrayList<EintragVerkehrlicheGueltigkeit>();
				Data.Array array2 = data.getItem("VerkehrlicheGültigkeit").asArray();
				for(int j=0; j<array2.getLength(); j++) {
					long anfZeit 											= 0;
					long endZeit 											= 0;
					_Bezugszeitpunkt anfBezug					= null;
					_Bezugszeitpunkt endBezug					= null;
					// Each array element holds a start and end duration plus a text naming the
					// reference point of each.
					anfZeit 									= array2.getItem(j).getItem("ZeitDauerAnfangIntervall").asTimeValue().getMillis();
					String s1  	= array2.getItem(j).getItem("ZeitBezugAnfangIntervall").asTextValue().getText();
					endZeit										= array2.getItem(j).getItem("ZeitDauerEndeIntervall").asTimeValue().getMillis();
					String s2 = array2.getItem(j).getItem("ZeitBezugEndeIntervall").asTextValue().getText();


					// The text is compared with the enum constant's toString; a text matching none
					// of the four leaves the reference null, and it is passed on as null.
					if(s1.equals(_Bezugszeitpunkt.vorAnfang.toString())) {
						anfBezug = _Bezugszeitpunkt.vorAnfang;
					}else if(s1.equals(_Bezugszeitpunkt.nachAnfang.toString())) {
						anfBezug = _Bezugszeitpunkt.nachAnfang;
					}else if(s1.equals(_Bezugszeitpunkt.vorEnde.toString())) {
						anfBezug = _Bezugszeitpunkt.vorEnde;
					}else if(s1.equals(_Bezugszeitpunkt.nachEnde.toString())) {
						anfBezug = _Bezugszeitpunkt.nachEnde;
					}
					if(s2.equals(_Bezugszeitpunkt.vorAnfang.toString())) {
						endBezug = _Bezugszeitpunkt.vorAnfang;
					}else if(s2.equals(_Bezugszeitpunkt.nachAnfang.toString())) {
						endBezug = _Bezugszeitpunkt.nachAnfang;
					}else if(s2.equals(_Bezugszeitpunkt.vorEnde.toString())) {
						endBezug = _Bezugszeitpunkt.vorEnde;
					}else if(s2.equals(_Bezugszeitpunkt.nachEnde.toString())) {
						endBezug = _Bezugszeitpunkt.nachEnde;
					}

					EintragVerkehrlicheGueltigkeit e = new EintragVerkehrlicheGueltigkeit(anfZeit, anfBezug, endZeit, endBezug);
					list2.add(e);
				}
				eintrag.setListeEintragVerkehrlicheGueltigkeit(list2);


				// Eintrag hinzufügen oder ersetzen
				String vorhanden = null;
				// vorhanden only records whether some existing entry has the same Pid.
				for(Eintrag e: _eintraege){
					if(e.getPid().equals(eintrag.getPid())) {
						vorhanden = e.getPid();
					}
				}
				if(vorhanden == null) {
					_eintraege.add(eintrag);
				}else{
					// Each existing entry with this Pid queues one removal and one copy of the new
					// entry. Example: a Pid arriving twice in one batch with no prior entry is
					// appended by the first result, and the second result then queues that entry's
					// replacement.
					for(Eintrag e: _eintraege){
						if(e.getPid().equals(eintrag.getPid())) {
							listLoesch.add(e);
							listHinzu.add(eintrag);
						}
					}
				}
			}
		}
		// removeAll matches entries by Eintrag.equals.
		_eintraege.removeAll(listLoesch);
		_eintraege.addAll(listHinzu);

		// The notification is deferred to the SWT UI thread with asyncExec, so listeners may run
		// after further updates have changed the list.
		Display.getDefault().asyncExec (new Runnable() {
			public void run () {
				benachrichtigeEreignisKalenderListener(_eintraege);
			}
		});
	}

	
	/**
	 * 
	 * @return Liste aller Einträge
	 */
	public List<Eintrag> getEreignisKalenderEintraege() {
		return _eintraege;
	}

	/**
	 * Wird aufgerufen, wenn eine Menge von Objekten geaendert wurde.
	 * 
	 * @param set Einer der angemeldeten Mengen
	 * @param addedObjects neue Objekte
	 * @param removedObjects entfernte Objekte
	 */
	public void update(MutableSet set, final SystemObject[] addedObjects, final SystemObject[] removedObjects) {
		_debug.fine("update Menge: " + set.getName());
		
		// Only the set named "Ereignisse" is handled; changes to any other set are logged but
		// cause no notification.
		if(set.getName().equals("Ereignisse")) {
			// Hinzufügen von Listenern
			if(addedObjects != null) {
				for(int i=0; i<addedObjects.length; i++) {
					SystemObject so = addedObjects[i];
					_debug.fine("added - " + addedObjects[i]);
					
					//1.: Objekte, die hinzugefügt wurden dem ResultReiver HinzufügenBeobachung hinzufügen
					AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.ereignisParameter");
					Aspect asp = _connection.getDataModel().getAspect("asp.parameterSoll");
					DataDescription dd = new DataDescription(atg, asp);
					// Added members get the same subscription as in anmeldenNeu, so their data
					// later arrives in update(ResultData[]).
					_connection.subscribeReceiver(this, so, dd, ReceiveOptions.normal(), ReceiverRole.receiver());
				}
			}

			// Löschen von Listenern
			List<Eintrag> list = new ArrayList<Eintrag>();
			if(removedObjects != null) {
				for(int i=0; i<removedObjects.length; i++) {
					SystemObject so = removedObjects[i];
					_debug.fine("removed - " + removedObjects[i]);

					// Only the first entry with the removed object's Pid is collected; removed
					// members are not unsubscribed here.
					for(Eintrag e: _eintraege){
						if(e.getPid().equals(so.getPid())) {
							list.add(e);
							break;
						}
					}
				}
			}
			_eintraege.removeAll(list);
			
		
			// Listeners are notified even when neither array changed the list.
			Display.getDefault().asyncExec (new Runnable() {
				public void run () {
					benachrichtigeEreignisKalenderListener(_eintraege);
				}
			});
		}
	}

	/**
	 * Creates a dynamic object of typ.ereignis in the default area with the entry's Pid and name,
	 * adds it to the set "Ereignisse", and attaches one record of description and type reference.
	 * The entry itself appears in the list only once the set reports the addition and data is
	 * received.
	 */
	public void erzeugeEreignisKalenderEintrag(Eintrag eintrag) {
		DataModel dataModel = _connection.getDataModel();
		// May be null when no unique default area is configured; the value is passed on unchanged.
		ConfigurationArea configArea = bestimmeDefaultBereich(_connection);
		ConfigurationAuthority configObj = _connection.getLocalConfigurationAuthority();
		DynamicObjectType dynObjTyp = (DynamicObjectType) dataModel.getType("typ.ereignis");
		AttributeGroup attributgruppe = dataModel.getAttributeGroup("atg.ereignisEigenschaften");
		Aspect aspekt = dataModel.getAspect("asp.eigenschaften");
		VerwaltungDynObj vewEigenschaften = new VerwaltungDynObj(_connection, dataModel,
				configArea, dynObjTyp, configObj, attributgruppe, aspekt);

		Data data = _connection.createData(attributgruppe);
		data.getItem("Ereignisbeschreibung").asTextValue().setText(eintrag.getBeschreibung());
		data.getItem("EreignisTypReferenz").asReferenceValue().setSystemObject(eintrag.getEreignisTyp());
		
		Data[] datas = new Data[1];
		datas[0] = data;

		vewEigenschaften.erzeuge(eintrag.getPid(), eintrag.getName(), "Ereignisse", datas);
	}

	/**
	 * Unsubscribes the event's parameter data first, then deletes the dynamic object and removes
	 * it from the set "Ereignisse".
	 */
	public void loescheEreignisKalenderEintrag(String pid) {
		DataModel dataModel = _connection.getDataModel();
		// Ereignis abmelden
		AttributeGroup atg = dataModel.getAttributeGroup("atg.ereignisParameter");
		Aspect asp = dataModel.getAspect("asp.parameterSoll");
		DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, dataModel.getObject(pid), dd);

		
		// erweiterte Eigenschaften löschen
		ConfigurationArea configArea = bestimmeDefaultBereich(_connection);
		ConfigurationAuthority confObject = _connection.getLocalConfigurationAuthority();
		DynamicObjectType dynObjType = (DynamicObjectType) dataModel.getType("typ.ereignis");
		AttributeGroup attributgruppe = dataModel.getAttributeGroup("atg.ereignisEigenschaften");
		Aspect aspekt = dataModel.getAspect("asp.eigenschaften");
		VerwaltungDynObj vewEigenschaften = new VerwaltungDynObj(_connection, dataModel,
				configArea, dynObjType, confObject, attributgruppe, aspekt);

		Data data = _connection.createData(attributgruppe);

		Data[] datas = new Data[1];
		datas[0] = data;

		// The object found by Pid must be a DynamicObject for this cast; it is set before loesche
		// is called.
		vewEigenschaften.setDynamicObject((DynamicObject) dataModel.getObject(pid));
		vewEigenschaften.loesche(pid, "Ereignisse");
	}

	public void anmeldenNeu() {
		// Does nothing while no connection exists, unlike the other methods.
		if(_connection != null) {
			// Anmeldung auf Menge Ereignisse
			ConfigurationObject konfigurationsObjekt = _connection.getLocalConfigurationAuthority();
			// Menge Ereignisse
			ObjectSet objekte = konfigurationsObjekt.getObjectSet("Ereignisse");
			List<SystemObject> list = objekte.getElements();

			List<SystemObject> listTmp = new ArrayList<SystemObject>();
			for(SystemObject systemObject: list) {
				// Only valid members are subscribed; invalid objects in the set are skipped.
				if(systemObject.isValid()) {
					listTmp.add(systemObject);
				}
			}

			// Anmelden auf alle Ereignisse
			anmeldeLeseDaV(listTmp, "atg.ereignisParameter", "asp.parameterSoll", ReceiverRole.receiver());
		}
	}

	/**
	 * Ermittelt den für den Lokalen Verwalter geltenden DefaultBereich
	 * 
	 * @param connection
	 *            Systemverbindung
	 * @return der geltende DefaultBereich oder <code>null</code>, falls kein
	 *         eindeutiger DefaultBereich vorliegt
	 */
	public ConfigurationArea bestimmeDefaultBereich(
			final ClientDavInterface connection) {
		// Reads the properties of the data model's configuration authority, not of the local one
		// used elsewhere in this class.
		Data data = connection.getDataModel().getConfigurationAuthority()
				.getConfigurationData(
						connection
								.getDataModel()
								.getAttributeGroup(
										"atg.konfigurationsVerantwortlicherEigenschaften")); //$NON-NLS-1$

		if (data != null) {
			Data.TextArray array = data.getTextArray("defaultBereich"); //$NON-NLS-1$
			// Only a list with exactly one area name gives a result; an empty list or two or more
			// names lead to null.
			if (array.getLength() == 1) {
				return (ConfigurationArea) connection.getDataModel().getObject(
						array.getText(0));
			}
		}

		return null;
	}

	public boolean isObjektVorhanden(String pid) {
		// Returns true exactly when the data model resolves the Pid to an object.
		SystemObject object = _connection.getDataModel().getObject(pid);
		if(object != null)  return true;
		return false;
	}
}
