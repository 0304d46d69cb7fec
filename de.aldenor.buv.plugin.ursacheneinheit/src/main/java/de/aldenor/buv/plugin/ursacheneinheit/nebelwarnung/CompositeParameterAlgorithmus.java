/*
 * Shows a set of parameters as a three-column table (Attribut, Wert, Einheit), where each cell
 * holds an embedded composite rather than text. The constructor fills the combo labels, then
 * initialize builds the nested layout and the TableViewer, creates one TableModel row per label
 * and loads the current values. Five rows offer a combo to pick a visibility stage ("Nicht
 * verwendet" or "Stufe 0" to "Stufe 127"), and a sixth picks Tag or Nacht. update(ResultData,
 * Data) swaps in new data and re-selects the combos without rebuilding the rows.
 */
package de.aldenor.buv.plugin.ursacheneinheit.nebelwarnung;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus.TableModel;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class CompositeParameterAlgorithmus extends Composite {
	private static final boolean _isDebug = false;

	private enum Einheit {
		KEIN
	}

	/**
	 * Sets both the number of stage combo rows and the most entries read from the Sichtstufe
	 * array.
	 */
	private final int _anzahlFelderFuerSichtStufen = 5;

	/**
	 * Empty, so createModel builds no spinner rows, _spinnerPar gets length 0 and the spinner loop
	 * in updateData runs zero times.
	 */
	private static final String [] _parItemSpin = new String[]{	};
	
	/**
	 * Static, so every instance shares it, and each constructor rebuilds it with the same
	 * contents: indices 0 to 4 hold the stage labels and index 5 holds "Verwendung", which
	 * updateData also uses as an attribute name.
	 */
	private static String [] _parItemCombo;

	/**
	 * When this is null or has no data, updateData skips reading and only refreshes the table.
	 */
	private ResultData _result;
	private Data _data;

	private Composite _composite;
	private Group _groupParameter;

	// Composite in dem die Tabelle mit eingestellt wird.   
	private Composite _compositeTabelle = null;
	// Composite in dem die Tabelle mit eingestellt wird.
	private Composite _composite3 = null;

	// TableViewer reserviert für die Liste der einstellbaren Parameter
	private TableViewer _tvParameter;
	
	// Array von Spinnern, für den Fall das für weitere Parameter, die nicht
	// über eine Kombobox gewählt werden konnten, Spinner angeboten werden sollen.
	private Spinner _spinnerPar[];		

	
	// Array von Comboboxen 
	private Combo    _comboPar[];		


	/**
	 * Der Konstruktor.
	 * 
	 * @param parent
	 * @param style
	 * @param result
	 * @param data
	 */
	CompositeParameterAlgorithmus(Composite parent, int style,
									ResultData result, Data data) {

		super(parent, style);
		_result = result;
		_data = data;
		
		// assoziiere die Combo-Items
		_parItemCombo = new String [_anzahlFelderFuerSichtStufen+1];
		// The array has one slot more than the stage count: five labels numbered 1 to 5, followed
		// by "Verwendung" at index 5.
		int index = 0;
		for (int i = 0; i < _anzahlFelderFuerSichtStufen; i++)
		{
			_parItemCombo[index++] = "zugeordnete Sichtweitenstufe " + (i+1);
		}
		_parItemCombo[index++] = "Verwendung";

		// Must run after the labels are filled, because createModel reads them as row captions.
		initialize();

	}

	/**
	 * Das Layout des Composites wird aufgebaut.
	 * 
	 */
	private void initialize() {
		GridData gridDataOuter = new GridData();
		{
			gridDataOuter.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridDataOuter.grabExcessHorizontalSpace = true;
			gridDataOuter.grabExcessVerticalSpace = true;
			gridDataOuter.heightHint = SWT.DEFAULT;
			gridDataOuter.widthHint = SWT.DEFAULT;
			gridDataOuter.horizontalIndent = 0;
			gridDataOuter.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		}

		setLayout(new GridLayout(1, false));
		setLayoutData(gridDataOuter);

		GridLayout gridLayout = new GridLayout();
		{
			gridLayout.makeColumnsEqualWidth = false;
			gridLayout.numColumns = 1;
		}

		GridData gridDataInner = new GridData();
		{
			gridDataInner.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridDataInner.grabExcessHorizontalSpace = true;
			gridDataInner.grabExcessVerticalSpace = true;
			gridDataInner.heightHint = SWT.DEFAULT;
			gridDataInner.widthHint = SWT.DEFAULT;
			gridDataInner.horizontalIndent = 0;
			gridDataInner.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		}

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridDataInner);
		_composite.setLayout(gridLayout);

		createGroupParameter();

		// createGroupParameter must run first so the viewer and table exist, and createModel must
		// run before updateData because it allocates _comboPar.
		Table table = _tvParameter.getTable();
		TableModel[] input = createModel(table);

		// Setting the input calls inputChanged on the content provider, which registers it as
		// observer on each model, and makes each TableModel the data of one table row.
		_tvParameter.setInput(input);

		updateData();
	}

	/**
	 * Methode zum Aktualisieren der Anzeige.
	 * 
	 * @param result
	 * @param data
	 */
	public void update(ResultData result, Data data) {
		// Only the values are replaced; the rows and combos built in initialize stay and are
		// re-selected.
		_result = result;
		_data = data;
		updateData();
	}

	/**
	 * Methode zum setzen der Anzeige aus _data (den übergebenen Parametern).
	 * 
	 */
	private void updateData() {
		if (_result != null && _result.hasData()) {

			// Aktualisiere die SichtStufen
			aktualisiereSichtStufen();
			
			// Aktualisiere die Verwendungseinstellung
			int i = 5;
			{
				// The raw value serves directly as the combo index, so 0 selects Tag and 1 selects
				// Nacht; SWT ignores an out-of-range index and keeps the earlier selection.
				int kodierung = _data.getUnscaledValue(_parItemCombo[i]).intValue();
				Combo cb = _comboPar[i];
				cb.select(kodierung);			
			}
			
			// sollen automatisch neue Spinner hinterlegt werden (nicht ComboBox)
			AttributeGroup attG = _result.getDataDescription().getAttributeGroup();

			Data itemPar;
			itemPar = _data;
			
			for (int j = 0; j < _parItemSpin.length; j++) {
				
				// der Spinner wird je aktueller Parametrierung und Attributgruppe auf die per Attributgruppenbeschreibung
				// definierten Werte des jeweiligen Parameters angepasst
				SpinnerAddOns.setSpinnerMinMax(attG, new String[]{}, _parItemSpin[j], _spinnerPar[j]);
				SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
				// nun muss noch der Spinner mit dem aktuell parametriertem Wert gefüllt werden
				updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);
			}
		}
		
		// aktualisiere alles
		getTvParameter().refresh();
		layout(true);
	}

	/**
	 * Hier werden die Sichtweitenstufenwerte aktualisiert.
	 * 
	 */
	private void aktualisiereSichtStufen() {
		// Alle Sichtweiten auf Pos. 0 setzen
		for (int i = 0; i < _anzahlFelderFuerSichtStufen; i++)
		{
			// Resetting first makes stages missing from a shorter array show "Nicht verwendet"
			// instead of keeping a selection from earlier data.
			Combo cb = _comboPar[i];
			cb.select(0);
		}

		Data.Array sichtStufen = _data.getArray("Sichtstufe");
		for (int i = 0; i < sichtStufen.getLength(); i++)
		{
			// Entries beyond the fifth have no combo and are dropped.
			if (i >= _anzahlFelderFuerSichtStufen)
				break;
			
			int kodierung = sichtStufen.getUnscaledValue(i).intValue();
			// A coded value of 3 becomes "Stufe 3", which sits at combo index 4 because "Nicht
			// verwendet" occupies index 0.
			String kennung = "Stufe " + kodierung;
			Combo cb = _comboPar[i];
			// If no item matches, for example a value of 200, the combo keeps index 0 from the
			// reset above.
			for (int k = 0; k < cb.getItemCount(); k++)
			{
				if (kennung.equals(cb.getItem(k)))
				{
						cb.select(k);
				}
			}
		}
	}

	/**
	 * Updatet einen Spinner.
	 * 
	 * @param itemPar
	 * @param item
	 * @param spin
	 */
	private void updateSpinner(Data itemPar,
			String item, Spinner spin) {
		int i0;
		String text;
		
		text = itemPar.getItem(item).asTextValue().getValueText();
		// Text that does not parse as an integer falls back to 0 rather than failing.
		try {
			i0 = new Integer(text);
		} catch (Exception e) {
			i0 = 0;
		}
		// SWT's Spinner adjusts a value outside its min/max range into that range.
		spin.setSelection(i0);
	}

	/**
	 * Erzeugung der Gruppe.
	 * 
	 */
	private void createGroupParameter() {
		// Builds the nesting Group (vertical FillLayout) → _compositeTabelle (GridLayout) →
		// _composite3, which erzeugeTabelle fills with the table.
		FillLayout fillLayoutGroup = new FillLayout();
		{
			fillLayoutGroup.type = SWT.VERTICAL;
		}

		GridData gridData2 = new GridData();
		{
			gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		}

		_groupParameter = new Group(_composite, SWT.NONE);
		{
			_groupParameter.setText("Parameter");
			_groupParameter.setLayout(fillLayoutGroup);
			_groupParameter.setLayoutData(gridData2);
		}

		GridLayout gridLayout = new GridLayout();
		{
			gridLayout.makeColumnsEqualWidth = false;
			gridLayout.numColumns = 1;
			gridLayout.marginHeight = 5;
			gridLayout.marginWidth = 5;
		}

		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		{
			_compositeTabelle.setLayout(gridLayout);
		}

		erzeugeTabelle();
	}

	/**
	 * Diese Methode erzeugt die Tabelle.
	 */
	private void erzeugeTabelle() {

		GridData gridData = new GridData();
		{
			gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		}

		FillLayout fillLayout = new FillLayout();
		{
			fillLayout.type = SWT.HORIZONTAL;
		}

		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		{
			_composite3.setLayout(fillLayout);
			_composite3.setLayoutData(gridData);
		}

		// The content provider turns the TableModel[] input into rows; the label providers then
		// place each row's composites into the cells.
		_tvParameter = new TableViewer(_composite3, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		{
			_tvParameter
					.setContentProvider(new TableContentProvider());
		}

		// All three columns share the same provider class, which picks the composite to show by
		// column index.
		TableViewerColumn column1 = new TableViewerColumn(_tvParameter,
				SWT.NONE);
		{
			column1.getColumn().setWidth(200);
			column1.getColumn().setText("Attribut");
			column1.setLabelProvider(new MyCellLabelProvider());
		}

		TableViewerColumn column2 = new TableViewerColumn(
				_tvParameter, SWT.NONE);
		{
			column2.getColumn().setWidth(200);
			column2.getColumn().setText("Wert");
			column2.setLabelProvider(new MyCellLabelProvider());
		}

		TableViewerColumn column3 = new TableViewerColumn(
				_tvParameter, SWT.NONE);
		{
			column3.getColumn().setWidth(100);
			column3.getColumn().setText("Einheit");
			column3.setLabelProvider(new MyCellLabelProvider());
		}

		// Eine Methode die ermöglicht, dass, trotz des Hinzufügens von
		// "Composites"
		// die Tabelle verschönert wird und das Layout so bleibt wie gewünscht.
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {

			public void handleEvent(Event event) {
				// A fixed row height leaves room for the combo and label composites that are laid
				// over each cell.
				event.height = 29;
			}
		});

		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);

	}

	/**
	 * Klasse für das Handle in der Tabelle.
	 * 
	 */
	private class TableContentProvider implements IStructuredContentProvider,
			Observer {

		/**
		 * Remembered from inputChanged so that observer notifications can refresh the viewer.
		 */
		private TableViewer tableViewer;

		/**
		 * The input is always the TableModel[] built by createModel, so the cast returns it
		 * unchanged as the row elements.
		 */
		public Object[] getElements(Object inputElement) {
			return (TableModel[]) inputElement;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
			tableViewer = (TableViewer) viewer;

			// Observers are removed from the old models before new ones are registered, so
			// replaced models no longer trigger refreshes.
			if (oldInput != null) {
				TableModel[] tms = (TableModel[]) oldInput;

				if (tms != null) {
					for (TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}

			if (newInput != null) {
				TableModel[] tms = (TableModel[]) newInput;

				if (tms != null) {
					for (TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(Observable observable, Object arg) {
			// Any model calling notifyObservers refreshes the whole viewer, once inputChanged has
			// stored it.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}

	}

	/**
	 * Liefert das Berechnungsarray für die Tabellenkopfzeile (Bezeichnung, Eingabeelemment und Einheit).
	 * 
	 * @param table
	 * @return Tabellenmodelle
	 */
	private TableModel[] createModel(Table table) {
		// With no spinner names this yields six rows: five stage rows and one Verwendung row.
		TableModel[] elements = new TableModel[_parItemSpin.length + _parItemCombo.length];

		// Holds 129 entries, so "Stufe k" sits at index k + 1, which aktualisiereSichtStufen
		// matches by text.
		List<String> stufen = new ArrayList<String>();
		stufen.add("Nicht verwendet");
		for (int i = 0; i < 128; i++)
			stufen.add("Stufe " + i);

		// The list position equals the coded Verwendung value selected in updateData.
		List<String> verwendung = Arrays.asList("Tag", "Nacht");
		
		_spinnerPar = new Spinner[_parItemSpin.length];
		_comboPar = new Combo[_parItemCombo.length];
		// Rows 0 to 4 are the stage combos, and each row index also serves as its _comboPar index.
		for (int i = 0; i < _anzahlFelderFuerSichtStufen; i++)
		{
			elements[i] = createComboElement(table, i, _parItemCombo[i],
					Einheit.KEIN, stufen);
		}
		
		// The row after the stages is the Verwendung combo, at index 5.
		int i = _anzahlFelderFuerSichtStufen;
		elements[i] = createComboElement(table, i, _parItemCombo[i],
				Einheit.KEIN, verwendung);
		
		return elements;
	}

	/**
	 * Hier wird der Combo eingebettet.
	 * 
	 * @param table
	 * @param intCombo
	 * @param item
	 * @param einheit
	 * @param anzeigeQuerschnitte
	 * @return TableModel
	 */
	private TableModel createComboElement(Table table, int intCombo,
			String item, Einheit einheit, List<String> anzeigeQuerschnitte) {
		GridData gd0, gd1, gdTableItem;

		// The composites are children of the table so that a TableEditor can place them over a
		// cell; each row owns three of them, one per column.
		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);

		gd0 = new GridData();

		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;

		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());

		Label label = new Label(comp0, SWT.NONE);
		label.setText(item);

		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);

		gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;

		gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());

		// Stored by row index so that updateData and getComboBox(int) reach the combo of that row.
		_comboPar[intCombo] = new Combo(comp1, SWT.BORDER);
		_comboPar[intCombo].setLayoutData(gdTableItem);
		String[] t = new String[anzeigeQuerschnitte.size()];
		for (int i = 0; i < anzeigeQuerschnitte.size(); i++)
			t[i] = anzeigeQuerschnitte.get(i);
		_comboPar[intCombo].setItems(t);
		// Starts on the first item until updateData applies the parameter values.
		_comboPar[intCombo].select(0);

		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);

		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp2.setLayoutData(gd0);
		comp2.setLayout(new GridLayout());

		Label label2 = new Label(comp2, SWT.NONE);
		// The unit cell only holds an empty label.
		label2.setText("");
		
		return new TableModel(comp0, comp1, comp2);
	}

	/**
	 * Hier wird das Eingabelement eingebettet.
	 * 
	 * @param table
	 * @param intSpinner
	 * @param item
	 * @param einheit
	 * @return TableModel
	 */
	private TableModel createModelElement(Table table, int intSpinner,
			String item, Einheit einheit) {
		// Same three-composite row as createComboElement, but with a Spinner in the value cell.
		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);

		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;

		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());

		Label label = new Label(comp0, SWT.NONE);
		label.setText(item);

		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);

		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;

		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());

		// Needs _spinnerPar allocated by createModel, with a length above intSpinner.
		_spinnerPar[intSpinner] = new Spinner(comp1, SWT.BORDER);
		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;

		_spinnerPar[intSpinner].setLayoutData(gdSpinner);

		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);

		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());

		new Label(comp2, SWT.NONE);

		// alle Einheiten sind kein km/h und deshalb auch kein m/s
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner],
				null);
		
		return new TableModel(comp0, comp1, comp2);
	}

	/**
	 * Sollte eigentlich selbsterklärend sein.
	 * 
	 * @return Tabelle
	 */
	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	/**
	 * The index must be below getAnzahlSpinnerItems(); with no spinner names no index is valid.
	 */
	public Spinner getSpinner(int index) {
		return _spinnerPar[index];
	}

	/**
	 * Indices 0 to 4 are the stage combos and 5 is Verwendung.
	 */
	public Combo getComboBox(int index) {
		return _comboPar[index];
	}

	public String getItemSpinnerName(int index) {
		return _parItemSpin[index];
	}

	public String getItemComboBoxName(int index) {
		return _parItemCombo[index];
	}

	/**
	 * Die Klasse MyCellLabelProvider.  
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		@Override
		public void update(ViewerCell cell) {
			TableItem item = (TableItem) cell.getItem();

			// Only one editor is kept per item and column, under the key "EDITOR" plus the column
			// index, and it is disposed before
			// a new one is attached. Disposing a TableEditor does not dispose its control, so the
			// model's composite survives and is reattached below.
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}

			// Index 0 shows the caption composite, 1 the combo or spinner composite and 2 the unit
			// composite.
			int cnt = cell.getColumnIndex();
			// JFace stores each element from getElements as its item's data, so this is the row's
			// TableModel.
			TableModel model = (TableModel) item.getData();

			Composite comp = null;
			switch (cnt) {
			case 0:
				comp = model.getBezeichnung();
				break;

			case 1:
				comp = model.getAttribut();
				break;
			case 2:
				comp = model.getEinheit();
				break;
			}

			// grabHorizontal stretches the composite across the full cell width.
			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;

			editor.setEditor(comp, item, cnt);
			item.setData("EDITOR" + cnt, editor);
		}

	}

	public int getAnzahlSpinnerItems() {
		return _parItemSpin.length;
	}
	/**
	 * Includes the Verwendung slot, so this is one more than getAnzahlFelderFuerSichtStufen().
	 */
	public int getAnzahlComboBoxItems() {
		return _parItemCombo.length;
	}
	public int getAnzahlFelderFuerSichtStufen() {
		return _anzahlFelderFuerSichtStufen;
	}
}
