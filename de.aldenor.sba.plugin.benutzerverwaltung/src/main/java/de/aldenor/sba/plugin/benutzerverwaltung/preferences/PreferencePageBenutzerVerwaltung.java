package de.aldenor.sba.plugin.benutzerverwaltung.preferences;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.benutzerverwaltung.Activator;
import de.aldenor.sba.plugin.dynobj.configurationAreas.ConfigurationAreas;
import de.aldenor.sba.plugin.dynobj.configurationAreas.dialogs.DialogConfigurationAreaChooser;

import java.util.LinkedList;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Abschnitte der Präferenzen für die Benutzerverwaltung.
 */
public class PreferencePageBenutzerVerwaltung extends PreferencePage implements
		IWorkbenchPreferencePage {

	/** ID der Präferenzseite */
	public static final String ID = "de.aldenor.sba.plugin.benutzerverwaltung.pageParameter";

	/** Gruppe mit Parameter zur Konfiguration des Konfigurationsbereichs */
	private Group _groupConfArea;
	
	/** Gruppe für Sonstiges */
	private Group _groupMisc;

	/** Textfeld für die PID des Konfigurationsbereichs */
	private Text _textConfArea;

	/** Auswahl, ob Benutzer ohne Berechtigungsklasse angezeigt werden sollen */
	private Button _checkUserWithoutClass;

	/** Auswahl für den Konfigurationsbereich */
	private Button _buttonConfArea;

	/** Aktiviert bzw. deaktiviert die Auswahl des Konfigurationsbereichs je nach DaV-Verbindung */
	private IDaVVerbindungZuhoerer _verbindungZuhoerer;

	/** Auswahl, ob der Default Konfigurationsbereich vom DaV verwendet werden soll */
	private Button _buttonDefConfAreaUsage;
	
	
	
	/**
	 * Konstruktor
	 */
	public PreferencePageBenutzerVerwaltung() {
		// This is the plugin's store, the same one ConfigurationAreaDetermination reads, so saved
		// values take effect there.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription("Präferenzen der Benutzerverwaltung");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {

		Composite top = new Composite(parent, SWT.NONE);

		// Both groups must exist before actionLoad() fills their widgets.
		createGroupConfigurationArea(top);
		createGroupMiscellaneous(top);
		
		/* Lade die Einträge */
		actionLoad();

		/* Tabfolge */
		Control[] tabList = { _groupConfArea, _groupMisc };
		top.setTabList(tabList);

		/* Bestimme das Layout */
		GridLayout glTop = new GridLayout(1, false);
		top.setLayout(glTop);

		GridData gdTop = new GridData();
		gdTop.grabExcessHorizontalSpace = true;
		gdTop.horizontalAlignment = SWT.FILL;
		gdTop.grabExcessVerticalSpace = true;
		gdTop.verticalAlignment = SWT.FILL;
		top.setLayoutData(gdTop);
		
		GridData gdConfArea = new GridData();
		gdConfArea.grabExcessHorizontalSpace = true;
		gdConfArea.horizontalAlignment = SWT.FILL;
		_groupConfArea.setLayoutData(gdConfArea);
		
		GridData gdGroupMisc = new GridData();
		gdGroupMisc.grabExcessHorizontalSpace = true;
		gdGroupMisc.horizontalAlignment = SWT.FILL;
		gdGroupMisc.grabExcessVerticalSpace = true;
		gdGroupMisc.verticalAlignment = SWT.FILL;
		_groupMisc.setLayoutData(gdGroupMisc);

		return null;
	}

	private Group createGroupConfigurationArea(Composite parent) {
		if (_groupConfArea == null) {
			_groupConfArea = new Group(parent, SWT.NONE);
			_groupConfArea.setText("Konfigurationsbereich:");

			/* Textfeld für den Konfigurationsbereich */
			_textConfArea = new Text(_groupConfArea, SWT.BORDER);

			/* Auswählen-Knopf für den Konfigurationsbereich */
			_buttonConfArea = new Button(_groupConfArea, SWT.PUSH);
			_buttonConfArea.setText("wählen");
			_buttonConfArea.addSelectionListener(new SelectionAdapter() {
				/* (non-Javadoc)
				 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
				 */
				@Override
				public void widgetSelected(SelectionEvent e) {
					actionSelectConfigurationArea();
				}
			});
			
			
			/* Button, ob der Defaultkonfigurationsbereich vom DaV gelesen werden soll */
			_buttonDefConfAreaUsage = new Button(_groupConfArea, SWT.CHECK);
			
			// The default area is resolved only once, while the page is built. If the connection
			// comes up later, the label and listener are not added.
			if (DaVVerbindung.getInstanz().istDaVVerbindungAktiv()) {
				ConfigurationAreas ca = new ConfigurationAreas(DaVVerbindung.getInstanz()
						.getDaVVerbindung());

				String pidDefaultBereich = ca.bestimmeDefaultBereich();

				_buttonDefConfAreaUsage.setText("Default Konfigurationsbereich \""
						+ pidDefaultBereich + "\" verwenden");

				_buttonDefConfAreaUsage.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						boolean selection = _buttonDefConfAreaUsage.getSelection();
						
						/* Komponenten zur Wahl des Konfigurationsbereichs (de)aktivieren */
						actionDefArea(selection);
						}
				});
			} else {				
				// Without a connection at build time, this checkbox stays disabled for the page's
				// lifetime. Its stored selection is still loaded and saved.
				_buttonDefConfAreaUsage.setText("Default Konfigurationsbereich nicht wählbar (Keine DaV-Verbindung)!");
				_buttonDefConfAreaUsage.setEnabled(false);
			}
			
			/* Falls die DaV-Verbindung noch nicht steht, wird dieser Knopf 
			 * zunächst deaktiviert; der Zuhörer aktiviert ihn beim Verbindungsaufbau */
			DaVVerbindung daVVerbindung = DaVVerbindung.getInstanz();
			if(daVVerbindung.istDaVVerbindungAktiv() == false) {
				// The listener registered below re-enables the button once the connection is
				// established.
				_buttonConfArea.setEnabled(false);			
			}			
			
			/* Auswahlknopf je nach Zustand der DaV-Verbindung (de)aktivieren */
			_verbindungZuhoerer = new IDaVVerbindungZuhoerer() {
				/*
				 * (non-Javadoc)
				 * 
				 * @see de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer#verbindungAbgebaut(de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis)
				 */
				public void verbindungAbgebaut(DaVVerbindungEreignis e) {
					// Only the choose button follows the connection state. The text field and the
					// checkbox are left as they are.
					_buttonConfArea.setEnabled(false);
				}

				/*
				 * (non-Javadoc)
				 * 
				 * @see de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer#verbindungAufgebaut(de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis)
				 */
				public void verbindungAufgebaut(DaVVerbindungEreignis e) {
					_buttonConfArea.setEnabled(true);
				}
			};

			// The listener is registered per page instance. dispose() removes it, so the
			// connection no longer calls into widgets of a closed page.
			daVVerbindung.hinzufuegenZuhoerer(_verbindungZuhoerer);			

			
			/* Detaillierte Tabfolge */
			Control[] tabList = { _textConfArea };
			// Only the text field is in this group's tab order.
			_groupConfArea.setTabList(tabList);

			/* Detaillierte Layoutkonfiguration */
			GridLayout glConfArea = new GridLayout(2, false);
			// The text field and the choose button share the first row. The checkbox wraps into
			// the first column of the next row.
			_groupConfArea.setLayout(glConfArea);

			GridData gdTextConfArea = new GridData();
			gdTextConfArea.grabExcessHorizontalSpace = true;
			gdTextConfArea.horizontalAlignment = SWT.FILL;
			gdTextConfArea.grabExcessVerticalSpace = true;
			gdTextConfArea.verticalAlignment = SWT.FILL;
			_textConfArea.setLayoutData(gdTextConfArea);

		}

		return _groupConfArea;
	}
	
	private void actionSelectConfigurationArea() {
		/* Erzeuge einen neuen Dialog zum auswählen eines Konfigurationsbereichs */
		DialogConfigurationAreaChooser dlg = new DialogConfigurationAreaChooser(
				PlatformUI.getWorkbench().getDisplay().getActiveShell(), DaVVerbindung
						.getInstanz().getDaVVerbindung());

		/* Aktuelle Auswahl */
		String pid = _textConfArea.getText();
		LinkedList<String> pids = null;
		// An empty field passes null, so the chooser opens without a preselection.
		if (pid != null && pid.length() > 0) {
			pids = new LinkedList<String>();
			pids.add(pid);
		}
		
		LinkedList<SystemObject> so = dlg.open(pids, true);

		// If the chooser is cancelled or returns nothing, the field keeps its text. Only the first
		// selected object is used.
		if (so != null && so.size() > 0) {
			_textConfArea.setText(so.getFirst().getPid());
		}
	}
	
	private Group createGroupMiscellaneous(Composite parent) {
		if (_groupMisc == null) {
			_groupMisc = new Group(parent, SWT.NONE);
			_groupMisc.setText("Sonstiges:");
			
			_checkUserWithoutClass = new Button(_groupMisc, SWT.CHECK);
			_checkUserWithoutClass.setText("Zeige Benutzer ohne Berechtigungsklasse");
			
			/* Detaillierte Tabfolge */
			Control[] tabList = { _checkUserWithoutClass };
			_groupMisc.setTabList(tabList);
			
			/* Detaillierte Layoutkonfiguration */
			GridLayout glMisc = new GridLayout(1, false);
			_groupMisc.setLayout(glMisc);	
			
			
			
		}		
		
		return _groupMisc;
	}
	

	/**
	 * Verwalte das Aktivieren bzw. Deaktivieren der Komponenten zum Wählen des Konfigurationsbereichs.
	 * Ist die Nutzung des Default-Konfigurationsbereichs gewollt/gesetzt, so werden die Komponenten zum
	 * wählen eines Konfigurationsbereichs deaktiviert. Andernfalls aktiviert.
	 * 
	 */
	protected void actionDefArea(boolean useDefaultConfigurationArea) {
		// Disabling keeps the entered text, so it is still saved and is shown again when the box
		// is unticked.
		if (useDefaultConfigurationArea) {
			_textConfArea.setEnabled(false);
			_buttonConfArea.setEnabled(false);
		} else {
			_textConfArea.setEnabled(true);
			_buttonConfArea.setEnabled(DaVVerbindung.getInstanz().istDaVVerbindungAktiv());
		}			
	}

	
	/**
	 * Lesen der Einträge aus dem PreferenceStore
	 */
	private void actionLoad() {
		/* 
		 * Lade den Konfigurationsbereich und zeige ihn an 
		 */		
		String pidConfArea = getPreferenceStore().getString(DefsPreference.P_CONFIGURATION_AREA);
		_textConfArea.setText(pidConfArea);
		
		/* Einstellung, ob der Default Konfigurationsbereich verwendet werden soll */
		boolean useDefaultConfigurationArea = getPreferenceStore().getBoolean(DefsPreference.P_USE_DEFAULT_CONFIGURATION_AREA);
		_buttonDefConfAreaUsage.setSelection(useDefaultConfigurationArea);
		
		/* Komponenten zur Wahl des Konfigurationsbereichs (de)aktivieren */
		actionDefArea(useDefaultConfigurationArea);		
		
		/* ==  Sonstiges == */
		boolean userWithoutClass = getPreferenceStore().getBoolean(DefsPreference.P_BOOLEAN_ZEIGE_BENUTZER_OHNE_BERECHTIGUNGSKLASSER);
		_checkUserWithoutClass.setSelection(userWithoutClass);
	}
	
	/** 
	 * Rückstellen der Standardeinträge.
	 */
	private void actionRestoreDefaults() {
		// Only the widgets are reset. Nothing reaches the store until Apply or OK.
		String pidConfArea = getPreferenceStore().getDefaultString(DefsPreference.P_CONFIGURATION_AREA);
		_textConfArea.setText(pidConfArea);
		
		boolean useDefConfArea = getPreferenceStore().getDefaultBoolean(DefsPreference.P_USE_DEFAULT_CONFIGURATION_AREA);		
		_buttonDefConfAreaUsage.setSelection(useDefConfArea);
		actionDefArea(useDefConfArea);
		
		/* ==  Sonstiges == */
		boolean userWithoutClass = getPreferenceStore().getDefaultBoolean(DefsPreference.P_BOOLEAN_ZEIGE_BENUTZER_OHNE_BERECHTIGUNGSKLASSER);
		_checkUserWithoutClass.setSelection(userWithoutClass);
	}
	
	/**
	 * Aktion beim 'speichern'
	 */
	private void actionSave() {
		String pidConfArea = _textConfArea.getText();
		// An empty field leaves the stored area unchanged, so the area cannot be cleared from this
		// page.
		if (pidConfArea != null && pidConfArea.length() > 0) {
			getPreferenceStore().setValue(DefsPreference.P_CONFIGURATION_AREA, pidConfArea);
		}
		
		/* Speicher den Entrag, ob der Default Konfigurationsbereich verwendet werden soll */
		boolean useDefaultConfigurationArea = _buttonDefConfAreaUsage.getSelection();
		getPreferenceStore().setValue(DefsPreference.P_USE_DEFAULT_CONFIGURATION_AREA, useDefaultConfigurationArea);		

		/* ==  Sonstiges == */
		boolean showUserWithoutClass = _checkUserWithoutClass.getSelection();
		getPreferenceStore().setValue(DefsPreference.P_BOOLEAN_ZEIGE_BENUTZER_OHNE_BERECHTIGUNGSKLASSER, showUserWithoutClass);	
	}

	/**
	 * Übernehmen und speichern des aktuellen Status
	 */
	@Override
	protected void performApply() {
		actionSave();
	}

	
	/**
	 * Übernehmen und speichern des aktuellen Status
	 */
	@Override
	public boolean performOk() {
		// Values are written before super.performOk() lets the page close.
		performApply();
		return super.performOk();
	}

	/**
	 * Zurücksetzen auf die Standardwerte
	 */
	@Override
	protected void performDefaults() {
		actionRestoreDefaults();
		updateApplyButton();
	}

	/**
	 * Abbrechen
	 */
	@Override
	public boolean performCancel() {
		// Nothing is written, so unapplied edits are dropped. Values already applied stay in the
		// store.
		return true;
	}

	/**
	 * Öffnet die Hilfeseite, die für diesen Dialog vorgesehen ist.
	 */
	@Override
	public void performHelp() {
		final String helpContextId = "de.aldenor.sba.plugin.benutzerverwaltung.benutzerverwaltung";
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpContextId);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * Resourcen freigeben
	 */
	@Override
	public void dispose() {
		// The connection listener is removed here, after the page's own resources are released.
		super.dispose();		
		
		if (_verbindungZuhoerer != null) {
			DaVVerbindung.getInstanz().entferneZuhoerer(_verbindungZuhoerer);
		}		
	}
}
