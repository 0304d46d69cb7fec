/*
 * Shows and edits the parameters of a distance-warning algorithm, and optionally a
 * measuring-cross-section assignment, for system objects derived from the view's secondary id.
 * init stores that id. createPartControl turns it into a list of tab objects and a list of cause
 * units, builds the tab folder and button bar, creates one empty tab per object, and reads the
 * target ("Soll") parameters of each object into two maps keyed by pid. It then fills each tab
 * with a CompositeParameterGesamt built from those records. Ok and Übernehmen turn the tab
 * contents into ResultData under asp.parameterVorgabe and hand them to the UrlasserDialog, while
 * "Alle setzen" copies the selected tab's values into every tab locally. Every method finds a
 * tab's object pid through tab.getData(tab.getText()), so a tab's text must not change after it is
 * created.
 */
package de.aldenor.buv.plugin.ursacheneinheit.abstandswarnung2;

import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.DefaultParameterHandler;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterVersorgung;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.plugin.ursacheneinheit.tools.UebersichtAngewaehlteUrsachenEinheiten;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Kontrollfenster für Abstandswarnung 2
 *
 */
public class ViewParameterAbstandsWarnung2 extends ViewPart implements IDefaultParameterVersorgung { 
                       
	/**
	 * Eindeutiger Bezeichner der Ansicht
	 */
	public final static String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeAbstandswarnung2";

	private static final boolean _isDebug = false;
	
  	/**
  	 * Attribute group of the measuring-cross-section assignment; it is read and sent only when
  	 * _auswahlMQ is true.
  	 */
  	public static final String _pidAtgMQ = "atg.sswSbaUeMqZuordnung";
	/**
	 * Attribute group of the algorithm parameters; it is used for reading, sending and copying,
	 * and getParameterAtgPid returns it.
	 */
	public static final String _pidAtgAlg = "atg.sswSbaUeAbstandswarnung2";
                    
  /** Gibt detailierte Programmzeichen auf der Konsole aus */
	private de.aldenor.sys.funclib.debug.Debug _debug = de.aldenor.sys.funclib.debug.Debug.getLogger();
                    
  /**
   * Kept so that setFocus can forward the focus; it stays null until createPartControl runs.
   */
  private Composite _parent;

  /** Die TabFolder für beide Parametereinstellungsgruppen der Abstandswarnungen*/
  private CTabFolder _tabFolder = null;

  /** Das Composite für die Parametereinstellungen der Abstandswarnungen */
  private Composite _composite = null;

  /* Unten anzuzeigende Buttons */
  private Composite _compositeBottom;
  private Button _buttonOk;
  private Button _buttonUebernehemen;
  private Button _buttonAbbrechen;
  private Button _buttonHilfe;
  /**
   * The enabled state of this button is set twice: first from _auswahlMQ in createCompositeBottom,
   * then finally at the end of createPartControl.
   */
  private Button _buttonAlle;
  
  /** Schnittstelle zur optionalen Datenspeicherung zwischen Starts der Plug-ins relativ zur
   * Arbeitsbereichsdirectory der Instanziierenden Eclipse-Verwaltung
   */
  private IMemento _memento = null;

  /** Anzuzeigendes Parameterobjekt */
  private String _secondViewId;
                    
  /** Anbindung an System mit Systemobjekten */
  private ClientDavInterface _connection;
                    
  /** beinhaltet zu den Objekten die Ergebnisdaten des letzten  Versorgungsdatums mit Paaren */
  private HashMap<String, ResultData> _resultDataAlg = new HashMap<String, ResultData>();   
  /**
   * Filled only in MQ mode, so lookups return null otherwise. Both maps are what
   * verarbeiteDavDaten hands to the tab composites, and setData and aktionAlle replace entries in
   * the algorithm map.
   */
  private HashMap<String, ResultData> _resultDataMq = new HashMap<String, ResultData>();   

  /** Liste moeglicher ueberwachter Objekte fuer spaetere Verwendung bei Zuweisung eines Objektes bei einer Systemobjektaenderung */
  private List<SystemObject> _listeMoeglicherObjekte = null;

