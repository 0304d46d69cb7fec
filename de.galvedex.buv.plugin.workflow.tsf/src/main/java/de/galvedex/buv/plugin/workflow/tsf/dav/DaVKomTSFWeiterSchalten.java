package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.LinkedList;
import java.util.List;

/**
 * Singleton that subscribes to the forwarding state of all TSF sections and keeps one forwarding
 * entry per object in its GUI model.
 */
public class DaVKomTSFWeiterSchalten implements ClientReceiverInterface {

	private static DaVKomTSFWeiterSchalten _instance = null;
	
	private ClientDavInterface _connection = null;
	private DataDescription _ddLeseAnmeldung = null;
	private LinkedList<SystemObject> _lSoLeseAnmeldung = new LinkedList<SystemObject>();
	private GUIModelTSFWeiterSchalten _guiModelTSFWeiterSchalten = null;
	private GUIManager_TSFWeiterschalten _guitsfWeiterschaltenManager = null;
	
	/**
	 * Standardkonstruktor der Klasse.
	 */
	private DaVKomTSFWeiterSchalten(){
		initKommunikation();
	}
	
	/**
	 * Konstruktor mit Verbindung zum Datenverteiler
	 * 
	 * @param con Die Verbindung zum Datenverteiler
	 */
	private DaVKomTSFWeiterSchalten(ClientDavInterface con){
		_connection = con;
		initKommunikation();
	}
	
	/**
	 * Holt die Instanz der Klasse.
	 * 
	 * @return Instanz der Klasse.
	 */
	public static DaVKomTSFWeiterSchalten getInstance(){
		if(_instance == null){
			synchronized(DaVKomTSFWeiterSchalten.class){
				if(_instance == null){
					_instance = new DaVKomTSFWeiterSchalten();
				}
			}
		}
	
		return _instance;
	}

	/**
	 * Holt die Instanz der Klasse.
	 * 
	 * @param con Verbindung zum Datenverteiler
	 * @return Instanz der Klasse.
	 */
	public static DaVKomTSFWeiterSchalten getInstance(ClientDavInterface con){
		if(_instance == null){
			synchronized(DaVKomTSFWeiterSchalten.class){
				if(_instance == null){
					_instance = new DaVKomTSFWeiterSchalten(con);
				}
			}
		}
	
		return _instance;
	}

	/**
	 * Initialisiert die Kommunikation mit dem Datenverteiler.
	 */
	private void initKommunikation(){
		// The model and manager are created even when there is no connection, so the getters never
		// return null after construction.
		_guiModelTSFWeiterSchalten = new GUIModelTSFWeiterSchalten();
		_guitsfWeiterschaltenManager = new GUIManager_TSFWeiterschalten(_guiModelTSFWeiterSchalten);
		
		if(_connection == null){
			_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		}
		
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
		// A non-null description means a subscription already exists; this guard stops a second
		// one.
		if(_ddLeseAnmeldung == null){
			DataModel dataModel = _connection.getDataModel();
			SystemObjectType sot = dataModel.getType("typ.sswSbaTsfAbschnitt");
			if(sot != null)
			{
				List<SystemObject> lSOTs = sot.getObjects();
				if(lSOTs.size() > 0){
					AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaTsfWeiterSchalten");
					Aspect asp = dataModel.getAspect("asp.sswSbaTsfZustand");
					if(atg != null && asp != null){
						DataDescription dd = new DataDescription(atg, asp);
						_ddLeseAnmeldung = dd;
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
		// Unsubscribes only if a subscription exists; afterwards the state is reset so a later
		// anmeldenEmpfang can subscribe again.
		if(_connection != null && _ddLeseAnmeldung != null && _lSoLeseAnmeldung.size() > 0){
			_connection.unsubscribeReceiver(this, _lSoLeseAnmeldung, _ddLeseAnmeldung);
			_lSoLeseAnmeldung.clear();
			_ddLeseAnmeldung = null;
		}
	}
	
	/**
	 * A result with data adds or replaces the entry; a result without data removes the entry for
	 * its object.
	 */
	public void update(ResultData[] results) {
		if(results != null && results.length > 0){
			for (ResultData resultData : results) {
				//Ermittle das SystemObject, zu dem das ResultData gehört
				SystemObject soWeiterSchalten = resultData.getObject();
				//Prüfe zuerst, ob Daten vorhanden sind
				if(resultData.hasData()){
					//lese die Daten aus
					Data data = resultData.getData();
					
					if(data != null){
						M_TSFWeiterSchalten weiterSchalten = new M_TSFWeiterSchalten(resultData.getObject());
						E_TSFWeiterschaltenZustand zustand = E_TSFWeiterschaltenZustand.getBefehl(data.getUnscaledValue("Zustand").intValue());
						weiterSchalten.setZustand(zustand);
						String id = data.getTextValue("ID").getText();
						// Only the part before the first '#' is kept as the client ID; for
						// example, "abc#12" gives "abc". If the ID is only "#", split returns an
						// empty array and the ID is left as "#".
						if(id.contains("#")){
							String split[] = id.split("#");
							if(split.length > 0){
								id = split[0];
							}
						}
						weiterSchalten.setClientId(id); 
						String kennung = data.getTextValue("Kennung").getText();
						weiterSchalten.setKennung(kennung);
						String kommentar = data.getTextValue("Kommentar").getText();
						weiterSchalten.setKommentar(kommentar);
						int iWertPrg = data.getUnscaledValue("Programm").intValue();
						E_TSFBefehl programm = E_TSFBefehl.getBefehl(iWertPrg);
						weiterSchalten.setProgramm(programm);
						long lStufe = data.getUnscaledValue("Stufe").longValue();
						weiterSchalten.setStufe(lStufe);
						
						// The model gets a new object on each update, built from all fields of the
						// record.
						_guiModelTSFWeiterSchalten.putTSFWeiterSchalten(weiterSchalten);
					}
				}else{
					//keine Daten: sehe ob Objekt übergeben wurde
					if(soWeiterSchalten != null){
						//lösche die Meldung mit diesem SystemObject aus der Gui
						getModel().removeWeiterSchalten(soWeiterSchalten);
					}
				}
			}
		}
	}

	/**
	 * Holt das GUI-Model des Weiterschalt-Zustandes
	 * 
	 * @return das GUI-Model des Weiterschalt-Zustandes
	 */
	public GUIModelTSFWeiterSchalten getModel(){
		return _guiModelTSFWeiterSchalten;
	}
	
	/**
	 * Holt den Manager für den Weiterschaltdialog.
	 * 
	 * @return der Manager für den Weiterschaltdialog.
	 */
	public GUIManager_TSFWeiterschalten getGuiTSFWeiterschaltenManager(){
		return _guitsfWeiterschaltenManager;
	}
	
	/**
	 * Wird aufgerufen, damit die Klasse alle Daten für die Komponente freigeben kann.
	 */
	public void dispose(){
		// Only removes the subscription; the model and manager stay in place.
		abmeldenEmpfang();
	}
	
}
