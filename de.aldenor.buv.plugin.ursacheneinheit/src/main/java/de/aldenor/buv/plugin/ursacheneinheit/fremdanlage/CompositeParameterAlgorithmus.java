/*
 * Builds an SWT panel whose table shows six fixed parameter items, each row holding a name label,
 * a spinner and a unit label, and fills the spinners from a Data record. The constructor builds
 * the widget tree (outer composite, group, table composite, TableViewer). createModel then builds
 * one TableModel per item from three composites and stores each spinner in _spinnerPar at the
 * item's index. MyCellLabelProvider puts those composites into the cells with TableEditors.
 * updateData runs at construction and on every update call: it adjusts each spinner through
 * SpinnerAddOns and sets its value from the data's text.
 */
package de.aldenor.buv.plugin.ursacheneinheit.fremdanlage;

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

public class CompositeParameterAlgorithmus extends Composite
{

	private static final boolean _isDebug = false;

	/**
	 * A name's position in this array is also the index of its spinner in _spinnerPar and of its
	 * table row. createModel assigns units by the fixed indexes 0 to 5, so these positions and
	 * that unit order must stay in step.
	 */
	private static final String[] _parItemSpin = {"QBEin", "QBAus", "SuMax", "SuMin", "quMax", "quMin"};

	private ResultData _result;

	private Data _data;

	private Composite _composite;

	private Group _groupParameter;

	private Composite _compositeTabelle = null;

	private Composite _composite3 = null;

	private TableViewer _tvParameter;

	/**
	 * Stays null until createModel runs; updateData indexes it, so it may only run after
	 * createModel.
	 */
	private Spinner[] _spinnerPar;

	CompositeParameterAlgorithmus(Composite parent, int style, ResultData result, Data data)
	{
		super(parent, style);
		_result = result;
		_data = data;
		initialize();
	}

	private void initialize()
	{
		GridData outerGridData = new GridData();
		outerGridData.horizontalAlignment = GridData.FILL;
		outerGridData.grabExcessHorizontalSpace = true;
		outerGridData.grabExcessVerticalSpace = true;
		outerGridData.heightHint = SWT.DEFAULT;
		outerGridData.widthHint = SWT.DEFAULT;
		outerGridData.horizontalIndent = 0;
		outerGridData.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(outerGridData);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		GridData compositeGridData = new GridData();
		compositeGridData.horizontalAlignment = GridData.FILL;
		compositeGridData.grabExcessHorizontalSpace = true;
		compositeGridData.grabExcessVerticalSpace = true;
		compositeGridData.heightHint = SWT.DEFAULT;
		compositeGridData.widthHint = SWT.DEFAULT;
		compositeGridData.horizontalIndent = 0;
		compositeGridData.verticalAlignment = GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(compositeGridData);
		_composite.setLayout(gridLayout);

		createGroupParameter();

		// Order matters: the table must exist because it parents the cell composites, and
		// createModel must run before updateData because it creates the spinners.
		Table table = _tvParameter.getTable();
		TableModel[] input = createModel(table);
		_tvParameter.setInput(input);

		updateData();
	}

	/**
	 * Replaces both record references and reloads; neither is read anywhere but in updateData.
	 */
	public void update(ResultData result, Data data)
	{
		_result = result;
		_data = data;
		updateData();
	}

	// belegt die View-Elemente mit den aktuellen Daten
	private void updateData()
	{
		// With no result or a result without data, the spinners keep their previous values and
		// only the refresh and layout below run.
		if(_result != null && _result.hasData())
		{
			AttributeGroup attG = _result.getDataDescription().getAttributeGroup();
			// Values come from _data; the result only supplies the attribute group passed to the
			// helper calls.
			Data itemPar = _data;
			for(int j = 0; j < _parItemSpin.length; j++)
			{
				SpinnerAddOns.setSpinnerMinMax(attG, new String[]{"1Fahrstreifen"}, _parItemSpin[j], _spinnerPar[j]);
				SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
				// The selection is set last because an SWT spinner clamps a selection to whatever
				// bounds it has at that moment.
				updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);
			}
		}

