package de.aldenor.sba.plugin.dynobj.configurationAreas.compsites;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;
import de.aldenor.buv.rw.rw.dav.datenbasis.prelader.DaVPreLader;
import de.aldenor.sba.plugin.dynobj.configurationAreas.ConfigurationAreaControler;
import de.aldenor.sba.plugin.dynobj.configurationAreas.ConfigurationAreaModel;
import de.aldenor.sba.plugin.dynobj.configurationAreas.ConfigurationAreaModelRecord;
import de.aldenor.sba.plugin.dynobj.configurationAreas.ConfigurationAreas;
import de.aldenor.sba.plugin.dynobj.configurationAreas.dialogs.DialogAssociationObjTypConfAreaEditor;
import de.aldenor.sba.plugin.dynobj.tools.Tools;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dieses Composite stellt Konfigurationsbereiche und die Objekttypen in einem
 * Tabelleneditor dar. Anhand dieser Tabelle kann die Zuordnung eingesehen und
 * editiert werden. Zusätzlich können Zuordnungen in ein CSV bzw. XML exportiert
 * bzw. aus diesen wieder importiert werden.
 * 
 * Die Kommunikation erfolgt über eine interne Datenstruktur: das
 * ConfigurationAreaModel.
 */
public class CompositeConfigurationAreaModelEditor extends Composite {

	/**
	 * ID der Klasse
	 */
	private static final String ID = "de.aldenor.sba.plugin.dynobj.configurationAreas.compsites.CompositeConfigurationAreaModelEditor";

	/**
	 * String für die Spaltenüberschrift der Spalte mit den Objekttypen
	 */
	private static final String P_OBJTYP = "Pid ObjektTyp:";

	/**
	 * String für die Spaltenüberschrift der Spalte mit den Konfigurationsbereichen
	 */
	private static final String P_CONFAREA = "Pid KonfigurationsBereich:";

	/**
	 * String für den Hinzufügen-Button
	 */
	private static final String S_ADD = "Hinzufügen";

	/**
	 * Tooltip für den Hinzufügen-Button
	 */
	private static final String S_ADD_TT = "Fügt einen neuen Eintrag hinzu.";

	/**
	 * String für den Ändern-Button
	 */
	private static final String S_CHANGE    = "Ändern";

	/**
	 * Tooltip für den Ändern-Button
	 */
	private static final String S_CHANGE_TT = "Ändert den selektierten Eintrag.";

	/**
	 * String für den Löschen-Button
	 */
	private static final String S_DELETE    = "Entfernen";

	/**
	 * Tooltip für den Löschen-Button
	 */
	private static final String S_DELETE_TT = "Löscht den selektierten Eintrag.";

	/**
	 * String für den Import-Button
	 */
	private static final String S_IMPORT    = "Import";

	/**
	 * Tooltip für den Import-Button
	 */
	private static final String S_IMPORT_TT = "Importiert die Datenstruktur aus einer CSV oder XML Datei.";

	/**
	 * String für den Export-Button
	 */
	private static final String S_EXPORT = "Export";

	/**
	 * Tooltip für den Export-Button
	 */
	private static final String S_EXPORT_TT = "Exportiert die Datenstruktur in ein CSV oder XML Datei.";

	/**
	 * String für den Import-Button Prefs
	 */
	private static final String S_IMPORT_PREF    = "Lade aus Pref.";

	/**
	 * Tooltip für den Import-Button Prefs
	 */
	private static final String S_IMPORT_PREF_TT = "Lädt die Datenstruktur aus dem PreferenceStore.";

	/**
	 * String für den Export-Button Prefs
	 */
	private static final String S_EXPORT_PREF    = "Sichere in Pref.";

	/**
	 * Tooltip für den Export-Button Prefs
	 */
	private static final String S_EXPORT_PREF_TT = "Sichert die Datenstruktur in den PreferenceStore.";


	/**
	 * Das Datenmodell dieses Composites
	 */
	private ConfigurationAreaModel _model = null;


	/**
	 * Das linke Composite, enthält die Konfigurationsbereiche
	 */
	private Composite _left      = null;

	/**
	 * Das obere Composite in {@link #_left}<br/>
	 * Dieses enthält den defaultKonfigurationsBereich
	 */
	private Group            _leftUp   = null;

	/**
	 * Das untere Composite in {@link #_left}<br/>
	 * Dieses enthält die Tabelle mit den Konfigurationsbereichen
	 */
	private Group            _leftDown = null;

	/**
	 * Das rechte Composite, enthält Buttons
	 */
	private Composite _right     = null;


	/**
	 * Der einhängepunkt für den TableViewer
	 */
	private Table          _tableEditor = null;

	/**
	 * Der TableViewer enthält den Konfigurationsbereichseditor
	 */
	private TableViewer     _tvEditor    = null;

	/**
	 * Enthält den PreferenceStore der verwendet werden soll
	 */
	private IPreferenceStore _preferenceStore = null;


	/**
	 * Add-Button
	 */
	private Button _bAdd    = null;

	/**
	 * Change-Button
	 */
	private Button _bChange = null;

