package de.aldenor.buv.rw.rw.dav;

import de.aldenor.buv.rw.rw.Activator;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.KmdParameter;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.Kommandozeilenparameter;
import de.aldenor.dav.daf.main.ApplicationCloseActionHandler;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.CommunicationError;
import de.aldenor.dav.daf.main.ConnectionException;
import de.aldenor.dav.daf.main.DavConnectionListener;
import de.aldenor.dav.daf.main.InconsistentLoginException;
import de.aldenor.dav.daf.main.MissingParameterException;
import de.aldenor.dav.daf.main.config.ClientApplication;
import de.aldenor.sys.funclib.debug.Debug;
import de.aldenor.sys.funclib.operatingMessage.MessageSender;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;

/**
 * Verbindung zum Datenverteiler. 
 * <p>
 * Es können Verbindungen als Benutzer und als Urlasser aufgebaut, getrennt sowie Flags gesetzt 
 * werden, die die Verbindungsparameter spezifizieren. Außerdem kann über die Klasse
 * die Verbindungsinstanz zum DaV abgefragt werden. 
 * <p>
 * Programmteile können sich als Zuhörer an der Klasse anmelden um über Verbindungsauf- und abbau 
 * benachrichtigt zu werden. Außerdem besteht die Möglichkeit sich als Zuhörer zu registrieren, in 
 * dessen Programm eine Reaktion auf geträchtigtes Auftreten der DaV Verbindung verlangt wird.
 * <p>
 * In der TrayBar wird über den aktuellen Verbindungsstatus informiert.
 * 
 *
 */
public class DaVVerbindung implements Runnable {

	/**
	 * KLasseninterner Logger.
	 * 
	 */
	private static Debug _debug = Debug.getLogger();
	
	/**
	 * Flag, das anzeigt, ob das Rahmenwerk zum ersten mal gestartet wird. 
	 * 
	 */
	private boolean _ersterStart = true;
	
	/**
	 * IP-Adresse des Datenverteilers, mit dem wir verbunden sind. 
	 * 
	 */
	private String _ip = null;
	
	/**
	 * Port des Datenverteilers mit den wir verbunden sind. 
	 * 
	 */
	private int _port = -1;
	
	/**
	 * Benutzername der für die Verbindung mit dem Datenverteiler benutzt wird.
	 */
	private String _benutzer = null;
	
	/**
	 * Passwort des Benutzers mit dem der Benutzer sich beim Datenverteiler anmeldet.
	 * 
	 */
	private String _passwort = null;
	
	/**
	 * Verbindung zum Datenverteiler.
	 * 
	 */
	private ClientDavInterface _benutzerVerbindung = null;
	
	/**
	 * Enthält den Benutzernamen des Urlassers, wenn sich das Rahmenwerk als Urlasser mit dem Datenverteiler verbindet.
	 * 
	 */
	private String _urlasserBenutzer = null;
	
	/**
	 * Enthält für das Rahmenwerk das Passwort des Urlassers, unter dem sich das Rahmenwerk als Urlasser mit dem Datenverteiler verbindet.
	 * 
	 */
	private String _urlasserPasswort = null;
	
	/**
	 * Verbindung des Rahmenwerks mit dem Datenverteiler als Urlasser.
	 * 
	 */
	private ClientDavInterface _urlasserVerbindung = null;
	
	/**
	 * Verbindung, die vom Rahmenwerk verwendet wird. 
	 */
	private ClientDavInterface _ausgangsVerbindung = null;
	
	/**
	 * Instanz dieser Klasse. 
	 * 
	 */
	private static DaVVerbindung _instanz = null;
	
	/**
	 * Liste mit den Zuhörern, die über einen Verbindungsauf- bzw. Verbindungsabbau durch das
	 * Rahmenwerk informiert werden wollen.
	 * 
	 */
	private List<IDaVVerbindungZuhoerer> _lZuhoerer = null;
	
	/**
	 * Flag, das anzeigt, ob der Arbeitsbereich aktiv ist oder nicht. 
	 * 
	 */
	private boolean _arbeitsBereichAktiv = false;
	
	/**
	 * Flag, das anzeigt, ob der Thread in der Verbindungsklasse gerade aktiv ist oder nicht. 
	 * 
	 */
	private boolean _laufeThread = false;
	
	/**
	 * Gibt an ob der Infobereich gerade aktiv ist. 
	 * 
	 */
	private boolean _infoBereichAktiv = false;

	/**
	 * Liste mit den Zuhörern, die auf die Abmeldung der Verbindung durch das Rahmenwerk warten.
	 */
	private LinkedList<IDaVVerbindungsAbbauWarten> _verbindungsabbauWarten = new LinkedList<IDaVVerbindungsAbbauWarten>();
	
	/**
	 * Flag, das anzeigt, ob die DaV-Verbindung trennbar ist, ohne dass Datenverlust entsteht.
	 * 
	 */
	public boolean _davVerbindungTrennenOk = true;
	
	/**
	 * Gibt ein Display auf das swtThread erzeugt werden kann, von dem aus das trennen möglich ist.
	 */
	private Display _display = null;
	
	/**
	 * Indiziert, ob der Workbench-Shutdown-Listener bereits hinzugefügt wurde.
	 */
	private boolean _workbenchListenerAdded = false;
	
	/**
	 * Running number of DaV connection drops. It is prefixed to the reason in the drop dialog.
	 */
	private int counter = 0;
	
	/**
	 * Liefert die einzige Instanz dieser Klasse.
	 * <p>
	 * !!! WICHTIG !!!
	 * <p>
	 * Wenn sich das Rahmenwerk im Arbeitsbereichmodus befindet, so muss dieser auch gesetzt werden. 
	 * 
	 * @return {@link #_instanz}
	 */
	public static DaVVerbindung getInstanz() {
		// Every call applies the workbench mode again once the status reports it as active. The
		// listener registration inside setzeArbeitsbereich is guarded, so repeated calls add no
		// further listeners.
		_debug.fine("DaVVerbindung => Liefere Instanz");
		if(_instanz == null) {
			synchronized (DaVVerbindung.class) {
				if(_instanz == null) {
					_instanz = new DaVVerbindung();
					_debug.fine("DaVVerbindung => Instanz erzeugt");
				}
			}
		}
		
		if(ArbeitsbereichAktivStatus.getInstanz().getArbeitsbereichAktiv()){
			_instanz.setzeArbeitsbereich(true);
		}
		
		return _instanz; 
	}
	
	private DaVVerbindung() {
		// init puts the tray into the "not connected" state. The tray symbol is created through
		// TrayHilfsklasse.getInstance before any connection exists.
		init();
		// Stellt das Symbol in die Taskbar des Betriebsystems
		TrayHilfsklasse.getInstance();
	}

	private void init() {
		
		if(ArbeitsbereichAktivStatus.getInstanz().getArbeitsbereichAktiv()){
			setzeArbeitsbereich(true);
		}
		
		_lZuhoerer = new LinkedList<IDaVVerbindungZuhoerer>();
		infoBereichDeaktivieren();
	}
	
	/**
	 * Verbindung zum DaV als Benutzer mit den gesetzten Parametern aufbauen. Es muss überprüft werden, ob die Parameter
	 * gesetzt wurden. <p>
	 * Schlägt der Verbindungsversuch fehl, so wird im Offlinemodus gearbeitet.<p>
	 * Wenn die Verbindung als Benutzer aufgebaut wird, so wird diese an die Klasse<br>
	 * {@link de.aldenor.sys.funclib.operatingMessage.MessageSender} übergeben.<p>
	 * Das Infobereich in der TrayBar wird aktualisiert.<p>
	 * Alle Zuhörer, die sich als Beobachter angemeldet haben, werden über den Verbindungsauf-
	 * und ggf. Abbau durch das Rahmenwerk informiert.
	 * 
	 */
	public boolean baueVerbindungMitDaVAuf() {	
		_debug.fine(getClass().getName() + " => baueVerbindungMitDaVAuf()");
		// verbindeMitDav() liefert das Objekt && lokales Objekt zurück
		_benutzerVerbindung = verbindeMitDav();
		if(_benutzerVerbindung != null) {
			infoBereichAktivieren();
			// The Urlasser connection keeps priority. A newly built user connection becomes the
			// output connection only while no Urlasser connection exists.
			if(_urlasserVerbindung == null) {
				// Wenn keine Urlasserverbindung besteht so setze die Ausgangs-
				// verbindung des Rahmenwerkes (Benutzerverbindung nun aktiv
				_ausgangsVerbindung = _benutzerVerbindung;
			}
			benachrichtigeZuhoererAufbau("Verbindungsaufbau erfolgreich!");
			
			// The message sender is bound only to the user connection, never to the Urlasser
			// connection. It is initialised again on each successful build-up.
			ClientApplication app = _benutzerVerbindung.getLocalApplicationObject();
			MessageSender instance = MessageSender.getInstance();
			instance.init(_benutzerVerbindung, "", app.getName());
			return true;
		}
		else{
			infoBereichDeaktivieren();
			return false;
		}
	}
	
