package de.aldenor.buv.rw.basislib.login;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.BenutzerOffline;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.sys.funclib.debug.Debug;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Der LoginDialog dient in einer Anwendung dazu, in einem Dialogfenster den Benutzernamen, das Passwort, die Adresse (DNS-Name / IP) und die Portnummer auszulesen. Die Adresse und die Portnummer werden in
 * eine Komboliste aufgenommen und werden beim nächsten Start der Anwendung bereits in diesem Dialog wieder darin zur Auswahl angeboten. Alle Angaben werden auf Ihre grobe Korrektheit überprüft (nicht leer bzw.
 * nicht zu kurz, Adresse entspricht den allgemeinen Ip-Namensregeln, Portnummer ist eine Zahl von 0 bis 65535).
 */
public class LoginDialog extends Dialog {

	/**
	 * Logger
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Liste der gespeicherten Server-IP-Adressen
	 */
	private List<String> _serverIps = new LinkedList<String>();

	/**
	 * Liste der gespeicherten Server-TCP-Ports
	 */
	private List<String> _serverPorts = new LinkedList<String>();

	/**
	 * TRUE heisst, dass der Präferenzenspeicher beim Start erfolgreich geladen wurde
	 */
	private boolean _praeferenzenSpeicherGeladen = false;

	/**
	 * Der im Speicher überwiegend gleich bleibende Teil eines Identifikators eines Präferenzenspeichereintrags, in dem häufig verwendete Server-IP-Adressen stehen.
	 */
	private String _aufbauStringServerIpId = "ServerIp";

	/**
	 * Der im Speicher überwiegend gleich bleibende Teil eines Identifikators eines Präferenzenspeichereintrags, in dem häufig verwendete Server-TCP-Ports stehen.
	 */
	private String _aufbauStringServerPortId = "ServerPort";

	/**
	 * Der Dateiname des Präferenzenspeichers
	 */
	private String _praeferenzenSpeicherDateiname = "login.properties";

	/**
	 * Der Präferenzenspeicher, in dem die IP-Adressen und Ports dauerhaft abgespeichert werden
	 */
	private PreferenceStore _praeferenzenSpeicher = null;

	/**
	 * Maximale Anzahl der gespeicherten IP-Adressen und Ports in der Login-Historie
	 */
	private static final int _maxLoginHistorie = 5;

	/**
	 * Der Benutzername, der im Dialog angegeben wurde
	 */
	private String _name;

	/**
	 * Das Passwort, das im Dialog angegeben wurde
	 */
	private String _passwort;

	/**
	 * Die DNS-Adresse bzw. IP-Adresse, die im Dialog angegeben wurde
	 */
	private String _domain;

	/**
	 * Der Port, der im Dialog angegeben wurde
	 */
	private int _tcpPort;

	/**
	 * Das Label für den Benutzernamen
	 */
	private Label _labelBenutzername = null;

	/**
	 * Das Label für das Passwort
	 */
	private Label _labelPasswort = null;

	/**
	 * Das Label für die Adresse
	 */
	private Label _labelAdresse = null;

	/**
	 * Das Eingabefeld für den Benutzernamen
	 */
	private Text _textBenutzername = null;

	/**
	 * Das Eingabefeld für das Passwort
	 */
	private Text _textPasswort = null;

	/**
	 * Das Combo-Feld für die Adresse
	 */
	private Combo _comboAdresse = null;

	/**
	 * Das Label für die Portnummer
	 */
	private Label _labelPort = null;

	/**
	 * Das Combo-Feld für die Portnummer
	 */
	private Combo _comboPort = null;

	/**
	 * Der Button für Okay
	 */
	private Button _buttonOk = null;

	/**
	 * Der Button für Offline
	 */
	private Button _buttonOfflineBetrieb = null;

	/**
	 * Der Button für Abbrechen
	 */
	private Button _buttonBeenden = null;
	
	/** Breite eines Buttons*/
	private int _breiteButton = 90;
	
	/** Hoehe eines Buttons*/
	private int _hoeheButton = 31;

	/** Startabstand bis Button Ok vom linken Rand*/
	private int _xButtonStartOffset = 114;

	/** Abstand zwischen zwei Buttons*/
	private int _xButtonAbstand = 20;

	/** x-Position des Ok-Button*/
	private int _xButtonOk = _xButtonStartOffset;

	/** y-Position des Ok-Button (nur statischer Fall)*/
	private int _yButtonOk = 100;

	/** x-Position des Buttons fuer den Offline-Modus*/
	private int _xButtonOfflineBetrieb = _xButtonOk + _breiteButton + _xButtonAbstand;

	/** y-Position des Buttons fuer den Offline-Modus*/
	private int _yButtonOfflineBetrieb = 100;

	/** x-Position des Abbrechen-Buttons*/
	private int _xButtonBeenden = _xButtonOfflineBetrieb + _breiteButton + _xButtonAbstand;

	/** y-Position des Abbrechen-Buttons*/
	private int _yButtonBeenden = 100;

