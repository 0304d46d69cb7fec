/*
 * Shows six numeric parameters as a three-column table of name, spinner and unit, and loads their
 * values from a received dataset. Each table row is a TableModel holding three composites, and
 * MyCellLabelProvider places them into the cells as TableEditors on every refresh. initialize
 * builds the group, the viewer and the rows in that order, because the rows need the viewer and
 * updateData needs the spinners. updateData and update take the attribute group of the result, set
 * each spinner's range and tooltip through SpinnerAddOns, and then set its value from the data.
 * TableContentProvider registers itself as observer of the row models and refreshes the viewer
 * when one reports a change.
 */
package de.aldenor.buv.plugin.ursacheneinheit.abstandswarnung1;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;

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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Die Klasse stellt ein Composite fuer die Parameterliste (View Parameter) zur Verfuegung.
 */
public class CompositeParameterAlgorithmus extends Composite {

	private static final boolean _isDebug = false;

	/**
	 * The position of each name is its spinner index and table row, and createModel assigns units
	 * by these positions.
	 */
	private static final String[] _parItemSpin = { "tNettoAbstandEin", "tNettoAbstandAus", "vAbstandEin",
			"vAbstandAus", "QAbstandEin", "QAbstandAus" };

	private ResultData _result;

	private Data _data;

	private Composite _composite; // Hintergrund 'Hauptwindow'

	private Group _groupParameter; // Parameterbereich

	private Composite _compositeTabelle = null;

	private Composite _composite3 = null;

	private TableViewer _tvParameter;
	
	private Spinner[] _spinnerPar;

	/**
	 * The unit of a row selects the spinner's default range and increments and the unit label
	 * text.
	 */
	private enum Einheit {
		MS, KMH, PKWEH
	};

	/**
	 * Der Konstruktor fuer das Composite der Parameterliste
	 * 
	 * @param parent Eltern-Composite
	 * @param style Art des Composits
	 * @param result Ergebnisdatensatz
	 * @param data Parameterdaten
	 */
	CompositeParameterAlgorithmus(Composite parent, int style, ResultData result, Data data) {
		super(parent, style);
		// The fields are set before initialize because initialize ends in updateData, which reads
		// them.
		_result = result;
		_data = data;
		// komplettes Composite erzeugen
		initialize();
	}

