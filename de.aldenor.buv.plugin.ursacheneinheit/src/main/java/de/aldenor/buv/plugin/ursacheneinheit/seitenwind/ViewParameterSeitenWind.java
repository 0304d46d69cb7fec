/*
 * Eclipse view for editing the parameter attribute group "atg.sswSbaUeSeitenwind" of one or more
 * system objects, with one tab per object. The object pids come from the view's secondary id or a
 * saved memento, joined by ";". createPartControl builds the tabs, then reads each object's
 * "asp.parameterSoll" data and fills its tab with a CompositeParameterGesamt. Ok and Übernehmen
 * turn every tab's widgets into "asp.parameterVorgabe" ResultData and pass them to an
 * UrlasserDialog. "Alle setzen" copies the selected tab into all tabs. The pid-keyed map
 * _resultDataAlg is shared by reading, "Alle setzen" and setData, and each tab finds its pid
 * through data stored under its own text.
 */
package de.aldenor.buv.plugin.ursacheneinheit.seitenwind;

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
 * Also serves as the IDefaultParameterVersorgung for the DefaultParameterHandler in the button
 * row: it supplies the attribute group pid and the selected object's pid, and takes default data
 * back through setData.
 */
public class ViewParameterSeitenWind extends ViewPart implements IDefaultParameterVersorgung {

	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeSeitenwind"; //$NON-NLS-1$

	private static final boolean _isDebug = false;

	/**
	 * Attribute group pid used for reading, for building outgoing data and for the
	 * default-parameter handler, so all three always refer to the same group.
	 */
	public static final String _pidAtgAlg = "atg.sswSbaUeSeitenwind";

	private Debug _debug = Debug.getLogger();

	private Composite _parent;

	private CTabFolder _tabFolder = null;
	private Composite _composite = null;
	private Composite _compositeBottom;

	private Button _buttonOk, _buttonUebernehemen, _buttonAbbrechen, _buttonHilfe, _buttonAlle;

	private IMemento _memento = null;
	
    /**
     * Either one object pid or several pids joined by ";". It is set in init and may be replaced
     * in restoreState, before createPartControl splits it.
     */
    private String _secondViewId;

	private ClientDavInterface _connection;
	
	/**
	 * Latest ResultData per object pid. leseDatenVonDav fills it, and aktionAlle and setData
	 * replace entries. verarbeiteDavDaten builds or refreshes a tab's content from the entry under
	 * that tab's pid.
	 */
	private HashMap<String, ResultData> _resultDataAlg = new HashMap<>();
	/**
	 * Candidate objects of type "typ.umfeldDatenSensor", loaded on the first verarbeiteDavDaten
	 * call. Their names fill the first combo, and erzeugeAttributGruppeAlg maps the chosen name
	 * back to an object.
	 */
	private List<SystemObject> _listeMoeglicherSensorenWS = null;
	/**
	 * Same as the list above, for type "typ.ufdsWindRichtung" and the second combo.
	 */
	private List<SystemObject> _listeMoeglicherSensorenWR = null;

	/**
	 * Order matters here: the folder and buttons must exist before the pids are known, and the
	 * tabs must exist before the read, because verarbeiteDavDaten fills content by searching
	 * existing tabs.
	 */
	@Override
	public void createPartControl(Composite parent) {

		_parent = parent;

		// Declare the help context id
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterSeitenWind"); //$NON-NLS-1$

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

		createCompositeTab();

		// Unten der Bereich für die Schaltflaechen
		createCompositeBottom();

		// _secondViewId must be non-null after this call. It comes from init's secondary id, or
		// from the memento when one was given.
		restoreState();

		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		List<SystemObject> list = new ArrayList<>();
		
		if (_secondViewId.contains(";")) {
			// For example "a;b" gives two objects, a and b, which become two tabs in that order.
			String [] split = _secondViewId.split(";");
			for (String s : split) {
				SystemObject so = _connection.getDataModel().getObject(s);
				list.add(so);
			}
		} else {
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			list.add(so);
		}
		
		erzeugeTabItems(list);
		
		leseDatenVonDav(list);
		

		// Copying one tab's settings to the others only makes sense with at least two objects.
		_buttonAlle.setEnabled(list.size() > 1);
	}
	