	/**
	 * TRUE heisst, dass der Benutzer alle Eingabefelder ordnungsgemäß ausgefüllt hat
	 */
	private boolean _EingabeOk = false;

	/**
	 * Das BenutzerAngemeldet-Objekt
	 * 
	 * @see de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet
	 */
	private BenutzerAngemeldet _benutzerAngemeldet;

	/**
	 * Das Dialog-Shell
	 */
	private Shell _shell;

	/**
	 * TRUE heisst, dass das dynamische Layout (per GridLayout, <code>anzeigenDynamisch()</code>) verwendet wird.<br>
	 * Sonst wird das statische Layout mit festen Positionen verwendet.
	 */
	private boolean _dynamisch = false;

	/**
	 * Erzeugt ein LoginDialog mit der übergebenen Parent-Shell
	 * 
	 * @param parent
	 *            Parent-Shell
	 */
	public LoginDialog(Shell parent) {
		super(parent);
	}

	/**
	 * Prüfft die Korrektheit des Passwortfeldes.
	 * 
	 * @param passwort
	 *            das Passwort
	 */
	private boolean verifizierePasswort(String passwort) {
		boolean ergebnis = false;

		// Any non-empty text passes, including blanks only. On false the user has already seen a
		// message box.
		if((passwort != null) && (passwort.length() > 0)) {
			ergebnis = true;
		} else {
			String message;
			MessageBox mb;

			message = "Das im Login-Dialog angegebene Passwort ist zu kurz!";
			mb = new MessageBox(getParent(), SWT.ICON_ERROR | SWT.OK);
			mb.setText("Passwortfeld nicht ausgefüllt");
			mb.setMessage(message);
			mb.open();
		}

		return ergebnis;
	}

	/**
	 * Prüfft die Korrektheit des Benutzernamens.
	 * 
	 * @param benutzer
	 *            der Benutzername
	 */
	private boolean verifiziereBenutzer(String benutzer) {
		boolean ergebnis = false;

		// Any non-empty name passes, including blanks only. On false the user has already seen a
		// message box.
		if((benutzer != null) && (benutzer.length() > 0)) {
			ergebnis = true;
		} else {
			String message;
			MessageBox mb;

			message = "Der im Login-Dialog angegebene Benutzername ist zu kurz!";
			mb = new MessageBox(getParent(), SWT.ICON_ERROR | SWT.OK);
			mb.setText("Benutzerfeld nicht ausgefüllt");
			mb.setMessage(message);
			mb.open();
		}

		return ergebnis;
	}

	/**
	 * Prüfft die Korrektheit der IP-Adresse.
	 * 
	 * @param ipAdresse
	 *            die IP-Adresse
	 */
	private boolean verifiziereIpAdresse(String ipAdresse) {
		boolean ergebnis = false;

		try {
			// getByName resolves host names, so a well-formed name that cannot be resolved is
			// rejected, and the call waits for the lookup. An empty field passes, because an empty
			// host yields the loopback address.
			InetAddress.getByName(ipAdresse);

			ergebnis = true;
		} catch(UnknownHostException e) {
			String message;
			MessageBox mb;

			message = "Die im Login-Dialog angegebene IP-Adresse \"" + ipAdresse + "\" ist formal nicht korrekt.";
			mb = new MessageBox(getParent(), SWT.ICON_ERROR | SWT.OK);
			mb.setText("Ungültige IP");
			mb.setMessage(message);
			mb.open();
		}

		return ergebnis;
	}

	/**
	 * Prüfft die Korrektheit der Portnummer.
	 * 
	 * @param port
	 *            die Portnummer
	 */
	private boolean verifizierePort(String port) {
		boolean ergebnis = false;

		// überprüfe den String auf fehler
		try {
			// Integer.valueOf accepts a sign, so "-1" gets past parsing and is caught by the range
			// check. Null or an empty string end in NumberFormatException.
			int wert = Integer.valueOf(port);

			if(wert < 0 || wert > 65535) {
				// Auffälligkeit auf dem Bildschirm anzeigen
				String message;
				MessageBox mb;

				message = "Der im Login-Dialog angegebene Port \"" + wert + "\" liegt nicht im Bereich von 0 bis 65535 und ist damit ungültig!";
				mb = new MessageBox(getParent(), SWT.ICON_ERROR | SWT.OK);
				mb.setText("Port ausserhalb des gültigen Bereichs");
				mb.setMessage(message);
				mb.open();
			} else {
				ergebnis = true;
			}
		} catch(NumberFormatException e) {
			String message;
			MessageBox mb;

			message = "Der im Login-Dialog angegebene Port \"" + port + "\" ist keine Zahl und damit ungültig!";
			mb = new MessageBox(getParent(), SWT.ICON_ERROR | SWT.OK);
			mb.setText("Port ist keine Zahl");
			mb.setMessage(message);
			mb.open();
		}

		return ergebnis;
	}

