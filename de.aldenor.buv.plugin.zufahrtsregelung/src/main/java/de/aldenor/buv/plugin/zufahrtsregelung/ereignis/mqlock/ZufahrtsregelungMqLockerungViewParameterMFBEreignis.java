/*
 * An Eclipse view for editing event parameters of one or more measurement cross sections, named by
 * the semicolon-separated pids in the view's secondary id. createPartControl builds one empty tab
 * per object, registers the view for data-distributor updates and subscribes each object to the
 * attribute groups its type needs. daVDataUpdate buffers the incoming records per object in
 * _mapRcvNeu until every selected object has its full set, then fills or updates a managing
 * composite in the matching tab. Ok and Übernehmen read each tab's model data into ResultData
 * under asp.parameterVorgabe and pass them to the UrlasserDialog; Ok also closes the view on
 * success.
 */
package de.aldenor.buv.plugin.zufahrtsregelung.ereignis.mqlock;

import de.aldenor.buv.plugin.zufahrtsregelung.DaVKommunikation;
import de.aldenor.buv.plugin.zufahrtsregelung.TableModelLockerung;
import de.aldenor.buv.plugin.zufahrtsregelung.TableModelZufluss4;
import de.aldenor.buv.plugin.zufahrtsregelung.ZufahrtsregelungCompositeMqLockerungParameterNeu;
import de.aldenor.buv.plugin.zufahrtsregelung.ZufahrtsregelungMqTyp;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Observable;
import java.util.TreeMap;

import org.eclipse.jface.viewers.TableViewer;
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

import zeitdauer.MyCompositeZeitDauer;

/**
 * Bietet einen Dialog über SWT-Widgets an um Eingabedaten für eine
 * Urlasser-Funktion zum Parametrieren der dazugehörigen Konfigurationsbereiche
 * für den Messquerschnitt zu erfassen.
 */
public class ZufahrtsregelungMqLockerungViewParameterMFBEreignis extends ViewPart implements IDaVDataUpdateListener {
	/**
	 * Eindeutige ID der View.
	 */
	public static final String ID = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameterMFBEreignis"; //$NON-NLS-1$

	/** Speichert alle Debug-Ausgaben. **/
	private Debug _debug = Debug.getLogger();

	/** Das parent Composite. **/
	private Composite _parent;

	/** Der TabFolder, enthält die einzelnen TabItems. **/
	private CTabFolder _tabFolder = null;

	/** Dargestelltes Composite. **/
	private Composite composite = null;

	/** Composite für die Buttons. **/
	private Composite compositeBottom;

	/** OK-Button, zum schalten und parametrieren der Daten. **/
	private Button buttonOk;

	/** Übernehmen-Button, zum parametrieren der Daten. **/
	private Button buttonUebernehemen;

	/** Abbrechen-Button. **/
	private Button buttonAbbrechen;

	/** Hilfe-Button. **/
	private Button buttonHilfe;

	/** Gespeicherter Zustand der View. **/
	private IMemento _memento = null;

	/** Sekundäre ID der View mit den durch ";" getrennten pids der ausgewählten Objekte. **/
	private String _secondViewId;

	/** Schnittstelle um Kommunikation mit dem Datenverteiler aufzunehmen. **/
	private ClientDavInterface _connection;

	protected String _programm;

	protected Combo combo;


