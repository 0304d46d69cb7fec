package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.ursacheneinheit.projektspezifischeEinstellungen.ProjektSpezifischeEinstellungen;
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
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.MutableSet;
import de.aldenor.dav.daf.main.config.MutableSetChangeListener;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;
import de.aldenor.sys.funclib.dynobj.DynObjektException;
import de.aldenor.sys.funclib.dynobj.DynamischeObjekte;
import de.aldenor.sys.funclib.operatingMessage.MessageCauser;
import de.aldenor.sys.funclib.operatingMessage.MessageGrade;
import de.aldenor.sys.funclib.operatingMessage.MessageSender;
import de.aldenor.sys.funclib.operatingMessage.MessageState;
import de.aldenor.sys.funclib.operatingMessage.MessageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * Klasse zur Abwicklung der Kommunikation mit dem
 * Datenverteiler. Darüberhinaus wird eine Liste aller
 * Ursacheneinheiten gehalten.
 *
 *
 */
public class DaVKommunikation
implements
ClientReceiverInterface,
MutableSetChangeListener{


	/**
	 * Instanzvariable des Debuggers. Wird fuer die Bereitstellung der
	 * Debug-Meldungen benoetigt.
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Verbindung zur DAV
	 */
	private ClientDavInterface _connection = null;

	/**
	 * Instanz dieser Klasse.
	 */
	private static DaVKommunikation _instanz = null;

	/**
	 * Synchronisationsobjekt.
	 */
	private static Object _syncObject = new Object();

	private LinkedList<IUrsachenEinheitListener> _ursachenEinheitListener =
		new LinkedList<IUrsachenEinheitListener>();
	
	private List<EintragUrsachenEinheit> _eintraege = new LinkedList<EintragUrsachenEinheit>();
	
	private ConfigurationObject _konfigObj = null;
	


	/**
	 * Liefert die Instanz dieser Klasse und erzeugt sie bei Bedarf.
	 * @return Instanz der DaVKommunikation
	 */
	public  static DaVKommunikation getInstanz(){
		// Created lazily on first call; the connection is taken at that moment, so calling this
		// before the connection exists leaves _connection null until it is built up.
		if (_instanz == null)
		{
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}



	/**
	 * Holt die Verbindung zum Datenverteiler.
	 */
	private DaVKommunikation(){
		// A null connection is only logged; most methods below dereference _connection and would
		// then throw a NullPointerException.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {

			public void verbindungAbgebaut(DaVVerbindungEreignis e) {
				_connection = null;
			}

			public void verbindungAufgebaut(DaVVerbindungEreignis e){
				_connection = e.getDaVVerbindung();
			}
		});

		if (_connection == null) {
			_debug.error("Plugin Automatikprogramme/Verwaltung : Connection ist null!");
		}

	}



	/**
	 * Diese Methode setzt die Verbindung zum Datenvrteiler
	 * für die Verwendung in anderen Klassen.
	 *
	 *
	 * @param connnection Verbibndung zum Datenverteiler
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection){
		// Replaces the connection used by all later calls, including the subscriptions made
		// afterwards.
		this._connection = connnection;
	}


	/**
	 * Diese Methode holt die Verbindung zum Datenverteiler
	 * für die Verwendung in anderen Klassen.
	 *
	 *
	 * @return Verbindung zum Datenverteiler
	 */
	public ClientDavInterface holeDaVVerbindung(){
		return this._connection;
	}


	/**
	 * Diese Methode fügt der Liste <code>_ursachenEinheitListener</code>
	 * einen neuen Zuhörer hinzu welcher die Liste der Ursachen Einheiten
	 * erhält. Existiert er schon so wird er nicht mehr hinzugefügt.
	 *
	 * @param listener neuer Zuhörer
	 */
	public void hinzufuegenUrsachenEinheitListener(IUrsachenEinheitListener listener){
		// Duplicates are detected via equals; listeners are notified in registration order.
		if (!_ursachenEinheitListener.contains(listener)) {
			_ursachenEinheitListener.add(listener);
		}else {
			_debug.error("Der UrsachenEinheitZuhörer ist bereits "
					+ "in der Zuhörerliste vorhanden und wird nicht erneut hinzugefügt");
		}
	}








	/**
	 * Diese Methode entfernt einen UrsachenEinheitZuhörer
	 * aus der Liste <code>_ursachenEinheitListener</code>.
	 *
	 * @param listener zu entfernender Zuhörer
	 */
	public void entferneUrsachenEinheitListener(IUrsachenEinheitListener listener){
		if (_ursachenEinheitListener.contains(listener)) {
			_ursachenEinheitListener.remove(listener);
		}else {
			_debug.error("Der UrsachenEinheitZuhörer ist in der Zuhörerliste " +
			"nicht vorhanden und wird somit nicht entfernt.");
		}
	}




	/**
	 * Diese Methode benachrichtigt alle Zuhörer in der Liste <code>
	 * _ursachenEinheitListener</code>
	 * der Liste der Ursachen Einheiten <code>ListeUrsachenEinheiten</code>
	 *
	 * @param eintraege Liste der Ursachen Einheiten
	 */
	public void benachrichtigeUrsachenEinheitListener(List<EintragUrsachenEinheit> eintraege){
		// One wrapper is built per notification and shared by all listeners.
		ListeUrsachenEinheiten ueinheit = new ListeUrsachenEinheiten(this, eintraege);
		Iterator<IUrsachenEinheitListener> it =_ursachenEinheitListener.iterator();
		while(it.hasNext()){
			IUrsachenEinheitListener listener = it.next();
			listener.ursachenEinheitenEingang(ueinheit);
		}
	}



	/**
	 * Diese Methode meldet einen Datensatz von dem Datenverteiler ab.
	 *
	 *
	 * @param objId ID des Objekts welches abgemeldet werden soll.
	 * @param atgPid PID der Attributgruppe welche abgemeldet werden soll.
	 * @param aspPid PID des Aspekts welcher abgemeldet werden soll.
	 */
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid) {

		// Any null argument is rejected before the data model is touched.
		if (objId == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}

		// Objekt holen
		SystemObject obj = this._connection.getDataModel().getObject(objId);

		// Attributgruppe holen
		AttributeGroup atg = this._connection.getDataModel().getAttributeGroup(atgPid);

		// Aspekt holen
		Aspect asp = this._connection.getDataModel().getAspect(aspPid);

		// DataDescription erzeugen
		DataDescription dd = new DataDescription(atg, asp);

		// Abmelden
		this._connection.unsubscribeReceiver(this, obj, dd);
	}


	/**
	 * Diese Methode meldet von einer Liste von dyn. Objekten einen
	 * bestimmten Datensatz vom Datenverteiler ab.
	 *
	 *
	 * @param objs Objekte welche abgemeldet werden sollen.
	 * @param atgPid PID der Attributgruppe welche abgemeldet werden sollen.
	 * @param aspPid PID des Aspekts welcher abgemeldet werden soll.
	 */
	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid) {

		if (objs == null || atgPid == null || aspPid == null) {
			throw new IllegalArgumentException();
		}

		// Attributgruppe holen
		AttributeGroup atg = this._connection.getDataModel().getAttributeGroup(atgPid);

		// Aspekt holen
		Aspect asp = this._connection.getDataModel().getAspect(aspPid);

		// DataDescription erzeugen
		DataDescription dd = new DataDescription(atg, asp);

		// Abmelden
		this._connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * Diese Methode meldet den Zuhörer auf der Menge UrsachenEinheiten
	 * des Konfigurationsobjekts ab.
	 *
	 *
	 * @param konfigObj KonfigurationsObjekt, dessen Menge UrsachenEinheiten
	 * 					abgemeldet werden soll.
	 */
	private void abmeldeLeseDaV(ConfigurationObject konfigObj){

		if(konfigObj == null)
		{
			throw new IllegalArgumentException();
		}
		else
		{	

			// A missing set is reported through the log and an operating message rather than an
			// exception.
			MutableSet ms = konfigObj.getMutableSet("UrsachenEinheiten");

			if(ms != null)
			{
				ms.removeChangeListener(this);
				this._debug.fine("Listener Menge UrsachenEinheiten abgemeldet.");
			}
			else
			{
				this._debug.error("DAVKommunikation/abmeldeLeseDaV: Menge UrsachenEinheiten ist null");
				ClientApplication app = this._connection.getLocalApplicationObject();
				SystemObject user = this._connection.getLocalUser();

				MessageCauser causer = new MessageCauser(user ,"Fehler: Abmelden auf Menge",app.getName());

				// The shared sender is initialised again on every report with the current
				// connection.
				MessageSender instance = MessageSender.getInstance();
				instance.init(this._connection, "", app.getName());
				instance.setApplicationLabel(app.getName());

				Long id = app.getId();
				instance.sendMessage(id.toString(),MessageType.SYSTEM_DOMAIN,"",MessageGrade.ERROR, 
						this._connection.getLocalConfigurationAuthority(),MessageState.NEW_MESSAGE, causer,
						"Menge UrsachenEinheiten ist null!");

			}
		}
	}


	/**
	 * Diese Methode meldet einen Datensatz von dem Datenverteiler an.
	 *
	 *
	 * @param objPid PID des dyn. Objekts welches angemeldet werden soll.
	 * @param atgPid PID der Attributgruppe welche angemeldet werden soll.
	 * @param aspPid PID des Aspekts welcher angemeldet werden soll.
	 * @param role Empfangsrolle mit welcher angemeldet werden soll.
	 */
	public void anmeldeLeseDaV(String objPid, String atgPid, String aspPid,
			ReceiverRole role) {

		if (objPid == null || atgPid == null || aspPid == null || role == null) {
			throw new IllegalArgumentException();
		}

		// Objekt holen
		SystemObject obj = this._connection.getDataModel().getObject(objPid);

		// Attributgruppe holen
		AttributeGroup atg = this._connection.getDataModel().getAttributeGroup(atgPid);

		// Aspekt holen
		Aspect asp = this._connection.getDataModel().getAspect(aspPid);

		// DataDescription erzeugen
		DataDescription dd = new DataDescription(atg, asp);

		// Anmelden als Empfänger
		this._connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);

	}


	/**
	 * Diese Methode übernimmt bei gegebenem Konfigurationsobjekt die gültigen
	 * Objekte als Einträge, sonst meldet sie einen Datensatz für die Objekte
	 * beim Datenverteiler an. Anschließend wird ein Zuhörer auf der Menge
	 * UrsachenEinheiten angemeldet.
	 *
	 *
	 * @param objs Objekte welche angemeldet werden sollen.
	 * @param atgPid PID der Attributgruppe welche angemeldet werden soll.
	 * @param aspPid PID des Aspekts welcher angemeldet werden soll.
	 * @param role Empfangsrolle mit welcher angemeldet werden soll.
	 * @param konfigObj KonfigurationsObjekt, auf dessen Menge UrsachenEinheiten
	 * 					der Zuhörer angemeldet werden soll.
	 */
	private void anmeldeLeseDaV(List<SystemObject> objs,String atgPid, String aspPid, ReceiverRole role,
			ConfigurationObject konfigObj) {

		// objs must be non-null. The PIDs and the role may be null only when a configuration
		// object is given, because only the subscription branch uses them.
		if (objs == null || ((atgPid == null || aspPid == null || role == null) 
				&& konfigObj == null)) {
			throw new IllegalArgumentException();
		}
		else
		{
			ConfigurationObject co = konfigObj;
			// With a configuration object the entries are rebuilt from the valid objects and no
			// data is subscribed; the change listener is attached to that object's set.
			if(co != null) // falls ein Konfigurationsobjekt übergeben wurde
			{
				// Eintragsliste löschen
				this._eintraege.clear();
				
				// gültige Objekte aus Liste entnehmen
				for(SystemObject so: objs)
				{
					if(so.isValid())
					{
						EintragUrsachenEinheit eintrag =
							this.getEintragUrsachenEinheit(so);
						if(eintrag.isVerwenden())
						{
							this._eintraege.add(eintrag);
						}
						
					}
				}
			} // end if(co != null)
			else // sonst Datensatz anmelden
			{
				// Attributgruppe holen
				AttributeGroup atg = this._connection.getDataModel().getAttributeGroup(atgPid);

				// Aspekt holen
				Aspect asp = this._connection.getDataModel().getAspect(aspPid);

				// DataDescription erzeugen
				DataDescription dd = new DataDescription(atg, asp);

				// Anmelden als Empfänger
				this._connection.subscribeReceiver(this, objs, dd, ReceiveOptions.delta(), role);
				// Without a configuration object the change listener goes to the set of the local
				// configuration authority instead.
				co = this._connection.getLocalConfigurationAuthority();
			}
			
			MutableSet ms = co.getMutableSet("UrsachenEinheiten");

			if(ms != null)
			{
				ms.addChangeListener(this);
				this._debug.fine("Listener Menge UrsachenEinheiten angemeldet.");
			}
			else
			{
				this._debug.error("DAVKommunikation/anmeldeLeseDaV: Menge UrsachenEinheiten ist null");
				ClientApplication app = this._connection.getLocalApplicationObject();
				SystemObject user = this._connection.getLocalUser();

				MessageCauser causer = new MessageCauser(user ,"Fehler: Anmelden auf Menge",app.getName());

				MessageSender instance = MessageSender.getInstance();
				instance.init(this._connection, "", app.getName());
				instance.setApplicationLabel(app.getName());

				Long id = app.getId();
				instance.sendMessage(id.toString(),MessageType.SYSTEM_DOMAIN,"",MessageGrade.ERROR, 
						this._connection.getLocalConfigurationAuthority(),MessageState.NEW_MESSAGE, causer,
						"Menge UrsachenEinheiten ist null!");
			}
			

		}


	}
	
	/**
	 * Generiert aus dem SystemObject einen Eintrag für 
	 * die Ursachennumerierung.
	 * @param so Objekt aus der Datenbasis.
	 * @return Eintrag mit Pid, Name und Typ des Objekts
	 */
	private EintragUrsachenEinheit getEintragUrsachenEinheit(SystemObject so){
		
		EintragUrsachenEinheit eintrag = new EintragUrsachenEinheit();
		eintrag.setPid(so.getPid());
		eintrag.setName(so.getName());
		eintrag.setObjTyp(so.getType());
		
		return eintrag;
	}


	/**
	 * Diese Methode gibt für einen Liste von Referenzen
	 * eine Liste von Einträgen für die Darstellung in einem
	 * Nebel zurück.
	 *
	 * @param configData Ausgang der configuration Verwaltung
	 * @param itemName Name des Referenzen Array Objekts
	 * @return Liste von Einträgen
	 */
	private List<EintragSystemObjekt> getListeEintrag(Data configData, String itemName){
		// Each referenced object must be a ConfigurationObject, otherwise the cast below throws;
		// the array order is kept.
		de.aldenor.dav.daf.main.Data.ReferenceArray array = configData.getItem(itemName).asReferenceArray();
		List<EintragSystemObjekt> list = new ArrayList<EintragSystemObjekt>();
		for(int j = 0; j < array.getLength();j++){
			SystemObject obj =array.getReferenceValue(j).getSystemObject();
			ConfigurationObject co = (ConfigurationObject)obj;
			EintragSystemObjekt e = new EintragSystemObjekt(obj.getName(),co.getInfo().getShortInfo(), obj);
			list.add(e);
		}
		return list;

	}


	/**
	 * Diese Methode wird aufgerufen, wenn von dem Datenverteiler
	 * ein neuer Datensatz eintrifft.
	 *
	 *
	 * @param results Array mit den Daten
	 */
	public void update(ResultData[] results) {


		List<EintragUrsachenEinheit> listLoesch = new ArrayList<EintragUrsachenEinheit>();
		List<EintragUrsachenEinheit> listHinzu = new ArrayList<EintragUrsachenEinheit>();
		
		for(int i = 0;i < results.length;i++)
		{
			ResultData result = results[i];
			Data data = result.getData();
			SystemObject object = result.getObject();

			// A result without data leaves the entry list unchanged; the entry for that object is
			// not removed.
			if(data == null)
			{
				// keine Daten
			}
			else
			{
				EintragUrsachenEinheit eintragUrsachenEinheit =
					this.getEintragUrsachenEinheit(object);
				if(eintragUrsachenEinheit.isVerwenden())
				{
					// Replacements are collected in listLoesch/listHinzu because _eintraege is
					// being iterated here; changing it inside the loop would throw a
					// ConcurrentModificationException.
					String vorhanden = null;
					
					// prüfen ob schon vorhanden
					for(EintragUrsachenEinheit e: _eintraege)
					{
						if(e.getPid().equals(eintragUrsachenEinheit.getPid()))
						{
							vorhanden = e.getPid();
						}
					}
					if(vorhanden == null)
					{
						this._eintraege.add(eintragUrsachenEinheit);
					}
					else
					{// ersetzen
						for(EintragUrsachenEinheit e: _eintraege)
						{
							if(e.getPid().equals(eintragUrsachenEinheit.getPid()))
							{
								listLoesch.add(e);
								listHinzu.add(eintragUrsachenEinheit);
							}
						}
					}
				}
			}
			
			// prüfen ob Antwort auf einen Maßnahmevorschlag
			if(result.getDataDescription().
					getAttributeGroup().getPid().
					equals("atg.sswSbaMaßnahmeVorschlagAntwort"))
			{
				/**
				 * DavDataUpdateListener benachrichtigen
				 */
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);	
					}
				});
			}
			
		}
		// nun können Daten ersetzt werden.
		this._eintraege.removeAll(listLoesch);
		this._eintraege.addAll(listHinzu);
		
			
	
		// The live list is passed, not a snapshot, so listeners see its state when the runnable
		// runs, including later changes.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				benachrichtigeUrsachenEinheitListener(_eintraege);
			}
		});	
		
		
		
	}	
	

	/**
	 * Gibt die Liste aller Einträge zurück, welche der Datenverteiler gemeldet hat.
	 * @return Liste der Einträge
	 */
	public List<EintragUrsachenEinheit> getUrsachenEinheitenEintraege(){
		// Returns the live list, not a copy; changes made by callers alter the state used for
		// notifications.
		return this._eintraege;
	}



	/** Diese Methode wird aufgerufen, wenn eine angemeldete
	 * Menge der Konfiguration eine Änderung erfahren hat.
	 *
	 * @param set die betroffene Menge
	 * @param addedObjects die hinzugefügten Elemente
	 * @param removedObjects die entfernten Elemente
	 */
	public void update(MutableSet set, SystemObject[] addedObjects,
			SystemObject[] removedObjects) {
		this._debug.fine("update Menge: " + set.getName());

		// Nur die Menge UrsachenEinheiten wird ausgewertet
		if(set.getName().equals("UrsachenEinheiten")){

			// Added objects either append a new entry or replace the one with the same pid, as in
			// update(ResultData[]).
			if(addedObjects != null){

				List<EintragUrsachenEinheit> listLoesch = new ArrayList<EintragUrsachenEinheit>();
				List<EintragUrsachenEinheit> listHinzu = new ArrayList<EintragUrsachenEinheit>();				
				
				for(int i = 0;i<addedObjects.length;i++){
					SystemObject so = addedObjects[i];
					this._debug.fine("added - " + so);
					
					
					
					EintragUrsachenEinheit eintragUrsachenEinheit =
						this.getEintragUrsachenEinheit(so);
					if(eintragUrsachenEinheit.isVerwenden())
					{								
						String vorhanden = null;
						for(EintragUrsachenEinheit e: _eintraege)
						{
							if(e.getPid().equals(eintragUrsachenEinheit.getPid()))
							{
								vorhanden = e.getPid();
							}
						}

						if(vorhanden == null)
						{
							this._eintraege.add(eintragUrsachenEinheit);
						}
						else
						{
							// ersetzen
							for(EintragUrsachenEinheit e: _eintraege)
							{
								if(e.getPid().equals(eintragUrsachenEinheit.getPid()))
								{
									listLoesch.add(e);
									listHinzu.add(eintragUrsachenEinheit);
								}
							}
						}
					}
				}
			
				// nun können Daten ersetzt werden.
				this._eintraege.removeAll(listLoesch);
				this._eintraege.addAll(listHinzu);
				
				
			}


			if (removedObjects != null) {

				List<EintragUrsachenEinheit> list = new ArrayList<EintragUrsachenEinheit>();				

				for(int i = 0;i<removedObjects.length;i++){
					SystemObject so = removedObjects[i];

					// prüfen, ob vorhanden gewesen
					for(EintragUrsachenEinheit e: _eintraege)
					{
						if(e.getPid().equals(so.getPid()))
						{
							list.add(e);
							// Only the first entry with this pid is collected for each removed
							// object.
							break;
						}

					}// end of prüfen, ob vorhanden gewesen

				}

				this._eintraege.removeAll(list);
			}


			// Listeners are notified even when both arrays are null.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					benachrichtigeUrsachenEinheitListener(_eintraege);
				}
			});	

			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
				}
			});	
			
		}
	}



	/**
	 * Diese Methode erzeugt ein neues UrsachenEinheitsobjekt
	 * in der Datenbasis mit den übergebenen Parametern.</br>
	 * @param eintragUrsachenEinheit UrsachenEinEintrag
	 */
	public void erzeugeUrsachenEinheitEintrag(EintragUrsachenEinheit eintragUrsachenEinheit){

		DataModel dataModel = this._connection.getDataModel();
		DynamicObjectType dynObjTyp = null;

		// Falls back to typ.sbaUrsachenEinheit when the entry carries no type pid; a type that is
		// not dynamic makes the cast throw ClassCastException.
		if( eintragUrsachenEinheit.getPidObjTyp() != null )
		{
			dynObjTyp = (DynamicObjectType)dataModel
						.getType(eintragUrsachenEinheit.getPidObjTyp());
		}
		else 
		{
			dynObjTyp = (DynamicObjectType)dataModel
					.getType("typ.sbaUrsachenEinheit");
		}

		// Requires _konfigObj, set by anmeldenNeu or abmelden; otherwise getMenge throws a
		// NullPointerException.
		MutableSet menge = getMenge();

		DynamischeObjekte dynObj = DynamischeObjekte.getInstanz(this._connection);
		try{
			dynObj.erzeugeObjektInMenge(dynObjTyp,eintragUrsachenEinheit.getName(),
					eintragUrsachenEinheit.getPid(), menge); 
		}catch(DynObjektException e){
			e.printStackTrace();
		}

	}

	/**
	 * Liefert die Menge UrsachenEinheiten des aktuellen Konfigurationsobjekts.
	 *
	 * @return Menge
	 */
	private MutableSet getMenge(){
		
		String nameMenge = "UrsachenEinheiten";
		
		DataModel dataModel = this._connection.getDataModel();
		ConfigurationObject objekt =
			(ConfigurationObject) dataModel.getObject(this._konfigObj.getPid());

		MutableSet menge = objekt.getMutableSet(nameMenge);

		// A missing set is only printed; callers receive null.
		if (menge == null) {			
			System.err.println("DaVKommunikation.getMenge() Menge " + nameMenge
					+ " nicht vorhanden !");
		}
		
		return menge;
	}


	/**
	 *  Diese Methode löscht ein UrsachenEinheitsobjekt
	 * in der Datenbasis mit den übergebenen Parametern.</br>
	 *
	 * @param pid Pid des zu löschenden Objekts.
	 */
	public void loescheUrsachenEinheitEintrag(String pid){

		DataModel dataModel = this._connection.getDataModel();
		// The pid must name a DynamicObject, otherwise the cast throws; the boolean result of the
		// removal is discarded.
		DynamicObject objekt = (DynamicObject) dataModel.getObject(pid);

		entferneDynamischesObjekt(objekt);

	}

	/**
	 * Entfernt ein dynamisches Objekt aus der Menge UrsachenEinheiten.
	 *
	 * @param dynObj Dyn. Objekt, welches gelöscht werden soll.
	 * @return true, wenn das Entfernen erfolgreich war
	 */
	private boolean entferneDynamischesObjekt(DynamicObject dynObj) {

		DynamischeObjekte x = DynamischeObjekte.getInstanz(this._connection);
		MutableSet menge = getMenge();
		boolean erfolgreich = false;


		try {
			erfolgreich = x.entferneObjektAusMenge(dynObj, menge, true);
		} catch (DynObjektException e) {
			e.printStackTrace();
		}
		
		return erfolgreich;

	}


	public void anmeldenNeu(){
		
		// Without a connection nothing happens. If no area object exists, anmeldenNeu(null) only
		// clears _konfigObj.
		if(this._connection!= null){
			DataModel dataModel = this._connection.getDataModel();
			ConfigurationObject konfigObjekt = this.getFirstKonfigObjekt(dataModel);
			this.anmeldenNeu(konfigObjekt);
		}
	}
	
	/**
	 * Meldet automatisch an, um die Daten zu erhalten.
	 */
	public void anmeldenNeu(ConfigurationObject obj){

		// Stored even when null, which affects getMenge in later create and delete calls.
		this._konfigObj = obj;

		if(this._konfigObj!=null)
		{
			ObjectSet set = this._konfigObj.getObjectSet("UrsachenEinheiten");
			List<SystemObject> elements = set.getElements();

			List<SystemObject> listTmp = new ArrayList<SystemObject>();

			for (SystemObject systemObject : elements) {
				if(systemObject.isValid()){
					listTmp.add(systemObject);
				}
			}
			// Nothing is subscribed when the set has no valid element, and the entry list is then
			// left as it was.
			if(listTmp != null && listTmp.size() > 0)
			{
				anmeldeLeseDaV(listTmp,"atg.sbaUrsachenEinheitAutomatikprogramm",
						"asp.eigenschaften", ReceiverRole.receiver(),
						this._konfigObj);
			}
		}
	}
	
	/**
	* meldet ab
	*/
	public void abmelden(ConfigurationObject obj){

		// Also overwrites _konfigObj, the object whose set later create and delete calls use.
		this._konfigObj = obj;

		if(this._konfigObj!=null)
		{
			
			ObjectSet set = this._konfigObj.getObjectSet("UrsachenEinheiten");			
			List<SystemObject> elements  =set.getElements();

			List<SystemObject> listTmp = new ArrayList<SystemObject>();

			for (SystemObject systemObject : elements) {
				if(systemObject!=null && systemObject.isValid())
				{
					listTmp.add(systemObject);
				}
			}

			// The change listener is removed only when the set still has a valid element.
			if(listTmp != null && listTmp.size() > 0)
			{
				abmeldeLeseDaV(this._konfigObj);
			}
		}
	}	


	/**
	 * Ermittelt den ausgewählten, bzw. geerbten Default-Bereich im Konfigurationsverantwortlichen-Objekt.
	 *
	 *
	 * @return Default-Bereich.
	 */
	private ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection) {
		Data data = connection.getDataModel()
			.getConfigurationAuthority()		
			.getConfigurationData(connection.getDataModel()
					.getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		if (data != null) {
			Data.TextArray array = data.getTextArray("defaultBereich");
			// Exactly one default area is required; zero or several entries give null.
			if (array.getLength() == 1) {
				return (ConfigurationArea)connection.getDataModel()
						.getObject(array.getText(0));
			}
		}
		return null;
	}



	/**
	 * Diese Methode bestimmt den Default-Bereich für
	 * die neuen Objekte und Mengen
	 *
	 * @return Default-Bereich
	 */
	private ConfigurationArea getDefaultBereich(DataModel dataModel){
		
		return dataModel.getConfigurationArea("kb.default.aoe.nw.uz.koeln");
		
	}



	private ConfigurationObject getFirstKonfigObjekt(DataModel dataModel){

		ConfigurationObject konfigObjekt = null;

		SystemObjectType type = dataModel.getType("typ.streckenBeeinflussungsAnlageBereich");
		List<SystemObject> listStrecken = type.getElements();
		Iterator i = listStrecken.iterator();
		while (i.hasNext()) {

			// Returns the first element in the order of the type's element list, or null when the
			// type has none.
			SystemObject systemObjekt = (SystemObject) i.next();
			konfigObjekt = (ConfigurationObject)systemObjekt;
			return konfigObjekt;

		}

		return konfigObjekt;


	}


	/**
	 * Liefert das in den projektspezifischen Einstellungen
	 * konfigurierte SBA-Objekt als Liste.
	 *
	 * @return Liste mit dem SBA-Objekt
	 */
	public List<SystemObject> getAllKonfigObjekte() {

		DataModel dataModel = this._connection.getDataModel();
		String pidSBA = ProjektSpezifischeEinstellungen.getInstance()
										.getPidSba();
		
		// A list with exactly one element, which is null when the pid is unknown; the list has a
		// fixed size.
		return Arrays.asList(dataModel.getObject(pidSBA));
	}



	/**
	 * Diese Methode überprüft, ob das Objekt mit der übergebenen Pid 
	 * existiert.
	 * @param pid Pid des Objekts
	 * @return true, wenn es exsitiert, sonst false.
	 */
	public boolean isObjektVorhanden(String pid) {
		DataModel dataModel = this._connection.getDataModel();
		SystemObject object = dataModel.getObject(pid);
		if(object != null)
		{
			return true;
		}

		return false;
	}

	/**
	 * Besorgt die Attributgruppe
	 * für den Aspekt 'asp.parameterIst'
	 * @return PID
	 */
	public String getParameterAttributgruppe(String pid){
		DataModel dataModel = this._connection.getDataModel();
		SystemObject object = dataModel.getObject(pid);
		if(object != null){

			SystemObjectType type = object.getType();
			if(type != null){
				List<AttributeGroup> attributeGroups = type.getAttributeGroups();
				// Returns the first attribute group of the object's type that carries
				// asp.parameterIst; null if the object is unknown or no such group exists.
				for (AttributeGroup attGroup : attributeGroups) {
					List<Aspect> aspects = attGroup.getAspects();
					if(aspects.contains(
							dataModel.getAspect("asp.parameterIst")))
					{
						return attGroup.getPid();			
					}
				}				
			}
		}

		return null;
	}


	/**
	 * Diese Methode holt die Verbindung.
	 * @return Connection.
	 */
	public ClientDavInterface getConnection(){
		return this._connection;
	}
		
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid){
		ClientDavInterface verb = this._connection ;

		AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = verb.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp); 
		SystemObject obj = verb.getDataModel().getObject(objPid);
		try {
			// Waits at most 10000 ms, that is 10 seconds; any exception is printed and null is
			// returned.
			ResultData data = verb.getData(obj,dd,10000L);
			
			ResultData[] results = {data};
			if(results.length != 1)return null;
			return results[0];
			                         			
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return null;
		
	}

	

}
