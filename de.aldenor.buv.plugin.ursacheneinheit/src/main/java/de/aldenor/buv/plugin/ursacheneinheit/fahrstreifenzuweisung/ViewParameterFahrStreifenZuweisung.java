/*
 * An Eclipse view shows and edits the parameter attribute group
 * "atg.sswSbaUeFahrstreifenZuweisung" for one or more system objects, with one tab per object.
 * createPartControl builds the tab folder and button row and resolves the object PIDs from the
 * secondary view id or the saved memento. It then creates empty tabs and reads each object's
 * "asp.parameterSoll" data, and verarbeiteDavDaten fills the matching tab from it. The results are
 * kept by PID in _resultDataAlg, which aktionAlle and setData also update before redrawing a tab.
 * Ok and Übernehmen turn every tab's widgets back into Data under "asp.parameterVorgabe" and pass
 * that list to UrlasserDialog.
 */
package de.aldenor.buv.plugin.ursacheneinheit.fahrstreifenzuweisung;

import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.DaVKommunikation;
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

/** View für die Anzeige und Bearbeitung der Parameter der Fahrstreifenzuweisung */
public class ViewParameterFahrStreifenZuweisung extends ViewPart implements IDefaultParameterVersorgung
{
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeFahrstreifenZuweisung";

	private static final boolean _isDebug = false;

	/**
	 * PID of the attribute group that is read, written and reported through getParameterAtgPid.
	 */
	public static final String _pidAtgAlg = "atg.sswSbaUeFahrstreifenZuweisung";

	private Debug _debug = Debug.getLogger();

	private Composite _parent;

	private CTabFolder _tabFolder = null;

	private Composite _composite = null;

	private Composite _compositeBottom;

	private Button _buttonOk;

	private Button _buttonUebernehemen;

	private Button _buttonAbbrechen;

	private Button _buttonHilfe;

	private Button _buttonAlle;

	/**
	 * Kept from init until createPartControl calls restoreState.
	 */
	private IMemento _memento = null;

	/**
	 * Either one object PID or several PIDs separated by ";". init sets it from the secondary view
	 * id, and restoreState overwrites it when a memento exists.
	 */
	private String _secondViewId;

	private ClientDavInterface _connection;

	/**
	 * Holds the last result read from DaV or set locally, keyed by object PID. verarbeiteDavDaten
	 * builds or updates a tab from it.
	 */
	private HashMap<String, ResultData> _resultDataAlg = new HashMap<String, ResultData>();

	/**
	 * Measuring cross sections, loaded on the first call of verarbeiteDavDaten. They supply the
	 * names offered in the tabs and map a chosen name back to its object when writing.
	 */
	private List<SystemObject> _listeMoeglicherMQ = null;

	/** {@inheritDoc} */
	@Override
	public void createPartControl(final Composite parent)
	{
		_parent = parent;
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterFahrStreifenZuweisung");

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
		createCompositeBottom();

		// This must run before the PIDs are split below, because a memento value replaces the
		// secondary id.
		restoreState();

		// The connection has to be fetched before the data model can resolve the PIDs.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		// == Hole alle SystemObjekte zu den übergebenen PIDs (durch ";" getrennt) ==
		List<SystemObject> liste = new ArrayList<SystemObject>();

		// For example, "a;b" yields two objects and two tabs, while "a" yields one.
		if(_secondViewId.contains(";")){
			String[] split = _secondViewId.split(";");
			for(String s : split){
				SystemObject so = _connection.getDataModel().getObject(s);
				liste.add(so);
			}
		}else{
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			liste.add(so);
		}

		// The tabs must exist before reading, since verarbeiteDavDaten finds its target tab
		// through the PID stored on it.
		erzeugeTabItems(liste);

		// == Versorgungsdaten zur Visualisierung von DaV beziehen ====
		leseDatenVonDav(liste);

		// Copying settings to all tabs only makes sense with more than one object.
		_buttonAlle.setEnabled(liste.size() > 1);
	}

	@Override
	public void setFocus()
	{
		if(_parent != null) {
			_parent.setFocus();
		}
	}

