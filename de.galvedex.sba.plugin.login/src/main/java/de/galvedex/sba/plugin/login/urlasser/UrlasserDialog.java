package de.galvedex.sba.plugin.login.urlasser;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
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
 * Anmeldedialog mit einem Urlasserobjekt (Protokollierung des Veranlassers)
 */
public class UrlasserDialog extends Dialog {
	/**
	 * gibt an, ob ein zusätzliches Feld für den Veranlasser der Aktion eingeblendet werden soll
	 */
	private boolean _mitVeranlasser = false;

	/**
	 * Konstante für die Breite des Dialogs
	 */
	private static final int SHELL_BREITE = 400;

	/**
	 * Konstante für die Höhe des Dialogs
	 */
	private static final int SHELL_HOEHE = 295;

	/**
	 * Shell des Dialogs
	 */
	private Shell _shell = null;

	/**
	 * Composite für die Eingabefelder
	 */
	private Composite _compositeEingaben = null;

	/**
	 * Composite für die Schaltfläche
	 */
	private Composite _compositeKontrollen = null;

	/**
	 * Composite für Statusinfos (z.B. DAV etc.)
	 */
	private Composite _compositeStatus = null;

	/**
	 * Ok-Schaltfläche des Dialogs
	 */
	private Button _schaltflaecheOk = null;

	/**
	 * Abbrechen-Schaltfläche des Dialogs
	 */
	private Button _schaltflaecheAbbrechen = null;

	/**
	 * Hilfe-Schaltfläche des Dialogs
	 */
	private Button _schaltflaecheHilfe = null;

	/**
	 * Label für das Textfeld "Benutzer"
	 */
	private Label _labelBenutzer = null;

	/**
	 * Label für das Textfeld "Passwort"
	 */
	private Label _labelPasswort = null;

	/**
	 * Label für das Textfeld "Ursache"
	 */
	private Label _labelUrsache = null;

	/**
	 * Label für das Textfeld "Veranlasser"
	 */
	private Label _labelVeranlasser = null;

	/**
	 * Texteingabe für den Benutzer
	 */
	private Text _textBenutzer = null;

	/**
	 * Texteingabe für das Passwort
	 */
	private Text _textPasswort = null;

	/**
	 * Texteingabe für den Veranlasser
	 */
	private Text _textVeranlasser = null;

	/**
	 * Feld für die Ursache der Aktion
	 */
	private Text _textFeldUrsache = null;

	/**
	 * Wenn dieses Flag gesetzt ist, dann ist die Angabe einer Ursache erforderlich
	 */
	private boolean _ursacheErforderlich = false;

	/**
	 * Benutzer der eingegeben wurde
	 */
	private String _strBenutzer = null;

	/**
	 * Passwort das eingegeben wurde
	 */
	private String _strPasswort = null;

	/**
	 * Veranlasser der eingegeben wurde
	 */
	private String _strVeranlasser = null;

	/**
	 * Ursache die eingegeben wurde
	 */
	private String _strUrsache = null;

	/**
	 * Label für die Statusinfo
	 */
	private Label _labelStatus = null;

	/**
	 * wird auf true gesetzt, wenn die Datensätze versendet werden konnten
	 */
	private boolean _eingabeOk = false;

	/**
	 * Das Urlasserobjekt, welches die DAV-Verbindung, sowie die Parameter für den Urlasser enthält
	 */
	private UrlasserObjekt _urlasserObjekt = null;

	/**
	 * die Collection mit den Datensätzen, welche via DAV versendet werden sollten
	 */
	private Collection<ResultData> _resultDatas = null;

	/**
	 * die Meldung enthält u.U. Infos zu nicht gesendeten Datensätzen
	 */
	private String _fehlerMeldung = null;
	private List<String> _benoetigteFunktionalitaeten = null;
	private List<SystemObject> _funktionalitaeten;
	private UrlasserBenutzerAnlegen _benutzerAnlegen;
	private IPendingResultData _pendingResultData;

	/**
	 * @param parent
	 *            Parent der Shell des Dialogs
	 */
	public UrlasserDialog(Shell parent) {
		super(parent, SWT.NONE);
	}

