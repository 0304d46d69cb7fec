/*
 * Eclipse view that edits the two noise parameter attribute groups listed in _pidAtgAlg for one or
 * more system objects. init keeps the secondary view id, and createPartControl parses it into the
 * objects shown as tabs and the cause units, then builds one tab per object. It reads each
 * object's current values under asp.parameterSoll into the _resultDataAlg cache, and
 * verarbeiteDavDaten builds or refreshes each tab's CompositeParameterGesamt from that cache. Ok
 * and Übernehmen turn the tab widgets back into Data records under asp.parameterVorgabe and hand
 * them to UrlasserDialog. Alle setzen copies the selected tab into every cached entry, and setData
 * replaces cached data of the selected tab.
 */
package de.aldenor.buv.plugin.ursacheneinheit.laerm;

import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.DefaultParameterMultiHandler;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterMultiVersorgung;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.plugin.ursacheneinheit.tools.UebersichtAngewaehlteUrsachenEinheiten;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.buv.rw.basislib.kalender.DatumZeit;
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

public class ViewParameterLaerm
		extends ViewPart implements IDefaultParameterMultiVersorgung {

	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeLärm";

	private static final boolean _isDebug = false;

	/**
	 * Order matters: index 0 is the noise group filled by erzeugeAttributGruppeLaerm and index 1
	 * is the calculation group filled by erzeugeAttributGruppeLaermBerechnung. Every cached
	 * ResultData array in _resultDataAlg uses the same indices.
	 */
	public final static String[] _pidAtgAlg = {
		"atg.sswSbaUeLärm",
		"atg.sswSbaUeLärmBerechnung"
	};

	private Debug _debug = Debug.getLogger();

	/**
	 * Das Parent-Composite dieser View
	 */
	private Composite _parent;

	private CTabFolder _tabFolder = null;

	private Composite _composite = null;

	private Composite _compositeBottom;

	private Button _buttonOk;

	private Button _buttonUebernehemen;

	private Button _buttonAbbrechen;

	private Button _buttonHilfe;

	private Button _buttonAlle;

	private IMemento _memento = null;

	/**
	 * Set in init and parsed by Tools.auswerteSeconViewID in createPartControl; a ';' in it marks
	 * a selection of several objects.
	 */
	private String _secondViewId;

	private ClientDavInterface _connection;

	/**
	 * Maps an object pid to one ResultData per entry of _pidAtgAlg. leseDatenVonDav fills it,
	 * kopiereDaten and setData overwrite entries, and tabs are drawn from it.
	 */
	private HashMap<String, ResultData[]> _resultDataAlg = new HashMap<String, ResultData[]>();

	private List<String> _listeMoeglicherObjekte = null;

	/**
	 * True when the secondary id has no ';'; it only decides the first enabled state of the Alle
	 * button.
	 */
	private boolean _auswahlMQ;

	/**
	 * Candidate objects for the three reference combos. They are loaded on the first
	 * verarbeiteDavDaten call and used both to list names in the combos and to map a chosen name
	 * back to an object.
	 */
	private List<SystemObject> _listeMoeglicherUmfeldDatenSensor;

	private List<SystemObject> _listeMoeglicherMessQuerschnitt;

	private List<SystemObject> _listeMoeglicherEreignisTypen;

	// Kontrollvariable
	private VersorgungsArt _art;

	/**
	 * Overview of the cause unit names; it is created only when all units share one tab and stays
	 * null otherwise.
	 */
	private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;

	/**
	 * Cause units filled by Tools.auswerteSeconViewID; in single-tab mode every written record is
	 * repeated for each of them.
	 */
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createPartControl(final Composite parent){

		_parent = parent;

		// Auswahl eines einzelnen Objekts, wenn die SecondaryId kein ";" enthält
		_auswahlMQ = _secondViewId.contains(";") ? false : true;

		// Registers the help context on the parent; aktionHilfe opens the same id on request.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				_parent,
				"de.aldenor.buv.plugin.ursacheneinheit.parameterLaerm");

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		// All content sits in one column: the optional overview, then the tab folder, then the
		// button row.
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		// Zugriff auf die DaV-Verbindung
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		// Parsen der SecondaryId der View
		List<SystemObject> list = new ArrayList<SystemObject>();
		// Fills _ursachenEinheiten and list as side effects and returns the mode. The tab folder,
		// the overview and the button state all depend on _art, so this must run before them.
		_art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, list);

		createCompositeTab();
		createCompositeBottom();

		// Runs after the secondary id has been parsed, so the id it restores only feeds what
		// saveState writes later, not this layout.
		restoreState();

		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			// Names for the overview list, collected only in single-tab mode, where the overview
			// exists.
			List<String> l = new ArrayList<String>();
			for (SystemObject so : _ursachenEinheiten) {
				l.add(so.getName());
			}
			if (_uebersicht != null) {
				_uebersicht.setMoeglicheObjekte(l);
			}
		}

		// Tabs must exist before reading, because verarbeiteDavDaten looks for the tab of each pid
		// among the existing items and builds its content there.
		erzeugeTabItems(list);

		leseDatenVonDav(list);

		// Overrides the state set in createCompositeBottom. Three units in per-unit mode enable
		// the button, while a single unit or single-tab mode disables it.
		_buttonAlle.setEnabled(_ursachenEinheiten.size() > 1 && _art == VersorgungsArt.EinReiterProUrsachenEinheit);

	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFocus() {

		if (_parent != null) {
			_parent.setFocus();
		}
	}

	/**
	 * Liest die Parameter der Objekte vom DaV und trägt sie in die Reiter ein.
	 */
	private void leseDatenVonDav(List<SystemObject> liste) {

		for (int i = 0; i < liste.size(); i++) {

			String pidObj = liste.get(i).getPid();

			ResultData result = null;

			for (int j = 0; j < _pidAtgAlg.length; j++) {

				// Values are read under asp.parameterSoll, while records built for writing use
				// asp.parameterVorgabe.
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(
						pidObj,
						_pidAtgAlg[j],
						"asp.parameterSoll");

				// Speichern des resultData Objektes
				if (!_resultDataAlg.containsKey(pidObj)) {

					// The array is created on first use for a pid and sized to _pidAtgAlg, so slot
					// j holds the result for group j. With two groups and three objects, six reads
					// fill three arrays.
					ResultData[] rd = new ResultData[_pidAtgAlg.length];

					_resultDataAlg.put(pidObj, rd);
				}

				_resultDataAlg.get(pidObj)[j] = result;
			}

			// Called after both groups are stored, because the tab is built from the complete
			// array.
			verarbeiteDavDaten(pidObj);

		}
	}

	/**
	 * Erzeugt den TabFolder
	 */
	private void createCompositeTab() {

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			// Created before the tab folder so it sits above the tabs in the one-column grid.
			_uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten");
		}

		// .erzeugt ein CompositeTab
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);

		_tabFolder.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetDefaultSelected(final SelectionEvent e)
			{
			}

			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				final CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();

				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });

				// A tab whose data has not been processed yet has no children and is left alone.
				if (cSel.getChildren().length > 0) {

					// Auswahl IndexTab
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel
							.getChildren()[0];

					// The table viewers of the newly selected tab are refreshed; a missing
					// sub-composite or viewer is skipped.
					CompositeParameterLaerm composite1 = compParSel
							.getCompositeParameterLaerm();

					if (composite1 != null) {

						if (composite1.getTvParameter() != null) {
							composite1.getTvParameter().refresh();
						}
					}

					CompositeParameterLaermBerechnung composite2 = compParSel
							.getCompositeParameterLaermBerechnung();

					if (composite2 != null) {

						if (composite2.getTvParameter() != null) {
							composite2.getTvParameter().refresh();
						}
					}
				}
			}
		});



	}

	/**
	 * Erzeugt die Tab Items an der ViewPart
	 * @param list Liste der Objekte
	 */
	public void erzeugeTabItems(List<SystemObject> list) {

		for (SystemObject so : list) {

			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);

			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// The pid is stored with the tab's text as key, so every lookup reads it back with
			// getData(getText()). Changing the tab text afterwards would make the pid unreachable.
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
	 * Erzeugt ein CompositeReiter Item
	 * @param so das Systemobjekt
	 * @param ug String
	 * @param pos die position
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos) {

			// Inserts the tab at position pos instead of appending it. Like the other overload, it
			// stores the pid under the tab text and leaves the content composite empty until
			// verarbeiteDavDaten fills it.
			CTabItem tabItem = new CTabItem(_tabFolder, 0, pos);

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
	 * Erzeugt ein CompositeBottom
	 */
	private void createCompositeBottom() {

		// Layout
		RowLayout rowLayout = new RowLayout();
		// With pack off, all buttons in the row get the same size.
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		// Composite nach unten
		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		// The handler places its controls first in the bottom row. It receives this view through
		// the interface whose methods getParameterAtgPids, getRootObjektPid, getVersorgungsArt and
		// setData are implemented at the end of this class.
		new DefaultParameterMultiHandler(_compositeBottom, this);

		// .erzeugt den "Alle"-Button
		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		_buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);

				aktionAlle();

			}
		});
		// Initial state only; createPartControl sets the final state after the data has been read.
		_buttonAlle.setEnabled(!_auswahlMQ);

		// .erzeugt den "Ok"-Button
		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");

		_buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);

				aktionSchalten();

			}
		});

		// .erzeugt den "Übernehmen"-Button
		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);

				aktionUebernehmen();

			}
		});

		// .erzeugt den "Abbrechen"-Button
		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);

				schliesseView();

			}
		});

		// .erzeugt den "Hilfe"-Button
		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");

		_buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);

				aktionHilfe();

			}
		});
	}

	protected void aktionHilfe() {

		// Same context id as registered on the parent in createPartControl.
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterLaerm";

		_debug.fine("ContextID: " + contextId);

		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);

	}

	/**
	 * Ok closes the view only when the dialog input was confirmed; otherwise it shows an error box
	 * and the view stays open.
	 */
	protected void aktionSchalten() {
		// schalten und parametrieren, danach die View schließen
		if (schaltenUndParametrieren()) {
			schliesseView();
		} else {
			MessageBox mb = new MessageBox(
					new Shell(Display.getCurrent()),
					SWT.ICON_ERROR | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Übernehmen builds and hands over the same records as Ok, but the view stays open even on
	 * success.
	 */
	protected void aktionUebernehmen() {

		// schalten und parametrieren
		if (!schaltenUndParametrieren()) {

			MessageBox mb = new MessageBox(
					new Shell(Display.getCurrent()),
					SWT.ICON_ERROR | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}		
	}

	/**
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite, org.eclipse.ui.IMemento)
	 */
	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {

		_memento = memento;

		// Kept here because createPartControl runs after init and parses this id.
		_secondViewId = site.getSecondaryId();

		super.init(site, memento);
	}

	private void restoreState() {

		if (_memento == null)
			return;

		_secondViewId = _memento.getString("pidMemento");
	}

	/**
	 * @see org.eclipse.ui.part.ViewPart#saveState(org.eclipse.ui.IMemento)
	 */
	@Override
	public void saveState(final IMemento memento) {

		// Stored under the key that restoreState reads.
		memento.putString("pidMemento", _secondViewId);

		super.saveState(memento);
	}

	/**
	 * Schaltet und parametriert anhand der Auswahl
	 * 
	 *  @return true, wenn die Eingabe im Urlasser-Dialog bestätigt wurde
	 */
	private Boolean schaltenUndParametrieren() {
		List<ResultData> list = new ArrayList<ResultData>();

		// In per-unit mode each tab is written for its own object; in single-tab mode the tab's
		// values go to every cause unit.
		if (_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
			list.addAll(erzeugeResultData());
		} else {
			list.addAll(erzeugeResultDataAusEinemreiter());
		}

		UrlasserDialog urlasserDialog = new UrlasserDialog(Display
				.getCurrent()
				.getActiveShell());

		// The records are handed to the dialog, and its confirmation flag decides whether
		// aktionSchalten closes the view.
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

		return schließenOk;
	}

	/**
	 * Erzeugt ein ResultData Objekt
	 * @return das Objekt
	 */
	private List<ResultData> erzeugeResultData() {
		// Produces two records per tab in tab order, noise group first and calculation group
		// second. With three tabs the list has six entries, each stamped with the current time.
		List<ResultData> list = new ArrayList<ResultData>();

		// DataModel
		DataModel dataModel = _connection.getDataModel();

		// Aspekt
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");

		// scann der Tabs
		for (final CTabItem ti : _tabFolder.getItems()) {

			// AlG: Laerm
			Data data1 = erzeugeAttributGruppeLaerm(ti);

			// The object is the pid stored on the tab, so both records of a tab address the same
			// object.
			String pid1 = (String) ti.getData(ti.getText());

			SystemObject so1 = dataModel.getObject(pid1);

			AttributeGroup atg1 = dataModel.getAttributeGroup(_pidAtgAlg[0]);

			final ResultData rd1 = new ResultData(so1, new DataDescription(
					atg1,
					asp), new Date().getTime(), data1);

			// Hinzufügen zur Liste
			list.add(rd1);

			// AlG: LaermBerechnung
			Data data2 = erzeugeAttributGruppeLaermBerechnung(ti);

			String pid2 = (String) ti.getData(ti.getText());

			SystemObject so2 = dataModel.getObject(pid2);

			AttributeGroup atg2 = dataModel.getAttributeGroup(_pidAtgAlg[1]);

			final ResultData rd2 = new ResultData(so2, new DataDescription(
					atg2,
					asp), new Date().getTime(), data2);

			// Hinzufügen zur Liste
			list.add(rd2);
		}

		return list;
	}


	/**
	 * Erzeugt ein ResultDataObjekt
	 * @return das Objekt
	 */
	private List<ResultData> erzeugeResultDataAusEinemreiter() {


		// For each tab, both groups are written to every cause unit with one shared Data instance.
		// One tab with four units yields eight records.
		List<ResultData> list = new ArrayList<ResultData>();

		// DataModel
		DataModel dataModel = _connection.getDataModel();

		// Aspekt
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");

		// scann der Items
		for (final CTabItem ti : _tabFolder.getItems()) {

			// AlG: Laerm
			Data data1 = erzeugeAttributGruppeLaerm(ti);
			// 		Daten für alle setzen
			AttributeGroup atg1 = dataModel.getAttributeGroup(_pidAtgAlg[0]);
			// 		Datensatz anpassen
			for (SystemObject so1 : _ursachenEinheiten) {

				ResultData rd1 = new ResultData(so1, new DataDescription(atg1, asp), new Date().getTime(), data1);

				// Hinzufügen zur Liste
				list.add(rd1);
			}

			// AlG: LaermBerechnung
			Data data2 = erzeugeAttributGruppeLaermBerechnung(ti);

			AttributeGroup atg2 = dataModel.getAttributeGroup(_pidAtgAlg[1]);

			// 		Datensatz anpassen
			for (SystemObject so2 : _ursachenEinheiten) {

				ResultData rd2 = new ResultData(so2, new DataDescription(atg2, asp), new Date().getTime(), data2);

				// Hinzufügen zur Liste
				list.add(rd2);
			}
		}

		return list;
	}


	/**
	 * Erzeuge das Data Objekt.
	 * 
	 * @param itemSel  das aktuelle TabItem
	 * 
	 * @return Daten das Data Objekt
	 */
	private Data erzeugeAttributGruppeLaerm(final CTabItem itemSel) {

		// DataModel
		DataModel dataModel = _connection.getDataModel();

		// AlG
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[0]);

		// Daten werden erzeugt
		Data data = _connection.createData(atg);

		// Auswahl Composites
		Composite c = (Composite) itemSel.getControl();

		// Parameter Composite
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];

		// AlG-Composite 
		CompositeParameterLaerm cAlg = compPar.getCompositeParameterLaerm();

		// Without a noise sub-composite, the Data is returned as created, with no attribute set.
		if (cAlg != null) {

			// Combo
			int anzahlCB = cAlg.getAnzahlComboBoxItems();

			// Combo i maps to the attribute getItemComboBoxName(i). Indices 0, 1 and 2 are
			// references resolved against the sensor, measurement cross-section and event type
			// lists in that order; all other combos are copied as text.
			for (int i = 0; i < anzahlCB; i++) {

				String item = cAlg.getItemComboBoxName(i);

				Combo cb = cAlg.getComboBox(i);

				// The selected entry, or the text typed into the combo.
				String selected = cb.getText();

				// Die ersten drei Combos enthalten Objektreferenzen
				if (i < 3) {

					SystemObject so = null;

					// The undefined entry leaves the reference attribute untouched. Otherwise the
					// name is searched in the list: with duplicate names the last match wins, and
					// with no match the reference is set to null.
					if (!selected.equals(Tools._undefiniert)) {

						if (i == 0) {
							for (SystemObject s : _listeMoeglicherUmfeldDatenSensor) {
								if (Tools.getName(s).equals(selected)) {
									so = s;
								}
							}
						}

						if (i == 1) {
							for (SystemObject s : _listeMoeglicherMessQuerschnitt) {
								if (Tools.getName(s).equals(selected)) {
									so = s;
								}
							}
						}

						if (i == 2) {
							for (SystemObject s : _listeMoeglicherEreignisTypen) {
								if (Tools.getName(s).equals(selected)) {
									so = s;
								}
							}
						}

						Data.ReferenceValue dighVal = data.getReferenceValue(item);

						dighVal.setSystemObject(so);
					}
					
				} else {
					// Text
					Data.TextValue textValue = data.getTextValue(item);
					textValue.setText(selected);
				}
			}

			// Spinner Ganzzahl
			for (int j = 0; j < cAlg.getAnzahlSpinnerItems(); j++) {

				String item = cAlg.getItemSpinnerName(j);

				// The spinner selection is written as the unscaled integer. A spinner showing one
				// decimal digit with 12.5 therefore stores 125.
				int wert = getWert(cAlg.getSpinner(j));

				// Wert der UnscaledValue übergeben
				Data.NumberValue value = data.getUnscaledValue(item);

				value.set(wert);

			}	

			// Zeitpunkt parametriert ab: Datum/Zeit
			for (int j = 0; j < cAlg.getAnzahlZeitPunktItems(); j++) {

				String item = cAlg.getItemZeitPunktName(j);

				DatumZeit zpe = cAlg.getZeitPunktEingabe(j);

				// The time point is stored as milliseconds since the epoch, taken from the entry's
				// date.
				long wert = zpe.getDatum().getTime();

				// Wert dem TimeValue übergeben
				Data.TimeValue value = data.getTimeValue(item);
				value.setMillis(wert);
			}
		}

		return data;
	}

	/**
	 * Erzeuge das Data Objekt.
	 * 
	 * @param itemSel das aktuelle TabItem
	 * 
	 * @return das Data Objekt
	 */
	private Data erzeugeAttributGruppeLaermBerechnung(final CTabItem itemSel) {

		// DataModel
		DataModel dataModel = _connection.getDataModel();

		// AlG
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[1]);

		// Daten werden erzeugt
		Data data = _connection.createData(atg);

		// Auswahl Composites
		Composite c = (Composite) itemSel.getControl();

		// Parameter Composite
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];

		// AlG-Composite 
		CompositeParameterLaermBerechnung cAlg = compPar.getCompositeParameterLaermBerechnung();

		// Only spinner values belong to the calculation group; without a sub-composite an empty
		// Data is returned.
		if (cAlg != null) {

			// Spinner Ganzzahl
			for (int j = 0; j < cAlg.getAnzahlSpinnerItems(); j++) {

				String item = cAlg.getItemSpinnerName(j);

				int wert = getWert(cAlg.getSpinner(j));

				// Wert der UnscaledValue übergeben
				Data.NumberValue value = data.getUnscaledValue(item);

				value.set(wert);

			}		
		}

		return data;
	}

	/**
	 * Gibt den Spinner-Wert zurück.
	 * 
	 * @param spinner  ein Spinner 
	 * 
	 * @return Integer der Spinner-Wert
	 */
	public int getWert(final Spinner spinner) {
		// Boxing and unboxing leave the selection unchanged.
		Integer selection = spinner.getSelection();
		return selection;

	}

	/**
	 * Verarbeite die vom DaV bekommenem Daten.
	 * 
	 * @param pidObj
	 *            die Pid des Systemobjekts.
	 */
	private void verarbeiteDavDaten(final String pidObj) {

		// The three candidate lists are loaded once, on the first call, and reused for every later
		// object and redraw.
		if (_listeMoeglicherUmfeldDatenSensor == null) {
			_listeMoeglicherUmfeldDatenSensor = Tools.getSystemObjekte("typ.umfeldDatenSensor");
		}
		if (_listeMoeglicherMessQuerschnitt == null) {
			_listeMoeglicherMessQuerschnitt = Tools.getMessQuerschnitte();
		}
		if (_listeMoeglicherEreignisTypen == null) {
			_listeMoeglicherEreignisTypen = Tools.getSystemObjekte("typ.ereignisTyp");
		}

		// Es werden die passenden Reiter ermittelt
		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			// Uses ==, so a tab matches only when its stored pid is the same String instance as
			// pidObj; equal text alone is not enough.
			if (pid == pidObj) {
				itemPidList.add(ti);
			}
		}

		if (itemPidList != null) {
			CTabItem item = null;

			for (CTabItem ti : itemPidList) {

				//Layout von Composite anpassen (Dropdownboxen)
				item = ti;

				Composite c = (Composite) item.getControl();
				Control[] children = c.getChildren();

				CompositeParameterGesamt compPar = null;
				// The first call for a tab builds the parameter composite from the cached results
				// and the candidate names. Later calls, for example after Alle setzen, update the
				// existing composite from the cache.
				if (children.length == 0) {

					compPar = new CompositeParameterGesamt(
							c,
							SWT.NONE,
							_resultDataAlg.get(pidObj),
							Tools.bestimmeObjektNamen(_listeMoeglicherUmfeldDatenSensor, true),
							Tools.bestimmeObjektNamen(_listeMoeglicherMessQuerschnitt, true),
							Tools.bestimmeObjektNamen(_listeMoeglicherEreignisTypen, true));
					compPar.layout(true);
					c.layout(true);
				} else {
					compPar = (CompositeParameterGesamt) children[0];
					// Update des Composites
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
	 * Closing the part is done by hiding the view on its own page; the page then calls dispose.
	 * Abbrechen and Ok reach it through here.
	 */
	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage();
		//Hier wird die View geschlossen
		if (page != null) {
			page.hideView(this);
		}
	}

	/**
	 *  Übernimmt die Daten des ausgewählten Reiters für alle Reiter.
	 */ 
	protected void aktionAlle() {

		CTabItem itemSel = _tabFolder.getSelection();

		// Auswahl Composites
		Composite c = (Composite) itemSel.getControl();

		// Parameter Composite
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
		// Copies the selected tab's widget values for both groups into the cache entry of every
		// tab. With tabs A, B and C and B selected, A and C receive B's noise and calculation
		// data.
		kopiereDaten(compPar, 0);
		kopiereDaten(compPar, 1);

		// Redrawing must follow the copy, because verarbeiteDavDaten reads the cache.
		for (CTabItem ti : _tabFolder.getItems()) {
			String pid = (String) ti.getData(ti.getText());
			verarbeiteDavDaten(pid);
		}

	}

	/**
	 * Datenkopie setzen.
	 * @param compPar das Parameter-Composite
	 * @param index der Index der AttributeGruppe (0 oder 1)
	 */
	private void kopiereDaten(CompositeParameterGesamt compPar, int index) {

		List<ResultData> list = new ArrayList<ResultData>();

		// DataModel
		DataModel dataModel = _connection.getDataModel();

		// Aspekt
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");

		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[index]);

		// This fresh record is replaced for index 0 or 1; any other index keeps it empty.
		Data data = _connection.createData(atg);

		CTabItem itemSel = _tabFolder.getSelection();

		if (index == 0) {
			data = erzeugeAttributGruppeLaerm(itemSel);
		}
		if (index == 1) {
			data = erzeugeAttributGruppeLaermBerechnung(itemSel);
		}

		// scann der Tabs
		for (final CTabItem ti : _tabFolder.getItems()) {

			String pid = (String) ti.getData(ti.getText());

			SystemObject so = dataModel.getObject(pid);

			// Every tab's record shares the one Data instance built from the selected tab.
			final ResultData rd1 = new ResultData(so, new DataDescription(
					atg, 
					asp), new Date().getTime(), data);

			list.add(rd1);
		}

		// Zurückspeichern des listenResultDataObjekts
		for (ResultData rData : list) {

			String pid = rData.getObject().getPid();

			final ResultData[] resultData = _resultDataAlg.get(pid);

			// Requires a cache entry for each tab pid, which leseDatenVonDav creates. From here on
			// the entry carries asp.parameterVorgabe as its aspect.
			resultData[index] = rData;
		}
	}

	/**
	 * Skips index 0, so with the two groups here the result holds only the calculation group pid.
	 */
	@Override
	public String[] getParameterAtgPids() {
		// alle Attributgruppen ab dem zweiten Eintrag
		String[] result = new String[_pidAtgAlg.length - 1];
		for (int i = 1; i < _pidAtgAlg.length; i++) {
			result[i - 1] = _pidAtgAlg[i];
		}
		return result;
	}


	@Override
	public String getRootObjektPid() {
		String result = null;
		switch(getVersorgungsArt()) {
		// Returns the type pid shared by all cause units, or null when their types differ or the
		// list is empty. Three units of one type give that type's pid.
		case EinReiterFuerAlleUrsachenEinheiten :
			// wenn alle Einträge im Tab den gleichen Typ haben, dann diesen
			for (SystemObject so : _ursachenEinheiten) {
				if (result == null) {
					result = so.getType().getPid();
				} else {
					if (!result.equals(so.getType().getPid())) {
						result = null;
						break;
					}
				}
			}
			break;
		case EinReiterProUrsachenEinheit :
			// der aktuelle Tab
			CTabItem item = _tabFolder.getSelection();
			// Pid of the selected tab's object, or null when no tab is selected.
			if (item != null) {
				result = (String) item.getData(item.getText());				
			}
			break;
		}
		return result;
	}


	@Override
	public VersorgungsArt getVersorgungsArt() {
		return _art;
	}


	@Override
	public void setData(Data[] daten) {
		// Only the selected tab changes: each given Data is matched by its name to a cached slot,
		// the slot's data is replaced, and the composite is redrawn.
		CTabItem item = _tabFolder.getSelection();
		if (item != null) {
			final Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();			
			if (children.length > 0) {
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
				String pid = (String) item.getData(item.getText());
				ResultData[] results = _resultDataAlg.get(pid);
				for (Data data : daten) {
					String atgPid = data.getName();
					// The loop leaves index at the matching slot. Without a match it ends at the
					// last slot, for example 1 with two groups. Null slots are skipped during
					// matching.
					int index = -1;
					for (ResultData result : results) {
						index++;
						if (result != null && result.getDataDescription().getAttributeGroup().getPid().equals(atgPid)) {
							break;
						}
					}
					// Slot 0, the noise group, is never replaced here.
					if (index > 0) {
						if (results[index] == null) {
							DataModel dataModel = _connection.getDataModel();
							// An empty slot first gets a record for the tab's object under
							// asp.parameterSoll, so the next step can copy its object, description
							// and time.
							results[index] = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg[index]), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
						}
						// The object, data description and data time are kept from the cached
						// result, or taken from the data model when none was read at this index.
						// Only the data part is replaced.
						ResultData result = new ResultData(results[index].getObject(), results[index].getDataDescription(), results[index].getDataTime(), data);
						results[index] = result;
					}
				}
				// Redraws the tab from the cache array, which now holds the new data.
				compPar.update(results);
			}
		}
	}
}
