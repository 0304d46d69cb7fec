package de.aldenor.sba.plugin.benutzerverwaltung.dialogs;

import de.aldenor.sba.plugin.benutzerverwaltung.Activator;
import de.aldenor.sba.plugin.benutzerverwaltung.structures.BenutzerKapsel;
import de.aldenor.sba.plugin.sonstiges.shell.ShellPosition;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog zur Eingabe eines neuen Passworts für einen Benutzer.
 */
public class DialogPasswort extends Dialog {
	/**
	 * Das Rückgabeergebnis:
	 * 
	 * Sollte bleibend auf null stehen, wenn der Dialog mit Abbruch geschlossen wird. Wenn der Dialog mit
	 * 'Ok' geschlossen wird, enthält diese Variable das neue Passwort.
	 */
	private String result = null;

	/** Konstante für den Dialogtitel */
	private static final String PASSWORT_AENDERN = "Passwort ändern";

	/** Konstante für den Dialogtitel */
	private static final String EINMALPASSWORT_ERZEUGEN = "Einmalpaswort erzeugen";

	/** Gruppe oben */
	private Composite _compositeUp = null;

	/** Gruppe unten */
	private Composite _compositeDown = null;

	/** Textfeld für den Benutzernamen */
	private Text _textBenutzerName;

	/** Textfeld für das neue Passwort */
	private Text _textNeuesPasswort;

	/** Textfeld für die erneute Passworteingabe */
	private Text _textNeuesPasswortWiederholen;

	/** Knopf für 'ok' */
	private Button _buttonOk;

	/** Der Dialog  */
	private Shell _shell;
	
	/** Der Benutzer, für den das Passwort geänder werden soll */
	private BenutzerKapsel _benutzer = null;

	/**
	 * The constructor
	 * 
	 * @param parent
	 *            the parent shell
	 * @param style
	 *            some style
	 */
	public DialogPasswort(Shell parent, int style) {
		// The placeholder stays as the title unless a caller sets one. open() uses getText() for
		// the shell title and to choose the window icon.
		super(parent, style);
		setText("Kein Titel gesetzt!");
	}

	/**
	 * The constructor
	 * 
	 * @param parent
	 *            the parent shell
	 */
	public DialogPasswort(Shell parent) {
		// Style 0 adds no style bits. open() creates the shell with its own fixed trim and
		// modality, whatever style was passed here.
		this(parent, SWT.NONE);
	}
	
	
	
	/* ================================================================================ */
	/*   setText */
	/* ================================================================================ */
	
	/**
	 * Titelzeile/Text auf einen festen Wert setzen. Aufruf nur, wenn keine öffentliche 
	 * Methode {@link #setText(String)} aufgerufen werden soll.
	 */
	public void setTextEigenesPasswortAendern() {
		// open() compares the title with these same constants to choose the icon. Only these two
		// methods, or setText with the identical string, give the window an icon.
		setText(PASSWORT_AENDERN);
	}
	
	/**
	 * Titelzeile/Text auf einen festen Wert setzen. Aufruf nur, wenn keine öffentliche 
	 * Methode {@link #setText(String)} aufgerufen werden soll.
	 */
	public void setTextEinmalPasswortErzeugen() {
		setText(EINMALPASSWORT_ERZEUGEN);
	}
	