	/**
	 * Listener auf Auf- und Abbau der DaV-Verbindung, schaltet die Buttons frei bzw. sperrt sie
	 */
	private IDaVVerbindungZuhoerer _daVConnectionListener = null;


	/**
	 * Action Add
	 */
	private Action _actionAdd         = null;

	/**
	 * Action Change
	 */
	private Action _actionChange      = null;

	/**
	 * Action Delete
	 */
	private Action _actionDelete      = null;

	/**
	 * Action Import
	 */
	private Action _actionImport      = null;

	/**
	 * Action Export
	 */
	private Action _actionExport      = null;

	/**
	 * Action Import Preferences
	 */
	private Action _actionImportPrefs = null;

	/**
	 * Action Export Preferences
	 */
	private Action _actionExportPrefs = null;


	/**
	 * Standardkonstruktor
	 * 
	 * @param parent das Elternobjekt
	 * @param style der Style
	 * @param model Datenmodell zum initialisieren
	 * @param preferenceStore PreferenceStore zum Speichern der Daten
	 */
	public CompositeConfigurationAreaModelEditor(final Composite parent, final int style, final ConfigurationAreaModel model, final IPreferenceStore preferenceStore) {
		// Both fields must be set before createContent(), because createLeftDown() reads _model to
		// fill the table and the preference actions read _preferenceStore.
		super(parent, style);

		this._model           = model;
		this._preferenceStore = preferenceStore;

		this.createContent();
	}


	/**
	 * Kopiert das neue Objektmodell in den Editor
	 * 
	 * @param model Designerklasse mit den Strukturdaten
	 */
	public void setModel(final ConfigurationAreaModel model) {
		// Only valid after createLeftDown() has built _tvEditor. The viewer then shows this model
		// instance, and all later edits go to it.
		this._model = model;
		this._tvEditor.setInput(this._model);
	}


	/**
	 * Erzeugt den Inhalt des Composites
	 */
	private void createContent() {
		// The order matters. createLeft() builds _tvEditor, and createConextMenu() attaches the
		// menu to that control. createActions() must run before the menu is first shown, because
		// fillContextMenu() adds the action fields.
		this.createLeft(this);
		this.createRight(this);
		this.createActions();
		this.createConextMenu();

		/*
		 * Layout für Hauptcomposite
		 */
		final GridLayout     gl = new GridLayout(2,false);
		this.setLayout(gl);

		/*
		 * Layout für _left bzw. _right erstellen 
		 */
		final GridData gdLeft = new GridData();
		gdLeft.grabExcessHorizontalSpace = true;
		gdLeft.horizontalAlignment       = GridData.FILL;
		gdLeft.grabExcessVerticalSpace   = true;
		gdLeft.verticalAlignment         = SWT.FILL;
		this._left.setLayoutData(gdLeft);

		final GridData gdRight = new GridData();
		gdRight.grabExcessVerticalSpace = true;
		gdRight.verticalAlignment       = SWT.FILL;
		this._right.setLayoutData(gdRight);
	}


	/**
	 * Erzeugt das linke Composite
	 * 
	 * @param parent übergeordnetes Objekt
	 * @return Das linke Composite
	 */
	private Composite createLeft(final Composite parent) {

		// Each create method builds its part only once. A repeated call returns the existing
		// composite without building new widgets.
		if (this._left == null) {

			this._left = new Composite(parent,SWT.NONE);

			this.createLeftUp(this._left);
			this.createLeftDown(this._left);

			/*
			 * Layout für das Left Composite
			 */
			final GridLayout gl = new GridLayout(1, false);
			this._left.setLayout(gl);

			/*
			 * Layout für die Unterobjekte
			 */
			final GridData gdLeftUp = new GridData();
			gdLeftUp.grabExcessHorizontalSpace = true;
			gdLeftUp.horizontalAlignment       = GridData.FILL;
			this._leftUp.setLayoutData(gdLeftUp);

			final GridData gdLeftDown = new GridData();
			gdLeftDown.grabExcessHorizontalSpace = true;
			gdLeftDown.horizontalAlignment       = GridData.FILL;
			gdLeftDown.grabExcessVerticalSpace   = true;
			gdLeftDown.verticalAlignment         = SWT.FILL;
			this._leftDown.setLayoutData(gdLeftDown);
		}

		return this._left;
	}


	/**
	 * Erzeugt das oberer linke Composite in {@link #_left}
	 * 
	 * @param parent übergeordnetes Objekt
	 * @return Das obere linke Composite in {@link #_left}
	 */
	private Composite createLeftUp(final Composite parent) {

		if (this._leftUp == null) {
			this._leftUp = new Group(parent,SWT.NONE);
			this._leftUp.setText("Default Konfigurationsbereich:");

			/*
			 * Label für dieses Composite
			 */
			final Text textDefConfArea = new Text(this._leftUp,SWT.NONE);
			textDefConfArea.setEditable(false);

			// The default configuration area is set only once, when the widget is created. If the
			// DaV connection comes up later, this text is not updated.
			if (DaVVerbindung.getInstanz().istDaVVerbindungAktiv()){
				final ConfigurationAreas ca = new ConfigurationAreas(DaVVerbindung.getInstanz().getDaVVerbindung());
				textDefConfArea.setText(ca.bestimmeDefaultBereich());
			}else{
				textDefConfArea.setText("Z.Zt. ist keine Verbindung zum DaV aktiv. Default Konfigurationsbereich nicht bestimmbar!");
			}

			/*
			 * Layout für das Objekt
			 */
			final GridLayout gl = new GridLayout(1,false);
			this._leftUp.setLayout(gl);

			final GridData gdTextCA = new GridData();
			gdTextCA.grabExcessHorizontalSpace = true;
			gdTextCA.horizontalAlignment       = GridData.FILL;
			textDefConfArea.setLayoutData(gdTextCA);
		}

		return this._leftUp;
	}


