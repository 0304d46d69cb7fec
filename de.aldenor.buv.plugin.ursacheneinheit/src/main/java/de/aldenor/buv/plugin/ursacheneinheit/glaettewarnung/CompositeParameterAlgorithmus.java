package de.aldenor.buv.plugin.ursacheneinheit.glaettewarnung;

import de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus.TableModel;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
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

/**
 * Panel with a three-column table. Row 0 picks the sensor and rows 1 to 7 pick the FBZ values; row
 * i is edited through _comboPar[i].
 */
@SuppressWarnings("unused")
public class CompositeParameterAlgorithmus extends Composite {
	private static final boolean _isDebug = false;
	private enum Einheit {
		KEIN
	};
	/** Anzahl der Felder fuer FBZ Werte */
	private final int _anzahlFelderFuerGlaette = 7;
	/** Liste der Namen des Spinner Items */
	private static final String[] _parItemSpin = new String[] {};
	/** Liste der Namen des Combo Items */
	private static String[] _parItemCombo = null;
	private ResultData _result;
	private de.aldenor.dav.daf.main.Data _data;
	private Composite _composite;
	private Group _groupParameter;
	private Composite _compositeTabelle = null;
	private Composite _composite3 = null;
	private TableViewer _tvParameter;
	private Spinner[] _spinnerPar;
	private Combo[] _comboPar;
	/** speichert Listen der moeglichen Parameterwerte zur Einstellung in den Combo-Boxen */
	private List<String> _listeMoeglicherUFD;

	/**
	 * This is the constructor
	 * @param parent - composite parent
	 * @param style - style
	 */
	CompositeParameterAlgorithmus(final Composite parent, final int style, final ResultData result, final Data data,
		final List<String> listeMoeglicherUFD) {
		super(parent, style);
		_result = result;
		_data = data;
		_listeMoeglicherUFD = listeMoeglicherUFD;

		// beim Anlegen als Beschreibung Sensor und FBZ Zustaende einsetzen
		_parItemCombo = new String[8];
		// _parItemCombo must hold 1 sensor row plus _anzahlFelderFuerGlaette FBZ rows: 1 + 7 = 8.
		// It is static, so every new instance overwrites the labels for all instances.
		int index = 0;
		_parItemCombo[index++] = "Sensor";
		for(int i = 0 ; i < _anzahlFelderFuerGlaette ; i++)  {
			_parItemCombo[index++] = "zugeordnete FBZ Wert " + (i + 1);
		}

		// The fields above must be set first, because initialize() ends in updateData(), which
		// reads _result, _data and _comboPar.
		initialize();
	}

	/**
	 * This method initializes this
	 *
	 */
	private void initialize() {
		final GridData outerGridData = new GridData();
		outerGridData.horizontalAlignment = GridData.FILL;
		outerGridData.grabExcessHorizontalSpace = true;
		outerGridData.grabExcessVerticalSpace = true;
		outerGridData.heightHint = SWT.DEFAULT;
		outerGridData.widthHint = SWT.DEFAULT;
		outerGridData.horizontalIndent = 0;
		outerGridData.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(outerGridData);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		final org.eclipse.swt.layout.GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData);
		_composite.setLayout(gridLayout);

		// This creates _tvParameter, which the next line needs.
		createGroupParameter();

		// Tabelle mit Eigenarten des Verfahrens fuellen/zeigen
		final Table table = _tvParameter.getTable();
		// createModel fills _comboPar, so it must run before updateData().
		final TableModel[] input = createModel(table);
		_tvParameter.setInput(input);