	/* ================================================================================ */
	/*   öffnen */
	/* ================================================================================ */	
	

	
	/**
	 * Den Dialog öffnen. Der uebergebene Benutzer bestimmt, für wen das neue Passwort gesetzt werden
	 * soll.
	 * 
	 * @return Liefert das eingegebene Passwort zurück oder null.
	 */
	public String open(BenutzerKapsel benutzer) {

		// Without a user no widgets are built, and null is returned, the same value as a cancelled
		// dialog.
		if (benutzer == null) {
			// kein Benutzer vorgegeben
			return result;
		}
		
		_benutzer = benutzer;
		
		Shell parent = getParent();
		// APPLICATION_MODAL blocks input to the application's other windows while the event loop
		// below runs.
		_shell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		_shell.setText(getText());
		_shell.setSize(350, 150);

		/* Shell an einer "sinnvollen" Stelle positionieren */
		ShellPosition.positionShellAtMouseCursor(_shell);

		/* ===  Bild des Fensters  === */
		if (getText().equals(PASSWORT_AENDERN)) {
			// Any title other than the two constants leaves the shell without an icon.
			_shell.setImage(Activator.getImageDescriptor("icons/user_16x16.png").createImage());
		} else if (getText().equals(EINMALPASSWORT_ERZEUGEN)) {
			_shell.setImage(Activator.getImageDescriptor("icons/add_one_time_16x16.png").createImage());
		}

		/* ===  Inhalt der Shell ===*/
		createUp(_shell);
		// Both composites must exist before checkEntry(), because it reads both password fields
		// and the OK button.
		createDown(_shell);
		
		/* Knop ok zunächst deaktivieren */
		checkEntry();
		
		/* Vorunlegende Werte schreiben */		
		_textBenutzerName.setText(_benutzer.getName());

		/* Reihenfolge der Tastatursteuerung */
		Control[] tabList = { _compositeUp, _compositeDown };
		_shell.setTabList(tabList);

		/* Detaillierter Aufbau */
		_shell.setLayout(new GridLayout(1, false));

		/* Layout: Obere Gruppe */
		GridData gdUp = new GridData();
		gdUp.grabExcessHorizontalSpace = true;
		gdUp.horizontalAlignment = SWT.FILL;
		gdUp.grabExcessVerticalSpace = true;
		gdUp.verticalAlignment = SWT.FILL;
		_compositeUp.setLayoutData(gdUp);

		/* Layout: Untere Gruppe */
		GridData gdDown = new GridData();
		gdDown.grabExcessHorizontalSpace = true;
		gdDown.horizontalAlignment = GridData.END;
		_compositeDown.setLayoutData(gdDown);

		/* Öffne Dialog */
		_shell.open();

		Display display = parent.getDisplay();
		// This loop blocks the caller until the shell is disposed, by OK, by Abbrechen or by the
		// window's close button.
		while (!_shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}

		// result is set only in actionOk, so this is null unless the dialog was confirmed.
		return result;

	}

	/**
	 * Obere Composite 
	 * @param parent  Eltern-Shell
	 * @return  Das Composite oben
	 */
	private Composite createUp(Composite parent) {

		// The widgets are built only once. A later call returns the existing composite unchanged.
		if (_compositeUp == null) {
			_compositeUp = new Composite(parent, SWT.NONE);

			Label labelBenutzerName = new Label(_compositeUp, SWT.NONE);
			labelBenutzerName.setText("Benutzername:");
			_textBenutzerName = new Text(_compositeUp, SWT.BORDER);
			_textBenutzerName.setEditable(false);
			
			Label labelNeuesPasswort = new Label(_compositeUp, SWT.NONE);
			labelNeuesPasswort.setText("Neues Passwort:");
			_textNeuesPasswort = new Text(_compositeUp, SWT.PASSWORD | SWT.BORDER);
			// Every change to either field re-evaluates whether OK may be enabled.
			_textNeuesPasswort.addListener(SWT.Modify, new Listener() {
				public void handleEvent(Event event) {
					checkEntry();
				}
			});
			// Enter in a password field confirms only when the OK button is enabled, so the same
			// rule applies to keyboard and mouse.
			_textNeuesPasswort.addSelectionListener(new SelectionAdapter() {
				public void widgetDefaultSelected(SelectionEvent e) {
					if (_buttonOk.isEnabled()) {
						actionOk();
					}
				}
			});

			Label labelNeuesPasswortWiederholen = new Label(_compositeUp, SWT.NONE);
			labelNeuesPasswortWiederholen.setText("Neues Passwort wiederholen:");
			_textNeuesPasswortWiederholen = new Text(_compositeUp, SWT.PASSWORD
					| SWT.BORDER);
			_textNeuesPasswortWiederholen.addListener(SWT.Modify, new Listener() {
				public void handleEvent(Event event) {
					checkEntry();
				}
			});
			_textNeuesPasswortWiederholen.addSelectionListener(new SelectionAdapter() {
				public void widgetDefaultSelected(SelectionEvent e) {
					if (_buttonOk.isEnabled()) {
						actionOk();
					}
				}
			});
			

			/* Reihenfolge der Tastatursteuerung */
			Control[] tabList = { _textNeuesPasswort, _textNeuesPasswortWiederholen };
			// The read-only name field is left out, so Tab moves only between the two password
			// fields.
			_compositeUp.setTabList(tabList);

			/* Detailliertes Layout */

			GridLayout glUp = new GridLayout(2, false);
			// Two columns place each label to the left of its field, in creation order.
			_compositeUp.setLayout(glUp);

			GridData gdBenutzerName = new GridData();
			gdBenutzerName.grabExcessHorizontalSpace = true;
			gdBenutzerName.horizontalAlignment = SWT.FILL;
			_textBenutzerName.setLayoutData(gdBenutzerName);
			
			GridData gdPasswort = new GridData();
			gdPasswort.grabExcessHorizontalSpace = true;
			gdPasswort.horizontalAlignment = SWT.FILL;
			_textNeuesPasswort.setLayoutData(gdPasswort);

			GridData gdPasswortWiederholung = new GridData();
			gdPasswortWiederholung.grabExcessHorizontalSpace = true;
			gdPasswortWiederholung.horizontalAlignment = SWT.FILL;
			_textNeuesPasswortWiederholen.setLayoutData(gdPasswortWiederholung);

		}

		return _compositeUp;
	}
	