	/**
	 * Die Urlasserverbindung zum DaV wird aufgebaut.<p>
	 * Wird die Verbindung als Urlasser aufgebaut, so wird sie zur Ausgangsverbindung des Rahmenwerks.<p>
	 * Schlägt der Verbindungsversuch fehl, wird ebenfalls der Verbindungsstatus ermittelt und entsprechend die
	 * TrayBar aktualisiert.
	 * 
	 */
	public boolean baueUrlasserVerbindungMitDaVAuf() {
		_debug.fine(getClass().getName() + " => baueUrlasserVerbindungMitDaVAuf()");
		_urlasserVerbindung = verbindeUrlasserMitDav();
		
		if(_urlasserVerbindung != null) {
			_debug.fine(getClass().getName() +" => UrlasserVerbindung zum DaV wurde erfolgreich aufgebaut.");
			infoBereichUrlasserAktivieren();
			// From here on, every caller of getDaVVerbindung works with the Urlasser rights. The
			// user connection stays open underneath, and it becomes active again once the Urlasser
			// connection is closed.
			_ausgangsVerbindung = _urlasserVerbindung;
			// Benachrichten des Urlassers als Zuhörer über den Verbindungsauf- und ggf. Abbau
			// Signalisiert, dass der Urlasser aktiv ist und der alte Anwender mit dessen Rechten arbeitet.
			benachrichtigeZuhoererAufbau("Verbindungsaufbau als Urlasser erfolgreich!");
			return true;
		}
		else {
			_debug.fine(getClass().getName() +" => Es konnte keine Urlasser-Verbindung zum DaV aufgebaut werden.");
			// A failed Urlasser attempt leaves the existing user connection and the output
			// connection unchanged. Only the tray is refreshed.
			if(_benutzerVerbindung != null) {
				infoBereichAktivieren();
			}
			else {
				infoBereichDeaktivieren();
			}
			return false;
		}
	}
	
	private void DaVAbbruchsMeldung() {
		_debug.fine("==>VOR MELDUNG");
		_display = Display.getDefault();
		_display.syncExec(new Runnable() {
			public void run() {
				MessageBox mb = new MessageBox(_display.getActiveShell(), SWT.APPLICATION_MODAL | SWT.ICON_ERROR | SWT.OK);
				mb.setText("Fehler!");
				mb.setMessage("Die DaV-Verbindung wurde getrennt!");
				int open = mb.open();
				if(open > 0) {
					_debug.fine("OK");
				}
				_debug.fine("RUN2");
			}
		});
		
		_debug.fine("NACH MELDUNG <==");
	}
	/**
	 * Es wird eine gängige Standard Verbindung zum Datenverteiler durch Verwendung der Parameter eine Applikation benutzt.
	 * Es wird der Verbindungsaufbau, Benutzeranmeldung und Behandlung wenn der Verbindungsaufbau fehlschlagen sollte
	 * durchgeführt. 
	 * 
	 * @return Verbindungsobjekt. Wenn <code>null</code> zurückgegeben wird konnte keine Verbindung aufgebaut werden.
	 */
	private ClientDavInterface verbindeMitDav() {
		
		try {

			String [] commandLineArgs = Platform.getCommandLineArgs();
			LinkedList<String> lArgs = new LinkedList<String>();

			for (String arg : commandLineArgs) {
				lArgs.add(arg);
			}
			
			String [] aArgs = new String[lArgs.size()];
			int i = 0;
			for (String arg : lArgs) {
				aArgs[i] = arg;
				++i;
			}
			ClientDavParameters cdp = new ClientDavParameters(aArgs);
			_benutzerVerbindung = new ClientDavConnection(cdp);

		} catch (MissingParameterException e) {
			e.printStackTrace();
		}

		// Address and port come from holeBenutzerDaVVerbindung or from the setters, and they
		// override whatever the command line parameters supplied.
		_benutzerVerbindung.getClientDavParameters().setDavCommunicationAddress(_ip);
		_benutzerVerbindung.getClientDavParameters().setDavCommunicationSubAddress(_port);
		
		String aktuelleAdresse = "";
		try{
			// If the local host cannot be resolved, the address part is left out, and the
			// application name keeps only the user part.
			aktuelleAdresse = "_auf_" + InetAddress.getLocalHost().getHostAddress();
		}
		catch(UnknownHostException exp){
		}
		
		// Hinzufügen des Benutzernamens
		if(BenutzerAngemeldet.getInstanz().getName() != null && BenutzerAngemeldet.getInstanz().getName().length() > 0){
			aktuelleAdresse += "_Benutzer_" + BenutzerAngemeldet.getInstanz().getName() ;
		}
		
		_benutzerVerbindung.getClientDavParameters().setApplicationName("Rahmenwerk" + aktuelleAdresse);

		// Prüfen des Parameters -ConfigurationPathBenutzer
		KmdParameter parameter = Kommandozeilenparameter.getInstanz().getKommandoZeilenParameter("-ConfigurationPathBenutzer");
		
		if(parameter != null) {
			String pfad = parameter.getWert();
			
			File testFile = new File(pfad);
			// The path is applied only when it names an existing directory. Otherwise a warning is
			// logged, and the default configuration caching is used.
			if(testFile.exists() && testFile.isDirectory()) {
				_benutzerVerbindung.getClientDavParameters().setConfigurationPath(pfad);
			}
			else {
				// Pfad existiert nicht
				// Es wird die Standardkonfigurationszwischenspeicherung trotzdem verwendet.
				String msg = "Der beim Parameter -ConfigurationPathBenutzer angegeben Pfad \""+pfad +"\"existiert nicht.";
				Activator.getDefault().getLog().log(new Status(IStatus.WARNING, "de.aldenor.buv.rw.rw", msg));
				
			}
		}

		/**
		 * Prüfen des Parameter für den Typ der Applikation. 
		 */
		KmdParameter parameterApplikationsTyp = Kommandozeilenparameter.getInstanz().getKommandoZeilenParameter("-applicationTypePid");

		if(parameterApplikationsTyp != null){
			String pid = parameterApplikationsTyp.getWert();
			_benutzerVerbindung.getClientDavParameters().setApplicationTypePid(pid);
		}
		
		try {
			_benutzerVerbindung.connect();			
			// Once connected, a disconnect counts as not acceptable. Only
			// entfernenVerbindungsabbauWarten sets the flag back to true, and it does so only when
			// the waiter list becomes empty. Until then, trenneDaVVerbindungSWTThreadsicher only
			// starts the separation thread.
			_davVerbindungTrennenOk = false;
			
			// Hinzufügen eines Handlers, das beim Abbruch einer verbindung aus dem DaV heraus
			// ausgeführt wird.
			_benutzerVerbindung.setCloseHandler(new ApplicationCloseActionHandler() {					
				// The DaV calls this when it drops the connection. Both references are cleared
				// first, so listeners and istDaVVerbindungAktiv already see the offline state when
				// they are notified.
				public void close(String error) {
					_benutzerVerbindung = null;
					_ausgangsVerbindung = null;
					
					// Starte Aufräumethread
					thStart();
					
					benachrichtigeZuhoererAbbau("DaV weggebrochen: " + error);
					// The counter is never reset, so each drop during the program's lifetime gets
					// a running number. On the third drop with reason "timeout", the dialog shows
					// "3 timeout".
					counter++;
					error = counter + " " + error; 
					FehlerMeldung fe = new FehlerMeldung();
					fe.meldungDaVGetrennt(error);
					
					infoBereichDeaktivieren();
				}
			});
			
			// Hinzufügen eines Handlers, das bei Close oder UnexpectedClose aufgerufen wird
			DavConnectionListener dcl = new DavConnectionListener (){
				public void connectionClosed(ClientDavInterface connection) {
					_debug.fine(this.getClass().getName() + "::verbindeMitDaV \n\t=>Die Verbindung zum DaV wurde geschlossen.\n");
				}
			};
			_benutzerVerbindung.addConnectionListener(dcl);
			
		} catch (CommunicationError e1) {
			String msg = "Kommunikationsfehler beim Aufbau der DaV-Verbindung. Es wird im Offlinemodus gearbeitet.";
			// Nachricht nur loggen, wenn das Rahmenwerk im Arbeitsbereichmodus läuft.
			if(ArbeitsbereichAktivStatus.getInstanz().getArbeitsbereichAktiv()) {
				Activator.getDefault().getLog().log(new Status(IStatus.WARNING, "de.aldenor.buv.rw.rw", msg, e1));
			}
			FehlerMeldung fe = new FehlerMeldung();
			fe.meldungDaVGetrennt(e1.getMessage());
			_benutzerVerbindung = null;
		} catch (ConnectionException e1) {
			FehlerMeldung fe = new FehlerMeldung();
			fe.meldungKeinVerbindungsaufbau(e1);
			_benutzerVerbindung = null;
		}
		
		// Login is attempted only if connect succeeded. Each failure path sets the field to null,
		// so a null return covers connect failures as well as login failures.
		if(_benutzerVerbindung != null) {
			try {
				_benutzerVerbindung.login(_benutzer, _passwort);
			} catch (InconsistentLoginException e1) {
				FehlerMeldung fe = new FehlerMeldung();
				fe.meldungKeinLoginBenutzer(e1);
				_benutzerVerbindung = null;
			} catch (CommunicationError e1) {
				FehlerMeldung fe = new FehlerMeldung();
				fe.meldungKeinLoginBenutzer(e1);
				_benutzerVerbindung = null;
			}
		}
		return _benutzerVerbindung;
	}
	