	/**
	 * Erzeugt das untere linke Composite in {@link #_left}
	 * 
	 * @param parent übergeordnetes Objekt
	 * @return Das untere linke Composite in {@link #_left}
	 */
	private Composite createLeftDown(final Composite parent) {

		if (this._leftDown == null) {
			this._leftDown = new Group(parent,SWT.NONE);
			this._leftDown.setText("Zuordnung Objekttyp - Konfigurationsbereich:");

			/*
			 * Tabelle mit den Zuordnungen
			 */
			this._tableEditor = new Table(this._leftDown, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
			this._tableEditor.setLinesVisible(true);
			this._tableEditor.setHeaderVisible(true);

			/*
			 * Spalte für die Objekttypen
			 */
			final TableColumn tcObjectTyp = new TableColumn(this._tableEditor, SWT.LEFT);
			tcObjectTyp.setText(P_OBJTYP);
			tcObjectTyp.setToolTipText("Diese Spalte enthält die Pids der jeweiligen ObjektTypen.");
			tcObjectTyp.setWidth(200);

			/*
			 * Spalte für die Konfigurationsbereiche
			 */
			final TableColumn tcConfArea = new TableColumn(this._tableEditor, SWT.LEFT);
			tcConfArea.setText(P_CONFAREA);
			tcConfArea.setToolTipText("Diese Spalte enthält die Pids der jeweiligen Konfigurationsbereiche.");
			tcConfArea.setWidth(200);

			/*
			 * TableViewer erzeugen, hiermit lassen sich die Spalten der Tabelle besser behandeln
			 */
			this._tvEditor = new TableViewer(this._tableEditor);
			// The column properties are the header strings. CellMod compares against P_OBJTYP and
			// P_CONFAREA, so renaming a header also changes which column is editable.
			this._tvEditor.setColumnProperties(new String[]{P_OBJTYP,P_CONFAREA});

			// There is one editor per column, in column order. The first is never activated,
			// because CellMod.canModify() allows only P_CONFAREA.
			final CellEditor[] editors = new CellEditor[] {
					new TextCellEditor(this._tableEditor), 
					new TextCellEditor(this._tableEditor)
			};

			this._tvEditor.setContentProvider( new CP());
			this._tvEditor.setLabelProvider( new LP());
			this._tvEditor.setCellEditors(editors);
			this._tvEditor.setCellModifier(new CellMod());
			// LP is an ITableLabelProvider and not an ILabelProvider. So the default sorter
			// compares the records by their toString() result, not by a column text.
			this._tvEditor.setSorter(new ViewerSorter());

			// setInput is done only after the content provider, label provider and sorter are set,
			// so the first display already uses them.
			if (this._model != null){
				this.setModel(this._model);
			}

			/*
			 * Layout für das Objekt
			 */
			final GridLayout gl = new GridLayout(1,false);
			this._leftDown.setLayout(gl);

			final GridData gdTable = new GridData();
			gdTable.grabExcessHorizontalSpace = true;
			gdTable.horizontalAlignment       = GridData.FILL;
			gdTable.grabExcessVerticalSpace   = true;
			gdTable.verticalAlignment         = SWT.FILL;
			this._tableEditor.setLayoutData(gdTable);
		}

		return this._leftDown;
	}


	/**
	 * Erzeugt das rechte Composite mit den Buttons
	 * 
	 * @param parent übergeordnetes Objekt
	 * @return Das rechte Composite mit den Buttons
	 */
	private Composite createRight(final Composite parent) {
		if (this._right == null) {
			this._right = new Composite(parent,SWT.NONE);

			/*
			 * Hinzufügen
			 */
			this._bAdd = new Button(this._right,SWT.PUSH);
			this._bAdd.setText(S_ADD);
			this._bAdd.setToolTipText(S_ADD_TT);

			this._bAdd.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					CompositeConfigurationAreaModelEditor.this.actionAdd();
				}
			});

			/*
			 * Editieren
			 */
			this._bChange = new Button(this._right,SWT.PUSH);
			this._bChange.setText(S_CHANGE);
			this._bChange.setToolTipText(S_CHANGE_TT);

