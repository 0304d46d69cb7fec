package de.aldenor.buv.rw.basislib.statusleiste.editor;

import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenSpeicher;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;
import de.aldenor.buv.rw.basislib.einstellungen.dialog.DialogBenutzerWaehler;
import de.aldenor.buv.rw.basislib.statusleiste.generator.StatusLeisteGenerator;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.menu.ElementRegistrierung;
import de.aldenor.buv.rw.rw.statusleiste.StatusLeisteZugriff;
import de.aldenor.buv.rw.rw.statusleiste.xml.datenstruktur.IZuhoererUndoStackStatusLeiste;
import de.aldenor.buv.rw.rw.statusleiste.xml.datenstruktur.StatusLeisteVerwaltung;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.ViewPart;
import org.jdom.Element;

/**
 * View that shows the children of the status line XML root as a table with id and label. It lets
 * the user reorder them by drag and drop, delete them, load and save them from a file, from DaV or
 * from local settings, and undo or redo changes.
 */
public class SichtEditorStatusleistenElemente extends ViewPart{

	/** Objekt für die Ausgabe von Debug Meldungen */
	private Debug _debug = Debug.getLogger();

	/** ID des Hauptfensters aus der plugin.xml, Konstante */
	public static final String ID = "de.aldenor.buv.rw.basislib.viewEditorStatusLeistenelemente";  //$NON-NLS-1$

	/**
	 * Objekt des Viewers, es wird eine Tabelle <code>org.eclipse.swt.widgets.Table</code>
	 * verwendet
	 * */
	private TableViewer _tableViewer = null;

	/** Ioberste Komponente des Views */
	private Composite _top = null;

	/** Objekt welches die Struktur der Statusleiste verwaltet, ist ein Singleton */
	private StatusLeisteVerwaltung _statusLeisteVerwaltung = null;

	/**
	 * Zuhörerobjekt für Darg-Events in der Tabelle, wird benötigt um auf Darag-Events
	 * direkt reagieren zu können
	 * */
	private ZugZuhoererStatusLeistenElementXML _zugZuhoererStatusLeistenElementXML;

	/** 
	 * Zuhörerobjekt für Drop-Events in der Tabelle,
	 * wird benötigt um auf Drop-Events reagieren zu können.
	 */
	private TabellenFallAdapterElementStatusleiste _tabellenFallAdapterElementStatusleiste;

	/** Aktion zum speichern des Statusleisteninahlts im XML-Format */
	private IAction _aktionSpeichern = null;

	/** Aktion zum laden des Statusleisteninhlats vin einer XML-Datei */
	private IAction _aktionLaden = null;

	/** Aktion um die ANzeige der Statusleiste zu aktualisieren */
	private IAction _aktionAktualisieren = null;

	/** Oberstees Element des XML Archivs der Statusleiste */
	private Element _elementWurzel = null;

	/** 
	 * Im DaV kann unter Benutzer ein benutzerspezifischer Statusleisteninhalt gespeichert werden.
	 * Diese Aktion lädt die Statusleiste des Benutzers der im DaV gespeichert wurde.
	 */
	private IAction _aktionLadenBenutzerspezifischDav = null;

	/**
	 * Im DaV kann unter Benutzer ein benutzerspezifischer Statusleisteninhalt gespeichert werden.
	 * Diese Aktion speichert den Statusleisteninhalt im DaV unter einem ausgewählten Benutzer.
	 */
	private IAction _aktionSpeichernBenutzerspezifischDav = null;

	/**
	 * Im DaV kann unter Benutzer ein benutzerspezifischer Statusleisteninhalt gespeichert werden.
	 * Diese Aktion läd den Statusleisteninhalt im DaV unter dem angemeldeten Benutzer.
	 */
	private IAction _aktionLadenAngemeldeterBenutzerDav = null;

	/**
	 * Im DaV kann unter Benutzer ein benutzerspezifischer Statusleisteninhalt gespeichert werden.
	 * Diese Aktion speichert den Statusleisteninhalt im DaV unter dem angemeldeten Benutzer.
	 */
	private IAction _aktionSpeichernAngemeldeterBenutzerDav = null;

	/**
	 * Im DaV können netzweit verbindliche Einstellungen gespeichert werden.
	 * Diese Aktion läd den Statusleisteninhalt die in diesen, im DaV unter allgemein
	 * gespeicherten Einstellungen abgelegt ist.
	 */
	private IAction _aktionLadenAllgemeinDav = null;

	/**
	 * Im DaV können netzweit gültige Einstellungen gespeichert werden.
	 * Diese Aktion speichert die im Editor angezeigten Statusleistenelemente
	 * in diesen Einstellungen.
	 */
	private IAction _aktionSpeichernAllgemeinDav = null;

	/**
	 * Im DaV kann unter Benutzer ein benutzerspezifischer Statusleisteninhalt gespeichert werden.
	 * Diese Aktion läd einen Statusleisteninhalt aus den lokalen Programmeinstellungen.
	 */
	private IAction _aktionLadenBenutzerspezifischLokal = null;

	/**
	 * Im DaV kann unter Benutzer ein benutzerspezifischer Statusleisteninhalt gespeichert werden.
	 * Diese Aktion speichert den benutzerbezogenen Inhalt der Statusleiste in den lokalen
	 * Programmeinstellungen.
	 */
	private IAction _aktionSpeichernBenutzerspezifischLokal = null;

	/**
	 * Im DaV kann der angemeldete Benutzer über die lokalen Einstellungen identifiziert werden,
	 * wenn kein DaV verfügbar ist.
	 * Diese Auktion läd den Inhalt der Statusleiste die für den angemeldeten Benutzer
	 * in den lokalen Einstellungen gespeichert wurde.
	 */
	private IAction _aktionLadenAngemeldeterBenutzerLokal = null;

	/**
	 * Im DaV kann der angemeldete Benutzer über die lokalen Einstellungen identifiziert werden,
	 * wenn kein DaV verfügbar ist.
	 * Diese Auktion speichert den Inhalt der Statusleiste die für den angemeldeten Benutzer
	 * in den lokalen Einstellungen gespeichert wurden.
	 */
	private IAction _aktionSpeichernAngemeldeterBenutzerLokal = null;