	/**
	 * Builds the widgets first (main composite, tab folder, button row), then replaces
	 * _secondViewId from the memento if there is one, so a restored view uses the saved pids
	 * rather than the secondary id. Only after the tabs exist does it register the listener and
	 * subscribe, because verarbeiteDavDaten looks tabs up by object name.
	 */
	public void createPartControl(Composite parent) {
		System.out.println("ZufahrtsregelungMqLockerungViewParameterMFB.createPartControl()");
		_parent = parent;
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.zufahrtsregelung.mehrfahrzeugbetriebParameter"); //$NON-NLS-1$

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		composite = new Composite(parent, SWT.NONE);
		composite.setLayout(gridLayout);
		composite.setLayoutData(gridData);

		createCompositeTab();
		createCompositeBottom();
		restoreState();

		// The connection is needed here to resolve each pid to a SystemObject and again later in
		// verarbeiteDavDaten and schaltenUndParametrieren.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		Map<SystemObject, List<SystemObject>> map = new TreeMap<SystemObject, List<SystemObject>>();

		// Each selected pid becomes a key with a one-element list holding that same object;
		// schaltenUndParametrieren later reads element 0 of this list as the target object. For
		// example, "A;B" gives two entries and two tabs.
		if(_secondViewId.contains(";")) {
			String[] split = _secondViewId.split(";");
			for (String s : split) {
				List<SystemObject> list2 = new ArrayList<SystemObject>();
				SystemObject so = _connection.getDataModel().getObject(s);
				list2.add(so);
				map.put(so,list2);
			}
		}else {
			List<SystemObject> list2 = new ArrayList<SystemObject>();
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			list2.add(so);
			map.put(so,list2);
		}
		
		// The tabs are empty here; their content is created in verarbeiteDavDaten once a complete
		// set of records has arrived.
		erzeugeTabItems((map));

		// The listener is added before the subscriptions in the loop below are made.
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);

		// These types are fetched only so their pids can be compared with each selected object's
		// type.
		SystemObjectType type1 = _connection.getDataModel().getType("typ.zraMessQuerschnittLockerung");
		SystemObjectType type2 = _connection.getDataModel().getType("typ.zraMessQuerschnittLockerungStau");
		SystemObjectType type3 = _connection.getDataModel().getType("typ.zraMessQuerschnittStau");
		
		// These attribute-group pids must be set before records arrive, because verarbeiteDavDaten
		// sorts records by comparing against them.
		_pidAtg1 = "atg.zraMessQuerschnittParameterLockerungMehrfahrzeugbetriebEreignis";
		_pidAtg2 = "atg.zraMessQuerschnittParameterProgrammeMehrfahrzeugbetriebEreignis";
		_pidAtg3 = "atg.zraMessQuerschnittParameterAbschaltungStauEreignis";

