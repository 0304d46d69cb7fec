/*
 * Builds a panel for one program entry: a read-only combo of program names, a spinner for the
 * number of steps, and a tab folder with one tab per step, each tab holding a
 * CompositeParameterDarstellung. The constructor stores the view site, result data and program
 * index, then initialize builds the widgets, reads the step count from the data, creates that many
 * tabs and selects the program in the combo. Changing the spinner runs erzeugeBenoetigteReiter,
 * which adds or disposes tabs at the end. The tab index, the step index and the slot in
 * _compositeParameterDarstellung always refer to the same step.
 */
package de.aldenor.buv.plugin.parameter.tsf.ablauf;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.IViewSite;

/**
 * Klasse des SWT Composite für das anzeigen der Stufen
 * in den Parameter/Algorithmen Sichten.
 * Dies Klasse erzeugt dazu die Combo Box der Programme, einen Spinner fuer die
 * Anzahl der Stufen und einen Reiter als Container.
 * 
 */
public class CompositeParameterStufen extends Composite {
	/**
	 * Flag fuer Debugausgaben.
	 */
	private static final boolean _isDebug = true;
	
	/**
	 * Data read for the program list and step count; when it is null or has no data, no tab gets
	 * content and the combo selection is left unchanged.
	 */
	private ResultData _resultData;
	
	/**
	 * Composite, das alles kapselt.
	 */
	private Composite _composite;
	
	private Composite _compositeSpinnerStufen = null;

	/**
	 * Tab i shows step i; it lives inside groupStufen, below the spinner.
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Liste der Reitereintraege.
	 */
	private ArrayList<String> _list;
	
	/**
	 * Composites, die fuer die Darstellung der Programme benoetigt werden.
	 */
	private CompositeParameterDarstellung[] _compositeParameterDarstellung;

	/**
	 * Anzahl an dargestellten Stufen.
	 */
	private int _anzahlStufen;

	/**
	 * Its selection is kept equal to _anzahlStufen by erzeugeBenoetigteReiter, which also sets it
	 * from code.
	 */
	private Spinner _spinnerAnzahlStufen;

	/**
	 * Gruppe fuer die Stufen.
	 */
	private Group groupStufen;

	/**
	 * Gruppe fuer die Programme.
	 */
	private Group groupProgramm;

	/**
	 * Index des verwalteten Programmes.
	 */
	private int _indexPrg;
	
	/**
	 * Combo zum Editieren der Programme.
	 */
	private Combo _combo;

	/**
	 * Handed on to every CompositeParameterDarstellung created for a tab.
	 */
	private IViewSite _viewSite;

	/**
	 * Konstruktor.
	 */
	public CompositeParameterStufen(IViewSite viewSite, Composite parent, int style, ResultData resultData, int index) {
		super(parent, style);
		
		// Argumente uebernehmen
		_viewSite = viewSite; 
		_resultData = resultData; 
		_indexPrg   = index;
		
		// initialize reads _resultData and _indexPrg, so both must be assigned before this call.
		initialize();
	}
	
