package de.aldenor.sba.plugin.benutzerverwaltung.structures;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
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
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.ConfigurationTaskException;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.InvalidationListener;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.dav.daf.main.config.management.UserAdministration;
import de.aldenor.sba.plugin.benutzerverwaltung.benutzerEigenschaften.EigenschaftenVerwaltung;
import de.aldenor.sba.plugin.benutzerverwaltung.preferences.ConfigurationAreaDetermination;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

/**
 * KapselKlasse f¸r die Verwaltung bzw. das Anzeigen der Benutzer
 * innerhalb des Datenverteiler Knotens.
 * 
 *
 */
public class BenutzerVerwaltung {
	private static final String TYP_BENUTZER = "typ.benutzer";
	private static final String TYP_BERECHTIGUNGSKLASSE = "typ.berechtigungsklasse";
	
	/** Verbindung zum Datenverteiler*/
	private ClientDavInterface _connection = null;
	
	/** Liste mit den derzeit bekannten Benutzern */
	private LinkedList<BenutzerKapsel> _lBenutzer = new LinkedList<BenutzerKapsel>();

	/** Liste der an die Benutzerverwaltung angemeldeten Listener */
	private LinkedList<IBenutzerVerwaltungUpdateListener> _listener = new LinkedList<IBenutzerVerwaltungUpdateListener>();
	
	/** Der Listener um Updates des Konfigurationsdienstes zu bekommen falls ein Objekt invalidiert wird */
	private InvalidationListener _invalidationListener = null;

	/** Der Listener um Updates des Konfigurationsdienstes zu bekommen falls ein Objekt neu angelegt wird */
	private DynamicObjectType.DynamicObjectCreatedListener  _dynamicObjectCreatedListener = null;
	

	private DynamicObjectType _dot = null;
	
	/** Diese Liste hert zum manuellen Updaten der Benutzer 
	 * 		=> Bekommt neue Benutzer erst nach dem Aktualisieren gleich die Berechtigungsklasse als Vorgabeparameter mit) */
	private LinkedList<BerechtigunsklasseErgaenzung> _lBenutzerUrlasserDialogBerechtigungsKlasse = new LinkedList<BerechtigunsklasseErgaenzung>();

	
	private LinkedList<BerechtigunsklasseErgaenzung> _loeschListe = new LinkedList<BenutzerVerwaltung.BerechtigunsklasseErgaenzung>();

	
	/**
	 * Konstruktor
	 */
	public BenutzerVerwaltung(ClientDavInterface connection){
		_connection = connection;
		
		// Wird automatisch aufgerufen, wenn das Objekt invalidiert (=gelˆscht) wird.
		// Entfernt das Objekt aus allen Listen und von den InvalidationListenern.
		_invalidationListener = new InvalidationListener() {
			public void invalidObject(DynamicObject dynamicObject) {
				// Removal goes by name, not by object, so this relies on user names being unique
				// among the known users.
				deleteBenutzer(dynamicObject.getName());
				// Listeners are notified after the list change so that they read the updated
				// state.
				fireEventUpdateListener();
			}
		};
		
		
		_dynamicObjectCreatedListener = new DynamicObjectType.DynamicObjectCreatedListener() {
			
			public void objectCreated(DynamicObject createdObject) {
				// Objects created later need their own invalidation listener, otherwise their
				// deletion would never leave the list.
				createdObject.addListenerForInvalidation(_invalidationListener);
				BenutzerKapsel benutzer = new BenutzerKapsel(createdObject);
				addBenutzer(benutzer);
				// Notifying here is also what triggers any pending permission class entries for
				// the new user.
				fireEventUpdateListener();
			}
		};

		
		// Beim Start alle angemeldeten Benutzer holen.
		if(_connection!=null){
			DataModel dataModel = _connection.getDataModel();
			// With a null connection this block is skipped, the list stays empty and _dot stays
			// null.
			_dot = (DynamicObjectType)dataModel.getType(TYP_BENUTZER);
			// The creation listener is registered before the existing objects are read, so a user
			// created in between can be seen twice; addBenutzer ignores a capsule already in the
			// list.
			_dot.addObjectCreationListener(_dynamicObjectCreatedListener);
			List<SystemObject> objects = _dot.getObjects();
			Iterator<SystemObject> it = objects.iterator();
			while(it.hasNext()){
				DynamicObject dynObj = (DynamicObject)it.next();
				// Objects that are already invalid are skipped, since no invalidation event would
				// ever remove them.
				if(dynObj.isValid()){
					dynObj.addListenerForInvalidation(_invalidationListener);
					BenutzerKapsel benutzer = new BenutzerKapsel(dynObj);
					addBenutzer(benutzer);					
				}
			}
		}
	}
	