	/**
	 * Reads "asp.parameterSoll" for each object directly from DaV, stores the result under the
	 * object's PID and immediately builds or refreshes that object's tab.
	 */
	private void leseDatenVonDav(final List<SystemObject> liste)
	{
		System.out.println("ViewParameterSeitenWind.leseDatenVonDav()");

		for(int i = 0; i < liste.size(); i++) {// 1. Parameter von DaV auslesen
			final String pidObj = liste.get(i).getPid();

			ResultData result = null;

			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");
			_resultDataAlg.put(pidObj, result);
			verarbeiteDavDaten(pidObj);
		}
	}

	private void createCompositeTab()
	{
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);

		// On a tab change, the newly selected tab is laid out again and the table viewer of each
		// of its algorithm composites is refreshed.
		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(
					@SuppressWarnings("unused") final org.eclipse.swt.events.SelectionEvent e)
			{

			}

			@Override
			public void widgetSelected(final org.eclipse.swt.events.SelectionEvent e)
			{
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite)itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				// A tab has no child until its data has been processed, so empty tabs are skipped.
				if(cSel.getChildren().length > 0) {
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt)cSel.getChildren()[0];

					CompositeParameterAlgorithmus[] composites = compParSel.getCompositeAlg();

					for(CompositeParameterAlgorithmus c : composites) {
						if(c != null) {
							if(c.getTvParameter() != null) {
								c.getTvParameter().refresh();
							}
						}
					}

				}

			}
		});
	}

	/**
	 * Creates one empty tab per object, in list order, and selects the first. The PID is stored as
	 * tab data under a key equal to the tab's own text, so every lookup uses getData(getText()).
	 */
	public void erzeugeTabItems(final List<SystemObject> list)
	{
		for(SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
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
		}

		_tabFolder.setSelection(0);
	}

	/**
	 * Works like the list variant for a single object, but inserts the tab at index pos and
	 * returns it to the caller.
	 */
	public CTabItem erzeugeTabItems(final SystemObject so, final String ug, final int pos)
	{
		//return neues erzeugtes Tab, für Parameterart-Prüfung
		CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);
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
	}

	/**
	 * Builds the right-aligned button row. The DefaultParameterHandler comes first and receives
	 * this view as its IDefaultParameterVersorgung, which it can call for PIDs and to push default
	 * data through setData.
	 */
	private void createCompositeBottom()
	{
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		new DefaultParameterHandler(_compositeBottom, this);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// The buttons act on mouseDown through a MouseAdapter, not on a selection event.
		_buttonAlle.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final org.eclipse.swt.events.MouseEvent e)
			{
				super.mouseDown(e);
				aktionAlle();
			}
		});

		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final org.eclipse.swt.events.MouseEvent e)
			{
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final org.eclipse.swt.events.MouseEvent e)
			{
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final org.eclipse.swt.events.MouseEvent e)
			{
				super.mouseDown(e);
				schliesseView();
			}
		});

		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final org.eclipse.swt.events.MouseEvent e)
			{
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Hilfe-Dialog anzeigen
	 */
	protected void aktionHilfe()
	{
		final String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterFahrStreifenZuweisung";
		_debug.fine("ContextID: " + contextId);
		org.eclipse.ui.PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Ok sends the data of all tabs and hides the view only when the dialog reports success.
	 * Otherwise a message box appears and the view stays open.
	 */
	protected void aktionSchalten()
	{
		if(schaltenUndParametrieren()) {
			schliesseView();
		}
		else {
			MessageBox mb = new MessageBox(new Shell(org.eclipse.swt.widgets.Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Übernehmen sends the same data as Ok but always leaves the view open.
	 */
	protected void aktionUebernehmen()
	{
		if(schaltenUndParametrieren()) {
			return;
		}
		else {
			MessageBox mb = new MessageBox(new Shell(org.eclipse.swt.widgets.Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
			return;
		}
	}

	/** {@inheritDoc} */
	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException
	{
		// Eclipse calls init before createPartControl, so the secondary id is available when the
		// tabs are built.
		_memento = memento;
		_secondViewId = site.getSecondaryId();// enthält die PID des Objektes, welches übertragen wurde
		super.init(site, memento);
	}

	private void restoreState()
	{
		if(_memento == null) {
			return;
		}
		// Uses the same key that saveState writes.
		_secondViewId = _memento.getString("pidMemento");
	}

	@Override
	public void saveState(final IMemento memento)
	{
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Collects one ResultData per tab, shows them in UrlasserDialog and returns the dialog's
	 * getEingabeOk value.
	 */
	private Boolean schaltenUndParametrieren()
	{
		List<ResultData> list = new ArrayList<ResultData>();

		list.addAll(erzeugeResultDataAlg());

		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

		return schließenOk;
	}

	/**
	 * Builds one ResultData per tab, in tab order, under aspect "asp.parameterVorgabe" and stamped
	 * with the current time.
	 */
	private List<ResultData> erzeugeResultDataAlg()
	{
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		final CTabItem[] items = _tabFolder.getItems();

		for(int i = 0; i < items.length; ++i) {
			final CTabItem ti = items[i];
			// === Attributgruppe eines Alg. befüllen ===
			Data data = erzeugeAttributGruppeAlg(ti);

			// Gets the tab's PID through the key equal to its text, as stored by erzeugeTabItems.
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			ResultData resultData = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);

			list.add(resultData);
		}

		return list;
	}

	/**
	 * Copies the widget values of a tab's CompositeParameterGesamt into a new Data of the
	 * attribute group. The tab must already have been filled, because the first child is taken
	 * without a check.
	 */
	private Data erzeugeAttributGruppeAlg(final CTabItem itemSel)
	{
		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		Data data = _connection.createData(atg);

		Composite c = (Composite)itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];
		CompositeParameterAlgorithmus ca[] = compPar.getCompositeAlg();

		for(int i = 0; i < ca.length; i++) {
			CompositeParameterAlgorithmus cAlg = ca[i];
			if(cAlg != null) {
				// === alle Spinner auswerten ===
				for(int j = 0; j < cAlg.getAnzahlSpinnerItems(); ++j) {
					final String item = cAlg.getItemSpinnerName(j);
					final float f = getWert(cAlg.getSpinner(j));
					// Each spinner value is scaled by getWert and stored under the spinner's item
					// name.
					data.getScaledValue(item).set(f);
				}

				// === alle Comboboxen auswerten ===
				for(int j = 0; j < cAlg.getAnzahlComboBoxItems(); ++j) {
					final String item = cAlg.getItemComboBoxName(j);
					final Combo cb = cAlg.getComboBox(j);
					// The selected entry, or the text typed into the combo.
					final String selected = cb.getText();

					// Only combo boxes 0 and 1 are written, as object references. Any further
					// combo boxes are read but not stored.
					if((j == 0) || (j == 1)) {// das sind die Messwertquellen
						SystemObject soWS = null;
						// If "undefiniert" is chosen or no name matches, soWS stays null and the
						// reference is set to null. If several objects share the name, the last
						// match wins.
						if(!selected.equals(Tools._undefiniert)) {
							for(SystemObject so : _listeMoeglicherMQ) {
								if(Tools.getName(so).equals(selected)) {
									soWS = so;
								}
							}
						}
						data.getReferenceValue(item).setSystemObject(soWS);
					}

				}

			}

		}

		return data;
	}

	/**
	 * Undoes the spinner's fixed-point display. For example, a selection of 125 with 2 digits
	 * gives 125 / 10^2 = 1.25.
	 */
	public float getWert(final Spinner spinner)
	{
		final Integer selection = spinner.getSelection();
		final int digits = spinner.getDigits();
		final double value = selection.intValue() / Math.pow(10, digits);
		return (float)value;
	}

	/**
	 * Refreshes every tab whose stored PID equals pidObj, using the result held in _resultDataAlg
	 * for that PID.
	 */
	private void verarbeiteDavDaten(final String pidObj)
	{
		if(_listeMoeglicherMQ == null) {
			_listeMoeglicherMQ = Tools.getMessQuerschnitte();
		}

		// = Parameter ist vorhanden - Versorgung mit Daten prüfen und Visualisierung aufbauen =
		final CTabItem[] items = _tabFolder.getItems();

		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		for(int i = 0; i < items.length; ++i) {
			CTabItem ti = items[i];
			String pid = (String)ti.getData(ti.getText());
			if(pid != null && pid.equals(pidObj)) {
				itemPidList.add(ti);
			}
		}
		CTabItem item = null;

		if(itemPidList != null) {
			for(CTabItem ti : itemPidList) {
				item = ti;

				final Composite c = (Composite)item.getControl();

				final Control[] children = c.getChildren();

				CompositeParameterGesamt compPar = null;

				// The first fill creates the composite with the names of the measuring cross
				// sections. Later calls only pass the new result to update.
				if(children.length == 0) {
					compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataAlg.get(pidObj),
							Tools.bestimmeObjektNamen(_listeMoeglicherMQ, true));
					compPar.layout(true);
					c.layout(true);
				}
				else {
					compPar = (CompositeParameterGesamt)children[0];
					compPar.update(_resultDataAlg.get(pidObj));
					compPar.layout(true);
					c.layout(true);
				}

			}
		}
	}

	@Override
	public void dispose()
	{
		super.dispose();
	}

	/** Hiding the view makes Abbrechen and a successful Ok close the view itself, not just its content. */
	private void schliesseView()
	{
		// The page is checked first, since hideView needs a page to act on.
		final IWorkbenchPage page = getSite().getPage();
		if(page != null) {
			page.hideView(this);
		}
	}

	/**
	 * Übernimmt die Einstellungen des ausgewählten Reiters für alle Reiter der Ansicht.
	 */
	protected void aktionAlle()
	{
		// Reads the selected tab's widgets once and builds a ResultData with that same Data for
		// every tab, the selected tab included. Each result is then stored and shown locally, and
		// nothing is sent until Ok or Übernehmen.
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		final CTabItem itemSel = _tabFolder.getSelection();
		Data data = erzeugeAttributGruppeAlg(itemSel);

		// === Zuweisung für alle Objekte, die diesen Reiter besitzen anpassen ===
		final CTabItem[] items = _tabFolder.getItems();

		for(int i = 0; i < items.length; ++i) {
			final CTabItem ti = items[i];

			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			ResultData resultData = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(resultData);
		}

		// === Daten in die Anzeige übernehmen ===
		for(ResultData rData : list) {
			final String pid = rData.getObject().getPid();
			_resultDataAlg.put(pid, rData);
			verarbeiteDavDaten(pid);
		}
	}

	@Override
	public String getParameterAtgPid()
	{
		return _pidAtgAlg;
	}

	/**
	 * getVersorgungsArt always returns EinReiterProUrsachenEinheit, so this returns the selected
	 * tab's PID, or null when no tab is selected.
	 */
	@Override
	public String getRootObjektPid()
	{
		String result = null;
		switch(this.getVersorgungsArt())
		{
		case EinReiterProUrsachenEinheit:
			CTabItem item = _tabFolder.getSelection();
			if(item != null) {
				result = (String)item.getData(item.getText());
			}
			break;
		default:
			break;
		}

		return result;
	}

	@Override
	public VersorgungsArt getVersorgungsArt()
	{
		return VersorgungsArt.EinReiterProUrsachenEinheit;
	}

	/**
	 * A selected tab that has not yet been filled is left unchanged.
	 */
	@Override
	public void setData(final Data data)
	{
		CTabItem item = _tabFolder.getSelection();
		if(item != null) {
			Composite c = (Composite)item.getControl();

			Control[] children = c.getChildren();
			if(children.length > 0) {
				CompositeParameterGesamt compPar = (CompositeParameterGesamt)children[0];

				String pid = (String)item.getData(item.getText());
				// The stored result keeps its object, description and time, and only the data part
				// is replaced by the supplied default values; without a stored result they are taken
				// from the data model.
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
				_resultDataAlg.put(pid, result);
				// Redraws the tab's widgets from the merged result, so the default values become
				// visible before they are sent.
				compPar.update(result);
			}
		}
	}
}