	/**
	 * True when the secondary id contains no ';'. It switches on reading and sending of the MQ
	 * assignment.
	 */
	private boolean _auswahlMQ;

	/**
	 * Chooses between one tab per cause unit and one shared tab whose values are written to every
	 * cause unit.
	 */
	private VersorgungsArt _art;
	/**
	 * Created only in the shared-tab mode and null otherwise, so every use must check for null.
	 */
	private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;

	/**
	 * Filled by Tools.auswerteSeconViewID; in the shared-tab mode each of these objects receives
	 * the one tab's data when sending.
	 */
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();
	
	/*
	 * (non-Javadoc)
	 * As part of the contract of extending ViewPart you are supposed to implement this method
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(final Composite parent) {
		this._parent = parent;

		// Needs _secondViewId from init. For example, an id "a;b" gives false and "a" gives true.
		_auswahlMQ = !_secondViewId.contains(";");
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this._parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterAbstandsWarnung2");

		// Composite fuer Ansicht
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		// The connection must be set here, before any data model lookups in the send, copy and
		// setData paths.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		
		List<SystemObject> list = new ArrayList<SystemObject>();
		// Fills _ursachenEinheiten and list as output arguments; list decides which tabs are
		// created and read.
		_art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, list);
		
		// _art must be known before createCompositeTab. In the one-column grid, the overview, the
		// tab folder and then the button bar stack in this creation order.
		createCompositeTab();
		createCompositeBottom();
		// Runs after the id has already been evaluated, so it only changes the value that
		// saveState writes back.
		restoreState();
		
		// In the shared-tab mode, the names of all cause units are shown in the overview widget.
		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			List<String> l = new ArrayList<String>();
			for (SystemObject so : _ursachenEinheiten) {
				l.add(so.getName());
			}
			if (_uebersicht != null) {
				_uebersicht.setMoeglicheObjekte(l);
			}
		}
		
		// Tabs must exist before reading, because verarbeiteDavDaten finds its target composites
		// by searching the tabs for the pid.
		erzeugeTabItems(list);
		
		leseDatenVonDav(list);
		
		// Final state of the button. For example, three cause units with one tab each enable it,
		// while a single unit or the shared-tab mode disables it.
		_buttonAlle.setEnabled(_ursachenEinheiten.size() > 1 && _art == VersorgungsArt.EinReiterProUrsachenEinheit);
	}
	


	/**
	 * {@inheritDoc}
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus() {
		if (_parent != null)
			_parent.setFocus();
	}



	/**
	 * Methode zum Lesen der statischen Systemobjekte von der DaV 
	 * Mit den Ergebnissen werden dann die Composite gefuellt
	 * 
	 * @param liste 
	 */
	private void leseDatenVonDav(List<SystemObject> liste) {

		// For each object, both maps are updated first, then that object's tab is filled from
		// them.
		for (int i = 0; i < liste.size(); i++) {

			String pidObj = liste.get(i).getPid();
		  ResultData result = null;
		  
		  // In MQ mode the assignment is read too; otherwise the MQ map gets no entry for this
		  // pid.
		  if (_auswahlMQ) {
		  	result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgMQ, "asp.parameterSoll");
		  	_resultDataMq.put(pidObj, result);
		  }
		  result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll"); 
		  _resultDataAlg.put(pidObj, result);
		  
			verarbeiteDavDaten(pidObj);
			
		}//for
	}



	/**
	 * Erzeugt ein SWT-tab in dem das tabMenu eingebunden wird
	 */
	private void createCompositeTab() {

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		
		// Created before the tab folder, so it appears above the tabs.
		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			_uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten");
		}

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		_tabFolder.addSelectionListener(new SelectionListener() {
	
			public void widgetDefaultSelected(SelectionEvent e) {
			}
	
			public void widgetSelected(SelectionEvent e) {
		    /* Jedesmal, wenn ein Tab ausgewaehlt wird, wird die Methoden-Attribut-Liste
		     * aktualisiert
		     */
	
				//Auswaehlendes CTabItem
				final CTabFolder folder = (CTabFolder) e.getSource();
				// Each tab's control is the plain Composite created in erzeugeTabItems. Its only
				// child, once filled, is the CompositeParameterGesamt.
				final CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				// A tab is still empty until verarbeiteDavDaten has filled it, so the cast is
				// guarded by the child count.
				if( cSel.getChildren().length > 0){
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];
					CompositeParameterAlgorithmus[] composites = compParSel.getCompositeAlg();
					// Slots of the array may be null, and a composite may have no table viewer;
					// both are skipped.
					for (CompositeParameterAlgorithmus c : composites) {
						if (c != null && c.getTvParameter() != null)
							c.getTvParameter().refresh();
					}
				}
			}
		});
	}

	/** 
	 * Erzeugt die Composite pro Item 
	 * @param list 
	 * 
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		for (SystemObject so : list) {
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = Tools.getName(so);
			
			tabItem.setText(tabName);
			// The data key is the tab text and the value is the object pid. Every pid lookup in
			// this class reads it back with the same key.
			tabItem.setData(tabName, so.getPid());

			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;

			// Left empty here; verarbeiteDavDaten adds the parameter composite once the data have
			// been read.
			final Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);

			tabItem.setControl(c1);
		}// for
		// The first tab is selected so that aktionAlle, setData and getRootObjektPid have a
		// selection to work on.
		_tabFolder.setSelection(0);
	}//erzeugeTabItems
	
	/** 
	 * Erzeugt die Composite pro Item 
	 * 
	 * @return das erzeugte TabItem
	 * 
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos) {

		// Builds the same structure as the list variant, but for one object inserted at index pos,
		// and returns the new tab.
		final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);
		String tabName = Tools.getName(so);
		
		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		final Composite c1 = new Composite(_tabFolder, SWT.NONE);
		c1.setLayout(new GridLayout());
		c1.setLayoutData(gridData2);

		tabItem.setControl(c1);
		return tabItem;
	}//erzeugeTabItems





	/**
	 * Erzeugt ein SWT-Composite in dem die gemeinsamen Buttons eingebunden sind fuer beide Parametereinstellungen
	 */
	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		// With pack false, RowLayout gives all buttons the same size, that of the largest
		// preferred size.
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		// END with horizontal grab pushes the button bar to the right edge.
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);
		
		// The default-parameter controls receive this view through IDefaultParameterVersorgung and
		// are placed in the bar before the view's own buttons.
		new DefaultParameterHandler(_compositeBottom, this);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// The action is bound to mouse press, not to SWT selection, so it runs only on a mouse
		// click.
		_buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();

			}
		});
		// Provisional: createPartControl sets the final enabled state after the tabs are known.
		_buttonAlle.setEnabled(!_auswahlMQ);

		
		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();

			}
		});

		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				// Closes the view without sending anything; edited values are discarded.
				ViewParameterAbstandsWarnung2.this.schliesseView();
			}
		});

		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();

			}
		});
	}//createCompositeBottom







	/**
	 * Aktion für Hilfe-Button
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterAbstandsWarnung2";
		_debug.fine("ContextID: " + contextId);

		// Uses the same context id that createPartControl registers on the parent composite.
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}
	
	/**
	 * Aktion für OK-Button
	 */
	protected void aktionSchalten() {
	
		// The view is closed only when the dialog confirmed the input; otherwise it stays open
		// with the values still entered.
		if( schaltenUndParametrieren()){
			schliesseView();
		}else{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
	     mb.setText("Fehler Urlasser");
	     mb.setMessage( "Objekt konnte nicht parametriert werden: " );
	     mb.open();
		}
	}
	
	/**
	 * Aktio für Uebernehmen-Button
	 */
	protected void aktionUebernehmen() {
		// Unlike Ok, the view stays open whether or not sending succeeded.
		if( !schaltenUndParametrieren()){
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage( "Objekt konnte nicht parametriert werden: " );
			mb.open();
		}
	}	



	/**{@inheritDoc} 
	 * */
	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		this._memento = memento;
		
		// The workbench calls init before createPartControl, so the id is available when the tabs
		// are built.
		this._secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}



	/**
	 * Restore KontrollView Datenbereichskomponenten von vorherigem Speicherungszustand
	 */
	private void restoreState() {
		if (this._memento == null) {
			return;
		}

		// IMemento.getString returns null when the key is missing.
		this._secondViewId = this._memento.getString("pidMemento");

	}



	/** {@inheritDoc} */
	@Override
	public void saveState(final IMemento memento) {
		// Stores the id under the same key that restoreState reads.
		memento.putString("pidMemento", this._secondViewId);
		super.saveState(memento);
	}



	/**
	 * erzeugt die ResultDatas aus den eingetragenen Parametern und versendet sie
	 * ueber den Urlasserdialog
	 * 
	 * @return Boolean
	 */
	private Boolean schaltenUndParametrieren() {
    // MQ records are added first, then the algorithm records; all go to the dialog in one list.
    List<ResultData> list = new ArrayList<ResultData>();
		
		if( _auswahlMQ ){

			list.addAll(erzeugeResultDataMQ());
		}

    // With one tab per unit, each tab yields one record for its own object. Otherwise the tab data
    // is repeated for every cause unit.
    if (_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
      list.addAll(erzeugeResultDataAlg());
    }
    else {
    	list.addAll(erzeugeResultDataAlgAusEinemreiter());
    }
    
    UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
    // The dialog's confirmation flag is the result; Ok closes the view only when it is true.
    return urlasserDialog.anzeigen(list).getEingabeOk();
	}//schaltenUndParametrieren             

	/**
	 * erzeugt die ResultDatas pro Item für die MQ-Zuordnungen
	 * 
	 * @return ResultDate
	 */
	private List<ResultData> erzeugeResultDataMQ(){
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		
		// Parameter f.d. Abstandswarnung und verk. Messquerschnittszuordnung
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) {

			//	Erfassem.Kamera Obj
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			
			//  Messquerschnittsobj
			Composite c = (Composite) ti.getControl();
			// Assumes the tab has already been filled; an empty tab would fail at index 0.
			CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];

			// The assignment record is built from the composite's second list and the tab's
			// object.
			ResultData rData = Tools.erzeugeResultDataMQ(so, compPar.getList2());

			list.add(rData);
		}		
		return list;
	}//erzeugeResultDateMQ
	
	/**
	 * erzeugt die ResultDatas pro Item für die Parameter der Abstandswarnung
	 * 
	 * @return ResultDate
	 */
	private List<ResultData> erzeugeResultDataAlg(){
    List<ResultData> list = new ArrayList<ResultData>();

    // Parameter f.d. Abstandswarnung und verk. Messquerschnittszuordnung
    DataModel dataModel = _connection.getDataModel();

    // Values are sent under asp.parameterVorgabe, while they are read under asp.parameterSoll.
    Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
    AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

    // erzeuge fuer jedes  TabItem eigene ResultData
    CTabItem[] items = _tabFolder.getItems();
    for (CTabItem ti : items) {

      Data data = erzeugeAttributGruppeAlg(ti);

      String pid = (String) ti.getData(ti.getText());
      SystemObject so = dataModel.getObject(pid);
      
      // erzeuge ResultData-Objekt
      ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);

      list.add(rd1);
    }// for itemSel
		
		return list;
	}//erzeugeResultDataAlg
	
	/**
	 * erzeugt die ResultDatas pro Item für die Parameter der Abstandswarnung
	 * 
	 * @return ResultDate
	 */
	private List<ResultData> erzeugeResultDataAlgAusEinemreiter(){
    List<ResultData> list = new ArrayList<ResultData>();

    // Parameter f.d. Abstandswarnung und verk. Messquerschnittszuordnung
    DataModel dataModel = _connection.getDataModel();

    Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
    AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

    // erzeuge fuer jedes  TabItem eigene ResultData
    CTabItem[] items = _tabFolder.getItems();
    // Nested loops: every tab yields one record per cause unit. For example, 2 tabs and 3 units
    // give 6 records, and the second tab's records follow the first's.
    for (CTabItem ti : items) {

      Data data = erzeugeAttributGruppeAlg(ti);
      
      // erzeuge ResultData-Objekt
      for (SystemObject so : _ursachenEinheiten) {
      	
      	// All records for one tab share the same Data instance.
      	ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
      	
      	list.add(rd1);
      }//for SystemObject
    }// for itemSel
		
		return list;
	}//erzeugeResultDataAlgAusEinemreiter
	
	/**
	 * Builds one record body for the algorithm attribute group from one tab. Time-span fields are
	 * set in milliseconds and spinner selections as scaled values; attributes that no composite
	 * covers keep the values createData gave them.
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel) {
    DataModel dataModel = _connection.getDataModel();
    AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

    Data data = _connection.createData(atg);

    Composite c = (Composite) itemSel.getControl();
    CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
    CompositeParameterAlgorithmus[]  ca = compPar.getCompositeAlg();

    for (int i = 0; i < ca.length; i++){
    	// data1 is the same instance as data, so all sub-composites write into the one Data that
    	// is returned.
    	Data data1 = data;
      CompositeParameterAlgorithmus cAlg = ca[i];
      
      // Null slots in the composite array contribute nothing.
      if( cAlg != null ){
	      // TimeValue-Items
	      for (int j = 0; j < cAlg.getAnzahlItemsZeitDauer(); j++) {
	        String item = cAlg.getItemNameZeitDauer(j);
	        long t = cAlg.getZeitDauer(j).getZeitDauer();
	        data1.getTimeValue(item).setMillis(t);
	      }
	
	      // Spinner-Items
	      for (int j = 0; j < cAlg.getAnzahlItemsSpinner(); j++) {
	        String item = cAlg.getItemNameSpinner(j);
	        Integer i1 = cAlg.getSpinner(j).getSelection();
	        // The spinner's integer selection is stored as the scaled value of the named
	        // attribute.
	        data1.getItem(item).asScaledValue().set(i1.intValue());
	      }
      }
    }//for i
		
		return data;
	}//erzeugeAttributGruppeAlg

	/**
	 * Eintragen der Daten von der DaV in die GUI
	 * 
	 * @param pidObj
	 * 
	 */
	private void verarbeiteDavDaten(String pidObj) {

		/* Wenn die Liste der moeglichen Objekte fuer die Objektwahl nicht gefuellt ist, dann erfolgt dieses hier */
		if (_listeMoeglicherObjekte == null) {
			// Fetched once and reused; the object names are passed only to newly created
			// composites.
			_listeMoeglicherObjekte = Tools.getMessQuerschnitte();
		}

		CTabItem itemSel = null;
		// Objekt auf Vorkommen im Tab pruefen
		CTabItem[] items = _tabFolder.getItems();

		// Enthaltene TabItems des Objektes zum objekt bestimmen
		java.util.List<CTabItem> itemPidList = new java.util.ArrayList<CTabItem>();
		// All tabs carrying this pid are collected, so duplicate tabs for one object are all
		// filled.
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			if (pidObj.equals(pid))
				itemPidList.add(ti);
		}
		if (itemPidList == null)
			return;
		for (CTabItem ti : itemPidList) {
			itemSel = ti;
			Composite c = (Composite) itemSel.getControl();
			org.eclipse.swt.widgets.Control[] children = c.getChildren();
			CompositeParameterGesamt compPar = null;
			// On first fill, the composite is created from the stored records. Later calls update
			// the existing composite instead.
			if (children.length == 0) {
				compPar = new CompositeParameterGesamt(c, SWT.NONE, 
						_resultDataMq.get(pidObj), 
						_resultDataAlg.get(pidObj), 
						Tools.bestimmeObjektNamen(_listeMoeglicherObjekte),
						_auswahlMQ);				
				// A new child needs a layout pass on itself and on its tab composite, or it stays
				// unsized.
				compPar.layout(true);
				c.layout(true);
			} else {
				compPar = (CompositeParameterGesamt) children[0];
				compPar.update(_resultDataMq.get(pidObj), _resultDataAlg.get(pidObj));
			}
		}
	}//verarbeiteDavDaten

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	@Override
	public void dispose() {

		// No own resources are released beyond what ViewPart.dispose handles.
		super.dispose();
	}//dispose

	/* Schließe View über die eigene Seite; die Seite ruft danach dispose auf */
	private void schliesseView() {
		// hideView closes the part, and the page then disposes it.
		IWorkbenchPage page = getSite().getPage();

		if (page != null) {
			page.hideView(this);
		}
	}//schliesseView



	/**
	 *
	 * Kopiere Parameter auf alle Objekte
	 */
	protected void aktionAlle() {
    // Copies the selected tab's values into the stored record of every tab and refreshes the tabs;
    // nothing is sent until Ok or Übernehmen. For example, 3 tabs give 3 records sharing one Data.
    List<ResultData> list = new ArrayList<ResultData>();
    // Parameter f.d. Abstandswarnung und verk. Messquerschnittszuordnung
    DataModel dataModel = _connection.getDataModel();
    Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
    AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

    // erzeuge nur ein TabItem eigene ResultData
    CTabItem itemSel = _tabFolder.getSelection();

    Data data = erzeugeAttributGruppeAlg(itemSel);
		
    // erzeuge fuer jedes  TabItem eigene ResultData
    CTabItem[] items = _tabFolder.getItems();
    for (CTabItem ti : items) {
      String pid = (String) ti.getData(ti.getText());
      SystemObject so = dataModel.getObject(pid);

      // The copied records carry the asp.parameterVorgabe description and the current time.
      ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);

      list.add(rd1);
    }// for
		
    for (ResultData rData : list){
      String pid = rData.getObject().getPid();
      // Replaces the record that was read, so that verarbeiteDavDaten updates each tab with the
      // copied values.
      _resultDataAlg.put(pid, rData);
        
      verarbeiteDavDaten(pid);
    }
	}//aktionAlle

	@Override
	public String getParameterAtgPid() {
		// The attribute group id for the default-parameter handling is the algorithm group.
		return _pidAtgAlg;
	}

	@Override
	public String getRootObjektPid() {
		String result = null;
		// Per-unit mode gives the selected tab's object pid. Shared mode gives the type pid common
		// to all cause units, or null when there are no units or the types differ. For example,
		// types A, A give A; types A, B give null.
		switch(getVersorgungsArt()) {
		case EinReiterProUrsachenEinheit:
			CTabItem item = _tabFolder.getSelection();
			if (item != null)
				result = (String) item.getData(item.getText());	
			break;
		case EinReiterFuerAlleUrsachenEinheiten:

			for (SystemObject so: _ursachenEinheiten) {
				if (result == null) {
					result = so.getType().getPid();
				} else if (!result.equals(so.getType().getPid())) {
					// As soon as two types differ, the result is reset and the loop stops.
					result = null;
					break;
				}
				
			}
			break;
		default:
			break;
		}

		
		return result;
	}

	@Override
	public VersorgungsArt getVersorgungsArt() {
		// The value set in createPartControl; it is null before that.
		return _art;
	}

	@Override
	public void setData(Data data) {
    // Applies data from outside to the selected tab only, and only once that tab has a parameter
    // composite.
    CTabItem item = _tabFolder.getSelection();
    if (item != null) {
      Composite c = (Composite) item.getControl();
      Control[] children = c.getChildren();
      if (children.length > 0) {
		    CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
		  	
		  	String pid = (String) item.getData(item.getText());
	  		// Without data read for this pid, object and description are taken from the data model.
	  		ResultData result = _resultDataAlg.get(pid);
	  		// With no record read for this pid, object and description are taken from the data
	  		// model under asp.parameterSoll.
	  		if (result == null) {
	  			DataModel dataModel = _connection.getDataModel();
	  			result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
	  		}
	  		
		    // Keeps the object, description and time of the existing record and replaces only its
		    // data.
		    result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
		    _resultDataAlg.put(pid, result);
	  		
	  		// The stored record and the composite now hold the same new values.
	  		compPar.updateDataAlg(result);
      }
    }
	}
}//Klasse