	/**
	 * Alle Referenzen auf Objekte sollten entfernt werden
	 */
	public void dispose(){
		// Erzeugungs Listener lˆschen!
		_dot.removeObjectCreationListener(_dynamicObjectCreatedListener);
		
		// Im Benutzereintrag den InvalidationListener lˆschen
		synchronized (_lBenutzer) {
			// Every listener attached in the constructor or on creation is detached here, so the
			// configuration no longer refers back to this instance.
			Iterator<BenutzerKapsel> it = _lBenutzer.iterator();
			while(it.hasNext()){
				DynamicObject o = it.next().getDynamicObject();
				o.removeListenerForInvalidation(_invalidationListener);
			}
			_lBenutzer.clear();
		}
	}

	
	
	/**
	 * F¸gt der Liste einen Benutzer hinzu
	 * @param benutzer
	 */
	public void addBenutzer(BenutzerKapsel benutzer){
        synchronized (_lBenutzer){
			// contains uses identity, so a second capsule for the same object is still added.
			if(!_lBenutzer.contains(benutzer)){
				_lBenutzer.add(benutzer);
			}
		}
	}
	
	/**
	 * Entfernt einen Benutzer aus der Liste
	 * @param benutzer
	 */
	public void removeBenutzer(BenutzerKapsel benutzer){
        synchronized (_lBenutzer){
			if(_lBenutzer.contains(benutzer)){
				_lBenutzer.remove(benutzer);
				DynamicObject o = benutzer.getDynamicObject();
				// The invalidation listener is removed only if the capsule was in the list.
				o.removeListenerForInvalidation(_invalidationListener);
			}
		}
	}
	

	/**
	 * L√∂scht einen Benutzer aus der Liste
	 * 
	 * @param benutzerName Der Benutzername des Benutzers
	 */
	public void deleteBenutzer(String benutzerName){
        synchronized (_lBenutzer){
        	LinkedList<BenutzerKapsel> loeschListe = new LinkedList<BenutzerKapsel>();
        	
        	// Zuerst mal alle die zu lˆschenden Benutzer suchen
        	Iterator<BenutzerKapsel> itSuchen = _lBenutzer.iterator();
			while(itSuchen.hasNext()){
				BenutzerKapsel benutzer = itSuchen.next();
				if(benutzer.getName().equals(benutzerName)){
	        		loeschListe.add(benutzer);
	        		// Only the first match is removed; a second user with the same name would
	        		// stay.
	        		break; // Es sollte immer nur einen Benutzer mit dem Namen geben.
	        	}
			}		
			
			if(loeschListe.size() > 0){
				// Anschlið¡ˆßend
				Iterator<BenutzerKapsel> itLoeschen = loeschListe.iterator();
				while(itLoeschen.hasNext()){
					BenutzerKapsel benutzer = itLoeschen.next();
					if(_lBenutzer.contains(benutzer)){
						_lBenutzer.remove(benutzer);
						DynamicObject o = benutzer.getDynamicObject();
						o.removeListenerForInvalidation(_invalidationListener);
					}
				}
			}
		}
	}