	// Aufbau der Urlasserverbindung zum Datenverteiler
	private ClientDavInterface verbindeUrlasserMitDav() {
		
		try {
			// Verbindung als Urlasser mit Standardparametern
			_urlasserVerbindung = new ClientDavConnection ();

			_urlasserVerbindung.setCloseHandler(new ApplicationCloseActionHandler() {					
				// When the Urlasser connection drops while a user connection still exists, the
				// framework falls back to the user connection. Listeners receive a build-up event,
				// not a tear-down event, because a connection is still available. Only when both
				// are gone is a tear-down reported.
				public void close(String error) {
					if(_benutzerVerbindung != null) {
						_urlasserVerbindung = null;
						_ausgangsVerbindung = _benutzerVerbindung;
						benachrichtigeZuhoererAufbau("Urlasserverbindung Abbgebrochen!");
						infoBereichAktivieren();
					}
					else {
						_urlasserVerbindung = null;
						_ausgangsVerbindung = null;
						infoBereichDeaktivieren();
						benachrichtigeZuhoererAbbau("Urlasser + Benutzerverbindung weggebrochen");
					}
					FehlerMeldung fe = new FehlerMeldung();
					fe.meldungDaVGetrennt(error);
				}
			});
			
		} catch (MissingParameterException e) {
			e.printStackTrace();
		}

		_urlasserVerbindung.getClientDavParameters().setDavCommunicationAddress(_ip);
		_urlasserVerbindung.getClientDavParameters().setDavCommunicationSubAddress(_port);
	

		// Prüfe die Kommandozeilenargumente ob eine Configuration 
		// für den Urlasser angegeben wurde
		String[] kommandozeilenArgumente = Platform.getCommandLineArgs();
		
		// Only the first occurrence of the option counts, and the option name is matched ignoring
		// case. The path is the argument that follows it.
		for(int i = 0; i < kommandozeilenArgumente.length; i++) {
			if(kommandozeilenArgumente[i].equalsIgnoreCase("-ConfigurationPathUrlasser") == true) {
				String pfad = kommandozeilenArgumente[++i];
				
				File testFile = new File(pfad);
				// An Urlasser path that is not an existing directory is only logged. The
				// connection then uses the default caching.
				if(testFile.exists() && testFile.isDirectory()) {
					_urlasserVerbindung.getClientDavParameters().setConfigurationPath(pfad);
					// Logging
					_debug.fine("Benutze zum Zwischenspeichern von Konfigurationsdaten für den Urlasser den Pfad: "+pfad);
				}
				else {
					_debug.error("Der beim Parameter -ConfigurationPathUrlasser angegeben Pfad existiert nicht.");
				}
				break;
			}
		}
		

		
		// Unlike the user connection, this path does not change _davVerbindungTrennenOk.
		try {
			_urlasserVerbindung.connect();
			
			// Hinzufügen eines Handlers, das bei Close oder UnexpectedClose aufgerufen wird
			DavConnectionListener dclUrlasser = new DavConnectionListener (){
				public void connectionClosed(ClientDavInterface connection) {
					_debug.fine(this.getClass().getName() + "::verbindeUrlasserMitDaV \n\t=>Urlasser-Verbindung zum DaV wurde geschlossen.\n");
				}
			};
			_urlasserVerbindung.addConnectionListener(dclUrlasser);
			
		} catch (CommunicationError e) {
			_debug.info(getClass().getName() + "::verbindeUrlasserMitDav \n\t=> Kommunikationsfehler: "+e.toString());
			FehlerMeldung fe = new FehlerMeldung();
			fe.meldungDaVGetrennt(e.getMessage());
			_urlasserVerbindung = null;
		} catch (ConnectionException e) {
			_debug.info(getClass().getName() + "::verbindeUrlasserMitDav \n\t => Verbindungsausnahmefehler: " +e.toString() + "\n");
			FehlerMeldung fe = new FehlerMeldung();
			fe.meldungKeinVerbindungsaufbau(e);
			_urlasserVerbindung = null;
		}
		
		
		// Urlasser login failures are only logged, with no dialog, unlike failures of the user
		// login.
		if(_urlasserVerbindung != null) {
			try {
				_urlasserVerbindung.login(_urlasserBenutzer, _urlasserPasswort);
			} catch (InconsistentLoginException e) {
				_debug.error(getClass().getName() + "::verbindeUrlasserMitDav \n\t=> Falsche Urlasser Zugangsdaten zum DaV: " + e.toString() + "\n");
				_urlasserVerbindung = null;
			} catch (CommunicationError e) {
				_debug.error(getClass().getName() + "::verbindeUrlasserMitDav \n\t=> Kommunikationsfehler bei Übergabe der Zugangsdaten: " + e.toString() +"\n");
				_urlasserVerbindung = null;
			}
		}
		
		return _urlasserVerbindung;
	}
	