			this._bChange.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					CompositeConfigurationAreaModelEditor.this.actionChange();
				}
			});

			// This is only the start state. From here on the listener below keeps Add and Change
			// in line with the connection. Delete, Import and Export stay enabled whatever the
			// connection state is.
			final DaVVerbindung daVVerbindung = DaVVerbindung.getInstanz();
			if (!daVVerbindung.istDaVVerbindungAktiv()){
				this._bAdd.setEnabled(false);
				this._bChange.setEnabled(false);
			}

			this._daVConnectionListener = new IDaVVerbindungZuhoerer(){

				public void verbindungAbgebaut(final DaVVerbindungEreignis e) {
					// DaV connection events may come from a thread other than the UI thread.
					// asyncExec runs the widget changes on the display thread.
					PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
						public void run() {
							CompositeConfigurationAreaModelEditor.this._bAdd.setEnabled(false);
							CompositeConfigurationAreaModelEditor.this._bChange.setEnabled(false);
						}
					});
				}

				public void verbindungAufgebaut(final DaVVerbindungEreignis e) {
					PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
						public void run() {
							CompositeConfigurationAreaModelEditor.this._bAdd.setEnabled(true);
							CompositeConfigurationAreaModelEditor.this._bChange.setEnabled(true);
						}
					});
				}

			};

			// The listener is registered on the DaVVerbindung singleton. It is removed again when
			// the composite is disposed, also through its parent, which does not call dispose().
			daVVerbindung.hinzufuegenZuhoerer(this._daVConnectionListener);
			this.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(final DisposeEvent e) {
					daVVerbindung.entferneZuhoerer(CompositeConfigurationAreaModelEditor.this._daVConnectionListener);
				}
			});

			/*
			 * Entfernen
			 */
			final Button bDel = new Button(this._right,SWT.PUSH);
			bDel.setText(S_DELETE);
			bDel.setToolTipText(S_DELETE_TT);

			bDel.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					CompositeConfigurationAreaModelEditor.this.actionDelete();
				}
			});

			/*
			 * Import
			 */
			final Button bImport = new Button(this._right,SWT.PUSH);
			bImport.setText(S_IMPORT);
			bImport.setToolTipText(S_IMPORT_TT);

			bImport.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					CompositeConfigurationAreaModelEditor.this.actionImport();
				}
			});

			/*
			 * Export
			 */
			final Button bExport = new Button(this._right,SWT.PUSH);
			bExport.setText(S_EXPORT);
			bExport.setToolTipText(S_EXPORT_TT);

			bExport.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					CompositeConfigurationAreaModelEditor.this.actionExport();
				}
			});

			final RowLayout rl = new RowLayout(SWT.VERTICAL);
			// With pack = false all buttons in the vertical row get the same size.
			rl.pack = false;
			this._right.setLayout(rl);
		}

		return this._right;
	}



	/**
	 * Erzeugt die Actions
	 */
	private void createActions() {
		this._actionAdd = new Action(){
			@Override
			public void run() {
				CompositeConfigurationAreaModelEditor.this.actionAdd();
			}
		};

		this._actionAdd.setId(ID + ".actionAdd");
		this._actionAdd.setText(S_ADD);
		this._actionAdd.setToolTipText(S_ADD_TT);


		this._actionChange = new Action(){
			@Override
			public void run() {
				CompositeConfigurationAreaModelEditor.this.actionChange();
			}
		};

		this._actionChange.setId(ID + ".actionChange");
		this._actionChange.setText(S_CHANGE);
		this._actionChange.setToolTipText(S_CHANGE_TT);

		this._actionDelete = new Action(){
			@Override
			public void run() {
				CompositeConfigurationAreaModelEditor.this.actionDelete();
			}
		};

		this._actionDelete.setId(ID + ".actionDelete");
		this._actionDelete.setText(S_DELETE);
		this._actionDelete.setToolTipText(S_DELETE_TT);

		this._actionImport = new Action(){
			@Override
			public void run() {
				CompositeConfigurationAreaModelEditor.this.actionImport();
			}
		};

		this._actionImport.setId(ID + ".actionImport");
		this._actionImport.setText(S_IMPORT);
		this._actionImport.setToolTipText(S_IMPORT_TT);

		this._actionExport = new Action(){
			@Override
			public void run() {
				CompositeConfigurationAreaModelEditor.this.actionExport();
			}
		};

		this._actionExport.setId(ID + ".actionExport");
		this._actionExport.setText(S_EXPORT);
		this._actionExport.setToolTipText(S_EXPORT_TT);

		this._actionImportPrefs = new Action(){
			@Override
			public void run() {
				CompositeConfigurationAreaModelEditor.this.importFromPrefStore();
			}
		};

		this._actionImportPrefs.setId(ID + ".actionImportPrefs");
		this._actionImportPrefs.setText(S_IMPORT_PREF);
		this._actionImportPrefs.setToolTipText(S_IMPORT_PREF_TT);

		this._actionExportPrefs = new Action(){
			@Override
			public void run() {
				CompositeConfigurationAreaModelEditor.this.exportToPrefStore();
			}
		};

		this._actionExportPrefs.setId(ID + ".actionExportPrefs");
		this._actionExportPrefs.setText(S_EXPORT_PREF);
		this._actionExportPrefs.setToolTipText(S_EXPORT_PREF_TT);
	}


	/**
	 * Erzeuge das Context-Menu für die Actions (Rechtsklick)
	 */
	private void createConextMenu() {
		final MenuManager menuMgr = new MenuManager("#PopupMenu");
		// The menu is emptied before each showing and refilled by fillContextMenu(). So the DaV
		// check there is made anew on every right click.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(final IMenuManager manager) {
				CompositeConfigurationAreaModelEditor.this.fillContextMenu(manager);
			}
		});

		final Menu menu = menuMgr.createContextMenu(this._tvEditor.getControl());
		this._tvEditor.getControl().setMenu(menu);
	}


	/**
	 * Befüllt das Menü
	 * 
	 * @param manager Der Menümanager
	 */
	private void fillContextMenu(final IMenuManager manager){

		// Add and Change need the DaV connection for their dialog, so they appear only while it is
		// active. This matches the enabled state of the buttons.
		if (DaVVerbindung.getInstanz().istDaVVerbindungAktiv()){
			manager.add(this._actionAdd);
			manager.add(this._actionChange);
		}
		manager.add(this._actionDelete);
		manager.add(this._actionImport);
		manager.add(this._actionExport);
		manager.add(this._actionImportPrefs);
		manager.add(this._actionExportPrefs);
	}


	/**
	 * Fügt einen neuen Eintrag hinzu
	 */
	private void actionAdd(){
		// The check is repeated here because the context menu or a button may have been used after
		// the connection dropped.
		if (DaVVerbindung.getInstanz().istDaVVerbindungAktiv()){
			final DialogAssociationObjTypConfAreaEditor dlg = new DialogAssociationObjTypConfAreaEditor(PlatformUI.getWorkbench().getDisplay().getActiveShell(),DaVVerbindung.getInstanz().getDaVVerbindung(),DaVPreLader.getInstanz().getGtmDatenBasis(),null);
			// If the dialog returns null, nothing is added and the table is not refreshed.
			final ConfigurationAreaModelRecord modelRecord = dlg.open(false);
			if (modelRecord != null){

				boolean nichtVorhanden = true;

				// The model holds one configuration area per object type pid. A prompt is shown
				// only if an existing entry names a different area. If the entry names the same
				// area, add() is called again without a question.
				final String pidConfigurationArea = this._model.getPidConfigurationArea(modelRecord.getPidObjectType());
				if (pidConfigurationArea != null && !pidConfigurationArea.equals(modelRecord.getPidConfigurationArea())){
					nichtVorhanden = false;

					final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_QUESTION|SWT.YES|SWT.NO);
					mb.setText("Zuordnung zu Objekttyp \"" + modelRecord.getPidObjectType() + "\" bereits vorhanden!");

					String message = "";
					message += "Dem Objekttyp \"" + modelRecord.getPidObjectType();
					message += "\" ist bereits\n";
					message += "der Konfigurationsbereich \"" + pidConfigurationArea + "\" zugeordnet.\n";
					message += "Soll der Konfigurationsbereich durch \"" + modelRecord.getPidConfigurationArea() + "\" ersetzt werden?";

					mb.setMessage(message);

					final int open = mb.open();
					if (open == SWT.YES){
						nichtVorhanden = true;
					}
				}

				// The record is written if the object type was not mapped yet, if it already had
				// the same area, or if the user chose Yes.
				if (nichtVorhanden){
					this._model.add(modelRecord.getPidObjectType(),modelRecord.getPidConfigurationArea());
					this._tvEditor.refresh();
				}
			}
		}else{
			this.showMessageKeineDaVVerbindung();
		}
	}


	/**
	 * Zeigt einen Hinweis, dass keine Verbindung zum DaV besteht
	 */
	private void showMessageKeineDaVVerbindung() {
		final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION|SWT.OK);
		mb.setText("Keine Verbindung zum DaV");

		String text = "";
		text += "Diese Funktion steht z.Zt. noch nicht zur Verfügung, da z.Zt.\n";
		text += "keine Verbindung zum DaV aktiv ist.\n";
		text += "Bauen Sie eine Verbindung zum DaV auf und versuchen\n";
		text += "Sie es erneut.\n";

		mb.setMessage(text);
		mb.open();
	}


	/**
	 * Ändert den ersten selektierten Eintrag
	 */
	private void actionChange(){
		if (DaVVerbindung.getInstanz().istDaVVerbindungAktiv()){
			final ISelection selection = this._tvEditor.getSelection();
			if (selection instanceof StructuredSelection){
				final StructuredSelection ss = (StructuredSelection)selection;
				final Object firstElement = ss.getFirstElement();
				// Even with a multi-selection, only the first selected record is opened in the
				// dialog.
				if (firstElement != null && firstElement instanceof ConfigurationAreaModelRecord){
					final ConfigurationAreaModelRecord record = (ConfigurationAreaModelRecord)firstElement;

					final DialogAssociationObjTypConfAreaEditor dlg = new DialogAssociationObjTypConfAreaEditor(PlatformUI.getWorkbench().getDisplay().getActiveShell(),DaVVerbindung.getInstanz().getDaVVerbindung(),DaVPreLader.getInstanz().getGtmDatenBasis(),record);
					final ConfigurationAreaModelRecord dialogRecord = dlg.open(false);
					if (dialogRecord != null){
						// The result is stored through add(), keyed by the object type pid that
						// the dialog returned. No replace question is asked here, unlike in
						// actionAdd().
						this._model.add(dialogRecord.getPidObjectType(),dialogRecord.getPidConfigurationArea());
						this._tvEditor.refresh();
					}
				}
			}
		}else{
			this.showMessageKeineDaVVerbindung();
		}
	}


	/**
	 * Löscht den / die selektierte / n Einträge
	 */
	private void actionDelete(){
		final LinkedList<ConfigurationAreaModelRecord> deleteList = new LinkedList<ConfigurationAreaModelRecord>();

		final ISelection selection = this._tvEditor.getSelection();
		if (selection instanceof StructuredSelection){
			final StructuredSelection ss = (StructuredSelection)selection;
			final Iterator it = ss.iterator();
			while (it.hasNext()){
				final Object object = it.next();
				// Only ConfigurationAreaModelRecord elements are collected. Other selection
				// elements are skipped.
				if (object instanceof ConfigurationAreaModelRecord){
					final ConfigurationAreaModelRecord record = (ConfigurationAreaModelRecord)object;
					deleteList.add(record);
				}
			}

			String records = "";

			final Iterator<ConfigurationAreaModelRecord> itSicherheitsabfrage = deleteList.iterator();
			while (itSicherheitsabfrage.hasNext()){
				// The confirmation text lists each record by its toString() result, one per line.
				records += itSicherheitsabfrage.next() + "\n";
			}

			final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_QUESTION|SWT.YES|SWT.NO);
			mb.setText("Wirklich löschen?");
			mb.setMessage("Sind Sie sicher, dass Sie die Einträge\n" + records + "löschen möchten?");
			final int open = mb.open();
			if (open == SWT.YES){

				final Iterator<ConfigurationAreaModelRecord> itDel = deleteList.iterator();
				while (itDel.hasNext()){
					final Object object = itDel.next();
					final ConfigurationAreaModelRecord record = (ConfigurationAreaModelRecord)object;
					// Entries are removed by object type pid, which is the key of the model.
					this._model.remove(record.getPidObjectType());
				}
			}
			// The viewer is refreshed whether the user chose Yes or No.
			this._tvEditor.refresh();
		}
	}


	/**
	 * Öffnet einen Filedialog, zum Auswählen der Datei die importiert werden soll.
	 * Dateiendung muss CSV bzw. XML sein!
	 */
	private void actionImport(){
		boolean saveOk = true;
		// Only unsaved changes trigger the question. A model that is not dirty is replaced without
		// asking.
		if (this._model.isDirty()){
			saveOk = false;

			final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_QUESTION|SWT.YES|SWT.NO);
			mb.setText("Aktuelle Struktur wurde nicht gesichert!");
			mb.setMessage("Die aktuelle Struktur wurde nicht gesichert. Soll der Import trotzdem durchgeführt werden? Hierbei geht die aktuelle Struktur verloren!");

			final int open = mb.open();
			if (open == SWT.YES){
				saveOk = true;
			}
		}

		if (saveOk){
			final FileDialog fld = new FileDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.OPEN);
			fld.setText("CSV/XML Datei importieren");
			fld.setFilterNames(new String[] { "CSV Datei", "XML Datei" });
			fld.setFilterExtensions(new String[] { "*.csv", "*.xml"	});

			final String filePath = fld.open();

			// null, wenn der Dialog abgebrochen wurde
			if (filePath != null){
				this.importFromFile(filePath);
			}
		}
	}


	/**
	 * Öffnet einen Filedialog, zum Auswählen des Dateiexportnamens.
	 * Dateiendung muss CSV bzw. XML sein!
	 */
	private void actionExport(){
		final FileDialog fld = new FileDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.SAVE);
		fld.setText("CSV/XML Datei exportieren");
		fld.setFilterNames(new String[] { "CSV Datei", "XML Datei" });
		fld.setFilterExtensions(new String[] { "*.csv", "*.xml"	});

		final String filePath = fld.open();

		// null, wenn der Dialog abgebrochen wurde
		if (filePath != null){
			this.exportToFile(filePath);
		}
	}


	/**
	 * Laden eines Models aus Datei
	 * 
	 * @param filePath Dateiname
	 */
	private void importFromFile(final String filePath){
		// At least one character must come before a four-character extension. For example, "a.csv"
		// has length 5 and gives the suffix ".csv", while ".csv" alone (length 4) is rejected.
		if (filePath.length() > 4){
			final File file = new File(filePath);
			if (file.exists()){
				if (file.isFile()){
					// The last four characters are taken as the suffix. The comparison ignores
					// case, so ".CSV" and ".Xml" are accepted as well.
					final String suffix = filePath.substring(filePath.length() - 4,filePath.length());

					if (suffix.toLowerCase().equals(".csv")){

						final ConfigurationAreaControler cont = new ConfigurationAreaControler();
						final String fileContent = Tools.readStringFromFile(filePath);
						cont.readFromCsvString(fileContent);
						// Import replaces _model with a new instance from the controller. The
						// model passed to the constructor or to setModel() is no longer edited
						// after this.
						this._model = cont.getModel();
						this._tvEditor.setInput(this._model);

					}else if (suffix.toLowerCase().equals(".xml")){

						final ConfigurationAreaControler cont = new ConfigurationAreaControler();
						final String fileContent = Tools.readStringFromFile(filePath);
						cont.readFromXmlString(fileContent);
						this._model = cont.getModel();
						this._tvEditor.setInput(this._model);

					} else {
						final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION|SWT.OK);
						mb.setText("Ungültige Dateiendung!");
						mb.setMessage("Die Dateiendung \"" + suffix + "\" ist ungültig. Nur .csv und .xml werden akzeptiert. Es ist kein Import möglich.");
						mb.open();
					}

				}else{
					final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION|SWT.OK);
					mb.setText("Keine Datei!");
					mb.setMessage("Der angegebene Pfad \"" + filePath + "\" beschreibt nicht den Pfad zu einer Datei, somit ist kein Öffnen möglich");
					mb.open();
				}
			} else{
				final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION|SWT.OK);
				mb.setText("Datei existiert nicht!");
				mb.setMessage("Die Datei \"" + filePath + "\" ist nicht existent und kann somit nicht geöffnet werden.");
				mb.open();
			}
		}else{
			final String msg = "Der Dateipfad \"" + filePath + "\" ist zu kurz.";

			final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION|SWT.OK);
			mb.setText("Pfad zu kurz!");
			mb.setMessage(msg);
			mb.open();
		}
	}


	/**
	 * Model in Datei exportieren
	 * 
	 * @param filePath Dateiname
	 */
	private void exportToFile(final String filePath){
		if (filePath.length() > 4){
			// The same rule as for import applies: the path must be longer than four characters,
			// and the suffix is checked without regard to case.
			final String suffix = filePath.substring(filePath.length() - 4,filePath.length());

			if (suffix.toLowerCase().equals(".csv")){

				final ConfigurationAreaControler cont = new ConfigurationAreaControler(this._model);
				final String csvString = cont.writeToCsvString();
				// An empty result writes no file and leaves the dirty flag set. So a later import
				// still asks before the changes are discarded.
				if (csvString.length() > 0){
					Tools.writeStringToFile(filePath,true,csvString);
					// The dirty flag is reset only after a write, so actionImport() does not warn
					// about data that has already been saved.
					this._model.resetDirtyFlag();
				}

			}else if (suffix.toLowerCase().equals(".xml")){

				final ConfigurationAreaControler cont = new ConfigurationAreaControler(this._model);
				final String xmlString = cont.writeToXmlString();
				if (xmlString.length() > 0){
					Tools.writeStringToFile(filePath,true,xmlString);
					this._model.resetDirtyFlag();
				}

			} else {
				final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION|SWT.OK);
				mb.setText("Ungültige Dateiendung!");
				mb.setMessage("Die Dateiendung \"" + suffix + "\" ist ungültig. Nur .csv und .xml werden akzeptiert. Es findet kein Export statt.");
				mb.open();
			}
		}else{
			final String msg = "Der Dateipfad \"" + filePath + "\" ist zu kurz.";

			final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION|SWT.OK);
			mb.setText("Pfad zu kurz!");
			mb.setMessage(msg);
			mb.open();
		}
	}


	/**
	 * Lädt das Modell aus dem PreferenceStore
	 */
	private void importFromPrefStore(){
		if (this._preferenceStore != null){
			final ConfigurationAreaControler cont = new ConfigurationAreaControler();
			cont.readFromPreferenceStore(this._preferenceStore);
			// Loading from the PreferenceStore also replaces _model. Unlike file import, it does
			// not ask first when the current model is dirty.
			this._model = cont.getModel();
			this._tvEditor.setInput(this._model);
		}else{
			final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION|SWT.OK);
			mb.setText("Kein PreferenceStore verfügbar!");
			mb.setMessage("Es wurde kein PreferenceStore über geben.");
			mb.open();
		}
	}


	/**
	 * Speichert das Modell in den PreferenceStore
	 */
	public void exportToPrefStore(){
		// This method is public, so callers can save without the menu. Like the file export, it
		// clears the dirty flag.
		if (this._preferenceStore != null){
			final ConfigurationAreaControler cont = new ConfigurationAreaControler(this._model);
			cont.writeToPreferenceStore(this._preferenceStore);
			this._model.resetDirtyFlag();
		}else{
			final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),SWT.ICON_INFORMATION|SWT.OK);
			mb.setText("Kein PreferenceStore verfügbar!");
			mb.setMessage("Es wurde kein PreferenceStore über geben.");
			mb.open();
		}
	}



	/**
	 * Die Klasse die den Inhalt der Tabelle darstellt
	 * Sie liefert im Prinzip nur eine Liste zurück. Der Inhalt der Liste wird mit
	 * einem LabelProvider dann angezeigt.
	 */
	private class CP implements IStructuredContentProvider{

		/**
		 * {@inheritDoc}<br/>
		 * Liefert die eigentlichen <b>Daten</b> zurück
		 */
		public Object[] getElements(final Object inputElement) {

			Object[] re = null;

			if (inputElement instanceof ConfigurationAreaModel){
				final ConfigurationAreaModel model = (ConfigurationAreaModel)inputElement;
				final LinkedList<ConfigurationAreaModelRecord> structurNew = model.getStructure();
				// An empty structure and any input that is not a ConfigurationAreaModel both give
				// an empty array. The viewer never receives null.
				if (structurNew.size() > 0){
					re = structurNew.toArray();
				}
			}

			if (re == null){
				re = new Object[]{};
			}

			return re;
		}

		/**
		 * {@inheritDoc}
		 */
		public void dispose() {
		}

		/**
		 * {@inheritDoc}
		 */
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		}
	}


	/**
	 * Der Labelprovider sorgt dafür, dass bestimmte <b>Sichten</b> auf
	 * die Daten gelegt werden. So kann man einem Datenelement
	 * einen konkreten String zuordnen, unabh. davon, welche Daten das Objekt besitzt.
	 */
	private class LP implements ITableLabelProvider{

		/**
		 * {@inheritDoc}
		 */
		public Image getColumnImage(final Object element, final int columnIndex) {
			// The table shows text only.
			return null;
		}


		/**
		 * {@inheritDoc}<br/>
		 * Holt den Inhalt für die einzelnen Spalten aus dem TabellenRendering
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		public String getColumnText(final Object element, final int columnIndex) {

			String re = null;

			// For elements that are not records, this returns null. For column indices other than
			// 0 and 1, it returns "Undefiniert".
			if (element instanceof ConfigurationAreaModelRecord){
				final ConfigurationAreaModelRecord rec = (ConfigurationAreaModelRecord)element;
				switch (columnIndex){
				case 0:
					re = rec.getPidObjectType();
					break;

				case 1:
					re = rec.getPidConfigurationArea();
					break;

				default:
					re = "Undefiniert";
					break;
				}
			}

			return re;
		}

		/**
		 * {@inheritDoc}
		 */
		public void addListener(final ILabelProviderListener listener) {
		}

		/**
		 * {@inheritDoc}
		 */
		public void dispose() {
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean isLabelProperty(final Object element, final String property) {
			// Changed properties never update a label by themselves. Every editing path calls
			// _tvEditor.refresh() instead.
			return false;
		}

		/**
		 * {@inheritDoc}
		 */
		public void removeListener(final ILabelProviderListener listener) {
		}

	}

	/**
	 * Cell Modifier der Tabelle: nur die Spalte mit den Konfigurationsbereichen
	 * ist direkt in der Tabelle änderbar.
	 */
	private class CellMod implements ICellModifier{

		/**
		 * {@inheritDoc}<br/>
		 * Legt fest, welche Properties änderbar sind
		 */
		public boolean canModify(final Object element, final String property) {
			boolean re = false;

			// The property is a column header string, as set in setColumnProperties(). Only the
			// configuration area column can be edited in place.
			if (property.equals(P_CONFAREA)) {
				re = true;
			}

			return re;
		}


		/**
		 * {@inheritDoc}<br/>
		 * Holt aus dem Objekt das Property in einer beliebigen Darstellung
		 */
		public Object getValue(final Object element, final String property) {
			Object re = null;

			// For any property other than P_CONFAREA this returns null. canModify() does not let
			// such cells reach an editor.
			if (element != null && element instanceof ConfigurationAreaModelRecord) {

				final ConfigurationAreaModelRecord rec = (ConfigurationAreaModelRecord)element;

				if (property.equals(P_CONFAREA)){
					re = rec.getPidConfigurationArea();
				}
			}

			return re;
		}


		/**
		 * {@inheritDoc}<br/>
		 * Setzt das Property des Objektes in ein Zielobjekt
		 */
		public void modify(final Object element, final String property, final Object value) {

			// JFace may pass the table item here instead of the model element. So the record is
			// taken from the item's data.
			if (element instanceof TableItem){
				final TableItem item = (TableItem)element;

				final Object data = item.getData();

				if (data instanceof ConfigurationAreaModelRecord) {
					final ConfigurationAreaModelRecord rec = (ConfigurationAreaModelRecord)data;

					// Values that are not Strings are ignored. The change goes through the model
					// by object type pid rather than into the record directly, and the refresh
					// makes the table show the model's state.
					if (value instanceof String) {
						CompositeConfigurationAreaModelEditor.this._model.setPidConfigurationArea(rec.getPidObjectType(),(String)value);
						CompositeConfigurationAreaModelEditor.this._tvEditor.refresh();
					}
				}
			}
		}
	}


	/**
	 * Gibt frei
	 */
	@Override
	public void dispose() {
		// The listener is removed from the singleton before the widgets are disposed. Otherwise
		// later connection events would still refer to this editor's buttons.
		if (this._daVConnectionListener != null){
			DaVVerbindung.getInstanz().entferneZuhoerer(this._daVConnectionListener);
		}

		super.dispose();
	}
}
