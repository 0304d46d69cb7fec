/*
 * Edits one section of a program-type parameter record held in a DAV Data object, using a tab
 * folder with a "gesperrt" and a "nicht gesperrt" tab, each holding a table. Each table row edits
 * the display type, sign content and blink rate of one entry. A row is four widget composites
 * wrapped in a TableModel, which MyCellLabelProvider lays over the table cells. Edits go one way:
 * handlers read the widgets via leseAktuelleEinstellungen, write the whole list back with
 * setParameterDatenInData, and updateData then resizes the rows and refills them from the data.
 * The array being edited depends on _indexPrg, _indexStufe, the selected tab and _isSpurSperrung,
 * all resolved in getArrayParameter, so these must be set before any data access.
 */
package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeElementFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeInhaltAuswahlDialog;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.anlagendarstellung.util.DaVHelper;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.Vector;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Receives SPUR_SPERRUNG property changes to rebuild its tabs, and owns the tab folder, tables,
 * row widgets and buttons it creates inside itself.
 */
public class CompositeParameterDefinitionen extends org.eclipse.swt.widgets.Composite implements PropertyChangeListener
{
	/**
	 * Holds the tab folder and, below it, the button bar in a single column.
	 */
	private Composite			_composite;
	/**
	 * Every edit is written into this Data object, and getAktuelleDaten hands it out.
	 */
	private Data				_aktuelleDaten;

	private Composite			_compositeButtons;
	private Button				_buttonHinzufuegen;
	private Button				_buttonLoeschen;
	/**
	 * Rows of the table currently shown. The field is replaced, not mutated, by updateData, tab
	 * switches and tab rebuilds, so the handlers read the field at event time instead of keeping
	 * their own copy.
	 */
	private TableModel[]			_tableModelAktuell;
	/**
	 * Last display type resolved by a type combo selection, an image click or a blink rate change;
	 * the image click handler uses it to fill the selection dialog.
	 */
	protected SystemObject		_soAnzeigeTyp					= null;
	private ClientDavInterface	_connection						= null;
	/**
	 * Row height in pixels reported for every row on MeasureItem; it only grows, to the tallest
	 * shown image height plus 2.
	 */
	protected int				_height							= 35;
	/**
	 * Tab Folder.
	 */
	private CTabFolder			_tabFolder;
	/**
	 * Table Viewer.
	 */
	private TableViewer			_tableViewerAktuell;

	/**
	 * Bereich Index fuer Parameter.
	 */
	private int					_indexStufe;

	/**
	 * Programmtyp Index fuer Parameter.
	 */
	private int					_indexPrg;

	/**
	 * Merker Spursperrung.
	 */
	private boolean				_isSpurSperrung;

	/**
	 * Maps sba display type pids to the figure element type createImage needs to find a picture;
	 * only combo entries whose pid is a key here change a row's image.
	 */
	private static Map<String, AnzeigeElementTyp> _mapAnzeigeElemente	= new HashMap<String, AnzeigeElementTyp>()
	{
		{
			put("sba.anzeigeTyp.A8.sba_stgt.TypA", AnzeigeElementTyp.WZG_A);
			put("sba.anzeigeTyp.A8.sba_stgt.TypB", AnzeigeElementTyp.WZG_B);
			put("sba.anzeigeTyp.A8.sba_stgt.TypBAQ", AnzeigeElementTyp.PR_T2);
			put("sba.anzeigeTyp.A8.sba_stgt.Blinker", AnzeigeElementTyp.BLINKER_B);
			put("sba.anzeigeTyp.A8.sba_stgt.TypC", AnzeigeElementTyp.WZG_C2);
			put("sba.anzeigeTyp.A8.sba_stgt.TypD", AnzeigeElementTyp.FREITEXT);
			put("sba.anzeigeTyp.A8.sba_stgt.TypD2", AnzeigeElementTyp.FREITEXT2);
			put("sba.anzeigeTyp.A8.sba_stgt.TypTAQ", AnzeigeElementTyp.PR_T);
			put("sba.anzeigeTyp.A8.sba_stgt.TypWAQ", AnzeigeElementTyp.PR_W);
		}
	};

