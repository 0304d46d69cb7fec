/*
 * Shows a non-modal SWT window that presents a recommended switching action and its cause for one
 * workflow section, then runs its own event loop until the window is disposed. oeffne builds the
 * widgets, fills them through setData, places the shell, starts a repeating warning sound and
 * spins the display loop. The Schalten, Ablehnen and Wiedervorlage buttons act on the section held
 * in _tsfWorkflowAbschnitt and then call dispose, which ends that loop. A nested property-change
 * listener can watch the control model for the section and enable or disable a given button from
 * reported program states.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.DefsFonts;
import de.galvedex.buv.plugin.workflow.tsf.ImageGetter;
import de.galvedex.buv.plugin.workflow.tsf.PreferenceInit;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFAbschnittBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFSteuerung;
import de.galvedex.buv.plugin.workflow.tsf.dav.Defs;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFProgrammZustand;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIManager_WorkflowDialog;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIModelTSFSteuerung;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFAbschnittBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWorkflowAbschnitt;
import de.galvedex.buv.plugin.workflow.tsf.dav.WiedervorlageTSFWorkflowAbschnitt;
import de.galvedex.buv.plugin.workflow.tsf.snd.AePlayWave;

import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog für einfache Workflow-Empfehlungen eines Abschnitts
 */
public class DialogWFEinfach extends Dialog
{
	/**
	 * Created in oeffne; dispose dereferences it, so dispose must not run before oeffne.
	 */
	private Shell shell;
	/**
	 * Help context id used both to bind F1 help to the shell and by the Hilfe button.
	 */
	private static final String HELP_ID = "de.galvedex.buv.plugin.workflow.tsf.dialogworkflowabfrage";
	/**
	 * Window width and height in pixels, used for both centering and sizing.
	 */
	private final int BREITE = 600;
	private final int HOEHE = 350;
	private Object _re = null;
	/**
	 * Non-null exactly while the sound repeats; startSoundTimer and schalteTonAus keep this rule,
	 * and the sound toggle button reads it as its on/off state.
	 */
	private Timer _sndTimer;
	private Label _lAbschnitt;
	private Text _tAktion;
	private Text _tUrsache;
	/**
	 * Section being shown; set by setData and read by getData and every button action.
	 */
	private M_TSFWorkflowAbschnitt _tsfWorkflowAbschnitt = null;
	private Button _buttonTonAusschalten;
	private Button _bSchalten;
	/**
	 * May be null; when present it is told in dispose to drop this dialog.
	 */
	private GUIManager_WorkflowDialog _guiManagerWorkflowDialog = null;
	private Button _buttonAblehnen;

	public DialogWFEinfach(Shell parent, GUIManager_WorkflowDialog guiManagerWorkflowDialog)
	{
		super(parent);
		_guiManagerWorkflowDialog = guiManagerWorkflowDialog;
	}

	/**
	 * @param tsfWorkflowAbschnitt Daten des Dialogs
	 * @return Rückgabe
	 */
	public Object oeffne(M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt)
	{
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>> DialogWFEinfach.oeffne() <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
		// Erst einmal nicht-modal
		shell = ShellOnTop.getShell(getParent(), SWT.TITLE | SWT.BORDER);
		// Binds the help context to the shell so F1 opens the matching help page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, HELP_ID);
		// Closing the shell is routed through dispose so manager registration and the sound timer
		// are cleaned up exactly as on the button paths.
		shell.addShellListener(new ShellListener()
		{
			public void shellActivated(ShellEvent e)
			{
			}

			public void shellClosed(ShellEvent e)
			{
				dispose();
			}

			public void shellDeactivated(ShellEvent e)
			{
			}

			public void shellDeiconified(ShellEvent e)
			{
			}

			public void shellIconified(ShellEvent e)
			{
			}
		});
		shell.setText("Empfehlung");
		shell.setLayout(new FillLayout());
		// Widgets must exist before setData, because setData writes into the heading label and the
		// two text fields.
		createCompositeImage();
		setData(tsfWorkflowAbschnitt);

		Display display = getParent().getDisplay();

		// Zentrieren
		Toolkit test = Toolkit.getDefaultToolkit();
		// Centers on the primary screen, e.g. 1920x1080 gives x = 960 - 300 = 660 and y = 540 -
		// 175 = 365.
		int x = (test.getScreenSize().width / 2) - (BREITE / 2);
		int y = (test.getScreenSize().height / 2) - (HOEHE / 2);
		// This centered position is only a default; a stored position for the section replaces it
		// below.
		shell.setLocation(x, y);

		// Größe setzen
		shell.setSize(BREITE, HOEHE);

		// Optionale Positionierung des Dialogs
		if (tsfWorkflowAbschnitt != null && tsfWorkflowAbschnitt.getAbschnitt() != null && tsfWorkflowAbschnitt.getAbschnitt().getPid() != null)
		{
			// Stored position is keyed by this class name and the section pid; when nothing is
			// stored the centered position stays.
			Point location = StaticDialogLocation.getInstance().getDlgLoc(getClass().getName(), tsfWorkflowAbschnitt.getAbschnitt().getPid());
			if (location != null)
			{
				shell.setLocation(location);
			}
		}

		// Sound starts only once the window is visible, so the warning and the window appear
		// together.
		shell.open();
		startSoundTimer();

		// Wartet und liest den Display-Eventqueue aus
		while (!shell.isDisposed())
		{
			// Standard SWT loop; it exits once any path through dispose has disposed the shell.
			if (!display.readAndDispatch())
			{
				display.sleep();
			}
		}

		return _re;
	}

