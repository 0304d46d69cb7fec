/*
 * Builds an SWT panel that shows parameter values from a data record in a three-column table:
 * attribute name, an editable value widget, and a unit. Each row is a TableModel holding one
 * composite per column, and a label provider places each composite into its cell with a
 * TableEditor. The constructor lays out the panel, creates the rows with their Spinner or
 * MyCompositeZeitDauer widgets, and copies the record's values into them; update swaps in a new
 * record and copies again. The attribute-name arrays and the widget arrays share indexes, and the
 * public getters expose them so callers can pair each widget with its attribute name.
 */
package de.aldenor.buv.plugin.ursacheneinheit.abstandswarnung2;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;

import java.util.Date;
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

import zeitdauer.MyCompositeZeitDauer;

public class CompositeParameterAlgorithmus extends Composite 
{
	private static final boolean _isDebug = false;
	
	/**
	 * Chooses the spinner range, step sizes and unit label in createModelElement; only MS is used
	 * by the rows built here.
	 */
	private enum Einheit
	{
		MS, KMH, PKWEH
	}

	/**
	 * Attribute names shown as spinner rows, also used as keys into the record; position j matches
	 * _spinnerPar[j].
	 */
	private static final String[] _parItemSpin = {"tNettoAbstandEin"};
	/**
	 * Attribute names of duration rows, read as time values from the record; position j matches
	 * _zeitDauerPar[j].
	 */
	private static final String[] _parItemZeitDauer = {"timeToCollisionEin","minEinschaltzeit","TimeoutAnforderung"};
	
	private ResultData _result;
	private Data _data;
	private Composite _composite;
	private Group _groupParameter;
	private Composite _compositeTabelle = null;
	private Composite _composite3 = null;
	private TableViewer _tvParameter;
	/**
	 * Filled by createModel, so it stays null until initialize has built the rows.
	 */
	private Spinner[] _spinnerPar;
	private MyCompositeZeitDauer[] _zeitDauerPar;

	CompositeParameterAlgorithmus(final Composite parent, final int style, final ResultData result, final Data data) 
	{
		super(parent, style);
		_result = result;
		_data = data;
		// The widgets must exist before values can be copied into them, so all construction
		// happens inside initialize.
		initialize();
	}

	private void initialize() {
		final GridData thisLayoutData = new GridData();
		thisLayoutData.horizontalAlignment = GridData.FILL;
		thisLayoutData.grabExcessHorizontalSpace = true;
		thisLayoutData.grabExcessVerticalSpace = true;
		thisLayoutData.heightHint = SWT.DEFAULT;
		thisLayoutData.widthHint = SWT.DEFAULT;
		thisLayoutData.horizontalIndent = 0;
		thisLayoutData.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(thisLayoutData);

		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		final GridData compositeLayoutData = new GridData();
		compositeLayoutData.horizontalAlignment = GridData.FILL;
		compositeLayoutData.grabExcessHorizontalSpace = true;
		compositeLayoutData.grabExcessVerticalSpace = true;
		compositeLayoutData.heightHint = SWT.DEFAULT;
		compositeLayoutData.widthHint = SWT.DEFAULT;
		compositeLayoutData.horizontalIndent = 0;
		compositeLayoutData.verticalAlignment = GridData.FILL;

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(compositeLayoutData);
		_composite.setLayout(gridLayout);

		// Must run before the table is read below, because it creates _tvParameter.
		createGroupParameter();
		
		Table table = _tvParameter.getTable();
		// createModel also allocates and fills the widget arrays that updateData reads, so this
		// call must come before updateData.
		TableModel[] input = createModel(table);
		// Setting the input makes the content provider register as observer of every row and makes
		// the label providers place the row composites.
		_tvParameter.setInput(input);
		
		
		updateData();
	}

	
	/**
	 * Replaces both the result and its data, then redisplays; with a null or empty result the
	 * widgets keep their old values, but the table is still refreshed and laid out.
	 */
	public void update(ResultData result, Data data)
	{
		_result = result;
		_data = data;
		updateData();
	}
	