		updateData();
	}

	/**
	 * Methode zum Aktualisieren des Composite mit aktuellen Daten
	 */
	public void update(final ResultData result, final de.aldenor.dav.daf.main.Data data) {
		_result = result;
		_data = data;
		updateData();
	}

	/**
	 * Methode zum Aktualisieren der Eingabefelder aufgrund der im Datensatz uebergebenen Daten
	 */
	private void updateData() {
		// Without data the combos keep their current selection, but the table is still refreshed
		// and laid out.
		if((_result != null) && (_result.hasData())) {
			// Sensor, von dem Werte betrachtet werden
			aktualisiereSensor(0);
			// FBZ, deren Werte auswertet werden sollen
			aktualisiereFBZWerte(1);
		}
		// Tabelle erneuern
		getTvParameter().refresh();
		// Composite auf Groesse hin ueberpruefen
		layout(true);
	}

	/**
	 * Aktualisiere Sensor fuer Auswertung
	 * @param index - Index des Sensors
	 */
	private void aktualisiereSensor(final int index) {
		// Vorbelegung ist undefiniert
		String selected = Tools._undefiniert;
		// Wenn es ein zugeordneter Sensor gibt
		if(_data != null) {
			// If no system object is referenced, the selection target stays Tools._undefiniert.
			final SystemObject so = _data.getReferenceValue("UmfeldDatenSensor").getSystemObject();
			if(so != null) {
				selected = Tools.getName(so);
			}
		}

		// Eintrag mit dem Namen des Sensors auswaehlen
		final Combo cb = _comboPar[index];
		// There is no break, so the last matching entry wins. If no entry matches, the previous
		// selection is kept.
		for(int i = 0 ; i < cb.getItems().length ; i++) {
			if(cb.getItem(i).equals(selected)) {
				cb.select(i);
			}
		}
	}

	/**
	 * Aktualisiere FBZ Werte fuer Auswertung
	 * @param index - Index des ersten FBZ Wertes
	 */
	private void aktualisiereFBZWerte(final int index) {
		for(int i = 0 ; i < _anzahlFelderFuerGlaette ; i++)
		{
			// Auswahlmoeglichkeiten zunaechst auf undefiniert setzen
			final Combo cb = _comboPar[i + index];
			// Every FBZ row is reset to its first entry first. Rows with no array element, or
			// whose code does not match an entry, then stay on that entry.
			cb.select(0);
		}

		// im Datensatz die zugeordneten FBZ Werte
		if(_data != null) {
			final Data.Array glaetteArray = _data.getArray("Gl\u00e4ttedetektion");
			// Only the first min(array length, 7) elements are shown. An array of 9 fills rows 1
			// to 7, and an array of 3 fills rows 1 to 3.
			for(int i = 0 ; (i < glaetteArray.getLength()) && (i < _anzahlFelderFuerGlaette) ; i++) {
				final int kodierung = glaetteArray.getUnscaledValue(i).intValue();
				final String kennung = FBZ.getZustand(kodierung).getKennung();
				// Auswahlmoeglichkeiten entsprechend setzen
				final Combo cb = _comboPar[i + index];
				for(int k = 0 ; k < cb.getItemCount() ; k++) {
					if(kennung.equals(cb.getItem(k))) {
						cb.select(k);
					}
				}
			}
		}
	}

	/**
	 * This method initializes groupParameter
	 *

	 */
	private void createGroupParameter() {
		// Gruppe mit Parametern des Algorithmus

		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;
		final org.eclipse.swt.layout.GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayout);
		_groupParameter.setLayoutData(gridData);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);

		erzeugeTabelle();
	}

	/**
	 * This method initializes tabelle
	 *
	 */
	private void erzeugeTabelle() {
		final org.eclipse.swt.layout.GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		final FillLayout fillLayout2 = new FillLayout();
		fillLayout2.type = SWT.HORIZONTAL;
		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout2);
		_composite3.setLayoutData(gridData);

		_tvParameter = new TableViewer(_composite3, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvParameter.setContentProvider(new TableContentProvider());

		TableViewerColumn column = new TableViewerColumn(_tvParameter, SWT.NONE);
		column.getColumn().setWidth(150);
		column.getColumn().setText("Attribut");
		column.setLabelProvider(new MyCellLabelProvider());
		column = new TableViewerColumn(_tvParameter, SWT.NONE);
		column.getColumn().setWidth(250);
		column.getColumn().setText("Wert");
		column.setLabelProvider(new MyCellLabelProvider());
		column = new TableViewerColumn(_tvParameter, SWT.NONE);
		column.getColumn().setWidth(100);
		column.getColumn().setText("Einheit");
		column.setLabelProvider(new MyCellLabelProvider());
		// feste Zeilenhoehe fuer die eingebetteten Controls
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			// Every row is 29 pixels high so the label and combo composites placed in the cells
			// fit.
			@Override
			public void handleEvent(final Event event) {event.height = 29;}
		});
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}

	/**
	 * ContentProvider für die TableViewer
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {
		/**
		 * This is set in inputChanged. Until then, model notifications trigger no refresh.
		 */
		private TableViewer tableViewer;

		@Override
		public Object[] getElements(final Object inputElement) {
			return (TableModel[])inputElement;
		}

		@Override
		public void dispose() {}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// Observer registration moves from the old model array to the new one. Old rows then
			// stop refreshing this viewer.
			tableViewer = (TableViewer)viewer;
			if(oldInput != null) {
				final TableModel[] tms = (TableModel[])oldInput;
				if(tms != null) {
					for(final TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if(newInput != null) {
				final TableModel[] tms = (TableModel[])newInput;
				if(tms != null) {
					for(final TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(final Observable observable, final Object argument) {
			// Any change to any row refreshes the whole table.
			if(tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Methode zum Erstellen der Model-Instanzen
	 * @param table - Tabelle fuer Anzeige
	 * @return die Model-Instanzen der Tabelle
	 */
	private TableModel[] createModel(final Table table) {
		// _parItemSpin is empty, so this is 0 + 8 = 8 rows. No spinners are created.
		final TableModel[] elements = new TableModel[_parItemSpin.length + _parItemCombo.length];
		// moegliche FBZ Stufen
		final List<String> stufen = new ArrayList<String>();
		for(int i = 0 ; i < FBZ.values().length ; i++) {
			final FBZ fbz = FBZ.values()[i];
			stufen.add(fbz.getKennung());
		}

		_spinnerPar = new Spinner[_parItemSpin.length];
		_comboPar = new Combo[_parItemCombo.length];
		int index = 0;
		// Row 0 offers the sensor names passed to the constructor.
		elements[index] = createComboElement(table, index, _parItemCombo[index], Einheit.KEIN, _listeMoeglicherUFD);
		index++;
		// Rows 1 to 7 all offer the same list: the identifiers of all FBZ values, in enum order.
		for(int i = 0 ; i < _anzahlFelderFuerGlaette ; i++) {
			elements[index] = createComboElement(table, index, _parItemCombo[index], Einheit.KEIN, stufen);
			index++;
		}
		return elements;
	}

	/**
	 * Methode zum Erstellen der Composites / Controllers in der Tabelle fuer ein CompoBox Feld
	 * @param table - Tabelle fuer Anzeige
	 * @param intCombo - lfd. Index des Felds
	 * @param item - Beschreibung des Felds
	 * @param einheit - Einheit fuer das Feld
	 * @param anzeigeQuerschnitte - Liste der moeglichen Stufen / Werte fuer das Feld
	 * @return das Feld zur Eintragung
	 */
	private TableModel createComboElement(final Table table, final int intCombo, final String item, final Einheit einheit,
		final List<String> anzeigeQuerschnitte) {
		// Composite 0
		final org.eclipse.swt.layout.GridData gd0 = new org.eclipse.swt.layout.GridData();
		gd0.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		final Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		final Label label = new Label(comp0, SWT.NONE);
		label.setText(item);

		// Composite 1
		final org.eclipse.swt.layout.GridData gd1 = new org.eclipse.swt.layout.GridData();
		gd1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = org.eclipse.swt.layout.GridData.END;
		final org.eclipse.swt.layout.GridData gdTableItem = new org.eclipse.swt.layout.GridData();
		gdTableItem.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		final Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		// The combo is stored under the row index, so getComboBox(i) returns the control of table
		// row i.
		_comboPar[intCombo] = new Combo(comp1, SWT.BORDER);
		_comboPar[intCombo].setLayoutData(gdTableItem);
		final String[] items = new String[anzeigeQuerschnitte.size()];
		for(int i = 0 ; i < anzeigeQuerschnitte.size() ; i++) {
			items[i] = anzeigeQuerschnitte.get(i);
		}
		_comboPar[intCombo].setItems(items);
		// als Voreinstellung den ersten Eintrag auswaehlen
		_comboPar[intCombo].select(0);

		// Composite 2
		final org.eclipse.swt.layout.GridData gd2 = new org.eclipse.swt.layout.GridData();
		gd2.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		final Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		// Eintrag der Einheit fuer die Tabelle
		final Label label2 = new Label(comp2, SWT.NONE);
		// All rows use Einheit.KEIN, so the unit column stays empty.
		label2.setText("");

		// Order matters: the label goes in column 0, the combo in column 1 and the unit in column
		// 2, as read by MyCellLabelProvider.
		return new TableModel(comp0, comp1, comp2);
	}

	/**
	 * @return the tvParameter
	 */
	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	public Spinner getSpinner(final int index) {
		// _spinnerPar has length 0, so any index throws ArrayIndexOutOfBoundsException.
		return _spinnerPar[index];
	}

	public Combo getComboBox(final int index) {
		return _comboPar[index];
	}

	public String getItemSpinnerName(final int index) {
		// _parItemSpin is empty, so any index throws ArrayIndexOutOfBoundsException.
		return _parItemSpin[index];
	}

	public String getItemComboBoxName(final int index) {
		return _parItemCombo[index];
	}

	/**
	 * CellLabelProvider für die einzelnen Spalten
	 */
	private class MyCellLabelProvider extends CellLabelProvider {
		@Override
		public void update(final ViewerCell cell) {
			TableItem item = (TableItem)cell.getItem();

			// An editor stored on the item under the key "EDITOR" plus the column index is disposed
			// before a new one is placed.
			if(item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				final TableEditor editor = (TableEditor)item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}

			final int columnIndex = cell.getColumnIndex();
			final TableModel model = (TableModel)item.getData();
			Composite comp = null;
			// Columns map to the composites of the model. For any other column, comp stays null.
			switch(columnIndex) {
				case 0 : {
					comp = model.getBezeichnung();
					break;
				}
				case 1 : {
					comp = model.getAttribut();
					break;
				}
				case 2 : {
					comp = model.getEinheit();
					break;
				}
			}

			// A new TableEditor is created on every cell update and positions the row's existing
			// composite over the cell. The composite itself is not recreated.
			final TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, columnIndex);
			item.setData("EDITOR" + columnIndex, editor);
		}
	}

	/**
	 * Methode zum Holen der Anzahl der Spinner Eintraege
	 * @return Anzahl der Eintraege
	 */
	public int getAnzahlSpinnerItems()
	{
		return _parItemSpin.length;
	}

	/**
	 * Methode zum Holen der Anzahl der ComboBox Eintraege
	 * @return Anzahl der Eintraege
	 */
	public int getAnzahlComboBoxItems()
	{
		return _parItemCombo.length;
	}

	/**
	 * Methode zum Holen der Anzahl der Felder fuer FBZ
	 * @return Anzahl der Felder fuer FBZ
	 */
	public int getAnzahlFelderFuerFBZ()
	{
		return _anzahlFelderFuerGlaette;
	}
}