	/**
	 * Maps uz display type pids to the sba type they belong to; several keys share one value
	 * (three for TypTAQ), so the image dialog searches it in reverse.
	 */
	private static Map<String, String> _mapAnzeigeTypen			= new HashMap<String, String>()
																{
																	{
																		put("anzeigeTyp.uz.A8.sba_stgt.TypA.1",
																				"sba.anzeigeTyp.A8.sba_stgt.TypA");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypA.1.links",
																				"sba.anzeigeTyp.A8.sba_stgt.TypA");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypA.1.rechts",
																				"sba.anzeigeTyp.A8.sba_stgt.TypA");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypA.2",
																				"sba.anzeigeTyp.A8.sba_stgt.TypA");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypA.2.rechts",
																				"sba.anzeigeTyp.A8.sba_stgt.TypA");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypB.1",
																				"sba.anzeigeTyp.A8.sba_stgt.TypB");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypBAQ.1",
																				"sba.anzeigeTyp.A8.sba_stgt.TypBAQ");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypBlinker.1",
																				"sba.anzeigeTyp.A8.sba_stgt.Blinker");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypC.1",
																				"sba.anzeigeTyp.A8.sba_stgt.TypC");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypD.1",
																				"sba.anzeigeTyp.A8.sba_stgt.TypD");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypD.2",
																				"sba.anzeigeTyp.A8.sba_stgt.TypD2");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypTAQ.1",
																				"sba.anzeigeTyp.A8.sba_stgt.TypTAQ");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypTAQ.2",
																				"sba.anzeigeTyp.A8.sba_stgt.TypTAQ");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypTAQ.3",
																				"sba.anzeigeTyp.A8.sba_stgt.TypTAQ");
																		put("anzeigeTyp.uz.A8.sba_stgt.TypWAQ.1",
																				"sba.anzeigeTyp.A8.sba_stgt.TypWAQ");
																	}
																};

	/**
	 * Der Konstruktor dieser Klasse
	 * 
	 */
	CompositeParameterDefinitionen(Composite parent, int style, ResultData aktuell, int indexPrg, int indexStufe)
	{
		// The fields below are set before initialize, because building the tabs and reading the
		// data both depend on them.
		super(parent, style);
		_indexPrg = indexPrg;
		_indexStufe = indexStufe;
		// All edits go into this copy of the received data, not into the ResultData itself.
		_aktuelleDaten = aktuell.getData().createModifiableCopy();

		// initialisiere Verbindung zum DAV
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// Runs last because it reads _indexPrg, _indexStufe and _connection.
		initialize();
	}

	/**
	 * Initialisiere die Oberflaeche.
	 */
	private void initialize() {
		// The same GridData instance is given to this composite and to _composite, so both fill
		// and grab the space offered.
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);

		_composite = new Composite(this, org.eclipse.swt.SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData1);

		/*
		 * Daten laden.
		 */
		Data.Array array = _aktuelleDaten.getItem("ProgrammTypen").asArray();

		_isSpurSperrung = false;
		// When the program index lies past the end, the array is lengthened by one.
		// getArrayParameter then clamps to the last element, which is this new entry, and
		// _isSpurSperrung stays false, so both tabs are built.
		if (_indexPrg < array.getLength())
		{
			// True when the entry's Spursperrung text is anything other than "Ja"; in that case
			// erzeugeTabItems leaves out the "gesperrt" tab.
			_isSpurSperrung = !(_aktuelleDaten.getItem("ProgrammTypen").asArray().getItem(_indexPrg).getItem(
					"Spursperrung").asTextValue().getValueText().equals("Ja"));
		}
		else
		{
			array.setLength(array.getLength() + 1);
		}

		// Must come after the flag is set, since the tabs depend on it, and before createModel,
		// since getArrayParameter reads the tab folder's selection.
		_tableViewerAktuell = erzeugeGruppeRegeln();

		// One empty row per entry of the current array; updateData fills them below.
		_tableModelAktuell = createModel(_tableViewerAktuell.getTable());
		if (_tableModelAktuell != null)
		{
			_tableViewerAktuell.setInput(_tableModelAktuell);
		}
		createButtons();

		// Fills every row's widgets from the entries of the first tab's array.
		updateData(_aktuelleDaten, _tableModelAktuell, _tableViewerAktuell);

		// Selecting tab 0 explicitly makes getArrayParameter and the shown table agree on the same
		// tab.
		_tabFolder.setSelection(0);
		_tabFolder.redraw();
		_tabFolder.layout(true);
	}

	/**
	 * Resizes the rows to the entry count of the current array, then copies each entry into its
	 * row: it clears the delete flag, shows the content image and type via setzeBildInhalte, and
	 * selects the blink rate. The result lands in _tableModelAktuell, so callers pass the old
	 * array and read the field afterwards.
	 */
	private void updateData(Data parameter, TableModel[] tableModel, TableViewer tableViewer)
	{
		int anzahl = getAnzahlParameter(parameter);

		_tableModelAktuell = erzeugeTabellenModell(anzahl, tableModel, tableViewer);
		for (int j = 0; j < anzahl; j++)
		{
			TableModel tm = _tableModelAktuell[j];

			Data aktuell = getArrayParameter(parameter).getItem(j);

			// Clearing the flag here means that after a delete or add, no row is marked.
			tm.setSelectedLoeschen("false");
			// Each cell composite holds its widget as first child, as created in
			// erzeugeZeileInTabelle; the casts here rely on that order.
			Combo cmX = (Combo) tm.getAnzeigeTyp().getChildren()[0];
			SystemObject soTyp = aktuell.getItem("AnzeigeTyp").asReferenceValue().getSystemObject();
			String pidTyp = soTyp != null ? soTyp.getPid() : null;
			Label imX = (Label) tm.getWvzInhalt().getChildren()[0];
			SystemObject so = aktuell.getItem("WVZInhalt").getItem("AnzeigeInhalt").asReferenceValue().getSystemObject();
			// Entries without a type or content leave their row's image and type combo as they
			// were, since rows are reused, not recreated.
			if (so != null && pidTyp != null)
			{
				WVZInhalt x = new WVZInhalt(so);
				setzeBildInhalte(cmX, imX, x, pidTyp);
			}

			Combo imY = (Combo) tm.getBlinkTakt().getChildren()[0];
			String blinktakt = aktuell.getItem("WVZInhalt").getItem("Blinktakt").asTextValue().getText();
			// A text not among the combo items gives index -1, which SWT's select ignores, so the
			// previous selection stays.
			if (blinktakt != null)
			{
				List<String> list = Arrays.asList(imY.getItems());
				int idx = list.indexOf(blinktakt);
				imY.select(idx);
				imY.setData(pidTyp);
			}

		}
	}

	/**
	 * Grows or shrinks the row array to anzahlParameter while keeping existing rows and their
	 * widgets. Example: 3 rows and 5 entries keep rows 0 to 2 and add 2 new ones; 5 rows and 3
	 * entries dispose the composites of rows 4 and 3 and keep 0 to 2.
	 */
	private TableModel[] erzeugeTabellenModell(int anzahlParameter, TableModel[] tableModel, TableViewer tableViewer) {
		// When the size already matches, neither the array nor the viewer input changes.
		if (tableModel.length != anzahlParameter)
		{
			if (tableModel.length < anzahlParameter)
			{
				Vector<TableModel> v = new Vector<TableModel>();
				for (int i = 0; i < tableModel.length; i++)
				{
					v.add(tableModel[i]);
				}
				for (int i = tableModel.length; i < anzahlParameter; i++)
				{
					v.add(erzeugeZeileInTabelle(tableViewer.getTable()));
				}
				tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); i++)
				{
					tableModel[i] = v.get(i);
				}
			}
			else if (tableModel.length > anzahlParameter)
			{
				// Disposing the four composites removes the extra rows' widgets from the table;
				// only indexes at or above anzahlParameter are touched.
				for (int i = tableModel.length - 1; i > anzahlParameter - 1; i--)
				{
					tableModel[i].getWvzInhalt().dispose();
					tableModel[i].getAnzeigeTyp().dispose();
					tableModel[i].getBlinkTakt().dispose();
					tableModel[i].getLoeschen().dispose();
				}
				Vector<TableModel> v = new Vector<TableModel>();
				for (int i = 0; i < anzahlParameter; i++)
				{
					v.add(tableModel[i]);
				}
				tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); i++)
				{
					tableModel[i] = v.get(i);
				}
			}
			// The new array becomes the viewer input, so the content provider moves its observer
			// registration from the old rows to the new ones.
			tableViewer.setInput(tableModel);
			tableViewer.getTable().layout(true);
		}

		// The clone is a new array holding the same row objects, so the field and the viewer input
		// share rows but not the array.
		return tableModel.clone();
	}

	/**
	 * Erzeuge die Gruppe fuer die Definitionen.
	 * 
	 */
	private TableViewer erzeugeGruppeRegeln() {
		/*
		 * Group Layout.
		 */
		GridData gridDataTabFolder = new GridData();
		// Builds the tab folder, its tabs and the table of the first tab. Tables for other tabs
		// are made when the tab is first selected. Returns null if the first tab's control is not
		// a Composite. The height hint is 300 pixels.
		gridDataTabFolder.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataTabFolder.heightHint = 300;

		/*
		 * Tab Folder.
		 */
		_tabFolder = new CTabFolder(_composite, org.eclipse.swt.SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);

		// A tab switch makes the selected tab's table current and reloads it from the array that
		// belongs to that tab.
		_tabFolder.addSelectionListener(new org.eclipse.swt.events.SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				CTabItem itemSel = _tabFolder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();

				// Tabelle erzeugen oder holen.
				Control[] children = cSel.getChildren();
				// An empty composite means the tab was never shown. Its table is built now and the
				// viewer kept in the item's data, so a later switch takes the else branch and
				// reuses it.
				if (children.length == 0)
				{
					_tableViewerAktuell = erzeugeTabelle(cSel);

					_tableModelAktuell = createModel(_tableViewerAktuell.getTable());
					if (_tableModelAktuell != null)
					{
						_tableViewerAktuell.setInput(_tableModelAktuell);
					}
					// merke Viewer am Item
					itemSel.setData(_tableViewerAktuell);

					cSel.redraw();
					cSel.layout(true);
				}
				else
				{
					// hole Viewer aus dem Item
					_tableViewerAktuell = (TableViewer) itemSel.getData();
					// The rows come back from the viewer input, which is the array last set on
					// that viewer.
					_tableModelAktuell = (TableModel[]) _tableViewerAktuell.getInput();
				}

				// Because getArrayParameter reads the tab selection, this loads the newly selected
				// tab's entries.
				updateData(_aktuelleDaten, _tableModelAktuell, _tableViewerAktuell);

				_tabFolder.redraw();
				_tabFolder.layout(true);
			}
		});

		// Tabs must exist before item 0 is read below.
		erzeugeTabItems();

		// erstes Tab Item
		CTabItem item0 = _tabFolder.getItem(0);
		Control c = item0.getControl();
		if (c instanceof Composite)
		{
			Composite c1 = (Composite) c;
			// Erzeuge initiale Tabelle
			TableViewer tableViewer = erzeugeTabelle(c1);
			// The viewer is kept on the item so the tab listener can find it again.
			item0.setData(tableViewer);
			return tableViewer;
		}

		return null;
	}

	/**
	 * Creates the tab pages. "gesperrt" is created only when _isSpurSperrung is false, and "nicht
	 * gesperrt" is always created. Example: flag false gives item 0 "gesperrt" and item 1 "nicht
	 * gesperrt"; flag true gives only item 0 "nicht gesperrt". Both composites are created either
	 * way.
	 */
	private void erzeugeTabItems() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		/*
		 * Layout fuer die beiden CTabItems
		 */
		GridData gridData11 = new GridData();
		gridData11.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData11.grabExcessHorizontalSpace = true;
		gridData11.grabExcessVerticalSpace = true;
		gridData11.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		Composite c1 = new Composite(_tabFolder, org.eclipse.swt.SWT.NONE);
		Composite c2 = new Composite(_tabFolder, org.eclipse.swt.SWT.NONE);

		c1.setLayout(new GridLayout());
		c1.setLayoutData(gridData1);

		c2.setLayout(new GridLayout());
		c2.setLayoutData(gridData11);

		if (!_isSpurSperrung)
		{
			CTabItem tabItem1 = new CTabItem(_tabFolder, org.eclipse.swt.SWT.NONE);
			tabItem1.setText("gesperrt");
			tabItem1.setControl(c1);
		}

		CTabItem tabItem2 = new CTabItem(_tabFolder, org.eclipse.swt.SWT.NONE);
		tabItem2.setText("nicht gesperrt");
		tabItem2.setControl(c2);
	}

	/**
	 * Places the two buttons right-aligned in a row. Their handlers read _tableModelAktuell and
	 * _tableViewerAktuell at click time, so they act on whichever tab is current.
	 */
	private void createButtons() {
		RowLayout rowLayout = new org.eclipse.swt.layout.RowLayout();
		rowLayout.pack = false;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		_compositeButtons = new Composite(_composite, org.eclipse.swt.SWT.NONE);
		_compositeButtons.setLayoutData(gridData3);
		_compositeButtons.setLayout(rowLayout);

		// Button: hinzufuegen
		_buttonHinzufuegen = new Button(_compositeButtons, org.eclipse.swt.SWT.NONE);
		_buttonHinzufuegen.setText("Definition hinzuf\u00fcgen");
		// The action runs on mouse down, not on a selection event.
		_buttonHinzufuegen.addMouseListener(new org.eclipse.swt.events.MouseAdapter()
		{
			public void mouseDown(org.eclipse.swt.events.MouseEvent e) {
				super.mouseDown(e);
				aktionRegelHinzufuegen(_tableModelAktuell, _tableViewerAktuell);
			}
		});

		// Button: loeschen
		_buttonLoeschen = new Button(_compositeButtons, org.eclipse.swt.SWT.NONE);
		_buttonLoeschen.setText("Selektierte Definition loeschen");
		_buttonLoeschen.addMouseListener(new org.eclipse.swt.events.MouseAdapter()
		{
			public void mouseDown(org.eclipse.swt.events.MouseEvent e) {
				super.mouseDown(e);
				aktionRegelLoeschen(_tableModelAktuell, _tableViewerAktuell);
			}
		});
		// Delete starts disabled; pruefeObLoeschenAngewaehlt enables it once any row is marked.
		_buttonLoeschen.setEnabled(false);
	}

	/**
	 * Enables delete when at least one row's flag reads "true"; an empty row array leaves it
	 * disabled.
	 */
	private void pruefeObLoeschenAngewaehlt(TableModel[] tableModel) {
		boolean angewaehlt = false;
		for (TableModel tm : tableModel)
		{
			if (tm.getSelectedLoeschen().equals("true"))
			{
				angewaehlt = true;
			}
		}
		_buttonLoeschen.setEnabled(angewaehlt);
	}

	/**
	 * Reads all rows into entries, drops those whose row is marked, writes the rest back and
	 * reloads the table. Example: rows 0 to 3 with rows 1 and 3 marked leave two entries;
	 * updateData then disposes the last two rows and refills the first two. Entry i is taken for
	 * row i, so the list must be in row order.
	 */
	private void aktionRegelLoeschen(TableModel[] tableModel, TableViewer tableViewer)
	{
		Vector<ParameterDaten> stufen = leseAktuelleEinstellungen(tableModel).getParameterDaten();

		// Loeschen aus stufen gemaess tabelle.checked raussuchen.
		Vector<ParameterDaten> loeschen = new Vector<ParameterDaten>();
		for (int i = 0; i < tableModel.length; i++)
		{
			// Any flag other than "false" counts as marked.
			if (!tableModel[i].getSelectedLoeschen().equals("false"))
			{
				loeschen.add(stufen.get(i));
			}
		}
		// tatsaechlich Loeschen von stufen.
		for (ParameterDaten r : loeschen)
		{
			stufen.remove(r);
		}
		setParameterDatenInData(stufen);
		updateData(_aktuelleDaten, tableModel, tableViewer);
	}

	/**
	 * Appends one entry with the dark sign content and blink rate "Undefiniert" after the current
	 * rows, then reloads, which adds one row at the end.
	 */
	private void aktionRegelHinzufuegen(TableModel[] tableModel, TableViewer tableViewer)
	{
		Vector<ParameterDaten> stufen = leseAktuelleEinstellungen(tableModel).getParameterDaten();

		// This first write stores the rows as shown; the write below repeats it with the new entry
		// added.
		setParameterDatenInData(stufen);
		SystemObject soWVZInhalt = DaVHelper
				.holeWVZInhaltVonBildInhalt(_connection, AnzeigeInhaltTyp.DUNKEL_BI.getType());
		WVZInhalt dunkel = new WVZInhalt(soWVZInhalt);
		// Item hinzufuegen
		for (Map.Entry<String, AnzeigeElementTyp> me : _mapAnzeigeElemente.entrySet())
		{
			if (me.getValue().equals(AnzeigeElementTyp.WZG_A))
			{
				stufen.add(new ParameterDaten(me.getKey(), dunkel, "Undefiniert"));
				break;
			}
		}
		setParameterDatenInData(stufen);
		updateData(_aktuelleDaten, tableModel, tableViewer);
	}

	/**
	 * Erzeugt Bilder und setzt diese in die Combo Boxen
	 * 
	 * @param combo
	 * @param label
	 * @param inhalt
	 * @param pidTyp
	 */
	private void setzeBildInhalte(Combo combo, Label label, WVZInhalt inhalt, String pidTyp)
	{

		// Does nothing unless both the content object and the type pid are present.
		if (inhalt != null && inhalt.getAnzeigenInhalt() != null && pidTyp != null)
		{
			String tWertX = inhalt.getAnzeigenInhalt().getPid();
			// The label keeps the content pid, as the image click handler also does.
			label.setData(tWertX);

			SystemObject ai = inhalt.getAnzeigenInhalt();
			// The Bildinhalt text comes from the content's atg.wvzInhalt configuration data.
			// Without that data, neither the image nor the combo changes.
			Data cd = ai.getConfigurationData(ai.getDataModel().getAttributeGroup("atg.wvzInhalt"));
			if (cd != null)
			{
				String s = cd.getItem("Bildinhalt").asTextValue().getValueText();
				// The text, together with the current time, gives the content type that selects
				// the image along with the element type from _mapAnzeigeElemente.
				AnzeigeInhaltTyp aitypX = AnzeigeInhaltTyp.setBildInhalt(s, System.currentTimeMillis());
				AnzeigeElementTyp anzeigeTyp = _mapAnzeigeElemente.get(pidTyp);
				Image image = createImage(anzeigeTyp, aitypX);
				if (image != null)
				{
					label.setImage(image);
					Rectangle bounds = image.getBounds();
					// Example: an image 48 pixels high raises _height from 35 to max(35, 50) = 50.
					_height = Math.max(_height, bounds.height + 2);
				}

				// The combo entry is found by the type object's name, the same text the combo's
				// label provider shows for SystemObject items. The pid goes into the combo's data
				// for the other handlers.
				String name = _connection.getDataModel().getObject(pidTyp).getName();
				List<String> list = Arrays.asList(combo.getItems());
				int idx = list.indexOf(name);
				combo.select(idx);
				combo.setData(pidTyp);
			}
		}
	}

	/**
	 * Erzeuge Tabelle.
	 * 
	 * @param parent
	 * @return
	 */
	private TableViewer erzeugeTabelle(Composite parent) {
		/*
		 * Group Layout.
		 */
		FillLayout fillLayout = new FillLayout();
		// Layers a group with margins, a composite and the table viewer. The four columns, in
		// order Löschen, AnzeigeTyp, WZG Inhalt and Blinktakt, must match the column switch in
		// MyCellLabelProvider.
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		fillLayout.type = SWT.HORIZONTAL;

		/*
		 * Group Layout.
		 */
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		Group groupRegeln = new Group(parent, org.eclipse.swt.SWT.NONE);
		groupRegeln.setText("Definition Programmtyp");
		groupRegeln.setLayout(fillLayout);
		groupRegeln.setLayoutData(gridData2);

		/*
		 * Layout fuer Composite Tabelle.
		 */
		FillLayout fillLayout1 = new org.eclipse.swt.layout.FillLayout();
		fillLayout1.type = SWT.VERTICAL;

		/*
		 * Tabelle.
		 */
		Composite compositeTabelle = new Composite(groupRegeln, org.eclipse.swt.SWT.NONE);
		compositeTabelle.setLayout(fillLayout1);

		TableViewer tableViewer = new TableViewer(compositeTabelle, org.eclipse.swt.SWT.HIDE_SELECTION
				| org.eclipse.swt.SWT.H_SCROLL | org.eclipse.swt.SWT.V_SCROLL);
		// Each table gets its own provider instance, which keeps the viewer it serves.
		tableViewer.setContentProvider(new TableContentProvider());

		TableViewerColumn column0 = new TableViewerColumn(tableViewer, SWT.NONE);
		column0.getColumn().setWidth(60);
		column0.getColumn().setText("L\u00f6schen");
		column0.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column21 = new TableViewerColumn(tableViewer, SWT.NONE);
		column21.getColumn().setWidth(200);
		column21.getColumn().setText("AnzeigeTyp");
		column21.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column3 = new TableViewerColumn(tableViewer, SWT.NONE);
		column3.getColumn().setWidth(120);
		column3.getColumn().setText("WZG Inhalt");
		column3.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column4 = new TableViewerColumn(tableViewer, SWT.NONE);
		column4.getColumn().setWidth(120);
		column4.getColumn().setText("Blinktakt");
		column4.setLabelProvider(new MyCellLabelProvider());

		// Sets every row to _height so the embedded widgets and images fit. Only MeasureItem is
		// registered below, so the other cases never run.
		Listener listener = new Listener()
		{
			public void handleEvent(Event event) {
				switch (event.type)
				{
				case SWT.MeasureItem: {
					event.height = _height;
					break;
				}
				case SWT.EraseItem: {
					break;
				}
				case SWT.PaintItem: {
					break;
				}
				}
			}
		};
		tableViewer.getTable().addListener(SWT.MeasureItem, listener);

		tableViewer.getTable().setLinesVisible(true);
		tableViewer.getTable().setHeaderVisible(true);

		return tableViewer;
	}

	/**
	 * Content provider for the table.
	 *
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer
	{
		/**
		 * The viewer from the last inputChanged, refreshed when any observed row notifies.
		 */
		private TableViewer	tableViewer;

		/**
		 * Returns the input array when it is a TableModel array, and null for any other input.
		 */
		public Object[] getElements(Object inputElement) {
			Object[] re = (Object[]) null;
			if (inputElement instanceof TableModel[])
			{
				re = (TableModel[]) inputElement;
			}
			return re;
		}

		public void dispose() {
		}

		/**
		 * Unregisters from the rows of the old input and registers with those of the new one, so
		 * only the rows shown can trigger a refresh.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			tableViewer = (TableViewer) viewer;
			if (oldInput != null)
			{
				TableModel[] tms = (TableModel[]) oldInput;
				if (tms != null)
				{
					for (TableModel tm : tms)
					{
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null)
			{
				TableModel[] tms = (TableModel[]) newInput;
				if (tms != null)
				{
					for (TableModel tm : tms)
					{
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(Observable observable, Object arg) {
			// Nothing happens before the first inputChanged call.
			if (tableViewer != null)
			{
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Erzeuge tabellen Model.
	 * 
	 * @param table
	 * @return
	 */
	private TableModel[] createModel(Table table) {
		// Builds one fresh, unfilled row per entry of the current array, and returns an empty
		// array when there are none; updateData fills the widgets.
		int tabLength = getAnzahlParameter(_aktuelleDaten);
		int elIndex = 0;

		TableModel[] elements = new TableModel[tabLength];

		if (elements.length != 0)
		{
			for (int x = 0; x < getAnzahlParameter(_aktuelleDaten); x++)
			{
				elements[elIndex] = erzeugeZeileInTabelle(table);
				elIndex++;
			}
		}

		return elements;
	}

	/**
	 * Diese Methode liefert alle Anzeigetypen, die auf den uebergebenen Wert abgebildet werden.
	 * 
	 * @param map Map mit Anzeigetypen
	 * @param value Wert nach dem die Map durchsucht wird
	 * @return Eine Menge mit Anzeigetypen
	 */
	public static Set<String> getAnzeigeTypenVonSswSbaAnzeigeTyp(Map<String, String> map, String value) {
		// Reverse lookup of a map by value. Example: the value "sba.anzeigeTyp.A8.sba_stgt.TypTAQ"
		// gives the three keys ending in TypTAQ.1, .2 and .3; a value with no keys gives an empty
		// set. The value must not be null, since value.equals is called on it.
		Set<String> keys = new HashSet<String>();
		for (Map.Entry<String, String> entry : map.entrySet())
		{
			if (value.equals(entry.getValue()))
			{
				keys.add(entry.getKey());
			}
		}
		return keys;
	}

	/**
	 * Erzeuge eine Zeile in der die Tabelle.
	 * 
	 * @param table
	 * @return
	 */
	private TableModel erzeugeZeileInTabelle(Table table) {

		// Creates the four cell composites of one row as children of the table: delete checkbox,
		// display type combo, content image label and blink rate combo. Other methods reach a
		// row's widget via getChildren()[0], so each composite must keep that widget first.
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.grabExcessVerticalSpace = true;
		
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.verticalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		
		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;
		
		GridData gd21 = new GridData();
		gd21.horizontalAlignment = GridData.CENTER;
		gd21.verticalAlignment = GridData.CENTER;
		gd21.grabExcessHorizontalSpace = true;
		gd21.grabExcessVerticalSpace = true;
		
		GridData gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.grabExcessVerticalSpace = true;
		
		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = SWT.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		Composite comp0 = new Composite(table, SWT.NONE);
		// The table's background, inherited by the children, makes the cell widgets blend into the
		// row.
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd1);
		comp0.setLayout(new GridLayout());

		Button b = new Button(comp0, SWT.CHECK);
		// Each toggle rechecks all rows of the current table to enable or disable the delete
		// button.
		b.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e) {
				pruefeObLoeschenAngewaehlt(_tableModelAktuell);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		Composite comp21 = new Composite(table, org.eclipse.swt.SWT.NONE);
		comp21.setBackground(table.getBackground());
		comp21.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp21.setLayoutData(gd21);
		comp21.setLayout(new GridLayout());
		// Items are "undefiniert" plus every object of the type typ.sswSbaAnzeigeTyp. The label
		// provider shows objects by name and strings as they are.
		final ComboViewer viewer = new ComboViewer(comp21, org.eclipse.swt.SWT.BORDER);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider()
		{
			@Override
			public String getText(Object element) {
				if (element instanceof SystemObject)
				{
					SystemObject person = (SystemObject) element;
					return person.getName();
				}
				else if (element instanceof String)
				{
					return (String) element;
				}
				return super.getText(element);
			}
		});
		List<Object> list = new ArrayList<Object>();
		list.add("undefiniert");
		SystemObjectType type = _connection.getDataModel().getType("typ.sswSbaAnzeigeTyp");
		// When the type is missing from the data model, only "undefiniert" is offered.
		if (type != null)
		{
			List<SystemObject> types = type.getElements();
			for (SystemObject so : types)
			{
				list.add(so);
			}
		}

		viewer.setInput(list.toArray(new Object[list.size()]));
		// New rows start at "undefiniert" until updateData selects the stored type.
		viewer.setSelection(new StructuredSelection(list.get(0)));
		viewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			// Only a SystemObject whose pid is a key of _mapAnzeigeElemente changes anything;
			// "undefiniert" and unmapped types leave the row and the data as they are.
			public void selectionChanged(SelectionChangedEvent event) {

				ISelection selection = event.getSelection();
				Combo comboSource = null;
				Object source = event.getSource();
				if (source instanceof ComboViewer)
				{
					ComboViewer cv = (ComboViewer) source;

					comboSource = cv.getCombo();

				}
				if (selection instanceof StructuredSelection)
				{
					StructuredSelection ss = (StructuredSelection) selection;
					Object firstElement = ss.getFirstElement();
					if (firstElement instanceof SystemObject)
					{
						SystemObject so = (SystemObject) firstElement;
						if (_mapAnzeigeElemente.containsKey(so.getPid()))
						{
							AnzeigeElementTyp anzeigeTyp = _mapAnzeigeElemente.get(so.getPid());

							_soAnzeigeTyp = so;

							AnzeigeInhaltTyp inhaltTyp = AnzeigeInhaltTyp.DUNKEL_BI;
							// Prism element types get PR_TLS_PRISMA_SEITE_1 as preview content,
							// all others the dark content. Example: TypTAQ maps to PR_T and so
							// shows the prism side.
							if (anzeigeTyp.equals(AnzeigeElementTyp.PR_T) || anzeigeTyp.equals(AnzeigeElementTyp.PR_T2)
									|| anzeigeTyp.equals(AnzeigeElementTyp.PR_W) || anzeigeTyp.equals(AnzeigeElementTyp.PR_W1)
									|| anzeigeTyp.equals(AnzeigeElementTyp.PR_W11) || anzeigeTyp.equals(AnzeigeElementTyp.PR_W2))
							{
								inhaltTyp = AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_1;
							}
							Image image = createImage(anzeigeTyp, inhaltTyp);
							int zeile = -1;
							// The edited row is found by comparing each row's type combo with the
							// combo that fired.
							for (int i = 0; i < _tableModelAktuell.length; i++)
							{
								TableModel tableModel = _tableModelAktuell[i];
								Composite compAnzeigeTyp = tableModel.getAnzeigeTyp();
								Control control = compAnzeigeTyp.getChildren()[0];
								if (comboSource != null && comboSource.equals(control))
								{
									Control control2 = tableModel.getWvzInhalt().getChildren()[0];
									if (control2 instanceof Label)
									{
										Label label = (Label) control2;
										label.setImage(image);

										Rectangle bounds = image.getBounds();
										_height = Math.max(_height, bounds.height + 2);
										// Setting the input again refreshes the table so a larger
										// _height takes effect.
										_tableViewerAktuell.setInput(_tableModelAktuell);
									}

									// The pid stored here is what the image click and blink rate
									// handlers use to learn the row's type.
									comboSource.setData(so.getPid());
									zeile = i;
								}
							}

							// Looks up the content object for the preview type; if there is none,
							// the stored entries keep their old content.
							SystemObject soWVZInhalt = DaVHelper
									.holeWVZInhaltVonBildInhalt(_connection, inhaltTyp.getType());
							if (soWVZInhalt != null)
							{
								Vector<ParameterDaten> stufen = leseAktuelleEinstellungen(_tableModelAktuell).getParameterDaten();
								for (ParameterDaten stufe : stufen)
								{
									// Only the row whose combo fired the event gets the new
									// content. Other rows of the same type keep their content.
									if (zeile >= 0 && stufen.get(zeile) == stufe)
									{
										// setze aktuellen WVZ Inhalt in Stufe
										if (soWVZInhalt != null)
										{
											stufe.setWvzInhalt(new WVZInhalt(soWVZInhalt));
										}
										break;
									}
								}
								setParameterDatenInData(stufen);
							}
						}
					}
					else if (firstElement instanceof String)
					{
						String s = (String) firstElement;
					}

				}
			}

		});
		viewer.getCombo().setLayoutData(gdTableItem);

		Composite comp3 = new Composite(table, org.eclipse.swt.SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp3.setLayoutData(gd3);
		comp3.setLayout(new FillLayout());
		Label lbImageX = new Label(comp3, SWT.CENTER);
		// Clicking a content image opens a selection dialog. The dialog offers the Bildinhalt
		// texts of all uz display types mapped to the row's sba type, and the choice is written
		// into that row's entry and image.
		lbImageX.addMouseListener(new org.eclipse.swt.events.MouseAdapter()
		{
			public void mouseDown(org.eclipse.swt.events.MouseEvent e) {

				Combo combo = null;
				int zeile = -1;

				/*
				 * aus der Tabelle den Anzeigetyp zum angeklickten Bild ermitteln.
				 */
				for (int z = 0; z < _tableModelAktuell.length; z++)
				{
					TableModel tm = _tableModelAktuell[z];
					Control control = tm.getWvzInhalt().getChildren()[0];
					if (control.equals(e.getSource()))
					{
						Label label = (Label) control;
						combo = (Combo) tm.getAnzeigeTyp().getChildren()[0];

						String pid = (String) combo.getData();
						_soAnzeigeTyp = _connection.getDataModel().getObject(pid);
						zeile = z;

						break;
					}
				}

				AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench()
						.getDisplay().getActiveShell());

				ArrayList<String> list = new ArrayList<String>();

				if (_soAnzeigeTyp != null)
				{

					// Only sba types with uz mappings get texts; any other type opens the dialog
					// with an empty list.
					if (_mapAnzeigeTypen.containsValue(_soAnzeigeTyp.getPid()))
					{

						Set<String> typen = getAnzeigeTypenVonSswSbaAnzeigeTyp(_mapAnzeigeTypen, _soAnzeigeTyp.getPid());

						// For each mapped uz type, every member of its WvzInhalt set adds its
						// Bildinhalt text. The list is an ArrayList, so texts shared by several
						// types appear more than once.
						for (String pidTyp : typen)
						{

							SystemObject anzeigeTyp1 = _connection.getDataModel().getObject(pidTyp);

							AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.wvzInhalt");

							ConfigurationObject co = (ConfigurationObject) anzeigeTyp1;

							if (co != null)
							{
								NonMutableSet set = co.getNonMutableSet("WvzInhalt");

								if (set != null)
								{
									List<SystemObject> inhalte = set.getElements();
									for (SystemObject inhalt : inhalte)
									{
										Data dta = inhalt.getConfigurationData(atg);
										String s = dta.getItem("Bildinhalt").asTextValue().getValueText();
										list.add(s);
									}

								}
							}
						}
					}

					EList<String> elist = new BasicEList<String>(list);

					AnzeigeElementTyp anzeigeTyp = _mapAnzeigeElemente.get(_soAnzeigeTyp.getPid());
					AnzeigeInhaltTyp inhalt = dialog.oeffne(anzeigeTyp, elist);
					// A null choice leaves the row and the data unchanged.
					if (inhalt != null)
					{

						SystemObject soWVZInhalt = DaVHelper.holeWVZInhaltVonBildInhalt(_connection, inhalt.getType());

						if (soWVZInhalt != null)
						{
							Vector<ParameterDaten> stufen = leseAktuelleEinstellungen(_tableModelAktuell).getParameterDaten();

							for (ParameterDaten stufe : stufen)
							{
								// As in the combo handler, only the row that was clicked is
								// updated.
								if (zeile >= 0 && stufen.get(zeile) == stufe)
								{
									// setze aktuellen WVZ Inhalt in Stufe
									if (soWVZInhalt != null)
									{
										stufe.setWvzInhalt(new WVZInhalt(soWVZInhalt));
									}
									break;
								}
							}
							setParameterDatenInData(stufen);
							Label im = (Label) e.getSource();
							// The label keeps the new content pid, matching what setzeBildInhalte
							// stores.
							im.setData(soWVZInhalt.getPid());
							Image image = createImage(anzeigeTyp, inhalt);
							if (image != null)
							{
								im.setImage(image);
							}
						}
					}
				}
			}

		});

		Composite comp31 = new Composite(table, org.eclipse.swt.SWT.NONE);
		comp31.setBackground(table.getBackground());
		comp31.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp31.setLayoutData(gd21);
		comp31.setLayout(new GridLayout());
		GridData gridDataGrp = new GridData();
		gridDataGrp.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataGrp.grabExcessHorizontalSpace = true;
		gridDataGrp.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		// The blink rate combo is the fourth cell composite's first child, read by updateData and
		// leseAktuelleEinstellungen.
		final ComboViewer viewer2 = new ComboViewer(comp31, org.eclipse.swt.SWT.BORDER);
		viewer2.setContentProvider(ArrayContentProvider.getInstance());
		viewer2.setLabelProvider(new LabelProvider()
		{
			@Override
			public String getText(Object element) {
				if (element instanceof String)
				{
					return (String) element;
				}
				return super.getText(element);
			}
		});
		// Offers "Undefiniert" and then 1,000 s to 3,000 s in steps of 0,200 s, twelve items in
		// all. setParameterDatenInData sets Blinken to "Ja" for every value other than
		// "Undefiniert".
		List<Object> list2 = new ArrayList<Object>();
		list2.add("Undefiniert");
		list2.add("1,000 s");
		list2.add("1,200 s");
		list2.add("1,400 s");
		list2.add("1,600 s");
		list2.add("1,800 s");
		list2.add("2,000 s");
		list2.add("2,200 s");
		list2.add("2,400 s");
		list2.add("2,600 s");
		list2.add("2,800 s");
		list2.add("3,000 s");

		viewer2.setInput(list2.toArray(new Object[list2.size()]));
		viewer2.setSelection(new StructuredSelection(list2.get(0)));
		viewer2.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event)
			{
				ISelection selection = event.getSelection();

				Object source = event.getSource();
				Combo comboSource = null;

				if (source instanceof ComboViewer)
				{
					ComboViewer cv = (ComboViewer) source;
					comboSource = cv.getCombo();
				}

				// Finds the row whose blink combo fired, and resolves that row's display type from
				// its type combo's pid.
				int zeile = -1;
				for (int z = 0; z < _tableModelAktuell.length; z++)
				{
					TableModel tm = _tableModelAktuell[z];
					Control control = tm.getBlinkTakt().getChildren()[0];
					if (control.equals(comboSource))
					{
						Combo comboAnzeige = (Combo) tm.getAnzeigeTyp().getChildren()[0];
						String pid = (String) comboAnzeige.getData();
						_soAnzeigeTyp = _connection.getDataModel().getObject(pid);
						zeile = z;

						break;
					}
				}


				if (selection instanceof StructuredSelection)
				{
					StructuredSelection ss = (StructuredSelection) selection;
					Object firstElement = ss.getFirstElement();
					if (firstElement instanceof String)
					{
						String blinkTakt = (String) firstElement;
						Vector<ParameterDaten> stufen = leseAktuelleEinstellungen(_tableModelAktuell).getParameterDaten();
						int cnt = 0;
						// cnt counts entries until it reaches the edited row. If no row matched,
						// zeile stays -1, nothing changes, and the list is still written back as
						// read.
						for (ParameterDaten stufe : stufen)
						{
							// The blink rate is written to the entry of the row that was edited.
							if (cnt == zeile)
							{
								if (blinkTakt != null)
								{
									stufe.setBlinkTakt(blinkTakt);
								}
								break;
							}
							else
							{
								cnt++;
							}
						}

						setParameterDatenInData(stufen);

					}
				}

			}

		});
		viewer2.getCombo().setLayoutData(gdTableItem);

		return new TableModel(comp0, comp21, comp3, comp31);
	}

	/**
	 * Ermittle die Anzahl der Parameter.
	 * 
	 * @param parameter
	 * @return
	 */
	public int getAnzahlParameter(Data parameter) {
		// The entry count of the array that getArrayParameter selects for the current tab.
		Data.Array array = getArrayParameter(parameter);
		return array.getLength();
	}

	/**
	 * Ermittle das Array mit den Parametern.
	 * 
	 * @param parameter
	 * @return
	 */
	public Data.Array getArrayParameter(Data parameter) {
		// Builds the path ProgrammTypen[index].<area>.<lock state>. Example: _indexStufe 1, tab 0,
		// flag false and _indexPrg 2 of 5 entries give ProgrammTypen[2].Vorbereich1.gesperrt. When
		// the flag is true, tab 0 is the only tab, "nicht gesperrt", so it maps to nichtGesperrt.
		String bezStufe = "";
		switch (_indexStufe)
		{
		case 0:
			bezStufe = "Vorbereich2";
			break;
		case 1:
			bezStufe = "Vorbereich1";
			break;
		case 2:
			bezStufe = "Kernbereich";
			break;
		case 3:
			bezStufe = "Nachbereich";
			break;
		}

		String bezBereich = "";
		int selIndex = _tabFolder.getSelectionIndex();
		// A folder with no selection yet (-1) is treated as the first tab.
		if (selIndex < 0)
		{
			selIndex = 0;
		}
		switch (selIndex)
		{
		case 0:
			bezBereich = "gesperrt";
			if (_isSpurSperrung)
			{
				bezBereich = "nichtGesperrt";
			}
			break;
		case 1:
			bezBereich = "nichtGesperrt";
			break;
		}

		Data.Array array = parameter.getItem("ProgrammTypen").asArray();
		int index = 0;

		// Example: _indexPrg 4 with 3 program entries uses index 2, the last entry.
		if (_indexPrg < array.getLength())
		{
			index = _indexPrg;
		}
		else
		{
			index = array.getLength() - 1;
		}

		return array.getItem(index).getItem(bezStufe).getItem(bezBereich).asArray();
	}

	/**
	 * Label Provider jeweils fuer die Tabellen Spalte.
	 * 
	 */
	private class MyCellLabelProvider extends CellLabelProvider
	{
		/**
		 * Each update places the row's composite for this column over the cell with a new
		 * TableEditor. The item's data is the TableModel the content provider returned for that
		 * row.
		 */
		public void update(ViewerCell cell) {
			TableItem item = (TableItem) cell.getItem();
			int cnt = cell.getColumnIndex();
			TableModel model = (TableModel) item.getData();

			Composite comp = null;

			switch (cnt)
			{
			case 0:
				comp = model.getLoeschen();
				break;
			case 1:
				comp = model.getAnzeigeTyp();
				break;
			case 2:
				comp = model.getWvzInhalt();
				break;
			case 3:
				comp = model.getBlinkTakt();
				break;
			}
			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
		}
	}

	/**
	 * Lese die aktuellen Regel-Einstellungen in einem Objekt ein.
	 * 
	 * @return
	 */
	private SonderProgrammTypDaten leseAktuelleEinstellungen(TableModel[] tableModel) {
		// Collects one entry per row from the selected content, display type and blink combo text,
		// in row order.
		SonderProgrammTypDaten typ = new SonderProgrammTypDaten();
		for (int j = 0; j < tableModel.length; j++)
		{
			TableModel tm = tableModel[j];
			WVZInhalt x = new WVZInhalt(tm.getSelectedWVZInhalt());
			String sel = tm.getSelectedAnzeigeTyp();
			typ.addParameterDaten(sel, x);
			// Entry j of the collected list receives row j's blink text, so both stay in row
			// order.
			typ.getParameterDaten().get(j).setBlinkTakt(((Combo) tm.getBlinkTakt().getChildren()[0]).getText());
		}
		return typ;
	}

	/**
	 * Neue Daten auf TV anzeigen.
	 */
	public void setTvAnzeige(TableModel[] tableModel, TableViewer tableViewer)
	{
		/*
		 * Daten in den Bereich schreiben und anzeigen in der Anzeigen Bereich.
		 */
		Vector<ParameterDaten> stufen = new Vector<>();
		// Unlike leseAktuelleEinstellungen, takes the blink rate from the row's getter instead of
		// the combo text, then writes and reloads.
		for (int i = 0; i < tableModel.length; i++)
		{
			WVZInhalt x = new WVZInhalt(tableModel[i].getSelectedWVZInhalt());
			String anzeigeTyp = tableModel[i].getSelectedAnzeigeTyp();
			String blinkTakt = tableModel[i].getSelectedBlinkTakt();
			stufen.add(new ParameterDaten(anzeigeTyp, x, blinkTakt));
		}
		setParameterDatenInData(stufen);

		updateData(_aktuelleDaten, tableModel, tableViewer);
	}

	private void setParameterDatenInData(Vector<ParameterDaten> stufen) {
		// Sets the array to exactly the list size, dropping trailing entries or adding new ones,
		// and rewrites every entry.
		Data.Array array = getArrayParameter(_aktuelleDaten);

		array.setLength(stufen.size());
		for (int i = 0; i < stufen.size(); i++)
		{
			ParameterDaten stufe = stufen.get(i);
			String pid1 = stufe.getWvzInhalt().getPid();
			String pid2 = stufe.getAnzeigeTyp();
			String blinkTakt = stufe.getBlinkTakt();

			// Pids are resolved to objects through the connection's data model before being stored
			// as references.
			SystemObject so1 = _connection.getDataModel().getObject(pid1);
			SystemObject so2 = _connection.getDataModel().getObject(pid2);

			array.getItem(i).getItem("AnzeigeTyp").asReferenceValue().setSystemObject(so2);
			array.getItem(i).getItem("WVZInhalt").getItem("AnzeigeInhalt").asReferenceValue().setSystemObject(so1);
			// Defaults are written first and overridden when a rate is set. Example: "1,400 s"
			// gives Blinken "Ja" and Blinktakt "1,400 s"; "Undefiniert" or null keeps "Nein" and
			// "Undefiniert".
			array.getItem(i).getItem("WVZInhalt").getItem("Blinken").asTextValue().setText("Nein");
			array.getItem(i).getItem("WVZInhalt").getItem("Blinktakt").asTextValue().setText("Undefiniert");
			if (blinkTakt != null && !blinkTakt.equals("Undefiniert"))
			{
				array.getItem(i).getItem("WVZInhalt").getItem("Blinken").asTextValue().setText("Ja");
				array.getItem(i).getItem("WVZInhalt").getItem("Blinktakt").asTextValue().setText(blinkTakt);
			}
			// The text alignment is reset to "Undefiniert" on every write.
			array.getItem(i).getItem("WVZInhalt").getItem("DynamischerWechseltext").getItem("TextAusrichtung")
					.asTextValue().setText("Undefiniert");
		}
	}

	/**
	 * Create Image.
	 * 
	 * @param typ
	 * @param bildInhalt
	 * 
	 * @return the created Image
	 */
	private Image createImage(AnzeigeElementTyp typ, AnzeigeInhaltTyp bildInhalt) {
		// Asks AnzeigeElementFigure for the image path of the element and content type and loads
		// it from ImageFactory. Returns null when there is no path or no image.
		String path = AnzeigeElementFigure.createImagePath(typ, bildInhalt);
		if (path != null)
		{
			Image image = ImageFactory.getImage(path);
			// A disposed image is treated the same as no image.
			if (image != null && !image.isDisposed())
			{
				return image;
			}
		}
		return null;
	}

	public Data getAktuelleDaten() {
		return _aktuelleDaten;
	}

	public void setAktuelleDaten(Data aktuelleDaten)
	{
		// The given object is used as it is, and later edits are written into it.
		_aktuelleDaten = aktuelleDaten;
		Data.Array array = _aktuelleDaten.getItem("ProgrammTypen").asArray();
		int index = _indexPrg;

		// Clamps the program index to the last entry, as getArrayParameter does.
		if (_indexPrg >= array.getLength())
		{
			index = array.getLength() - 1;
		}
		boolean warSpurSperrung = _isSpurSperrung;
		_isSpurSperrung = !(array.getItem(index).getItem("Spursperrung").asTextValue().getValueText().equals("Ja"));

		updateData(_aktuelleDaten, _tableModelAktuell, _tableViewerAktuell);

		/*
		 * Tabs loeschen oder erzeugen bei Spursperrung
		 */
		if (_isSpurSperrung || warSpurSperrung)
		{
			aktionSpurSperrung();
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Example: a new value of true gives a flag of false, so the rebuilt folder shows both
		// tabs.
		if (evt.getPropertyName().equals("SPUR_SPERRUNG"))
		{
			CompositeParameterBereiche source = (CompositeParameterBereiche) evt.getSource();
			_isSpurSperrung = !(((Boolean) evt.getNewValue()).booleanValue());
			aktionSpurSperrung();
		}
	}

	/**
	 * Tabs loeschen oder erzeugen.
	 */
	private void aktionSpurSperrung()
	{
		// References to up to three items are taken before any is disposed, because disposing an
		// item shifts the indexes of the items after it.
		CTabItem item3 = null;
		if (_tabFolder.getItemCount() > 2)
		{
			item3 = _tabFolder.getItem(2);
		}

		CTabItem item2 = null;
		if (_tabFolder.getItemCount() > 1)
		{
			item2 = _tabFolder.getItem(1);
		}

		CTabItem item1 = null;
		if (_tabFolder.getItemCount() > 0)
		{
			item1 = _tabFolder.getItem(0);
		}

		if (item3 != null)
		{
			disposeTabItem(item3);
		}

		if (item2 != null)
		{
			disposeTabItem(item2);
		}

		if (item1 != null)
		{
			disposeTabItem(item1);
		}

		// Recreates the tabs for the current flag; only the first tab gets a table now, and the
		// others build theirs when first selected.
		erzeugeTabItems();

		CTabItem item0 = _tabFolder.getItem(0);
		Control c = item0.getControl();
		if (c instanceof Composite)
		{
			Composite c1 = (Composite) c;
			/*
			 * Erzeuge initiale Tabelle .
			 */
			_tableViewerAktuell = erzeugeTabelle(c1);
			item0.setData(_tableViewerAktuell);
			// Builds fresh rows for the new table and fills them from the data of tab 0.
			createAndUpdateTableModel();
		}
		_tableViewerAktuell.refresh();
		_tabFolder.setSelection(0);
		_tabFolder.redraw();
		_tabFolder.layout(true);
	}

	/**
	 * Tabellen Modell erzeugen.
	 */
	private void createAndUpdateTableModel() {
		// Creates rows for the current table's entries, sets them as input and fills them; the
		// null check never fails here, since createModel always returns an array.
		_tableModelAktuell = createModel(_tableViewerAktuell.getTable());
		if (_tableModelAktuell != null)
		{
			_tableViewerAktuell.setInput(_tableModelAktuell);
			updateData(_aktuelleDaten, _tableModelAktuell, _tableViewerAktuell);
		}
	}

	/**
	 * Hides the first child control of the tab item's composite and disposes the tab item.
	 *
	 * @param item1 The tab item to dispose.
	 */
	private void disposeTabItem(CTabItem item1)
	{
		Composite cSel = (Composite) item1.getControl();
		// A tab that was never selected has an empty composite, so the child count guards the
		// index.
		if (cSel.getChildren().length > 0)
		{
			Control control = cSel.getChildren()[0];
			{
				if (control.isVisible())
				{
					control.setVisible(false);
				}
			}
		}
		item1.dispose();
	}

	public CTabFolder getTabFolder() {
		return _tabFolder;
	}

	/**
	 * The folder set here is the one getArrayParameter reads to choose the lock state.
	 */
	public void setTabFolder(CTabFolder tabFolder) {
		_tabFolder = tabFolder;
	}

	public TableViewer getTableViewerAktuell() {
		return _tableViewerAktuell;
	}

	public void setTableViewerAktuell(TableViewer tableViewerAktuell) {
		_tableViewerAktuell = tableViewerAktuell;
	}

}