	/**
	 * Dialog wird grundsaetzlich aufgebaut, d.h. statische Elemente werden hinzugefuegt
	 */
	private void initialize() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData1);
		// Parent: Composite oberste Ebene
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.FILL;
		_composite = new Composite(this, SWT.NONE); // Hintergrund 'Hauptwindow'
		_composite.setLayoutData(gridData2);
		_composite.setLayout(gridLayout);
		// Gruppe Parameter erzeugen
		createGroupParameter();
		// TableModes erzeugen
		Table table = _tvParameter.getTable();
		// setInput makes the content provider register as observer of each row model; createModel
		// must run first because it creates the spinners that updateData fills.
		TableModel[] input = createModel(table);
		_tvParameter.setInput(input);
		// Daten setzen und TV aktualisieren
		updateData();
	}

	/**
	 * Replaces the shown dataset and reloads all spinners. The table is refreshed and relaid even
	 * when the new result carries no data.
	 */
	public void update(ResultData result, Data data) {
		_result = result;
		_data = data;
		updateData();
	}

	private void updateData() {
		// Without data the spinners keep the default ranges set in createModelElement and their
		// current values.
		if (_result != null && _result.hasData()) {
			AttributeGroup attG = _result.getDataDescription().getAttributeGroup();
			Data itemPar = _data;
			// Spinner aktualisieren
			for (int j = 0; j < _parItemSpin.length; j++) { 
				// Each parameter is looked up inside the list attribute "1Fahrstreifen". This
				// replaces the unit defaults with the configured range and digits, so the tooltip
				// is rebuilt afterwards from the new range.
				SpinnerAddOns.setSpinnerMinMax(attG, new String[] { "1Fahrstreifen" }, _parItemSpin[j], _spinnerPar[j]);
				SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
				updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);
			}
		}
		// Tableview aktualisieren
		getTvParameter().refresh();
		// Layout aktualisieren
		this.layout(true);
	}
	
	/**
	 * Aktualisiere Spinner
	 */
	private void updateSpinner(Data itemPar, String item, Spinner spin) {
		// The value's text form is parsed as an integer and set as the raw spinner selection; text
		// that does not parse, e.g. one with a fraction, sets 0.
		String t0 = itemPar.getItem(item).asTextValue().getValueText();
		int i0;
		try {
			i0 = new Integer(t0);
		} catch (Exception e) {
			i0 = 0;
		}
		spin.setSelection(i0);
	}

	/**
	 * Group wird fuer die Parameter erzeugt.
	 */
	private void createGroupParameter() {
		// -------------------------------------
		// Layouts
		// -------------------------------------
		FillLayout fillLayout2 = new FillLayout();
		fillLayout2.type = SWT.VERTICAL;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		// -------------------------------------
		// Parameterbereich
		// -------------------------------------
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayout2);
		_groupParameter.setLayoutData(gridData2);
		// -------------------------------------
		// Tabelle
		// -------------------------------------
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);
		erzeugeTabelle();
	}

	/**
	 * Die Parameterliste wird ueber einen TableViewer implementiert
	 */
	private void erzeugeTabelle() {
		// Layouts
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout);
		_composite3.setLayoutData(gridData);
		// TableViewer fuer die Parameterliste
		_tvParameter = new TableViewer(_composite3,
				SWT.V_SCROLL | SWT.H_SCROLL | SWT.HIDE_SELECTION);
		_tvParameter.setContentProvider(new TableContentProvider());
		TableViewerColumn column = new TableViewerColumn(_tvParameter, SWT.NONE);
		column.getColumn().setWidth(100);
		column.getColumn().setText("Attribut");
		column.setLabelProvider(new MyCellLabelProvider());
		column = new TableViewerColumn(_tvParameter, SWT.NONE);
		column.getColumn().setWidth(100);
		column.getColumn().setText("Wert");
		column.setLabelProvider(new MyCellLabelProvider());
		column = new TableViewerColumn(_tvParameter, SWT.NONE);
		column.getColumn().setWidth(100);
		column.getColumn().setText("Einheit");
		column.setLabelProvider(new MyCellLabelProvider());
		// Feste Zeilenhoehe, damit die Spinner in die Zeilen passen
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				// MeasureItem is sent for each row, so every row of the table gets this height.
				event.height = 29;
			}
		});
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}

	/**
	 * Die Texteintraege in der Tabelle werden erzeugt.
	 */
	private TableModel[] createModel(Table table) {
		int nEintraege = _parItemSpin.length; 
		TableModel[] elements = new TableModel[nEintraege];
		_spinnerPar = new Spinner[nEintraege]; 
		
		// Rows 0 and 1 are in ms, rows 2 and 3 in km/h and rows 4 and 5 in PkwE/h; the six fixed
		// assignments must match the length and order of _parItemSpin.
		elements[0] = createModelElement(table, 0, _parItemSpin[0], Einheit.MS);
		elements[1] = createModelElement(table, 1, _parItemSpin[1], Einheit.MS);
		elements[2] = createModelElement(table, 2, _parItemSpin[2], Einheit.KMH);
		elements[3] = createModelElement(table, 3, _parItemSpin[3], Einheit.KMH);
		elements[4] = createModelElement(table, 4, _parItemSpin[4], Einheit.PKWEH);
		elements[5] = createModelElement(table, 5, _parItemSpin[5], Einheit.PKWEH);

		return elements;
	}

	private TableModel createModelElement(Table table, int intSpinner, String item, Einheit einheit) {
		// Symbolbeschriftung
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
		// Spinner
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
		// The spinner is stored at its row index, so getSpinner(i) returns the spinner for
		// getItemName(i).
		_spinnerPar[intSpinner] = new Spinner(comp1, SWT.BORDER);
		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(gdSpinner);
		// Einheitslabel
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
		Label label2 = new Label(comp2, SWT.NONE);
		// These defaults apply until a dataset supplies the real range through updateData.
		switch (einheit) {
		case MS:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(Integer.MAX_VALUE);
			_spinnerPar[intSpinner].setIncrement(100);
			label2.setText("ms");
			break;
		case KMH:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(254);
			label2.setText("km/h");
			break;
		case PKWEH:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(100000000);
			_spinnerPar[intSpinner].setIncrement(1000);
			_spinnerPar[intSpinner].setPageIncrement(10000);
			label2.setText("PkwE/h");
			break;
		default:
			break;
		}
		// No factor is stored yet and the spinner has 0 digits, so the factor becomes 1 and the
		// km/h rows show "Wertebereich: 0 bis 254".
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);
		// Rueckgabe der Modellelemente fuer diese Zeile
		return new TableModel(comp0, comp1, comp2);
	}

	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	/**
	 * Valid indexes run from 0 to getAnzahlItems() - 1, which is 0 to 5.
	 */
	public Spinner getSpinner(int index) {
		return _spinnerPar[index];
	}

	public String getItemName(int index) {
		return _parItemSpin[index];
	}

	public int getAnzahlItems() {
		return _parItemSpin.length;
	}

	/**
	 * Der CellLabelProvider setzt das Composite des Models als Editor in die jeweilige Zelle
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		@Override
		public void update(ViewerCell cell) {
			// Hack (Loesche Editor)
			TableItem item = (TableItem) cell.getItem();
			// Each refresh creates a new TableEditor per cell, so the editor stored under "EDITOR"
			// plus the column index is disposed first; otherwise editors would pile up on the same
			// cell.
			Object data = item.getData("EDITOR" + cell.getColumnIndex());
			if (data != null) {
				TableEditor editor = (TableEditor) data;
				editor.dispose();
			}
			// Lies Zelle aus
			int cnt = cell.getColumnIndex();
			TableModel model = (TableModel) item.getData();
			Composite comp = null;

			// Column 0 shows the name label, column 1 the spinner and column 2 the unit label; any
			// other column leaves comp null.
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
			// Zeile mit Inhalten fuellen
			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			// The editor is stored on the item so the next update of this cell can dispose it.
			item.setData("EDITOR" + cnt, editor);
		}
	}

	/**
	 * Das Content-Provider-Modell fuer die Tabelle wird erzeugt. Dabei stellt die Klasse sicher, dass die eingetragenen
	 * Modellelement auch in der Tabelle aktualisiert werden, nachdem Sie geaendert wurden (Es werden Referenzen und
	 * nicht Kopien verglichen).
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		@Override
		public Object[] getElements(Object inputElement) {
			// The input must be the TableModel array passed to setInput; each array entry becomes
			// one table row.
			return (TableModel[]) inputElement;
		}

		@Override
		public void dispose() {
			// Muss ueberschrieben werden, macht aber nichts
		}

		/**
		 * Die Referenzen auf die Elemente, welche die Tabelle speisen, werden gespeichert
		 */
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// The viewer is kept for update, and observation moves from the old row models to the
			// new ones, so only the current input triggers refreshes.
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

		/**
		 * Die Update-Methode wird aufgerufen, wenn ein Model aktualisiert wurde
		 */
		@Override
		public void update(Observable o, Object arg) {
			if (tableViewer != null) {
				// A change to any observed row model refreshes the whole table, which rebuilds the
				// cell editors through MyCellLabelProvider.
				tableViewer.refresh();
			}
		}
	};
}