	/**
	 * Gibt alle in der Liste befindlichen Benutzer zur¸ck
	 * (Die Liste ist somit eine Kopie und kann einfach editiert werden,
	 * ohne das die Benutzerliste der BenutzerVerwaltung davon betroffen ist,
	 * als nur die enthaltene(n) Benutzerkapsel)
	 * 
	 * @return Eine Liste mit allen in der BenutzerVerwaltungsKlasse angemdeldeten Benutzern
	 */
	public LinkedList<BenutzerKapsel> getAlleBenutzer(){
		LinkedList<BenutzerKapsel> re = new LinkedList<BenutzerKapsel>();
		
		// Reads the current permission class of every known user before the copy is built; this
		// blocks for up to 20 seconds.
		Berechtigungsklasse bk = new Berechtigungsklasse(_connection);
		bk.setBerechtigungsKlassenAlleBenutzerKapseln(_lBenutzer);
		
    	synchronized (_lBenutzer) {
			Iterator<BenutzerKapsel> it = _lBenutzer.iterator();
	    	
			while(it.hasNext()){
				BenutzerKapsel benutzer = it.next();
				// The returned list is new, but the capsules in it are the same shared instances.
				re.add(benutzer);
			}    		
		}
    	return re;
	}
	
	
	/**
	 * Gibt den Benutzer mit der ¸bergebenen PID zur¸ck
	 * 
	 * @param pid Die PID des gesuchten Benutzers
	 * @return Entweder Vorhanden => Treffer, Sonst null
	 */
	public BenutzerKapsel getBenutzer(String pid){
		BenutzerKapsel re = null;
		
    	synchronized (_lBenutzer) {
			Iterator<BenutzerKapsel> it = _lBenutzer.iterator();
	    	
			while(it.hasNext()){
				BenutzerKapsel benutzer = it.next();
				// Throws if pid is null while the list is not empty.
				if(benutzer.getPid().equals(pid)){
					re = benutzer;
					break;
				}
			}    		
		}
    	return re;
	}
	
	/**
	 * F¸gt einen Listener hinzu
	 * 
	 * @param listener Zu hinzuf¸gender Listener
	 */
	public void addListener(IBenutzerVerwaltungUpdateListener listener){
		synchronized (_listener) {
			if(!_listener.contains(listener)){
				_listener.add(listener);
			}
		}
	}
	
	/**
	 * Entfernt einen bestehenden Listener
	 * 
	 * @param listener Zu entferdender Listener
	 */
	public void removeListener(IBenutzerVerwaltungUpdateListener listener){
		synchronized (_listener) {
			if(_listener.contains(listener)){
				_listener.remove(listener);
			}
		}
	}
	
	/**
	 * Benachrichtigt alle Listener darÎber das die Benutzerverwaltung aktualisiert wurde.
	 */
	private void fireEventUpdateListener(){

		fireEventUpdateListenerSimple();
		
		// Berechtigungsklassen neu angelegter Benutzer per Urlasser-Dialog nachtragen
		LinkedList<BerechtigunsklasseErgaenzung> offen;
		synchronized(_lBenutzerUrlasserDialogBerechtigungsKlasse) {
			// Bereits erledigte Eintraege entfernen
			Iterator<BerechtigunsklasseErgaenzung> itLoeschen = _loeschListe.iterator();
			while(itLoeschen.hasNext()) {
				_lBenutzerUrlasserDialogBerechtigungsKlasse.remove(itLoeschen.next());
			}
			_loeschListe.clear();
			offen = new LinkedList<BerechtigunsklasseErgaenzung>(_lBenutzerUrlasserDialogBerechtigungsKlasse);
		}
		{
			Iterator<BerechtigunsklasseErgaenzung> it = offen.iterator();
			while(it.hasNext()) {
				final BerechtigunsklasseErgaenzung berechtigunsklasseErgaenzung = it.next();
				// Users not yet known (creation event not yet arrived) keep their entry and are
				// tried again on the next update.
				final BenutzerKapsel benutzer = getBenutzer(berechtigunsklasseErgaenzung.getPidBenutzer());
				
				if(benutzer!=null) {
					Runnable run = new Runnable() {
						public void run() {
							if(setBerechtigungsKlasse(benutzer, berechtigunsklasseErgaenzung._pidBerechtigungsKlasse)) {
								// lˆschen
								synchronized(_lBenutzerUrlasserDialogBerechtigungsKlasse) {
									_loeschListe.add(berechtigunsklasseErgaenzung);
								}
								fireEventUpdateListenerSimple();
							}
						}
					};
					// The dialog must run on the UI thread; syncExec waits until it has finished.
					PlatformUI.getWorkbench().getDisplay().syncExec(run);
				}
				
			}
		}
	}
	