		// Refreshing makes MyCellLabelProvider rebuild the TableEditor of every cell.
		getTvParameter().refresh();
		this.layout(true);
	}

	private void updateSpinner(Data itemPar, String item, Spinner spin)
	{
		// Reads the item as text and parses it as an integer.
		String t0 = itemPar.getItem(item).asTextValue().getValueText();
		int i0;
		try
		{
			// Any text that is not a plain decimal integer, for example "12,5", throws and falls
			// back to 0.
			i0 = new Integer(t0);
		}
		catch(Exception e)
		{
			i0 = 0;
		}
		// Out-of-range values are clamped by the spinner, e.g. "300" on a spinner whose maximum is
		// 254 shows 254.
		spin.setSelection(i0);
	}

	/**
	 * Builds the titled group and the composite that erzeugeTabelle then fills, so that call must
	 * come after both are created.
	 */
	private void createGroupParameter()
	{
		FillLayout groupFillLayout = new FillLayout();
		groupFillLayout.type = SWT.VERTICAL;
		GridData groupGridData = new GridData();
		groupGridData.horizontalAlignment = GridData.FILL;
		groupGridData.grabExcessHorizontalSpace = true;
		groupGridData.grabExcessVerticalSpace = true;
		groupGridData.verticalAlignment = GridData.FILL;
		
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(groupFillLayout);
		_groupParameter.setLayoutData(groupGridData);

		GridLayout gridLayout = new GridLayout();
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

		int style = SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL;
		_tvParameter = new TableViewer(_composite3, style);
		_tvParameter.setContentProvider(new TableContentProvider());

		// Column indexes 0, 1 and 2 are the ones MyCellLabelProvider maps to the name, spinner and
		// unit composites.
		TableViewerColumn column1 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column1.getColumn().setWidth(100);
		column1.getColumn().setText("Attribut");
		column1.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column2 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column2.getColumn().setWidth(100);
		column2.getColumn().setText("Wert");
		column2.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column3 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column3.getColumn().setWidth(100);
		column3.getColumn().setText("Einheit");
		column3.setLabelProvider(new MyCellLabelProvider());

		// feste Zeilenhoehe, damit die eingebetteten Spinner Platz haben
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener()
		{
			@Override
			public void handleEvent(Event event)
			{
				// Every row gets the same height of 29 pixels, whatever its content.
				event.height = 29;
			}
		});

		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}

	/**
	 * Allocates the spinner array, then builds the rows in order: the first two items get PKWEH,
	 * the next two KMH, the last two FZMIN.
	 */
	private TableModel[] createModel(Table table)
	{
		TableModel[] elements = new TableModel[_parItemSpin.length];
		_spinnerPar = new Spinner[_parItemSpin.length];

		elements[0] = createModelElement(table, 0, _parItemSpin[0], Einheit.PKWEH);
		elements[1] = createModelElement(table, 1, _parItemSpin[1], Einheit.PKWEH);

		elements[2] = createModelElement(table, 2, _parItemSpin[2], Einheit.KMH);
		elements[3] = createModelElement(table, 3, _parItemSpin[3], Einheit.KMH);

		elements[4] = createModelElement(table, 4, _parItemSpin[4], Einheit.FZMIN);
		elements[5] = createModelElement(table, 5, _parItemSpin[5], Einheit.FZMIN);

		return elements;
	}

	/**
	 * The three composites are children of the table itself; the label provider later positions
	 * them over the row's cells. The unit decides the spinner's start range and steps, and the
	 * spinner is stored at index intSpinner.
	 */
	private TableModel createModelElement(final Table table, final int intSpinner, final String item, final Einheit einheit)
	{
		Composite bezeichnungComp = new Composite(table, SWT.NONE);
		bezeichnungComp.setBackground(table.getBackground());
		bezeichnungComp.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData bezeichnungData = new GridData();
		bezeichnungData.horizontalAlignment = GridData.CENTER;
		bezeichnungData.grabExcessHorizontalSpace = true;
		bezeichnungData.verticalAlignment = GridData.CENTER;
		bezeichnungData.grabExcessVerticalSpace = true;
		bezeichnungComp.setLayoutData(bezeichnungData);
		bezeichnungComp.setLayout(new GridLayout());
		Label label = new Label(bezeichnungComp, SWT.NONE);
		label.setText(item);

		Composite attributComp = new Composite(table, SWT.NONE);
		attributComp.setBackground(table.getBackground());
		attributComp.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData attributData = new GridData();
		attributData.horizontalAlignment = GridData.CENTER;
		attributData.grabExcessHorizontalSpace = true;
		attributData.grabExcessVerticalSpace = true;
		// Unlike the name and unit composites, the spinner's composite is aligned to the bottom of
		// its area.
		attributData.verticalAlignment = GridData.END;
		attributComp.setLayoutData(attributData);
		attributComp.setLayout(new GridLayout());
		_spinnerPar[intSpinner] = new Spinner(attributComp, SWT.BORDER);
		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(gdSpinner);

		Composite einheitComp = new Composite(table, SWT.NONE);
		einheitComp.setBackground(table.getBackground());
		einheitComp.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData einheitData = new GridData();
		einheitData.horizontalAlignment = GridData.CENTER;
		einheitData.grabExcessHorizontalSpace = true;
		einheitData.verticalAlignment = GridData.CENTER;
		einheitData.grabExcessVerticalSpace = true;
		einheitComp.setLayoutData(einheitData);
		einheitComp.setLayout(new GridLayout());
		Label einheitLabel = new Label(einheitComp, SWT.NONE);

		switch(einheit)
		{
			case PKWEH:
				// Range 0 to 100000000; an arrow step changes the value by 1000, a page step by
				// 10000.
				_spinnerPar[intSpinner].setMinimum(0);
				_spinnerPar[intSpinner].setMaximum(100000000);
				_spinnerPar[intSpinner].setIncrement(1000);
				_spinnerPar[intSpinner].setPageIncrement(10000);
				einheitLabel.setText("PkwE/h");
				break;
			case KMH:
				// Range 0 to 254 with the spinner's default steps.
				_spinnerPar[intSpinner].setMinimum(0);
				_spinnerPar[intSpinner].setMaximum(254);
				einheitLabel.setText("km/h");
				break;
			case FZMIN:
				// Range 0 to 10000; an arrow step changes the value by 50, a page step by 100.
				_spinnerPar[intSpinner].setMinimum(0);
				_spinnerPar[intSpinner].setMaximum(10000);
				_spinnerPar[intSpinner].setIncrement(50);
				_spinnerPar[intSpinner].setPageIncrement(100);
				einheitLabel.setText("Fz/min");
				break;
		}
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);

		// The argument order (name, spinner, unit) matches the getters the label provider picks
		// per column.
		return new TableModel(bezeichnungComp, attributComp, einheitComp);
	}

	public TableViewer getTvParameter()
	{
		return _tvParameter;
	}

	/**
	 * Valid indexes run from 0 to getAnzahlItems() minus 1.
	 */
	public Spinner getSpinner(int index)
	{
		return _spinnerPar[index];
	}

	public String getItemName(int index)
	{
		return _parItemSpin[index];
	}

	public int getAnzahlItems()
	{
		return _parItemSpin.length;
	}

	private enum Einheit
	{
		PKWEH, KMH, FZMIN
	}

	/**
	 * Draws no text; for each cell it disposes the TableEditor stored on the item under "EDITOR"
	 * plus the column index, then creates a new one for the model's composite. Disposing a
	 * TableEditor leaves its control alive, so the same composites are reused on every refresh.
	 */
	private class MyCellLabelProvider extends CellLabelProvider
	{

		@Override
		public void update(ViewerCell cell)
		{
			TableItem item = (TableItem)cell.getItem();
			if(item.getData("EDITOR" + cell.getColumnIndex()) != null)
			{
				TableEditor editor = (TableEditor)item.getData("EDITOR" + cell.getColumnIndex());  //$NON-NLS-1$
				editor.dispose();
			}

			int cnt = cell.getColumnIndex();
			TableModel model = (TableModel)item.getData();

			Composite comp = null;
			// Only columns 0 to 2 exist, each mapped to one composite of the row's model.
			switch(cnt)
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

			TableEditor editor = new TableEditor((item).getParent());
			// Makes the composite as wide as the column.
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			// Stored on the item so the next update of this cell finds and disposes this editor
			// instead of stacking a second one.
			item.setData("EDITOR" + cnt, editor);
		}
	}

	/**
	 * ContentProvider for Parameter-Table
	 * 
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer
	{

		/**
		 * Set in inputChanged and read by update to refresh the viewer.
		 */
		private TableViewer tableViewer;

		@Override
		public Object[] getElements(Object inputElement)
		{
			// The input must be the TableModel array; rows appear in array order.
			return (TableModel[])inputElement;
		}

		@Override
		public void dispose()
		{
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
			// Stops observing the old rows and observes the new ones, so only current models
			// trigger refreshes.
			tableViewer = (TableViewer)viewer;

			if(oldInput != null)
			{
				TableModel[] tms = (TableModel[])oldInput;
				if(tms != null)
				{
					for(TableModel tm : tms)
					{
						tm.deleteObserver(this);
					}
				}
			}

			if(newInput != null)
			{
				TableModel[] tms = (TableModel[])newInput;
				if(tms != null)
				{
					for(TableModel tm : tms)
					{
						tm.addObserver(this);
					}

				}
			}
		}

		@Override
		public void update(Observable o, Object arg)
		{
			if(tableViewer != null)
			{
				tableViewer.refresh();
			}
		}

	}
}
