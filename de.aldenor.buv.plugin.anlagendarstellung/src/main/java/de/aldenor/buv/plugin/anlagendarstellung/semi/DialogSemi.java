/*
 * Shows a blocking window that lists MassnahmenAnfrageGuiData entries, one table row each, and
 * lets the user answer yes or no for them. oeffne stores the map, builds the shell, widgets,
 * context menu and actions, fills the table from the map's values and runs its own event loop
 * until the shell is disposed. The checkbox listener keeps _listSend equal to the checked rows and
 * enables both answer buttons only while that list is not empty. aktionSchalten turns each entry
 * of _listSend into a ResultData for the configured system object and passes the list to a
 * UrlasserDialog; disposing the shell notifies the GUI manager.
 */
package de.aldenor.buv.plugin.anlagendarstellung.semi;

import de.aldenor.buv.plugin.anlagendarstellung.Activator;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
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
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog zum halbautomatischen Beeinflussen der Stellgrössen 
 * 
 */
public class DialogSemi extends Dialog {

	/** ID des Dialogs */
	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.dlgs.dialogSemi";
	
	/** Defaultbreite des Dialogs */
	private static final int  DEF_WIDTH = 600;
		
	/** Defaulthöhe des Dialogs */
	private static final int  DEF_HEIGHT = 350;

	/**
	 * Shell des Dialogs
	 */
	private Shell _shell;
	
	/** GuiManager des Dialogs */
	private DialogSemiGuiManager _dialogSchaltenGuiManager = null;
	
	/** Map mit den Schaltvorschlaege */
	private Map<String, MassnahmenAnfrageGuiData> _map = null;
	
	/** Liste mit den Schaltvorschlaege, die verschickt werden sollen (werden setzen einen Haken)*/ 
	private List<MassnahmenAnfrageGuiData> _listSend = null;
	
	/** Composite für den Abschnitt */
	private Composite _compAbschnitt;
	
	/** Composite mit den Schalt-Buttons */
	private Composite _compCtrl;
	
	/** Composite mit der Tabelle */
	private Composite _compTable;
	
	/** Button schalten */
	private Button _bSchalten;
	
	/** Button nicht Schalten */
	private Button _bNichtSchalten;
	
	/** Label mit dem Text */
	private Label _lAbschnitt;
	
	/** Group mit der Tabelle */
	private Group _gruppeTabelleAnzeigen;
	
	/** Tabelle mit den Ursachen-Einheiten */
	private CheckboxTableViewer _tvAnzeigen;
	
	/** Kontextmenü Aktion schalten */
	private Action _actionSchalten;
	
	/** Kontextmenü Aktion nicht schalten */
	private Action _actionNichtSchalten;
	
	/** Menumanager */
	private MenuManager _menuMgr;
	
	/**
	 * Konstruktor des Dialogs
	 * @param parent Elternelement des Dialogs
	 * @param dialogSchaltenGuiManager GuiManager er gestartet hat
	 */
	public DialogSemi(final Shell parent, final DialogSemiGuiManager dialogSchaltenGuiManager) {
		super(parent);
		
		// Kept so that dispose() can tell the manager to drop this dialog once the shell is gone;
		// a null manager is tolerated there.
		_dialogSchaltenGuiManager = dialogSchaltenGuiManager;
	}

