package de.aldenor.buv.plugin.ursacheneinheit.langsamefahrzeuge;

import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.DefaultParameterHandler;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterVersorgung;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;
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

public class ViewParameterLangsameFahrzeuge extends ViewPart implements IDefaultParameterVersorgung{

	
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeLangsameFahrzeuge";

	//Parameter
	private static final boolean _isDebug = false;

	public static final String _pidAtgMQ = "atg.sswSbaUeMqZuordnung";
	public static final String _pidAtgAlg = "atg.sswSbaUeLangsameFahrzeuge";
	
	/**
	 * Debug-Logger
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Hauptcontainer
	 */
	private Composite _parent;

	/**
	 * Container mit den TabItems
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Container fuer Oberflaeche
	 */
	private Composite _composite = null;

	/**
	 * Container fuer Buttons
	 */
	private Composite _compositeBottom;

	/**
	 * Button Ok
	 */
	private Button _buttonOk;

	/**
	 * Button Übernehemen
	 */
	private Button _buttonUebernehemen;

	/**
	 * Button Abbrechen
	 */
	private Button _buttonAbbrechen;

	/**
	 * Button Hilfe
	 */
	private Button _buttonHilfe;

	/**
	 * Button Alle
	 */
	private Button _buttonAlle;

	/**
	 * Interface um die Perspektive zu sichern und wiederherzustellen
	 */
	private IMemento _memento = null;

	/**
	 * ID Attribut der geöffneten View
	 */
	private String _secondViewId;

	/**
	 * Verbindung zum Datenverteiler
	 */
	private ClientDavInterface _connection;

	/**
	 * Speichert die ResultDataAlg aus SWE fuer Parameter
	 */
	private HashMap<String, ResultData> _resultDataAlg = new HashMap<String, ResultData>();

	/**
	 * Speichert die ResultDataMq aus SWE fuer Abweichungen
	 */
	private HashMap<String, ResultData> _resultDataMq = new HashMap<String, ResultData>();

	/**
	 * Liste der moeglichen Messquerschnitte
	 */
	private List<SystemObject> _listeMoeglicherObjekte = null;

	/**
	 * Kennzeichnet ob die Parameter für die Zuordnung der Messquerschnitte angezeigt werden müssen
	 */
	private boolean _auswahlMQ;

	
	/**
	 * Wird vom Plugin beim ViewStart automatisch aufgerufen
	 * 
	 * 
	 */
	public void createPartControl(Composite parent) {
		this._parent = parent;
		
		// A secondary id without ';' means a single object; only then are the
		// measuring-cross-section parameters read, shown and sent, and "Alle setzen" stays
		// disabled.
		_auswahlMQ = !_secondViewId.contains(";");

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterLangsameFahrzeuge");

		// Layoutdatencontainer erzeugen
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// Layout Composite erzeugen
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		// Composite erzeugen
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		createCompositeTab();    	
		createCompositeBottom();

		// Perspektive wiederherstellen
		restoreState();

		/*
		 * Verbindung zum Datenverteiler
		 */
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
	
		List<SystemObject> liste = new ArrayList<SystemObject>();
		
		// The secondary id is a list of object pids separated by ';', one tab per object, in the
		// order given.
		if (_secondViewId.contains(";")) {
			/*
			 * Ein zweiter Parameter ist vorhanden
			 */
			
			String[] split = _secondViewId.split(";");	
			SystemObject o;
			for (String s : split) {
				o = _connection.getDataModel().getObject(s);
				liste.add(o);	
			}
		} else {
			/*
			 * Nur ein Parameter
			 */
			SystemObject o = _connection.getDataModel().getObject(_secondViewId);
			liste.add(o);			
		}
		
		/*
		 * Tabitems erzeugen
		 */
		erzeugeTabItems(liste);		

		/*
		 * Datendirekt vom Datenverteiler einlesen
		 */
		leseDatenVonDav(liste);

	}


	/**
	 * setzt den Focus auf das Viewer-Element
	 * 
	 * 
	 */
	public void setFocus() {
		if (_parent != null) {
			_parent.setFocus();
		}
	}
	
	
	/**
	 * Lesen der Daten von der Konfiguration, muss fuer jeden Parmeter einzelnt geschehen
	 * @param liste Liste mit den Objekten
	 */
	private void leseDatenVonDav(List<SystemObject> liste){

		ResultData result = null;
		String pidObj;
		
		for (int i = 0; i < liste.size(); i++) {
			pidObj = liste.get(i).getPid();
			result = null;

			if (_auswahlMQ) {
				/*
				 * Messquerschnitt Parameter
				 */
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj,
						_pidAtgMQ, "asp.parameterSoll");
				// Stored even when the read returns null; the composite then receives null for
				// this object.
				_resultDataMq.put(pidObj, result);
			}

			/*
			 * Algorithmus Parameter
			 */
			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj,
					_pidAtgAlg, "asp.parameterSoll");
			_resultDataAlg.put(pidObj, result);
			