	/**
	 * Method um ohne den ULA oder sonstige Automatiken
	 * alle angemeldeten Listener neu zeichnen zu lassen.
	 */
	private void fireEventUpdateListenerSimple(){
		synchronized (_listener) {
			Iterator<IBenutzerVerwaltungUpdateListener> itUpdateListener = _listener.iterator();
			while(itUpdateListener.hasNext()){
				IBenutzerVerwaltungUpdateListener updateListener = itUpdateListener.next();
				// Listeners are called while the listener lock is held, so a listener that adds or
				// removes listeners from another thread will wait.
				updateListener.aktualisiere(this);
			}
		}
	}
	

	/**
	 * Gibt alle verf¸gbaren Berechtigungsklassen zur¸ck
	 * 
	 * @return Eine Liste mit allen verf¸gbaren Berechtigungsklassen
	 */
	public List<SystemObject> getBerechtigungsKlassen() {
		DataModel dataModel = _connection.getDataModel();
		SystemObjectType systemObjectType = dataModel.getType(TYP_BERECHTIGUNGSKLASSE);
		return systemObjectType.getObjects();
	}
	


	/**
	 * Legt einen neuen Benutzer an
	 */
	public void benutzerAnlegen(DatenBenutzerAnlegen datenBenutzerAnlegen){
		// Erzeuge PID des neuen Benutzerobjekts
		String pid = ("benutzer." + datenBenutzerAnlegen.getBenutzername());

		// Pr¸fe ob der Benutzer schon existiert
		DataModel dataModel = _connection.getDataModel();
		SystemObject soBenutzer = dataModel.getObject(pid);
		if(soBenutzer==null){
			// Auch in Kleinschreibung pruefen
			soBenutzer = dataModel.getObject(pid.toLowerCase());
		}
		
		// Kein Benutzer vorhanden, kann angelegt werden
		if(soBenutzer==null){
			String konfBer = null;
			konfBer = ConfigurationAreaDetermination.getConfAreaUserObjectPid();
			System.err.println("====>" + konfBer + "<====");
			
			
			// Eintrag in Berechtigungsklassen Hollen Liste
			BerechtigunsklasseErgaenzung berechtigunsklasseErgaenzung = new BerechtigunsklasseErgaenzung(pid, datenBenutzerAnlegen.getBerechtigungsklasse().getPid());
			synchronized (_lBenutzerUrlasserDialogBerechtigungsKlasse) {
				// The entry is queued before the user is created, so the creation event finds it
				// and opens the dialog for the permission class.
				_lBenutzerUrlasserDialogBerechtigungsKlasse.add(berechtigunsklasseErgaenzung);
			}

			
			// Anlegen des Benutzers nur mˆglich innerhalb eines Konfigurationsbereiches.
			ConfigurationArea ca = dataModel.getConfigurationArea(konfBer);
			if(ca!=null){
				UserAdministration userAdministration = dataModel.getUserAdministration();
				try {
					userAdministration.createNewUser(BenutzerAngemeldet.getInstanz().getName(), 
							BenutzerAngemeldet.getInstanz().getPasswort(), 
							datenBenutzerAnlegen.getBenutzername(), 
							pid, 
							datenBenutzerAnlegen.getPasswort(), 
							datenBenutzerAnlegen.isAdminrechte(), 
							ca.getPid());
					
				}catch(ConfigurationTaskException e){
					synchronized (_lBenutzerUrlasserDialogBerechtigungsKlasse) {
						// A failed creation never produces a creation event, so the queued entry
						// is removed here.
						if(_lBenutzerUrlasserDialogBerechtigungsKlasse.contains(berechtigunsklasseErgaenzung)) {
							_lBenutzerUrlasserDialogBerechtigungsKlasse.remove(berechtigunsklasseErgaenzung);
						}
					}
					MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_WARNING | SWT.OK);
					mb.setText("Benutzer konnte nicht angelegt werden!");mb.setMessage("Der Benutzer \"" + datenBenutzerAnlegen.getBenutzername() + "\" konnte nicht angelegt werden.\nGrund: " + e.getMessage());
		            mb.open();
				}
			}else{
				MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION | SWT.OK);
                mb.setText("Kein Konfigurationsbereich definiert!");mb.setMessage("F\u00fcr den Benutzer " + datenBenutzerAnlegen.getBenutzername() + " ist kein Konfigurationsbereich spezifiziert worden!");
                mb.open();
			}
		}else{
			MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION | SWT.OK);
            mb.setText("Benutzer " + datenBenutzerAnlegen.getBenutzername() + " ist schon Vorhanden!");
            mb.setMessage("Der Benutzer " + datenBenutzerAnlegen.getBenutzername() + " ist bereits vorhanden und kann nicht erneut angelegt werden!");
            mb.open();
		}
	}
	
	
	/**
	 * ƒndert das Passwort eines Benutzers
	 */

	public void passwortAendern(String orderer, String ordererPassword, String userName, String newUserPassword){		
		DataModel dataModel = _connection.getDataModel();
		UserAdministration userAdministration = dataModel.getUserAdministration();
		// The orderer must be the user logged in on this connection; otherwise the change is
		// refused before it reaches the configuration.
		boolean checkLoggedUserNameAndPassword = _connection.checkLoggedUserNameAndPassword(orderer, ordererPassword);
		if(checkLoggedUserNameAndPassword)
		{
			try{
				userAdministration.changeUserPassword(orderer, ordererPassword, userName, newUserPassword);
			}
			catch(ConfigurationTaskException e)
			{
				MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_WARNING | SWT.OK);
				mb.setText("Passwort nicht \u00e4nderbar!");
				mb.setMessage("Das Passwort konnte nicht ge\u00e4ndert werden. Grund: " + e.getMessage());
				mb.open();
			}
		}else{
			MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Veranlasser der Passwort\u00e4nderung ung\u00fcltig.");
			mb.setMessage("Der angemeldete Benutzer und der Veranlasser der Passwort\u00e4nderung stimmen nicht \u00fcberein.");
			mb.open();
		}
	}


	/**
	 * Legt ein einmaliges Passwort f¸r einen Benutzer an
	 */
	public void einmalPasswortAnlegen(String orderer, String ordererPassword, String userName, String singleServingPassword){
		DataModel dataModel = _connection.getDataModel();
		UserAdministration userAdministration = dataModel.getUserAdministration();
		// Unlike passwortAendern, a failed check here shows no message.
		boolean checkLoggedUserNameAndPassword = _connection.checkLoggedUserNameAndPassword(orderer, ordererPassword);
		if(checkLoggedUserNameAndPassword)
		{
			try
			{
				userAdministration.createSingleServingPassword(orderer, ordererPassword, userName, singleServingPassword);
			}
			catch(ConfigurationTaskException e)
			{
				e.printStackTrace();
				MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_WARNING | SWT.OK);
				mb.setText("Einmalpasswort konnte nicht angelegt werden!");
				mb.setMessage("Das von Ihnen angegebene Einmalpasswort f\u00fcr den Benutzer\"" + userName + "\" konnte nicht angelegt werden.\nGrund: " + e.getMessage());
				mb.open();
			}
		}
	}
	

	/**
	 * L√∂scht mehrere Benutzer
	 * 
	 * @param benutzer Die zu l√∂schenden Benutzer
	 */
	public void benutzerLoeschen(LinkedList<SystemObject> benutzer) {
		Iterator<SystemObject> it = benutzer.iterator();
		while(it.hasNext()){
			SystemObject so = it.next();
			benutzerLoeschen(so);
		}
	}
	

	/**
	 * L√∂scht einen Benutzer
	 * 
	 * @param benutzer Der zu l√∂schende Benutzer
	 */
	public void benutzerLoeschen(SystemObject benutzer) {
		DataModel dataModel = _connection.getDataModel();
		// The object is looked up again by PID, so a stale instance passed in still leads to the
		// current configuration object.
		SystemObject so = dataModel.getObject(benutzer.getPid());
		try {
			// The actual list update follows from the invalidation event, not from this method.
			so.invalidate();
		} catch (ConfigurationChangeException e) {
			e.printStackTrace();
		}
	}
	


	/**
	 * Setzt die BerechtigungsKlasse des Benutzers.
	 * 
	 * @param benutzer Der Benutzer der die neue Berechtigungsklasse bekommen soll.
	 * @param soBerechtigungsKlasse Das SystemObject der ausgew√§hlten Berechtigungsklasse.
	 */
	public boolean setBerechtigungsKlasse(BenutzerKapsel benutzer, SystemObject soBerechtigungsKlasse) {
		Berechtigungsklasse berechtigungsklasse = new Berechtigungsklasse(_connection);
    	return berechtigungsklasse.setBerechtigungsKlasseBenutzer(benutzer,soBerechtigungsKlasse.getPid());
	}
	
	
	/**
	 * Setzt die BerechtigungsKlasse des Benutzers.
	 * 
	 * @param benutzer Der Benutzer der die neue Berechtigungsklasse bekommen soll.
	 * @param pidBerechtigungsKlasse Die PID Der ausgew√§hlten Berechtigungsklasse.
	 */
	public boolean setBerechtigungsKlasse(BenutzerKapsel benutzer, String pidBerechtigungsKlasse) {
		Berechtigungsklasse berechtigungsklasse = new Berechtigungsklasse(_connection);
    	return berechtigungsklasse.setBerechtigungsKlasseBenutzer(benutzer,pidBerechtigungsKlasse);
	}
	

	/**
	 * Holt die Daten der Eigenschaften des Benutzers
	 */
	public void getBenutzerEigenschaften(SystemObject systemObjectBenutzer) {
		EigenschaftenVerwaltung ev = new EigenschaftenVerwaltung(_connection);
		ev.getDaten(systemObjectBenutzer);	
	}
	
	

	/**
	 * Diese Klasse ist daf¸r zust√§ndig die Benutzer nach ihrer letzten bekannten Berechtigungsklasse zu fragen
	 * & dem richtigen Benutzer zuordnen zutun. Hierbei wird die hier statisch festgesetzte PID der Berechtigungsklassen
	 * Parameter verwendet.
	 *
	 */
    private class Berechtigungsklasse implements ClientReceiverInterface{
    	private static final String ATG_BENUTZER_PARAMETER = "atg.benutzerParameter";
    	private static final String ASP_PARAMETER_SOLL = "asp.parameterSoll";
    	private static final String ASP_PARAMETER_VORGABE = "asp.parameterVorgabe";
    	private static final String ITEM_BERECHTIGUNGSKLASSE = "berechtigungsklasse";

    	private ClientDavInterface _connection = null;

    	private LinkedList<BenutzerKapsel> _lBenutzer = null;
    	private LinkedList<SystemObject> _lSysObjEmpfang = null;
    	
    	private DataModel _dataModel = null;
    	
    	private DataDescription _dataDescriptionEmpfang = null;
    	
    	private Object _syncEmpfang = new Object();
    	
    	private int _empfangszaehler = 0;
    	
    	private boolean _empfangKomplett = false;
    
    	
    	public Berechtigungsklasse(ClientDavInterface connection){
    		_connection = connection;
    		_dataModel = _connection.getDataModel();
    	}
    	

    	/**
    	 * Setzt die Benutzer (KapselObjekte)
    	 * f¸r die man die Berechtigungsklasse haben wollte.
    	 * 
    	 * @param lBenutzer Die Liste mit allen BenutzerKapseln anhand derer die Berechtigungsklasse ausgAlesen werden soll.
    	 */
    	public void setBerechtigungsKlassenAlleBenutzerKapseln(LinkedList<BenutzerKapsel> lBenutzer){
    		_lBenutzer = lBenutzer;
    		anmeldenEmpfang();
    		
    		synchronized (_syncEmpfang) {
				try {
					// Waits until update has seen one result per object, or at most 20 seconds;
					// the subscription is always removed afterwards.
					if(!_empfangKomplett){
						_syncEmpfang.wait(20000);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}finally{
					abmeldenEmpfang();
				}    			
			}
    	}
    	
    	
    	/**
    	 * An den Empfangstask anmelden
    	 */
    	private void anmeldenEmpfang(){
    		// Counter is reset so that each read starts from zero.
    		_empfangszaehler = 0;
    		_empfangKomplett = false;
    		// Empfang DD
    		AttributeGroup atgEmpfang = _dataModel.getAttributeGroup(ATG_BENUTZER_PARAMETER);
    		Aspect aspEmpfang = _dataModel.getAspect(ASP_PARAMETER_SOLL);
    		_dataDescriptionEmpfang = new DataDescription(atgEmpfang,aspEmpfang);
    		
    		ReceiveOptions receiveOptions = ReceiveOptions.normal();
    		ReceiverRole receiverRole = ReceiverRole.receiver();

			synchronized (_lBenutzer) {
    			// A copy of the objects is kept so that the same set is unsubscribed later, even
    			// if the user list changes.
    			_lSysObjEmpfang = new LinkedList<SystemObject>();
    			Iterator<BenutzerKapsel> it = _lBenutzer.iterator();
                while(it.hasNext()){
                	SystemObject so = it.next().getDynamicObject();
    				_lSysObjEmpfang.add(so);
    			}
    		}
    		
    		_connection.subscribeReceiver(this,_lSysObjEmpfang,_dataDescriptionEmpfang,receiveOptions,receiverRole);
    	}
    	
    	
    	/**
    	 * Abmelden vom Empfangstask
    	 */
    	private void abmeldenEmpfang(){
    		_connection.unsubscribeReceiver(this,_lSysObjEmpfang,_dataDescriptionEmpfang);    		
    	}
    	
    	
    	/*
    	 * (non-Javadoc)
    	 * @see de.aldenor.dav.daf.main.ClientReceiverInterface#update(de.aldenor.dav.daf.main.ResultData[])
    	 */
		public void update(ResultData[] results) {
			for(ResultData resultData:results){
				// Results without data count as well, so users without parameters do not delay the
				// notification.
				_empfangszaehler++;
				Data data = resultData.getData();
	    		if(data!=null){
					Data.ReferenceValue referenceValue = data.getReferenceValue(ITEM_BERECHTIGUNGSKLASSE);
					// The PID is null if no permission class is set in the data.
					String pidBerechtigungsKlasse = referenceValue.getSystemObjectPid();					
					String pidBenutzer = resultData.getObject().getPid();

					// Benutzer finden
					BenutzerKapsel benutzer = getBenutzer(pidBenutzer);
					
					// Der Benutzer sollte immer gefunden werden!
					benutzer.setPidBerechtigungsKlasse(pidBerechtigungsKlasse); 
		    		benutzer.setData(data);
	    		}
			}
			// Uses == so the notification fires only once the count exactly matches the number of
			// subscribed objects.
			if(_empfangszaehler==_lSysObjEmpfang.size()){
				synchronized (_syncEmpfang) {
					_empfangKomplett = true;
					_syncEmpfang.notifyAll();
				}
			}
		}
		
		
		/**
		 * Setzt die Berechtigungsklasse des ¸bergebenen Benutzers
		 * 
		 * @param benutzer Der Benutzer dessen Berechtigungsklasse gesetzt werden soll
		 * @param pidBerechtigungsKlasse Die PID der Berechtigungsklasse
		 * @return True = Erfolgreich gesetzt / False = nicht erfolgreich Ersetzt
		 */
		public boolean setBerechtigungsKlasseBenutzer(BenutzerKapsel benutzer, String pidBerechtigungsKlasse) {
			boolean erfolgreich = false;
			
			// An unknown PID returns false without changing anything.
			SystemObject so = _dataModel.getObject(pidBerechtigungsKlasse);
			
			if(so!=null){
				// Als Parameterdatum schon vorhandenen Objekten die Parameter kopieren
				AttributeGroup atg = _dataModel.getAttributeGroup(ATG_BENUTZER_PARAMETER);
				Data dataCopy = null;
				if(benutzer.getData()!=null){
					// Wenn bereits BenutzerKapsel gefuellt wurde
					dataCopy = benutzer.getData().createModifiableCopy();
				}
				if(dataCopy==null){
					// Wenn BenutzerKapsel noch nicht gefuellt wurde bzw. noch nie Daten von diesem Nutzer verschickt wurden
					dataCopy = _connection.createData(atg);
				}
				
				// Wenn ein Datum ¸brig ist
				if(dataCopy!=null){

					// Aspekt & DataDescription ermitteln, wird passend sein
					Aspect asp = _dataModel.getAspect(ASP_PARAMETER_VORGABE);
					DataDescription dataDescription = new DataDescription(atg,asp);
					
					// Darf NIE null sein, 
					dataCopy.getReferenceValue(ITEM_BERECHTIGUNGSKLASSE).setSystemObject(so);
					
					// Sent with aspect "parameterVorgabe" and the current time in milliseconds.
					ResultData resultData = new ResultData(benutzer.getDynamicObject(), dataDescription, new Date().getTime(), dataCopy);
					LinkedList<ResultData> results = new LinkedList<ResultData>();
					results.add(resultData);
					
					// ULA ˆffnen damit der Benutzer Eingeloggt wird.
					UrlasserDialog uld = new UrlasserDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
					// The values are sent only through the dialog, so the user must confirm or
					// authenticate.
					uld.anzeigen(results);
					
					// True only means that the dialog was opened, not that the values were
					// accepted.
					erfolgreich = true;
				}
			}
			return erfolgreich;
		}
    }
    

	/**
	 * Eine KapselKlasse f¸r einen einzigen Datensatz pro Benutzer
	 * Die Benutzer bekommen inhalt abh√§ngig nach welcher Berechtigungsklasse zugeordnet worden ist
	 *
	 */
    private class BerechtigunsklasseErgaenzung{
    	private String _pidBenutzer = null;
    	private String _pidBerechtigungsKlasse = null;
    	
    	public BerechtigunsklasseErgaenzung(String pidBenutzer, String pidBerechtigungsKlasse){
    		_pidBenutzer = pidBenutzer;
    		_pidBerechtigungsKlasse = pidBerechtigungsKlasse;
    	}
    	
    	public String getPidBenutzer(){
    		return _pidBenutzer;
    	}
    	
    	public String getPidBerechtigungsKlasse(){
    		return _pidBerechtigungsKlasse;
    	}
    }

}
