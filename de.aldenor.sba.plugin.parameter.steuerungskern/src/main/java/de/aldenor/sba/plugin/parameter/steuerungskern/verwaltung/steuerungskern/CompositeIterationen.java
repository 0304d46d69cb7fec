/*
 * Builds an SWT panel for editing control-core settings: an iteration count in one group, and a
 * time grid with its offset in a second group. Each group is a bordered Group holding a
 * TableViewer whose rows are TableModel objects. Every row pairs a composite holding a label with
 * a composite holding an input control, and MyCellLabelProvider lays those composites over the
 * table cells through TableEditors. The constructor copies the values from a
 * ParameterSteuerungsKern, builds the widgets and pushes the values into the spinners;
 * getParameter later reads the spinners back into a fresh ParameterSteuerungsKern. Rows are found
 * by their label text, so the string tables at the top drive both construction and lookup.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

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
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class CompositeIterationen
extends Composite {

	/**
	 * Group titles; position i selects row i of each _parItem table, viewer _tvAnzeige[i] and the
	 * matching entries of the group and composite arrays.
	 */
	private static final String       _itemGroups[]    = { "Iterationen",
															"Zeitraster"                 };


	/**
	 * Per-group item tables by control kind, each indexed like _itemGroups; an empty row means the
	 * group gets no control of that kind. The image table counts toward row totals but produces no
	 * rows.
	 */
	private static final String		  _parItemImage[][] = { {},
												    		{}  };
	/**
	 * Spinner labels; the same strings are compared against row labels when setting ranges,
	 * loading values and reading them back, so [0][0] must stay the iteration label and [1][0],
	 * [1][1] the time-grid and offset labels.
	 */
	private static final String		  _parItemSpin[][] = { { "Iterationen" },
							    							   { "Zeitraster",
							    								 "Offset" }  };
	private static final String		  _parItemCombo[][] = { {},
    														{}  };
	private static final String		  _parItemCheck[][] = { {},
    														{}  };

	/**
	 * Inner container that receives one Group per title.
	 */
	private Composite				  _composite;
	private Composite[]		          _compositeTabellen;

	private Group[]                   _groupFilterDef;
	/**
	 * One viewer per group; its input is the TableModel array built for that group.
	 */
	private TableViewer[]             _tvAnzeige;

	/**
	 * Values copied from the parameter object at construction and used only once, to preset the
	 * spinners.
	 */
	private long _anzahlIterationen;
	private long _zeitraster;
	private long _offset;

	/**
	 * The three fields must be filled before initialize, since updateData at the end of initialize
	 * reads them.
	 */
	CompositeIterationen(final Composite parent, final int style, ParameterSteuerungsKern parameter) {
		super(parent, style);

		_anzahlIterationen = parameter.getAnzahlIterationen();
		_zeitraster        = parameter.getParaZeitraster().getZeitraster();
		_offset            = parameter.getParaZeitraster().getOffset();

		initialize();
	}

	private void initialize() {
		final GridData gridDataRoot = new GridData();
		gridDataRoot.horizontalAlignment     = GridData.FILL;
		gridDataRoot.grabExcessHorizontalSpace = true;
		gridDataRoot.grabExcessVerticalSpace = true;
		gridDataRoot.heightHint              = SWT.DEFAULT;
		gridDataRoot.widthHint               = SWT.DEFAULT;
		gridDataRoot.horizontalIndent        = 0;
		gridDataRoot.verticalAlignment       = SWT.FILL;

		setLayout(new GridLayout(1, false));
		setLayoutData(gridDataRoot);

		_composite = new Composite(this, SWT.NONE);

		_composite.setLayout(new GridLayout(1, false));
		// The same GridData instance serves as layout data for this panel and for _composite.
		_composite.setLayoutData(gridDataRoot);
		
		TableModel[] input;
		List<TableModel[]> inputList = new ArrayList<>();

		_groupFilterDef     = new Group[_itemGroups.length];
		_compositeTabellen  = new Composite[_itemGroups.length];
		_tvAnzeige          = new TableViewer[_itemGroups.length];
		for (int i = 0; i < _itemGroups.length; i++) {
			// Creates the group, its table and its viewer, so the table exists before the rows are
			// built on it.
			createGroupDefinition(i);
			
			Table table = _tvAnzeige[i].getTable();
			// Row controls are created as children of the table before setInput, so the label
			// provider finds them when it places the editors.
			input = createModel1(i, table);
			if (input != null) {
				_tvAnzeige[i].setInput(input);	
				inputList.add(input);
			}			
		}	
		
		// createModel1 never returns null, so each group adds exactly one entry and list position
		// i matches group i.
		updateData(inputList);
	}


	/**
	 * Presets each spinner from the stored fields, choosing the field by the row's label text
	 * rather than by group index. The label is child 0 of the attribute composite and the spinner
	 * is child 0 of the value composite, as createModel1 builds them.
	 */
	private void updateData(List<TableModel[]> modelList) {
		for (int i = 0; i < modelList.size(); i++) {
			for (TableModel tm : modelList.get(i)) {
				Label lb = (Label) tm.getAttribut().getChildren()[0];
		
				// The inner loop runs once per spinner of the group and repeats the same three
				// label tests; only the label decides which value is set.
				for (int j = 0; j < _parItemSpin[i].length; j++) {
					if (lb.getText().equals(_parItemSpin[0][0])) {
						Spinner sp = (Spinner) tm.getWert().getChildren()[0];
						// The long is narrowed to int; Spinner.setSelection then moves a value
						// outside the spinner's range to the nearest bound, so a stored count of
						// 20000 shows as 10000.
						sp.setSelection((int) _anzahlIterationen);					
					}
					if (lb.getText().equals(_parItemSpin[1][0])) {
						Spinner sp = (Spinner) tm.getWert().getChildren()[0];
						sp.setSelection((int) _zeitraster);				
					}			
					if (lb.getText().equals(_parItemSpin[1][1])) {
						Spinner sp = (Spinner) tm.getWert().getChildren()[0];
						sp.setSelection((int) _offset);					
					}
				}
			}			
		}		
	}


	/**
	 * Creates the bordered Group for index with a 5-pixel FillLayout margin, then builds its table
	 * inside it.
	 */
	private void createGroupDefinition(int index) {
		final FillLayout fillLayoutGroup = new FillLayout();
		fillLayoutGroup.marginHeight = 5;
		fillLayoutGroup.marginWidth  = 5;
		fillLayoutGroup.type         = SWT.HORIZONTAL;

		final GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment            = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace      = true;
		gridDataGroup.grabExcessVerticalSpace        = true;
		gridDataGroup.verticalAlignment              = SWT.FILL;
		if(index == 2)
		 gridDataGroup.heightHint            = 350;

		_groupFilterDef[index] = new Group(_composite, SWT.NONE);
		if (_itemGroups[index] != null) {
		  _groupFilterDef[index].setText(_itemGroups[index]);
		}
		_groupFilterDef[index].setLayout(fillLayoutGroup);
		_groupFilterDef[index].setLayoutData(gridDataGroup);

		erzeugeTabelle(index);
	}
	
	
	/**
	 * Creates the viewer for index in its own composite, with column 0 "Attribut" 225 pixels wide
	 * and column 1 "Wert" 80 pixels wide, both drawn by MyCellLabelProvider.
	 */
	private void erzeugeTabelle(int index) {

		// Table
		final FillLayout fillLayoutTabelle = new FillLayout();
		fillLayoutTabelle.type = SWT.VERTICAL;

		_compositeTabellen[index] = new Composite(_groupFilterDef[index], SWT.NONE);
		_compositeTabellen[index].setLayout(fillLayoutTabelle);

		_tvAnzeige[index] = new TableViewer(_compositeTabellen[index], SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvAnzeige[index].setContentProvider(new TableContentProvider());

		final TableViewerColumn columnAttribut = new TableViewerColumn(_tvAnzeige[index], SWT.NONE);
		columnAttribut.getColumn().setWidth(225);
		columnAttribut.getColumn().setText("Attribut");
		columnAttribut.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn columnWert = new TableViewerColumn(_tvAnzeige[index], SWT.NONE);
		columnWert.getColumn().setWidth(80);
		columnWert.getColumn().setText("Wert");
		columnWert.setLabelProvider(new MyCellLabelProvider());

		// Fixes every row at 30 pixels high so the embedded composites and their spinners fit;
		// without it, rows take the default text height.
		final Listener listener = new Listener() {
			@Override
			public void handleEvent(final Event event) {
				switch (event.type) {
					case SWT.MeasureItem :
						event.height = 30;
						break;
					default :
						break;
				}
			}
		};

		_tvAnzeige[index].getTable().addListener(SWT.MeasureItem, listener);
		_tvAnzeige[index].getTable().setLinesVisible(true);
		_tvAnzeige[index].getTable().setHeaderVisible(true);		
	}


	/**
	 * Supplies the TableModel array as rows and observes each model, so a change notification
	 * refreshes the whole viewer.
	 */
	private class TableContentProvider
	implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		@Override
		public Object[] getElements(final Object inputElement) {
			// The viewer input is expected to be a TableModel array; any other input throws
			// ClassCastException here.
			return (TableModel[]) inputElement;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// Observer registration moves from the old models to the new ones, so models that are
			// no longer shown stop triggering refreshes of this viewer.
			tableViewer = (TableViewer)viewer;

			if (oldInput != null) {
				TableModel[] tms = (TableModel[]) oldInput;
				if (tms != null) {
					for (final TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				TableModel[] tms = (TableModel[]) newInput;
				if (tms != null) {
					for (final TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}


		/**
		 * Ignores which model changed; any notification refreshes all rows, which reruns
		 * MyCellLabelProvider and rebuilds the editors.
		 */
		@Override
		public void update (final Observable observable, final Object data) {
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}

	}


	/**
	 * Builds one TableModel per item of group index, in the order combo, spinner, check. Each row
	 * holds an attribute composite with a Label and a value composite with the control, so group 0
	 * yields one row and group 1 yields two.
	 */
	private TableModel[] createModel1(int index, Table table) {
		final int tabLength = _parItemImage[index].length +
							  _parItemCombo[index].length +
							  _parItemSpin[index].length +
							  _parItemCheck[index].length;

		// Sized by the same sum as getAnzahlItems, so every slot is filled and the array holds no
		// nulls.
		final TableModel[] elements = new TableModel[tabLength];

		// These GridData objects are shared by all rows built in this call.
		final GridData gdAttribut = new GridData();
		gdAttribut.horizontalAlignment = GridData.CENTER;
		gdAttribut.verticalAlignment   = GridData.CENTER;
		gdAttribut.grabExcessHorizontalSpace = true;
		gdAttribut.grabExcessVerticalSpace   = true;

		final GridData gdWert = new GridData();
		gdWert.horizontalAlignment = GridData.CENTER;
		gdWert.verticalAlignment   = GridData.END;
		gdWert.grabExcessHorizontalSpace = true;
		gdWert.grabExcessVerticalSpace   = true;

		final GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment       = SWT.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment         = GridData.CENTER;

		int elIndex = 0;

		// +++++ Bild ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		for (int i = 0; i < _parItemImage[index].length; i++) {
		}

		// +++++ Combo +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		for (int i = 0; i < _parItemCombo[index].length; i++) {
			// The composites take the table background and pass it on to their children, so the
			// overlaid controls blend with the table.
			final Composite compAttribut = new Composite(table, SWT.NONE);
			compAttribut.setBackground(table.getBackground());
			compAttribut.setBackgroundMode(SWT.INHERIT_DEFAULT);
			compAttribut.setLayoutData(gdAttribut);

			compAttribut.setLayout(new GridLayout());
			final Label label = new Label(compAttribut, SWT.NONE);
			label.setText(_parItemCombo[index][i]);

			final Composite compWert = new Composite(table, SWT.NONE);
			compWert.setBackground(table.getBackground());
			compWert.setBackgroundMode(SWT.INHERIT_DEFAULT);
			compWert.setLayoutData(gdWert);

			compWert.setLayout(new GridLayout());
			final Combo combo = new Combo(compWert, SWT.BORDER);
			combo.setLayoutData(gdTableItem);

			elements[elIndex] = new TableModel(compAttribut, compWert);
			elIndex++;
		}

		// +++++ Spinner +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		for (int i = 0; i < _parItemSpin[index].length; i++) {
			final Composite compAttribut = new Composite(table, SWT.NONE);
			compAttribut.setBackground(table.getBackground());
			compAttribut.setBackgroundMode(SWT.INHERIT_DEFAULT);
			compAttribut.setLayoutData(gdAttribut);

			compAttribut.setLayout(new GridLayout());
			final Label label = new Label(compAttribut, SWT.NONE);
			label.setText(_parItemSpin[index][i]);

			final Composite compWert = new Composite(table, SWT.NONE);
			compWert.setBackground(table.getBackground());
			compWert.setBackgroundMode(SWT.INHERIT_DEFAULT);
			compWert.setLayoutData(gdWert);

			compWert.setLayout(new GridLayout());
			final Spinner spinner = new Spinner(compWert, SWT.BORDER);
		
			// Range and tooltip are chosen by label text; a spinner whose label matches none of
			// these three tests keeps the Spinner defaults.
			if (label.getText().equals(_parItemSpin[0][0])) {
				spinner.setMinimum(0);
				spinner.setMaximum(10000);
				spinner.setDigits(0);	
				// The tooltip reads the minimum and maximum back after the setters, so its text
				// always matches the range actually set.
				String toolTip = "Anzahl erlaubter Iterationen des Steuerungskerns. Zulässig von  "
					+ spinner.getMinimum() + " bis " + spinner.getMaximum() + " Iterationen";
				label.setToolTipText(toolTip);
				spinner.setToolTipText(toolTip);
			}
			if (label.getText().equals(_parItemSpin[1][0])) {
				spinner.setMinimum(0);
				// 86400 seconds is 24 × 60 × 60, one day.
				spinner.setMaximum(86400);
				spinner.setDigits(0);	
				String toolTip = "Zeitraster in Sekunden in denen der Steuerungskern arbeitet. Zulässig von  "
					+ spinner.getMinimum() + " bis " + spinner.getMaximum() + " Sekunden";
				label.setToolTipText(toolTip);
				spinner.setToolTipText(toolTip);
			}
			if (label.getText().equals(_parItemSpin[1][1])) {
				spinner.setMinimum(0);
				spinner.setMaximum(Integer.MAX_VALUE);
				spinner.setDigits(0);	
				String toolTip = "Offset in Millisekunden in denen der Steuerungskern startet. Zulässig von  "
					+ spinner.getMinimum() + " bis " + spinner.getMaximum() + " Millisekunden";
				label.setToolTipText(toolTip);
				spinner.setToolTipText(toolTip);
			}
			spinner.setLayoutData(gdTableItem);

			elements[elIndex] = new TableModel(compAttribut, compWert);
			elIndex++;
		}

		// +++++ Check +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		for (int i = 0; i < _parItemCheck[index].length; i++) {
			final Composite compAttribut = new Composite(table, SWT.NONE);
			compAttribut.setBackground(table.getBackground());
			compAttribut.setBackgroundMode(SWT.INHERIT_DEFAULT);
			compAttribut.setLayoutData(gdAttribut);

			compAttribut.setLayout(new GridLayout());
			final Label label = new Label(compAttribut, SWT.NONE);
			label.setText(_parItemCheck[index][i]);

			final Composite compWert = new Composite(table, SWT.NONE);
			compWert.setBackground(table.getBackground());
			compWert.setBackgroundMode(SWT.INHERIT_DEFAULT);
			compWert.setLayoutData(gdWert);

			compWert.setLayout(new GridLayout());

			// The checkbox is not kept in a variable; it is reached later as child 0 of compWert.
			new Button(compWert, SWT.CHECK);
			elements[elIndex] = new TableModel(compAttribut, compWert);
			elIndex++;
		}

		return elements;
	}

	public int getAnzahlGruppen() {
		return _itemGroups.length;
	}

	public String[] getGruppen() {
		return _itemGroups;
	}

	/**
	 * Returns the same sum used to size the row array, so it equals getItems(index).length.
	 */
	public int getAnzahlItems(int index) {
		return _parItemImage[index].length +
			_parItemCombo[index].length +
			_parItemSpin[index].length +
			_parItemCheck[index].length;
	}


	/**
	 * Returns the viewer's current input, which is the array built by createModel1 unless it has
	 * been replaced.
	 */
	public TableModel[] getItems(int index) {
		return (TableModel[]) (_tvAnzeige[index].getInput());
	}


	public int getAnzahlTvAnzeige() {
		return _tvAnzeige.length;
	}

	public TableViewer getTvAnzeige(int index) {
		return _tvAnzeige[index];
	}

	/**
	 * Index selects which group of this panel receives the values from tvSet.
	 */
	public void setTvAnzeige(int index, TableViewer tvSet) {
		setTvAnzeige(_tvAnzeige[index], tvSet);
	}

	/**
	 * Copies selected values from the rows of tvSet onto the rows of tvAnzeige, pairing rows by
	 * equal label text. Nothing happens unless both inputs have the same number of rows.
	 */
	private void setTvAnzeige(TableViewer tvAnzeige, TableViewer tvSet){
		TableModel[] modelSet = (TableModel[]) tvSet.getInput();
		TableModel[] models1 = (TableModel[]) tvAnzeige.getInput();
		
		if (models1.length == modelSet.length) {
			for (TableModel tm : models1 ) {
				Label lb = (Label) tm.getAttribut().getChildren()[0];
				String wert = "";
				Image image = null;
				// If several rows of tvSet share the label, the last one wins; if none match, the
				// row receives an empty string and a null image.
				for (TableModel tmSet : modelSet ) {
					Label lbSet = (Label) tmSet.getAttribut().getChildren()[0];
					if (lb.getText().equals(lbSet.getText())) {
						wert = tmSet.getSelectedWert();
						Object c = tmSet.getWert().getChildren()[0];
						// An image is carried over only when the source value control is a Label.
						if (c instanceof Label) {
							image = ((Label) c).getImage();
						}
					}					
				} 
				tm.setSelectedWert(wert, image);				
			}			
		}
	}

	/**
	 * Places a row's composites over its cells with a TableEditor, showing the attribute composite
	 * in column 0 and the value composite in column 1.
	 */
	private class MyCellLabelProvider
	extends CellLabelProvider {

		@Override
		public void update(final ViewerCell cell) {
			// Any TableEditor left on the item from an earlier update is disposed first, so
			// repeated refreshes do not stack editors. It is stored under "EDITOR" plus the column
			// index.
			final TableItem item = (TableItem) cell.getItem();

			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				final TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}

			final int cnt = cell.getColumnIndex();
			// The viewer stores each element as its item's data, so this is the TableModel of the
			// row.
			final TableModel model = (TableModel) item.getData();
			Composite comp = null;

			// Only two columns exist, so comp is always set.
			switch (cnt) {
				case 0 :
					comp = model.getAttribut();
					break;
				case 1 :
					comp = model.getWert();
					break;
			}

			final TableEditor editor = new TableEditor(item.getParent());
			// grabHorizontal stretches the composite to the full cell width.
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			item.setData("EDITOR" + cnt, editor);
		}
	}	

	public ParameterSteuerungsKern getParameter() {
		return leseAktuelleEinstellungen();
	}


	/**
	 * Builds a new parameter object from the spinner values. The iteration count comes from viewer
	 * 0; the time grid and offset come from viewer 1 and are written in place into the object's
	 * ParaZeitraster.
	 */
	private ParameterSteuerungsKern leseAktuelleEinstellungen() {
		ParameterSteuerungsKern para = new ParameterSteuerungsKern();

		// Anzahl Iterationen
		long anzahlIterationen = leseAnzIterationen((TableModel[]) _tvAnzeige[0].getInput());	
		para.setAnzahlIterationen(anzahlIterationen);
		
		// Zeitraster
		leseWerte((TableModel[]) _tvAnzeige[1].getInput(), para.getParaZeitraster());
		
		return para;
	}


	/**
	 * Returns the selection of the row labelled as the iteration item, or 0 when no such row
	 * exists.
	 */
	private long leseAnzIterationen(TableModel[] input) {
		long anzIterationen = 0;		
		for (TableModel tm : input) {
			Label lb = (Label) tm.getAttribut().getChildren()[0];	
			if (lb.getText().equals(_parItemSpin[0][0])) {
				Spinner sp = (Spinner) tm.getWert().getChildren()[0];
				anzIterationen = sp.getSelection();
			}
		}		
		return anzIterationen;		
	}


	/**
	 * Reads the time-grid and offset spinners from the rows and writes both into para; a value
	 * whose row is missing is written as 0.
	 */
	private void leseWerte(TableModel[] input, ParaZeitraster para) {
		long zeitraster = 0;	
		long offset     = 0;	
		for (TableModel tm : input) {
			Label lb = (Label) tm.getAttribut().getChildren()[0];	
			if (lb.getText().equals(_parItemSpin[1][0])) {
				Spinner sp = (Spinner) tm.getWert().getChildren()[0];
				zeitraster = sp.getSelection();
			}
			if (lb.getText().equals(_parItemSpin[1][1])) {
				Spinner sp = (Spinner) tm.getWert().getChildren()[0];
				offset = sp.getSelection();
			}
		}		
		para.setZeitraster(zeitraster);
		para.setOffset(offset);
	}

}
