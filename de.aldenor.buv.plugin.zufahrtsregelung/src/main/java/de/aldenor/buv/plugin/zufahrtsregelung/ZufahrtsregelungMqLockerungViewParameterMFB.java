/*
 * Shows and edits parameters of one or more objects of the types typ.zraMessQuerschnittLockerung,
 * typ.zraMessQuerschnittLockerungStau and typ.zraMessQuerschnittStau in an Eclipse view, with one
 * tab per object. The object PIDs come from the secondary id or a saved memento and are separated
 * by ';'. createPartControl builds the tabs and a button row, registers the view as data update
 * listener, and calls anmeldeDatenZRAParameter for each object with the attribute groups of its
 * type. Incoming records are buffered per object in _mapRcvNeu until every object has all its
 * groups; each such complete round then creates or updates the parameter composite inside each tab
 * and empties the buffer. Ok and Übernehmen turn the widget values of every filled tab back into
 * records and hand them to UrlasserDialog, whose result decides success; on success Ok also closes
 * the view.
 */
package de.aldenor.buv.plugin.zufahrtsregelung;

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
 * Implements IDaVDataUpdateListener so the shared DaVDataUpdateListener can pass each received
 * record to daVDataUpdate; registration happens in createPartControl and removal in dispose.
 */
public class ZufahrtsregelungMqLockerungViewParameterMFB extends ViewPart implements IDaVDataUpdateListener {

	/**
	 * View identifier; a secondary id that lists the object PIDs is combined with it, so several
	 * instances of this view can be open at once.
	 */
	public static final String ID = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameterMFB";

	/**
	 * Debug-Logger
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Parent handed in by the workbench, kept so setFocus can forward focus to it.
	 */
	private Composite _parent;

	/**
	 * Holds one tab per object; each tab's data maps the tab text, which is the object name, to a
	 * one-element object list that schaltenUndParametrieren reads back.
	 */
	private CTabFolder _tabFolder = null;

	private Composite composite = null;

	private Composite compositeBottom;

	private Button buttonOk;

	private Button buttonUebernehemen;

	private Button buttonAbbrechen;

	private Button buttonHilfe;

	/**
	 * Set in init before createPartControl runs; when it is non-null, restoreState takes the
	 * object PIDs from it instead of from the secondary id.
	 */
	private IMemento _memento = null;

	/**
	 * One PID or several PIDs separated by ';'. createPartControl and verarbeiteDavDaten split it
	 * the same way, so its entry count is the number of objects a complete round needs.
	 */
	private String _secondViewId;

	/**
	 * Obtained in createPartControl; every data-model lookup and every Data creation goes through
	 * it, so the other methods depend on that call having run.
	 */
	private ClientDavInterface _connection;

	protected String _programm;

	protected Combo combo;

	@Override
	public void createPartControl(Composite parent) {
		System.out.println("ZufahrtsregelungMqLockerungViewParameterMFB.createPartControl()");
		this._parent = parent;

		// Registers the help context that aktionHilfe also opens, so context help on the view and
		// the Hilfe button lead to the same page.
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(_parent, "de.aldenor.buv.plugin.zufahrtsregelung.mehrfahrzeugbetriebParameter");

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		// Single-column grid: the tab folder on top takes all spare space, and the button row
		// below keeps its preferred height.
		composite = new Composite(parent, SWT.NONE);
		composite.setLayout(gridLayout);
		composite.setLayoutData(gridData);

		createCompositeTab();
		createCompositeBottom();

		// Must run after init has stored the memento and before the PIDs are split below, because
		// it may replace _secondViewId.
		restoreState();
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		// One entry per object: the key is the object, and the value is a list holding only that
		// object. Tabs follow the TreeMap's key order, not the order in the id, and a PID given
		// twice yields a single entry.
		Map<SystemObject, List<SystemObject>> map = new TreeMap<SystemObject, List<SystemObject>>();
		if (this._secondViewId.contains(";")) {
			String[] split = _secondViewId.split(";");
			for (String s : split) {
				List<SystemObject> list = new ArrayList<SystemObject>();
				SystemObject so = _connection.getDataModel().getObject(s);
				list.add(so);
				map.put(so, list);
			}
		} else {
			List<SystemObject> list = new ArrayList<SystemObject>();
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			list.add(so);
			map.put(so, list);
		}

		// Creates empty tabs only; their parameter composites are added once verarbeiteDavDaten
		// has a complete round of data.
		erzeugeTabItems(map);
		
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);