	@Override
	public void setFocus() {

		if (_parent != null) {
			_parent.setFocus();
		}
	}

	
	/**
	 * Reads each object's current data directly under "asp.parameterSoll" and stores the result
	 * under its pid. It then calls verarbeiteDavDaten, which builds that object's tab content on
	 * the first read and updates it later.
	 */
	private void leseDatenVonDav(List<SystemObject> liste) {
		System.out.println("ViewParameterSeitenWind.leseDatenVonDav()");

		ResultData result = null;
		
		for (int i = 0; i < liste.size(); i++) {
			String pidObj = liste.get(i).getPid();

				// lesen der Daten des Allgorithmus
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");
	
				
				_resultDataAlg.put(pidObj, result);
				verarbeiteDavDaten(pidObj);
		}
	}

	
	
	/**
	 * Creates the folder that holds one tab per object. Its listener re-lays out the newly shown
	 * tab asynchronously and refreshes the table viewers of its algorithm composites.
	 */
	private void createCompositeTab() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);

		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();

				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				// A tab whose data has not been read yet has no children and is skipped. Otherwise
				// the first child is expected to be the CompositeParameterGesamt built by
				// verarbeiteDavDaten.
				if (cSel.getChildren().length > 0) {
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];
					CompositeParameterAlgorithmus[] algorithmen = compParSel.getCompositeAlg();

					for (CompositeParameterAlgorithmus c : algorithmen) {
						if (c != null) {
							if (c.getTvParameter() != null) {
								c.getTvParameter().refresh();
							}
						}
					}
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	/**
	 * Creates one tab per object, named by Tools.getName, with an empty grid-layout Composite as
	 * its control. verarbeiteDavDaten fills it later, and the first tab is selected at the end.
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		
		for (SystemObject so : list) {

			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);

			String tabName = Tools.getName(so);

			tabItem.setText(tabName);
			// The pid is stored under the tab's own text as key. Every later lookup uses
			// ti.getData(ti.getText()), so renaming a tab afterwards would make its pid
			// unreachable.
			tabItem.setData(tabName, so.getPid());

			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;

			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);
			tabItem.setControl(c1);
		}
		
		_tabFolder.setSelection(0);	
		
	}

	/**
	 * Inserts a single tab at index pos, set up the same way as in the list overload, and returns
	 * it so the caller can use it further.
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos) {

		CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);

		String tabName = Tools.getName(so);

		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		Composite c1 = new Composite(_tabFolder, SWT.NONE);
		c1.setLayout(new GridLayout());
		c1.setLayoutData(gridData2);
		tabItem.setControl(c1);

		return tabItem;
	}

	
	/**
	 * Builds the right-aligned button row. The DefaultParameterHandler gets this view as its data
	 * source, and each button runs its action on mouse down.
	 */
	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		// zur Bearbeitung der Defaultparameter
		new DefaultParameterHandler(_compositeBottom, this);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgew\u00e4hlten gleichartigen AQs setzen");
		_buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});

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
		_buttonUebernehemen.setText("\u00dcbernehmen");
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
	 * Opens help for the same context id that createPartControl registers on the parent.
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterSeitenWind"; //$NON-NLS-1$
		_debug.fine("ContextID: " + contextId); //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Closes the view only when the Urlasser dialog reports confirmed input; otherwise it shows an
	 * information box and the view stays open.
	 */
	protected void aktionSchalten() {

		if (schaltenUndParametrieren())
			schliesseView();
		else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
			mb.open();
		}
	}

	/**
	 * Same send path as Ok, but the view stays open on success as well.
	 */
	protected void aktionUebernehmen() {

		if (!(schaltenUndParametrieren())) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
			mb.open();
			return;
		}

	}

	/**
	 * The workbench calls init before createPartControl, so both the memento and the secondary id
	 * are available when the tabs are built.
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {

		_memento = memento;
		_secondViewId = site.getSecondaryId();

		super.init(site, memento);
	}

	/**
	 * A memento, when present, overrides the secondary id. If the memento lacks the "pidMemento"
	 * key, getString yields null.
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		} else {
			_secondViewId = _memento.getString("pidMemento");
		}

	}

	/**
	 * Saves the pid string under the same key that restoreState reads, so a restored view reopens
	 * on the same objects.
	 */
	@Override
	public void saveState(IMemento memento) {
		memento.putString("pidMemento", _secondViewId);

		super.saveState(memento);
	}

	/**
	 * Collects one ResultData per tab and passes them to the Urlasser dialog, returning its
	 * getEingabeOk result. Display.getCurrent requires that this runs on the UI thread.
	 */
	private Boolean schaltenUndParametrieren() {
		
		List<ResultData> list = new ArrayList<>();
		list.addAll(erzeugeResultDataAlg());
		
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

		return schließenOk;
	}

	
	/**
	 * Builds outgoing data under "asp.parameterVorgabe", while reading uses "asp.parameterSoll".
	 * There is one entry per tab, in tab order, each stamped with the current time.
	 */
	private List<ResultData> erzeugeResultDataAlg() {
		
		List<ResultData> list = new ArrayList<>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		
		// Alle Tabs durchlaufen
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) {
			
			Data data = erzeugeAttributGruppeAlg(ti);
			
			String pid  = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			
			list.add(rd1);
		}
		
		return list;
	}
	

	/**
	 * Builds a fresh Data of the attribute group from the widgets of one tab. Spinners set scaled
	 * values. Combo index 0 and index 1 set object references, and index 2 sets a Richtung coding.
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel) {

		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);		
		Data data = _connection.createData(atg);

		Composite c = (Composite) itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
		
		
		CompositeParameterAlgorithmus[] compositesAlg = compPar.getCompositeAlg();
		for (int i = 0; i < compositesAlg.length; i++) {

			// dataCopy refers to the same object as data, so every algorithm composite of the tab
			// writes into one Data, and a later composite overwrites items with the same name.
			Data dataCopy = data;
			CompositeParameterAlgorithmus cAlg = compositesAlg[i];
			
			if (cAlg != null) {
				
				// spinner
				for (int j = 0; j < cAlg.getAnzahlSpinnerItems(); j++) {
					String item = cAlg.getItemSpinnerName(j);
					float f = getWert(cAlg.getSpinner(j));

					dataCopy.getScaledValue(item).set(f);
				}

				// combobox
				for (int j = 0; j < cAlg.getAnzahlComboBoxItems(); j++) {
					
					String item = cAlg.getItemComboBoxName(j);
					
					Combo cb = cAlg.getComboBox(j);
					// The selected entry, or the text typed into the combo.
					String selected = cb.getText();
					
					// Looks up the chosen name in _listeMoeglicherSensorenWS. Tools._undefiniert
					// or an unknown name leaves the reference null, and if several objects share
					// the name, the last match wins because the loop does not stop.
					if (j == 0) {
						SystemObject soWS = null;
						
						if (!selected.equals(Tools._undefiniert)) {
							for (SystemObject so : _listeMoeglicherSensorenWS) {
								if (Tools.getName(so).equals(selected)) {
									soWS =  so;
								}
							}
						}
						
						dataCopy.getReferenceValue(item).setSystemObject(soWS);
					}
					
					// Same lookup as index 0, but in _listeMoeglicherSensorenWR.
					if (j == 1) {
						SystemObject soWR = null;
						
						if (!selected.equals(Tools._undefiniert)) {
							for (SystemObject so : _listeMoeglicherSensorenWR) {
								if (Tools.getName(so).equals(selected)) {
									soWR =  so;
								}
							}	
						}
						
						dataCopy.getReferenceValue(item).setSystemObject(soWR);
					}
					
					// Stores the coding of the Richtung found for the combo text as an unscaled
					// value.
					if (j == 2) {
						
						dataCopy.getUnscaledValue(item).set(
								Richtung.getRichtung(selected).getKodierung());
					}
				}				
				
				System.out.println("ViewParameterSeitenWind.erzeugeAttributGruppeAlg() " + data.toString());
			}
		}

		return data;
	}
	
	/**
	 * Turns the spinner's integer selection into its displayed decimal value, for example
	 * selection 125 with 2 digits gives 125 / 10^2 = 1.25.
	 */
	public float getWert(Spinner spinner) {

		Integer selection = spinner.getSelection();
		int digits = spinner.getDigits();

		double scaled = selection / Math.pow(10, digits);

		float result = (float) scaled;

		return result;
	}
	
	
	
	/**
	 * Loads both sensor lists on first use, then finds the tabs whose stored pid matches pidObj. A
	 * tab without content gets a new CompositeParameterGesamt built from the map entry and the two
	 * name lists; a tab with content has its existing composite updated with that entry.
	 */
	private void verarbeiteDavDaten(String pidObj) {

		if (_listeMoeglicherSensorenWS == null) {
			_listeMoeglicherSensorenWS = Tools.getSystemObjekte("typ.umfeldDatenSensor");
		}
		
		if (_listeMoeglicherSensorenWR == null) {
			_listeMoeglicherSensorenWR = Tools.getSystemObjekte("typ.ufdsWindRichtung");
		}
		
		// Alle Tabs durchsuchen, zum Objekt gehoerende finden
		CTabItem[] items = _tabFolder.getItems();
		
		// pid OBJ
		List<CTabItem> itemPidList = new ArrayList<>();
		for (CTabItem ti : items) {
			String pid  = (String)ti.getData(ti.getText());
			if (pid == pidObj) {
				itemPidList.add(ti);
			}
		}
		
		if (itemPidList != null) {

			CTabItem item = null;

			for (CTabItem ti : itemPidList) {

				item = ti;

				Composite c = (Composite) item.getControl();
				Control[] children = c.getChildren();

				CompositeParameterGesamt compPar = null;

				if (children.length == 0) {

					compPar = new CompositeParameterGesamt(c,
							SWT.NONE,
							_resultDataAlg.get(pidObj), 
							Tools.bestimmeObjektNamen(_listeMoeglicherSensorenWS, true),
							Tools.bestimmeObjektNamen(_listeMoeglicherSensorenWR, true));
					
					// The tab's Composite was empty until now, so both levels are laid out again
					// to size the new controls.
					compPar.layout(true);
					c.layout(true);
				} else {

					compPar = (CompositeParameterGesamt) children[0];
		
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
	 * Hides the view on its own page, which then disposes it. Abbrechen and a confirmed Ok both
	 * close the view this way.
	 */
	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			page.hideView(this);
		}
	}
	
	/**
	 * Takes the selected tab's widget values and wraps the same Data instance in a
	 * "asp.parameterVorgabe" ResultData for every tab. It stores each one in the map and redraws
	 * the tabs. Nothing is passed to the Urlasser dialog here, so Ok or Übernehmen must follow.
	 */
	protected void aktionAlle() {
		
		List<ResultData> list = new ArrayList<>();		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		
		// ausgewaehlten Tab holen
		CTabItem itemSel = _tabFolder.getSelection();
		
		// hole Daten
		Data data = erzeugeAttributGruppeAlg(itemSel);
		
		// erzeuge fuer jedes Objekte ResultDataParamterVorgabe mit Daten des selektierten Objektes
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) {
			String pid  = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			
			list.add(rd1);
		}
	
		for (ResultData rData : list) {
			String pid = rData.getObject().getPid();
			_resultDataAlg.put(pid, rData);
			
			verarbeiteDavDaten(pid);
		}
	}
	
	

	@Override
	public String getParameterAtgPid() {

		return _pidAtgAlg;
	}

	/**
	 * getVersorgungsArt always returns EinReiterProUrsachenEinheit, so this yields the selected
	 * tab's pid, or null when no tab is selected.
	 */
	@Override
	public String getRootObjektPid() {

		String result = null;

		switch (getVersorgungsArt()) {
		case EinReiterProUrsachenEinheit:

			CTabItem item = _tabFolder.getSelection();
			if (item != null) {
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

	/**
	 * Puts default data into the selected tab. It keeps the object, data description and time of
	 * the stored entry, swaps in the new Data, stores the result and updates the composite.
	 * Without a stored entry, it first builds one under "asp.parameterSoll" with the current time.
	 * Nothing happens if no tab is selected or the tab has no content yet.
	 */
	@Override
	public void setData(Data data) {

		CTabItem item = _tabFolder.getSelection();
		if (item != null) {
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			if (children.length > 0) {
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
				
				String pid  = (String)item.getData(item.getText());
				
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				
				result = new ResultData(result.getObject(), 
						                result.getDataDescription(), 
						                result.getDataTime(), 
						                data);
				
				_resultDataAlg.put(pid, result);
				
				compPar.update(result);
			}
		}
	}

}