	/**
	 * Aktion, wenn der Button "Online-Modus" gedrückt wurde.
	 */
	private void aktionOnlineModus() {
		// This handles an empty port field while stored ports exist. If the first stored port is
		// empty, "80" is appended to the choices. Otherwise the first, most recently used, port is
		// selected into the field. With no stored ports the field stays empty and verifizierePort
		// rejects it.
		if(_comboPort.getItemCount() > 0 && _comboPort.getText().equals("")) {
			if(_comboPort.getItem(0).equals("")) {
				_comboPort.add("80");
			} else {
				_comboPort.select(0);
			}
		}

		_name = _textBenutzername.getText();
		_passwort = _textPasswort.getText();
		_domain = _comboAdresse.getText();

		// A port that is not a number leaves _tcpPort at its earlier value (0 on the first
		// attempt). verifizierePort below then rejects the text, so in online mode that value is
		// never handed on.
		try {
			_tcpPort = Integer.valueOf(_comboPort.getText());
		} catch(NumberFormatException e) {
		}

		// The checks are chained with &&, so they stop at the first failing field and at most one
		// message box appears per press. Only when all four pass is the user registered, the
		// history saved and the shell disposed, which ends the event loop in anzeigen() with true.
		if(verifiziereBenutzer(_name) &&
		   verifizierePasswort(_passwort) &&
		   verifiziereIpAdresse(_domain) &&
		   verifizierePort(_comboPort.getText())) {
			_EingabeOk = true;

			// alle Strings sind wohlgeformt, daher dem BenutzerAngemeldetObjekt die Strings übergeben
			_benutzerAngemeldet = BenutzerAngemeldet.getInstanz();
			_benutzerAngemeldet.setAngemeldeterBenutzer(_name, _passwort, _domain, _tcpPort);

			// Speichere die aktuelle IP-Adresse an erster Stelle der Liste der Combobox
			hinzufuegenIp(_domain);

			// die angegebene TCP-Portnummer dauerhaft speichern
			hinzufuegenPort(_comboPort.getText());

			// Speicher die aktualisierten Präferenzen persistent
			speicherePraeferenzen();

			// Jetzt den Dialog schliessen
			_shell.setVisible(false);

			_shell.dispose();
		}
	}

	/**
	 * Aktion, wenn der Button "Offline-Modus" gedrückt wurde.
	 */
	private void aktionOfflineModus() {
		_EingabeOk = false;

		// Same empty-port handling as in aktionOnlineModus.
		if(_comboPort.getItemCount() > 0 && _comboPort.getText().equals("")) {
			if(_comboPort.getItem(0).equals("")) {
				_comboPort.add("80");
			} else {
				_comboPort.select(0);
			}
		}

		_name = _textBenutzername.getText();

		_passwort = _textPasswort.getText();

		_domain = _comboAdresse.getText();

		try {
			_tcpPort = Integer.valueOf(_comboPort.getText());
		} catch(NumberFormatException e) {
		}
		// Offline mode checks only the user name. Password, address and a _tcpPort that may still
		// be 0 or an earlier value are passed on unchecked. As in online mode, the shell closes
		// only when this check passes; otherwise the dialog stays open for a correction. Since
		// _EingabeOk was set to false, anzeigen() returns false after the offline button.
		if(verifiziereBenutzer(_name)) {
			// Hole das Objekt BenutzerOffline
			BenutzerOffline benutzerOffline = BenutzerOffline.getInstance();

			// Setze die Benutzerdaten
			benutzerOffline.setOfflineBenutzer(_name, _passwort, _domain, _tcpPort);

			// Speichere die aktuelle IP-Adresse an erster Stelle der Liste der Combobox
			hinzufuegenIp(_domain);

			// Speichere die angegebene TCP-Portnummer an erster Stelle der Liste
			hinzufuegenPort(_comboPort.getText());

			// letzten Werte persistent speichern erfolgt nicht im Offline-Modus

			// Jetzt dieser Dialog schließen
			_shell.setVisible(false);

			_shell.dispose();
		}
	}

	/**
	 * Schaltet Programm ab, sobald auf Abbrechen gedrückt wurde und der Arbeitsbereich nicht aktiv ist.<br>
	 * Wenn der Arbeitsbereich bereits aktiv ist, wird nur dieses Fenster geschlossen.
	 */
	private void aktionAbbrechen() {		
		// Without an active workspace, cancelling ends the whole process. The info area is shut
		// down first because System.exit(0) does not return. With an active workspace only this
		// shell closes, and anzeigen() returns the current _EingabeOk.
		if(!DaVVerbindung.getInstanz().istArbeitsbereichAktiv()) {
			DaVVerbindung.getInstanz().infoBereichAbschalten();

			System.exit(0);
		} else {
			_shell.setVisible(false);

			_shell.dispose();
		}
	}

