/*
 * An Eclipse view that edits the parameters of attribute group atg.sswSbaUeExterneTrigger for one
 * or more system objects, with one tab per object. init takes the object PIDs from the view's
 * secondary id, separated by ';', and restoreState can replace them from a saved memento.
 * createPartControl then builds the tabs, reads each object's asp.parameterSoll data into
 * _resultDataAlg and lets verarbeiteDavDaten fill each tab with a CompositeParameterGesamt. Ok and
 * Übernehmen turn each tab's widgets back into Data and hand them, as asp.parameterVorgabe
 * records, to UrlasserDialog. The option lists for the combo boxes are loaded once and shared by
 * all tabs, and each tab finds its PID through getData(getText()).
 */
package de.aldenor.buv.plugin.ursacheneinheit.externetrigger;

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
import java.util.Objects;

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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Implements IDefaultParameterVersorgung so that the DefaultParameterHandler in the button row can
 * ask for the attribute group, the PID of the selected tab and a supply type, and can push Data
 * into the selected tab through setData.
 */
public class ViewParameterExterneTrigger extends ViewPart implements IDefaultParameterVersorgung {

	/** ID */
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeExterneTrigger"; //$NON-NLS-1$
	/** Debugausgaben */
	private static final boolean _isDebug = false;
	/** Attributgruppe Algorithmus */
	public static final String _pidAtgAlg = "atg.sswSbaUeExterneTrigger";
	/** Debug */
	private Debug 		 		_debug = Debug.getLogger();	
	/** Komponente im Baum */
	private Composite 			_parent;	
	/** Widgets */
	private CTabFolder 			_tabFolder = null;
	private Composite 			_composite = null;
	private Composite 			_compositeBottom;	
	private Button 				_buttonOk;
	private Button 				_buttonUebernehemen;
	private Button 				_buttonAbbrechen;
	private Button 				_buttonHilfe;
	private Button 				_buttonAlle;
	/** Memento zum Abspeichern von Informationen */
	private IMemento 			_memento       = null;
	/** PID oder PIDs der mitgelieferten Objekte, die in den Reitern angezeigt werden sollen */
	private String 				_secondViewId;
	/** Datenverteier */
	private ClientDavInterface	 		_connection;
	/** Parameterdaten der AG */
	private HashMap<String,ResultData>	_resultDataAlg = new HashMap<String,ResultData>();
	/** Listen mit moeglichen Anlagenobjekten je AG */
	private List<SystemObject>		  	_listeMoeglicherTrigger = null;
	/**
	 * Each option list is loaded on the first verarbeiteDavDaten call and kept for the life of the
	 * view. Combo texts are mapped back to objects by matching Tools.getName against these lists,
	 * so they must be filled before any Data is built.
	 */
	private List<SystemObject>		  	_listeMoeglicherAspekte = null;
	private List<SystemObject>		  	_listeMoeglicherObjekte;
	private List<SystemObject>		  	_listeMoeglicherAttributGruppen;


	/**
	 * @param parent
	 *            Elternelement
	 */
	@Override
	public void createPartControl(final Composite parent) {
		// Kept so that setFocus has a control to focus.
		_parent = parent;
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent,  "de.aldenor.buv.plugin.ursacheneinheit.parameterExterneTrigger");
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
	