	/**
	 * Aktion für allgemein gültige Einstellungen, kein Benutzerbezug,
	 * lesen aus den lokalen Einstellungen
	 */
	private IAction _aktionLadenAllgemeinLokal = null;

	/**
	 * Aktion für allgemein gültige Einstellungen, kein Benutzerbezug,
	 * schreiben in die lokalen Einstellungen
	 */
	private IAction _aktionSpeichernAllgemeinLokal = null;

	/** Aktion Globalen ActionHandler für Rückgängig */
	private Action _aktionHandlerUndo = null;

	/** Aktion für Globalen Actionhandler für Wiederholen */
	private Action _aktionHandlerRedo = null;

	/** Zuhörerobjekt für die Aktiverung/Deaktivierung des Undo-Buttons*/
	private IZuhoererUndoStackStatusLeiste _zuhoererUndoStack;

	/**
	 * Order matters here: init() must run before initialisiereTabelle() and the undo registration,
	 * because both read _statusLeisteVerwaltung; erzeugeTabelle() must come before anything that
	 * uses _tableViewer; and the actions must exist before the menu and toolbar add them.
	 */
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		_top = new Composite(parent,SWT.NONE);
		_top.setLayout(new FillLayout());
		this.init();
		this.erzeugeTabelle();
		this.initialisiereTabelle();
		this.erzeugeBasisAktionen();
		this.erzeugeSichtSymbolleiste();
		this.erzeugeSichtMenu();
		this.verankereKontextMenu();
		// The undo listener is registered before the Undo/Redo handlers exist, so its callbacks
		// test the handler fields for null and ignore any notification that arrives in between.
		this.registriereUndoListener();
		this.registriereUndoRedoHandler();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_top,"de.aldenor.buv.rw.basislib.statusleisteneditor");
	}

	/***
	 * Erzeugt die Aktionen zum Laden, Speichern und Aktualisieren der Statusleiste
	 */
	private void erzeugeBasisAktionen() {
		// Each action only forwards to a private method of the view. The actions are created once
		// here and shared by the toolbar and the view menu.
		this._aktionLaden = new Action(){
			public void run(){
				aktionLaden();
			}
		};
		this._aktionLaden.setText("Laden");
		this._aktionLaden.setToolTipText("Lädt eine XML-Datei");
		this._aktionLaden.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/laden_16x16.png"));

		this._aktionSpeichern = new Action(){
			@Override
			public void run(){
				aktionSpeichern();
			}
		};
		this._aktionSpeichern.setText("Speichern");
		this._aktionSpeichern.setToolTipText("Speichern in XML-Datei");
		this._aktionSpeichern.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));

		this._aktionAktualisieren = new Action(){
			@Override
			public void run(){
				aktionAktualisieren();
			}
		};
		this._aktionAktualisieren.setText("Aktualisieren");
		this._aktionAktualisieren.setToolTipText("Aktualisieren");
		this._aktionAktualisieren.setImageDescriptor(Activator.getImageDescriptor("icons/allgemein/refresh.gif"));
	
		this._aktionLadenBenutzerspezifischDav = new Action(){
		@Override
			public void run(){
			aktionLadenBenutzerspezifischNetzweit();
		}
		};
		this._aktionLadenBenutzerspezifischDav.setText("Laden einer benutzerspezifischen Statusleiste aus dem DaV");
		this._aktionLadenBenutzerspezifischDav.setToolTipText("Lädt eine benutzerspezifische Statusleistenkonfiguration aus dem DaV in den Editor.");
		this._aktionLadenBenutzerspezifischDav.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/laden_16x16.png"));

		this._aktionSpeichernBenutzerspezifischDav = new Action(){
		@Override
			public void run(){
			aktionSpeichernBenutzerspezifischNetzweit();
		}
		};
		this._aktionSpeichernBenutzerspezifischDav.setText("Speichern einer benutzerspezifischen Statusleiste im DaV");
		this._aktionSpeichernBenutzerspezifischDav.setToolTipText("Speichert die benutzerspezifische Statusleistenkonfiguration des Editors im DaV.");
		this._aktionSpeichernBenutzerspezifischDav.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));

		this._aktionLadenBenutzerspezifischLokal = new Action(){
		@Override
			public void run(){
			aktionLadenBenutzerspezifischLokal();
		}
		};
		this._aktionLadenBenutzerspezifischLokal.setText("Laden einer benutzerspezifischen Statusleiste aus den Lokalen Einstellungen");
		this._aktionLadenBenutzerspezifischLokal.setToolTipText("Lädt eine benutzerspezifische Statusleistenkonfiguration aus den lokalen Einstellungen in den Editor.");
		this._aktionLadenBenutzerspezifischLokal.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/laden_16x16.png"));


		this._aktionSpeichernBenutzerspezifischLokal = new Action(){
		@Override
			public void run(){
			aktionSpeichernBenutzerspezifischLokal();
		}
		};
		this._aktionSpeichernBenutzerspezifischLokal.setText("Speichern einer benutzerspezifischen Statusleiste in den lokalen Einstellungen");
		this._aktionSpeichernBenutzerspezifischLokal.setToolTipText("Speichert die benutzerspezifische Statusleistenkonfiguration des Editors in den lokalen Einstellungen.");
		this._aktionSpeichernBenutzerspezifischLokal.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));

		this._aktionLadenAngemeldeterBenutzerDav = new Action(){
			@Override
			public void run(){
			aktionLadenAngemeldeterBenutzerNetzweit();
		}
		};
		this._aktionLadenAngemeldeterBenutzerDav.setText("Laden der Statusleiste des angemeldeten Benutzers aus dem DaV");
		this._aktionLadenAngemeldeterBenutzerDav.setToolTipText("Lädt die Statusleistenkonfiguration des angemeldeten Benutzers aus dem DaV in den Editor.");
		this._aktionLadenAngemeldeterBenutzerDav.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/laden_16x16.png"));

		this._aktionSpeichernAngemeldeterBenutzerDav = new Action(){
			@Override
			public void run(){
			aktionSpeichernAngemeldeterBenutzerNetzweit();
		}
		};
		this._aktionSpeichernAngemeldeterBenutzerDav.setText("Speichern der Statusleiste des angemeldeten Benutzers im DaV");
		this._aktionSpeichernAngemeldeterBenutzerDav.setToolTipText("Speichert die Statusleistenkonfiguration des Editors des angemeldeten Benutzers im DaV.");
		this._aktionSpeichernAngemeldeterBenutzerDav.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));

		this._aktionLadenAngemeldeterBenutzerLokal = new Action(){
			@Override
			public void run(){
			aktionLadenAngemeldeterBenutzerLokal();
		}
		};
		this._aktionLadenAngemeldeterBenutzerLokal.setText("Laden der Statusleiste des angemeldeten Benutzers aus den lokalen Einstellungen.");
		this._aktionLadenAngemeldeterBenutzerLokal.setToolTipText("Lädt die Statusleistenkonfiguration des angemeldeten Benutzers aus den lokalen Einstellungen in den Editor.");
		this._aktionLadenAngemeldeterBenutzerLokal.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/laden_16x16.png"));

		this._aktionSpeichernAngemeldeterBenutzerLokal = new Action(){
			@Override
			public void run(){
			aktionSpeichernAngemeldeterBenutzerLokal();
		}
		};
		this._aktionSpeichernAngemeldeterBenutzerLokal.setText("Speichern der Statusleiste des angemeldeten Benutzers in den lokalen Einstellungen");
		this._aktionSpeichernAngemeldeterBenutzerLokal.setToolTipText("Speichert die Statusleistenkonfiguration des Editors des angemeldeten Benutzers in den lokalen Einstellungen.");
		this._aktionSpeichernAngemeldeterBenutzerLokal.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));

		this._aktionLadenAllgemeinDav = new Action (){
			@Override
			public void run(){
			aktionLadenAllgemeinNetzweit();
		}
		};
		this._aktionLadenAllgemeinDav.setText("Laden der Statusleiste aus den allgemeinen, netzweiten Einstellungen des DaV");
		this._aktionLadenAllgemeinDav.setToolTipText("Lädt die Statusleiste aus den allgemeinen, netzweiten Einstellungen des DaV.");
		this._aktionLadenAllgemeinDav.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/laden_16x16.png"));

		this._aktionSpeichernAllgemeinDav = new Action(){
			@Override
			public void run(){
			aktionSpeichernAllgemeinNetzweit();
		}
		};
		this._aktionSpeichernAllgemeinDav.setText("Speichern der Statusleiste, allgemein, netzweit im DaV");
		this._aktionSpeichernAllgemeinDav.setToolTipText("Speichert die im Editor dargstellte Statusleiste in den allgemeinen, netzweiten Einstellungen im DaV.");
		this._aktionSpeichernAllgemeinDav.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));

		this._aktionLadenAllgemeinLokal = new Action(){
			@Override
			public void run(){
			aktionLadenAllgemeinLokal();
		}
		};
		this._aktionLadenAllgemeinLokal.setText("Laden der Statusleiste aus den allgemeinen, lokalen Einstellungen");
		this._aktionLadenAllgemeinLokal.setToolTipText("Lädt die Statusleiste aus den allgemeinen, lokalen Einstellungen.");
		this._aktionLadenAllgemeinLokal.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/laden_16x16.png"));

		this._aktionSpeichernAllgemeinLokal = new Action(){
			@Override
			public void run(){
			aktionSpeichernAllgemeinLokal();
		}
		};
		this._aktionSpeichernAllgemeinLokal.setText("Speichern der Statusleiste, allgemein, lokal.");
		this._aktionSpeichernAllgemeinLokal.setToolTipText("Speichert die im Editor dargstellte Statusleiste in den allgemeinen, lokalen Einstellungen.");
		this._aktionSpeichernAllgemeinLokal.setImageDescriptor(Activator.getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));


	}
	
	/**
	 * Erzeugt das Menü für den Sichteditor
	 * 
	 */
	private void erzeugeSichtMenu() {
		// The view menu groups the file actions, then DaV load and save, then local load and save,
		// with refresh after the last separator.
		final IMenuManager manager = this.getViewSite().getActionBars().getMenuManager();
		
		// Menü Aktionenelemente befüllen
		manager.add(this._aktionLaden);
		manager.add(this._aktionSpeichern);
		manager.add(new Separator());
		
		// Each submenu lists the three targets in the same order: chosen user, logged-in user,
		// general.
		final MenuManager mmLadenDav = new MenuManager("Laden aus DaV");
		mmLadenDav.add(this._aktionLadenBenutzerspezifischDav);
		mmLadenDav.add(this._aktionLadenAngemeldeterBenutzerDav);
		mmLadenDav.add(this._aktionLadenAllgemeinDav);
		manager.add(mmLadenDav);

		final MenuManager mmSpeichernDav = new MenuManager("Speichern in DaV");
		mmSpeichernDav.add(this._aktionSpeichernBenutzerspezifischDav);
		mmSpeichernDav.add(this._aktionSpeichernAngemeldeterBenutzerDav);
		mmSpeichernDav.add(this._aktionSpeichernAllgemeinDav);
		manager.add(mmSpeichernDav);

		final MenuManager mmLadenLokal = new MenuManager("Laden aus lokalen Einstellungen");
		mmLadenLokal.add(this._aktionLadenBenutzerspezifischLokal);
		mmLadenLokal.add(this._aktionLadenAngemeldeterBenutzerLokal);
		mmLadenLokal.add(this._aktionLadenAllgemeinLokal);
		manager.add(mmLadenLokal);

		final MenuManager mmSpeichernLokal = new MenuManager("Speichern in lokalen Einstellungen");
		mmSpeichernLokal.add(this._aktionSpeichernBenutzerspezifischLokal);
		mmSpeichernLokal.add(this._aktionSpeichernAngemeldeterBenutzerLokal);
		mmSpeichernLokal.add(this._aktionSpeichernAllgemeinLokal);
		manager.add(mmSpeichernLokal);


		manager.add(new Separator());
		manager.add(this._aktionAktualisieren);
	}

	/**
	 * Erzeugt die Symbolleiste für den Sichteditor
	 * 
	 */
	private void erzeugeSichtSymbolleiste(){
		// Only load, save and refresh are placed in the toolbar.
		final IToolBarManager toolBarManager = this.getViewSite().getActionBars().getToolBarManager();
		toolBarManager.add(this._aktionLaden);
		toolBarManager.add(this._aktionSpeichern);
		toolBarManager.add(this._aktionAktualisieren);
		// Technsiche Aktion nur zum testen! Zum löschen des Dateninhalts der Menüleiste
		final IAction testAction = new Action(){
			@Override
			public void run(){
				// This clears the coolbar and the main menu managed by ElementRegistrierung;
				// update(true) forces them to be redrawn at once.
				final ICoolBarManager manager =  ElementRegistrierung.getInstanz().getCoolBarManager();
				manager.removeAll();
				manager.update(true);
				final IMenuManager menuManager = ElementRegistrierung.getInstanz().getMenuManager();
				menuManager.removeAll();
				menuManager.update(true);
			}
		};
		testAction.setText("Leeren");
		testAction.setToolTipText("Leeren");
		testAction.setImageDescriptor(Activator.getImageDescriptor("icons/actions/editdelete16x16.png"));
	}

	/**
	 * Initialisiert das View
	 * 
	 */
	private void init() {
		// StatusLeisteVerwaltung is a singleton, so this view edits the same structure as every
		// other user of the manager.
		this._statusLeisteVerwaltung = StatusLeisteVerwaltung.getInstanz();
	}

	/***
	 * Initialisiert die Tabelle, das heißt sie wird mit den oberstene Element des
	 * Archivs der Statusleiste initialisiert, somit wird der Bauminhalt sichtbar.
	 */
	private void initialisiereTabelle(){
		// The root is fetched again from the manager on every call instead of reusing
		// _elementWurzel, so a root replaced by loading, undo or redo becomes the new table input.
		this._elementWurzel = this._statusLeisteVerwaltung.getWurzel();
		this._tableViewer.setInput(this._elementWurzel);
	}

	/***
	 * Erzeugt die Tabelle mit den XML-Elementen der Statusleiste.
	 * 
	 */
	private void erzeugeTabelle(){
		// Tabelle für die Anzeige der XML-Elemente des Statusleistenbereichs
		this._tableViewer = new TableViewer(this._top,SWT.FULL_SELECTION|SWT.MULTI);
		// Column 0 shows the "id" attribute and column 1 the "bezeichnung" attribute; this index
		// order must match getColumnText.
		final TableColumn tc1 = new TableColumn(this._tableViewer.getTable(),SWT.CENTER);
		tc1.setText("ID:");
		tc1.setWidth(200);
		final TableColumn tc2 = new TableColumn(this._tableViewer.getTable(),SWT.LEFT);
		tc2.setText("Bezeichnung:");
		tc2.setWidth(300);
		this._tableViewer.getTable().setHeaderVisible(true);
		this._tableViewer.getTable().setLinesVisible(true);
		// Elemente Label- und Inhalts-Provider anmelden
		this._tableViewer.setContentProvider(new StatusLeistenXmlElementeInhaltsVersorger());
		this._tableViewer.setLabelProvider(new StatusleistenXmlElementeDarstellungsVersorger());
	
		// Drag und Drop von Elementen in der Baumstenstenstruktur ermöglichen
		final int operationen = DND.DROP_MOVE;
		this._zugZuhoererStatusLeistenElementXML = new ZugZuhoererStatusLeistenElementXML(this._tableViewer);
		final Transfer[] types = new Transfer[] { TextTransfer.getInstance() };
		this._tableViewer.addDragSupport(operationen, types, this._zugZuhoererStatusLeistenElementXML);
		
		// ANmelden des Drop-Listeners um die Endverarbeitung eines Verschiebeverfahrens zu ermöglichen
		this._tabellenFallAdapterElementStatusleiste = new TabellenFallAdapterElementStatusleiste(this._tableViewer);
		this._tableViewer.addDropSupport(operationen,types, this._tabellenFallAdapterElementStatusleiste);
	}
	
	/*
	 * Aktionen Botton Laden
	 */
	private void aktionLaden() {
		// Display.getCurrent() works only on the UI thread, which is where workbench actions run.
		FileDialog dialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.APPLICATION_MODAL|SWT.OPEN|SWT.DIALOG_TRIM|SWT.RESIZE);
		dialog.setFilterNames(new String[] {"XML-Dateien"});
		dialog.setFilterExtensions(new String[] {"*.xml"});
		// A null path means the dialog was cancelled; then the structure and the table stay
		// unchanged.
		final String dateiPfad = dialog.open();
		if(dateiPfad != null){
			this._statusLeisteVerwaltung.leseSortierungAusXmlDatei(dateiPfad);
			this.initialisiereTabelle();
		}
	}

	/*
	 * Aktion Button speichern in eine XML-Datei
	 */
	private void aktionSpeichern(){
		FileDialog dialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.APPLICATION_MODAL|SWT.SAVE|SWT.DIALOG_TRIM|SWT.RESIZE);
		dialog.setFilterNames(new String[] {"XML-Dateien"});
		dialog.setFilterExtensions(new String[] {"*.xml"});
		// A null path means the dialog was cancelled; then nothing is written.
		final String dateiPfad = dialog.open();
		if(dateiPfad != null){
			// Struktur in XML schreiben
			StatusLeisteVerwaltung.getInstanz().schreibeSortierungInXmlString();
			// Struktur in Datei schreiben, wenn nötig Datei überschreiben
			StatusLeisteVerwaltung.getInstanz().schreibeSortierungInXmlDatei(dateiPfad,true);
		}
	}

	/*
	 * Aktion lesen der im DaV unter dem Benutzernamen gespeicherten Statusleistenintormationen
	 */
	private void aktionLadenBenutzerspezifischNetzweit(){
		// The user chosen in the dialog selects whose network-wide settings are read.
		final DialogBenutzerWaehler bw = new DialogBenutzerWaehler(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		String benutzer = bw.oeffne();
		
		// A null user, for example when the dialog is cancelled, or an unavailable store leaves
		// the editor unchanged and logs nothing.
		if(benutzer != null){
			final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
	 		EinstellungenSpeicher einstellungen = esw.getEinstellungenSpeicherBenzutzerBestimmtNetzweit(benutzer);
	 		if(einstellungen != null){
				// The structure is stored as an XML string under the key "xmlStrukturStatusleiste"
				// and handed to the manager unchanged.
				final String xmlStruktur = einstellungen.getParameter("xmlStrukturStatusleiste");
				this._statusLeisteVerwaltung.leseSortierungAusXmlString(xmlStruktur);
				this.initialisiereTabelle();
	 		}
		}
	}
	

	/*
	 * Aktion schreiben der Stateninformatonen im XML-Fomat ins DaV unter Benutzer
	 */
	private void aktionSpeichernBenutzerspezifischNetzweit(){
		// gespeichert stays false unless the final save succeeds; grund collects the reason, for
		// example "Kein Benutzer angegeben, " when the dialog returns no user.
		boolean gespeichert = false;
		String grund = "";
		final DialogBenutzerWaehler bw = new DialogBenutzerWaehler(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		String benutzer = bw.oeffne();
		
		if(benutzer != null){
			final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
	 		EinstellungenSpeicher einstellungen = esw.getEinstellungenSpeicherBenzutzerBestimmtNetzweit(benutzer);
	 		if(einstellungen != null){
				final String xmlStruktur = this._statusLeisteVerwaltung.schreibeSortierungInXmlString();
				// editiereParameter returning false leads to hinzufuegenParameter, so afterwards
				// the key holds xmlStruktur whether or not it existed before. The key must match
				// the one read by the load actions.
				if(!einstellungen.editiereParameter("xmlStrukturStatusleiste", xmlStruktur)){
					einstellungen.hinzufuegenParameter("xmlStrukturStatusleiste", xmlStruktur);
				}
				gespeichert = esw.sichereEinstellungenSpeicherBenutzerBestimmtNetzweit(benutzer,einstellungen);
	 		}
	 		else{
	 			grund = grund + "Einstellungenspeicher nicht Verfügbar ";
	 		}
		}
		else{
			grund = grund + "Kein Benutzer angegeben, ";
		}
		if(!gespeichert){
			String msg = "Statusleistenstruktur konnte nicht gespeichert werden. Grund: " + grund;
			Activator.getDefault().getLog().log(new Status(Status.WARNING,"de.aldenor.buv.rw.basislib",msg));
		}
	}

	/**
	 * Die Einstellungen zu einem Benutzer können lokal in einer XML-Datei gespeichert werden.
	 * Diese Aktion läd die Einstellungen zu einem frei wählbaren Benutzer, wenn kein DaV zur
	 * Auswahl des Benutzers verfügbar ist, wird dieser manuell vom Anwender gefordert.
	 */
	protected void aktionLadenBenutzerspezifischLokal(){
		String benutzer = null;

		 // DaV Dialog zum Auswählen des Dav muss frei von der Verbindung zum DaV sein
		if(DaVVerbindung.getInstanz().istDaVVerbindungAktiv()){
			DialogBenutzerWaehler bw = new DialogBenutzerWaehler(PlatformUI.getWorkbench().getDisplay().getActiveShell());
			benutzer = bw.oeffne();
		}
		else{
			// InputDialog um manuel einen Benutzernamen erfassen zu können
			final InputDialog inputDialog= new InputDialog(
					PlatformUI.getWorkbench().getDisplay().getActiveShell(),
					"Benutzernamen eingeben",
					"Es existiert keine Verbindung zum DaV, bitte geben Sie\nden Namen des Benutzers manuell ein:",
					"Hier den Benutzernamen eingeben",null);
			// Cancel leaves benutzer null and nothing is loaded. An empty entry is passed on
			// unchanged as the user name, since no validator is set.
			if(inputDialog.open() == Window.OK){
				if(inputDialog.getValue() != null){
					benutzer = inputDialog.getValue();
				}
			}
		}
		if(benutzer != null){
			final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
	 		EinstellungenSpeicher einstellungen = esw.getEinstellungenSpeicherBenutzerBestimmtLokal(benutzer);
	 		if(einstellungen != null){
				// The same key as in the DaV variant is read, this time from the local store of
				// the chosen user.
				final String xmlStruktur = einstellungen.getParameter("xmlStrukturStatusleiste");
				this._statusLeisteVerwaltung.leseSortierungAusXmlString(xmlStruktur);
				this.initialisiereTabelle();
	 		}
		}
	}

	/**
	 * Die Einstellungen zu einem Benutzer können lokal in einer XML-Datei gespeichert werden.
	 * Diese Aktion speichert diel Einstellungen zu einem frei wählbaren Benutzer, wenn kein DaV zur
	 * Auswahl des Benutzers verfügbar ist, wird der Name des Benuters manuell vom Anwender gefordert.
	 */
	protected void aktionSpeichernBenutzerspezifischLokal(){
		boolean gespeichert = false;
		String benutzer = null;
		
		// DaV Dialog zum Auswählen des Dav muss frei von der Verbindung zum DaV sein
		if(DaVVerbindung.getInstanz().istDaVVerbindungAktiv()){
			final DialogBenutzerWaehler bw = new DialogBenutzerWaehler(PlatformUI.getWorkbench().getDisplay().getActiveShell());
			benutzer = bw.oeffne();
		}
		else{
			// InputDialog um manuel einen Benutzernamen erfassen zu können
			final InputDialog inputDialog= new InputDialog(
					PlatformUI.getWorkbench().getDisplay().getActiveShell(),
					"Benutzernamen eingeben",
					"Es existiert keine Verbindung zum DaV, bitte geben Sie den Namen des Benutzers manuell ein:",
					"Hier den Benutzernamen eingeben",null);
			// Cancel leaves benutzer null, which leads to the "Kein Benutzername angegeben"
			// warning below. An empty entry is passed on as the name.
			if(inputDialog.open() == Window.OK){
				if(inputDialog.getValue() != null){
					benutzer = inputDialog.getValue();
				}
			}
		}

		String grund = "";
		if(benutzer != null){
			final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
	 		EinstellungenSpeicher einstellungen = esw.getEinstellungenSpeicherBenutzerBestimmtLokal(benutzer);
	 		if(einstellungen != null){
				final String xmlStruktur = this._statusLeisteVerwaltung.schreibeSortierungInXmlString();
				if(!einstellungen.editiereParameter("xmlStrukturStatusleiste", xmlStruktur)){
					einstellungen.hinzufuegenParameter("xmlStrukturStatusleiste", xmlStruktur);
				}
				gespeichert = esw.sichereEinstellungenSpeicherBenutzerBestimmtLokal(benutzer, einstellungen);
	 		}
	 		else{
	 			grund = grund + " kein Einstellungenspeicher Verfügbar.";
	 		}
		}
		else{
			grund = grund + "Kein Benutzername angegeben, ";
		}
		// The log message is prefixed with the class and method name, so the warning can be traced
		// in the plug-in log.
		if(!gespeichert){
			String msg = this.getClass().getName() + "::aktionSpeichernBenutzerspezifischLokal "
			+ "Die benutzerspezifischen, lokalen Einstellungen "
			+ "konnten nicht gespeichert werde. Grund: " + grund;
			Activator.getDefault().getLog().log(new Status(Status.WARNING,"de.aldenor.buv.rw.basislib",msg));
		}
		
	}


	/*
	 * Aktion lesen der im DaV unter dem Benutzernamen gespeicherten Statusleistenintormationen
	 */
	private void aktionLadenAngemeldeterBenutzerNetzweit(){
		// The login name is only tested for null; the settings store is chosen by its kind,
		// benutzerNetzweit, not by this name.
		final String name = BenutzerAngemeldet.getInstanz().getName();
		if(name != null){
			final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
	 		final EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.benutzerNetzweit);
	 		if(einstellungen != null){
				final String xmlStruktur = einstellungen.getParameter("xmlStrukturStatusleiste");
				this._statusLeisteVerwaltung.leseSortierungAusXmlString(xmlStruktur);
				this.initialisiereTabelle();
	 		}
		}
	}
	

	/*
	 * Aktion schreiben der Stateninformatonen im XML-Fomat ins DaV unter Benutzer
	 */
	private void aktionSpeichernAngemeldeterBenutzerNetzweit(){
		// Unlike the load counterpart, saving does not check for a logged-in user; a failure is
		// logged only at fine level.
		boolean gespeichert = false;
		final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
 		final EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.benutzerNetzweit);
 		if(einstellungen != null){
			final String xmlStruktur = this._statusLeisteVerwaltung.schreibeSortierungInXmlString();
			if(!einstellungen.editiereParameter("xmlStrukturStatusleiste", xmlStruktur)){
				einstellungen.hinzufuegenParameter("xmlStrukturStatusleiste", xmlStruktur);
			}
			gespeichert = esw.sichereSpeicherBenutzerNetzweit();
 		}
		if(!gespeichert){
			this._debug.fine("Nicht gespeichert");
		}
	}
	
	/**
	 * Aktion zum laden der Statusleiste des angemeldeten Benutzers.
	 */
	protected void aktionLadenAngemeldeterBenutzerLokal(){
		// The login name is only tested for null; the store is chosen by the kind passed to
		// getEinstellungen.
		final String name = BenutzerAngemeldet.getInstanz().getName();
		if(name != null){
			final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
	 		final EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.benutzerLokal);
	 		if(einstellungen != null){
				final String xmlStruktur = einstellungen.getParameter("xmlStrukturStatusleiste");
				this._statusLeisteVerwaltung.leseSortierungAusXmlString(xmlStruktur);
				this.initialisiereTabelle();
	 		}
		}
	}

	/**
	 * Aktion zum schreiben der Statusleiste des angemeldeten Benutzers.
	 */
	protected void aktionSpeichernAngemeldeterBenutzerLokal(){
		// A failure to save is logged only at fine level; no message reaches the user.
		boolean gespeichert = false;
		final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
 		final EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.benutzerLokal);
 		if(einstellungen != null){
			final String xmlStruktur = this._statusLeisteVerwaltung.schreibeSortierungInXmlString();
			if(!einstellungen.editiereParameter("xmlStrukturStatusleiste", xmlStruktur)){
				einstellungen.hinzufuegenParameter("xmlStrukturStatusleiste", xmlStruktur);
			}
			gespeichert = esw.sichereSpeicherBenutzerLokal();
 		}
		if(!gespeichert){
			this._debug.fine("Nicht gespeichert");
		}
	}

	/*
	 * Holt sich den Aktuellen Statusleistenbereich aus dem DaV
	 * 
	 */
	private void aktionLadenAllgemeinNetzweit(){
		final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
 		final EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.allgemeinNetzweit);
 		if(einstellungen != null){
			// General network-wide settings apply to all users; the same key is used as for the
			// user-specific stores.
			final String xmlStruktur = einstellungen.getParameter("xmlStrukturStatusleiste");
			this._statusLeisteVerwaltung.leseSortierungAusXmlString(xmlStruktur);
			this.initialisiereTabelle();
 		}
		
	}


	/*
	 * Aktion Speichert die aktuelle Statusleistenstruktur im DaV
	 * 
	 */
	private void aktionSpeichernAllgemeinNetzweit(){
		// The XML is built before the store is fetched. If the store is unavailable the method
		// returns without saving and logs nothing.
		final String xmlStruktur = this._statusLeisteVerwaltung.schreibeSortierungInXmlString();
		
		final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
 		final EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.allgemeinNetzweit);
 		if(einstellungen == null){
 			return;
 		}
		if(!einstellungen.editiereParameter("xmlStrukturStatusleiste", xmlStruktur)){
			einstellungen.hinzufuegenParameter("xmlStrukturStatusleiste", xmlStruktur);
		}
		// The result of saving is not evaluated, so a failure here is not reported.
		esw.sichereSpeicherAllgemeinNetzweit();
	}
	
	/**
	 * Läd die Statusleistenelemente, die aus allgemeinen, lokalen Einstellungen gespeichert wurden.
	 */
	protected void aktionLadenAllgemeinLokal(){
		final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
 		final EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.allgemeinLokal);
 		if(einstellungen != null){
			// General local settings are read under the same key as all other stores.
			final String xmlStruktur = einstellungen.getParameter("xmlStrukturStatusleiste");
			this._statusLeisteVerwaltung.leseSortierungAusXmlString(xmlStruktur);
			this.initialisiereTabelle();
 		}
	}

	/**
	 * Speichert die Statusleistenelemente im Editor als allgemeine, lokale Einstellungen.
	 */
	protected void aktionSpeichernAllgemeinLokal(){
		// The XML is built before the store is fetched. If the store is unavailable the method
		// returns without saving and logs nothing.
		final String xmlStruktur = this._statusLeisteVerwaltung.schreibeSortierungInXmlString();
		
		final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
 		final EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.allgemeinLokal);
 		if(einstellungen == null){
 			return;
 		}
		if(!einstellungen.editiereParameter("xmlStrukturStatusleiste", xmlStruktur)){
			einstellungen.hinzufuegenParameter("xmlStrukturStatusleiste", xmlStruktur);
		}
		// The result of saving is not evaluated, so a failure here is not reported.
		esw.sichereSpeicherAllgemeinLokal();
	}



	/***
	 * Aktualisiert die Darstellungen in der Tabelle nach änderungen der
	 * Struktur der Statusleiste
	 * 
	 */
	private void aktionAktualisieren() {
		// The table is refilled first; then every status line element is removed before the line
		// is generated again, so elements are not added twice; the manager is refreshed last.
		this.initialisiereTabelle();
		// Statusleiste entfernen und anschließend neu generieren
		StatusLeisteZugriff.getInstanz().entferneAlleStatusZeilenElemente();
		StatusLeisteGenerator.getInstanz().generiereStatusLeiste();
		this._statusLeisteVerwaltung.aktualisieren();
	}

	/***
	 * Löscht das selektierte Element in der Tabelle ansonsten tut die Aktion nichts
	 * 
	 * 
	 */
	private void aktionSelektiertesElementLoeschen(){
		// Element zum löschen aus Selektion holen
		final IStructuredSelection is = (IStructuredSelection) this._tableViewer.getSelection();
		// Although the table allows multiple selection, only the first selected element is
		// deleted.
		final Object erstesElement = is.getFirstElement();
		if(erstesElement instanceof Element){
			final Element loeschElement = (Element) erstesElement;
			this._statusLeisteVerwaltung.loescheXmlElement(loeschElement);
			// The root stays the same after a deletion, so refresh() is enough; no new input is
			// set.
			this._tableViewer.refresh();
		}
	}

	private void verankereKontextMenu() {
		this._debug.fine(this.getClass().getName() + "::verankereContextMenu => "
				+ "Verankere Kontextmenü");
		final MenuManager menuMgr = new MenuManager("#PopupMenu");
		// With remove-all-when-shown the menu is emptied before each display and rebuilt by the
		// listener, so actions are not added again each time the menu opens.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener(){
			public void menuAboutToShow(IMenuManager manager){
				// Inside the anonymous listener, this.getClass() names the listener class, not the
				// view.
				SichtEditorStatusleistenElemente.this._debug.fine(this.getClass().getName() + "::verankereKontextMenu "
						+ "\n\t => menuaboutToShow\n");
				fuelleKontextMenu(manager);
			}
		});
		final Menu menu = menuMgr.createContextMenu(this._tableViewer.getControl());
		this._tableViewer.getControl().setMenu(menu);
		// Registering with the site lets other plug-ins contribute entries to this context menu;
		// they are placed in the "additions" group added at the end of fuelleKontextMenu.
		this.getSite().registerContextMenu(menuMgr,this._tableViewer);
	}

	/***
	 * Befüllt das Kontextmenü der Tabelle mit der Aktion zum Löschen des
	 * selektierten Elements.
	 */
	private void fuelleKontextMenu(final IMenuManager manager) {
		final List<IAction> actions= new LinkedList<IAction>();
		// Aktion zum Löschen des selektierten Elements
		final Action actionLoeschen = new Action() {
			@Override
			public void run() {
				// Testen ob ein Element auf einem erlaubten Typ besteht
				final IStructuredSelection is = (IStructuredSelection) SichtEditorStatusleistenElemente.this._tableViewer.getSelection();
				// The selection is checked again when the action runs, because it can change
				// between opening the menu and clicking the entry.
				final Object firstElement = is.getFirstElement();
				if(firstElement instanceof Element){
					aktionSelektiertesElementLoeschen();
				}
			}
		};
		actionLoeschen.setText("Löschen");
		actionLoeschen.setToolTipText("Löscht das Element.");
		actionLoeschen.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		actions.add(actionLoeschen);

		final Iterator<IAction> it = actions.iterator();
		// i counts the added actions from 0; a separator follows the third action.
		int i = -1;
		while (it.hasNext()) {
			i = i + 1;
			manager.add(it.next());
			if (i == 2) {
				manager.add(new Separator());
			}
		}
		// The standard "additions" group marks where contributions from registerContextMenu are
		// inserted; it must stay the last entry.
		manager.add(new Separator("additions"));
	}

	/**
	 *  In einem Zuhörerobjekt wird kontrolliert ob auf dem Undo-Stack änderungen vorliegen
	 *  die entweder rückgängig gemacht oder wiederholt werden können, is das der Fall wird die
	 *  Schaltfäche entsprechend aktivert bzw. deaktiviert.
	 */
	private void registriereUndoListener(){
		// The null check ensures this view adds only one listener to the shared undo stack, even
		// if the method is called more than once.
		if(this._zuhoererUndoStack == null){
			this._zuhoererUndoStack = new IZuhoererUndoStackStatusLeiste(){
	
				/**
				 * {@inheritDoc}
				 */
				public void rueckgaengigmachenMoeglich(boolean moeglich) {
					if(_aktionHandlerUndo != null){
						if(moeglich){
							// The Undo button is enabled exactly when the stack reports that a
							// step can be undone.
							_aktionHandlerUndo.setEnabled(true);
						}else{
							_aktionHandlerUndo.setEnabled(false);
						}
					}
				}
	
				/**
				 * {@inheritDoc}
				 */
				public void wiederholenMoeglich(boolean moeglich) {
					if(_aktionHandlerRedo != null){
						if(moeglich){
							// The Redo button is enabled exactly when the stack reports that a
							// step can be repeated.
							_aktionHandlerRedo.setEnabled(true);
						}else{
							_aktionHandlerRedo.setEnabled(false);
						}
					}
				}
			};
	
			// The undo stack belongs to the singleton manager, so this listener receives
			// notifications for every change made through it.
			this._statusLeisteVerwaltung.getUndoStack().addZuhoererUndoStack(this._zuhoererUndoStack);
		}
	}

	/**
	 * Registriert die Aktionshandler für die Eclipse Aktionen Undo (rückgängig machen)
	 * und Redo (wiederholen) für den Sichteditor
	 */
	private void registriereUndoRedoHandler() {
		final IActionBars bars = getViewSite().getActionBars();
		// Undo Action
		this._aktionHandlerUndo = new Action() {
			@Override
			public void run() {
					aktionUndo();
			}//end Run
		};
		// As a global action handler, this action receives the workbench Undo command, including
		// the menu entry and key binding, while this view is the active part.
		bars.setGlobalActionHandler(ActionFactory.UNDO.getId(), this._aktionHandlerUndo);
	
		// Redo Action
		this._aktionHandlerRedo = new Action(){
			@Override
			public void run(){
				aktionRedo();
			}
		};
		bars.setGlobalActionHandler(ActionFactory.REDO.getId(), this._aktionHandlerRedo);
	}
	
	/**
	 * Reargiert auf die Eclipse Aktion Undo (Rückgangig machen)
	 * Die zuletzt ausgeführte Änderung wird vom Undo-Stack genommen und
	 * die Tabelle neu initialisiert.
	 */
	private void aktionUndo() {
		if(this._statusLeisteVerwaltung != null){
			// The table is reinitialised only when the manager reports that something was undone.
			final boolean status = this._statusLeisteVerwaltung.aktionUndo();
			if(status){
				this.initialisiereTabelle();
				this._tableViewer.refresh();
			}
		}
	}
	
	/**
	 * Reargiert auf die Eclipse Aktion Redo (Wiederholen)
	 * Die zuletzte Aktion wird erneut ausgeführt.
	 */
	private void aktionRedo(){
		if(this._statusLeisteVerwaltung != null){
			// The table is reinitialised only when the manager reports that something was redone.
			final boolean status = this._statusLeisteVerwaltung.aktionRedo();
			if(status){
				this.initialisiereTabelle();
				this._tableViewer.refresh();
			}
		}
	}

	/**
	 * Liefert die Elemente des XML-Archivs der Statusleiste zur Darst'ellungin der Tabelle.
	 */
	private class StatusLeistenXmlElementeInhaltsVersorger implements IStructuredContentProvider {

		/**
		 * {@inheritDoc}
		 */
		public Object[] getElements(Object inputElement) {
			Object[] returnElemente = null;

			if(inputElement instanceof Element){
				final Element eingabeElement = (Element) inputElement;
				if(eingabeElement.getName().equals("statusleiste")){
					// The array has one slot per child, in document order, so table rows follow
					// the order of the children below the "statusleiste" root.
					final List elementElemente = eingabeElement.getChildren();
					returnElemente = new Object[elementElemente.size()];
					int i = -1;
					for(final Iterator it = elementElemente.iterator();it.hasNext();){
						i = i + 1;
						final Object tempElement = it.next();
						if(tempElement instanceof Element){
							final Element elementElement = (Element) tempElement;
							returnElemente[i] = elementElement;
						}
						else{
							returnElemente[i] = null;
						}
					}
					return returnElemente;
				}
			}
			else{
				_debug.fine(this.getClass().getName() + "::"
						+ "getElements => KEINE Eingabe!");
				returnElemente = new Object[0];
			}
			return returnElemente;
		}

		/**
		 * {@inheritDoc}
		 */
		public void dispose() {
			
		}

		/**
		 * {@inheritDoc}
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * Liefert die Spalteninhalte der Statusleistenelemente für die Tabellendarstellung
	 */
	private class StatusleistenXmlElementeDarstellungsVersorger implements
			ITableLabelProvider {

		/**
		 * {@inheritDoc}
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			// No images are shown in any column.
			return null;
		}

		/**
		 * {@inheritDoc}
		 */
		public String getColumnText(Object element, int columnIndex) {
			String returnString;

			// Anything that is not an Element gets a text naming its class instead of attribute
			// values.
			if(element instanceof Element && element != null){
				final Element elementElement = (Element) element;
				// Nodes not named "element" get an explanatory text in every column instead of
				// their attributes.
				if(!elementElement.getName().equals("element")){
					returnString = "Der XML-Elementtyp " + elementElement.getName() + " wird nicht unterstützt.";
				}
				else{
					if(columnIndex == 0){
						// A missing "id" attribute yields null as the cell text.
						returnString = elementElement.getAttributeValue("id");
					}
					else if(columnIndex == 1){
						// A missing "bezeichnung" attribute yields null as the cell text.
						returnString = elementElement.getAttributeValue("bezeichnung");
					}
					else{
						returnString = "Für diese Spalte findet keine Versorgung statt.";
					}
				}
			}
			else{
					returnString = "Nicht unterstütztes Element vom Typ "
					+ element.getClass().getName() + ".";
			}
			return returnString;
		}

		/**
		 * {@inheritDoc}
		 */
		public void addListener(ILabelProviderListener listener) {
		}

		/**
		 * {@inheritDoc}
		 */
		public void dispose() {
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean isLabelProperty(Object element, String property) {
			// Returning false means no property change causes a label update; rows change only
			// through refresh or a new input.
			return false;
		}

		/**
		 * {@inheritDoc}
		 */
		public void removeListener(ILabelProviderListener listener) {
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFocus() {
		if(this._top != null){
			this._top.setFocus();
		}
		// The table gets a new input every time the view gains focus, so changes made to the
		// shared StatusLeisteVerwaltung by other parts show up without a manual refresh.
		this.initialisiereTabelle();
	}
}