		SystemObjectType type1 = _connection.getDataModel().getType("typ.zraMessQuerschnittLockerung");
		SystemObjectType type2 = _connection.getDataModel().getType("typ.zraMessQuerschnittLockerungStau");
		SystemObjectType type3 = _connection.getDataModel().getType("typ.zraMessQuerschnittStau");
		
		// verarbeiteDavDaten and schaltenUndParametrieren both select records by these three PIDs.
		this._pidAtg1 = "atg.zraMessQuerschnittParameterLockerungMehrfahrzeugbetrieb";
		this._pidAtg2 = "atg.zraMessQuerschnittParameterProgrammeMehrfahrzeugbetrieb";
		this._pidAtg3 = "atg.zraMessQuerschnittParameterAbschaltungStau";

		// For each object, its type decides which groups are registered with aspect
		// asp.parameterSoll: Lockerung gets atg1 and atg2, LockerungStau gets all three, and Stau
		// gets only atg3. These sets match the counts 2, 3 and 1 that alleVollstaendig expects. If
		// several objects share a type, that type's _pidObj field keeps the last one in map order.
		for (Map.Entry<SystemObject, List<SystemObject>> me : map.entrySet()) {
			SystemObject so = me.getKey();
			if (so.getType().getPid().equals(type1.getPid())) {
				this._pidObjMqLockerung = so.getPid();
			}
			if (so.getType().getPid().equals(type2.getPid())) {
				this._pidObjMqLockerungStau = so.getPid();
			}			
			if (so.getType().getPid().equals(type3.getPid())) {
				this._pidObjMqStau = so.getPid();
			}

			if (so.getType().getPid().equals(type1.getPid()) ||
				so.getType().getPid().equals(type2.getPid())) {
				DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg1, "asp.parameterSoll");
				DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg2, "asp.parameterSoll");
			}
			if (so.getType().getPid().equals(type2.getPid()) ||
				so.getType().getPid().equals(type3.getPid())) {
				DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg3, "asp.parameterSoll");
			}

			// Opens processing of incoming records; the same assignment runs once per object.
			_sperreFürNeueDaten = false;
		}
	}

	@Override
	public void setFocus() {
		if (_parent != null) {
			_parent.setFocus();
		}
	}

	private class Test extends Observable {
		Test() {
			notifyObservers();
		}

		;
	}

	/**
	 * Creates the tab folder that fills the main composite and, on every tab switch, refreshes the
	 * tables of the shown parameter composite according to its type.
	 */
	private void createCompositeTab() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		this._tabFolder = new CTabFolder(composite, SWT.NONE);
		this._tabFolder.setLayout(new GridLayout());
		this._tabFolder.setLayoutData(gridData3);
		this._tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem item = folder.getSelection();

				// Each tab control is the plain composite from erzeugeTabItems, and its first
				// child, if any, is the parameter composite added by verarbeiteDavDaten. A tab
				// still waiting for data has no child and is left alone.
				Composite c = (Composite) item.getControl();
				if (c.getChildren().length > 0) {
					ZufahrtsregelungCompositeMqLockerungParameterNeu kcpn = (ZufahrtsregelungCompositeMqLockerungParameterNeu)c.getChildren()[0];
					ZufahrtsregelungMqTyp mqTyp = kcpn.getMqTyp();
					// Only the viewers of the tab's type are refreshed: tables 3 and 5 for
					// Lockerung, tables 3, 5 and 6 for LockerungStau, and table 6 for Stau.
					if (mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB)) {
						TableViewer tvZufluesse3 = kcpn.getTvZufluesse3();	
						TableViewer tvZufluesse5 = kcpn.getTvZufluesse5();	
						tvZufluesse3.refresh();
						tvZufluesse5.refresh();
					} else if (mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB)) {
						TableViewer tvZufluesse3 = kcpn.getTvZufluesse3();	
						TableViewer tvZufluesse5 = kcpn.getTvZufluesse5();	
						TableViewer tvZufluesse6 = kcpn.getTvZufluesse6();	
						tvZufluesse3.refresh();
						tvZufluesse5.refresh();
						tvZufluesse6.refresh();
					} else if (mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_STAU)) {
						TableViewer tvZufluesse6 = kcpn.getTvZufluesse6();	
						tvZufluesse6.refresh();
					}
					ZufahrtsregelungCompositeMqLockerungParameterNeu neu = (ZufahrtsregelungCompositeMqLockerungParameterNeu) c.getChildren()[0];
				}
			}
		});

	}

	/**
	 * Adds one tab per map entry in the map's iteration order, then selects the first tab.
	 */
	public void erzeugeTabItems(Map<SystemObject, List<SystemObject>> map) {
		for (Map.Entry<SystemObject, List<SystemObject>> me : map.entrySet()) {
			SystemObject so1 = me.getKey();
			List<SystemObject> list = me.getValue();
			CTabItem tabItem = new CTabItem(this._tabFolder, SWT.NONE);
			tabItem.setText(so1.getName());
			// Stored under the object name, which is also the tab text, so
			// schaltenUndParametrieren can fetch the list with item.getData(item.getText()).
			tabItem.setData(so1.getName(), list);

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
			// The tab control starts empty; verarbeiteDavDaten recognises the first receipt of
			// data by the control having no children.
			Composite c1 = new Composite(this._tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);
			tabItem.setControl(c1);
		}
		this._tabFolder.setSelection(0);
	}

	private void createCompositeBottom() {
		final RowLayout rowLayout = new RowLayout();
		// With pack turned off, RowLayout gives every button the same size, and the GridData below
		// pushes the row to the right edge.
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
		// The handlers are mouse listeners, so each action runs on the mouse press on the button.
		buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Sends the records and closes the view only on success.
				aktionSchalten();
			}
		});

		buttonUebernehemen = new Button(compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Sends the records but keeps the view open for further edits.
				aktionUebernehmen();
			}
		});

		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Closes the view without sending anything; dispose also removes the listener and
				// hides the view.
				dispose();
			}
		});

		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Opens the same help context that createPartControl sets on the parent.
	 */
	private void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.zufahrtsregelung.mehrfahrzeugbetriebParameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Aktion für den OK/Schalten-Knopf <br>
	 * Daten an die DAV senden -> parametrieren
	 */
	protected void aktionSchalten() {

		// The view closes only when schaltenUndParametrieren reports success; otherwise it stays
		// open with its current values and a message box is shown.
		if (schaltenUndParametrieren()) {
			dispose();
		} else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Works like aktionSchalten, but the view stays open in both outcomes.
	 */
	protected void aktionUebernehmen() {
		if (!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Runs before createPartControl. The secondary id is stored first, and restoreState may later
	 * replace it with the memento value.
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * A PID list saved in a memento takes precedence over the secondary id; without a memento the
	 * secondary id stays.
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		}
		_secondViewId = _memento.getString("pidZRAZufluss");
	}

	/**
	 * Stores the PID list under the key that restoreState reads, so a restored view opens the same
	 * objects.
	 */
	@Override
	public void saveState(IMemento memento) {
		memento.putString("pidZRAZufluss", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Methode zum Schalten und Parametrieren für Mehrfahrzeugbetrieb
	 */
	private Boolean schaltenUndParametrieren() {
		// Builds one set of records per tab from the widget values and passes the whole list to
		// the permission dialog; the dialog's result becomes this method's result.
		DataModel dataModel = _connection.getDataModel();

		List<ResultData> list = new ArrayList<ResultData>();

		for (CTabItem item : this._tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();

			// Records are addressed with aspect asp.parameterVorgabe, while createPartControl
			// registers with asp.parameterSoll.
			Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
			
			AttributeGroup atg1 = dataModel.getAttributeGroup(_pidAtg1);
			// Fresh Data objects are created for every tab, so values from one tab never carry
			// over to the next; a group the tab's type does not use is left out of the list.
			Data data1 = _connection.createData(atg1);
			
			AttributeGroup atg2 = dataModel.getAttributeGroup(_pidAtg2);
			Data data2 = _connection.createData(atg2);
			
			AttributeGroup atg3 = dataModel.getAttributeGroup(_pidAtg3);
			Data data3 = _connection.createData(atg3);
			
			// A tab without its parameter composite has not received data yet and is skipped.
			if (c.getChildren().length == 0) {
				continue;
			}
			ZufahrtsregelungCompositeMqLockerungParameterNeu kbczp = (ZufahrtsregelungCompositeMqLockerungParameterNeu)c.getChildren()[0];
			ZufahrtsregelungMqTyp mqTyp = kbczp.getMqTyp();
			// Lockerung: table 5 fills atg1, and table 3 fills atg2's Programm array. Both records
			// address the first object in the tab's list.
			if (mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB)) {
				setDataMqTyp1(data1, kbczp);
				setDataMqTyp2(data2, kbczp);

				SystemObject so = ((List<SystemObject>) item.getData(item.getText())).get(0);
				// Each record carries the current time as its timestamp.
				ResultData rd1 = new ResultData(so, new DataDescription(atg1, asp), new Date().getTime(), data1);
				ResultData rd2 = new ResultData(so, new DataDescription(atg2, asp), new Date().getTime(), data2);
				
				list.add(rd1);
				list.add(rd2);
			} else if (mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB)) {

				// LockerungStau sends the same two groups as Lockerung, filled the same way.
				setDataMqTyp1(data1, kbczp);
				setDataMqTyp2(data2, kbczp);

				SystemObject so = ((List<SystemObject>) item.getData(item.getText())).get(0);
				ResultData rd1 = new ResultData(so, new DataDescription(atg1, asp), new Date().getTime(), data1);
				ResultData rd2 = new ResultData(so, new DataDescription(atg2, asp), new Date().getTime(), data2);
				
				list.add(rd1);
				list.add(rd2);
			} else if (mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_STAU)) {
				// Stau: table 6 fills atg3, and only that one record is added.
				setDataMqTyp3(data3, kbczp);

				SystemObject so = ((List<SystemObject>) item.getData(item.getText())).get(0);
				ResultData rd3 = new ResultData(so, new DataDescription(atg3, asp), new Date().getTime(), data3);

				list.add(rd3);
			}
		}

		// Receives every record collected above, which can be none if no tab has its composite
		// yet. getEingabeOk then decides whether the caller treats the action as successful.
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		Boolean schließenOk = urlasserDialog.anzeigen(list, "nw.sba.uz.koeln.berechtigung1.funktion3.parametrieren")
				.getEingabeOk();

		return schließenOk;
	}

	/**
	 * Methode zum Setzen der Parameter für Signalprogrammen (Mehrfahrzeugbetrieb)
	 */
	private void setDataMqTyp2(Data data2, ZufahrtsregelungCompositeMqLockerungParameterNeu kbczp) {
		// Copies each row of table 3 into one element of the Programm array, whose length equals
		// the row count: three rows give elements 0 to 2. Every cell is a composite whose first
		// child is a Spinner, and the spinner's integer selection is passed to set.
		TableModelLockerung[] models3 = (TableModelLockerung[])kbczp.getTvZufluesse3().getInput();
		Data.Array array2 = data2.getItem("Programm").asArray();
		array2.setLength(models3.length);
		
		for (int j = 0; j < models3.length; j++) {
			TableModelLockerung model = models3[j];
			Data data = array2.getItem(j);
				
			// Ein and Fz1 give the Von pair, Aus and Fz2 the Bis pair, and Rot and Fz3 the
			// FahrzeugDichte pair.
			Spinner sp21 = (Spinner)model.getEin().getChildren()[0];
			data.getItem("VonRotschaltzeit").asScaledValue().set((sp21).getSelection());
			
			Spinner sp22 = (Spinner)model.getFz1().getChildren()[0];
			data.getItem("VonFahrzeuganzahl").asScaledValue().set((sp22).getSelection());
			
			Spinner sp23 = (Spinner)model.getAus().getChildren()[0];
			data.getItem("BisRotschaltzeit").asScaledValue().set((sp23).getSelection());
							
			Spinner sp24 = (Spinner)model.getFz2().getChildren()[0];
			data.getItem("BisFahrzeuganzahl").asScaledValue().set((sp24).getSelection());
			
			Spinner sp25 = (Spinner)model.getRot().getChildren()[0];
			data.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().set((sp25).getSelection());
			
			Spinner sp26 = (Spinner)model.getFz3().getChildren()[0];
			data.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().set((sp26).getSelection());
		}
	}

	/**
	 * Methode zum Setzen der MQ Paramter für Stau (nur Stauerkennung)
	 */
	private void setDataMqTyp3(Data data3, ZufahrtsregelungCompositeMqLockerungParameterNeu kbczp) {
		// Reads table 6, which needs at least two rows: row 0 holds the two duration editors, and
		// row 1 holds the two occupancy spinners. Each cell's first child is the editor widget.
		TableModelZufluss4[] models5 = (TableModelZufluss4[])kbczp.getTvZufluesse6().getInput();

		TableModelZufluss4 tm1 = models5[0];
		MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer)tm1.getEin().getChildren()[0];
		// getZeitDauer is written into the time value as milliseconds.
		data3.getItem("ZeitDauerStauFürStauerkennung").asTimeValue().setMillis(cd1.getZeitDauer());
		MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer)tm1.getAus().getChildren()[0];
		data3.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().setMillis(cd2.getZeitDauer());

		TableModelZufluss4 tm2 = models5[1];
		Spinner sp3 = (Spinner)tm2.getEin().getChildren()[0];
		data3.getItem("BelegungFürStau").asScaledValue().set(sp3.getSelection());
		Spinner sp4 = (Spinner)tm2.getAus().getChildren()[0];
		data3.getItem("BelegungFürKeinStau").asScaledValue().set(sp4.getSelection());			
	}

	/**
	 * Methode zum Setzen der MQ Paramter für Stau und Stauerkennung
	 */
	private void setDataMqTyp1(Data data1, ZufahrtsregelungCompositeMqLockerungParameterNeu kbczp) {
		// Same layout as setDataMqTyp3 but read from table 5, plus a third row whose Ein cell
		// holds a Button, so at least three rows are needed.
		TableModelZufluss4[] models5 = (TableModelZufluss4[])kbczp.getTvZufluesse5().getInput();
		
		TableModelZufluss4 tm1 = models5[0];
		MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer)tm1.getEin().getChildren()[0];
		data1.getItem("ZeitDauerStauFürStauerkennung").asTimeValue().setMillis(cd1.getZeitDauer());
		MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer)tm1.getAus().getChildren()[0];
		data1.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().setMillis(cd2.getZeitDauer());

		TableModelZufluss4 tm2 = models5[1];
		Spinner sp3 = (Spinner)tm2.getEin().getChildren()[0];
		data1.getItem("BelegungFürStau").asScaledValue().set(sp3.getSelection());
		Spinner sp4 = (Spinner)tm2.getAus().getChildren()[0];
		data1.getItem("BelegungFürKeinStau").asScaledValue().set(sp4.getSelection());

		TableModelZufluss4 tm4 = models5[2];
		Button sp6 = (Button)tm4.getEin().getChildren()[0];
		// The button's selected state becomes the text Ja; otherwise the text is Nein.
		if (sp6.getSelection()) {
			data1.getItem("StörungMessQuerschnittBedeutetStau").asTextValue().setText("Ja");
		} else {
			data1.getItem("StörungMessQuerschnittBedeutetStau").asTextValue().setText("Nein");		
		}
	}

	/**
	 * Klassenattribute zur Empfangsverarbeitung
	 */
	private Map<String, Map<String, ResultData>> _mapRcvNeu = new HashMap<String, Map<String, ResultData>>();
	/**
	 * The three attribute group PIDs, set in createPartControl; incoming and outgoing records are
	 * sorted by them.
	 */
	private String _pidAtg1;
	private String _pidAtg2;
	private String _pidAtg3;
	/**
	 * PID of the object of each type; when several objects share a type, the last one in map order
	 * is kept.
	 */
	private String _pidObjMqLockerung;
	private String _pidObjMqLockerungStau;
	private String _pidObjMqStau;
	/**
	 * When true, daVDataUpdate drops every event. It is set after complete rounds have updated
	 * existing composites and reset to false only in createPartControl.
	 */
	private boolean _sperreFürNeueDaten = false;
	/**
	 * Number of complete rounds processed so far; it is only ever incremented.
	 */
	private int _tabCnt;

	/**
	 * Empfangen der Daten
	 */
	@Override
	public void daVDataUpdate(DaVDataUpdateEvent e) {
		// Events are dropped when they are null or once the lock is set; every other event goes to
		// verarbeiteDavDaten.
		if (e != null && _sperreFürNeueDaten == false) {
			verarbeiteDavDaten(e);
		}
	}
	/**
	 * Buffers each record in _mapRcvNeu under its object PID and attribute group PID; records of
	 * other groups are not stored. Only when a complete round is present are the tab composites
	 * created or updated and the buffer cleared.
	 */
	private void verarbeiteDavDaten(DaVDataUpdateEvent e) {
		SystemObject so = e.getResult().getObject();
		
		// Branch for atg1; the two branches below handle atg2 and atg3 the same way. The first
		// record for an object creates its inner map.
		if (e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg1)) {
			if (_mapRcvNeu.containsKey(so.getPid())) {
				Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
				boolean gefunden = false;
				for (Map.Entry<String, ResultData> me : map.entrySet()) {
					if (me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg1)) {
						gefunden = true;
					}
				}
				if (gefunden == false) {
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
					if (me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg2)) {
						gefunden = true;
					}
				}
				if (gefunden == false) {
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
					if (me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg3)) {
						gefunden = true;
					}
				}
				if (gefunden == false) {
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				}
			} else {
				Map<String, ResultData> map = new HashMap<String, ResultData>();
				map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				_mapRcvNeu.put(so.getPid(), map);
			}
		}
		
		// Number of objects a complete round needs, split the same way as in createPartControl:
		// "a;b" gives 2, and "a" gives 1.
		int size = 0;
		if (_secondViewId.contains(";")) {
			String[] split = _secondViewId.split(";");
			size = split.length;
		} else {
			size = 1;
		}
		int size2 = 0;
		// Number of groups expected for this event's object; a type outside the three leaves 0.
		String typ = so.getType().getPid();
		if (typ.equals("typ.zraMessQuerschnittLockerung")) {
			size2 = 2;
		} else if (typ.equals("typ.zraMessQuerschnittLockerungStau")) {
			size2 = 3;
		} else if (typ.equals("typ.zraMessQuerschnittStau")) {
			size2 = 1;
		}
		List<String> delList = new ArrayList<String>();
		// A full set is complete only when every object named in the secondary id has an entry and
		// every object has its expected number of attribute groups: 2 for Lockerung (atg1,
		// atg2), 3 for LockerungStau (atg1, atg2, atg3), 1 for Stau (atg3). Example: secondary id
		// "a;b" gives size 2, so two objects must each have all their groups before tabs are
		// filled.
		if (_mapRcvNeu.size() == size && _mapRcvNeu.get(so.getPid()).size() == size2 && alleVollstaendig()) {
			// Counts complete rounds, not tabs; the lock check below compares it with the tab
			// count.
			_tabCnt = _tabCnt + 1;
			ResultData rd1 = null, rd2 = null, rd3 = null;
			// Every buffered object is processed and queued for removal. Its groups are picked by
			// type, so a Lockerung object ignores an atg3 record.
			for (Map.Entry<String, Map<String, ResultData>> me1 : _mapRcvNeu.entrySet()) {
				delList.add(me1.getKey());
				typ = _connection.getDataModel().getObject(me1.getKey()).getType().getPid();
				Map<String, ResultData> value = me1.getValue();
				// Reset for each object so the values of the previous object do not leak into this
				// one.
				rd1 = null; rd2 = null; rd3 = null;
				
				for (Map.Entry<String, ResultData> me2 : value.entrySet()) {
					String pidAtg = me2.getKey();
					if (typ.equals("typ.zraMessQuerschnittLockerung")) {
						if (pidAtg.equals(_pidAtg1)) {
							rd1 = me2.getValue();
						} else if (pidAtg.equals(_pidAtg2)) {
							rd2 = me2.getValue();
						}
					} else if (typ.equals("typ.zraMessQuerschnittLockerungStau")) {
						if (pidAtg.equals(_pidAtg1)) {
							rd1 = me2.getValue();
						} else if (pidAtg.equals(_pidAtg2)) {
							rd2 = me2.getValue();
						} else if (pidAtg.equals(_pidAtg3)) {
							rd3 = me2.getValue();
						}
					} else if (typ.equals("typ.zraMessQuerschnittStau")) {
						if (pidAtg.equals(_pidAtg3)) {
							rd3 = me2.getValue();
						}
					}
				}					
				
				// The tab is found by comparing its text with the object name; the first match
				// wins, and an object without a matching tab is skipped.
				CTabItem[] items2 = this._tabFolder.getItems();
				CTabItem item2 = null;
				for (CTabItem ti : items2) {
					String text = ti.getText();
					String name = _connection.getDataModel().getObject(me1.getKey()).getName();
					if (text.equals(name)) {
						item2 = ti;
						break;
					}
				}
				
				if (item2 != null) {
					Composite c2 = (Composite) item2.getControl();
					Control[] children2 = c2.getChildren();
					// Which of rd1, rd2 and rd3 are non-null picks the composite type: rd1 and rd2
					// alone give Lockerung, all three give LockerungStau, and rd3 alone gives
					// Stau. Any other pattern creates nothing, and the tab stays empty.
					if (children2.length == 0) {
						// Erster Empfang: Composite fuer den Tab anlegen
						if (rd1 != null && rd2 != null && rd3 == null) {
							ZufahrtsregelungCompositeMqLockerungParameterNeu kbcp = 
								    new ZufahrtsregelungCompositeMqLockerungParameterNeu(
							    		  c2,
							    		  SWT.NONE,
							    		  ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB,
							    		  rd1,
							    		  rd2,
							    		  null,
							    		  null
								    );
							// Layout is run on both the new composite and its tab so the new
							// content is sized and placed at once.
							kbcp.layout(true);
							c2.layout(true);
						} else if (rd1 != null && rd2 != null && rd3 != null) {
							ZufahrtsregelungCompositeMqLockerungParameterNeu kbcp = 
								    new ZufahrtsregelungCompositeMqLockerungParameterNeu(
							    		  c2,
							    		  SWT.NONE,
							    		  ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU_MEHRFAHRZEUBETRIEB,
							    		  rd1,
							    		  rd2,
							    		  rd3,
							    		  null
								    );
							kbcp.layout(true);
							c2.layout(true);
						} else if (rd1 == null && rd2 == null && rd3 != null) {
							ZufahrtsregelungCompositeMqLockerungParameterNeu kbcp = 
								    new ZufahrtsregelungCompositeMqLockerungParameterNeu(
							    		  c2,
							    		  SWT.NONE,
							    		  ZufahrtsregelungMqTyp.ZRA_MQ_STAU,
							    		  null,
							    		  null,
							    		  rd3,
							    		  null
								    );
							kbcp.layout(true);
							c2.layout(true);
						} 					
					} else {
						// Later rounds feed the existing composite through the update overload
						// that matches the same pattern.
						if (rd1 != null && rd2 != null && rd3 == null) {
							ZufahrtsregelungCompositeMqLockerungParameterNeu kbcp = 
									(ZufahrtsregelungCompositeMqLockerungParameterNeu) children2[0];
							kbcp.update(rd1, rd2);
						} else if (rd1 != null && rd2 != null && rd3 != null) {
							ZufahrtsregelungCompositeMqLockerungParameterNeu kbcp = 
									(ZufahrtsregelungCompositeMqLockerungParameterNeu) children2[0];
							kbcp.update(rd1, rd2, rd3, null);
						} else if (rd1 == null && rd2 == null && rd3 != null) {
							ZufahrtsregelungCompositeMqLockerungParameterNeu kbcp = 
									(ZufahrtsregelungCompositeMqLockerungParameterNeu) children2[0];
							kbcp.update(rd3);
						} 					
					
						// The lock is checked only here, after an update. With two tabs, round 1
						// creates both composites with _tabCnt at 1; round 2 updates them with
						// _tabCnt at 2, which equals the item count, so later events are ignored.
						if (_tabCnt == this._tabFolder.getItemCount()) {
							_sperreFürNeueDaten = true;	
							System.out.println("Sperre für neue Daten ist aktiv!");
						}
					}
				}
			}
			
			// Removal waits until the loop is done, because removing from _mapRcvNeu while
			// iterating its entry set would throw ConcurrentModificationException. Afterwards the
			// next round starts from an empty buffer.
			for (String s : delList) {
				_mapRcvNeu.remove(s);
			}
		}
	}

	/**
	 * Prüft, ob für jedes gepufferte Objekt alle zu seinem Typ gehörenden Datensätze vorliegen.
	 */
	private boolean alleVollstaendig() {
		// Checks every buffered object, not just the one from the current event, against the count
		// for its type: 2, 3 or 1. A type outside the three expects 0, so any stored record for it
		// makes the result false; an empty buffer gives true.
		for (Map.Entry<String, Map<String, ResultData>> me : _mapRcvNeu.entrySet()) {
			String typ = _connection.getDataModel().getObject(me.getKey()).getType().getPid();
			int soll = 0;
			if (typ.equals("typ.zraMessQuerschnittLockerung")) {
				soll = 2;
			} else if (typ.equals("typ.zraMessQuerschnittLockerungStau")) {
				soll = 3;
			} else if (typ.equals("typ.zraMessQuerschnittStau")) {
				soll = 1;
			}
			if (me.getValue().size() != soll) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Called by the workbench on close and by the Ok and Abbrechen buttons. Removing the listener
	 * stops further calls to daVDataUpdate, and the view is hidden in the active page when one
	 * exists.
	 */
	@Override
	public void dispose() {
		super.dispose();
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (page != null) {
			page.hideView(this);
		}
	}
}