		// In SWT, SWT.NULL is the zero style, the same as SWT.NONE.
		_composite = new Composite(parent, SWT.NULL);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);
		
		// The tab folder is created before the button row, so in the one-column grid the tabs sit
		// above the buttons.
		createCompositeTab();
		createCompositeBottom();

		// Runs after init has set _secondViewId. When a memento exists, its pidMemento value
		// replaces the secondary id.
		restoreState();
		// Verbindung holen
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		
		List<SystemObject> list = new ArrayList<SystemObject>();
		
		// For example, "a.x;b.y" becomes two objects and two tabs, while a PID without ';' gives
		// one object.
		if(_secondViewId.contains(";")){
			
			String parts[] = _secondViewId.split(";");
			
			for(String pid : parts){
				SystemObject so = _connection.getDataModel().getObject(pid);
				list.add(so);
			}
						
		}else{
			
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			list.add(so);
			
		}
	
		// Tabs must exist before the data is read, because verarbeiteDavDaten finds its target tab
		// by PID among the existing tab items.
		erzeugeTabItems(list);
		
		// Lese Daten zum Plugin vom DaV
		leseDatenVonDav(list);
				
		// Button Alle ein/aus
		_buttonAlle.setEnabled((list.size() > 1));
	}


	/**
	 * {@inheritDoc}
	 */
	public void setFocus(){
		if (_parent != null) {
			_parent.setFocus();
		}
	}


	/**
	 * Liest die Parameter der uebergebenen Objekte vom DaV und zeigt sie an
	 */
	private void leseDatenVonDav(List<SystemObject>liste) {
		System.out.println("ViewParameterSeitenWind.leseDatenVonDav()");

		// Reads and displays one object at a time. Each result is stored under the object's PID
		// before verarbeiteDavDaten is called, because that method reads it back from the map.
		for (int i=0; i<liste.size(); i++) {
			String pidObj = liste.get(i).getPid();
	    	
			// Lesen
			ResultData result = null;
			// Reads with asp.parameterSoll, while values are written with asp.parameterVorgabe in
			// erzeugeResultDataAlg and aktionAlle.
			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg,"asp.parameterSoll");
			_resultDataAlg.put(pidObj,result);

			// Falls Daten schon da sind, Anzeigen auf Viewer verteilen
			verarbeiteDavDaten(pidObj);
		}
	}


	/**
	 * Tab schaffen
	 */
	private void createCompositeTab() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData);
		_tabFolder.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite)itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				// A tab that has not been filled yet has no children, so there are no viewers to
				// refresh. A filled tab holds its CompositeParameterGesamt as its first child.
				if(cSel.getChildren().length > 0){
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt)cSel.getChildren()[0];
					
					CompositeParameterAlgorithmus[] composites = compParSel.getCompositeAlg();
					
					for(CompositeParameterAlgorithmus c : composites){
						if(c != null && c.getTvParameter() != null){
							c.getTvParameter().refresh();
						}
					}
				}else{
					return;
				}
				
			}});
	}

	/**
	 * Creates one empty tab per object, in list order, and selects the first tab. The content of
	 * each tab is added later by verarbeiteDavDaten.
	 */
	public void erzeugeTabItems(List<SystemObject> list){
		
		for(SystemObject so : list){
			CTabItem tabItem = new CTabItem(_tabFolder,SWT.NONE);
			
			String tabName = Tools.getName(so);
			
			tabItem.setText(tabName);
			// The PID is stored under a key equal to the tab's own text. Every lookup in this
			// class uses getData(getText()), so if the text changes after this line, the PID can
			// no longer be found.
			tabItem.setData(tabName, so.getPid());
			
			GridData gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = GridData.FILL;
			
			Composite tabComposite = new Composite(_tabFolder,SWT.NONE);
			tabComposite.setLayout(new GridLayout());
			tabComposite.setLayoutData(gridData);
			
			tabItem.setControl(tabComposite);
		}

		_tabFolder.setSelection(0);
	}

	/**
	 * Same as the list variant, but inserts a single tab at index pos and returns it so the caller
	 * can work with it.
	 */
	public CTabItem erzeugeTabItems(SystemObject so,String ug,int pos){
		CTabItem tabItem = new CTabItem(_tabFolder,SWT.NONE,pos);
	
		String tabName = Tools.getName(so);
	
		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());
	
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
	
		Composite tabComposite = new Composite(_tabFolder,SWT.NONE);
		tabComposite.setLayout(new GridLayout());
		tabComposite.setLayoutData(gridData);
	
		tabItem.setControl(tabComposite);
		
		return tabItem;
	}


	/**
	 * Ok, Uebernehmen, Abbrechen
	 */
	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		// With pack false, RowLayout gives every control in the row the size of the largest one,
		// so the buttons come out the same size.
		rowLayout.pack = false;

		GridData gridData = new GridData();
		// END together with grabExcessHorizontalSpace pushes the button row to the right edge.
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		
		_compositeBottom = new Composite (_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData);
		_compositeBottom.setLayout (rowLayout);	
		
		// Created before the buttons, so anything it adds to the row comes before them. It
		// receives this view as its IDefaultParameterVersorgung.
		new DefaultParameterHandler(_compositeBottom,this);
		
		_buttonAlle = new Button (_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// All buttons react to mouseDown through a MouseAdapter, so they act on mouse press.
		// Activating a button with the keyboard sends no mouse event.
		_buttonAlle.addMouseListener(new MouseAdapter() { 
			@Override
			public void mouseDown(MouseEvent e) { 
				super.mouseDown(e);
				aktionAlle();
			}
		});
		
		_buttonOk = new Button (_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter() { 
			@Override
			public void mouseDown(MouseEvent e) { 
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		_buttonUebernehemen = new Button (_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		_buttonAbbrechen = new Button (_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");		
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				schliesseView();
			}
		});

		_buttonHilfe = new Button (_compositeBottom, SWT.NONE);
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
	 * Kontextsensitive Hilfe anzeigen
	 */
	protected void aktionHilfe() {
		// The same context id that createPartControl registers on the parent control.
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterExterneTrigger";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}


	/**
	 * Daten schalten und parametrieren
	 */
	protected void aktionSchalten() {
		// Daten schalten und parametrieren
		if (schaltenUndParametrieren()){
			schliesseView();
		}else{
			// The message box is parented to a newly created shell on the current display.
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}


	/**
	 * Daten parametrieren, ohne die Ansicht zu schliessen
	 */
	protected void aktionUebernehmen() {
		// Unlike Ok, a successful Übernehmen leaves the view open. Only the negative result shows
		// the message box.
		if (schaltenUndParametrieren()){
		}else{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// init runs before createPartControl. The secondary id is the ';'-separated PID string
		// that createPartControl splits.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
        super.init(site, memento);
    }


	/**
	 * PID(s) aus dem Memento wiederherstellen
	 */
	private void restoreState() {
        if (_memento == null) {
        	return;
        }
        _secondViewId = _memento.getString("pidMemento");
	}
	

	/**
	 * 
	 * {@inheritDoc}
	 */
	public void saveState(IMemento memento) {
		// Stores the PID string so that restoreState can rebuild the same tabs when the view is
		// restored.
		memento.putString("pidMemento",_secondViewId);	
		super.saveState(memento);
	}


	/**
	 * Ueber Urlasser schalten
	 */
	private Boolean schaltenUndParametrieren() {
		// Erzeuge DaV-Daten
		List<ResultData> list = new ArrayList<ResultData>();
		// Builds one record per tab, so all tabs are sent together through a single dialog.
		list.addAll(erzeugeResultDataAlg());

		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());	
		// The dialog gets the full list and decides whether the input was accepted. That flag is
		// the whole result of this method.
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		
		return schließenOk;
	}


	/**
	 * Erzeuge DaV-Daten
	 */
	private List<ResultData> erzeugeResultDataAlg() {
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp          = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg  = dataModel.getAttributeGroup(ViewParameterExterneTrigger._pidAtgAlg);
		CTabItem items[]    = _tabFolder.getItems();
		// Every tab must already hold its CompositeParameterGesamt, because
		// erzeugeAttributGruppeAlg reads it as the first child of the tab.
		for (CTabItem ti : items) {
			Data data         = erzeugeAttributGruppeAlg(ti);
			String pid        = (String) ti.getData(ti.getText());
			SystemObject so   = dataModel.getObject(pid);
			// The timestamp is the current time in milliseconds, taken separately for each tab.
			ResultData rd     = new ResultData(so,new DataDescription(atg,asp),new Date().getTime(),data);
			
			list.add(rd);
		}
		return list;
	}


	/**
	 * Erzeuge AG Alg
	 * @param itemSel - ausgewaehlter Tab
	 * @return Data der AG Alg
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel) {
		// Daten-Objekt bereitstellen
		DataModel dataModel   = _connection.getDataModel();
		AttributeGroup atg    = dataModel.getAttributeGroup(ViewParameterExterneTrigger._pidAtgAlg);
		Data data 			  = _connection.createData(atg);

		// Precondition: the tab already holds its CompositeParameterGesamt as child 0. An empty
		// tab makes getChildren()[0] throw ArrayIndexOutOfBoundsException.
		Composite c = (Composite)itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];
		CompositeParameterAlgorithmus ca[] = compPar.getCompositeAlg();
		erzeugeAttributGruppeAllgemein(ca,data);
		
		CompositeParameterAlgorithmusAlternative caAlt[] = compPar.getCompositeAlgAlt();
		// The values of the alternative section go into the sub item AlternativeProgrammSchaltung,
		// not into the top level of the record.
		erzeugeAttributGruppeAlternative(caAlt,data.getItem("AlternativeProgrammSchaltung"));
				
		return data;
	}
	
	/**
	 * Every algorithm composite writes into the same Data record, because itemData is always data
	 * itself. The item names decide which attribute each widget fills.
	 */
	private void erzeugeAttributGruppeAllgemein(CompositeParameterAlgorithmus ca[],Data data) {
		DataModel dataModel   = _connection.getDataModel();
		
		// Daten
		for (int i=0; i<ca.length; i++) {
			Data itemData = data;
			CompositeParameterAlgorithmus cAlg = ca[i];
			
			if(cAlg != null){
				// Spinner
				for (int j=0; j<cAlg.getAnzahlSpinnerItems(); j++) {
					// Item-Name fuer entsprechende Versorgung
					String item       = cAlg.getItemSpinnerName(j); 
					// Turns the spinner's integer into a scaled float with getWert, and sets it
					// through getScaledValue.
					float wert       = getWert(cAlg.getSpinner(j));
					itemData.getScaledValue(item).set(wert);
				}

				// Combobox
				for (int j=0; j<cAlg.getAnzahlComboBoxItems(); j++) {
					// Item-Name fuer entsprechende Versorgung bestimmen
					String item = cAlg.getItemComboBoxName(j);				
					//Wert bestimmen
					Combo cb  = cAlg.getComboBox(j);				
					String selected  = cb.getText();
					
					// Combo index gives the meaning: 0 is a trigger reference, 1 is an aspect
					// reference, 2 and 3 are plain text. Indices above 3 are not written.
					if(j == 0){
						SystemObject soTrigger = null;
						
						// The placeholder text Tools._undefiniert leaves the reference null. For
						// any other text, the loop keeps the last object whose name matches, and
						// keeps null if none matches.
						if(!selected.equals(Tools._undefiniert)){
							for(SystemObject so : _listeMoeglicherTrigger){
								if(Tools.getName(so).equals(selected)){
									soTrigger = so;
								}
							}
						}
						
						itemData.getReferenceValue(item).setSystemObject(soTrigger);
					}
					
					if(j == 1){
						SystemObject soAspekt = null;
						
						if(!selected.equals(Tools._undefiniert)){
							for(SystemObject so : _listeMoeglicherAspekte){
								if(Tools.getName(so).equals(selected)){
									soAspekt = so;
								}
							}
						}
						
						itemData.getReferenceValue(item).setSystemObject(soAspekt);
					}
					
					if(j == 2 || j == 3){
						itemData.getTextValue(item).setText(selected);
					}	
				}			
				System.out.println("ViewParameterSeitenWind.erzeugeAttributGruppeAlg() " +data.toString());
			}
		}
	}
	
	private void erzeugeAttributGruppeAlternative(CompositeParameterAlgorithmusAlternative ca[],Data data) {
		for (int i=0; i<ca.length; i++) {
			Data itemData = data;
			CompositeParameterAlgorithmusAlternative cAlg = ca[i];
			
			if(cAlg != null){
				// Spinner
				for (int j=0; j<cAlg.getAnzahlSpinnerItems(); j++) {
					// Item-Name fuer entsprechende Versorgung
					String item       = cAlg.getItemSpinnerName(j); 
					// Here the raw spinner integer is written with getUnscaledValue, without the
					// decimal scaling that getWert applies.
					Integer selection = cAlg.getSpinner(j).getSelection();
					itemData.getUnscaledValue(item).set(selection.intValue());
				}
				
				// Text
				for (int j=0; j<cAlg.getAnzahlTextItems(); j++) {	
					String item  = cAlg.getItemText(j);	
					itemData.getTextValue(item).setText(cAlg.getText(j).getText());
				}
				
				// Combobox
				for (int j=0; j<cAlg.getAnzahlComboBoxItems(); j++) {
					// Item-Name fuer entsprechende Versorgung bestimmen
					String item = cAlg.getItemComboBoxName(j);				
					//Wert bestimmen
					Combo cb  = cAlg.getComboBox(j);				
					String selected  = cb.getText();
					
					// In the alternative section, index 0 refers to a configuration object, 1 to
					// an attribute group and 2 to an aspect. Each is resolved by name in the same
					// way as above.
					if(j == 0){
						SystemObject soWS = null;
						
						if(!selected.equals(Tools._undefiniert)){
							for(SystemObject so : _listeMoeglicherObjekte){
								if(Tools.getName(so).equals(selected)){
									soWS = so;
								}
							}
						}
						
						itemData.getReferenceValue(item).setSystemObject(soWS);
					}
					
					if(j == 1){
						SystemObject soWR = null;
						
						if(!selected.equals(Tools._undefiniert)){
							for(SystemObject so : _listeMoeglicherAttributGruppen){
								if(Tools.getName(so).equals(selected)){
									soWR = so;
								}
							}
						}
						
						itemData.getReferenceValue(item).setSystemObject(soWR);
					}	
					if(j == 2){
						SystemObject soWR = null;
						
						if(!selected.equals(Tools._undefiniert)){
							for(SystemObject so : _listeMoeglicherAspekte){
								if(Tools.getName(so).equals(selected)){
									soWR = so;
								}
							}
						}
						
						itemData.getReferenceValue(item).setSystemObject(soWR);
					}	
				}			
				System.out.println("ViewParameterSeitenWind.erzeugeAttributGruppeAlg() " +data.toString());
			}
		}
	}


	/**
	 * Erzeuge WErtr aus Spinner
	 * @param spinner
	 * @return float
	 */
	public float getWert(Spinner spinner) {
		// For example, selection 1250 with 2 digits gives 1250 / 10^2 = 12.5. The double result is
		// then narrowed to float.
		Integer selection = spinner.getSelection();
		int digits = spinner.getDigits ();			
		double value = selection.intValue () / Math.pow (10, digits);
		return (float)value;
	}

	
	/**
	 * Verteile Daten auf Shells
	 * @param pidObj
	 */
	private void verarbeiteDavDaten(String pidObj) {
		// Listen fuellen
		if (_listeMoeglicherTrigger == null) {
			_listeMoeglicherTrigger = Tools.getSystemObjekte("typ.sswSbaExterneTrigger");
		}
		
		if (_listeMoeglicherAspekte == null) {
			_listeMoeglicherAspekte = Tools.getSystemObjekte("typ.aspekt");
		}
		
		if (_listeMoeglicherObjekte == null) {
			_listeMoeglicherObjekte = Tools.getSystemObjekte("typ.konfigurationsObjekt");
		}
		System.out.println("ViewParameterExterneTrigger.verarbeiteDavDaten() " +_listeMoeglicherObjekte.size());
		
		if(_listeMoeglicherAttributGruppen == null){
			// Attribute groups are taken directly from the data model's type elements instead of
			// through Tools.getSystemObjekte.
			_listeMoeglicherAttributGruppen = _connection.getDataModel().getType("typ.attributgruppe").getElements();
		}
		
		// Suche entsprechenden Reiter heraus und lasse auf deren Composite anzeigen
		CTabItem items[] = _tabFolder.getItems();
		
		// Collects every tab whose PID equals pidObj. If the same PID is listed twice, both of its
		// tabs are refreshed.
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		for (CTabItem ti : items) {
			String pid = (String)ti.getData(ti.getText());
			
			if (Objects.equals(pid, pidObj)) {
				itemPidList.add(ti);
			}
		}
		
		if (itemPidList != null) {
			CTabItem item = null;
			
			for (CTabItem ti : itemPidList) {
				item              = ti;
				Composite c       = (Composite)item.getControl();
				Control[] children= c.getChildren();
				CompositeParameterGesamt compPar = null;
							
				// On the first call the tab gets its CompositeParameterGesamt, built from the
				// cached data and from the name lists of all four option lists. Later calls only
				// feed new data into the existing composite.
				if (children.length == 0) {
					compPar = new CompositeParameterGesamt (c, SWT.NONE,_resultDataAlg.get(pidObj),
																	   Tools.bestimmeObjektNamen(_listeMoeglicherTrigger,true),
																	   Tools.bestimmeObjektNamen(_listeMoeglicherAspekte,true),
																	   Tools.bestimmeObjektNamen(_listeMoeglicherObjekte,true),
																	   Tools.bestimmeObjektNamen(_listeMoeglicherAttributGruppen,true));
					// Both the new composite and its tab are laid out again so the added widgets
					// get their sizes.
					compPar.layout(true);
					c.layout(true);

				}else{
					// Wenn ein Composite schon da ist, so aktualisiere dessen Daten
					compPar = (CompositeParameterGesamt)children[0];
					compPar.update(_resultDataAlg.get(pidObj));
					compPar.layout(true);
					c.layout(true);
				}
			}
		}
	}


	@Override
	public void dispose() {
		super.dispose();
	}


	/**
	 * Ok and Abbrechen close the view through the workbench: it is hidden on its own page, which
	 * then disposes it.
	 */
	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage();
		
		if (page != null) {
			page.hideView(this);
		}
	}


	/**
	 * Aktion "Alle setzen" auswertung
	 */
	protected void aktionAlle() {
		// Erzeuge DaV-Daten
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp          = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg  = dataModel.getAttributeGroup(ViewParameterExterneTrigger._pidAtgAlg);		

		// Builds the Data record only once, from the selected tab. The same Data instance is then
		// attached to the record of every tab.
		CTabItem itemSel    = _tabFolder.getSelection();
		Data data         = erzeugeAttributGruppeAlg(itemSel);
		
		CTabItem items[]    = _tabFolder.getItems();
		for (CTabItem ti : items) {
			String pid        = (String) ti.getData(ti.getText());
			SystemObject so   = dataModel.getObject(pid);
			ResultData rd     = new ResultData(so,new DataDescription(atg,asp),new Date().getTime(),data);
			
			list.add(rd);
		}
		
		// Overwrites the cached data of every tab, the selected one included, and shows it again.
		// Nothing is sent to the data distributor until Ok or Übernehmen.
		for (ResultData rData : list) {
			String pid = rData.getObject().getPid();
			_resultDataAlg.put(pid, rData);
			// Lade Daten auf Anzeige
			verarbeiteDavDaten(pid);
		}
	}


	@Override
	public String getParameterAtgPid() {		
		return _pidAtgAlg;
	}


	@Override
	public String getRootObjektPid() {
		String result = null;
		// Only EinReiterProUrsachenEinheit returns a root PID, and that PID belongs to the
		// selected tab. Because getVersorgungsArt always returns that value, the default branch
		// leaves null only when no tab is selected.
		switch (getVersorgungsArt()) {				
		case EinReiterProUrsachenEinheit:
			CTabItem item = _tabFolder.getSelection();
			if (item != null) {
				result = (String)item.getData(item.getText());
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
		CTabItem item     = _tabFolder.getSelection();
		if (item != null) {
			Composite c       = (Composite)item.getControl();
			Control[] children= c.getChildren();

			if (children.length > 0) {
				CompositeParameterGesamt compPar = (CompositeParameterGesamt)children[0];

				String pid = (String)item.getData(item.getText());
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}

				// Werte ueberschreiben
				result = new ResultData(result.getObject(), result.getDataDescription(), 
										result.getDataTime(), data);
				// The cache entry is replaced, so a later "Alle setzen" or another setData starts
				// from these values.
				_resultDataAlg.put(pid, result);
				
				compPar.update(result);
			}
		}
	}
}