	/**
	 * Öffnet den Dialog und blockiert, bis er geschlossen wird
	 * @param map Schaltvorschläge für die Tabelle
	 * @return immer null
	 */
	public Object oeffne(Map<String, MassnahmenAnfrageGuiData> map) {
		// Each call replaces the map and starts with an empty send list, so checks from an earlier
		// opening never carry over.
		_map = map;
		_listSend = new ArrayList<MassnahmenAnfrageGuiData>();
		
		// The shell is requested with title and border style only; the Schließen button is the
		// dialog's own way to dispose it.
		_shell = ShellOnTop.getShell(getParent(), SWT.TITLE | SWT.BORDER);
		
		// Runs on every disposal, whether from the Schließen button or elsewhere, and forwards to
		// dispose() so the GUI manager is informed.
		_shell.addDisposeListener(new DisposeListener(){
			@Override
			public void widgetDisposed(final DisposeEvent e) {
				dispose();
			}});
		
		// Order matters: initGui creates _tvAnzeigen, whose control createContextMenu needs, and
		// createActions adds to _menuMgr, which exists only after createContextMenu; swapping them
		// fails with a NullPointerException.
		initGui(_shell);

		createContextMenu();
		createActions();
		
		// Must follow initGui, since setTableInput silently does nothing while _tvAnzeigen is
		// still null.
		setTableInput(_map);

		Toolkit test = Toolkit.getDefaultToolkit();
	
		// Centres the window on the screen size reported by AWT: on 1920 x 1080 pixels, x = 960 -
		// 300 = 660 and y = 540 - 175 = 365.
		int x = test.getScreenSize().width/2 - DEF_WIDTH/2;
		int y = test.getScreenSize().height/2 - DEF_HEIGHT/2;
	
		_shell.setBounds(x, y, DEF_WIDTH, DEF_HEIGHT);
		
		_shell.open();
		Display display = getParent().getDisplay();
		// Blocks the caller by dispatching SWT events until the shell is disposed, so the method
		// returns only after the dialog has closed.
		while (!_shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		
		return null;	
	}
	
	/**
	 * Erzeugt die Gui des Dialoges
	 * @param parent Eltern Shell
	 */
	public void initGui(final Shell parent) {
		parent.setText("Semi-Automatik schalten");
		
		// Layout initialisieren
		getCompositeText(parent);
		// With the call above, creates the text, table and button composites in this order, which
		// fixes their top-to-bottom order in the one-column grid; the later getter calls return
		// the cached instances.
		getCompositeTable(parent);
		getCompButton(parent);
		GridLayout gl = new GridLayout(1, false);
		parent.setLayout(gl);
		
		// GuiElemente anordnen
		
		// LabelAbschnitt
		GridData gdLAbs = new GridData();
		// Full width for the heading composite; the label inside centres itself.
		gdLAbs.horizontalSpan = 1;
		gdLAbs.grabExcessHorizontalSpace = true;
		gdLAbs.horizontalAlignment = GridData.FILL;
		getCompositeText(parent).setLayoutData(gdLAbs);
		
		// Composite Tabelle
		GridData gdCompInfoText = new GridData();		
		// Only the table area grabs vertical space, so resizing the shell grows the table while
		// heading and buttons keep their height; this replaces the equal GridData set in
		// getCompositeTable.
		gdCompInfoText.grabExcessHorizontalSpace = true;
		gdCompInfoText.grabExcessVerticalSpace = true;
		gdCompInfoText.horizontalAlignment = GridData.FILL;
		gdCompInfoText.verticalAlignment = GridData.FILL;
		getCompositeTable(parent).setLayoutData(gdCompInfoText);
		
		// Composite Button
		GridData gdCompCtrl = new GridData();		
		gdCompCtrl.grabExcessHorizontalSpace = true;
		gdCompCtrl.horizontalAlignment = GridData.CENTER;
		getCompButton(parent).setLayoutData(gdCompCtrl);
		
	}
	
	/**
	 * Erzeugt das Composite mit der Tabelle
	 * @param parent Elternelement
	 * @return Compposite mit der Tabelle
	 */
	private Composite getCompositeTable(final Composite parent) {
		// Built once; any later call returns the same composite whatever parent is passed.
		if (_compTable == null) {
			_compTable = new Composite(parent, SWT.BORDER);
			GridData gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessVerticalSpace = true;
			gridData.grabExcessHorizontalSpace = true;
			gridData.verticalAlignment = GridData.FILL;
			_compTable.setLayout(new GridLayout());
			_compTable.setLayoutData(gridData);
			
			GridData gridDataTabelle = new GridData();
			gridDataTabelle.horizontalAlignment = GridData.FILL;
			gridDataTabelle.grabExcessHorizontalSpace = true;
			gridDataTabelle.grabExcessVerticalSpace = true;
			gridDataTabelle.verticalAlignment = GridData.FILL;

			GridData gridDataGruppeAnzeigequerschnitte = new GridData();
			gridDataGruppeAnzeigequerschnitte.horizontalAlignment = GridData.FILL;
			gridDataGruppeAnzeigequerschnitte.grabExcessHorizontalSpace = true;
			gridDataGruppeAnzeigequerschnitte.grabExcessVerticalSpace = true;
			gridDataGruppeAnzeigequerschnitte.verticalAlignment = GridData.FILL;

			_gruppeTabelleAnzeigen = new Group(_compTable, SWT.NONE);
			_gruppeTabelleAnzeigen.setLayout(new GridLayout());
			_gruppeTabelleAnzeigen.setLayoutData(gridDataGruppeAnzeigequerschnitte);
			_gruppeTabelleAnzeigen.setText("UrsachenEinheiten");

			// SWT.CHECK puts a checkbox in each row, which the CheckboxTableViewer reports as
			// check-state events; FULL_SELECTION highlights the whole row.
			Table table = new Table(_gruppeTabelleAnzeigen, SWT.CHECK | SWT.FULL_SELECTION);
			_tvAnzeigen = new CheckboxTableViewer(table);

			// Columns 0 to 3 must match the indexes handled in LabelProvider.getColumnText.
			TableColumn column1 = new TableColumn(table, SWT.LEFT);
			column1.setWidth(200);
			column1.setText("Name");

			TableColumn column2 = new TableColumn(table, SWT.LEFT);
			column2.setWidth(80);
			column2.setText("Applikation");
			
			TableColumn column3 = new TableColumn(table, SWT.LEFT);
			column3.setWidth(80);
			column3.setText("Algorithmus");

			TableColumn column4 = new TableColumn(table, SWT.LEFT);
			column4.setWidth(90);
			column4.setText("Alternative");

			// ArrayContentProvider accepts collections as well as arrays, so setTableInput can
			// pass map.values() directly.
			_tvAnzeigen.setContentProvider(new ArrayContentProvider());
			_tvAnzeigen.setLabelProvider(new LabelProvider());
			_tvAnzeigen.getTable().setLayoutData(gridDataTabelle);
			_tvAnzeigen.getTable().setLinesVisible(true);
			_tvAnzeigen.getTable().setHeaderVisible(true);
			

		    // Mirrors each check change into _listSend; contains and remove rely on the equals of
		    // MassnahmenAnfrageGuiData, and the contains test keeps each entry at most once.
		    _tvAnzeigen.addCheckStateListener(new ICheckStateListener(){
		    	
				@Override
				public void checkStateChanged(final CheckStateChangedEvent event) {
					if (event != null) {
						Object element = event.getElement();
						if (element instanceof MassnahmenAnfrageGuiData) {
							MassnahmenAnfrageGuiData data = (MassnahmenAnfrageGuiData)element;
							if (event.getChecked() == true) {
								if (_listSend.contains(data) == false) {
									_listSend.add(data);
								}
							} else {
								if (_listSend.contains(data) == true) {
									_listSend.remove(data);
								}
							}
						}
					}
					// Runs after every event, so both answer buttons are enabled exactly while at
					// least one row is checked.
					if (_listSend.size() > 0) {
						_bSchalten.setEnabled(true);
						_bNichtSchalten.setEnabled(true);
					} else {
						_bSchalten.setEnabled(false);
						_bNichtSchalten.setEnabled(false);
					}
				}});
		}
		return _compTable;
	}
	
	/**
	 * Erzeugt das Kontextmenue
	 */
	private void createContextMenu() {
		// The manager empties itself before each showing and menuAboutToShow refills it through
		// fillContextMenu, so the menu holds just the two actions every time it opens.
		_menuMgr = new MenuManager("#PopupMenu");
		_menuMgr.setRemoveAllWhenShown(true);
		_menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}});

		// The popup menu belongs to the table control, so it appears only over the table.
		Menu menu = _menuMgr.createContextMenu(_tvAnzeigen.getControl());
		_tvAnzeigen.getControl().setMenu(menu);
	}
	
	/**
	 * Füllt das Kontextmenue
	 * @param manager MenuManager
	 */
	private void fillContextMenu(final IMenuManager manager) {
		// Relies on createActions having run; oeffne calls it right after createContextMenu,
		// before the menu can first be shown.
		manager.add(_actionSchalten);
		manager.add(_actionNichtSchalten);
	}

	/**
	 * Erzeugt die Aktionen des Kontextmenues
	 */
	private void createActions() {
		if (_actionSchalten == null) {
			_actionSchalten = new Action() {
				public void run() {
					// Answers yes for the selected rows instead of the checked ones. Example: rows
					// A and B checked, row C selected: only C is sent, and afterwards _listSend
					// again holds A and B.
					final ISelection selection = _tvAnzeigen.getSelection();
					if (selection instanceof StructuredSelection) {
						StructuredSelection ss = (StructuredSelection)selection;
						Object object = ss.getFirstElement();
						// Only the first element's type is tested; the cast below assumes every
						// selected row is a MassnahmenAnfrageGuiData, which holds as long as the
						// table input contains nothing else.
						if (object instanceof MassnahmenAnfrageGuiData) {
							// Only the selected rows are sent. The list of checked rows is kept
							// aside and restored afterwards.
							List<MassnahmenAnfrageGuiData> listChecked = _listSend;
							_listSend = new ArrayList<MassnahmenAnfrageGuiData>();
							try {
								Iterator it = ss.iterator();
								while (it.hasNext()) {
								    MassnahmenAnfrageGuiData data = (MassnahmenAnfrageGuiData)it.next();
									// Duplicates are skipped, so each selected entry becomes one
									// record.
									if (_listSend.contains(data) == false) {
										_listSend.add(data);
									}
								}
								aktionSchalten(true);
							} finally {
								// Restored in finally so _listSend again matches the checked rows
								// even if aktionSchalten throws.
								_listSend = listChecked;
							}
						}
					}
				}
			};
			_actionSchalten.setId(ID + ".actionSchalten");
			String ss = "UrsachenEinheit schalten";
			_actionSchalten.setText(ss);
			_actionSchalten.setToolTipText(ss);
		}

		if (_actionNichtSchalten == null) {
			_actionNichtSchalten = new Action() {
				public void run() {
					// Unlike the yes action it uses the checked rows, not the selection; with
					// nothing checked it does nothing.
					aktionSchalten(false);
				}
			};
			_actionNichtSchalten.setId(ID + ".actionNichtSchalten");
			String ss = "UrsachenEinheit nicht schalten";
			_actionNichtSchalten.setText(ss);
			_actionNichtSchalten.setToolTipText(ss);
		}

		// These items are cleared when the menu is first shown, because of remove-all-when-shown;
		// what the user sees comes from fillContextMenu.
		_menuMgr.add(_actionSchalten);
		_menuMgr.add(_actionNichtSchalten);
	}
	
	/**
	 * Erzeugt das Composite mit dem Text
	 * @param parent Elternelement
	 * @return Composite mit dem Text
	 */
	private Composite getCompositeText(final Composite parent) {
		if (_compAbschnitt == null) {
			_compAbschnitt = new Composite(parent, SWT.BORDER);
			_lAbschnitt = new Label(_compAbschnitt, SWT.NONE);
			// The font is the shared static one from DefsFonts, so the dialog does not dispose it.
			_lAbschnitt.setFont(DefsFonts.FONT_ARIAL_12_PKT_BOLD);
			_compAbschnitt.setLayout(new GridLayout(1, false));
			GridData gdLAbschnitt = new GridData();
			gdLAbschnitt.grabExcessHorizontalSpace = true;
			gdLAbschnitt.horizontalAlignment = GridData.CENTER;
			_lAbschnitt.setLayoutData(gdLAbschnitt);
			_lAbschnitt.setText("Vorschlag UrsachenEinheiten");
		}	
		
		return _compAbschnitt;
	}
	
	/**
	 * Gibt die Ursachen-Einheiten-Maps zurück
	 * @return Ursachen-Einheiten-Maps
	 */
	public Map<String, MassnahmenAnfrageGuiData> getMap() {
		return _map;
	}
	
	/**
	 * Liefert das Composite mit den Buttons
	 * @param parent Elternelement
	 * @return Composite mit den Buttons
	 */
	public Composite getCompButton(final Composite parent) {
		// Built once. The Schalten and Nicht schalten buttons start disabled and are switched by
		// the check-state listener.
		if (_compCtrl == null) {
			_compCtrl = new Composite(parent, SWT.NULL);

			_bSchalten = new Button(_compCtrl, SWT.PUSH);
			_bSchalten.setText("Schalten");
			_bSchalten.setEnabled(false);
			_bSchalten.addSelectionListener(new SelectionAdapter(){

				public void widgetSelected(final SelectionEvent e) {
					aktionSchalten(true);
				}});

			_bNichtSchalten = new Button(_compCtrl, SWT.PUSH);
			_bNichtSchalten.setText("Nicht schalten");
			_bNichtSchalten.setEnabled(false);
			_bNichtSchalten.addSelectionListener(new SelectionAdapter(){

				public void widgetSelected(final SelectionEvent e) {
					aktionSchalten(false);
				}});

			Button bSchliessen = new Button(_compCtrl, SWT.PUSH);
			bSchliessen.setText("Schließen");
			bSchliessen.addSelectionListener(new SelectionAdapter(){

				public void widgetSelected(final SelectionEvent e) {
					// Disposing the shell ends the event loop in oeffne and triggers the dispose
					// listener.
					if (_shell != null) {
						_shell.dispose();
					}
				}});

			RowLayout rl = new RowLayout();
			_compCtrl.setLayout(rl);
		}

		return _compCtrl;
	}

	/**
	 * Aufgerufen wenn der Dialog geschlossen wird
	 */
	public void dispose() {
		// Called from the shell's dispose listener; with a null manager nothing happens.
		if (_dialogSchaltenGuiManager != null) {
			_dialogSchaltenGuiManager.removeDialogSchalten();
		}
	}
	
	/**
	 * Allgemeine Schaltprozedur
	 * @param schalten true: Schalten wenn möglich, sonst false
	 */
	private void aktionSchalten(final boolean schalten) {
		// Does nothing, without a message, when the list is empty, there is no connection, the
		// preference is empty or the object cannot be found.
		if (_listSend.size() > 0) {
			ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
			if (connection != null) {
				IPreferenceStore store = Activator.getDefault().getPreferenceStore();
				// The preference holds the pid of the SystemObject the answer records are
				// addressed to.
				String pidSba = store.getString("streckenBeeinflussungsAnlage");
				if ((pidSba != null) && (pidSba.length() > 0)) {
					SystemObject object = connection.getDataModel().getObject(pidSba);
					if (object != null) {
						// All records share this attribute group and differ only in content and in
						// the aspect taken from each entry.
						AttributeGroup atg = connection.getDataModel().getAttributeGroup("atg.sswSbaMassnahmenAntwortGUI");
						
						List<ResultData> listResultData = new ArrayList<ResultData>();
						// Example: two entries and schalten false give two ResultData, each with
						// its entry's number, algorithm and application and MassnahmeVersenden set
						// to Nein.
						for (MassnahmenAnfrageGuiData tmp : _listSend) {
							// je Datensatz ein eigenes Data-Objekt, da ResultData es nur referenziert
							Data data = connection.createData(atg); 
							data.getItem("BenutzerInfo").getItem("nummer").asUnscaledValue().set(tmp.getNummer());
							data.getItem("BenutzerInfo").getItem("absenderAlgorithmus").asTextValue().setText(tmp.getAbsenderAlgorithmus());
							data.getItem("BenutzerInfo").getItem("absenderApplikation").asReferenceValue().setSystemObject(tmp.getAbsenderApplikation());
							String strSenden = "Ja";
							if (!schalten) {
								strSenden = "Nein";
							}
							data.getItem("MassnahmeVersenden").asTextValue().setText(strSenden);
							// The timestamp is the current wall-clock time in milliseconds, taken
							// separately for each record.
							ResultData rd = new ResultData(object, new DataDescription(atg, tmp.getAspekt()), new Date().getTime(), data);
							listResultData.add(rd);
						}
						
						// The records are handed to UrlasserDialog.anzeigen, shown over the
						// workbench's active shell; the value of getEingabeOk is not evaluated
						// here.
						UrlasserDialog urlasserDialog = new UrlasserDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
						urlasserDialog.anzeigen(listResultData).getEingabeOk();						
					}
				}
			}
		}
	}	
	
	/**
	 * LabelProvider der Tabelle
	 * 
	 */
	private static class LabelProvider implements ITableLabelProvider {
		/**
		 * {@inheritDoc}
		 */
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}

		/**
		 * {@inheritDoc}
		 */
		public String getColumnText(final Object element, final int columnIndex) {
			// Picks the text by column index as set up in getCompositeTable; the cast assumes
			// every input element is a MassnahmenAnfrageGuiData, and null texts become empty
			// strings.
			String result = null;
			MassnahmenAnfrageGuiData modelObject = (MassnahmenAnfrageGuiData) element;
			switch (columnIndex) {
			case 0: {
				String name = modelObject.getUrsachenEinheit().getName();
				result = name != null ? name : "";
				break;
			}
			case 1: {
				String applikation = modelObject.getAbsenderApplikation().getName();
				result = applikation != null ? applikation : "";
				break;
			}
			case 2: {
				String algorithmus = modelObject.getAbsenderAlgorithmus();
				result = algorithmus != null ? algorithmus : "";
				break;
			}
			case 3: {
				// The value is turned into text by concatenation; -1 is shown as keine Vorgabe,
				// any other number as itself, for example 2 as 2.
				String alternative = modelObject.getAlternative() + "";
				if (alternative.equals("-1")) {
					alternative = "keine Vorgabe";
				}
				result = alternative != null ? alternative : "";
				break;
			}
			default:
				result = "";
				break;
			}
			return result;
		}

		public void addListener(final ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		/**
		 * Returning false means property updates never trigger relabelling; setTableInput
		 * refreshes the whole viewer.
		 */
		public boolean isLabelProperty(final Object element, final String property) {
			return false;
		}

		public void removeListener(final ILabelProviderListener listener) {
		}		
	}
	
	
	/**
	 * Erzeugt den Input für die Tabelle
	 * @param map Setzt die Ursachen-Einheiten für die Tabelle
	 */
	public void setTableInput(final Map<String, MassnahmenAnfrageGuiData> map) {
		// Ignored until getCompositeTable has built the viewer. The map's values view is passed,
		// so rows follow the map's iteration order.
		if (_tvAnzeigen != null) {
			_tvAnzeigen.setInput(map.values());
			_tvAnzeigen.refresh();
		}
	}
}