	/**
	 * Needs the widgets from createCompositeImage; the heading is updated only when the section
	 * and its Abschnitt are set, but action and cause read the section unconditionally, so the
	 * argument must not be null.
	 */
	public void setData(M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt)
	{
		_tsfWorkflowAbschnitt = tsfWorkflowAbschnitt;
		if (_tsfWorkflowAbschnitt != null && _tsfWorkflowAbschnitt.getAbschnitt() != null)
		{
			_lAbschnitt.setText("Abschnitt " + _tsfWorkflowAbschnitt.getAbschnitt().getNameOrPidOrId());
		}

		// A missing action or cause is shown as a dash instead of leaving the field empty.
		if (_tsfWorkflowAbschnitt.getAktion() != null)
		{
			_tAktion.setText(_tsfWorkflowAbschnitt.getAktion().toString());
		}
		else
		{
			_tAktion.setText("-");
		}
		if (_tsfWorkflowAbschnitt.getUrsache() != null)
		{
			_tUrsache.setText(_tsfWorkflowAbschnitt.getUrsache().toString());
		}
		else
		{
			_tUrsache.setText("-");
		}

	}

	/**
	 * Liefert den Workflow-Abschnitt des Dialogs
	 * 
	 * @return Workflow-Abschnitt
	 */
	public M_TSFWorkflowAbschnitt getData()
	{
		return _tsfWorkflowAbschnitt;
	}

	/**
	 * Composite mit Labels und Auswahlmöglichkeiten erzeugen
	 */
	private void createCompositeImage()
	{
		// Stacks three bordered rows in one column: heading, the recommendation area that takes
		// all spare height, and the button row.
		Composite top = new Composite(shell, SWT.NONE);
		top.setLayout(new GridLayout(1, true));

		GridData gdZeile0 = new GridData();
		gdZeile0.grabExcessHorizontalSpace = true;
		gdZeile0.horizontalAlignment = SWT.FILL;

		Composite zeile0 = new Composite(top, SWT.BORDER);
		zeile0.setLayout(new GridLayout(1, false));
		zeile0.setLayoutData(gdZeile0);

		GridData gdZeile1 = new GridData();
		gdZeile1.horizontalAlignment = SWT.FILL;
		gdZeile1.verticalAlignment = SWT.FILL;
		gdZeile1.grabExcessHorizontalSpace = true;
		gdZeile1.grabExcessVerticalSpace = true;

		Composite zeile1 = new Composite(top, SWT.BORDER);
		zeile1.setLayout(new GridLayout(1, false));
		zeile1.setLayoutData(gdZeile1);

		GridData gdZeile2 = new GridData();
		gdZeile2.horizontalAlignment = SWT.FILL;
		gdZeile2.grabExcessHorizontalSpace = true;

		Composite zeile2 = new Composite(top, SWT.BORDER);
		// Five columns match the five buttons, so they lie side by side in one row.
		zeile2.setLayout(new GridLayout(5, false));
		zeile2.setLayoutData(gdZeile2);

		addFahrtrichtung(zeile0);
		addProgrammVorschlagHeadline(zeile1);
		addProgrammVorschlagInhalt(zeile1);

		addProgrammButtons(zeile2);
	}