			// The tab content is created here, after both parameter sets for this object are
			// stored, because the composite is built from the two map entries.
			verarbeiteDavDaten(pidObj);
		}
	}

	



	/**
	 * Generieren des Composite fuer die Tabs
	 * 
	 * 
	 */

	private void createCompositeTab() {

		// Layoutdatencontainer erzeugen
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		_tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite)itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				// A tab without content yet, or with content still being built, is skipped;
				// otherwise the parameter table viewers are refreshed so they show values changed
				// while the tab was hidden.
				if(cSel.getChildren().length>0){
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt)cSel.getChildren()[0];
					
					CompositeParameterAlgorithmus[] composites = compParSel.getCompositeAlg();
					for(CompositeParameterAlgorithmus c:composites){
						if(c!=null && c.getTvParameter() !=null){
							c.getTvParameter().refresh();
						}
					}
				}
			}
		});
	}

	
	/**
	 * Erzeugt die TabItems in der View
	 * @param list Liste der Objekte, fuer die je ein TabItem erzeugt wird
	 */
	public void erzeugeTabItems(List<SystemObject> list){
		String tabName;
		for(SystemObject so :list){
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// The pid is stored under the tab's own text as key, so every later lookup reads it
			// back with getData(getText()); renaming a tab after this point loses its pid.
			tabItem.setData(tabName, so.getPid());
			
			// Layoutdatencontainer erzeugen
			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;
			
			/*
			 * Erzeuge Composite pro TabItem
			 */
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);
			
			/*
			 * Erzeuge Inhalt pro TabItem
			 */
			tabItem.setControl(c1);
			
		}
		
		// erstes TabItem auswaehlen
		_tabFolder.setSelection(0);
	}
	
	
	/**
	 * Erzeugt ein neues TabItem in der View
	 * @param so Objekt des TabItems
	 * @param ug wird nicht verwendet
	 * @param pos Position des TabItems
	 * @return das erzeugte TabItem
	 */
	public CTabItem erzeugeTabItems(SystemObject so,String ug,int pos){
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE,pos);
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// Same key rule as for the list variant: the pid is found again only under the tab
			// text set just above.
			tabItem.setData(tabName, so.getPid());
			
			// Layoutdatencontainer erzeugen
			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;
			
			/*
			 * Erzeuge Composite pro TabItem
			 */
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);
			
			/*
			 * Erzeuge Inhalt pro TabItem
			 */
			tabItem.setControl(c1);
		
		return tabItem;
	}
	

	/**
	 * Generierung des Composite fuer den Button Bereich
	 * 
	 * 
	 */
	private void createCompositeBottom() {

		// Layoutdatencontainer erzeugen
		RowLayout rowLayout = new RowLayout();

		rowLayout.pack = false;

		// Container fuer Buttons erzeugen
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		// The default parameter controls are placed first in the button row and use this view as
		// their data source.
		new DefaultParameterHandler(_compositeBottom, this);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		_buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});
		// Applying the values to all tabs is offered only when several objects are shown.
		_buttonAlle.setEnabled(!_auswahlMQ);

		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Cancelling closes the view without sending anything.
				schliesseView();
			}
		});

		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});

	}

	
	/**
	 * Hilfe aktivieren
	 * 
	 * 
	 */
	protected void aktionHilfe() {

		final String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterLangsameFahrzeuge";

		_debug.fine("ContextID: " + contextId);

		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);

	}

	/**
	 * Parameter anlegen und View schließen
	 * 
	 * 
	 */
	protected void aktionSchalten() {

		Boolean schließenOk = schaltenUndParametrieren();
		if (schließenOk) {
			schliesseView();
		} else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Parameter anlegen und View nicht schließen
	 * 
	 * 
	 */
	protected void aktionUebernehmen() {

		Boolean schließenOk = schaltenUndParametrieren();
		if (!schließenOk) {
			/*
			 * Fehlerdialog erzeugen
			 */
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}

	}

	/**
	 * Initialisiert die View und merkt sich Memento und sekundaere ID.
	 * 
	 * @param site
	 *            IViewSite
	 * @param memento
	 *            IMemento
	 * @exception PartInitException
	 * 
	 */
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Memento einlesen
	 * 
	 * 
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		}
		// The stored pid list overrides the secondary id from init, so a restored view reopens the
		// same objects; this must run before the id is split below.
		_secondViewId = _memento.getString("pidMemento");
	}

	/**
	 * Speichern des Mementos
	 * 
	 * @param memento
	 *            IMemento
	 */
	public void saveState(final IMemento memento) {
		memento.putString("pidMemento", _secondViewId);

		super.saveState(memento);
	}

	/**
	 * Erzeugt die Parameterdaten und zeigt sie im Urlasserdialog an
	 * @return true, wenn die Eingabe im Urlasserdialog bestaetigt wurde
	 */
	private Boolean schaltenUndParametrieren() {

		List<ResultData> list = new ArrayList<ResultData>();
		
		// MQ records come first in the list handed to the dialog, followed by one algorithm record
		// per tab.
		if (_auswahlMQ) {
			/*
			 * Erzeuge ResultData der MQ Parmeterdaten
			 */
			list.addAll(erzeugeResultDataMQ());
		}

		/*
		 * Erzeuge ResultData der Algorithmus Parmeterdaten
		 * 
		 */
		list.addAll(erzeugeResultDataAlg());

		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// True only when the user confirmed the dialog; on cancel the callers show the error box
		// and the view stays open.
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		return schließenOk;
	}
	
	
	/**
	 * Erzeugt die ResultData fuer Messquerschnitt Parameter aus der GUI
	 * @return Liste der ResultData fuer jeden Parametersatz aus der GUI
	 */
	private List<ResultData> erzeugeResultDataMQ(){
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) {
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			
			Composite c = (Composite)ti.getControl();
			// Every tab must already contain its CompositeParameterGesamt as the first child; a
			// tab without content throws here.
			CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];
			
			/*
			 * Erzeuge ResultData
			 */
			ResultData rData = Tools.erzeugeResultDataMQ(so,compPar.getList2());
			list.add(rData);
		}
		
		return list;
	}
	

	/**
	 * Erzeugt die ResultData fuer Algorithmus Parmeterdaten aus der GUI
	 * @return Liste der ResultData fuer jeden Parametersatz aus der GUI
	 */
	private List<ResultData> erzeugeResultDataAlg(){
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) {
			/*
			 * Erzeuge DatenAttributGruppe pro ResultData
			 */
			Data data = erzeugeAttributGruppeAlg(ti); 

			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			
			// The parameters are sent with aspect parameterVorgabe, although they were read with
			// parameterSoll, and are timestamped with the current time.
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd1);
			
		}
		
		return list;
	}
	
	/**
	 * Erzeugt eine Attributgruppe eines Algorithmus Parameters
	 * @param itemSel TabItem, dessen Eingaben uebernommen werden
	 * @return Daten der Attributgruppe
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel ){
		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		Data data = _connection.createData(atg);
		Composite c = (Composite)itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];
		
		CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();
		
		CompositeParameterAlgorithmus cAlg;
		Data data1;
		for(int i=0;i<ca.length;i++){
			// data1 is the same instance as data, so all algorithm composites write into one
			// attribute group and a later composite overwrites an item of the same name.
			data1 =data;
			cAlg = ca[i];
			if(cAlg!=null){
				/*
				 * Erzeuge TimeValues
				 */
				for(int j=0;j<cAlg.getAnzahlItemsZeitDauer();j++){
					String item = cAlg.getItemNameZeitDauer(j);
					long t = cAlg.getZeitDauer(j).getZeitDauer();
				   data1.getTimeValue(item).setMillis(t);
				}
				
				/*
				 * Erzeuge Scaled Values
				 */
				for(int j=0;j<cAlg.getAnzahlItemsSpinner();j++){
					String item = cAlg.getItemNameSpinner(j);
					Integer selection = cAlg.getSpinner(j).getSelection();    	
					// The spinner selection is written unscaled as the scaled value's raw integer.
					data1.getItem(item).asScaledValue().set(selection.intValue());
				}

			}
			
		}
		
		return data;
	}
	

	
	
	/**
	 * Verarbeitet die eingelesenen DAV Daten und initiiert die Erzeugung der Composite in den Tabitems
	 * @param pidObj PID des Objektes
	 */
	private void verarbeiteDavDaten(String pidObj) {
		/*
		 * Liste der Messquerschnitte bei Bedarf einlesen
		 */
		if(_listeMoeglicherObjekte ==null){
			// The measuring-cross-section list is read once and reused for all tabs and later
			// refreshes.
			_listeMoeglicherObjekte = Tools.getMessQuerschnitte();
		}

		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		for (CTabItem ti : items) {
			String pid = (String)ti.getData(ti.getText());
			// Compares references, not string contents; it only matches because leseDatenVonDav
			// passes the same String instance that erzeugeTabItems stored via getPid(), so a
			// copied or rebuilt pid would find no tab.
			if (pid == pidObj) {
				itemPidList.add(ti);
			}
		}

		// The list is created above and is never null, so this block always runs; with no matching
		// tab the loop simply does nothing.
		if (itemPidList != null) {
			/*
			 * Im Tabitem Composite erzeugen
			 */
			CTabItem item =null;
			for (CTabItem ti : itemPidList) {
				item=ti;
				Composite c = (Composite)item.getControl();
				Control[] children = c.getChildren();
				CompositeParameterGesamt compPar =null;
				// The first call for a tab builds its content; later calls, for example from
				// aktionAlle or a repeated read, only refresh the existing
				// CompositeParameterGesamt at child index 0.
				if(children.length==0){
					compPar = new CompositeParameterGesamt(c, SWT.NONE , _resultDataMq.get(pidObj), 
							_resultDataAlg.get(pidObj), Tools.bestimmeObjektNamen(_listeMoeglicherObjekte), _auswahlMQ);
					compPar.layout(true);
					c.layout(true);
				}else{
					compPar = (CompositeParameterGesamt)children[0];
					compPar.update(_resultDataMq.get(pidObj),_resultDataAlg.get(pidObj));
				}
				

			}

		}
	}

	
	/**
	 * Loescht dieses View
	 */
	public void dispose() {

		super.dispose();
	}

	/**
	 * Schliesst dieses View; die Seite ruft danach dispose auf
	 */
	private void schliesseView() {

		/*
		 * Eigene Seite ermitteln
		 */
		final IWorkbenchPage page = getSite().getPage();

		/*
		 * View loeschen
		 */
		if (page != null) {
			page.hideView(this);
		}
	}
	
	
	/**
	 * Erzeugt ein AttributGruppe fuer jedes Tabitem nimmt dabei die Werte des ausgewählten Tabitems
	 * und setzte diese in alle anderen auch
	 */
	protected void aktionAlle(){
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		
		
		CTabItem itemSel = _tabFolder.getSelection();
		// The values of the selected tab are read once; every tab, including the selected one,
		// then gets a ResultData sharing this same Data object.
		Data data =erzeugeAttributGruppeAlg(itemSel);
		
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) {
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd1);
			
		}
		// Each tab's algorithm entry is replaced and its existing composite updated; only the
		// local state and view change, nothing is sent to the data distributor here.
		for(ResultData rData:list){
			String pid = (String)rData.getObject().getPid();
			_resultDataAlg.put(pid,rData);
			verarbeiteDavDaten(pid);
		}
	}
	

	@Override
	public String getParameterAtgPid() {
		return _pidAtgAlg;
	}
	
	
	@Override
	public String getRootObjektPid(){
		String result = null;
		// Only one kind of supply is ever returned, so the root object is always the pid of the
		// selected tab, or null when none is selected.
		switch (getVersorgungsArt()) {
		case EinReiterProUrsachenEinheit:
			CTabItem item = _tabFolder.getSelection();
			if(item!=null){
				result = (String) item.getData(item.getText());
			}
			break;

		default:
			break;
		}
		return result;
	}


	@Override
	public VersorgungsArt getVersorgungsArt() {
		return VersorgungsArt.EinReiterProUrsachenEinheit;
	}


	@Override
	public void setData(Data data) {
		CTabItem item = _tabFolder.getSelection();
		if(item!=null){
			Composite c = (Composite)item.getControl();

			Control[] children = c.getChildren();
			CompositeParameterGesamt compPar = null;

			if(children.length>0){
				compPar = (CompositeParameterGesamt)children[0];

				String pid = (String) item.getData(item.getText());
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				// Keeps object, data description and time of the stored entry and swaps only the
				// data; without an entry read for this pid they are taken from the data model.
				result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
				_resultDataAlg.put(pid, result);
				compPar.updateDataAlg(result);
			}
		}
	}
}
