/*
 * Shows and edits the parameters of the external-trigger breakpoint algorithm as rows of a
 * three-column table (Attribut, Wert, Einheit) inside a "Parameter" group. Construction builds the
 * nested layout and the TableViewer, then creates one TableModel per combo name, each holding a
 * label, a combo and an empty unit composite. These composites are created as children of the
 * table. Setting the model array as viewer input makes the content provider observe every row, and
 * the label provider places each row's composites over its cells with TableEditors. updateData
 * runs at construction and from update, and copies the trigger object, the aspect and two text
 * attributes from the Data element into the combos by matching their display text.
 */
package de.aldenor.buv.plugin.ursacheneinheit.externetrigger;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus.TableModel;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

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
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * <p>
 * Beschreibung:  Composite zur Darstellung der Parameter eines Breakpoint-Algorithmus Externe Trigger
 * </p>
 */
public class CompositeParameterAlgorithmus extends Composite {

	/** Schalter für Debug-Ausgaben */
	private static final boolean _isDebug = false;

	/**
	 * Unit tag passed to the row builders; KEIN is its only constant, and every row built in
	 * createModel passes it.
	 */
	@SuppressWarnings({ "unused", "javadoc" })
    private enum Einheit {
		KEIN
	};

	/** Array der Spinner-Items */
	private static final String[] _parItemSpin = {};

	/** Array der Combo-Items */
	private static String[] _parItemCombo = { "TriggerObjekt", "Aspekt", "sofortigeNeuberechnung",
			"Ma\u00dfnahmeL\u00f6schen" };

	/** Viewer - Result */
	private ResultData _result;
	/** Viewer - Data */
	private Data _data;

	/** Vater-Composite */
	private Composite _composite;

	/** Group zur Aufnahme der Elemente */
	private Group _groupParameter;

	/** Hilfscomposite zur Strukturierung */
	private Composite _compositeTabelle = null;

	/** Hilfscomposite */
	private Composite _composite3 = null;

	/** Viewer fuer die Parametereditierung */
	private TableViewer _tvParameter;

	/** Liste aller Spinner-Objekte */
	private Spinner _spinnerPar[];

	/** Liste aller Combo-Objekte */
	private Combo _comboPar[];

	/** Moegliche Trigger */
	private List<String> _listMoeglicheTrigger;

	/** Moegliche Aspekte */
	private List<String> _listMoeglicheAspekte;

	/**
	 * Konstruktor.
	 * 
	 * @param parent
	 *            Vaterelement
	 * @param style
	 *            Style
	 * @param result
	 *            Viewer-Result
	 * @param data
	 *            Viewer-Data
	 * @param listeMoeglicheTrigger
	 * @param listeMoeglicheAspekte
	 */
	CompositeParameterAlgorithmus(final Composite parent, final int style, final ResultData result, final Data data,
			List<String> listeMoeglicheTrigger, List<String> listeMoeglicheAspekte) {
		super(parent, style);

		// The fields must be set before initialize, because createModel reads the two lists and
		// updateData reads _result and _data.
		_result = result;
		_data = data;
		_listMoeglicheTrigger = listeMoeglicheTrigger;
		_listMoeglicheAspekte = listeMoeglicheAspekte;

		initialize();
	}

	/**
	 * This method initializes this.
	 */
	private void initialize() {

		// GridData only takes effect when the parent uses a GridLayout; with it, this composite
		// fills the spare space in both directions.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData);
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.makeColumnsEqualWidth = false;
		gridLayout1.numColumns = 1;
		GridData gridData7 = new GridData();
		gridData7.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData7.grabExcessHorizontalSpace = true;
		gridData7.grabExcessVerticalSpace = true;
		gridData7.heightHint = SWT.DEFAULT;
		gridData7.widthHint = SWT.DEFAULT;
		gridData7.horizontalIndent = 0;
		gridData7.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// Inner composite that holds the parameter group; gridData7 lets it fill this composite's
		// single column.
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData7);
		_composite.setLayout(gridLayout1);

		// Erzeuge Group und Inhalt der Group
		createGroupParameter();

		// _tvParameter exists only after createGroupParameter has run. Its table becomes the
		// parent of every row composite built in createModel.
		Table table = _tvParameter.getTable();

		TableModel[] input = createModel(table);

		// setInput calls the content provider's inputChanged, which observes each row, and the
		// label provider then places the row composites over the cells.
		_tvParameter.setInput(input);