	/**
	 * created SWT-Elemente
	 */
	private void initialize() {
		GridData gridDataSelf = new GridData();
		gridDataSelf.horizontalAlignment = GridData.FILL;
		gridDataSelf.grabExcessHorizontalSpace = true;
		gridDataSelf.grabExcessVerticalSpace = true;
		gridDataSelf.heightHint = SWT.DEFAULT;
		gridDataSelf.widthHint = SWT.DEFAULT;
		gridDataSelf.horizontalIndent = 0;
		gridDataSelf.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridDataSelf);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = GridData.FILL;

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridDataComposite);
		_composite.setLayout(gridLayout);

		_list = new ArrayList<String>();

		// Order matters: createSpinnerAnzahlStufen creates groupStufen, which createCompositeTab
		// uses as the parent of the tab folder.
		createComboProgramm();
		createSpinnerAnzahlStufen();
		createCompositeTab();

	
		// With no data the count is 0, and because _anzahlStufen also starts at 0,
		// erzeugeBenoetigteReiter returns at once and no tabs exist.
		int anzahl = bestimmeAnzahlStufen();
		erzeugeBenoetigteReiter(anzahl);
		
		updateData();
	}

	/**
	 * Returns the length of the "Stufen" array of program _indexPrg, or 0 when there is no data or
	 * the index is past the end, e.g. index 3 with three programs gives 0.
	 */
	private int bestimmeAnzahlStufen() {
		int anzahl = 0;
		if (_resultData != null && _resultData.hasData()) {
			Data data = _resultData.getData();
			Data.Array array = data.getArray("Programme");
			if(array.getLength() > _indexPrg) {
				anzahl = array.getItem(_indexPrg).getItem("Stufen").asArray().getLength();
			}
		}
		return anzahl;
	}
	
	/**
	 * Fills every existing tab first, then selects the program name in the combo.
	 */
	private void updateData() {
		if(_resultData != null) {
			updataDataAlgorithmus();
				
			updateDataProgramme();
		}
	}

	/**
	 * Selects the combo item whose text equals the program's text value; if no item matches, the
	 * combo is left as it is.
	 */
	private void updateDataProgramme() {
		if(_resultData.hasData()) {
			Data data = _resultData.getData();
			Data.Array array = data.getArray("Programme");
			if(array.getLength() > _indexPrg) {
				String strPrg = array.getItem(_indexPrg).getItem("Programm").asTextValue().getValueText();
				
				// Eintrag in der Auswahlliste suchen
				String[] items = _combo.getItems();
				for(String s:items) {
					if(s.equals(strPrg)) {
						_combo.setText(s);
						break;
					}
				}
			}
		}
	}

	/**
	 * wird durch den Spinner oder durch initialize aufgerufen
	 * 
	 * @param anzahl
	 */
	private void erzeugeBenoetigteReiter(int anzahl) {
		// An unchanged count does nothing, so repeated spinner events with the same value cause no
		// rebuild.
		if(anzahl == _anzahlStufen) {
			return;
		}
		
		// On the first call the array is still null and tab 0 is selected; later calls select the
		// last tab, e.g. going from 2 to 4 steps selects index 3, and going to 0 gives -1, which
		// the check below skips.
		int indexAnwahl = 0;
		if (_compositeParameterDarstellung != null) {
			indexAnwahl = anzahl - 1;
		}

		if(_spinnerAnzahlStufen != null) {
			_spinnerAnzahlStufen.setSelection(anzahl);
		}
		
		// Labels are rebuilt as "Stufe 1" up to "Stufe n" for the new count.
		_list.clear();

		for (int i = 0; i < anzahl; i++) {
			_list.add("Stufe " + (i + 1));
		}

		// The old composites are kept here so they survive the array being replaced.
		Vector<CompositeParameterDarstellung> tmp = new Vector<CompositeParameterDarstellung>();


		// Vorhandene Composites übernehmen.
		if (_compositeParameterDarstellung != null) {
			for (CompositeParameterDarstellung cpa : _compositeParameterDarstellung) {
				tmp.add(cpa);
			}
		}

		CTabItem[] items = _tabFolder.getItems();

		// Start am Index mit dem letzten Tab
		for(int i=items.length-1;i>=anzahl;--i) {
			items[i].dispose();
		}

		// Aktuelles Array der DIsplay-Darstellung loeschen
		_compositeParameterDarstellung = new CompositeParameterDarstellung[_list.size()];

		for (int i = 0; i < tmp.size() && i < anzahl; i++) {
			_compositeParameterDarstellung[i] = tmp.get(i);
		}

		// Only growth creates tabs, starting at the old count: going from 2 to 4 creates "Stufe 3"
		// and "Stufe 4" at indexes 2 and 3. A new tab gets content only when the result data has
		// data.
		if (anzahl > _anzahlStufen) {
			for (int i = _anzahlStufen; i < anzahl; i++) {
				erzeugeTabItem(_list.get(i));
				
				// alle Composites initialisieren
				updataDataAlgorithmus(i);
			}
		}

		// Set only after the loop, because the loop starts at the old count.
		_anzahlStufen = anzahl;

		if (indexAnwahl >= 0) {
			_tabFolder.setSelection(indexAnwahl);
		}
		_tabFolder.redraw();
	}

	private void updataDataAlgorithmus() {
		for(int index=0;index<_tabFolder.getItems().length;++index) {
			updataDataAlgorithmus(index);
		}
	}
	
	/**
	 * Fills or refreshes one tab: an empty tab composite gets a new CompositeParameterDarstellung
	 * stored in the array slot of the same index, while a filled one just has its first child laid
	 * out again. indexStufe must be below both the tab count and the array length.
	 */
	private void updataDataAlgorithmus(int indexStufe) {
		Data data = null;
		if (_resultData != null && _resultData.hasData()) {
			// der hat Nutzdaten!
		} else {
			return;
		}
		
		
		data = _resultData.getData();

		CTabItem items[] = _tabFolder.getItems();
		CTabItem item = items[indexStufe];
		if (item != null) {
			Composite c = (Composite) item.getControl();

			Control[] children = c.getChildren();

			CompositeParameterDarstellung compPar = null;

			// Defaultdaten ermitteln
			Data.Array array = data.getArray("Programme");
			if(array.getLength() > _indexPrg) {
				Data.Array stufen = array.getItem(_indexPrg).getItem("Stufen").asArray();
				if(stufen.getLength()>indexStufe) {
					array.getItem(_indexPrg).getItem("Stufen").asArray().getItem(indexStufe);
				}				
			}
			
			
			// No children means the tab was just created by erzeugeTabItem and has only its empty
			// composite.
			if (children.length == 0) {
				compPar = new CompositeParameterDarstellung(_viewSite, c, SWT.NONE, _indexPrg, indexStufe, _resultData);

				_compositeParameterDarstellung[indexStufe] = compPar;

				compPar.layout(true);
				c.layout(true);					
			} 
			else {
				compPar = ((CompositeParameterDarstellung) children[0]);

				compPar.layout(true);
				c.layout(true);
			}
		}
	}

	/**
	 * This method initializes _compositeSpinnerStufen
	 */
	private void createSpinnerAnzahlStufen() {
		// The "Anzahl Stufen" group holds the spinner and, later, the tab folder.
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		groupStufen = new Group(_composite, SWT.NONE);
		groupStufen.setText("Anzahl Stufen");
		groupStufen.setLayout(new GridLayout(1, false));
		groupStufen.setLayoutData(gridData2);

		_compositeSpinnerStufen = new Composite(groupStufen, SWT.NONE);
		_compositeSpinnerStufen.setLayout(new GridLayout(1, false));

		_spinnerAnzahlStufen = new Spinner(_compositeSpinnerStufen, SWT.BORDER);
		// _anzahlStufen is still 0 here, so the spinner starts at 0.
		_spinnerAnzahlStufen.setSelection(_anzahlStufen);

		// Each user change of the spinner passes the new value on as the wanted step count.
		_spinnerAnzahlStufen.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if (e.getSource() instanceof Spinner) {
					Spinner sp = (Spinner) e.getSource();
					int selection = sp.getSelection();

					erzeugeBenoetigteReiter(selection);
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	/**
	 * This method initializes groupProgramm
	 * 
	 * @return void
	 */
	private void createComboProgramm() {
		// These fixed entries are the only texts updateDataProgramme can select, since it compares
		// the data's text with them exactly.
		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		groupProgramm = new Group(_composite, SWT.NONE);
		groupProgramm.setText("Programm");
		groupProgramm.setLayout(new GridLayout(1, false));
		groupProgramm.setLayoutData(gdTableItem);

		_combo = new Combo (groupProgramm, SWT.BORDER|SWT.READ_ONLY);
		_combo.setLayoutData(gdTableItem);
		_combo.add("Keine");
		_combo.add("Freigabe");
		_combo.add("Sperrung");
		_combo.add("Schnellsperrung");
		_combo.add("FreigabeArgoscan");
		_combo.add("Abbrechen");
	}
	
	public Combo getCombo() {
		return _combo;
	}

	/**
	 * This method initializes _tabFolder
	 */
	private void createCompositeTab() {
		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;

		GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = GridData.FILL;
		gridDataTabFolder.heightHint = 300;

		_tabFolder = new CTabFolder(groupStufen, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);

		// Selecting a tab runs aktualisiereViewer.
		_tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				aktualisiereViewer();
			}
		});
	}

	/**
	 * Appends one empty tab per name and selects the first tab, without changing _list,
	 * _anzahlStufen or the composite array.
	 */
	public void erzeugeTabItems(List<String> list) {
		for (int i = 0; i < list.size(); i++) {
			erzeugeTabItem(list.get(i));
		}

		_tabFolder.setSelection(0);
		_tabFolder.redraw();
		_tabFolder.layout(true);
	}

	/*
	 * Erzeugt einen Reiter mit dem uebergebenen Namen und einem leeren Composite.
	 */
	private void erzeugeTabItem(String name) {
		String tabData = name;

		CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
		String tabName = tabData;
		tabItem.setText(tabName);
		// The name is stored as data under a key equal to the name itself.
		tabItem.setData(tabName, tabData);

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		// Left empty here; updataDataAlgorithmus treats an empty composite as the sign to create
		// the step's content.
		Composite c1 = new Composite(_tabFolder, SWT.NONE);
		c1.setLayout(new GridLayout());
		c1.setLayoutData(gridData2);

		tabItem.setControl(c1);
	}

	/**
	 * Returns the same array as getCompositeParameterDarstellung.
	 */
	public CompositeParameterDarstellung[] getCompositeParameterStauBeleg() {
		return _compositeParameterDarstellung;
	}

	/**
	 * Returns the program index given to the constructor.
	 */
	public int getIndexStufe() {
		return _indexPrg;
	}

	/**
	 * Viewer anhand des aktuellen Reiters aktualisieren.
	 */
	public void aktualisiereViewer() {
		CTabItem[] items = _tabFolder.getItems();

		for (int i = 0; i < items.length; i++) {
			CTabItem itemSel = items[i];

			Composite cSel = (Composite) itemSel.getControl();

			if (cSel.getChildren().length > 0) {
				CompositeParameterDarstellung darstellung = (CompositeParameterDarstellung) cSel.getChildren()[0];
			}
		}
	}

	public CompositeParameterDarstellung[] getCompositeParameterDarstellung() {
		return _compositeParameterDarstellung;
	}
	
	public ResultData getResultData() {
		return _resultData;
	}

	/**
	 * Passes the new data on to each tab that already has content; tabs are not added or removed,
	 * the step count is not re-read and the combo is not updated.
	 */
	public void setResultData(ResultData resultData) {
		_resultData = resultData;

		CTabItem[] items = _tabFolder.getItems();

		for(CTabItem item : items) {
			Composite cSel = (Composite) item.getControl();
	
			// Reiter ohne Darstellung ueberspringen
			if (cSel.getChildren().length == 0) {
				continue;
			}

			CompositeParameterDarstellung tabComp = (CompositeParameterDarstellung) cSel.getChildren()[0];
	
			tabComp.setResultData(_resultData);
		}
	}

	public CTabFolder getTabFolder() {
		return _tabFolder;
	}

	public void setTabFolder(CTabFolder tabFolder) {
		_tabFolder = tabFolder;
	}

	/**
	 * Freigeben aller Referenzen.
	 */
	public void dispose() {
		// super.dispose also disposes child widgets, the tab folder included, so the check below
		// normally returns early.
		super.dispose();
		
		System.err.println("---> CompositeParameterStufen.dispose()");
		
		// Der Reiter wurde als Kind bereits mit freigegeben
		if (_tabFolder.isDisposed()) {
			return;
		}

		// The remaining loop expects every tab composite to have a CompositeParameterDarstellung
		// as its first child.
		CTabItem[] items = _tabFolder.getItems();
		
		for(CTabItem item : items) {
			if(!item.isDisposed()) {
				Composite cSel = (Composite) item.getControl();
				
				CompositeParameterDarstellung tabComp = (CompositeParameterDarstellung) cSel.getChildren()[0];
							
				if(!tabComp.isDisposed()) {
					tabComp.dispose();
				}
				tabComp = null;
				item.dispose();
			}
			item = null;
		}		
	}
}
