package de.aldenor.buv.plugin.ursacheneinheit.naessewarnung;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus.TableModel;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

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

/**
 * Panel showing the algorithm parameters as a three-column table (Attribut, Wert, Einheit): two
 * speed spinners, then six Nässestufe combos and one "Verwendung" combo. Each cell holds a
 * composite placed over the table row.
 */
public class CompositeParameterAlgorithmus extends Composite {
	private final static boolean _isDebug = false;
	
	/**
	 * Number of Nässestufe combos. It sizes _parItemCombo and the loops, and also gives the index
	 * of the "Verwendung" combo. createModel builds exactly six Nässestufe rows by hand, so it
	 * must change along with this value.
	 */
	private final int _anzahlFelderFuerNaesseStufen = 6;

	/** Array der Item Namen der Eigenschaften, die in einem Spinner dargestellt werden */
	private final static String[] _parItemSpin = new String[] { "VPkwPEin", "VPkwPAus" };

	/** Array der Item Namen der Eigenschaften, die in einer Combo Box dargestellt werden */
	private static String[] _parItemCombo;

	/** 
	 * Enum fuer die Einheiten der Parameter.
	 */
	private enum Einheit { KMH, NAESSESTUFE, VERWENDUNG };

	/** Result */
	private ResultData _result;
	/** Data */
	private Data _data;
	/** Tabelle mit den Parameter (Composite) */
	private Composite _composite;
	/** Box Parameter (Group) */
	private Group _groupParameter;
	/** Tabelle Parameter (Composite) */
	private Composite _compositeTabelle = null;
	/** Tabelle Parameter (Composite) */
	private Composite _composite3 = null;
	/** Tabelle Parameter (Viewer) */
	private TableViewer _tvParameter;
	/** Feld der Spinner in der Parametertabelle */
	private Spinner _spinnerPar[];
	/** Feld der Comboboxen in der Parametertabelle */
	private Combo _comboPar[];


	/**
	 * Konstruktor.
	 * 
	 * @param parent		Parent
	 * @param style			Style
	 * @param result		Result
	 * @param data			Data
	 */
	CompositeParameterAlgorithmus(final Composite parent, final int style, final ResultData result, 
			final Data data) {
		super(parent, style);
		
		_result = result;
		_data = data;
		
		int index = 0;
		// Length is 6 + 1 = 7. Indices 0..5 are the Nässestufe labels and index 6 is "Verwendung".
		// The field is static, so every new instance rebuilds the same seven names.
		_parItemCombo = new String[_anzahlFelderFuerNaesseStufen + 1];

		for(int i = 0; i<_anzahlFelderFuerNaesseStufen; i++) {
			_parItemCombo[index++] = "zugeordnete N\u00e4ssestufe " + (i+1);
		}

		_parItemCombo[index++] = "Verwendung";

		initialize();
	}


	/**
	 * Methode zum Initialisieren.
	 */
	private void initialize() {
		// SWT - Darstellung
		//
		final GridData gridDataSelf = new GridData();
		gridDataSelf.horizontalAlignment = GridData.FILL;
		gridDataSelf.grabExcessHorizontalSpace = true;
		gridDataSelf.grabExcessVerticalSpace = true;
		gridDataSelf.heightHint = SWT.DEFAULT;
		gridDataSelf.widthHint = SWT.DEFAULT;
		gridDataSelf.horizontalIndent = 0;
		gridDataSelf.verticalAlignment = GridData.FILL;

		setLayout(new GridLayout(1, false));
		setLayoutData(gridDataSelf);

		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		final GridData gridDataComposite = new GridData();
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

		// Box Parameter erzeugen...
		createGroupParameter();


		// Parametertabelle erzeugen
		// -------------------------
		final Table table = _tvParameter.getTable();
		// The table must already exist here, because every model element creates composites as
		// children of it. setInput triggers inputChanged, which registers the observers.
		final TableModel[] input = createModel(table);
		_tvParameter.setInput(input);

		// Fills the widgets once at construction time.
		updateData();
	}


	/**
	 * Methode zum Updaten der Daten.
	 * 
	 * @param result			Result
	 * @param data				Data
	 */
	public void update(final ResultData result, final Data data) {
		_result = result;
		_data = data;
		updateData();
	}