	/**
	 * @param parent
	 *            Parent der Shell des Dialogs
	 * @param style
	 *            SWT-Stil des Dialogs
	 */
	public UrlasserDialog(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * @return Informationen des Urlasserdialogs, egal ob eine DAV-Verbindung hergestellt werden konnte
	 */
	public UrlasserDialogInfo anzeigen() {
		System.out.println(this.getClass() + " anzeigen Aufruf 1");
		return anzeigen(null, false);
	}

	public UrlasserDialogInfo anzeigen(List<String> benoetigteFunktionalitaet, boolean ursacheErforderlich) {
		System.out.println(this.getClass() + " anzeigen Aufruf 2");

		_ursacheErforderlich = ursacheErforderlich;
		return anzeigen(null, benoetigteFunktionalitaet);
	}

	public UrlasserDialogInfo anzeigen(String benoetigteFunktionalitaet) {
		System.out.println(this.getClass() + " anzeigen Aufruf 3");
		return anzeigen(Arrays.asList(benoetigteFunktionalitaet), false);
	}

	public UrlasserDialogInfo anzeigen(List<String> benoetigteFunktionalitaet) {
		System.out.println(this.getClass() + " anzeigen Aufruf 3");
		return anzeigen(benoetigteFunktionalitaet, false);
	}

	/**
	 * @param resultDatas
	 *            die zu versendenden Datensätze
	 * @return Informationen des Urlasserdialogs, egal ob eine DAV-Verbindung hergestellt werden konnte
	 */
	public UrlasserDialogInfo anzeigen(final Collection<ResultData> resultDatas) {
		System.out.println(this.getClass() + " anzeigen Aufruf 4");
		return anzeigen(resultDatas, new ArrayList<String>());
	}

	public UrlasserDialogInfo anzeigen(final Collection<ResultData> resultDatas, String benötigteFunktionalitaet) {
		return anzeigen(resultDatas, Arrays.asList(benötigteFunktionalitaet));
	}

	/**
	 * @param resultDatas
	 *            die zu versendenden Datensätze
	 * @param benötigteFunktionalitaet
	 *            die benötigten Funktionalitäten
	 * @return die Information ob:<br>
	 *         <ol>
	 *         <li>die Eingaben verifiziert wurden, sowie ob</li>
	 *         <li>die Datensätze erfolgreich versendet wurden, oder nicht</li>
	 *         </ol>
	 */
	public UrlasserDialogInfo anzeigen(final Collection<ResultData> resultDatas,
			List<String> benötigteFunktionalitaet) {
		_resultDatas = resultDatas;
		_benoetigteFunktionalitaeten = benötigteFunktionalitaet;
		erzeugeDarstellung();
		return new UrlasserDialogInfo(_eingabeOk, _strBenutzer, _strPasswort, _strUrsache, _strVeranlasser,
				_fehlerMeldung);
	}

	/**
	 * Werte für Benutzer, Passwort, Ursache und Veranlasser werden mit übergeben
	 * 
	 * @return Informationen des Urlasserdialogs, egal ob eine DAV-Verbindung hergestellt werden konnte
	 */
	public UrlasserDialogInfo anzeigen(final Collection<ResultData> resultDatas, String benutzer, String passwort,
			String ursache, String veranlasser) {
		System.out.println(this.getClass() + " anzeigen Aufruf 6");
		_ursacheErforderlich = false;
		_resultDatas = resultDatas;
		// erzeugeDarstellung() returns only once the dialog is closed, so the values are filled
		// in from its event loop, after the fields have been created
		getParent().getDisplay().asyncExec(new Runnable() {
			public void run() {
				_textBenutzer.setText(benutzer);
				_textPasswort.setText(passwort);
				_textFeldUrsache.setText(ursache);
				if (_mitVeranlasser)
					_textVeranlasser.setText(veranlasser);
			}
		});
		erzeugeDarstellung();
		return new UrlasserDialogInfo(_eingabeOk, _strBenutzer, _strPasswort, _strUrsache, _strVeranlasser,
				_fehlerMeldung);
	}

	/**
	 * Besonderheit: zusätzlich wird ein Benutzer erzeugt; die ausstehenden Datensätze für diesen Benutzer werden mit
	 * versendet
	 * 
	 * @param resultDatas
	 *            die zu versendenden Datensätze
	 * @param benötigteFunktionalitaet
	 *            die benötigte Funktionalität
	 * @return Informationen des Urlasserdialogs, egal ob eine DAV-Verbindung hergestellt werden konnte
	 */
	public UrlasserDialogInfo anzeigen(final Collection<ResultData> resultDatas, String benötigteFunktionalitaet,
			UrlasserBenutzerAnlegen benutzerAnlegen, IPendingResultData pendingResultData) {
		_resultDatas = resultDatas;
		_benoetigteFunktionalitaeten = Arrays.asList(benötigteFunktionalitaet);
		_benutzerAnlegen = benutzerAnlegen;
		_pendingResultData = pendingResultData;
		erzeugeDarstellung();
		return new UrlasserDialogInfo(_eingabeOk, _strBenutzer, _strPasswort, _strUrsache, _strVeranlasser,
				_fehlerMeldung);
	}

	/**
	 * Mechanismus wie bei {@link #anzeigen(Collection, String, UrlasserBenutzerAnlegen, IPendingResultData)}, jedoch
	 * ohne vorab übergebene Datensätze
	 */
	public UrlasserDialogInfo anzeigen(String benötigteFunktionalitaet, UrlasserBenutzerAnlegen benutzerAnlegen,
			IPendingResultData pendingResultData) {
		return anzeigen(null, benötigteFunktionalitaet, benutzerAnlegen, pendingResultData);
	}

	/**
	 * Erzeugt den Dialog, zeigt ihn an und wartet, bis er geschlossen wird
	 */
	private void erzeugeDarstellung() {
		if (_funktionalitaeten == null)
			_funktionalitaeten = new ArrayList<SystemObject>();
		// Shell für Dialog erzeugen
		_shell = new Shell(getParent(), SWT.APPLICATION_MODAL | SWT.TITLE | SWT.BORDER);
		String titel = "Urlasser Information";
		if ((_benoetigteFunktionalitaeten != null) && (_benoetigteFunktionalitaeten.size() > 0)) {
			titel += " (";
			for (String pidFunktionalitaet : _benoetigteFunktionalitaeten) {
				int anzahl = 0;
				for (SystemObject funktionalitaet : _funktionalitaeten) {
					if (funktionalitaet.getPid().equals(pidFunktionalitaet)) {
						if (anzahl > 0)
							titel += " ";
						titel += funktionalitaet.getName();
						anzahl++;
						break;
					}
				}
			}
			titel += ")";
		}
		_shell.setText(titel);
		_shell.setSize(new Point(SHELL_BREITE, SHELL_HOEHE));
		_shell.setLayout(new GridLayout());

		// Darstellung der Eingaben für Urlasser
		erzeugeCompositeEingaben();

		// Darstellung der Kontrollen
		erzeugeCompositeKontrollen();

		// Statuszeile
		erzeugeCompositeStatus();

		// Bewegungsreihenfolge der Elemente setzen
		Control[] tabListeEingabe;
		if (_mitVeranlasser) {
			tabListeEingabe = new Control[] { _textPasswort, _textFeldUrsache, _textVeranlasser, _textBenutzer };
		} else {
			tabListeEingabe = new Control[] { _textPasswort, _textFeldUrsache, _textBenutzer };
		}
		_compositeEingaben.setTabList(tabListeEingabe);

		// Tastenreihenfolge der Kontrollen einstellen
		Control[] tabListeKontrolle = { _schaltflaecheOk, _schaltflaecheAbbrechen, _schaltflaecheHilfe };
		_compositeKontrollen.setTabList(tabListeKontrolle);

		// Reihenfolge und Eigenschaften der Elemente der Shell setzen
		Control[] tabListeShell = { _compositeEingaben, _compositeKontrollen };
		_shell.setTabList(tabListeShell);

		// Dialog öffnen
		_shell.open();
		// Dialog mittig im Bildschirm positionieren
		Display display = getParent().getDisplay();
		Monitor primary = display.getPrimaryMonitor();
		Rectangle bounds = primary.getBounds();
		Rectangle rect = _shell.getBounds();
		int x = bounds.x + (bounds.width - rect.width) / 2;
		int y = bounds.y + (bounds.height - rect.height) / 2;
		_shell.setLocation(x, y);
		// Ereignisschleife abarbeiten
		while (!_shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	/**
	 * Erzeugt Eingabefelder für den Urlasser
	 */
	private void erzeugeCompositeEingaben() {
		GridData gridDataLabelUrsache = new GridData();
		gridDataLabelUrsache.horizontalAlignment = GridData.BEGINNING;
		gridDataLabelUrsache.verticalAlignment = GridData.BEGINNING;

		GridData gridDataTextUrsache = new GridData();
		gridDataTextUrsache.horizontalAlignment = GridData.FILL;
		gridDataTextUrsache.grabExcessHorizontalSpace = true;
		gridDataTextUrsache.grabExcessVerticalSpace = true;
		gridDataTextUrsache.verticalAlignment = SWT.FILL;

		GridData gridDataTextVeranlasser = new GridData();
		gridDataTextVeranlasser.horizontalAlignment = GridData.FILL;
		gridDataTextVeranlasser.grabExcessHorizontalSpace = true;
		gridDataTextVeranlasser.verticalAlignment = GridData.CENTER;

		GridData gridDataTextPasswort = new GridData();
		gridDataTextPasswort.horizontalAlignment = GridData.FILL;
		gridDataTextPasswort.grabExcessHorizontalSpace = true;
		gridDataTextPasswort.verticalAlignment = GridData.CENTER;

		GridData gridDataTextBenutzer = new GridData();
		gridDataTextBenutzer.horizontalAlignment = GridData.FILL;
		gridDataTextBenutzer.grabExcessHorizontalSpace = true;
		gridDataTextBenutzer.verticalAlignment = GridData.CENTER;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;

		GridData gridDataEingaben = new GridData();
		gridDataEingaben.horizontalAlignment = SWT.FILL;
		gridDataEingaben.grabExcessHorizontalSpace = true;
		gridDataEingaben.grabExcessVerticalSpace = true;
		gridDataEingaben.verticalAlignment = SWT.FILL;

		_compositeEingaben = new Composite(_shell, SWT.NONE);
		_compositeEingaben.setLayoutData(gridDataEingaben);
		_compositeEingaben.setLayout(gridLayout);

		String name = BenutzerAngemeldet.getInstanz().getName();
		_strBenutzer = name;

		_labelBenutzer = new Label(_compositeEingaben, SWT.NONE);
		_labelBenutzer.setText("Benutzer:");
		_textBenutzer = new Text(_compositeEingaben, SWT.BORDER);
		_textBenutzer.setText(name);
		_textBenutzer.setLayoutData(gridDataTextBenutzer);
		_textBenutzer.addListener(SWT.DefaultSelection, new Listener() {
			public void handleEvent(Event e) {
				aktionOk();
			}
		});

		_labelPasswort = new Label(_compositeEingaben, SWT.NONE);
		_labelPasswort.setText("Passwort:");
		_textPasswort = new Text(_compositeEingaben, SWT.BORDER | SWT.PASSWORD);
		_textPasswort.setLayoutData(gridDataTextPasswort);
		_textPasswort.addListener(SWT.DefaultSelection, new Listener() {
			public void handleEvent(Event e) {
				aktionOk();
			}
		});

		_labelUrsache = new Label(_compositeEingaben, SWT.NONE);
		_labelUrsache.setText("Ursache:");
		_labelUrsache.setLayoutData(gridDataLabelUrsache);
		_textFeldUrsache = new Text(_compositeEingaben, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		_textFeldUrsache.setLayoutData(gridDataTextUrsache);
		_textFeldUrsache.addListener(SWT.DefaultSelection, new Listener() {
			public void handleEvent(Event e) {
				aktionOk();
			}
		});
		if (_mitVeranlasser) {
			_labelVeranlasser = new Label(_compositeEingaben, SWT.NONE);
			_labelVeranlasser.setText("Veranlasser:");
			_textVeranlasser = new Text(_compositeEingaben, SWT.BORDER);
			_textVeranlasser.setLayoutData(gridDataTextVeranlasser);
			_textVeranlasser.addListener(SWT.DefaultSelection, new Listener() {
				public void handleEvent(Event e) {
					aktionOk();
				}
			});
		}
		ModifyListener mlBenutzer = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_strBenutzer = _textBenutzer.getText();
			}
		};
		_textBenutzer.addModifyListener(mlBenutzer);
		ModifyListener mlPasswort = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_strPasswort = _textPasswort.getText();
			}
		};
		_textPasswort.addModifyListener(mlPasswort);
		ModifyListener mlUrsache = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_strUrsache = _textFeldUrsache.getText();

				if (_ursacheErforderlich)
					_schaltflaecheOk.setEnabled(_strUrsache.length() > 0);
			}
		};
		_textFeldUrsache.addModifyListener(mlUrsache);
		if (_mitVeranlasser) {
			ModifyListener mlVeranlasser = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					_strVeranlasser = _textVeranlasser.getText();
				}
			};
			_textVeranlasser.addModifyListener(mlVeranlasser);
		}
	}

	/**
	 * Erzeugt das Urlasser-Objekt
	 * 
	 * @return UrlasserObjekt
	 */
	protected UrlasserObjekt erzeugeUrlasserObjekt() {
		if (_urlasserObjekt == null)
			_urlasserObjekt = new UrlasserObjekt(this);
		return (_urlasserObjekt);
	}

	/**
	 * Sendet die Urlasser-Datensätze über den DaV
	 */
	private void aktionOk() {
		if (_ursacheErforderlich && !_schaltflaecheOk.isEnabled())
			return;

		erzeugeUrlasserObjekt();
		if (_urlasserObjekt != null)
			_urlasserObjekt.reInit(this);

		// DAV Verbindung
		if (_urlasserObjekt.baueDaVVerbindungAuf()) {
			boolean ok = true;
			if (_benoetigteFunktionalitaeten != null) {
				// TODO: Überprüfung der Funktionalitäten
				ok = false;
				ok = true;
			}
			if (!ok) {
				generiereMeldungFehler("Datensätze nicht versendbar",
						"Benutzer verfügt nicht über die notwendigen Rechte um die Aktion auszuführen !");
			} else {
				// Nur, wenn Aktion unbedingt notwendig ist, Benutzer anlegen
				if (_benutzerAnlegen != null) {
					SystemObject benutzer = _urlasserObjekt.erzeugeBenutzer(_benutzerAnlegen);
					if (benutzer == null) {
						_fehlerMeldung = this.getClass().getName() + " - Benutzer " + _benutzerAnlegen.getBenutzerName()
								+ " (" + _benutzerAnlegen.getBenutzerPid() + ") konnte nicht erzeugt werden";
						_eingabeOk = false;
						_shell.dispose();
						return;
					}
					if (_pendingResultData != null) {
						if (_resultDatas == null)
							_resultDatas = new LinkedList<ResultData>();
						_resultDatas.addAll(_pendingResultData.getPendingResultData(benutzer));
					}
					// der Benutzer ist angelegt: ein weiteres OK legt ihn nicht noch einmal an
					_benutzerAnlegen = null;
				}
				LinkedList<ResultData> sendeDaten = _urlasserObjekt.sendeDaten(_resultDatas);
				if (sendeDaten.size() > 0) {
					String meldung = this.getClass().getName() + "::aktionOk " + "Von " + _resultDatas.size()
							+ " Datensätzen konnten " + sendeDaten.size()
							+ " Datensätze nicht versendet werden (Siehe Error Log)";
					generiereMeldungFehler("Datensätze nicht versendbar", meldung);

					// Ausgabe der einzelnen Datensätze
					for (ResultData resultData : sendeDaten) {
						_fehlerMeldung = this.getClass().getName() + " - Datensatz konnte nicht versendet werden => "
								+ resultData.toString();
					}
					_eingabeOk = false;
					// ein weiteres OK versendet nur noch die nicht versendeten Datensätze
					_resultDatas = sendeDaten;
					return;
				} else {
					_eingabeOk = true;
					_shell.dispose();
				}
			}
		} else {
			_fehlerMeldung = this.getClass().getName()
					+ "::aktionOK Das UrlasserObjekt konnte keine DaV-Verbindung aufbauen! Daten wurden nicht gesendet!";
		}
	}

	/**
	 * Schliesst den Dialog
	 */
	private void aktionAbbrechen() {
		_eingabeOk = false;
		_shell.dispose();
	}

	/**
	 * Zeigt die Hilfe zu diesem Dialog an
	 */
	private void aktionHilfe() {
		// Eindeutige Help-Context-ID
		String helpContextId = "de.galvedex.sba.plugin.login.urlasserdialog";
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpContextId);
	}

	/**
	 * Erzeugt die Bedienerelemente für den Dialog
	 */
	private void erzeugeCompositeKontrollen() {
		GridData gridDataSchaltflaecheHilfe = new GridData();
		gridDataSchaltflaecheHilfe.horizontalAlignment = GridData.FILL;
		gridDataSchaltflaecheHilfe.grabExcessHorizontalSpace = true;
		gridDataSchaltflaecheHilfe.horizontalIndent = 4;
		gridDataSchaltflaecheHilfe.verticalAlignment = GridData.CENTER;

		GridData gridDataSchaltflaecheAbbrechen = new GridData();
		gridDataSchaltflaecheAbbrechen.horizontalAlignment = GridData.FILL;
		gridDataSchaltflaecheAbbrechen.grabExcessHorizontalSpace = true;
		gridDataSchaltflaecheAbbrechen.horizontalIndent = 4;
		gridDataSchaltflaecheAbbrechen.verticalAlignment = GridData.CENTER;

		GridData gridDataSchaltflaecheOk = new GridData();
		gridDataSchaltflaecheOk.horizontalAlignment = GridData.FILL;
		gridDataSchaltflaecheOk.grabExcessHorizontalSpace = true;
		gridDataSchaltflaecheOk.horizontalIndent = 4;
		gridDataSchaltflaecheOk.verticalAlignment = GridData.CENTER;

		GridLayout gridLayoutKontrollen = new GridLayout();
		gridLayoutKontrollen.numColumns = 3;
		gridLayoutKontrollen.makeColumnsEqualWidth = true;

		GridData gridDataKontrollen = new GridData();
		gridDataKontrollen.horizontalAlignment = GridData.FILL;
		gridDataKontrollen.grabExcessHorizontalSpace = true;
		gridDataKontrollen.verticalAlignment = SWT.FILL;

		_compositeKontrollen = new Composite(_shell, SWT.NONE);
		_compositeKontrollen.setLayoutData(gridDataKontrollen);
		_compositeKontrollen.setLayout(gridLayoutKontrollen);
		_schaltflaecheOk = new Button(_compositeKontrollen, SWT.NONE);
		_schaltflaecheOk.setText("OK");
		_schaltflaecheOk.setLayoutData(gridDataSchaltflaecheOk);
		if (_ursacheErforderlich)
			_schaltflaecheOk.setEnabled(false);

		_schaltflaecheAbbrechen = new Button(_compositeKontrollen, SWT.NONE);
		_schaltflaecheAbbrechen.setText("Abbrechen");
		_schaltflaecheAbbrechen.setLayoutData(gridDataSchaltflaecheAbbrechen);

		_schaltflaecheHilfe = new Button(_compositeKontrollen, SWT.NONE);
		_schaltflaecheHilfe.setText("Hilfe");
		_schaltflaecheHilfe.setLayoutData(gridDataSchaltflaecheHilfe);

		_schaltflaecheOk.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if (e.button == 1) // push links
				{
					aktionOk();
				}
			}
		});

		_schaltflaecheAbbrechen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				aktionAbbrechen();
			}
		});

		_schaltflaecheAbbrechen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				aktionAbbrechen();
			}
		});

		_schaltflaecheHilfe.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				aktionHilfe();
			}
		});

		_schaltflaecheHilfe.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				aktionHilfe();
			}
		});
	}

	/**
	 * Erzeugt das Composite für die Statusinformationen
	 */
	private void erzeugeCompositeStatus() {
		_compositeStatus = new Composite(_shell, SWT.NONE);
		_labelStatus = new Label(_compositeStatus, SWT.NONE);

		RowLayout rowLayout = new RowLayout();
		rowLayout.fill = false;
		rowLayout.justify = true;

		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		_compositeStatus.setLayoutData(gridData);
		_compositeStatus.setLayout(rowLayout);
	}

	/**
	 * @return Benutzer, welches angemeldet werden sollte
	 */
	protected String getBenutzer() {
		return (_textBenutzer.getText());
	}

	/**
	 * @return Passwort, welches angemeldet werden sollte
	 */
	protected String getPasswort() {
		return (_textPasswort.getText());
	}

	/**
	 * @return Ursache, welche in den Archiv-Datensätzen eingetragen werden sollte
	 */
	protected String getUrsache() {
		return (_textFeldUrsache.getText());
	}

	/**
	 * @return Veranlasser, welche in den Archiv-Datensätzen eingetragen werden sollte
	 */
	protected String getVeranlasser() {
		String strTemp = "";
		if (_mitVeranlasser)
			strTemp = _textVeranlasser.getText();
		return (strTemp);
	}

	/**
	 * generiert eine FehlerMeldung (MessageBox)
	 * 
	 * @param titel
	 *            Titel der Meldung
	 * @param meldung
	 *            Text der Meldung
	 */
	private void generiereMeldungFehler(String titel, String meldung) {
		final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),
				SWT.ICON_ERROR | SWT.OK);

		mb.setText(titel);
		mb.setMessage(meldung);
		mb.open();
	}

	/**
	 * hier kommen alle wichtigen Infos des UrlasserDialogs rein, damit können sie kompakt übergeben werden
	 */
	public class UrlasserDialogInfo {
		private boolean _eingabeOk = false;
		private String _benutzer = null;
		private String _passwort = null;
		private String _ursache = null;
		private String _veranlasser = null;
		private String _fehlerInfo = null;

		/**
		 * @param eingabeOk
		 *            wird auf true gesetzt, wenn die Datensätze versendet werden konnten
		 * @param benutzer
		 *            eingegebener Benutzer
		 * @param passwort
		 *            eingegebenes Passwort
		 * @param ursache
		 *            eingegebene Ursache
		 * @param veranlasser
		 *            eingegebener Veranlasser
		 * @param fehlerInfo
		 *            die Meldung enthält u.U. Infos zu nicht gesendeten Datensätzen
		 */
		public UrlasserDialogInfo(boolean eingabeOk, String benutzer, String passwort, String ursache,
				String veranlasser, String fehlerInfo) {
			_eingabeOk = eingabeOk;
			_benutzer = benutzer;
			_passwort = passwort;
			_ursache = ursache;
			_veranlasser = veranlasser;
			_fehlerInfo = fehlerInfo;
		}

		/**
		 * wird auf true gesetzt, wenn die Datensätze versendet werden konnten
		 * 
		 * @return the _eingabeOk
		 */
		public boolean getEingabeOk() {
			return _eingabeOk;
		}

		/**
		 * @return the _benutzer
		 */
		public String getBenutzeer() {
			return _benutzer;
		}

		/**
		 * @return the _passwort
		 */
		public String getPasswort() {
			return _passwort;
		}

		/**
		 * @return the _ursache
		 */
		public String getUrsache() {
			return _ursache;
		}

		/**
		 * @return the _veranlasser
		 */
		public String getVeranlasser() {
			String strTemp = "";
			if (_mitVeranlasser)
				strTemp = _veranlasser;
			return (strTemp);
		}

		/**
		 * die Meldung enthält u.U. Infos zu nicht gesendeten Datensätzen
		 * 
		 * @return the _fehlerInfo
		 */
		public String getFehlerInfo() {
			return _fehlerInfo;
		}
	}
}