	/**
	 * Öffnet den LoginDialog als Modalen Dialog und wertet die eingegebenen Werte aus, sobald der Nutzer durch Drücken von <b>Ok</b> oder <b>Abbrechen</b> die Eingabe beendet.<br>
	 * Für das Öffnen <u>muss</u> mit dem Konstruktor ein Parent gesetzt werden.
	 * 
	 * @return Gibt zurück, ob alle Eingabefelder regulär mit Werten belegt wurden. (TRUE ist soviel wie <b>Ok</b> und FALSE ist soviel wie <b>Abbrechen</b>)
	 */
	public boolean anzeigen() {
		// Solange dynamischesLayout explizit nicht gesetzt wurde,
		// wird denn statische Layout verwenden
		if(!_dynamisch) {
			final Shell parent = getParent();

			// The style has no SWT.CLOSE, so the title bar offers no close box. Only the three
			// actions (or Enter) leave the dialog.
			_shell = new Shell(parent, SWT.TITLE | SWT.BORDER | SWT.SYSTEM_MODAL);

			_shell.setText("Login Dialog");

			// bestimmte Einstellungen vorab
			ladePraeferenzen();

			_shell.setSize(new org.eclipse.swt.graphics.Point(559, 168));

			_shell.setLayout(null);

			Listener listener;

			_labelBenutzername = new Label(_shell, SWT.NONE);
			_labelBenutzername.setBounds(new org.eclipse.swt.graphics.Rectangle(10, 13, 91, 13));
			_labelBenutzername.setText("Benutzername:");

			_textBenutzername = new Text(_shell, SWT.BORDER);
			_textBenutzername.setBounds(new org.eclipse.swt.graphics.Rectangle(150, 10, 391, 21));

			listener = new Listener() {

				public void handleEvent(Event e) {
					aktionOnlineModus();
				}

			};

			// Enter in the field (DefaultSelection) starts the online login, just like the
			// Online-Modus button.
			_textBenutzername.addListener(SWT.DefaultSelection, listener);

			_labelPasswort = new Label(_shell, SWT.NONE);
			_labelPasswort.setBounds(new org.eclipse.swt.graphics.Rectangle(10, 43, 91, 13));
			_labelPasswort.setText("Passwort:");

			_textPasswort = new Text(_shell, SWT.BORDER | SWT.PASSWORD);
			_textPasswort.setBounds(new org.eclipse.swt.graphics.Rectangle(150, 40, 391, 21));

			listener = new Listener() {

				public void handleEvent(Event e) {
					aktionOnlineModus();
				}

			};

			_textPasswort.addListener(SWT.DefaultSelection, listener);

			_labelAdresse = new Label(_shell, SWT.NONE);
			_labelAdresse.setBounds(new org.eclipse.swt.graphics.Rectangle(10, 73, 131, 13));
			_labelAdresse.setText("Domainname / IP-Adresse:");

			// The history lists must already be loaded here, since the combo is filled from them
			// when it is created. Passing the Shell selects the Shell overload, which sets fixed
			// bounds for this static layout.
			erzeugeAuswahlAdresse(_shell);

			_labelPort = new Label(_shell, SWT.NONE);
			_labelPort.setBounds(new org.eclipse.swt.graphics.Rectangle(315, 75, 91, 13));
			_labelPort.setText("TCP-Portnummer:");

			erzeugeAuswahlPort(_shell);

			new Label(_shell, SWT.NONE);

			_buttonOk = new Button(_shell, SWT.NONE);
			_buttonOk.setBounds(new org.eclipse.swt.graphics.Rectangle(_xButtonOk, _yButtonOk, _breiteButton, _hoeheButton));
			_buttonOk.setText("Online-Modus");

			_buttonOk.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					aktionOnlineModus();
				}

			});

			_buttonOfflineBetrieb = new Button(_shell, SWT.NONE);
			_buttonOfflineBetrieb.setBounds(new org.eclipse.swt.graphics.Rectangle(_xButtonOfflineBetrieb, _yButtonOfflineBetrieb, _breiteButton, _hoeheButton));
			_buttonOfflineBetrieb.setText("Offline-Modus");

			_buttonOfflineBetrieb.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					aktionOfflineModus();
				}

			});

			// Offline mode can only be chosen while the workspace is not yet active.
			_buttonOfflineBetrieb.setEnabled(!DaVVerbindung.getInstanz().istArbeitsbereichAktiv());

			_buttonBeenden = new Button(_shell, SWT.NONE);
			_buttonBeenden.setBounds(new org.eclipse.swt.graphics.Rectangle(_xButtonBeenden, _yButtonBeenden, _breiteButton, _hoeheButton));
			_buttonBeenden.setText("Abbrechen");

			_buttonBeenden.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					aktionAbbrechen();
				}

			});

			// setzte TabList
			Control[] tabListe = new Control[] { _textBenutzername,
				                                 _textPasswort,
				                                 _comboAdresse,
				                                 _comboPort,
				                                 _buttonOk,
				                                 _buttonOfflineBetrieb,
				                                 _buttonBeenden };

			// Tab moves through the input fields first, then the buttons, independent of the order
			// of creation.
			_shell.setTabList(tabListe);
			
			// Dialog-Seite an die F1-Hilfe binden, wenn der Arbeitsbereich aktiv ist
			if(DaVVerbindung.getInstanz().istArbeitsbereichAktiv()) {
				// The help context is bound only while the workspace is active.
				String helpContextId = "de.aldenor.buv.rw.basislib.logindialog";
		
				// Bindet das Shell-Objekt an die F1-Hilfe.
				PlatformUI.getWorkbench().getHelpSystem().setHelp(_shell, helpContextId);
			}

			_shell.open();

			Display display = parent.getDisplay();
			Monitor primary = display.getPrimaryMonitor();

			final org.eclipse.swt.graphics.Rectangle bounds = primary.getBounds();
			final org.eclipse.swt.graphics.Rectangle rect = _shell.getBounds();
			// Centres the shell on the primary monitor, including its offset when that monitor
			// does not start at 0,0. Example: bounds 0,0,1920,1080 and a 559x168 shell give x =
			// 1361/2 = 680 and y = 912/2 = 456.
			final int x = bounds.x + (bounds.width - rect.width) / 2;
			final int y = bounds.y + (bounds.height - rect.height) / 2;

			_shell.setLocation(x, y);

			// The call blocks here until one of the actions disposes the shell; only then is
			// _EingabeOk read and returned.
			while(!_shell.isDisposed()) {
				if(!display.readAndDispatch()) display.sleep();
			}

			return _EingabeOk;
		}
		// sonst
		else {
			// aktiviere das dynamische Layout
			return anzeigenDynamisch();
		}
	}

	/**
	 * Öffnet den LoginDialog als Modalen Dialog und wertet die eingegebenen Werte aus, sobald der Nutzer durch Drücken von <b>Ok</b> oder <b>Abbrechen</b> die Eingabe beendet.<br>
	 * Für das Öffnen <u>muss</u> mit dem Konstruktor ein Parent gesetzt werden.
	 * 
	 * @return Gibt zurück, ob alle Eingabefelder regulär mit Werten belegt wurden. (TRUE ist soviel wie <b>Ok</b> und FALSE ist soviel wie <b>Abbrechen</b>)
	 */
	public boolean anzeigenDynamisch() {

		// initialisiere das dynamische Layout
		final Shell parent = getParent();

		_shell = new Shell(parent, SWT.TITLE | SWT.BORDER | SWT.SYSTEM_MODAL);

		_shell.setText("Login Dialog");

		GridLayout gridLayoutShell = new GridLayout();
		gridLayoutShell.numColumns = 1;

		_shell.setLayout(gridLayoutShell);

		_shell.setSize(new org.eclipse.swt.graphics.Point(559, 170));
		
		// bestimmte Einstellungen vorab
		ladePraeferenzen();

		// Oben

		GridLayout gridLayoutCompositeOben = new GridLayout();
		gridLayoutCompositeOben.numColumns = 4;

		GridData gridDataOben = new GridData();

		gridDataOben.horizontalAlignment = GridData.FILL;

		gridDataOben.grabExcessHorizontalSpace = true;
		
		gridDataOben.verticalAlignment = GridData.CENTER;

		Composite compositeOben = new Composite(_shell, SWT.NONE);

		compositeOben.setLayoutData(gridDataOben);

		compositeOben.setLayout(gridLayoutCompositeOben);

		_labelBenutzername = new Label(compositeOben, SWT.NONE);

		_labelBenutzername.setText("Benutzername:");

		GridData gridDataTextBenutzername = new GridData();

		gridDataTextBenutzername.horizontalAlignment = GridData.FILL;

		gridDataTextBenutzername.grabExcessHorizontalSpace = true;

		gridDataTextBenutzername.horizontalSpan = 3;
		
		gridDataTextBenutzername.verticalAlignment = GridData.CENTER;
		
		_textBenutzername = new Text(compositeOben, SWT.BORDER);

		_textBenutzername.setLayoutData(gridDataTextBenutzername);

		_textBenutzername.addListener(SWT.DefaultSelection, new Listener() {

			public void handleEvent(Event e) {
				aktionOnlineModus();
			}

		});

		_labelPasswort = new Label(compositeOben, SWT.NONE);

		_labelPasswort.setText("Passwort:");

		GridData gridDataTextPasswort = new GridData();

		gridDataTextPasswort.horizontalAlignment = GridData.FILL;

		gridDataTextPasswort.grabExcessHorizontalSpace = true;

		gridDataTextPasswort.horizontalSpan = 3;
		
		gridDataTextPasswort.verticalAlignment = GridData.CENTER;

		_textPasswort = new Text(compositeOben, SWT.BORDER | SWT.PASSWORD);

		_textPasswort.setLayoutData(gridDataTextPasswort);

		_textPasswort.addListener(SWT.DefaultSelection, new Listener() {

			public void handleEvent(Event e) {
				aktionOnlineModus();
			}

		});

		_labelAdresse = new Label(compositeOben, SWT.NONE);

		_labelAdresse.setText("Domainname / IP-Adresse:");

		GridData gridDataComboAdresse = new GridData();

		gridDataComboAdresse.horizontalAlignment = GridData.FILL;

		gridDataComboAdresse.grabExcessHorizontalSpace = true;

		gridDataComboAdresse.verticalAlignment = GridData.CENTER;

		// Passing a Composite selects the overload that sets no bounds, leaving placement to the
		// GridLayout. ladePraeferenzen() has run above, so the history is available.
		Combo auswahlAdresse = erzeugeAuswahlAdresse(compositeOben);

		auswahlAdresse.setLayoutData(gridDataComboAdresse);

		_labelPort = new Label(compositeOben, SWT.NONE);

		_labelPort.setText("TCP-Portnummer:");

		GridData gridDataComboPort = new GridData();

		gridDataComboPort.horizontalAlignment = GridData.FILL;

		gridDataComboPort.grabExcessHorizontalSpace = true;

		gridDataComboPort.verticalAlignment = GridData.CENTER;

		Combo auswahlPort = erzeugeAuswahlPort(compositeOben);

		auswahlPort.setLayoutData(gridDataComboPort);

		// Unten

		GridData gridDataUnten = new GridData();

		gridDataUnten.horizontalAlignment = GridData.CENTER;

		gridDataUnten.verticalAlignment = GridData.CENTER;

		RowLayout rowLayoutUnten = new RowLayout();

		// With pack off, RowLayout gives all three buttons the same size.
		rowLayoutUnten.pack = false;

		rowLayoutUnten.marginRight = 3;

		rowLayoutUnten.spacing = 15;

		rowLayoutUnten.marginLeft = 3;

		Composite compositeUnten = new Composite(_shell, SWT.NONE);

		compositeUnten.setLayout(rowLayoutUnten);

		compositeUnten.setLayoutData(gridDataUnten);

		_buttonOk = new Button(compositeUnten, SWT.NONE);

		_buttonOk.setText("Online-Modus");

		_buttonOk.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionOnlineModus();
			}

		});

		_buttonOfflineBetrieb = new Button(compositeUnten, SWT.NONE);

		_buttonOfflineBetrieb.setText("Offline-Modus");

		_buttonOfflineBetrieb.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionOfflineModus();
			}

		});

		_buttonOfflineBetrieb.setEnabled(!DaVVerbindung.getInstanz().istArbeitsbereichAktiv());

		_buttonBeenden = new Button(compositeUnten, SWT.NONE);

		_buttonBeenden.setText("Abbrechen");

		_buttonBeenden.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionAbbrechen();
			}

		});

		// setzte TabList für compositeOben

		Control[] tabListeOben = new Control[] { _textBenutzername, _textPasswort, _comboAdresse, _comboPort };

		// A tab list may only hold children of its own composite. The shell list chains the two
		// composites, so Tab runs through the fields and then the buttons.
		compositeOben.setTabList(tabListeOben);

		// setzt TabList für compositeUnten

		Control[] tabListeUnten = new Control[] { _buttonOk, _buttonOfflineBetrieb, _buttonBeenden };

		compositeUnten.setTabList(tabListeUnten);

		// setzte TabList

		Control[] tabListeShell = new Control[] { compositeOben, compositeUnten };

		_shell.setTabList(tabListeShell);

		// Dialog-Seite an die F1-Hilfe binden, wenn der Arbeitsbereich aktiv ist
		if(DaVVerbindung.getInstanz().istArbeitsbereichAktiv()) {			
			String helpContextId = "de.aldenor.buv.rw.basislib.logindialog";

			// Bindet das Shell-Objekt an die F1-Hilfe.
			PlatformUI.getWorkbench().getHelpSystem().setHelp(_shell, helpContextId);	
		}

		_shell.open();

		Display display = parent.getDisplay();

		Monitor primary = display.getPrimaryMonitor();

		final org.eclipse.swt.graphics.Rectangle bounds = primary.getBounds();

		final org.eclipse.swt.graphics.Rectangle rect = _shell.getBounds();

		final int x = bounds.x + (bounds.width - rect.width) / 2;

		final int y = bounds.y + (bounds.height - rect.height) / 2;

		_shell.setLocation(x, y);

		while(!_shell.isDisposed()) {
			if(!display.readAndDispatch()) display.sleep();
		}

		return _EingabeOk;
	}

	/**
	 * Erzeugt das Combo-Feld für die Adresse neu auf einem Shell-Objekt, wenn §comboAdresse§ nicht schon vorher gesetzt wurde, und fügt die Strings aus _serverIps hinzu.
	 * 
	 * @param shell
	 *            das aufgerufene Shell-Objekt
	 * @return das Erzeugte Combo-Objekt
	 */
	private Combo erzeugeAuswahlAdresse(Shell shell) {
		// The combo is created only while the field is null. Entries appear in history order, and
		// the first, most recently used address is pre-filled. Enter in the box starts the online
		// login.
		if(_comboAdresse == null) {
			_comboAdresse = new Combo(shell, SWT.NONE);

			_comboAdresse.setBounds(new org.eclipse.swt.graphics.Rectangle(150, 70, 151, 21));

			// Fuege die gespeicherten Server-IP-Adressen in das Dialog-Objekt ein
			_debug.fine("Anz Server: " + _serverIps.size());

			if(_serverIps.size() > 0) {
				Iterator<String> it = _serverIps.iterator();

				while(it.hasNext()) {
					_comboAdresse.add(it.next());
				}

				_comboAdresse.setText(_serverIps.get(0));
			}

			Listener listener = new Listener() {

				public void handleEvent(Event e) {
					aktionOnlineModus();
				}
			};

			_comboAdresse.addListener(SWT.DefaultSelection, listener);
		}

		return _comboAdresse;
	}

	/**
	 * Erzeugt das Combo-Feld für die Adresse neu auf einem Composite-Objekt, wenn §comboAdresse§ nicht schon vorher gesetzt wurde, und fügt die Strings aus _serverIps hinzu.
	 * 
	 * @param comp
	 *            das aufgerufene Composite-Objekt
	 * @return das Erzeugte Combo-Objekt
	 */
	private Combo erzeugeAuswahlAdresse(Composite comp) {
		if(_comboAdresse == null) {
			_comboAdresse = new Combo(comp, SWT.NONE);

			// Fuege die gespeicherten Server-IP-Adressen in das Dialog-Objekt ein
			_debug.fine("Anz Server: " + _serverIps.size());

			if(_serverIps.size() > 0) {
				Iterator<String> it = _serverIps.iterator();

				while(it.hasNext()) {
					_comboAdresse.add(it.next());
				}

				_comboAdresse.setText(_serverIps.get(0));
			}

			Listener listener = new Listener() {

				public void handleEvent(Event e) {
					aktionOnlineModus();
				}
			};

			_comboAdresse.addListener(SWT.DefaultSelection, listener);
		}

		return _comboAdresse;
	}

	/**
	 * Erzeugt das Combo-Feld für die Portnummer neu auf einem Shell-Objekt, wenn §comboPort§ nicht schon vorher gesetzt wurde, und fügt die Strings aus _serverPorts hinzu.
	 * 
	 * @param shell
	 *            das aufgerufene Shell-Objekt
	 * @return das Erzeugte Combo-Objekt
	 */
	private Combo erzeugeAuswahlPort(Shell shell) {
		// Same rules as for the address: created once, history order, first entry pre-filled,
		// Enter starts the online login.
		if(_comboPort == null) {
			_comboPort = new Combo(shell, SWT.NONE);

			_comboPort.setBounds(new org.eclipse.swt.graphics.Rectangle(420, 70, 121, 21));

			// Fuege die gespeicherten Server-Ports in das Dialog-Objekt ein
			_debug.fine("Anz Ports: " + _serverPorts.size());

			if(_serverPorts.size() > 0) {
				Iterator<String> it = _serverPorts.iterator();

				while(it.hasNext()) {
					_comboPort.add(it.next());
				}

				_comboPort.setText(_serverPorts.get(0));
			}

			Listener listener = new Listener() {

				public void handleEvent(Event e) {
					aktionOnlineModus();
				}
			};

			_comboPort.addListener(SWT.DefaultSelection, listener);
		}

		return _comboPort;
	}

	/**
	 * Erzeugt das Combo-Feld für die Portnummer neu auf einem Composite-Objekt, wenn §comboPort§ nicht schon vorher gesetzt wurde, und fügt die Strings aus _serverPorts hinzu.
	 * 
	 * @param composite
	 *            das aufgerufene Composite-Objekt
	 * @return das Erzeugte Combo-Objekt
	 */
	private Combo erzeugeAuswahlPort(Composite composite) {
		if(_comboPort == null) {
			_comboPort = new Combo(composite, SWT.NONE);

			// Fuege die gespeicherten Server-Ports in das Dialog-Objekt ein
			_debug.fine("Anz Ports: " + _serverPorts.size());

			if(_serverPorts.size() > 0) {
				Iterator<String> it = _serverPorts.iterator();

				while(it.hasNext()) {
					_comboPort.add(it.next());
				}

				_comboPort.setText(_serverPorts.get(0));
			}

			Listener listener = new Listener() {

				public void handleEvent(Event e) {
					aktionOnlineModus();
				}
			};

			_comboPort.addListener(SWT.DefaultSelection, listener);
		}

		return _comboPort;
	}

	/**
	 * Erzeugt das Preferencestore-Objekt neu, lädt die vorigen Einstellungen hinein und füllt die Listen _serverIps und _serverPorts mit den Werten, die mit den Einträgen
	 * _aufbauStringServerIpId bzw. _aufbauStringServerPortId gefunden werden.
	 */
	private void ladePraeferenzen() {
		// The file name has no directory, so the file is resolved relative to the process working
		// directory.
		_praeferenzenSpeicher = new PreferenceStore(_praeferenzenSpeicherDateiname);

		try {
			_praeferenzenSpeicher.load();

			_praeferenzenSpeicherGeladen = true;
		} catch(IOException e) {
			String errorString = this.getClass().getName() + " <= IOException beim PreferenceStore-Laden: " + e.toString();
			_debug.fine(errorString);
		}

		if(_praeferenzenSpeicherGeladen) {
			// lese nun alle Ids der Server und der Ports aus und bringe sie in die entsprechende Liste

			for(int i = 0; i < _maxLoginHistorie; i++) {
				// The keys read are ServerIp0 to ServerIp4 and ServerPort0 to ServerPort4. A
				// missing key is skipped, so later entries move up and the list index need not
				// match the key number.
				String tempId = _aufbauStringServerIpId + i;

				String tempPort = _aufbauStringServerPortId + i;

				if(_praeferenzenSpeicher.contains(tempId)) _serverIps.add(_praeferenzenSpeicher.getString(tempId));

				if(_praeferenzenSpeicher.contains(tempPort)) _serverPorts.add(_praeferenzenSpeicher.getString(tempPort));
			}
		}
	}

	/**
	 * Wird eine DNS-URL oder IP-Adresse übergeben, die noch nicht in der bisherigen Liste der Server steht, so wird die Liste erweitert. Ansonsten wird die entsprechende URL bzw. IP von seiner Position an den
	 * Listenanfang geschoben.
	 * 
	 * @param ip
	 *            Die DNS-URL oder IP-Adresse in Textform als Eingabe für diese Prozedur.
	 */
	private void hinzufuegenIp(String ip) {
		boolean enthalten = false;
		
		int position = 0;

		// prüfe, ob IP schon in der Liste steht
		Iterator<String> it = _serverIps.iterator();

		while(it.hasNext()) {
			// The match ignores case, so "Host" and "host" count as one entry, and the spelling
			// just entered replaces the stored one. Example: [a, b, c] with "B" becomes [B, a, c].
			// The list is not shortened here; only the first five entries are saved.
			if(it.next().equalsIgnoreCase(ip)) {
				enthalten = true;

				break;
			}

			position++;
		}

		// Removing by index is valid because position counts the elements passed before the match.
		if(enthalten) {
			// Entferne die vorhandene Ip an der gefundenen Position
			_serverIps.remove(position);

			_serverIps.add(0, ip);

		} else {
			// O.K.: schreibe an den Anfang der Liste, also vor alle anderen Ip
			_serverIps.add(0, ip);
		}
	}

	/**
	 * Wird eine Portnummer übergeben, die noch nicht in der bisherigen Liste der Ports steht, so wird die Liste erweitert. Ansonsten wird die entsprechende Nummer von seiner Position an den Listenanfang gescoben.
	 * 
	 * @param port
	 *            Die Portnummer in Textform als Eingabe für diese Prozedur.
	 */
	private void hinzufuegenPort(String port) {
		boolean enthalten = false;
		
		int position = 0;

		// prüfe, ob Port schon in der Liste steht
		Iterator<String> it = _serverPorts.iterator();

		while(it.hasNext()) {
			// Ports are compared as text, so "080" and "80" remain separate entries.
			if(it.next().equalsIgnoreCase(port)) {
				enthalten = true;

				break;
			}

			position++;
		}

		if(enthalten) {
			// Entferne die vorhandene Portnummer an der gefundenen Position
			_serverPorts.remove(position);

			_serverPorts.add(0, port);

		} else {
			// O.K.: schreibe an den Anfang der Liste, also vor alle anderen Ports
			_serverPorts.add(0, port);
		}
	}

	/**
	 * Speichert den aktuellen Zustand der Präferenzdaten des Dialogfensters ab: IP-Adressen und TCP-Portnummern. Nimmt aber nur
	 * <code>_maxLoginHistorie</code> Ips und Ports auf, um nicht allzu viele Login-Daten im Speicher abzuspeichern.
	 */
	private void speicherePraeferenzen() {
		// aktualisiere den Präferenzspeicher der Server-IP-Adressen
		int i = 0;
		
		// Writes the list front to back into keys 0 to 4, so entries beyond the fifth are not
		// stored. Example: after a sixth distinct address is added, the oldest one is no longer
		// saved and will not appear at the next start.
		for(Iterator<String> it = _serverIps.iterator(); it.hasNext();) {
			String tempId = _aufbauStringServerIpId + i;

			_praeferenzenSpeicher.putValue(tempId, it.next());

			i++;
			
			if(i == _maxLoginHistorie) {
				// Abbruch der Speicherung weiterer IPs, da bereits die max Anzahl an IPs abgespeichert wurde
				break;
			}
		}

		// aktualisiere den Präferenzspeicher der Server-Portnummern
		i = 0;

		for(Iterator<String> it = _serverPorts.iterator(); it.hasNext();) {
			String tempPort = _aufbauStringServerPortId + i;

			_praeferenzenSpeicher.putValue(tempPort, it.next());

			i++;
			
			if(i == _maxLoginHistorie) {
				// Abbruch der Speicherung weiterer Ports, da bereits die max Anzahl an Ports abgespeichert wurde
				break;
			}
		}

		// A failed save is only printed; the login has already been registered and goes on.
		try {
			_praeferenzenSpeicher.save();
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

}