	/**
	 * Aktualisiert die Daten des Spinners und der Combobox.
	 */
	private void updateData() {

		// Without a result or without data, the widgets keep their previous selections. Only the
		// refresh and layout below still run.
		if (_result != null) {
			if (_result.hasData()) {

				aktualisiereNaesseStufen();

				final int i = _anzahlFelderFuerNaesseStufen;
				// Reads the "Verwendung" item and uses its unscaled value directly as the combo
				// index. 0 selects "Tag" and 1 selects "Nacht", following the item order set in
				// createModel.
				final int kodierung = _data.getUnscaledValue(_parItemCombo[i]).intValue();
				final Combo cb = _comboPar[i];
				cb.select(kodierung);

				_result.getDataDescription().getAttributeGroup();
				final Data itemPar = _data;

				// Spinnerwerte aktualisieren
				for (int j = 0; j < _parItemSpin.length; j++) {
					// Clears the spinner tooltip before the new value is set.
					SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
					updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);
				}
			}
		}
		getTvParameter().refresh();
		layout(true);
	}


	/**
	 * Aktualisiert (initial) die Kombo Boxen fuer die Zuordnung der Naessestufe.
	 */
	private void aktualisiereNaesseStufen() {
		// Alle Kombo Boxen auf den ersten Eintrag setzen
		for(int i = 0; i<_anzahlFelderFuerNaesseStufen; i++) {
			final Combo cb = _comboPar[i];
			cb.select(0);
		}

		// Beziehe die Daten aus dem Array
		final Data.Array stufenArray = _data.getArray("N\u00e4ssestufe");
		// Entries beyond the six combos are ignored. A shorter array leaves the remaining combos
		// at index 0.
		for(int i = 0; i<stufenArray.getLength(); i++) {
			if(i>=_anzahlFelderFuerNaesseStufen) break;

			final int kodierung = stufenArray.getUnscaledValue(i).intValue();
			final String kennung = NaesseStufe.getStufe(kodierung).getKennung();
			final Combo cb = _comboPar[i];

			// The match is by kennung text, not by position. If no item matches, the combo stays
			// at index 0. With duplicate items the last match wins.
			for (int k = 0; k < cb.getItemCount(); k++) {
				if (kennung.equals(cb.getItem(k))) {
					cb.select(k);
				}
			}

		}
	}


	/**
	 * Aktualisiert den Wert des Spinners uebergebenem Data Item.
	 * 
	 * @param itemPar		Data
	 * @param item			Name des Items
	 * @param spin			Spinner-Widget
	 */
	private void updateSpinner(final Data itemPar, final String item, final Spinner spin) {
		// Uses the unscaled value. SWT clamps it into the spinner range, which is -1..254 for the
		// KMH rows.
		final int selection = itemPar.getUnscaledValue(item).intValue();

		spin.setSelection(selection);
	}


	/**
	 * Methode erzeugt die Gruppe Parameter.
	 */
	private void createGroupParameter() {
		// SWT - Darstellung
		//
		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;

		final GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;

		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayout);
		_groupParameter.setLayoutData(gridDataGroup);

		// Tabelle
		// -------
		final GridLayout gridLayout7 = new GridLayout();
		gridLayout7.makeColumnsEqualWidth = false;
		gridLayout7.numColumns = 1;
		gridLayout7.marginHeight = 5;
		gridLayout7.marginWidth = 5;

		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout7);

		// Parametertabelle
		erzeugeTabelle();
	}


	/**
	 * Erzeugt die Parametertabelle.
	 */
	private void erzeugeTabelle() {
		// SWT - Darstellung
		//
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;

		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout);
		_composite3.setLayoutData(gridData);
		
		
		// Tabellenviewer
		//---------------
		_tvParameter = new TableViewer(_composite3, SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);

		_tvParameter.setContentProvider(new TableContentProvider());

		final TableViewerColumn attributColumn = new TableViewerColumn(_tvParameter, SWT.NONE);
		attributColumn.getColumn().setWidth(150);
		attributColumn.getColumn().setText("Attribut");
		attributColumn.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn wertColumn = new TableViewerColumn(_tvParameter, SWT.NONE);
		wertColumn.getColumn().setWidth(200);
		wertColumn.getColumn().setText("Wert");
		wertColumn.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn einheitColumn = new TableViewerColumn(_tvParameter, SWT.NONE);
		einheitColumn.getColumn().setWidth(100);
		einheitColumn.getColumn().setText("Einheit");
		einheitColumn.setLabelProvider(new MyCellLabelProvider());

		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(final Event event) {
				// Zeilenhoehe fuer Spinner in Tabelle angepasst
				event.height = 29;
			}
		});

		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}


	/**
	 * Erzeugt das Modell.
	 * 
	 * @param table Tabelle
	 * @return Basiselemente
	 */
	private TableModel[] createModel(final Table table) {
		// Size is 2 + 7 = 9. Spinner rows sit at 0..1 and combo rows at 2..8. Row order here is
		// display order.
		final TableModel[] elements = new TableModel[_parItemSpin.length + _parItemCombo.length];

		// Festlegen der Auswahl der einzelnen Comboboxen
		// ----------------------------------------------
		final List<String> stufen = new ArrayList<String>();
		// Combo items are the kennung of every NaesseStufe in enum order. aktualisiereNaesseStufen
		// selects by this text.
		for(int i=0; i<NaesseStufe.values().length; i++)
			stufen.add(NaesseStufe.values()[i].getKennung());

		// Position equals the encoded value that updateData selects, so "Tag" is 0 and "Nacht" is
		// 1.
		final List<String> verwendung = Arrays.asList(new String[]{"Tag", "Nacht"});



		// Erzeuge Spinner
		_spinnerPar = new Spinner[_parItemSpin.length];
		elements[0] = createModelElement(table, 0, _parItemSpin[0], Einheit.KMH);
		elements[1] = createModelElement(table, 1, _parItemSpin[1], Einheit.KMH);

		// Erzeuge Combo-Boxen
		_comboPar = new Combo[_parItemCombo.length];
		elements[2] = createComboElement(table, 0, _parItemCombo[0], Einheit.NAESSESTUFE, stufen);
		elements[3] = createComboElement(table, 1, _parItemCombo[1], Einheit.NAESSESTUFE, stufen);
		elements[4] = createComboElement(table, 2, _parItemCombo[2], Einheit.NAESSESTUFE, stufen);
		elements[5] = createComboElement(table, 3, _parItemCombo[3], Einheit.NAESSESTUFE, stufen);
		elements[6] = createComboElement(table, 4, _parItemCombo[4], Einheit.NAESSESTUFE, stufen);
		elements[7] = createComboElement(table, 5, _parItemCombo[5], Einheit.NAESSESTUFE, stufen);
		elements[8] = createComboElement(table, 6, _parItemCombo[6], Einheit.VERWENDUNG, verwendung);


		return elements;
	}


	/**
	 * Erzeugt eine Combobox.
	 * 
	 * @param table Tabelle
	 * @param intCombo Index der Combobox
	 * @param item Name
	 * @param einheit Einheit
	 * @param anzeigeQuerschnitte Items
	 * @return Basiselement
	 */
	private TableModel createComboElement(final Table table, 
			final int intCombo, 
			final String item, 
			final Einheit einheit,
			List<String> anzeigeQuerschnitte) {

		final GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;

		final Composite compBezeichnung = new Composite(table, SWT.NONE);
		compBezeichnung.setBackground(table.getBackground());
		compBezeichnung.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compBezeichnung.setLayoutData(gd0);
		compBezeichnung.setLayout(new GridLayout());

		final Label label = new Label(compBezeichnung, SWT.NONE);
		label.setText(item);


		final GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;

		final GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		final Composite compAttribut = new Composite(table, SWT.NONE);
		compAttribut.setBackground(table.getBackground());
		compAttribut.setBackgroundMode(SWT.INHERIT_DEFAULT);

		compAttribut.setLayoutData(gd1);
		compAttribut.setLayout(new GridLayout());

		// The combo is stored by index so the update code and getComboBox can reach it later.
		_comboPar[intCombo] = new Combo(compAttribut, SWT.BORDER);
		_comboPar[intCombo].setLayoutData(gdTableItem);
		String[] t = new String[anzeigeQuerschnitte.size()];
		for(int i=0; i<anzeigeQuerschnitte.size(); i++){
			t[i] = anzeigeQuerschnitte.get(i);
		}
		_comboPar[intCombo].setItems(t);
		// Starts on the first item until data arrives.
		_comboPar[intCombo].select(0);

		final GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;

		final Composite compEinheit = new Composite(table, SWT.NONE);
		compEinheit.setBackground(table.getBackground());
		compEinheit.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compEinheit.setLayoutData(gd2);
		compEinheit.setLayout(new GridLayout());
		
		final Label einheitLabel = new Label(compEinheit, SWT.NONE);
		// Combo rows have no unit, but an empty label is still created so that every row has three
		// composites.
		einheitLabel.setText("");
		
		return new TableModel(compBezeichnung, compAttribut, compEinheit);
	}


	/**
	 * Erzeugt ein Spinner Element.
	 * 
	 * @param table Tabelle
	 * @param intSpinner Index des Spinners
	 * @param item Name des DAV Eintrags
	 * @param einheit Einheit
	 * @return Element
	 */
	private TableModel createModelElement(Table table, int intSpinner, String item, Einheit einheit) {
		// Attributname
		final Composite compBezeichnung = new Composite(table, SWT.NONE);
		compBezeichnung.setBackground(table.getBackground());
		compBezeichnung.setBackgroundMode(SWT.INHERIT_DEFAULT);
		final GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		compBezeichnung.setLayoutData(gd0);
		compBezeichnung.setLayout(new GridLayout());

		final Label label = new Label(compBezeichnung, SWT.NONE);
		label.setText(item);

		final Composite compAttribut = new Composite(table, SWT.NONE);
		compAttribut.setBackground(table.getBackground());
		compAttribut.setBackgroundMode(SWT.INHERIT_DEFAULT);
		final GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;

		compAttribut.setLayoutData(gd1);
		compAttribut.setLayout(new GridLayout());
		_spinnerPar[intSpinner] = new Spinner(compAttribut, SWT.BORDER);
		final GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(gdSpinner);


		// Einheit
		final Composite compEinheit = new Composite(table, SWT.NONE);
		compEinheit.setBackground(table.getBackground());
		compEinheit.setBackgroundMode(SWT.INHERIT_DEFAULT);
		final GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;

		compEinheit.setLayoutData(gd2);
		compEinheit.setLayout(new GridLayout());
		final Label einheitLabel = new Label(compEinheit, SWT.NONE);
		switch (einheit) {
			case KMH:
				// Range -1..254 in km/h for both speed spinners. Any other Einheit leaves the SWT
				// default range and an empty label.
				_spinnerPar[intSpinner].setMinimum(-1);
				_spinnerPar[intSpinner].setMaximum(254);
				einheitLabel.setText("Km/h");
				break;
			default:
				break;
		}

		// Same tooltip reset that updateData applies before each value update.
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);

		return new TableModel(compBezeichnung, compAttribut, compEinheit);
	}


	/**
	 * Interne Klasse fuer einen Label Provider.
	 * 
	 */
	private class MyCellLabelProvider extends CellLabelProvider {
		/**
		 * Puts the model composite for the cell's column over the cell using a TableEditor. Column
		 * 0 is Bezeichnung, 1 is Attribut and 2 is Einheit.
		 */
		public void update(ViewerCell cell) {
			final TableItem item = (TableItem) cell.getItem();

			// CLEAN EDITOR
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				final TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}

			final int cnt = cell.getColumnIndex();
			final TableModel model = (TableModel) item.getData();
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

			// A new editor is created on every label update.
			final TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			item.setData("EDITOR" + cnt, editor);
		}
	}


	/**
	 * Interne Klasse fuer einen Tabellen Provider.
	 * 
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		public Object[] getElements(Object inputElement) {
			// The input must be a TableModel[]. Any other type fails with a ClassCastException.
			return (TableModel[]) inputElement;
		}

		public void dispose() {}

		/**
		 * Moves this observer from the old model array to the new one, so any change in a
		 * TableModel refreshes the viewer that currently shows it.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			tableViewer = (TableViewer) viewer;

			// old listeners entfernen
			if (oldInput != null) {
				final TableModel[] tms = (TableModel[]) oldInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			// neue Listener hinzufuegen
			if (newInput != null) {
				final TableModel[] tms = (TableModel[]) newInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}


		@Override
		public void update(Observable observable, Object arg) {
			// Stays null until the first input is set. Until then, notifications are ignored.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}


	/**
	 * Methode zum Zugriff auf die Tabelle mit den Parametern.
	 * 
	 * @return Tabelle
	 */
	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	/**
	 * Methode zur Abfrage eines Spinners.
	 * 
	 * @param index Index des Spinners
	 * @return Spinner
	 */
	public Spinner getSpinner(int index) {
		// Valid indices are 0..getAnzahlSpinnerItems()-1. Others throw.
		return _spinnerPar[index];
	}

	/**
	 * Methode zur Abfrage einer Combobox.
	 * 
	 * @param index Index der Combo Box
	 * @return comboPar Combo Box mit Parameter
	 */
	public Combo getComboBox(int index) {
		// Valid indices are 0..6. Index getAnzahlFelderFuerNaesseStufen() is the "Verwendung"
		// combo.
		return _comboPar[index];
	}

	/** 
	 * Methode zur Abfrage des Namens eines Items.
	 * 
	 * @param index Indez des Items
	 * @return Item Name
	 */
	public String getItemSpinnerName(int index) {
		return _parItemSpin[index];
	}

	/** 
	 * Methode zur Abfrage des Namens eines Items.
	 * 
	 * @param index Indez des Items
	 * @return Item Name
	 */
	public String getItemComboBoxName(int index) {
		// Index 6 returns "Verwendung". Lower indices return the Nässestufe labels.
		return _parItemCombo[index];
	}

	/**
	 * Methode zur Abfrage der Anzahl der Spinner Tabellen Items.
	 * 
	 * @return Anzahl der Spinner Tabellen Items.
	 */
	public int getAnzahlSpinnerItems() {
		return _parItemSpin.length;
	}

	/**
	 * Methode zur Abfrage der Anzahl der ComboBox Tabellen Items.
	 * 
	 * @return Anzahl der ComboBox Tabellen Items.
	 */
	public int getAnzahlComboBoxItems() {
		return _parItemCombo.length;
	}

	public int getAnzahlFelderFuerNaesseStufen() {
		return _anzahlFelderFuerNaesseStufen;
	}
}