	/**
	 * Erstellt die Abschnittsüberschrift
	 * 
	 * @param parent Elternelement
	 */
	private void addFahrtrichtung(Composite parent)
	{
		// Placeholder text; setData replaces it with "Abschnitt " plus the section name, pid or
		// id.
		_lAbschnitt = new Label(parent, SWT.NONE);
		_lAbschnitt.setFont(DefsFonts.FONT_ARIAL_12_PKT_BOLD);
		_lAbschnitt.setText("Abschnitt: ");
		GridData gdLAbschnitt = new GridData();
		gdLAbschnitt.grabExcessHorizontalSpace = true;
		gdLAbschnitt.horizontalAlignment = GridData.CENTER;
		_lAbschnitt.setLayoutData(gdLAbschnitt);

	}

	/**
	 * Erstellt den Programmvorschlag
	 * 
	 * @param parent Elternelement
	 */
	private void addProgrammVorschlagHeadline(Composite parent)
	{
		Composite neu = new Composite(parent, SWT.NONE);
		// Three columns hold the left warning icon, the centered message and the right warning
		// icon.
		neu.setLayout(new GridLayout(3, false));
		GridData gdInfoText = new GridData();
		gdInfoText.horizontalAlignment = SWT.FILL;
		gdInfoText.grabExcessHorizontalSpace = true;
		neu.setLayoutData(gdInfoText);

		/* Hier linkes Bild des Dialogs */
		Label achtungLinks = new Label(neu, SWT.NONE);
		achtungLinks.setImage(ImageGetter.getImage("icons/achtung.png"));
		GridData gridDataAchtungLinks = new GridData();
		gridDataAchtungLinks.horizontalAlignment = GridData.BEGINNING;
		achtungLinks.setLayoutData(gridDataAchtungLinks);

		/* Text des Dialogs */
		GridData gridDataText = new GridData();
		gridDataText.grabExcessHorizontalSpace = true;
		gridDataText.horizontalAlignment = GridData.CENTER;
		gridDataText.verticalAlignment = GridData.BEGINNING;

		Label labelProgrammVorschlag = new Label(neu, SWT.NONE);
		labelProgrammVorschlag.setLayoutData(gridDataText);
		labelProgrammVorschlag.setFont(DefsFonts.FONT_ARIAL_16_PKT_BOLD);
		String v = "\nAufgrund geänderter Indikatoren\nwerden vom Steuermodell\nfolgende Schaltungen empfohlen:\n\n";
		labelProgrammVorschlag.setText(v);
		labelProgrammVorschlag.setAlignment(SWT.CENTER);

		/* Hier rechtes Bild des Dialogs */
		Label achtungRechts = new Label(neu, SWT.NONE);
		achtungRechts.setText("Achtung");
		achtungRechts.setImage(ImageGetter.getImage("icons/achtung.png"));
		GridData gridDataAchtungRechts = new GridData();
		gridDataAchtungRechts.horizontalAlignment = GridData.BEGINNING;
		achtungRechts.setLayoutData(gridDataAchtungLinks);
	}

	/**
	 * Erstellt den Programmvorschlag
	 * 
	 * @param parent Elternelement
	 */
	private void addProgrammVorschlagInhalt(Composite parent)
	{

		// Caption labels and read-only text fields are created first and laid out afterwards in a
		// two-column grid, one pair per row.
		Composite neu = new Composite(parent, SWT.BORDER);

		Label lAktion = new Label(neu, SWT.NONE);
		lAktion.setText("Aktion: ");
		_tAktion = new Text(neu, SWT.BORDER);
		// Read-only so the user can copy but not alter the recommendation.
		_tAktion.setEditable(false);

		Label lUrsache = new Label(neu, SWT.NONE);
		lUrsache.setText("Ursache: ");
		_tUrsache = new Text(neu, SWT.BORDER);
		_tUrsache.setEditable(false);

		neu.setLayout(new GridLayout(2, false));
		GridData gdCompNeu = new GridData();
		gdCompNeu.grabExcessHorizontalSpace = true;
		gdCompNeu.grabExcessVerticalSpace = true;
		gdCompNeu.horizontalAlignment = SWT.FILL;
		gdCompNeu.verticalAlignment = SWT.FILL;
		neu.setLayoutData(gdCompNeu);

		GridData gdTAktion = new GridData();
		gdTAktion.grabExcessHorizontalSpace = true;
		gdTAktion.horizontalAlignment = SWT.FILL;
		_tAktion.setLayoutData(gdTAktion);

		GridData gdTUrsasche = new GridData();
		gdTUrsasche.grabExcessHorizontalSpace = true;
		gdTUrsasche.horizontalAlignment = SWT.FILL;
		_tUrsache.setLayoutData(gdTUrsasche);

	}