		// For each type only one object pid is kept. If two selected objects share a type, the
		// later one in map order wins.
		for( Entry<SystemObject, List<SystemObject>> me: map.entrySet()) {
			SystemObject so = me.getKey();
			if(so.getType().getPid().equals(type1.getPid()))
				_pidObjMqLockerung = so.getPid();
			if(so.getType().getPid().equals(type2.getPid()))
				_pidObjMqLockerungStau = so.getPid();
			if(so.getType().getPid().equals(type3.getPid()))
				_pidObjMqStau = so.getPid();

			// Lockerung objects subscribe to groups 1 and 2, LockerungStau objects to all three,
			// and Stau objects only to group 3. These counts (2, 3, 1) are the record counts that
			// verarbeiteDavDaten and alleVollstaendig later expect per type.
			if(so.getType().getPid().equals(type1.getPid()) || so.getType().getPid().equals(type2.getPid())) {
				DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg1, "asp.parameterSoll");
				DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg2, "asp.parameterSoll");
			}
			if(so.getType().getPid().equals(type2.getPid()) || so.getType().getPid().equals(type3.getPid())) 
				DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg3, "asp.parameterSoll");
			
			// Clearing the lock opens daVDataUpdate for incoming records; it is only set again
			// after a completed set updates existing tab contents.
			_sperreFürNeueDaten = false;
		}
	}


	@Override
	public void setFocus() {
		// _parent is only set once createPartControl has run, so focus requests before that are
		// ignored.
		if (_parent != null)
			_parent.setFocus();
	}


	/**
	 * Observable, das beim Erzeugen notifyObservers aufruft; ohne vorheriges setChanged
	 * werden die Observer dabei nicht benachrichtigt.
	 */
	private class Test extends Observable {
		Test() {
			this.notifyObservers();
		}
	}


	/**
	 * Erzeugt den TabFolder, der mit dem GridLayout ausgerichtet wird und für jeden Querschnitt ein TabItem
	 * aufnimmt. Beim Wechsel des Tabs werden die Tabellen des gewählten Querschnitts aktualisiert.
	 */
	private void createCompositeTab() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		_tabFolder.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Wird nicht benutzt
			}


			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each tab's control is the Composite created in erzeugeTabItems; its first child,
				// once present, is the managing composite built in verarbeiteDavDaten.
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem item = folder.getSelection();
				Composite c = (Composite) item.getControl();

				// getChildren returns an array, possibly empty. Before data has arrived, a tab has
				// no child and there is nothing to refresh.
				if (c.getChildren().length == 0)
					return;
				Composite rechts = ((ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung) c.getChildren()[0]).getRightComposite();
				// The right composite holds the parameter editor only after one has been opened;
				// with no child there, nothing is refreshed.
				if (rechts.getChildren().length > 0) {
					ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis kcpn = (ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis) rechts.getChildren()[0];
					ZufahrtsregelungMqTyp mqTyp = kcpn.getMqTyp();
					// Both Lockerung types show tables 3 and 5, so both refresh the same pair; the
					// Stau type has only table 6.
					if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB)) {
						TableViewer tvZufluesse3 = kcpn.getTvZufluesse3();
						TableViewer tvZufluesse5 = kcpn.getTvZufluesse5();
						tvZufluesse3.refresh();
						tvZufluesse5.refresh();
					}else if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB)) {
						TableViewer tvZufluesse3 = kcpn.getTvZufluesse3();
						TableViewer tvZufluesse5 = kcpn.getTvZufluesse5();
						tvZufluesse3.refresh();
						tvZufluesse5.refresh();
					}else if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_STAU)){
						TableViewer tvZufluesse6 = kcpn.getTvZufluesse6();
						tvZufluesse6.refresh();
					}
				}
			}
		});
	}


	/**
	 * Erzeugt die TabItems welche sich nach den ausgewählten Zuflüssen richten. Zu jedem Querschnitt also CTabItem gibt es 
	 * dann ein Composite welches diesem Querschnitt zugeordnet ist.
	 * @param map von Querschnitten mit den dazugehörenden Zuflüssen, welche für die Parametrierung verwendet werden.
	 */
	public void erzeugeTabItems(Map<SystemObject, List<SystemObject>> map) {
		
		// The data key of each tab is its own text, the object name. schaltenUndParametrieren
		// reads the list back with item.getData(item.getText()), so the tab text and this key must
		// stay equal. For example, a tab named "MQ1" stores its list under the key "MQ1".
		for( Entry<SystemObject, List<SystemObject>> me: map.entrySet()) {
			SystemObject so1 = me.getKey();
			List<SystemObject> list = me.getValue();
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so1.getName());
			tabItem.setData(so1.getName(),list);

			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;

			GridData gridData1 = new GridData();
			gridData1.horizontalAlignment = GridData.FILL;
			gridData1.grabExcessHorizontalSpace = true;
			gridData1.grabExcessVerticalSpace = true;
			gridData1.verticalAlignment = GridData.FILL;
			
			// The tab's Composite is created directly in the folder and attached with setControl,
			// as CTabItem requires for its content.
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);
			tabItem.setControl(c1);
		}
        _tabFolder.setSelection(0);
	}


	/**
	 * Methode um das Composite unter den Tab zu erzeugen, welches Ok, Übernehmen, Abbrechen und Hilfe Button beinhaltet.
	 */
	private void createCompositeBottom() {
		// With pack set to false, all buttons in the row get the same size.
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		compositeBottom = new Composite(composite, SWT.NONE);
		compositeBottom.setLayoutData(gridData3);
		compositeBottom.setLayout(rowLayout);

		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		// A MouseListener is attached here instead of a SelectionListener, so the action runs on a
		// mouse press on the button.
		buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				ZufahrtsregelungMqLockerungViewParameterMFBEreignis.this.aktionSchalten();
			}
		});

		buttonUebernehemen = new Button(compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				ZufahrtsregelungMqLockerungViewParameterMFBEreignis.this.aktionUebernehmen();
			}
		});

		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Cancelling calls dispose, which removes the update listener and hides the view;
				// nothing is sent.
				ZufahrtsregelungMqLockerungViewParameterMFBEreignis.this.dispose();
			}
		});

		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				ZufahrtsregelungMqLockerungViewParameterMFBEreignis.this.aktionHilfe();
			}
		});
	}


	/**
	 * Anzeigen der Hilfe für das Parametrieren.
	 */
	private void aktionHilfe() {
		// The same context id is registered on _parent in createPartControl, so F1 and this button
		// show the same help.
		String contextId = "de.aldenor.buv.plugin.zufahrtsregelung.mehrfahrzeugbetriebParameter"; //$NON-NLS-1$
		_debug.fine("ContextID: " + contextId); //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}


	/**
	 * Methode das nicht nur parametriert sonder außdem auch eine fenster schließt.
	 */
	protected void aktionSchalten() {
		// The view is closed only when the dialog reports success; otherwise it stays open with
		// the user's entries and an error box is shown.
		if (this.schaltenUndParametrieren()) {
			this.dispose();
		} else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}


	/**
	 * Methode um nur die Daten zu parametrieren.
	 */
	protected void aktionUebernehmen() {
		// On success the view stays open, which is the only difference from aktionSchalten.
		if (!this.schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
			return;
		}
	}


	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// Both values are stored before createPartControl runs, which reads them to decide which
		// objects get tabs.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}


	/**
	 * Stellt die gespeicherte pid aus dem Memento wieder her.
	 */
	private void restoreState() {
		if (_memento == null)
			return;

		// The key matches the one written in saveState, so the pid list survives a workbench
		// restart.
		_secondViewId = _memento.getString("pidZRAZufluss");
	}


	@Override
	public void saveState(IMemento memento) {
		// The current pid list, which may be semicolon-separated, is saved under the key that
		// restoreState reads back.
		memento.putString("pidZRAZufluss", _secondViewId);
		super.saveState(memento);
	}


	/**
	 * Methode um die Daten zu setzen und sie an den Datenverteiler zu schicken.
	 * @return true wenn erfolgreich versand an den DAV, False wenn nicht
	 */
	private Boolean schaltenUndParametrieren() {
		DataModel dataModel = _connection.getDataModel();
		List<ResultData> list = new ArrayList<ResultData>();
		
		// Every tab must already have its managing composite. A tab whose data has not arrived
		// returns false before the dialog is shown, so nothing is sent for any tab.
		for(CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			// The list stored in erzeugeTabItems holds the tab's object at index 0, and that
			// object becomes the target of the records built below.
			SystemObject tabObj = (SystemObject) ((List<?>) item.getData(item.getText())).get(0);

			// Gesendet werden die Ereignis-Listen aus dem Model der Verwaltung, nachdem der Editor
			// seine Eingaben hineingeschrieben hat; nur die zum Typ des Tabs passenden.
			Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
			AttributeGroup atg1 = dataModel.getAttributeGroup(_pidAtg1);
			Data data1 = null;

			AttributeGroup atg2 = dataModel.getAttributeGroup(_pidAtg2);
			Data data2 = null;
			
			AttributeGroup atg3 = dataModel.getAttributeGroup(_pidAtg3);
			Data data3 = null;
			
			if (c.getChildren().length == 0)
				return false;
			ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung kbczp = (ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung) c.getChildren()[0];
			Control[] controls = kbczp.getRightComposite().getChildren();
			// speichern is called before getModel so that values typed into an open editor are
			// written into the model first.
			if (controls.length > 0)
				((ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis) controls[0]).speichern();
			Data[] model = kbczp.getModel();
			ZufahrtsregelungMqTyp mqTyp = kbczp.getMqTyp();
			
			// For the two Lockerung types, model[0] pairs with group 1 and model[1] with group 2;
			// for the Stau type, model[0] pairs with group 3. For LockerungStau, only the group 1
			// and group 2 records are built here.
			if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB)) {
				data1 = model[0];
				data2 = model[1];
				
				// The target object comes from the tab itself.
				SystemObject so = tabObj;
				// Each record is stamped with the current time in milliseconds.
				ResultData rd1 = new ResultData(so, new DataDescription(atg1, asp), new Date().getTime(), data1);
				ResultData rd2 = new ResultData(so, new DataDescription(atg2, asp), new Date().getTime(), data2);
				
				list.add(rd1);
				list.add(rd2);
				
			}else if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB)){
				data1 = model[0];
				data2 = model[1];
				
				SystemObject so = tabObj;
				ResultData rd1 = new ResultData(so, new DataDescription(atg1, asp), new Date().getTime(), data1);
				ResultData rd2 = new ResultData(so, new DataDescription(atg2, asp), new Date().getTime(), data2);
				
				list.add(rd1);
				list.add(rd2);
			
			}else if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_STAU)) {
				data3 = model[0];
					
				SystemObject so = tabObj;
				ResultData rd3 = new ResultData(so, new DataDescription(atg3, asp), new Date().getTime(), data3);
				list.add(rd3);
			}
		}
		
		// The dialog is shown with every collected record, and its result decides whether
		// aktionSchalten closes the view.
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// The dialog is given a fixed permission string together with the records, and
		// getEingabeOk yields the Boolean that is returned.
		Boolean schließenOk = urlasserDialog
				.anzeigen(list, "nw.sba.uz.koeln.berechtigung1.funktion3.parametrieren")
				.getEingabeOk();

		return schließenOk;
	}
	
	
	/**
	 * Methode um Werte für ein TypMq2 in data2 zu setzen.
	 * @param data2 Variable in welcher die Werte gespeichert wird.
	 * @param kbczp Composite welches die TableViewer beinhaltet in denen die Werte bearbeitet werden.
	 */
	private void setDataMqTyp2(Data data2 , ZufahrtsregelungCompositeMqLockerungParameterNeu kbczp) {
		// Reads the rows of table 3 as TableModelLockerung; the "Programm" array is resized to the
		// row count, so 3 rows give an array of length 3.
		TableViewer tvZufluesse5 = kbczp.getTvZufluesse3();
		TableModelLockerung[] models3 = (TableModelLockerung[]) tvZufluesse5.getInput();
		Data.Array array2 = data2.getItem("Programm").asArray();
		array2.setLength(models3.length);
		
		for(int j=0; j<models3.length;j++) {
			TableModelLockerung model = models3[j];
			Data data = array2.getItem(j);
			// Each cell holds a Composite whose first child is a Spinner; its integer selection is
			// written directly into the scaled value.
			Spinner sp21 = (Spinner) model.getEin().getChildren()[0];
			data.getItem("VonRotschaltzeit").asScaledValue().set(sp21.getSelection());
			
			Spinner sp22 = (Spinner) model.getFz1().getChildren()[0];
			data.getItem("VonFahrzeuganzahl").asScaledValue().set(sp22.getSelection());
			
			Spinner sp23 = (Spinner) model.getAus().getChildren()[0];
			data.getItem("BisRotschaltzeit").asScaledValue().set(sp23.getSelection());
			
			Spinner sp24 = (Spinner) model.getFz2().getChildren()[0];
			data.getItem("BisFahrzeuganzahl").asScaledValue().set(sp24.getSelection());
		
			Spinner sp25 = (Spinner) model.getRot().getChildren()[0];
			data.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().set(sp25.getSelection());
			
			Spinner sp26 = (Spinner) model.getFz3().getChildren()[0];
			data.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().set(sp26.getSelection());
		
		}
	}
	
	
	/**
	 * Methode um Werte für ein TypMq3 in data3 zu setzen.
	 * @param data3 Variable in welcher die Werte gespeichert wird.
	 * @param kbczp Composite welches die TableViewer beinhaltet in denen die Werte bearbeitet werden.
	 */
	private void setDataMqTyp3(Data data3, ZufahrtsregelungCompositeMqLockerungParameterNeu kbczp) {
		// Table 6 must have at least two rows: row 0 holds the two duration editors and row 1 the
		// two occupancy spinners.
		TableViewer tvZufluesse7 = kbczp.getTvZufluesse6();
		TableModelZufluss4[] models5 = (TableModelZufluss4[]) tvZufluesse7.getInput();
		TableModelZufluss4 tm1 = models5[0];
		// The first child of each row-0 cell is a MyCompositeZeitDauer; its getZeitDauer value is
		// written as milliseconds.
		MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer) tm1.getEin().getChildren()[0];
		data3.getItem("ZeitDauerStauFürStauerkennung").asTimeValue().setMillis(cd1.getZeitDauer());
		
		MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer) tm1.getAus().getChildren()[0];
		data3.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().setMillis(cd2.getZeitDauer());
		
		TableModelZufluss4 tm2 = models5[1];
		Spinner sp3 = (Spinner) tm2.getEin().getChildren()[0];
		data3.getItem("BelegungFürStau").asScaledValue().set(sp3.getSelection());
		
		Spinner sp4 = (Spinner) tm2.getAus().getChildren()[0];
		data3.getItem("BelegungFürKeinStau").asScaledValue().set(sp4.getSelection());
		
	}
	
	
	/**
	 * Methode um Werte für ein TypMq1 in data1 zu setzen.
	 * @param data1 Variable in welcher die Werte gespeichert wird.
	 * @param kbczp Composite welches die TableViewer beinhaltet in denen die Werte bearbeitet werden.
	 */
	private void setDataMqTyp1(Data data1, ZufahrtsregelungCompositeMqLockerungParameterNeu kbczp) {
		// Uses the same layout as setDataMqTyp3 but reads table 5, which needs a third row: that
		// row's first child is a check button.
		TableViewer tvZufluesse6 = kbczp.getTvZufluesse5();
		TableModelZufluss4[] models5 = (TableModelZufluss4[]) tvZufluesse6.getInput();
		TableModelZufluss4 tm1 = models5[0];
		MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer) tm1.getEin().getChildren()[0];
		data1.getItem("ZeitDauerStauFürStauerkennung").asTimeValue().setMillis(cd1.getZeitDauer());
		
		MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer) tm1.getAus().getChildren()[0];
		data1.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().setMillis(cd2.getZeitDauer());
		
		TableModelZufluss4 tm2 = models5[1];
		Spinner sp3 = (Spinner) tm2.getEin().getChildren()[0];
		data1.getItem("BelegungFürStau").asScaledValue().set(sp3.getSelection());
		
		Spinner sp4 = (Spinner) tm2.getAus().getChildren()[0];
		data1.getItem("BelegungFürKeinStau").asScaledValue().set(sp4.getSelection());
		
		TableModelZufluss4 tm4 = models5[2];
		Button sp6 = (Button) tm4.getEin().getChildren()[0];
		// The check state is written as the text "Ja" or "Nein", not as a boolean.
		if(sp6.getSelection()) 
			data1.getItem("StörungMessQuerschnittBedeutetStau").asTextValue().setText("Ja");
		else
			data1.getItem("StörungMessQuerschnittBedeutetStau").asTextValue().setText("Nein");
	}
	

	/** Empfangene Datensätze je Objekt-pid, abgelegt nach der pid der Attributgruppe. **/
	private Map<String, Map<String, ResultData>> _mapRcvNeu = new HashMap<String, Map<String, ResultData>>();
	/**
	 * Attribute-group pids for groups 1 to 3, set in createPartControl.
	 */
	private String _pidAtg1;
	private String _pidAtg2;
	private String _pidAtg3;
	/**
	 * For each type, the pid of the last selected object of that type in map order; the shown
	 * methods write these fields but never read them.
	 */
	private String _pidObjMqLockerung;
	private String _pidObjMqLockerungStau;
	private String _pidObjMqStau;
	/**
	 * When true, daVDataUpdate drops every incoming event.
	 */
	private boolean _sperreFürNeueDaten = false;
	/**
	 * Counts the completed record sets dispatched to the tabs, not the number of tabs.
	 */
	private int _tabCnt;

	/**
	 * Wartet darauf, dass die Daten, für welche sich registriert wurde, empfangen werden.
	 */
	@Override
	public void daVDataUpdate(DaVDataUpdateEvent e) {
		
		// Null events are ignored, and all events are ignored while the lock is set.
		if(e != null && !_sperreFürNeueDaten)
			verarbeiteDavDaten(e);
	}
	

	/**
	 * Empfängt die anbemeldeten Daten des Datenverteilers.
	 * @param e Daten die durch den Datenverteiler reingekommen sind welches analysiert werden.
	 */
	private void verarbeiteDavDaten(DaVDataUpdateEvent e) {
		SystemObject so = e.getResult().getObject();
		// Only records of the three known groups are buffered; the first record of an object
		// creates its inner map.
		if (e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg1)) {
			if (_mapRcvNeu.containsKey(so.getPid())) {
				Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
				boolean gefunden = false;
				for (Map.Entry<String, ResultData> me : map.entrySet()) {
					if (me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg1))
						gefunden = true;
				}

				if (!gefunden) {
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				}
			} else {
				Map<String, ResultData> map = new HashMap<String, ResultData>();
				map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				_mapRcvNeu.put(so.getPid(), map);
			}
		}
		
		if (e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg2)) {
			if (_mapRcvNeu.containsKey(so.getPid())) {
				Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
				boolean gefunden = false;
				for (Map.Entry<String, ResultData> me : map.entrySet()) {
					if (me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg2))
						gefunden = true;
				}

				if (!gefunden) {
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				}
			} else {
				Map<String, ResultData> map = new HashMap<String, ResultData>();
				map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				_mapRcvNeu.put(so.getPid(), map);
			}
		}
		
		if (e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg3)) {
			if (_mapRcvNeu.containsKey(so.getPid())) {
				Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
				boolean gefunden = false;
				for (Map.Entry<String, ResultData> me : map.entrySet()) {
					if (me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg3))
						gefunden = true;
				}

				if (!gefunden) {
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				}
			} else {
				Map<String, ResultData> map = new HashMap<String, ResultData>();
				map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				_mapRcvNeu.put(so.getPid(), map);
			}
		}
		
		// mapSollSize is the number of selected objects, for example 2 for "A;B". mapIstSize is
		// the number of records expected for the current event's object: 2, 3 or 1 by type, and 0
		// for any other type.
		int mapSollSize = 0;
		int mapIstSize = 0;

		
		if(_secondViewId.contains(";")) {
			String[] split = _secondViewId.split(";");
			mapSollSize = split.length;
		}else
			mapSollSize = 1;
		
	
		String typ = so.getType().getPid();
		if(typ.equals("typ.zraMessQuerschnittLockerung"))
			mapIstSize = 2;
		else if(typ.equals("typ.zraMessQuerschnittLockerungStau"))
			mapIstSize = 3;
		else if(typ.equals("typ.zraMessQuerschnittStau"))
			mapIstSize = 1;
		
		
		List<String> delList = new ArrayList<String>();

		// Every object's completeness is checked. For example, with pids "L;S", where L
		// is Lockerung and S is Stau, the set is handled once both have an entry and each
		// object has its 2 or 1 records respectively.
		if((_mapRcvNeu.size() == mapSollSize) && _mapRcvNeu.get(so.getPid()).size() == mapIstSize && alleVollstaendig()) {
			// The counter goes up once per completed set, however many tabs that set fills.
			_tabCnt++;
			
			ResultData rd1 = null;
			ResultData rd2 = null;
			ResultData rd3 = null;
			// For each buffered object, its records are assigned to rd1 to rd3 by group pid, and
			// the values are reset per object so that no records carry over from the previous
			// object.
			for(Entry<String, Map<String, ResultData>> me1 : _mapRcvNeu.entrySet()) {
				delList.add(me1.getKey());
				// The object is resolved again from the pid key, because so still refers to the
				// object of the triggering event.
				so = _connection.getDataModel().getObject(me1.getKey());
				typ = so.getType().getPid();
				
				Map<String, ResultData> value = me1.getValue();
				rd1 = null;
				rd2 = null;
				rd3 = null;
				for(Entry<String, ResultData> me2 : value.entrySet()) {
					String pidAtg = me2.getKey();
					
					if(typ.equals("typ.zraMessQuerschnittLockerung")) {
						if(pidAtg.equals(_pidAtg1))
							rd1 = me2.getValue();
						else if(pidAtg.equals(_pidAtg2))
							rd2 = me2.getValue();
					}else if(typ.equals("typ.zraMessQuerschnittLockerungStau")) {
						if(pidAtg.equals(_pidAtg1))
							rd1 = me2.getValue();
						else if(pidAtg.equals(_pidAtg2))
							rd2 = me2.getValue();
						else if(pidAtg.equals(_pidAtg3))
							rd3 = me2.getValue();
					}else if(typ.equals("typ.zraMessQuerschnittStau")) 
						if(pidAtg.equals(_pidAtg3))
							rd3 = me2.getValue();
				}
				
				// The tab is found by comparing its text with the object name; if two tabs have
				// the same name, the first one wins.
				CTabItem item = null;
				for(CTabItem ti : _tabFolder.getItems()) {
					String text = ti.getText();
					String name = so.getName();
					if(text.equals(name)) {
						item = ti;
						break;
					}
				}
				
				if(item != null) {
					Composite c2 = (Composite) item.getControl();
					Control[] children2 = c2.getChildren();
					
					// The first completed set creates the managing composite, and the combination
					// of records present picks the type. Groups 1+2 give Lockerung, 1+2+3 give
					// LockerungStau and 3 alone gives Stau; any other combination leaves the tab
					// empty.
					if(children2.length == 0) {
						if(rd1 != null && rd2 != null && rd3 == null) {
							ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung kbcp = new ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung(c2, SWT.NONE ,ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB);
							kbcp.update(new ResultData[]{rd1,rd2});
							// Both layouts are run so the newly added child is sized inside the
							// tab.
							kbcp.layout(true);
							c2.layout(true);
						}else if(rd1 != null && rd2 != null && rd3 != null) {
							ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung kbcp = new ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung(c2, SWT.NONE ,ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB);
							kbcp.update(new ResultData[]{rd1,rd2,rd3});
							kbcp.layout(true);
							c2.layout(true);
						}else if(rd1 == null && rd2 == null && rd3 != null) {
							ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung kbcp = new ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung(c2, SWT.NONE, ZufahrtsregelungMqTyp.ZRA_MQ_STAU);
							kbcp.update(new ResultData[]{rd3});
							kbcp.layout(true);
							c2.layout(true);
						}
					} else {
						if(rd1 != null && rd2 != null && rd3 == null) {
							ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung  kbcp = (ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung) children2[0];
							kbcp.update(new ResultData[]{rd1,rd2});
						}else if(rd1 != null && rd2 != null && rd3 != null) {
							ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung kbcp = (ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung) children2[0];
							kbcp.update(new ResultData[]{rd1,rd2,rd3});
						}else if(rd1 == null && rd2 == null && rd3 != null) {
							ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung kbcp = (ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung) children2[0];
							kbcp.update(new ResultData[]{rd3});
						}
						// The lock is checked only when existing contents are updated. It is set
						// when the number of completed sets equals the tab count; for example,
						// with two tabs, the first set builds both composites and the second set
						// updates them and sets the lock.
						if(_tabCnt == _tabFolder.getItemCount()) {
							_sperreFürNeueDaten = true;
							System.out.println("Sperre für neue Daten ist aktiv!");
						}
					}
				}
			}
			
			// The pids are removed after the loop, because removing them from _mapRcvNeu while
			// iterating its entry set would throw a ConcurrentModificationException.
			for(String s : delList)
				_mapRcvNeu.remove(s);
			
		}
	}
	

	/**
	 * Prüft, ob für jedes gepufferte Objekt alle zu seinem Typ gehörenden Datensätze vorliegen.
	 */
	private boolean alleVollstaendig() {
		// Each buffered object's record count must match its type: 2 for Lockerung, 3 for
		// LockerungStau and 1 for Stau. An object of any other type expects 0 and, holding at
		// least one record, fails the check.
		for (Entry<String, Map<String, ResultData>> me : _mapRcvNeu.entrySet()) {
			String typ = _connection.getDataModel().getObject(me.getKey()).getType().getPid();
			int soll = 0;
			if (typ.equals("typ.zraMessQuerschnittLockerung"))
				soll = 2;
			else if (typ.equals("typ.zraMessQuerschnittLockerungStau"))
				soll = 3;
			else if (typ.equals("typ.zraMessQuerschnittStau"))
				soll = 1;
			if (me.getValue().size() != soll)
				return false;
		}
		return true;
	}


	@Override
	public void dispose() {
		// After the part is disposed, the view is removed from update notifications and hidden
		// from the active page, if there is one.
		super.dispose();
		
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if(page != null) {
			page.hideView(this);
		}
	}
}