		// The combos exist at this point, so the current data can select their entries.
		updateData();

	} // initialize

	/**
	 * Setzt neues Result-/Data-Element
	 * 
	 * @param result
	 * @param data
	 */
	public void update(ResultData result, Data data) {

		// Only the data is replaced; combo items and row composites are not rebuilt, so the
		// trigger and aspect lists stay as given to the constructor.
		_result = result;
		_data = data;

		updateData();

	} // update

	/**
	 * Uebertraegt die Werte aus dem Data-Element in die Steuerelemente.
	 */
	private void updateData() {
		// Nothing is copied unless the result carries data, but the refresh and layout at the end
		// still run.
		if (_result != null) {
			if (_result.hasData()) {

				String kennung;
				String selected;
				SystemObject so;

				// The index follows the order of _parItemCombo and _comboPar. Indices 0 and 1 are
				// reference attributes, and indices 2 and 3 are text attributes.
				for (int i = 0; i < _parItemCombo.length; i++) {
					if ((i == 0) || (i == 1)) {
						// A null reference leaves Tools._undefiniert as the text to look for, so
						// the combo selects the entry with that text if it has one.
						selected = Tools._undefiniert;
						so = _data.getReferenceValue(_parItemCombo[i]).getSystemObject();
						if (so != null) {
							selected = Tools.getName(so);
						}
						Combo cb = _comboPar[i];
						// There is no break, so with duplicate texts the last match wins. If
						// nothing matches, the combo keeps its previous selection, either
						// select(0) from construction or an earlier update. For example, a name
						// found at index 3 selects index 3.
						for (int k = 0; k < cb.getItemCount(); k++) {
							if (selected.equals(cb.getItem(k))) {
								cb.select(k);
							}
						}
					}
					if ((i == 2) || (i == 3)) {
						// A text value such as "Ja" selects index 0 in the Ja/Nein combo; a text
						// not in the list leaves the selection unchanged.
						kennung = _data.getTextValue(_parItemCombo[i]).getText();
						Combo cb = _comboPar[i];
						for (int k = 0; k < cb.getItemCount(); k++) {
							if (kennung.equals(cb.getItem(k))) {
								cb.select(k);
							}
						}
					}
				}

				// Daten
				_result.getDataDescription().getAttributeGroup();

				Data itemPar = _data;

				// Runs once per spinner name. _parItemSpin is declared empty, so no spinner is
				// touched here.
				for (int j = 0; j < _parItemSpin.length; j++) {
					// The tooltip is reset with null before the new value is written.
					SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
					updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);
				}
			}
		}

		// The refresh runs the label provider again, which rebuilds the cell editors. layout(true)
		// then recomputes the sizes of the changed controls.
		getTvParameter().refresh();

		this.layout(true);
	} // updateData

	/**
	 * Aktualisiert (weist Wert zu) einen Spinner.
	 * 
	 * @param itemPar
	 * @param item
	 * @param spin
	 */
	private void updateSpinner(Data itemPar, String item, Spinner spin) {
		// Spinners with decimal digits take the scaled numeric value; spinners without digits
		// parse the attribute's value text.
		if (spin.getDigits() != 0) {
			updateSpinnerFloat(itemPar, item, spin);
		} else {
			updateSpinnerInt(itemPar, item, spin);
		}
	} // updateSpinner

	/**
	 * Spezialisiertes Update: fuer float bzw. double ohne Prefix oder mit Prefix.
	 * 
	 * @param itemPar
	 * @param item
	 * @param spin
	 */
	private void updateSpinnerFloat(Data itemPar, String item, Spinner spin) {
		float value = itemPar.getScaledValue(item).floatValue();
		int digits = spin.getDigits();
		// The scaled value is turned into integer spinner units by 10^digits and rounded. With 2
		// digits, 12.344 becomes 1234 and -0.019 becomes -2.
		int selection = Math.round(value * ((int) Math.pow(10, digits)));
		spin.setSelection(selection);
	} // updateSpinnerFloat

	/**
	 * Spezialisiertes Update von Spinnern fuer ganzzahlige Werte.
	 * 
	 * @param itemPar
	 * @param item
	 * @param spin
	 */
	private void updateSpinnerInt(Data itemPar, String item, Spinner spin) {
		// Example: the value text "42" gives a selection of 42; any text that Integer cannot parse
		// falls back to 0.
		String text = itemPar.getItem(item).asTextValue().getValueText();

		int parsed;
		try {
			parsed = new Integer(text);
		} catch (Exception ex) {
			// fehlgeschlagenes parsen = Defaultwert
			parsed = 0;
		}

		// SWT moves a value outside the spinner's minimum and maximum into that range.
		spin.setSelection(parsed);
	} // updateSpinnerInt

	/**
	 * Erzeugt die Applikationsparameter-Gruppe und deren Inhalt.
	 */
	private void createGroupParameter() {

		// The group stacks its children vertically with a FillLayout; _compositeTabelle is its
		// only child.
		FillLayout fillLayoutZeilen = new FillLayout();
		fillLayoutZeilen.type = org.eclipse.swt.SWT.VERTICAL;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayoutZeilen);
		_groupParameter.setLayoutData(gridData3);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		// GridLayout with 5-pixel margins, so the GridData of the table's holder composite takes
		// effect.
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);

		// Tabelle erzeugen
		erzeugeTabelle();

	} // createGroupParameter

	/**
	 * Erzeugt die Tabelle mit den Spalten Attribut, Wert und Einheit.
	 */
	private void erzeugeTabelle() {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		FillLayout fillLayout_table = new FillLayout();
		fillLayout_table.type = org.eclipse.swt.SWT.HORIZONTAL;
		// With a horizontal FillLayout the table fills _composite3 completely.
		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout_table);
		_composite3.setLayoutData(gridData2);

		// The content provider is set before any input, as JFace requires, so setInput can hand
		// the model array to it.
		_tvParameter = new TableViewer(_composite3,
				SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvParameter.setContentProvider(new TableContentProvider());

		// Columns are added in order 0, 1 and 2 (widths 150, 250 and 100), matching the label,
		// value and unit composites that MyCellLabelProvider picks by column index.
		TableViewerColumn viewerColumn = new TableViewerColumn(_tvParameter, SWT.NONE);
		TableColumn column = viewerColumn.getColumn();
		column.setWidth(150);
		column.setText("Attribut");
		viewerColumn.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn viewerColumn1 = new TableViewerColumn(_tvParameter, SWT.NONE);
		TableColumn column1 = viewerColumn1.getColumn();
		column1.setWidth(250);
		column1.setText("Wert");
		viewerColumn1.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn viewerColumn2 = new TableViewerColumn(_tvParameter, SWT.NONE);
		TableColumn column2 = viewerColumn2.getColumn();
		column2.setWidth(100);
		column2.setText("Einheit");
		viewerColumn2.setLabelProvider(new MyCellLabelProvider());

		// Every row is forced to a height of 29 pixels, whatever its text. Cells show the placed
		// composites rather than text.
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			@Override
			public void handleEvent(Event event) {
				event.height = 29;
			}
		});

		// Grid lines and headers make the three columns visible around the placed composites.
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}

	/**
	 * Darstellungs-ContentProvider fuer den TabellenViewer.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {
		/**
		 * Set in inputChanged; it stays null until the first input, and update skips the refresh
		 * until then.
		 */
		private TableViewer tableViewer;

		@Override
		public Object[] getElements(Object inputElement) {
			// The input must be a TableModel array; the array itself serves as the row list.
			return (TableModel[]) inputElement;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// The provider stops observing the old rows and starts observing the new ones, so only
			// the current rows can trigger a refresh.
			tableViewer = (TableViewer) viewer;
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
		public void update(Observable arg0, Object arg1) {
			// A notification from any row refreshes the whole viewer, which rebuilds every cell
			// editor.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Erzeugt das Modell der Tabellenzeilen.
	 * 
	 * @param table
	 *            Tabelle
	 * @return model Liste aller Modelle
	 */
	private TableModel[] createModel(Table table) {

		// Sized for spinner rows plus combo rows, that is 0 + 4 = 4; only the combo rows are
		// filled below.
		TableModel[] elements = new TableModel[_parItemSpin.length + _parItemCombo.length];

		// One shared Ja/Nein list serves the two text attributes at indices 2 and 3.
		List<String> jaNein = Arrays.asList("Ja", "Nein");

		int intCombo = 0;

		// The array must exist before createComboElement writes each new combo into it.
		_comboPar = new Combo[_parItemCombo.length];

		// Java evaluates left to right, so the target index and the intCombo argument are read
		// before the post-increment. For example, the first call fills elements[0] with combo 0
		// and item "TriggerObjekt", and intCombo is 1 afterwards.
		elements[intCombo] = createComboElement(table, intCombo, _parItemCombo[intCombo++], Einheit.KEIN,
				_listMoeglicheTrigger);

		elements[intCombo] = createComboElement(table, intCombo, _parItemCombo[intCombo++], Einheit.KEIN,
				_listMoeglicheAspekte);

		elements[intCombo] = createComboElement(table, intCombo, _parItemCombo[intCombo++], Einheit.KEIN, jaNein);

		elements[intCombo] = createComboElement(table, intCombo, _parItemCombo[intCombo++], Einheit.KEIN, jaNein);

		// Same length as _parItemSpin, so getSpinner accepts exactly as many indices as there are
		// spinner names.
		_spinnerPar = new Spinner[_parItemSpin.length];

		return elements;
	} // createModel

	/**
	 * Erzeuge eine Combo-Zeile
	 * 
	 * @param table
	 *            - Tabelle
	 * @param intCombo
	 * @param item
	 * @param einheit
	 * @param anzeigeQuerschnitte
	 * @return die Tabellenzeile
	 */
	private TableModel createComboElement(Table table, final int intCombo, String item, Einheit einheit,
			List<String> anzeigeQuerschnitte) {

		// The row is built from three composites, each a child of the table so a TableEditor can
		// position it over a cell. The label composite is centred in its cell.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData.grabExcessVerticalSpace = true;

		// Composite zur Beschriftung des Comboboxes
		Composite controlLabel = new Composite(table, SWT.NONE);
		// The table's background is copied and inherited by the children, so the placed composites
		// match the table rows.
		controlLabel.setBackground(table.getBackground());
		controlLabel.setBackgroundMode(SWT.INHERIT_DEFAULT);
		controlLabel.setLayoutData(gridData);
		controlLabel.setLayout(new GridLayout());

		// Beschriftungstext
		Label lab = new Label(controlLabel, SWT.NONE);

		// The label shows the attribute name exactly as listed in _parItemCombo.
		lab.setText(item);

		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.END;

		GridData gd_spinner = new GridData();
		gd_spinner.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gd_spinner.grabExcessHorizontalSpace = true;
		gd_spinner.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		// Composite zur Aufnahme der Combobox
		Composite controlCombo = new Composite(table, SWT.NONE);
		controlCombo.setBackground(table.getBackground());
		controlCombo.setBackgroundMode(SWT.INHERIT_DEFAULT);
		controlCombo.setLayoutData(gridData1);
		controlCombo.setLayout(new GridLayout());

		// combobox
		_comboPar[intCombo] = new Combo(controlCombo, SWT.BORDER);
		// gd_spinner makes the combo fill the width of its holder composite.
		_comboPar[intCombo].setLayoutData(gd_spinner);

		// combo befuellen
		String[] items = new String[anzeigeQuerschnitte.size()];

		// The list is copied into an array for setItems; an empty list yields a combo with no
		// items.
		for (int i = 0; i < anzeigeQuerschnitte.size(); i++) {
			items[i] = anzeigeQuerschnitte.get(i);
		}

		// setItems replaces any existing items. On an empty combo, SWT ignores the following
		// select(0).
		_comboPar[intCombo].setItems(items);

		// Defaultwert auswaehlen
		_comboPar[intCombo].select(0);

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData2.grabExcessVerticalSpace = true;

		// The unit composite holds an empty label; no combo row shows a unit.
		Composite controlLabelEinheit = new Composite(table, SWT.NONE);
		controlLabelEinheit.setBackground(table.getBackground());
		controlLabelEinheit.setBackgroundMode(SWT.INHERIT_DEFAULT);
		controlLabelEinheit.setLayoutData(gridData2);
		controlLabelEinheit.setLayout(new GridLayout());
		Label labelEinheit = new Label(controlLabelEinheit, SWT.NONE);
		labelEinheit.setText("");

		// The constructor order is label, value, unit, matching columns 0, 1 and 2 as read through
		// getBezeichnung, getAttribut and getEinheit.
		return new TableModel(controlLabel, controlCombo, controlLabelEinheit);
	}

	/**
	 * Erzeugt TableElement Spinner-Callback.
	 * 
	 * @param table
	 * @param intSpinner
	 * @param item
	 * @param einheit
	 * @return the model
	 */
	private TableModel createModelElement(Table table, final int intSpinner, String item, Einheit einheit) {

		// Composite zur Beschriftung des Spinners
		Composite controlLabel = new Composite(table, SWT.NONE);
		// Builds a spinner row in the same three-composite form as createComboElement. It writes
		// into _spinnerPar, so that array must already be sized with room for intSpinner.
		controlLabel.setBackground(table.getBackground());
		controlLabel.setBackgroundMode(SWT.INHERIT_DEFAULT);

		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData.grabExcessVerticalSpace = true;

		controlLabel.setLayoutData(gridData);

		controlLabel.setLayout(new GridLayout());

		// Beschriftungstext
		Label lab = new Label(controlLabel, SWT.NONE);

		lab.setText(item);

		// Composite zur Aufnahme des Spinners
		Composite controlSpinner = new Composite(table, SWT.NONE);
		controlSpinner.setBackground(table.getBackground());
		controlSpinner.setBackgroundMode(SWT.INHERIT_DEFAULT);

		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.END;

		controlSpinner.setLayoutData(gridData1);

		controlSpinner.setLayout(new GridLayout());

		// Spinner-Steuerelement
		_spinnerPar[intSpinner] = new Spinner(controlSpinner, SWT.BORDER);

		GridData gd_spinner = new GridData();
		gd_spinner.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gd_spinner.grabExcessHorizontalSpace = true;
		gd_spinner.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		// The spinner fills the width of its holder, which sits at the bottom of its cell.
		_spinnerPar[intSpinner].setLayoutData(gd_spinner);

		// Composite zur Aufnahme der Einheit
		Composite controlLabelEinheit = new Composite(table, SWT.NONE);
		controlLabelEinheit.setBackground(table.getBackground());
		controlLabelEinheit.setBackgroundMode(SWT.INHERIT_DEFAULT);

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData2.grabExcessVerticalSpace = true;

		controlLabelEinheit.setLayoutData(gridData2);

		controlLabelEinheit.setLayout(new GridLayout());

		new Label(controlLabelEinheit, SWT.NONE);

		// Tooltip setzen
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);

		// The row triple is returned in the same label, value, unit order that the label provider
		// maps to columns.
		return new TableModel(controlLabel, controlSpinner, controlLabelEinheit);
	} // createModelElement

	/**
	 * @return Viewer fuer die Parametereditierung
	 */
	public TableViewer getTvParameter() {
		// The viewer is set during construction, so it is non-null once the constructor has
		// returned.
		return _tvParameter;
	}

	/**
	 * @param index
	 *            Index in der Spinner-Liste
	 * @return Spinner
	 */
	public Spinner getSpinner(int index) {
		// Valid indices run from 0 to getAnzahlSpinnerItems() minus 1, because _spinnerPar has the
		// length of _parItemSpin.
		return _spinnerPar[index];
	} // getSpinner

	/**
	 * @param index
	 *            Index in der Combo-Liste
	 * @return Combo
	 */
	public Combo getComboBox(int index) {
		// Index 0 is the trigger combo and index 1 the aspect combo; indices 2 and 3 are the
		// Ja/Nein combos.
		return _comboPar[index];
	} // getComboBox

	/**
	 * @param index
	 *            Index in der Spinner-Liste
	 * @return ItemSpinnerName
	 */
	public String getItemSpinnerName(int index) {
		// Same index range as getSpinner, since both arrays have equal length.
		return _parItemSpin[index];
	} // getItemSpinnerName

	/**
	 * @param index
	 *            Index in der Combo-Liste
	 * @return ItemComboBoxName
	 */
	public String getItemComboBoxName(int index) {
		return _parItemCombo[index];
	} // getItemComboBoxName

	/**
	 * CellLabelProvider fuer die Parametereditierung.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		@Override
		public void update(ViewerCell cell) {

			// The viewer stores each row's TableModel as the item's data, which is read back
			// below.
			TableItem item = (TableItem) cell.getItem();

			// Every refresh builds a new TableEditor per cell. Any editor already stored on the
			// item under "EDITOR" plus the column index is disposed first so it is not left placed
			// over the cell.
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				TableEditor alterEditor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				alterEditor.dispose();
			}

			int cnt = cell.getColumnIndex();
			TableModel model = (TableModel) item.getData();
			Composite comp = null;
			// Only columns 0 to 2 exist. Any other index leaves comp null.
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
			default:
				break;
			}

			// A new editor is tied to this item and column. grabHorizontal stretches the composite
			// to the column width.
			TableEditor comboEditor = new TableEditor(item.getParent());
			comboEditor.grabHorizontal = true;
			comboEditor.setEditor(comp, item, cnt);
			// The editor is stored under "EDITOR" plus the column index, so the next refresh can
			// dispose it before placing a new one.
			item.setData("EDITOR" + cnt, comboEditor);
		}
	} // class

	/**
	 * @return Anzahl der Spinner-Items
	 */
	public int getAnzahlSpinnerItems() {
		// This count equals the length of _spinnerPar and bounds the index of getSpinner and
		// getItemSpinnerName.
		return _parItemSpin.length;
	} // getAnzahlSpinnerItems

	/**
	 * @return Anzahl der Combo-Items
	 */
	public int getAnzahlComboBoxItems() {
		// This count equals the length of _comboPar; with the current names it is 4.
		return _parItemCombo.length;
	} // getAnzahlComboBoxItems
} // class