	/**
	 * Erstellt die Buttons des Dialogs
	 * @param parent Elternelement
	 */
	private void addProgrammButtons(Composite parent)
	{

		// Each button is centered in its own cell with at least 100 pixels width.
		GridData gridDataButton = new GridData();
		gridDataButton.horizontalAlignment = GridData.CENTER;

		gridDataButton.grabExcessHorizontalSpace = true;
		gridDataButton.grabExcessVerticalSpace = true;
		gridDataButton.verticalAlignment = GridData.CENTER;
		gridDataButton.minimumWidth = 100;

		_buttonTonAusschalten = new Button(parent, SWT.CENTER);
		_buttonTonAusschalten.setText("&Ton ausschalten");
		_buttonTonAusschalten.setLayoutData(gridDataButton);
		_buttonTonAusschalten.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			// A running timer means sound is on, so it is stopped and the label offers switching
			// it back on; otherwise a restart is tried, and the label changes only if a timer was
			// really created, which startSoundTimer skips when sound is disabled in the
			// preferences.
			public void widgetSelected(SelectionEvent e)
			{
				if (_sndTimer != null)
				{
					schalteTonAus();
					_buttonTonAusschalten.setText("&Ton einschalten");
				}
				else
				{
					startSoundTimer();
					if (_sndTimer != null)
					{
						_buttonTonAusschalten.setText("&Ton ausschalten");
					}
				}
			}
		});
		// Sound toggling is offered only when workflow sound is enabled in the preferences at
		// creation time.
		_buttonTonAusschalten.setEnabled(PreferenceInit.isSndWfAktiv());

		_bSchalten = new Button(parent, SWT.PUSH);
		_bSchalten.setText("&Schalten");
		_bSchalten.setLayoutData(gridDataButton);
		_bSchalten.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				aktionSchalten();
			}
		});

		Button buttonWiedervorlage = new Button(parent, SWT.PUSH);
		buttonWiedervorlage.setText("&Wiedervorlage");
		buttonWiedervorlage.setLayoutData(gridDataButton);
		buttonWiedervorlage.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				aktionWiedervorlage();
			}

		});

		_buttonAblehnen = new Button(parent, SWT.CENTER);
		_buttonAblehnen.setText("&Ablehnen");
		_buttonAblehnen.setLayoutData(gridDataButton);
		_buttonAblehnen.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			public void widgetSelected(SelectionEvent e)
			{
				aktionAblehnen();
			}
		});

		Button bHilfe = new Button(parent, SWT.PUSH);
		bHilfe.setText("&Hilfe");
		bHilfe.setLayoutData(gridDataButton);
		bHilfe.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{

			}

			public void widgetSelected(SelectionEvent e)
			{
				aktionHilfe();

			}

		});
		// Computes the button row's preferred size from the buttons it contains.
		parent.pack();
	}

	/**
	 * Listener zum Erkennen einer neuen Schaltvorgabe an einem best. Abschnitt. <b>Kein robuster Mechanismus</b>. Wenn
	 * der Programmstart sehr lange dauert oder die Komm zwischen VA<->TSF<->Clients nicht schnell genug funktioniert,
	 * kann dieser Listener zu einem falschen Aktivieren des Buttons <i>Schalten/Ablehnen</i> führen!!!
	 * 
	 */
	private class PropertyChangeListenerSteuerung implements PropertyChangeListener
	{
		/**
		 * Button whose enabled state follows the reported program state of the section.
		 */
		private Button _button = null;
		private M_TSFWorkflowAbschnitt _tsfWorkflowAbschnitt;

		/**
		 * Registers at once on construction; dispose unregisters with the same section key, so the
		 * section must stay the same for the listener's lifetime.
		 */
		private PropertyChangeListenerSteuerung(Button button, M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt)
		{
			_button = button;
			_tsfWorkflowAbschnitt = tsfWorkflowAbschnitt;
			listenerAnmelden();
		}

		/**
		 * Returns null when no workflow section is set, which makes registration and
		 * deregistration do nothing.
		 */
		public SystemObject getSoTfsAbschnitt()
		{
			SystemObject soTfsAbschnitt = null;
			if (getTsfWorkflowAbschnitt() != null)
			{
				soTfsAbschnitt = getTsfWorkflowAbschnitt().getAbschnitt();
			}
			return soTfsAbschnitt;
		}

		public M_TSFWorkflowAbschnitt getTsfWorkflowAbschnitt()
		{
			return _tsfWorkflowAbschnitt;
		}

		public Button getButton()
		{
			return _button;
		}

		/**
		 * Liefert das Zielprogramm abhängig eines bestimmten M_TSFWorkflowAbschnitts
		 * @return Zielprogramm oder <i>null</i>
		 */
		public E_TSFBefehl getZielProgrammWf()
		{
			// The target program is the section's recommended action; null means state events are
			// ignored.
			E_TSFBefehl zielProgrammWf = null;
			if (getTsfWorkflowAbschnitt() != null)
			{
				M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt = getTsfWorkflowAbschnitt();
				zielProgrammWf = tsfWorkflowAbschnitt.getAktion();
			}
			return zielProgrammWf;
		}

		private void listenerAnmelden()
		{
			if (getSoTfsAbschnitt() != null)
			{
				DaVKomTSFSteuerung.getInstance().getModelVorgabe().addListener(getSoTfsAbschnitt(), this);
			}
		}

		private void listenerAbmelden()
		{
			if (getSoTfsAbschnitt() != null)
			{
				DaVKomTSFSteuerung.getInstance().getModelVorgabe().removeListener(getSoTfsAbschnitt(), this);
			}
		}

		public void propertyChange(final PropertyChangeEvent evt)
		{
			// Events whose new value is not a state collection are ignored.
			if (evt != null && evt.getNewValue() instanceof GUIModelTSFSteuerung.ZustandSammlung)
			{
				final E_TSFBefehl zielProgrammWf = getZielProgrammWf();
				if (zielProgrammWf != null)
				{
					final GUIModelTSFSteuerung.ZustandSammlung sammlung = (GUIModelTSFSteuerung.ZustandSammlung) evt.getNewValue();
					// Section match is checked by object identity, not by equality.
					if (sammlung.getSoTfsAbschnitt() == getSoTfsAbschnitt())
					{
						// Finde heraus ob
						// - der Schaltvorgang im Gange ist oder
						// - bereits erfolgt ist.
						boolean istZielPrgGeschaltet = false;
						boolean istSchaltvorgangImGange = false;
						// States count only when the reported target equals the recommended
						// action; e.g. same target with state Geschaltet or In_Bearbeitung
						// disables the button, while a different target leaves it enabled.
						if (sammlung.getZielProgramm() != null && sammlung.getZielProgramm() == zielProgrammWf)
						{
							// Auf "geschaltet" prüfen und mit eigenem Zielprogramm vergleichen
							if (sammlung.getProgrammZustand() != null &&
								sammlung.getProgrammZustand() == E_TSFProgrammZustand.Geschaltet)
							{
								istZielPrgGeschaltet = true;
							}
							// Auf "Schalten in Arbeit" prüfen
							if (sammlung.getProgrammZustand() == E_TSFProgrammZustand.In_Bearbeitung)
							{
								istSchaltvorgangImGange = true;
							}
						}

						// Butten für Aktionen sperren falls der ZielProgrammZustand bereits
						// "geschaltet" oder "in Arbeit" ist!
						final boolean fButtonAktivieren = !(istZielPrgGeschaltet || istSchaltvorgangImGange);
						if (getButton() != null)
						{
							// Widget access is handed to the workbench display via asyncExec,
							// since SWT widgets may be changed only on the UI thread.
							Runnable run = new Runnable()
							{
								public void run()
								{
									// Only an actual change is applied and logged, so repeated
									// identical events cause no extra output.
									if (getButton().isEnabled() != fButtonAktivieren)
									{
										getButton().setEnabled(fButtonAktivieren);
										System.out.println(">>> Setze Button auf " + fButtonAktivieren + " für Abs " + getSoTfsAbschnitt());
									}
								}
							};
							PlatformUI.getWorkbench().getDisplay().asyncExec(run);
						}
					}
				}
			}
		}

		/**
		 * Meldet diesen Listener wieder ab
		 */
		public void dispose()
		{
			// Must be called by the owner to stop receiving model events for the section.
			listenerAbmelden();
		}
	}

	/**
	 * Durchführung Aktion "Schalten" des Dialog
	 */
	private void aktionSchalten()
	{
		// Sends a command with this client's id, the section, the recommended action and state
		// Undefiniert, then disables Schalten and closes the dialog.
		if (getData() != null)
		{
			M_TSFWorkflowAbschnitt workflowAbschnitt = getData();

			// Befehl an DAV schicken
			E_TSFBefehl aktion = workflowAbschnitt.getAktion();
			M_TSFAbschnittBefehl befehl = new M_TSFAbschnittBefehl(Defs.getClientId(), workflowAbschnitt.getAbschnitt(), aktion,
					E_TSFProgrammZustand.Undefiniert);
			DaVKomTSFAbschnittBefehl.getInstance().sendeAbschnittBefehl(befehl);

			_bSchalten.setEnabled(false);
			dispose();
		}
	}

	/**
	 * Durchführung Aktion {@code Ablehnen} des Dialogs
	 */
	private void aktionAblehnen()
	{
		if (getData() != null)
		{
			M_TSFWorkflowAbschnitt workflowAbschnitt = getData();
			// Rejection sends the Schnellfreigabe command instead of the recommended action.
			M_TSFAbschnittBefehl befehl = new M_TSFAbschnittBefehl(Defs.getClientId(), workflowAbschnitt.getAbschnitt(), E_TSFBefehl.Schnellfreigabe,
					E_TSFProgrammZustand.Undefiniert);
			DaVKomTSFAbschnittBefehl.getInstance().sendeAbschnittBefehl(befehl);

			_bSchalten.setEnabled(false);
			_buttonAblehnen.setEnabled(false);
			dispose();
		}
	}

	/**
	 * Durchführung Aktion {@code Wiedervorlage} des Dialogs
	 */
	private void aktionWiedervorlage()
	{
		if (getData() != null)
		{
			// No command is sent here; the section is handed to a resubmission object with a null
			// second argument before the dialog closes.
			new WiedervorlageTSFWorkflowAbschnitt(getData(), null);
			dispose();
		}
	}

	/**
	 * Schließt den Dialog
	 */
	public void dispose()
	{
		// Order: leave the manager, stop the sound, then dispose the shell; the isDisposed check
		// makes a second call harmless, as when shellClosed reaches here.
		if (_guiManagerWorkflowDialog != null)
		{
			_guiManagerWorkflowDialog.removeDialogEinfach(this);
		}
		schalteTonAus();
		if (!shell.isDisposed())
		{
			shell.dispose();
		}
	}

	/**
	 * Erzeugt den Timer, sofern die Spielerlaubnis vorhanden ist.
	 * 
	 * @return SoundTimer
	 */
	private Timer startSoundTimer()
	{
		// Creates a timer only when sound is enabled and none is running, so repeated calls never
		// stack several timers.
		if (PreferenceInit.isSndWfAktiv() && _sndTimer == null)
		{
			// Preference delay is in seconds; the first play is immediate and then e.g. a delay of
			// 5 repeats every 5000 ms.
			final int delaySndWf = PreferenceInit.getDelaySndWf();
			final String pathSndWf = PreferenceInit.getPathSndWf();
			TimerTask sndTask = new TimerTask()
			{
				public void run()
				{
					new AePlayWave(pathSndWf).start();
				}
			};
			// java.util.Timer runs its tasks on its own background thread, so playback never
			// blocks the SWT loop.
			_sndTimer = new Timer("WF Timer");
			// Zeit müssen immer in ms definiert werden!!!
			_sndTimer.schedule(sndTask, 0L, delaySndWf * 1000L);
		}
		return _sndTimer;
	}

	/**
	 * Verkürzt {@code _sndTimer.cancel} und prüft auf <i>null</i>
	 */
	private void schalteTonAus()
	{
		// A cancelled Timer cannot be rescheduled, so the field is cleared to let startSoundTimer
		// create a fresh one.
		if (_sndTimer != null)
		{
			_sndTimer.cancel();
			_sndTimer = null;
		}
	}

	/**
	 * Hilfe anzeigen.
	 */
	private void aktionHilfe()
	{
		// Opens the help page for the same context id that is bound to the shell.
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(HELP_ID);
	}

}
