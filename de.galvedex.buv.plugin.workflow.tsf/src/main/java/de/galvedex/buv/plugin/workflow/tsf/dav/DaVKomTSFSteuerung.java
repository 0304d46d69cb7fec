/*
 * Keeps one shared receiver that subscribes every object of type typ.sswSbaTsfAbschnitt to two
 * state attribute groups and feeds each incoming record into two GUI models. Construction runs
 * initKommunikation, which links the models and subscribes as soon as a connection is available.
 * update then turns control-state records into M_TSFZustandSteuerung objects and Argoscan records
 * into M_TSFZustandArgoscan objects, putting each into both models. dispose unsubscribes before
 * disposing the models. Static helpers map between a section and its configured cause units, and
 * holeZustandSammlungInitial reads the current per-section collections from the state model.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.Data.ReferenceArray;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIModelTSFSteuerung.ZustandSammlung;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class DaVKomTSFSteuerung implements ClientReceiverInterface {
	
	private static DaVKomTSFSteuerung _instance = null;
	
	private ClientDavInterface _connection = null;
	/**
	 * Holds one entry per successful subscription, at most two; while it is empty, anmeldenEmpfang
	 * is still allowed to subscribe.
	 */
	private LinkedList<DataDescription> _lDdLeseAnmeldungen = new LinkedList<DataDescription>();
	/**
	 * The full section list is appended once per successful subscription, so with both
	 * subscriptions it holds each section twice; abmeldenEmpfang passes this whole list for every
	 * description.
	 */
	private LinkedList<SystemObject> _lSoLeseAnmeldung = new LinkedList<SystemObject>();
	/**
	 * Both models are created with the instance and receive the same records; they differ only in
	 * the aspect name passed in.
	 */
	private GUIModelTSFSteuerung _modelVorgabe = new GUIModelTSFSteuerung("asp.sswSbaTsfVorgabeZustand");
	private GUIModelTSFSteuerung _modelZustand = new GUIModelTSFSteuerung("asp.sswSbaTsfZustand");
	
	/**
	 * Standardkonstruktor
	 */
	private DaVKomTSFSteuerung(){
		// _connection is still null here, so initKommunikation takes the connection from the
		// shared DaVVerbindung.
		initKommunikation();
	}	

	/**
	 * Konstruktor mit Verbindung zum Datenverteiler
	 * 
	 * @param connection Die Verbindung zum Datenverteiler
	 */
	private DaVKomTSFSteuerung(ClientDavInterface connection){
		_connection = connection;
		initKommunikation();
	}
	
	/**
	 * Liefert die Instanz der Klasse zurück.
	 * 
	 * @return Instanz der Klasse.
	 */
	public static DaVKomTSFSteuerung getInstance(){
		// Checked again under the class lock so that two racing callers do not both construct, and
		// thereby subscribe, an instance.
		if(_instance == null){
			synchronized(DaVKomTSFSteuerung.class){
				if(_instance == null){
					_instance = new DaVKomTSFSteuerung();
				}
			}
		}
		
		return _instance;
	}

	/**
	 * Liefert die Instanz der Klasse zurück.
	 * 
	 * @param connection Verbindung zum Datenverteiler
	 * @return Instanz der Klasse.
	 */
	public static DaVKomTSFSteuerung getInstance(ClientDavInterface connection){
		// If an instance already exists, the given connection is ignored and the existing instance
		// is returned with the connection it was built with.
		if(_instance == null){
			synchronized(DaVKomTSFSteuerung.class){
				if(_instance == null){
					_instance = new DaVKomTSFSteuerung(connection);
				}
			}
		}
		
		return _instance;
	}

	/**
	 * Initialisiert die Kommunikation mit dem Datenverteiler.
	 */
	private void initKommunikation(){
		// Linked before subscribing, so the link is in place before any record can reach update.
		_modelZustand.addListenerZustandsSammlungReset(_modelVorgabe);
		
		if(_connection == null){
			_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		}
		
		// Without a connection the instance still exists but nothing is subscribed, so both models
		// stay empty.
		if(_connection != null){
			anmeldenEmpfang();
		}else{
			System.err.println("Es ist keine Kommunikation möglich, dar keine Verbindung zum DaV existent ist.");			
		}
	}
	
	/**
	 * Meldet den Empfang für die Daten, welche in dieser Komponente benötigt werden, an.
	 */
	private void anmeldenEmpfang(){
		// Only the first successful run subscribes; later calls just print a message.
		if(_lDdLeseAnmeldungen.size() == 0){
			DataModel dataModel = _connection.getDataModel();
			SystemObjectType sot = dataModel.getType("typ.sswSbaTsfAbschnitt");
			if(sot != null)
			{
				List<SystemObject> lSOTs = sot.getObjects();
				// At least one section object is needed, because every subscription covers the
				// whole section list.
				if(lSOTs.size() > 0){
					Aspect asp = dataModel.getAspect("asp.sswSbaTsfZustand");
					final AttributeGroup atgTSFZustandArgoscan = dataModel.getAttributeGroup("atg.sswSbaTsfZustandArgoscan");
					// Each attribute group is checked on its own, so a missing group skips only
					// its own subscription; both use the aspect asp.sswSbaTsfZustand.
					if(atgTSFZustandArgoscan != null && asp != null){
						DataDescription dd = new DataDescription(atgTSFZustandArgoscan, asp);
						_lDdLeseAnmeldungen.add(dd);
						_lSoLeseAnmeldung.addAll(lSOTs);
						
						_connection.subscribeReceiver(this, lSOTs, dd, ReceiveOptions.delta(), ReceiverRole.receiver());
					}else{
						System.err.println("ATG und ASP für Anmeldung TSFZustandArgoscan");
					}
					
					final AttributeGroup atgTSFZustandSteuerung = dataModel.getAttributeGroup("atg.sswSbaTsfZustandSteuerung");
					if(atgTSFZustandSteuerung != null && asp != null){
						DataDescription dd = new DataDescription(atgTSFZustandSteuerung, asp);
						_lDdLeseAnmeldungen.add(dd);
						_lSoLeseAnmeldung.addAll(lSOTs);
						
						_connection.subscribeReceiver(this, lSOTs, dd, ReceiveOptions.delta(), ReceiverRole.receiver());
					}else{
						System.err.println("ATG und ASP konnten nicht bestimmt werden.");
					}
				}else{
					System.err.println("Es muss mindestens ein Objekt vom Typ typ.sswSbaTsfAbschnitt existieren. Dies ist z.Zt. nicht der Fall!");
				}
			}else{
				System.err.println("Es konnten z.Zt. keine Objekte vom Typ typ.sswSbaTsfAbschnitt bestimmt werden. Es ist keine Empfangsanmeldung möglich.");
			}
		}else{
			System.err.println("Es wurde bereits eine Leseanmeldung durchgeführt.");
		}
	}
	
	/**
	 * Meldet den Empfang der angemeldeten Daten wieder ab.
	 */
	private void abmeldenEmpfang(){
		// Clears both lists even when the object list is empty, which allows anmeldenEmpfang to
		// subscribe again afterwards.
		if(_connection != null && _lDdLeseAnmeldungen.size() > 0){
			if(_lSoLeseAnmeldung.size() > 0){
				for(DataDescription dd : _lDdLeseAnmeldungen){
					_connection.unsubscribeReceiver(this, _lSoLeseAnmeldung, dd);
				}
			}
			_lDdLeseAnmeldungen.clear();
			_lSoLeseAnmeldung.clear();
		}
	}
	
	/**
	 * Wird aufgerufen, wenn neue Daten der Abschnitte eingehen
	 * 
	 * @param results Die neuen Daten der Abschnitte
	 */
	public void update(ResultData[] results) {
		// Records without data are skipped, so a section whose data is withdrawn keeps its last
		// state in both models.
		if(results != null && results.length > 0){
			for(ResultData resultData : results){
				if(resultData.hasData()){
					// The two attribute group checks are independent, but a record carries one
					// attribute group and so matches at most one of them.
					if(resultData.getDataDescription().getAttributeGroup().getPid().equals("atg.sswSbaTsfZustandSteuerung")){
						//Daten für Attributegruppe Zustand TSF unter Steuerung
						Data data = resultData.getData();
						Data.NumberValue nv = data.getUnscaledValue("Programm");
						int iProgramm = nv.intValue();
						nv = data.getUnscaledValue("Stufe");
						// Stufe is read as long while Programm and Zustand are int; the raw
						// unscaled numbers are mapped to enum values by getBefehl.
						long lStufe = nv.longValue();
						nv = data.getUnscaledValue("Zustand");
						int iZustand = nv.intValue();
						
						M_TSFZustandSteuerung zustandSteuerung = new M_TSFZustandSteuerung();
						zustandSteuerung.setSo(resultData.getObject());
						zustandSteuerung.setProgramm(E_TSFBefehl.getBefehl(iProgramm));
						zustandSteuerung.setStufe(lStufe);
						zustandSteuerung.setZustand(E_TSFSteuerungZustand.getBefehl(iZustand));
						// The timestamp comes from the record's data time, not from the local
						// clock.
						zustandSteuerung.setTimestamp(new Date(resultData.getDataTime()));
						getModelVorgabe().putZustand(zustandSteuerung);
						getModelZustand().putZustand(zustandSteuerung);
						
					}
					
					if(resultData.getDataDescription().getAttributeGroup().getPid().equals("atg.sswSbaTsfZustandArgoscan")){
						M_TSFZustandArgoscan zustandArgoscan = new M_TSFZustandArgoscan(resultData);
						getModelVorgabe().putZustand(zustandArgoscan);
						getModelZustand().putZustand(zustandArgoscan);
						// Argoscan states also go to the shared GUIModelArgoscanRuhezustand
						// instance.
						GUIModelArgoscanRuhezustand.getInstance().setZustandArgoscan(zustandArgoscan);
					}
				}
			}
		}
	}
	
	/**
	 * Wird aufgerufen, damit die Klasse alle Daten für die Komponente freigeben kann.
	 */
	public void dispose(){
		// The subscriptions are removed first, so update stops filling the models before they are
		// disposed.
		abmeldenEmpfang();
		if(getModelVorgabe() != null){
			getModelVorgabe().dispose();
		}
		if(getModelZustand() != null){
			getModelZustand().dispose();
		}
	}
	
	/**
	 * Holt das GUI-Model des Vorgabe-Zustandes
	 * 
	 * @return das GUI-Model des Vorgabe-Zustandes
	 */
	public GUIModelTSFSteuerung getModelVorgabe(){
		return _modelVorgabe;
	}
	
	/**
	 * Holt das GUI-Model des Steuer-Zustandes
	 * 
	 * @return das GUI-Model des Steuer-Zustandes
	 */
	public GUIModelTSFSteuerung getModelZustand(){
		return _modelZustand;
	}
	
	/**
	 * Sucht die Ursachen-Einheit, deren konfigurierte Abschnitte den übergebenen Abschnitt enthalten.
	 * 
	 * @param so Der Abschnitt
	 * @param connection Verbindung zum Datenverteiler
	 * @return die zuletzt gefundene Ursachen-Einheit oder null
	 */
	public static SystemObject holeUrsachenEinheitVonAbschnitt(SystemObject so, ClientDavInterface connection){
		SystemObject ue = null;
		final SystemObjectType type = connection.getDataModel().getType("typ.sswSbaUeSeitenstreifenFreigabe");
		List<SystemObject> elements = type.getElements();
		// Scans every unit without stopping at a match, so the last unit in element order that
		// lists the section wins. For example, a section configured in units A and then B returns
		// B. If no unit matches, the result is null.
		for (SystemObject tmp : elements) {
			AttributeGroup atg = connection.getDataModel().getAttributeGroup("atg.sswSbaTsfAbschnitte");
			Data cd = tmp.getConfigurationData(atg);
			ReferenceArray refArray = cd.getItem("Abschnitte").asReferenceArray();
			SystemObject[] systemObjectArray = refArray.getSystemObjectArray();
			for (SystemObject systemObject : systemObjectArray) {
				if(systemObject.equals(so)){
					ue = tmp;
				}
			}
		}
		return ue;
	}

	/**
	 * Liefert den ersten konfigurierten Abschnitt der übergebenen Ursachen-Einheit.
	 * 
	 * @param so Die Ursachen-Einheit
	 * @param connection Verbindung zum Datenverteiler
	 * @return der erste Abschnitt oder null
	 */
	public static SystemObject holeAbschnittVonUrsachenEinheit(SystemObject so, ClientDavInterface connection){
		// Reads the Abschnitte reference array from the unit's configuration data; for an array
		// [S1, S2] the result is S1, and an empty array gives null.
		AttributeGroup atg = connection.getDataModel().getAttributeGroup("atg.sswSbaTsfAbschnitte");
		Data cd = so.getConfigurationData(atg);
		ReferenceArray refArray = cd.getItem("Abschnitte").asReferenceArray();
		SystemObject[] systemObjectArray = refArray.getSystemObjectArray();
		if(systemObjectArray.length > 0){
			return systemObjectArray[0];
		}
		return null;
	}

	public ZustandSammlung[] holeZustandSammlungInitial(){
		ZustandSammlung re[] = (ZustandSammlung[]) null;
		// Uses _connection directly, so the instance must have obtained a connection during
		// construction.
		final SystemObjectType sot = _connection.getDataModel().getType("typ.sswSbaTsfAbschnitt");
		if(sot != null)
		{
			List<SystemObject> elements = sot.getElements();
			List<ZustandSammlung> list = new ArrayList<ZustandSammlung>();
			// Adds one entry per section in element order, exactly as getZustandSteuerungSammlung
			// returns it for that section.
			for (SystemObject so : elements) {
				ZustandSammlung zustandSammlung = getModelZustand().getZustandSteuerungSammlung(so);
				list.add(zustandSammlung);
			}
			// Returns null, never an empty array, when the type is missing or has no elements.
			if(list.size() > 0){
				re = list.toArray(new ZustandSammlung[list.size()]);
			}

			return re;
		}
		return re;
	}
	
}
