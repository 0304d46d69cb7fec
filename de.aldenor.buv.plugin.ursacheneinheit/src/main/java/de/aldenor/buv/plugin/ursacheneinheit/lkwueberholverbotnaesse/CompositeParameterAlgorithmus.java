/*
 * An SWT panel that shows six algorithm parameters as a three-column table (name, editable value,
 * unit): four numeric spinners and two combos that list the NaesseStufe identifiers. Construction
 * builds the nested layout, then the viewer, then the row models and widgets, sets them as viewer
 * input, and finally fills the widgets from the given ResultData and Data. Each row holds three
 * composites parented to the table itself, and the label provider places them over the cells with
 * TableEditors on every refresh. update() swaps in new data and repeats the fill, and the
 * index-based getters let callers read the edited widgets back.
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotnaesse;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;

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

public class CompositeParameterAlgorithmus extends Composite {

	// Modus der Ausgabe im Testmodus
	private static final boolean _isDebug = false;	

	/**
	 * Konstanten
	 */
	private static final String[] _parItemSpin = { "QBüvnEin", "QBüvnAus", "QLkwPEin","QLkwPAus" }; //$NON-NLS-1$
	/**
	 * Combo parameter names; index i pairs with _comboPar[i] and table rows 4 and 5, and each is
	 * read from _data as an unscaled code.
	 */
	private static final String[] _parItemCombo = { "NässestufeEin", "NässestufeAus" }; //$NON-NLS-1$
	

	/**
	 * Dynamische Objekte
	 */
	private ResultData _result;
	/**
	 * Read only when _result is non-null and reports data, so it may be null otherwise.
	 */
	private Data _data;

	// Hauptcomposite
	private Composite _composite;

	private Group _groupParameter;

	private Composite _compositeTabelle = null;

	private Composite _composite3 = null;

	private TableViewer _tvParameter;

	/**
	 * SWT-Objekte
	 */
	private Spinner[] _spinnerPar;
	
	private Combo[] _comboPar;

	/**
	 * The six row models in table order, spinner rows first; also walked in dispose to free the
	 * per-cell composites.
	 */
	private TableModel[] _input;

	/**
	 * Konstruktor
	 * 
	 * @param parent
	 * @param style
	 * @param result
	 * @param data
	 */
	CompositeParameterAlgorithmus(Composite parent, int style,
			ResultData result, Data data) {
		super(parent, style);
		this._result = result;
		this._data = data;

		// Runs after the fields are assigned because its final step, updateData, reads _result and
		// _data.
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
	    
		GridData gridDataThis = new GridData();
        gridDataThis.horizontalAlignment = GridData.FILL;
        gridDataThis.grabExcessHorizontalSpace = true;
        gridDataThis.grabExcessVerticalSpace = true;
        gridDataThis.heightHint = SWT.DEFAULT;
        gridDataThis.widthHint = SWT.DEFAULT;
        gridDataThis.horizontalIndent = 0;
        gridDataThis.verticalAlignment = GridData.FILL;
        
        this.setLayout(new GridLayout(1, false));
        this.setLayoutData(gridDataThis);
        
		/**
		 * Composite
		 */
		{
			// Layout
			GridLayout gridLayout = new GridLayout();
			gridLayout.makeColumnsEqualWidth = false; // breiten immer gleich ??
			gridLayout.numColumns = 1; // Anzahl Spalten
			GridData gridDataComposite = new GridData();
	        gridDataComposite.horizontalAlignment = GridData.FILL;
	        gridDataComposite.grabExcessHorizontalSpace = true;
	        gridDataComposite.grabExcessVerticalSpace = true;
	        gridDataComposite.heightHint = SWT.DEFAULT;
	        gridDataComposite.widthHint = SWT.DEFAULT;
	        gridDataComposite.horizontalIndent = 0;
	        gridDataComposite.verticalAlignment = GridData.FILL;
	        
			// erzeuge Objekt
			_composite = new Composite(this, SWT.NONE);
			_composite.setLayoutData(gridDataComposite);
			_composite.setLayout(gridLayout);
		}
		
		/*
		 * Parameter
		 */
		{
			// Must come first: it creates _tvParameter, whose table the next lines use.
			createGroupParameter();

			/**
			 * Options
			 */

			Table table = _tvParameter.getTable();
			// Besides building the rows, this allocates and fills _spinnerPar and _comboPar, which
			// updateData indexes.
			_input = createModel(table);

			// Setting the input makes the content provider register itself as observer on every
			// row.
			_tvParameter.setInput(_input);

		}
		
		updateData();

	}

	/**
	 * Replaces both references before refreshing; a null result leaves the widgets as they were,
	 * but the viewer is still refreshed and laid out.
	 */
	public void update(ResultData result, Data data) {
		this._result = result;
		this._data = data;
		updateData();
	}

	private void updateData() {

		if (_result != null) {

			if (_result.hasData()) {
			
				for (int i = 0; i < _parItemCombo.length; i++){
					int kodierung = _data.getUnscaledValue(_parItemCombo[i]).intValue();
					// The stored code is turned into its NaesseStufe identifier, the same strings
					// the combo items were built from, so a known code finds its entry.
					String kennung = NaesseStufe.getStufe(kodierung).getKennung();
					Combo cb = _comboPar[i];
					for (int k = 0; k < cb.getItemCount(); k++){
						// If no item matches, the combo keeps its previous selection.
						if (kennung.equals(cb.getItem(k))){
							cb.select(k);
						}
					}
					
				}
				
				// TODO: Status
				final AttributeGroup attG = _result.getDataDescription()
						.getAttributeGroup();

				Data itemPar = _data;
				for (int j = 0; j < _parItemSpin.length; j++) {

					// Minimum and maximum come from the attribute group's description of this
					// item, using a fixed one-element name array.
					SpinnerAddOns.setSpinnerMinMax(attG,
							new String[] { "1Fahrstreifen" }, _parItemSpin[j],
							_spinnerPar[j]);
							
					SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);

					// Done after the range is set because SWT clamps a selection to minimum and
					// maximum; setting it first could lose a value outside the default range.
					updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);

				}
				
			}
		}

		// Refresh re-runs the label provider, which re-attaches the cell editors, and the layout
		// call makes size changes visible.
		getTvParameter().refresh();
		this.layout(true);
	}

	/**
	 * @param itemPar
	 * @param item
	 * @param spin
	 */
	private void updateSpinner(Data itemPar, String item, Spinner spin) {
		// The value arrives as text and is parsed as a plain decimal integer.
		String text = itemPar.getItem(item).asTextValue().getValueText();
		int value = 0;

		try {
			value = new Integer(text);
		} catch (Exception e) {
			// Any text that does not parse, such as "12,5", shows as 0.
			value = 0;
		}
		spin.setSelection(value);
	}

	/**
	 * This method creates group
	 */
	private void createGroupParameter() {
		
        FillLayout fillLayoutGroup = new FillLayout();
        // Vertical fill lets the single table composite take the whole group.
        fillLayoutGroup.type = SWT.VERTICAL;
	    
        GridData gridDataGroup = new GridData();
	    gridDataGroup.horizontalAlignment = GridData.FILL;
	    gridDataGroup.grabExcessHorizontalSpace = true;
	    gridDataGroup.grabExcessVerticalSpace = true;
	    gridDataGroup.verticalAlignment = GridData.FILL;
	    
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayoutGroup);
		_groupParameter.setLayoutData(gridDataGroup);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false; // breiten immer gleich ??
		gridLayout.numColumns = 1; // Anzahl Spalten
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);

		erzeugeTabelle();
	}

	/**
	 * This method creates composite3
	 */
	private void erzeugeTabelle() {
		
		GridData gridData = new GridData();
	    gridData.horizontalAlignment = GridData.FILL;
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.grabExcessVerticalSpace = true;
	    gridData.verticalAlignment = GridData.FILL;
	    
	    FillLayout fillLayout = new FillLayout();
	    // Horizontal fill makes the viewer's table occupy all of _composite3.
	    fillLayout.type = SWT.HORIZONTAL;
	    
		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout);
		_composite3.setLayoutData(gridData);

		_tvParameter = new TableViewer(_composite3, SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.HIDE_SELECTION);

		// The content provider expects the input to be a TableModel array.
		_tvParameter
				.setContentProvider(new TableContentProvider());

		TableViewerColumn column1 = new TableViewerColumn(_tvParameter,
				SWT.NONE);
		column1.getColumn().setWidth(100);
		column1.getColumn().setText("Attribut");
		column1.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column2 = new TableViewerColumn(_tvParameter,
				SWT.NONE);
		column2.getColumn().setWidth(200);
		column2.getColumn().setText("Wert");
		column2.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column3 = new TableViewerColumn(_tvParameter,
				SWT.NONE);
		column3.getColumn().setWidth(100);
		column3.getColumn().setText("Einheit");
		column3.setLabelProvider(new MyCellLabelProvider());
		

		// Fixes each row at 29 pixels so the embedded spinners and combos fit; the default height
		// would clip them.
		_tvParameter.getTable().addListener(SWT.MeasureItem,
				new Listener() {
					public void handleEvent(Event event) {
						event.height = 29;
					}
				});

		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}

	/***************************************************************************
	 * Model enthält nur die Feldnamen und Uddeinheiten
	 * 
	 * @param table
	 * @return
	 */
	private TableModel[] createModel(Table table) {

		// 4 spinner names plus 2 combo names give 6 rows; the fixed indices below assume exactly
		// these lengths.
		TableModel[] elements = new TableModel[ _parItemSpin.length + _parItemCombo.length];
		
		// Identifiers in enum order, shared by both combos so that updateData can match by text.
		List<String> stufen = new ArrayList<String>();
		for (int i = 0; i < NaesseStufe.values().length; i++){
			stufen.add(NaesseStufe.values()[i].getKennung());
		}

		/**
		 * Spinner erzeugen
		 */
		_spinnerPar = new Spinner[_parItemSpin.length];

		// The unit decides both the spinner range and the unit label in createModelElement.
		elements[0] = createModelElement(table, 0, _parItemSpin[0],
				Einheit.PKWEH);
		elements[1] = createModelElement(table, 1, _parItemSpin[1],
				Einheit.PKWEH);
		elements[2] = createModelElement(table, 2, _parItemSpin[2],
				Einheit.FZH);
		elements[3] = createModelElement(table, 3, _parItemSpin[3],
				Einheit.FZH);
		
		_comboPar = new Combo[_parItemCombo.length];
		elements[4] = createComboElement(table, 0, _parItemCombo[0],
		        Einheit.NAESSESTUFE, stufen);
		elements[5] = createComboElement(table, 1, _parItemCombo[1],
		        Einheit.NAESSESTUFE, stufen);
		

		return elements;
	}
	
	/**
	 * Builds a combo row as three composites, one per column, all parented to the table so a
	 * TableEditor can later lay them over the cells.
	 */
	private TableModel createComboElement(Table table, int intCombo, String item,
			Einheit einheit, List<String> anzeigeQuerschnitte) {

// Spalte 0		
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER; // sonst ganze Zelle ???
		gd0.grabExcessHorizontalSpace = true; // centred
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;

		Composite comp0 = new Composite(table, SWT.NULL);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		
		Label label = new Label(comp0, SWT.NONE);
		label.setText(item);		
		
// Spalte 1
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER; // freier Platz in Zelle zentriert
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		// END keeps the widget at a defined vertical position, since the column would otherwise be
		// stretched by its oversized content.
		gd1.verticalAlignment = GridData.END; 
		// Table zu klein, da Spalte von Übergröße gehalten wird, daher gilt der default Wert (SWT.FILL, true, SWT.FILL, true)
		// daher position setzen, ist festgelegt

		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
        gdTableItem.verticalAlignment = GridData.CENTER;

		Composite comp1 = new Composite(table, SWT.NULL);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
	
		_comboPar[intCombo] = new Combo(comp1, SWT.BORDER);
		_comboPar[intCombo].setLayoutData(gdTableItem);

		String[] t = new String[anzeigeQuerschnitte.size()];
		for (int i = 0; i < anzeigeQuerschnitte.size(); i++) {
			t[i] = anzeigeQuerschnitte.get(i);
		}
		// Copying into an array is needed because setItems takes a String array.
		_comboPar[intCombo].setItems(t);
		// Shows the first level until updateData selects the stored one; with no levels nothing is
		// selected.
		_comboPar[intCombo].select(0);
// Spalte 2
		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER; // muss angegeben werden
		gd2.grabExcessHorizontalSpace = true; // centred
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;

		Composite comp2 = new Composite(table, SWT.NULL);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());

		Label label2 = new Label(comp2, SWT.NONE);
		// Combo rows have no unit, so the third column shows an empty label.
		label2.setText("");		
		
		
		// Return merken
		TableModel tableModel = new TableModel(comp0, comp1, comp2);

		return tableModel;

	}
	

	/**
	 * Erzeugt ein Model Element mit Beschreibung, Spinner und Einheit
	 * 
	 * @param table
	 * @param i
	 * @param item
	 * @param einheit
	 * @return
	 */
	private TableModel createModelElement(Table table, int i, String item,
			Einheit einheit) {
		// ### Spalte 0 ####
		Composite comp0 = new Composite(table, SWT.NULL);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER; // sonst ganze Zelle ???
		gd0.grabExcessHorizontalSpace = true; // centred
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());

		Label label = new Label(comp0, SWT.NONE);
		label.setText(item);

		// ### Spalte 1 ###
		Composite comp1 = new Composite(table, SWT.NULL);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER; // freier Platz in Zelle zentriert
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END; 
		// Table zu klein, da Spalte von Übergröße gehalten wird, daher gilt der default Wert (SWT.FILL, true, SWT.FILL, true)
		// daher position setzen, ist festgelegt
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		
		
		_spinnerPar[i] = new Spinner(comp1, SWT.BORDER);
		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER; 
		_spinnerPar[i].setLayoutData(gdSpinner);

		// ### Spalte 2 ###
		Composite comp2 = new Composite(table, SWT.NULL);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER; // muss angegeben werden
		gd2.grabExcessHorizontalSpace = true; // centred
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());

		Label label2 = new Label(comp2, SWT.NONE);

		// NAESSESTUFE and any other unit fall to default, leaving SWT's spinner range and an empty
		// unit label.
		switch (einheit) {
		case PKWEH:

			// FIXME: Bereich wie definieren
			_spinnerPar[i].setMinimum(0);
			_spinnerPar[i].setMaximum(100000000);
			// Arrow steps of 1000 and page steps of 10000, so one up arrow moves 2000 to 3000.
			_spinnerPar[i].setIncrement(1000);
			_spinnerPar[i].setPageIncrement(10000);

			label2.setText("PkwE/h");
			break;

		case FZH:
			// FIXME: Bereich wie definieren
			_spinnerPar[i].setMinimum(0);
			// Same range as PKWEH but with SWT's default step sizes.
			_spinnerPar[i].setMaximum(100000000);
			label2.setText("Fz/h");

			break;

		default:
			break;
		}

		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[i], null);

		// Return merken

		TableModel tableModel = new TableModel(comp0, comp1, comp2);

		return tableModel;
	}

	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	/**
	 * Index must lie in 0 to getAnzahlSpinnerItems() - 1, otherwise the array access throws.
	 */
	public Spinner getSpinner(int index) {
		return _spinnerPar[index];
	}
	
	/**
	 * Index must lie in 0 to getAnzahlComboBoxItems() - 1.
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
	 * Number of spinner rows, for callers that iterate the spinners with getSpinner and
	 * getItemSpinnerName.
	 */
	public int getAnzahlSpinnerItems() {
		return _parItemSpin.length;
	}
	
	public int getAnzahlComboBoxItems() {
        return _parItemCombo.length;
    }
	

	/***************************************************************************
	 * Content Provider für TableViewer
	 * 
	 */
	private class TableContentProvider implements IStructuredContentProvider,
			Observer {
		/**
		 * Table-Viewer der Content-Provider zugewiesen ist
		 */
		private TableViewer tableViewer;

		/**
		 * Eingabeelement besteht ausschließlich aus dem Topmodel
		 */
		public Object[] getElements(Object inputElement) {
			// Any input other than a TableModel array throws ClassCastException here.
			return (TableModel[]) inputElement;
		}

		/**
		 * Sind keine Resourcen notwendig
		 */
		public void dispose() {
		}

		/**
		 * Verbinde Modell und Viewer
		 */
		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
			// Speichere belang Referenzen

			this.tableViewer = (TableViewer) viewer;

			// An altem Modell abmelden
			if (oldInput != null) {
				TableModel[] tms = (TableModel[]) oldInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						// Unregistering from the old rows stops their later changes from
						// refreshing this viewer.
						tm.deleteObserver(this);
					}
				}
			}
			// An neuem Modell anmelden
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
		 * Reagiert auf Updates der Model
		 */
		public void update(Observable observable, Object arg) {
			// Refreshes the whole viewer on any row change; the guard covers notifications before
			// inputChanged has run.
			if (tableViewer != null)
				tableViewer.refresh();
		}
	}

	/***************************************************************************
	 * LabelProvider für TableViewer (columnIndex : 0 = Beschreibung, 1 = Attribut, 2 = Einheit)
	 * 
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		/**
		 * Zeichne eine Zelle
		 */
		public void update(ViewerCell cell) {

			// Called once per cell on each refresh; the row's data is the TableModel that
			// getElements returned.
			TableItem item = (TableItem) cell.getItem();

			// Erzeuge und verbinde den Editor ..
			// Vorher: Entsorgen alter Editoren
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}

			// ... Tabelleneditoren
			int cnt = cell.getColumnIndex();
			TableModel model = (TableModel) item.getData();

			Composite comp = null;

			// Only columns 0 to 2 are handled, matching the three columns created in
			// erzeugeTabelle; any other index would leave comp null.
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

			TableEditor editor = new TableEditor(item.getParent());
			// The composite is stretched to the full cell width.
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			item.setData("EDITOR" + cnt, editor);
		}
	}

	@Override
	public void dispose() {

		try {
			for (TableModel tm: _input){
				tm.getEinheit().dispose();
				tm.getAttribut().dispose();
				tm.getBezeichnung().dispose();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.dispose();
	}

	/**
	 * Selects spinner range and unit label per row; NAESSESTUFE marks the combo rows.
	 */
	private enum Einheit {
		PKWEH, FZH, NAESSESTUFE;
	}

}