	/**
	 * Trennt die Benutzerverbindung zum Datenverteiler. Es wird überprüft, ob
	 * vielleicht noch eine Urlasserverbindung besteht. Wenn diese existiert, so
	 * wird keine Benutzerverbindung getrennt.
	 * 
	 * @return Gibt <code>true</code> zurück, wenn die Verbindung getrennt wurde, ansonsten, <code>false</code>
	 *         z.B. wegen einer noch bestehenden Urlasserverbindung.
	 */
	public boolean trenneDaVVerbindung() {
		// When any registered waiter still reports that a disconnect is not acceptable, nothing is
		// disconnected here. The separation thread is started, and the caller blocks on that
		// thread's monitor until another thread calls notify on it. The method then returns true
		// even though this method itself has not touched either connection.
		if(istTrennenOk() == false) {
			_debug.fine("DaVVerbindung.trenneDaVVerbindung() => Nicht ok");
			
			DaVVerbindungTrennThread th = DaVVerbindungTrennThread.getInstanz();
			th.starteThread();
			
			synchronized (th) {
				try {
					th.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			return true;
		}
		_debug.fine("DaVVerbindung.trenneDaVVerbindung() => TRENNE");
		
		// The user connection is never closed while an Urlasser connection exists, because the
		// Urlasser connection may depend on it as a fallback. In that case false is returned.
		if(_urlasserVerbindung == null) {
			if(_benutzerVerbindung != null) {
				// Benutzerverbindung zum DaV trennen
				System.out.println("Vor Trennen");
				_benutzerVerbindung.disconnect(false, null);

				_benutzerVerbindung = null;
				_ausgangsVerbindung = null;
				_debug.fine(getClass().getName() +" => Verbindung zum DaV wurde getrennt.");
				
				// Initialisiere die Variablen neu
				_ip = null;
				_port = -1;
				_benutzer = null;
				_passwort = null;
				
				// Benachrichte Programmteile, die als Zuhörer angemeldet sind, das die Verbindung getrennt wurde
				benachrichtigeZuhoererAbbau("Verbindung wurde getrennt!");
					
				// Aktualisiere das Infobereich in der TrayBar
				infoBereichDeaktivieren();	
						
				return true;
			}
			else {
				_debug.fine(getClass().getName() + "::trenneDaVVerbindung \n\t=>Es existiert keine Benutzerverbindung zum DaV, die getrennt werden kann.\n");
				// Having no user connection counts as success, so callers can disconnect
				// repeatedly.
				return true;
			}
		}
		else {
			_debug.error(getClass().getName() + "::trenneDaVVerbindung\n\t=> Verbindung kann nicht getrennt werden, Urlasserverbindung zum DaV ist noch aktiv.  \n");
			return false;
		}
		
	}
	
	/**
	 * Trennt die Verbindung zum Datenverteiler. Dabei wird gewährleistet, dass die Trennung nicht aus einem SWT-Thread heraus erfolgen muss.
	 * @return <code>true</code>, wenn die Verbindung getrennt wurde oder keine Benutzerverbindung bestand, ansonsten <code>false</code>
	 */
	public boolean trenneDaVVerbindungSWTThreadsicher() {
		// This variant checks only the flag, not the individual waiters, and it does not wait. A
		// UI-thread caller therefore never blocks on the separation thread. Here false means the
		// disconnect was handed to that thread, not that it was refused.
		if(!_davVerbindungTrennenOk) {
			_debug.fine("DaVVerbindung.trenneDaVVerbindung() => Nicht ok");
			
			DaVVerbindungTrennThread th = DaVVerbindungTrennThread.getInstanz();
			th.starteThread();
			
			return false;
		}
		_debug.fine("DaVVerbindung.trenneDaVVerbindung() => TRENNE");
		
		if(_urlasserVerbindung == null) {
			if(_benutzerVerbindung != null) {
				// Benutzerverbindung zum DaV trennen
				_benutzerVerbindung.disconnect(false, null);

				_benutzerVerbindung = null;
				_ausgangsVerbindung = null;
				_debug.fine(getClass().getName() +" => Verbindung zum DaV wurde getrennt.");
				
				// Initialisiere die Variablen neu
				_ip = null;
				_port = -1;
				_benutzer = null;
				_passwort = null;
				
				// Benachrichte Programmteile, die als Zuhörer angemeldet sind, das die Verbindung getrennt wurde
				benachrichtigeZuhoererAbbau("Verbindung wurde getrennt!");
					
				// Aktualisiere das Infobereich in der TrayBar
				infoBereichDeaktivieren();	
						
				return true;
			}
			else {
				_debug.fine(getClass().getName() + "::trenneDaVVerbindung \n\t=>Es existiert keine Benutzerverbindung zum DaV, die getrennt werden kann.\n");
				return true;
			}
		}
		else {
			_debug.error(getClass().getName() + "::trenneDaVVerbindung\n\t=> Verbindung kann nicht getrennt werden, Urlasserverbindung zum DaV ist noch aktiv.  \n");
			return false;
		}
	}
	
	/**
	 * Trennt die Urlasserverbindung zum DaV. Wenn zuvor eine Benutzerverbindung bestand,
	 * so wird diese wieder aktiviert.
	 * 
	 * @return Immer <code>true</code>.
	 */
	public boolean trenneUrlasserDaVVerbindung() {
		// Returns true whether or not a connection existed. The Urlasser credentials are cleared,
		// so they must be fetched again before the next Urlasser connection is built.
		if(_urlasserVerbindung != null) {
			_urlasserVerbindung.disconnect(false, null);
			_urlasserVerbindung = null;
			
			// Logging
			_debug.fine(this.getClass().getName() + "::trenneUrlasserDaVVerbindung \n\t=> UrlasserVerbindung zum DaV wurde getrennt.\n");
			
			// Initialisiere Urlasser Variablen neu
			_urlasserBenutzer = null;
			_urlasserPasswort = null;
			
			if(_benutzerVerbindung != null) {
				// Switching back to the user connection is reported as a build-up, so listeners
				// rebind to the connection that remains.
				_ausgangsVerbindung = _benutzerVerbindung;
				// Benachrichte Programmteile, die als Zuhörer angemeldet sind, das die Urlasser- und ggf.
				// dadurch auch die Benutzerverbindung getrennt wurde
				benachrichtigeZuhoererAufbau("Urlasser getrennt, alte Benutzerverbindung wieder aktiv");
				
				infoBereichAktivieren();
			}
			else {
				_ausgangsVerbindung = null;
				// Benachrichte Programmteile, die als Zuhörer angemeldet sind, das die Urlasser- und ggf.
				// dadurch auch die Benutzerverbindung getrennt wurde
				benachrichtigeZuhoererAbbau("Urlasser + Benutzerverbindung wurden getrennt.");
				// Aktualisiere das Infobereich in der TrayBar
				infoBereichDeaktivieren();
				
			}
			return true;
		}
		return true;
	}
	
	/**
	 * Trennt die Urlasserverbindung zum DaV. Wenn zuvor eine Benutzerverbindung bestand,
	 * so wird diese wieder aktiviert. Dabei ist dieser Methodenaufruf auch aus SWT-Threads heraus möglich.
	 * 
	 * @return Immer <code>true</code>.
	 */
	public boolean trenneUrlasserDaVVerbindungSWTThreadsicher() {
		if(_urlasserVerbindung != null) {
			_urlasserVerbindung.disconnect(false, null);
			_urlasserVerbindung = null;
			
			// Logging
			_debug.fine(this.getClass().getName() + "::trenneUrlasserDaVVerbindung \n\t=> UrlasserVerbindung zum DaV wurde getrennt.\n");
			
			// Initialisiere Urlasser Variablen neu
			_urlasserBenutzer = null;
			_urlasserPasswort = null;
			
			if(_benutzerVerbindung != null) {
				_ausgangsVerbindung = _benutzerVerbindung;
				// Benachrichte Programmteile, die als Zuhörer angemeldet sind, das die Urlasser- und ggf.
				// dadurch auch die Benutzerverbindung getrennt wurde
				benachrichtigeZuhoererAufbau("Urlasser getrennt, alte Benutzerverbindung wieder aktiv");
				
				infoBereichAktivieren();
			}
			else {
				_ausgangsVerbindung = null;
				// Benachrichte Programmteile, die als Zuhörer angemeldet sind, das die Urlasser- und ggf.
				// dadurch auch die Benutzerverbindung getrennt wurde
				benachrichtigeZuhoererAbbau("Urlasser + Benutzerverbindung wurden getrennt.");
				// Aktualisiere das Infobereich in der TrayBar
				infoBereichDeaktivieren();
				
			}
			return true;
		}
		return true;
	}
	
	/**
	 * Trennt die Urlasser- und Benutzerverbindung des Rahmenwerkes zum DaV.
	 * 
	 * @return
	 * 		<code>true</code> wenn die Benutzer- als auch Urlasserverbindung getrennt wurden.
	 * 		<code>false</code> sonst
	 */
	public boolean trenneAlleVerbindungen() {
		boolean urlasserVerbindungGeschlossen = false;
		boolean benutzerVerbindungGeschlossen = false;
		
		// The Urlasser connection must be closed first, because trenneDaVVerbindung refuses to
		// close the user connection while an Urlasser connection exists. True is returned only
		// when both connections existed and both were closed. With only one open connection, the
		// result stays false even after that connection is closed.
		if(_urlasserVerbindung != null) {
			urlasserVerbindungGeschlossen = trenneUrlasserDaVVerbindung();
		}
		if(_benutzerVerbindung != null) {
			benutzerVerbindungGeschlossen = trenneDaVVerbindung();
		}
		
		if(urlasserVerbindungGeschlossen && benutzerVerbindungGeschlossen) {
			benachrichtigeZuhoererAbbau("Alle Verbindungen wurden getrennt.");
			return true;
		}
		
		return false;
	}
	
	/**
	 * Trennt die Urlasser- und Benutzerverbindung des Rahmenwerkes zum DaV.
	 * 
	 * @return
	 * 		<code>true</code> wenn die Benutzer- als auch Urlasserverbindung getrennt wurden.
	 * 		<code>false</code> sonst
	 */
	public boolean trenneAlleVerbindungenSWTThreadsicher() {
		boolean urlasserVerbindungGeschlossen = false;
		boolean benutzerVerbindungGeschlossen = false;
		
		// This uses the same order as trenneAlleVerbindungen: the Urlasser connection is closed
		// first, so that the user connection may then be closed. If the user disconnect is handed
		// to the separation thread, benutzerVerbindungGeschlossen stays false and so does the
		// result.
		if(_urlasserVerbindung != null) {
			urlasserVerbindungGeschlossen = trenneUrlasserDaVVerbindungSWTThreadsicher();
		}
		if(_benutzerVerbindung != null) {
			benutzerVerbindungGeschlossen = trenneDaVVerbindungSWTThreadsicher();
		}
		
		if(urlasserVerbindungGeschlossen && benutzerVerbindungGeschlossen) {
			benachrichtigeZuhoererAbbau("Alle Verbindungen wurden getrennt.");
			return true;
		}
		
		return false;
	}
	
	/**
	 * Gibt einen Flag zurück, das anzeigt, ob die DaV-Verbindung aufgebaut ist.
	 * 
	 * @return
	 * 		<code>true</code> wenn die Verbindung zum DaV aufgebaut ist.<br>
	 *      <code>false</code> sonst.
	 */
	public boolean istDaVVerbindungAktiv() {
		// This tests the output connection, so it reports true while either a user connection or
		// an Urlasser connection is in use.
		if(_ausgangsVerbindung != null) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Liefert ein Objekt zurück, das die Verbindung zum DaV repräsentiert.
	 * 
	 * @return
	 * 		Verbindungsobjekt zum DaV,
	 *      oder <code>null</code> wenn keine Verbindung zum DaV besteht.
	 */
	public ClientDavInterface getDaVVerbindung() {
		return _ausgangsVerbindung;
	}
	
	public void hinzufuegenZuhoerer(IDaVVerbindungZuhoerer zuhoerer) {
		synchronized (_lZuhoerer) {
			_lZuhoerer.add(zuhoerer);
		}		
	}
	
	public void entferneZuhoerer(IDaVVerbindungZuhoerer zuhoerer) {
		synchronized (_lZuhoerer) {
			_lZuhoerer.remove(zuhoerer);
		}	
	}
	
	/**
	 * Benachrichtigt alle Zuhörer, die sich als Beobachter bei dieser Klasse eingetragen haben,
	 * über einen Verbindungsaufbau.
	 * 
	 * @param grundVerbindungsAufbau
	 *        String, in dem zusätzliche Informationen übergeben werden, die ggf. bei einer Auswertung
	 *        dieser Information geholfen hat.
	 */
	private void benachrichtigeZuhoererAufbau(String grundVerbindungsAufbau) {
		Iterator<IDaVVerbindungZuhoerer> it = _lZuhoerer.iterator();
		
		// The event always carries the user connection and the user's address data, even when the
		// Urlasser connection is the output connection. Listeners that need the active connection
		// must query getDaVVerbindung.
		DaVVerbindungEreignis event = new DaVVerbindungEreignis(this, _benutzerVerbindung, _ip, _port, _benutzer, 
																_urlasserBenutzer, grundVerbindungsAufbau);
		
		while(it.hasNext()) {
			IDaVVerbindungZuhoerer zuhoerer = it.next();
			zuhoerer.verbindungAufgebaut(event);
		}
	}
	
	/**
	 * Benachrichtigt alle Zuhörer, die sich als Beobachter bei dieser Klasse eingetragen haben
	 * über einen Verbindungabbau.
	 * 
	 * @param grund
	 *        String, in dem zusätzliche Informationen übergeben werden, die ggf. bei einer Auswertung
	 *        dieser Information geholfen hat.
	 */
	private void benachrichtigeZuhoererAbbau(String grund) {
		// Tear-down notification holds the listener list lock, so registrations from other threads
		// wait until all listeners have been notified.
		synchronized (_lZuhoerer) {
			Iterator<IDaVVerbindungZuhoerer> it = _lZuhoerer.iterator();
			
			DaVVerbindungEreignis event = new DaVVerbindungEreignis(this, grund);
			while(it.hasNext()) {
				IDaVVerbindungZuhoerer zuhoerer = it.next();
				zuhoerer.verbindungAbgebaut(event);
			}
			
		}
	}
	
	/**
	 * Ein Programm signalisiert, dass es das Abbauen der DaV Verbindung abwartet und in einem gewissen Zeitintervall
	 * <p>
	 * das Abbauen der Verbindung zum DaV abfragt. Dabei wird das Warteflag gesetzt, das anzeigt, dass mindestens
	 * <p>
	 * ein Programmteil existiert, das den Abbau der Verbindung abwartet.
	 * 
	 * @param warten
	 *        Schnittstelle, die implementiert wird, um sich bei der DaV Verbindung als wartender zu registrieren
	 */
	public void hinzufuegenVerbindungsabbauWarten(IDaVVerbindungsAbbauWarten warten) {
		_verbindungsabbauWarten.add(warten);
		
		// Right after add the list has at least one entry. Every registration therefore marks the
		// connection as not separable.
		if(_verbindungsabbauWarten.size() > 0) {
			_davVerbindungTrennenOk = false;
		}
	}
	
	/**
	 * Entfernt ein zuhörendes Objekt aus der Liste, um die DaV Verbindung im Rahmenwerk wieder abbrechen zu können.
	 * <p>
	 * Wenn die Liste mit den auf das Warten des Verbindungsabbaus zum DaV abgebrochen ist, setzt dass Flag, damit
	 * <p>
	 * das Rahmenwerk einen Verbindungsabbau zum DaV durchführen kann.
	 * 
	 * @param warten
	 * 		Schnittstelle, auf das das Programm nicht mehr auf den Abbau der Verbindung zum Datenverteiler wartet.
	 */
	public void entfernenVerbindungsabbauWarten(IDaVVerbindungsAbbauWarten warten) {
		_verbindungsabbauWarten.remove(warten);
		
		// The flag becomes true again only when the last waiter is removed. Removing a waiter that
		// was never registered changes nothing while others remain.
		if(_verbindungsabbauWarten.size() == 0) {
			_davVerbindungTrennenOk = true;
		}
	}
	
	/**
	 * Abholen der Daten, mit denen sich das Rahmenwerk als Benutzer am DaV anmeldet.
	 * <p>
	 * Die Daten werden von einer Datenklasse abgeholt, die sie zuvor von der Loginmaske
	 * <p>
	 * zur Verfügung gestellt wurden.
	 * 
	 * @return
	 * 		<code>true</code> wenn die Daten fehlerfrei zur Verfügung standen.<br>
	 *      <code>false</code> sonst.
	 */
	public boolean holeBenutzerDaVVerbindung() {
		boolean returnWert = false;
		
		// New credentials are taken only while no user connection exists. Nothing is copied unless
		// all four values are valid. Null and empty strings are rejected. Port 0 is accepted, and
		// only negative ports are rejected.
		if(_benutzerVerbindung == null) {
			// Erfrage die notwendigen Zugangsdaten von der Datenklasse
			// Protokolliere wenn eins der Zugangsdaten nicht gesetzt worden ist
			BenutzerAngemeldet benutzer = BenutzerAngemeldet.getInstanz();
			String name = benutzer.getName();
			String passwort = benutzer.getPasswort();
			String ip = benutzer.getIp();
			int tcpPort = benutzer.getTcpPort();
			
			if(name != null && !name.equals("")) {
				if(passwort != null && !passwort.equals("")) {
					if(ip != null && !ip.equals("")) {
						if(tcpPort >= 0) {
							_benutzer = name;
							_passwort = passwort;
							_ip = ip;
							_port = tcpPort;
							returnWert = true;
						}
						else {
							_debug.info(getClass().getName() + "::holenBenutzerDaVVerbindung \n\t=>" +
									"In " + benutzer.getClass().getName() + " wurde kein TCP-Port gesetzt. Abbruch!\n");
						}
					}
					else {
						_debug.info(getClass().getName() + "::holenBenutzerDaVVerbindung \n\t=>" +
								"In " + benutzer.getClass().getName() + " wurde keine IP gesetzt. Abbruch!\n");
					}
				}
				else {
					_debug.info(getClass().getName() + "::holenBenutzerDaVVerbindung \n\t=>" +
							"In " + benutzer.getClass().getName() + " wurde kein Passwort gesetzt. Abbruch!\n");
				}
			}
			else {
				_debug.info(getClass().getName() + "::holenBenutzerDaVVerbindung \n\t=>" +
						"In " + benutzer.getClass().getName() + " wurde kein Benutzer gesetzt. Abbruch!\n");
			}
		}
		else {
			_debug.info(getClass().getName() + "::holenBenutzerDaVVerbindung \n\t=> " +
					"Es ist eine Benutzerverbindung zum DaV aktiv. Setze keine neuen Benutzerdaten. Abbruch!\n");
		}
		
		return returnWert;
	}
	
	/**
	 * Abholen der Daten, mit denen sich das Rahmenwerk als Urlasser am DaV anmeldet.
	 * <p>
	 * Die Daten werden von einer Klasse geholt, die sie zuvor von der Loginmaske zur
	 * <p>
	 * Verfügung gestellt bekommen hat.
	 * 
	 * @return
	 * 		<code>true</code> wenn die Daten fehlerfrei zur Verfügung standen.<br>
	 *      <code>false</code> sonst.
	 */
	public boolean holeUrlasserDaVVerbindung() {
		boolean returnWert = false;
		
		// New credentials are taken only while no Urlasser connection exists, and both name and
		// password must be non-empty.
		if(_urlasserVerbindung == null) {
			// Erfrage die notwendigen Zugangsdaten von der Klasse
			// Protokolliere wenn einer der Zugangsdaten nicht gesetzt worden ist
			UrlasserAngemeldet urlasserAngemeldet = UrlasserAngemeldet.getInstanz();
			String urlasserName = urlasserAngemeldet.getName();
			String urlasserPasswort = urlasserAngemeldet.getPasswort();
			
			if(urlasserName != null && !urlasserName.equals("")) {
				if(urlasserPasswort != null && !urlasserPasswort.equals("")) {
					_urlasserBenutzer = urlasserName;
					_urlasserPasswort = urlasserPasswort;
					returnWert = true;
				}
				else {
					_debug.info(getClass().getName() + "::holenUrlasserDaVVerbindung \n\t=>" +
							"In " + urlasserAngemeldet.getClass().getName() + " wurde kein UrlasserPasswort gesetzt. Abbruch! \n");
				}
			}
			else {
				_debug.info(getClass().getName() + "::holenUrlasserDaVVerbindung \n\t=>" +
						"In " + urlasserAngemeldet.getClass().getName() + " wurde kein UrlasserBenutzer gesetzt. Abbruch! \n");
			}
		}
		else {
			_debug.error(getClass().getName() + "::holenUrlasserDaVVerbindung \n\t=>" +
					"Es ist eine Urlasserverbindung zum DaV aktiv. Setze keine neuen Urlasserdaten. Abbruch! \n");
		}
		
		return returnWert;
	}
	
	/**
	 * Liefert den Namen des DaV-Hosts, der benutzt wird.
	 * 
	 */
	public String getDaVIp() {
		return _ip;
	}
	
	/**
	 * Setzt den Namen des DaV-Hosts.
	 * 
	 */
	public void setDaVIp(String daVIp) throws IllegalArgumentException {
		// Changing the address while connected would make the stored value differ from the live
		// connection, so the setter throws instead. The port, user and password setters follow the
		// same rule.
		if(_benutzerVerbindung == null) {
			_debug.fine(getClass().getName() + " => Ip gesetzt.");
			this._ip = daVIp;
		}
		else {
			throw new IllegalArgumentException("Die IP-Adresse des DaV kann nur gesetzt werden, wenn keine Verbindung zum DaV besteht.");
		}
	}
	
	/**
	 * Liefert den verwendeten Port zurück.
	 * 
	 */
	public int getDaVPort() {
		return _port;
	}
	
	/**
	 * Setzt den Port des DaV, das verwendet wird.
	 * 
	 */
	public void setDaVPort(int daVPort) throws IllegalArgumentException {
		if(_benutzerVerbindung == null) {
			this._port = daVPort;
		}
		else {
			throw new IllegalArgumentException("Der Port des DaV kann nur gesetzt werden, wenn keine Verbindung zum DaV besteht.");
		}
	}
	
	/**
	 *	Liefert den Namen des Benutzers, der das Rahmenwerk einloggt. 
	 * 
	 * @return 			Name des Benutzers.
	 */
	public String getDaVBenutzer() {
		return _benutzer;
	}
	
	/**
	 *	Setzt den Namen des Benutzers zur Kommunikation mit dem DaV. 
	 * 
	 */
	public void setDaVBenutzer(String daVBenutzer) throws IllegalArgumentException {
		if(_benutzerVerbindung == null) {
			this._benutzer = daVBenutzer;
		}
		else {
			throw new IllegalArgumentException("Der Benutzername kann nur gesetzt werden, wenn keine Verbindung zum DaV besteht.");
		}
	}
	
	/**
	 * Liefert das Passwort, das für die Anmeldung des Rahmenwerkes beim DaV notwendig ist.
	 * 
	 * @return String daVPasswort.
	 */
	public String getDaVPasswort() {
		return _passwort;
	}
	
	/**
	 * Setzt das Passwort, das für die Anmeldung des Rahmenwerkes beim DaV notwendig ist.
	 * 
	 * @param daVPasswort
	 */
	public void setDaVPasswort(String daVPasswort) throws IllegalArgumentException {
		if(_benutzerVerbindung == null) {
			this._passwort = daVPasswort;
		}
		else {
			throw new IllegalArgumentException("Das Passwort kann nur gesetzt werden, solange keine Verbindung zum DaV besteht");
		}
	}

	/**
	 * Liefert den Benutzer, mit dem sich das Rahmenwerk als Urlasser anmeldet.
	 * 
	 * @return String Benutzer.
	 */
	public String getUrlasserBenutzer() {
		return _urlasserBenutzer;
	}
	
	/**
	 * Setzt den Benutzernamen, mit dem sich das Rahmenwerk als Urlasser beim DaV anmeldet.
	 * 
	 * @param benutzer
	 */
	public void setUrlasserBenutzer(String benutzer) {
		// Unlike the user setters, this one only logs and keeps the old value while an Urlasser
		// connection exists.
		if(_urlasserVerbindung == null) {
			this._urlasserBenutzer = benutzer;
		}
		else {
			_debug.error(getClass().getName() + "::setUrlasserBenutzer + \n\t=>Der UrlasserBenutzer kann nur gesetzt werden, wenn keine Urlasserverbindung zum DaV besteht. \n");
		}
	}
	
	/**
	 * Liefert das Passwort, das vom Rahmenwerk als Urlasser benutzt wird, um sich an den DaV anzumelden.
	 * 
	 * @return String Passwort.
	 */
	public String getUrlasserPasswort() {
		return _urlasserPasswort;
	}
	
	/**
	 * Setzt das UrlasserPasswort.
	 * 
	 * @param passwort
	 */
	public void setUrlasserPasswort(String passwort) {
		if(_urlasserVerbindung == null) {
			_urlasserPasswort = passwort;
		}
		else {
			_debug.error(getClass().getName() + "::setUrlasserPasswoer + \n\t=>Das UrlasserPasswort kann nur gesetzt werden, wenn keine Urlasserverbindung zum DaV besteht. \n");
		}
	}
	
	/**
	 * Erzeugt die Meldung, das die DaV Verbindung aktiv ist. 
	 * 
	 */
	private void infoBereichAktivieren() {
		TrayHilfsklasse.getInstance().setMeldung(TrayHilfsklasse.Farbe.gruen, "DaV-Verbindung aufgebaut", 
				"Verbunden mit DaV " + _ip + " auf \nPort " + _port + " als Benutzer " + _benutzer + ".");
	}

	
	/**
	 * Setzt die Meldung, das nun keine DaV Verbindung aktiv ist. 
	 * 
	 */
	private void infoBereichDeaktivieren() {
		TrayHilfsklasse.getInstance().setMeldung(TrayHilfsklasse.Farbe.sw, "Keine DaV Verbinung aktiv", 
				"Es ist keine Verbindung zum DaV aktiv.\nDiese wurde entweder getrennt oder\nwar noch nicht aktiv.");
		// _ersterStart is set to false on the first call, which happens during construction via
		// init.
		if(_ersterStart) {
			_ersterStart = false;
		}
	}
	
	public void infoBereichAbschalten(){
		TrayHilfsklasse.getInstance().dispose();
	}
	
	
	private void infoBereichUrlasserAktivieren() {
		
		String messageUrlasser =  "Verbunden mit DaV " + _ip + " auf Port " + _port + " als\nUrlasser " 
									+ _urlasserBenutzer + ".\n";
		String messageBenutzer = "Verbunden mit DaV " + _ip + " auf Port " + _port + " als\nBenutzer " + _benutzer + ".";
		String msg = "Zwei DaV-Verbindungen sind aktiv:\n" + messageUrlasser + messageBenutzer;
		TrayHilfsklasse.getInstance().setMeldung(TrayHilfsklasse.Farbe.rot, "Urlasserverbindung mit DaV aufgebaut.", msg);
	}
	
	
	/**
	 * Setzt einen Flag, der anzeigt, ob das Rahmenwerk im Arbeitsbereichmodus benutzt wird, oder nicht.
	 * 
	 * @param wert
	 * 		<code>true</code> wenn das Rahmenwerk im Arbeitsbereichmodus laufen soll.
	 * 		<code>false</code> sonst.
	 */
	public void setzeArbeitsbereich(boolean wert) {
		_arbeitsBereichAktiv = wert;
		// Bei jedem Herunterfahren der Workbench wird die TrayBar deaktiviert.
		if(_arbeitsBereichAktiv && !_workbenchListenerAdded) {
			PlatformUI.getWorkbench().addWorkbenchListener(new IWorkbenchListener() {
				public boolean preShutdown(IWorkbench workbench, boolean forced) {
					// Returning true never vetoes the workbench shutdown.
					return true;
				}
				
				public void postShutdown(IWorkbench workbench) {
					// Ändert das Symbol in der TrayBar ab, das sich das Rahmenwerk in diesem Moment beendet oder bereits heruntergefahren ist.
					TrayHilfsklasse.getInstance().setMeldung(TrayHilfsklasse.Farbe.rot, "Rahmenwerk fährt herunter", "Das Rahmenwerk wird gerade beendet.");
					TrayHilfsklasse.getInstance().dispose();
				}
			});
			
			_workbenchListenerAdded = true;
		}
	}
	
	/**
	 * Gibt zurück, ob das Rahmenwerk im Arbeitsbereichmodus arbeitet.
	 * 
	 * @return <code>true</code>, wenn das Rahmenwerk im Arbeitsbereichmodus arbeitet, ansonsten <code>false</code>
	 */
	public boolean istArbeitsbereichAktiv() {
		return _arbeitsBereichAktiv;
	}
	
	/**
	 * Startet den Aufräum-Thread, der dafür sorgt, das die Bereiche in der TrayBar immer den
	 * <p>
	 * Verbindungsstatus anzeigen.
	 */
	private void thStart() {
		// The guard makes sure that only one cleanup run is pending at a time. A further drop
		// while one is pending is only logged.
		if(_laufeThread == false) {
			_laufeThread = true;
			Thread th = new Thread(this);
			th.setName("Aufräum-Thread");
			// Display.asyncExec runs the Runnable's run method on the display thread. The cleanup
			// body therefore executes there, and the caller returns at once.
			Display.getDefault().asyncExec(th);
		}
		else {
			_debug.fine("Es ist bereits ein Thread aktiv!");
		}
	}

	public void run() {
		while(_laufeThread) {
			_debug.fine("Thread aktiv!");
			if(_urlasserVerbindung == null) {
				_debug.fine("URLASSER NULL");
			}
			if(_benutzerVerbindung == null) {
				_debug.fine("BENUTER NULL");
				if(_infoBereichAktiv) {
					infoBereichDeaktivieren();
					_infoBereichAktiv = false;
				}
			}
			
			try {
				Thread.sleep(2000);
				// The flag is cleared after the 2000 ms pause, so each cleanup run passes through
				// the loop body exactly once unless it is interrupted. After that, thStart may
				// schedule a new run.
				_laufeThread = false;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	protected boolean istTrennenOk() {
		boolean returnWert = true;
		
		// An empty list means a disconnect is always acceptable. Otherwise the check stops at the
		// first waiter that reports false, so later waiters are not asked.
		if(_verbindungsabbauWarten.size() != 0) {
			_debug.fine("DaVVerbindung.istTrennenOk() => Anzahl Kinder in Liste: " + _verbindungsabbauWarten.size());
			_debug.fine("DaVVerbindung.istTrennenOk() => DURCHLAUFE LISTE");
			Iterator<IDaVVerbindungsAbbauWarten> it = _verbindungsabbauWarten.iterator();
			
			while(it.hasNext()) {
				IDaVVerbindungsAbbauWarten warten = it.next();
				if(warten.DaVVerbindungsAbbauOk() ==  false) {
					returnWert = false;
					break;
				}
			}
		}
		else {
			_debug.fine("DaVVerbindung.istTrennenOk() => LISTE ENTHÄLT KEINE KINDER!");
			returnWert = true;
		}
		
		return returnWert;
	}
	
	/*-------------------------------------------------Meldungsklasse-----------------------------------------*/
	/**
	 * Klasse, die Fehlermeldungen in einer Meldungsbox innerhalb des
	 * <code>SWT.Display</code> anzeigt.
	 */
	private class FehlerMeldung {
		
		private boolean _re;
		// Modus der Shell, so dass der Benutzer das Programm nicht mehr nutzen kann
		private static final int MODALITY = SWT.SYSTEM_MODAL;
		
		public FehlerMeldung() {
			
		}
		
		/**
		 * Meldung, das die Verbindung zum DaV getrennt wurde.
		 * 
		 * @return
		 *      Antwort, die der Benutzer in der Meldungsbox eingegeben hat.
		 */
		public boolean meldungDaVGetrennt(final String meldung) {
			_re = false;
			// syncExec blocks the calling thread until the dialog has been closed, so a connection
			// callback that shows this message waits for the user.
			final Display display = Display.getDefault();
			
			Runnable run = new Runnable() {
				public void run() {
					
					// An invisible parent shell of size 0 × 0 gives the dialog an owner even when
					// no workbench window is active.
					Shell shell = erzeugeShell(display);
					
					shell.open();

					MessageBox mb = new MessageBox(shell, MODALITY | SWT.ICON_ERROR | SWT.OK);
					mb.setText("DaV-Verbindung getrennt");
					mb.setMessage("Die DaV-Verbindung wurde getrennt. Es wird im Offline-Modus gearbeitet\n" +
							"Grund: " + meldung);
					
					int open = mb.open();
					
					// SWT.OK is a positive constant, so pressing OK yields true, and the helper
					// shell is disposed. The loop below ends only once the shell is disposed.
					if(open > 0) {
						_re = true;
						shell.dispose();
					}
					
					while(!shell.isDisposed()) {
						if(!display.readAndDispatch()) {
							display.sleep();
						}
					}
				}
			};
			
			display.syncExec(run);
			
			return _re;
		}	
		
		/**
		 * Meldung, das die Verbindung als Urlasser getrennt wurde.
		 * 
		 * @return
		 *      Antwort, die der Benutzer in der Meldungsbox eingegeben hat.
		 */
		public boolean meldungDaVGetrenntUrlasser(final String meldung) {
			_re = false;
			final Display display = Display.getDefault();
			
			Runnable run = new Runnable() {
				public void run() {
					
					Shell shell = erzeugeShell(display);
					
					shell.open();

					MessageBox mb = new MessageBox(shell, MODALITY | SWT.ICON_ERROR | SWT.OK);
					mb.setText("DaV-Verbindung des Urlassers getrennt");
					mb.setMessage("Die DaV-Verbindung des Urlassers wurde getrennt.\n" +
							"Grund: " + meldung);
					
					int open = mb.open();
					
					if(open > 0) {
						_re = true;
						shell.dispose();
					}
					
					while(!shell.isDisposed()) {
						if(!display.readAndDispatch()) {
							display.sleep();
						}
					}
				}
			};
			
			display.syncExec(run);
			
			return _re;
		}
		
		/**
		 * Meldung, das es einen Kommunikationsfehler gegeben hat.<br>
		 * <p>
		 * Der Benutzer wird über den Fehler als Meldungsbox informiert.
		 * 
		 * @return
		 *      Antwort, die der Benutzer in der Meldungsbox eingegeben hat
		 */
		public boolean meldungKommunikationsFehler(final String meldung) {
			_re = false;
			final Display display = Display.getDefault();
			
			Runnable run = new Runnable() {
				public void run() {
					
					Shell shell = erzeugeShell(display);
					
					shell.open();

					MessageBox mb = new MessageBox(shell, MODALITY | SWT.ICON_ERROR | SWT.OK);
					mb.setText("Kommunikationsfehler");
					mb.setMessage("Es ist ein Kommunikationsfehler mit dem DaV aufgetreten.\n" +
									"Grund: " + meldung);
					
					int open = mb.open();
					
					if(open > 0) {
						_re = true;
						shell.dispose();
					}
					
					while(!shell.isDisposed()) {
						if(!display.readAndDispatch()) {
							display.sleep();
						}
					}
				}
			};
			
			display.syncExec(run);
			
			return _re;
		}	
		
		/**
		 * Meldung, das es einen Kommunikationsfehler gegeben hat.<br>
		 * <p>
		 * Der Benutzer wird über den Fehler als Meldungsbox informiert.
		 * 
		 * @return
		 *      Antwort, die der Benutzer in der Meldungsbox eingegeben hat
		 */
		public boolean meldungKommunikationsFehlerUrlasser(final String meldung) {
			_re = false;
			final Display display = Display.getDefault();
			
			Runnable run = new Runnable() {
				public void run() {
					Shell shell = erzeugeShell(display);
					
					shell.open();

					MessageBox mb = new MessageBox(shell, MODALITY | SWT.ICON_ERROR | SWT.OK);
					mb.setText("Kommunikationsfehler");
					mb.setMessage("Es ist ein Kommunikationsfehler mit dem DaV bei der Urlasserverbindung aufgetreten.\n" +
									"Grund: " + meldung);
					
					int open = mb.open();
					
					if(open > 0) {
						_re = true;
						shell.dispose();
					}
					
					while(!shell.isDisposed()) {
						if(!display.readAndDispatch()) {
							display.sleep();
						}
					}
				}
			};
			
			display.syncExec(run);
			
			return _re;
		}	
		
		/**
		 * Meldung, das keine Verbindung zum DaV aufgebaut werden konnte
		 * 
		 * @return
		 * 		Antwort, die der BEnutzer in der Meldungsbox eingegeben hat.
		 */
		public boolean meldungKeinVerbindungsaufbau(final Exception e) {
			_re = false;
			final Display display = Display.getDefault();
			
			Runnable run = new Runnable() {
				public void run() {
					Shell shell = erzeugeShell(display);
					
					shell.open();
					
					String meldungsText ="Es konnte keine Verbindung mit dem DaV aufgebaut werden. Es wird im Offlinemodus gearbeitet.";

					MessageBox mb = new MessageBox(shell, MODALITY | SWT.ICON_ERROR | SWT.OK);
					mb.setText("Kein Verbindungsaufbau möglich");
					mb.setMessage(meldungsText + "\nGrund: " + e.getMessage());
					
					int open = mb.open();
					
					// The warning is logged only after the dialog has been closed, because
					// MessageBox.open blocks until then.
					Activator.getDefault().getLog().log(new Status(IStatus.WARNING, "de.aldenor.buv.rw.rw", 0, meldungsText, e));
					
					if(open > 0) {
						_re = true;
						shell.dispose();
					}
					
					while(!shell.isDisposed()) {
						if(!display.readAndDispatch()) {
							display.sleep();
						}
					}
				}
			};
			
			display.syncExec(run);
			
			return _re;
		}	

		
		/**
		 * Meldung, das keine Urlasser Verbindung zum DaV aufgebaut werden konnte
		 * 
		 * @return
		 * 		Antwort, die der BEnutzer in der Meldungsbox eingegeben hat.
		 */
		public boolean meldungKeinVerbindungsaufbauUrlasser(final String meldung) {
			_re = false;
			final Display display = Display.getDefault();
			
			Runnable run = new Runnable() {
				public void run() {
					Shell shell = erzeugeShell(display);
					
					shell.open();

					MessageBox mb = new MessageBox(shell, MODALITY | SWT.ICON_ERROR | SWT.OK);
					mb.setText("Kein Verbindungsaufbau möglich");
					mb.setMessage("Es konnte keine Urlasser-Verbindung mit dem DaV aufgebaut werden.\n" +
							"Grund: " + meldung);
					
					int open = mb.open();
					
					if(open > 0) {
						_re = true;
						shell.dispose();
					}
					
					while(!shell.isDisposed()) {
						if(!display.readAndDispatch()) {
							display.sleep();
						}
					}
				}
			};
			
			display.syncExec(run);
			
			return _re;
		}
		
		
		/**
		 * Meldung, das kein Login des Benutzer möglich ist.
		 * 
		 * @return
		 * 		Antwort, die der Benutzer in der Meldungsbox eingegeben hat.
		 */
		public boolean meldungKeinLoginBenutzer(final Exception e) {
			_re = false;
			final Display display = Display.getDefault();
			
			Runnable run = new Runnable() {
				public void run() {
					Shell shell = erzeugeShell(display);
					
					shell.open();

					MessageBox mb = new MessageBox(shell, MODALITY | SWT.ICON_ERROR | SWT.OK);
					String meldungsText = "Der Benutzer konnte nicht eingeloggt werden.";
					
					mb.setText("Kein Login des Benutzers möglich");
					mb.setMessage(meldungsText + "\nGrund: " + e.getMessage());
					
					int open = mb.open();
					
					Activator.getDefault().getLog().log(new Status(IStatus.WARNING, "de.aldenor.buv.rw.rw", 0,meldungsText, e));
					
					if(open > 0) {
						_re = true;
						shell.dispose();
					}
					
					while(!shell.isDisposed()) {
						if(!display.readAndDispatch()) {
							display.sleep();
						}
					}
				}
			};
			
			display.syncExec(run);
			
			return _re;
		}
		
		/**
		 * Meldung, das kein Login des Urlassers möglich ist.
		 * 
		 * @return
		 * 		Antwort, die der Benutzer in der Meldungsbox eingegeben hat.
		 */
		public boolean meldungKeinLoginUrlasser(final String meldung) {
			_re = false;
			final Display display = Display.getDefault();
			
			Runnable run = new Runnable() {
				public void run() {
					Shell shell = erzeugeShell(display);
					
					shell.open();

					MessageBox mb = new MessageBox(shell, MODALITY | SWT.ICON_ERROR | SWT.OK);
					mb.setText("Kein Login des Urlassers möglich");
					mb.setMessage("Der Urlasser konnte nicht eingeloggt werden.\n" +
							"Grund: " + meldung);
					
					int open = mb.open();
					
					if(open > 0) {
						_re = true;
						shell.dispose();
					}
					
					while(!shell.isDisposed()) {
						if(!display.readAndDispatch()) {
							display.sleep();
						}
					}
				}
			};
			
			display.syncExec(run);
			
			return _re;
		}
		
		/**
		 * Erzeugt eine unsichtbare Shell, die auf dem übergebenen <code>display</code> erzeugt wird.
		 * 
		 * @param display
		 * 		Darstellungsbereich, auf dem die Shell erzeugt wird.
		 */
		private Shell erzeugeShell(Display display) {
			// The shell is application modal, while the message boxes use SWT.SYSTEM_MODAL through
			// MODALITY.
			Shell shell = new Shell(display, SWT.APPLICATION_MODAL);
			
			shell.setSize(0, 0);
			shell.setVisible(false);
			
			return shell;
		}
	}
	


}