	private void updateData() 
	{
		// Without data in the result the record is not read, so a missing or empty result never
		// reaches getTimeValue or getItem.
		if(_result != null && _result.hasData()) 
		{
			
			// ZeitWerte übertragen
			for(int j = 0; j < _parItemZeitDauer.length; j++)
			{
				MyCompositeZeitDauer czd = _zeitDauerPar[j]; 
				// Duration in milliseconds, for example 3000 for a three-second value, handed to
				// the widget of the same index.
				long dauer = _data.getTimeValue(_parItemZeitDauer[j]).getMillis();
				czd.setZeitDauerInBezugAufAnfangsZeitpunkt(dauer);
			}
			
			
			// Attributgruppe für Min/Max der Spinner auslesen
			final AttributeGroup attG = _result.getDataDescription().getAttributeGroup();
			// Empty position path passed on to SpinnerAddOns together with the attribute group and
			// item name.
			java.lang.String[] pos = new java.lang.String[0];
			
			// Attributwert aus DAV-Datensatz auslesen und auf Oberfläche setzen
			final Data itemPar = _data;
			for(int j = 0; j < _parItemSpin.length; j++)
			{
				// Limits come from the attribute group, applied after the fixed range set in
				// createModelElement; then the value is set so that it uses the new limits.
				SpinnerAddOns.setSpinnerMinMax(attG,pos,_parItemSpin[j], _spinnerPar[j]);
				SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j],null);
				
				updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);
			}
		}
		// Runs even when no data was copied, so the embedded widgets are repositioned in their
		// cells.
		getTvParameter().refresh();
		layout(true);
	}
	
	/**
	 * Reads the attribute's text form and shows it as an integer, for example "1500" selects 1500;
	 * SWT adjusts a value outside the spinner range into that range.
	 */
	private void updateSpinner(Data itemPar, String item, Spinner spin)
	{
		String t0 = itemPar.getItem(item).asTextValue().getValueText();
		int i0;
		// nicht als Zahl lesbare Werte werden als 0 angezeigt
		try 
		{
			// Parses decimal text only; a text with a unit or a fraction throws and goes to the
			// fallback.
			i0 = new Integer(t0);
		} 
		catch (Exception e) 
		{
			i0 = 0;
		}
		spin.setSelection(i0);
	}

	/**
	 * Nests Group, then a composite with a one-column grid, and erzeugeTabelle places the table
	 * inside it.
	 */
	private void createGroupParameter() 
	{
		final FillLayout fillLayout = new FillLayout();

		fillLayout.type = SWT.VERTICAL;

		final GridData groupLayoutData = new GridData();
		groupLayoutData.horizontalAlignment = GridData.FILL;
		groupLayoutData.grabExcessHorizontalSpace = true;
		groupLayoutData.grabExcessVerticalSpace = true;
		groupLayoutData.verticalAlignment = GridData.FILL;
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayout);
		_groupParameter.setLayoutData(groupLayoutData);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);

		erzeugeTabelle();
	}

	private void erzeugeTabelle() 
	{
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
		String columnNames[] = new String[] {"Attribut", "Wert", "Einheit"};
		int columnWidths[] = new int[] { 150, 200, 100};
		// HIDE_SELECTION keeps selection highlight from covering the embedded widgets.
		_tvParameter = new TableViewer(_composite3, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvParameter.setContentProvider(new TableContentProvider());

		TableViewerColumn column1 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column1.getColumn().setWidth(columnWidths[0]);
		column1.getColumn().setText(columnNames[0]);
		column1.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column2 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column2.getColumn().setWidth(columnWidths[1]);
		column2.getColumn().setText(columnNames[1]);
		column2.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column3 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column3.getColumn().setWidth(columnWidths[2]);
		column3.getColumn().setText(columnNames[2]);
		column3.setLabelProvider(new MyCellLabelProvider());

		// Fixes every row at 29 pixels so that spinners and duration widgets fit vertically in
		// their cells.
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() 
			{
				public void handleEvent(Event event) 
				{
					event.height = 29;
				}
			});

		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}


	/**
	 * Builds one row per attribute name: index 0 is the spinner row, indexes 1 to 3 the duration
	 * rows, so the array size 1 + 3 = 4 must match these fixed assignments.
	 */
	private TableModel[] createModel(Table table)
	{
		TableModel[] elements = new TableModel[_parItemSpin.length + _parItemZeitDauer.length];
		_spinnerPar = new Spinner[_parItemSpin.length];
		elements[0] = createModelElement(table,0,_parItemSpin[0],Einheit.MS);

		_zeitDauerPar = new MyCompositeZeitDauer[_parItemZeitDauer.length];
		elements[1] = createZeitDauerElement(table,0,_parItemZeitDauer[0]);
		elements[2] = createZeitDauerElement(table,1,_parItemZeitDauer[1]);
		elements[3] = createZeitDauerElement(table,2,_parItemZeitDauer[2]);

		return elements;
	}
	
	
	/**
	 * Creates the three column composites for a spinner row as children of the table, each with
	 * the table's background so the cells look plain; intSpinner is the slot in _spinnerPar that
	 * receives the new spinner.
	 */
	private TableModel createModelElement(Table table, int intSpinner, String item, Einheit einheit)
	{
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

		// The spinner sits inside comp1, so the value column holds its container composite, not
		// the spinner itself.
		_spinnerPar[intSpinner] = new Spinner(comp1, SWT.BORDER);
		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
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

		Label label2 = new Label(comp2, SWT.NONE);
		
		switch(einheit)
		{
			case MS :
				// MS allows 0 to Integer.MAX_VALUE in steps of 100, for example arrow up from 1200
				// gives 1300.
				_spinnerPar[intSpinner].setMinimum(0);
				_spinnerPar[intSpinner].setMaximum(Integer.MAX_VALUE);
				_spinnerPar[intSpinner].setIncrement(100);
				label2.setText("ms");
				break;
			case KMH :
				_spinnerPar[intSpinner].setMinimum(0);
				_spinnerPar[intSpinner].setMaximum(254);
				label2.setText("km/h");
				break;
			// PKWEH steps by 1000 per arrow and 10000 per page, for example page up from 5000
			// gives 15000.
			case PKWEH :
				_spinnerPar[intSpinner].setMinimum(0);
				_spinnerPar[intSpinner].setMaximum(100000000);
				_spinnerPar[intSpinner].setIncrement(1000);
				_spinnerPar[intSpinner].setPageIncrement(10000);
				label2.setText("PkwE/h");
				break;
		}
		
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner],null);
		
		return new TableModel(comp0, comp1, comp2);
	}
	
	
	/**
	 * Builds a duration row; unlike a spinner row, the value column is the MyCompositeZeitDauer
	 * itself, and the unit column stays empty because the widget shows its own units.
	 */
	private TableModel createZeitDauerElement(Table table, int index, String item)
	{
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

		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		
		// Constructed with the current time in milliseconds; updateData later sets the duration as
		// milliseconds for this widget.
		MyCompositeZeitDauer czd = new MyCompositeZeitDauer(table, SWT.NONE, new Date().getTime(),true);
		czd.setBackground(table.getBackground());
		
		// Stored at the same index as the attribute name, which updateData relies on when copying
		// values.
		_zeitDauerPar[index] = czd;
		// Die Spalte "Wert" wird so breit, dass alle Felder der Zeitdauer zu sehen sind.
		table.getColumn(1).setWidth(Math.max(table.getColumn(1).getWidth(), czd.computeSize(SWT.DEFAULT, SWT.DEFAULT).x));
		
		// Column 1 only grows: starting at 200 pixels, a widget preferring 260 widens it to 260,
		// and a later smaller widget leaves it there.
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
		label2.setText("");
		
		return new TableModel(comp0, czd, comp2);
	}
	
	
	public TableViewer getTvParameter()
	{
		return _tvParameter;
	}
	
	/**
	 * Index pairs with getItemNameSpinner, valid from 0 to getAnzahlItemsSpinner() - 1.
	 */
	public Spinner getSpinner(int index) 
	{
		return _spinnerPar[index];
	}
	
	/**
	 * Index pairs with getItemNameZeitDauer, valid from 0 to getAnzahlItemsZeitDauer() - 1.
	 */
	public MyCompositeZeitDauer getZeitDauer(int index)
	{
		return _zeitDauerPar[index];
	}
	

	
	public String getItemNameSpinner(int index)
	{
		return _parItemSpin[index];
	}
	
	public String getItemNameZeitDauer(int index)
	{
		return _parItemZeitDauer[index];
	}
	
	public int getAnzahlItemsSpinner()
	{
		return _parItemSpin.length;
	}
	
	public int getAnzahlItemsZeitDauer()
	{
		return _parItemZeitDauer.length;
	}
	
	
	/**
	 * Replaces whatever editor is stored on the item under "EDITOR" plus the column index, then shows the model's
	 * composite for this column. Only columns 0 to 2 exist, matching the three getters of
	 * TableModel.
	 */
	private class MyCellLabelProvider extends CellLabelProvider 
	{

		@Override
		public void update(ViewerCell cell) 
		{
			// Each cell's editor is stored on the item under keys "EDITOR0" to "EDITOR2", so a
			// refresh disposes the previous one before placing a new one.
			TableItem item = (TableItem) cell.getItem();
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) 
			{
				TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}

			int cnt = cell.getColumnIndex();

			// The item's data is the row element from the input array, so the input must hold only
			// TableModel objects.
			TableModel model = (TableModel) item.getData();
			Composite comp = null;
			switch (cnt) 
			{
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
			// Makes the embedded composite fill the whole column width.
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			item.setData("EDITOR" + cnt, editor);
		}

	}


	/**
	 * Supplies the TableModel array as rows and refreshes the viewer whenever any row notifies its
	 * observers.
	 */
	private class TableContentProvider implements IStructuredContentProvider,Observer 
	{
		/**
		 * the table viewer
		 */
		private TableViewer tableViewer;

		public Object[] getElements(Object inputElement) 
		{
			// The input array is returned directly, so its order is the row order.
			return (TableModel[]) inputElement;
		}


		public void dispose() 
		{
			
		}

		/**
		 * Moves the observer registration from the old rows to the new ones, so replaced rows no
		 * longer trigger refreshes.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
		{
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
		public void update(Observable observable, Object arg) 
		{
			if (tableViewer != null) 
			{
				tableViewer.refresh();
			}
		}
		
	}

}