	/**
	 * Prüft, ob die Eingaben in zulässiger Art und Weise erfolgt sind und aktiviert bzw. deaktiviert
	 * den Knopf "Ok" entsprechend. Die Eingaben sind zulässig, wenn gilt:
	 * 
	 * Das neue und das wiederholte Passwort sind nicht leer und stimmen überein.
	 */
	private void checkEntry() {
		/* Nur gleiche, nicht leere Eingaben sind i.O.  */
		boolean re = false;
		
		String textA = _textNeuesPasswort.getText();
		String textB = _textNeuesPasswortWiederholen.getText();
		
		/* Wenn die Eingaben gleich, nicht aber leer sind, ist der 
		 * Knopf ok zu aktivieren; ansonsten der andere Fall */
		if (textA.length() > 0
				&& textB.length() > 0) {
			// The comparison is exact and case-sensitive, so "abc" and "abc " do not match.
			// Entries made only of spaces count as non-empty.
			if (textA.equals(textB)) {
				re = true;
			}
		}
		
		if (re) {
			_buttonOk.setEnabled(true);
		} else {
			_buttonOk.setEnabled(false);
		}
		
	}
	

	private Composite createDown(Composite parent) {

		if (_compositeDown == null) {
			_compositeDown = new Composite(parent, SWT.NONE);

			
			/* OK- Button */
			_buttonOk = new Button(_compositeDown, SWT.PUSH);
			_buttonOk.setText("OK");
			_buttonOk.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					actionOk();
				}
			});

			/* Abbrechen - Button */
			Button buttonCancel = new Button(_compositeDown, SWT.PUSH);
			buttonCancel.setText("Abbrechen");
			buttonCancel.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					actionCancel();
				}
			});

			/* Hilfe- Button */
			Button buttonHelp = new Button(_compositeDown, SWT.PUSH);
			buttonHelp.setText("Hilfe");
			buttonHelp.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					actionHelp();
				}
			});

			/* Reihenfolge der Tastatursteuerung */
			Control[] tabList = { _buttonOk, buttonCancel, buttonHelp };
			_compositeDown.setTabList(tabList);
			
			
			/* Detailliertes Layout */
			RowLayout rlDown = new RowLayout();
			// With pack off, all three buttons get the same size.
			rlDown.pack = false;
			_compositeDown.setLayout(rlDown);

		}

		return _compositeDown;
	}

	/* ================================================================================ */
	/*   Aktionen */
	/* ================================================================================ */

	
	/**
	 * Aktion für  'OK' ausführen.
	 * 
	 * <ul>
	 * <li>Übernehmen des neuen Passworts als Ergebnis</li>
	 * <li>Schließen des Dialogs</li>
	 * </ul>
	 */
	private void actionOk() {
		// Only the first field is read. OK is enabled only while both fields hold the same
		// non-empty text.
		result = _textNeuesPasswort.getText();
				
		/* Schließe Shell */
		_shell.dispose();
	}

	/**
	 * Aktion für Abbruch ausführen.
	 * 
	 * <ul>
	 * <li>Schließen des Dialogs</li>
	 * </ul>
	 */
	private void actionCancel() {
		/* Schließe Shell */
		_shell.dispose();
	}

	/**
	 * Aktion für Hilfe ausführen.
	 * Öffnet die Hilfeseite, die für diesen Dialog vorgesehen ist.
	 */
	private void actionHelp() {
		// This is the same help context as performHelp() on the preference page.
		final String hilfeKontextId = "de.aldenor.sba.plugin.benutzerverwaltung.benutzerverwaltung";
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(hilfeKontextId);
	}	

}
