/*
 * Edits the "ParameterTagNacht" array, where each row pairs an environment-data sensor with a day
 * and a night brightness value. The left table lists the valid sensors loaded in initialize, minus
 * those already assigned; the right table shows _hstnDaten, whose two number columns are edited in
 * place. setUpdate fills _hstnDaten from a record and getUpdate writes it back into a copy of
 * _data, so this list is the state that both tables and the record share. The Add and Remove
 * buttons move the selected rows between tables, keep _hstnDaten sorted by sensor name and refresh
 * both viewers, because the left table's filter reads _hstnDaten.
 */
package de.aldenor.buv.plugin.parameter.ufd.hstnparam;

import de.aldenor.buv.plugin.parameter.ufd.common.AbstractDataContainerComposite;
import de.aldenor.buv.plugin.parameter.ufd.common.SpinnerColumnEditingSupport;
import de.aldenor.buv.plugin.parameter.ufd.dav.DaVKommunikation;
import de.aldenor.buv.plugin.parameter.ufd.dav.Tools;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class HSTNComposite extends AbstractDataContainerComposite {

	/**
	 * Day and night values given to each row created by the Add button; rows read in by setUpdate
	 * keep their stored values.
	 */
	public static final int DEFAULT_HW_HELL_TAG = 500;
	public static final int DEFAULT_HW_HELL_NACHT = 400;
	
	/**
	 * Input of the left table, filled once in initialize; the filter decides which entries show.
	 */
	private List<SystemObject> _sensoren = new ArrayList<SystemObject>();
	/**
	 * Input of the right table and the source for getUpdate; cell edits change its entries
	 * directly.
	 */
	private List<HSTNEntry> _hstnDaten = new ArrayList<HSTNEntry>();
	
	private TableViewer _tvSensoren;
	private TableViewer _tvHSTN;
	
	private Button _btnAdd;
	private Button _btnRemove;
	
	public HSTNComposite(final Composite pParent, final int pStyle) {
		super(pParent, pStyle);
	}

	@Override
	public void initialize() {
		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if (connection != null) {
			final DataModel dataModel = connection.getDataModel();
			final SystemObjectType type = dataModel.getType("typ.umfeldDatenSensor");
			if (type != null) {
				for (final SystemObject so : type.getElements()) {
					// No null placeholder is added here, because removing a row is how an
					// assignment is undone.
					if (so.isValid() && !so.getPid().startsWith("evverel.pua")) {
						_sensoren.add(so);
					}
				}
				Collections.sort(_sensoren, new Comparator<SystemObject>() {
					@Override
					public int compare(final SystemObject pO1, final SystemObject pO2) {
						final String name0 = Tools.getName(pO1);
						final String name1 = Tools.getName(pO2);
						return name0.compareTo(name1);
					}
				});
			}
		}

		super.initialize();
	}
	
	@Override
	public void setUpdate(Data pData) {
		if (!isInitialized()) {
			return;
		}
		
		// The previous rows are dropped and rebuilt from the record, so edits not yet read by
		// getUpdate are discarded.
		final Data.Array array = pData.getArray("ParameterTagNacht");
		_hstnDaten.clear();
		for(int i=0;i<array.getLength();i++) {
			final Data item = array.getItem(i);
			// Values are read unscaled and getUpdate writes them unscaled, so numbers round-trip
			// without conversion.
			final SystemObject sensor = item.getItem("Sensor").asReferenceValue().getSystemObject();
			final int hwHellTag = item.getItem("HelligkeitswertHellTag").asUnscaledValue().intValue();
			final int hwHellNacht = item.getItem("HelligkeitswertHellNacht").asUnscaledValue().intValue(); 
			_hstnDaten.add(new HSTNEntry(sensor,hwHellTag,hwHellNacht));
		}
		// The record's row order is not kept; rows end up sorted by sensor name, the same order
		// that Add produces.
		Collections.sort(_hstnDaten,HSTN_ENTRY_COMPARATOR);
		
		// The sensor table must be refreshed too, because its filter hides the sensors now present
		// in _hstnDaten.
		_tvSensoren.refresh();
		_tvHSTN.refresh();
		
		enableDisableButtons();		
	}

	@Override
	public Data getUpdate() {
		if (!isInitialized()) {
			return null;
		}

		final Data result = _data.createModifiableCopy();
		final Data.Array array = result.getArray("ParameterTagNacht");
		// The array is emptied and then grown by one row per entry, so rows removed in the table
		// disappear from the result; three entries give lengths 1, 2 and 3 in turn.
		array.setLength(0);
		for(int i=0;i<_hstnDaten.size();i++) {
			final HSTNEntry entry = _hstnDaten.get(i);
			final int index = array.getLength();
			array.setLength(index+1);
			final Data item = array.getItem(index);
			item.getItem("Sensor").asReferenceValue().setSystemObject(entry.sensor);
			item.getItem("HelligkeitswertHellTag").asUnscaledValue().set(entry.hwHellTag);
			item.getItem("HelligkeitswertHellNacht").asUnscaledValue().set(entry.hwHellNacht);
		}
		
		return result;
	}

	@Override
	protected void createControls() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;

		Group groupParameter = new Group(this, SWT.NONE);
		// The three columns hold, in creation order, the sensor table, the button column and the
		// assigned table.
		groupParameter.setLayout(new GridLayout(3,false));
		groupParameter.setLayoutData(gridData);
		groupParameter.setText("Helligkeitsteuerung Tag/Nacht");
		
		createTableSensoren(groupParameter);
		createCompositeButton(groupParameter);
		createTableHSTN(groupParameter);
		
		// This runs last because it reads both tables and both buttons; with no selection yet,
		// both buttons start disabled.
		enableDisableButtons();
	}
	
	private void createTableSensoren(final Composite pParent) {
		// MULTI lets several sensors be added with one click.
		_tvSensoren = new TableViewer(pParent,SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL );
		
		_tvSensoren.setContentProvider(new ArrayContentProvider());
		TableViewerColumn column = new TableViewerColumn(_tvSensoren,SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object pElement) {
				if(pElement instanceof SystemObject) {
					return String.valueOf(pElement);
				}
				return null;
			}
		});
		column.getColumn().setWidth(200);
		column.getColumn().setText("Zuordbare Umfelddatensensoren");
		column.getColumn().setMoveable(false);
		column.getColumn().setResizable(true);
				
		final Table table = _tvSensoren.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		
		// The height hint fits ten rows plus the header; with rows of 20 pixels and a 25-pixel
		// header that is 225 pixels.
		GridData gridData = new GridData(SWT.DEFAULT,10*table.getItemHeight()+table.getHeaderHeight());
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		table.setLayoutData(gridData);
		_tvSensoren.addSelectionChangedListener(new ISelectionChangedListener() {			
			@Override
			public void selectionChanged(SelectionChangedEvent pEvent) {
				enableDisableButtons();
			}
		});
		// bereits zugeordnete Sensoren werden ausgeblendet
		_tvSensoren.addFilter(new ViewerFilter() {
			@Override
			public boolean select(final Viewer pViewer, final Object pParentElement, final Object pElement) {
				// Each sensor is compared with every assigned entry, so a sensor reappears as soon
				// as its row is removed and the table is refreshed.
				if(pElement instanceof SystemObject) {
					for(final HSTNEntry entry : _hstnDaten) {
						if(entry.sensor.equals(pElement)) {
							return false;
						}
					}
					return true;
				}
				return false;
			}
		});
		// The viewer works on this list object itself, so later changes show only after refresh().
		_tvSensoren.setInput(_sensoren);
	}
	
	private void createCompositeButton(final Composite pParent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;

		Composite composite = new Composite(pParent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(gridData);
		
		GridData gridDataButton = new GridData();
		gridDataButton.horizontalAlignment = GridData.CENTER;
		
		_btnAdd = new Button(composite,SWT.PUSH);
		_btnAdd.setLayoutData(gridDataButton);
		_btnAdd.setText("Einf\u00fcgen >>");
		_btnAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent pE) {
				actionAddHSTNEntries();
			}
		});
		_btnRemove = new Button(composite,SWT.PUSH);
		_btnRemove.setLayoutData(gridDataButton);
		_btnRemove.setText("Entfernen <<");
		_btnRemove.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent pE) {
				actionRemoveHSTNEntries();
			}
		});
	}
	
	private void createTableHSTN(final Composite pParent) {
		_tvHSTN = new TableViewer(pParent,SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL );
		
		_tvHSTN.setContentProvider(new ArrayContentProvider());
		TableViewerColumn column = new TableViewerColumn(_tvHSTN,SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object pElement) {
				if(pElement instanceof HSTNEntry) {
					return String.valueOf(((HSTNEntry)pElement).sensor);
				}
				return null;
			}
		});
		column.getColumn().setWidth(200);
		column.getColumn().setText("Sensor");
		column.getColumn().setMoveable(true);
		column.getColumn().setResizable(true);
		
		column = new TableViewerColumn(_tvHSTN,SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object pElement) {
				if(pElement instanceof HSTNEntry) {
					return String.valueOf(((HSTNEntry)pElement).hwHellTag);
				}
				return null;
			}
		});
		column.getColumn().setWidth(130);
		column.getColumn().setText("HelligkeitswertHellTag");
		column.getColumn().setMoveable(true);
		column.getColumn().setResizable(true);
		// The spinner's Integer is written straight into the entry and only that row is redrawn;
		// no re-sort is needed because the sort key is the sensor name.
		column.setEditingSupport(new SpinnerColumnEditingSupport(_tvHSTN, SWT.NONE, 60000) {
			@Override
			protected Object getValue(final Object pElement) {
				if(pElement instanceof HSTNEntry) {
					return Integer.valueOf(((HSTNEntry)pElement).hwHellTag);
				}
				return null;
			}

			@Override
			protected void setValue(Object pElement, Object pValue) {
				if(pElement instanceof HSTNEntry && pValue instanceof Integer) {
					((HSTNEntry)pElement).hwHellTag = ((Integer)pValue).intValue();
					_tvHSTN.update(pElement, null);
				}
			}
		});
		
		column = new TableViewerColumn(_tvHSTN,SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(final Object pElement) {
				if(pElement instanceof HSTNEntry) {
					return String.valueOf(((HSTNEntry)pElement).hwHellNacht);
				}
				return null;
			}
		});
		column.getColumn().setWidth(130);
		column.getColumn().setText("HelligkeitswertHellNacht");
		column.getColumn().setMoveable(true);
		column.getColumn().setResizable(true);
		// Works the same as the day column, but writes hwHellNacht.
		column.setEditingSupport(new SpinnerColumnEditingSupport(_tvHSTN, SWT.NONE, 60000) {
			@Override
			protected Object getValue(final Object pElement) {
				if(pElement instanceof HSTNEntry) {
					return Integer.valueOf(((HSTNEntry)pElement).hwHellNacht);
				}
				return null;
			}

			@Override
			protected void setValue(Object pElement, Object pValue) {
				if(pElement instanceof HSTNEntry && pValue instanceof Integer) {
					((HSTNEntry)pElement).hwHellNacht = ((Integer)pValue).intValue();
					_tvHSTN.update(pElement, null);
				}
			}
		});
		
		final Table table = _tvHSTN.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		
		GridData gridData = new GridData(SWT.DEFAULT,10*table.getItemHeight()+table.getHeaderHeight());
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		table.setLayoutData(gridData);
		_tvHSTN.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent pEvent) {
				enableDisableButtons();
			}
		});
		_tvHSTN.setInput(_hstnDaten);
	}
	
	/**
	 * Each selected sensor becomes a row with the default values: selecting "B" and "A" while "C"
	 * is assigned yields rows A, B, C, with A and B at 500 and 400. Refreshing the sensor table
	 * then hides A and B through the filter.
	 */
	private void actionAddHSTNEntries() {
		final ISelection sel = _tvSensoren.getSelection();
		// Nothing happens on an empty selection; the button is only enabled while the sensor table
		// has a selection.
		if(!sel.isEmpty() && sel instanceof StructuredSelection) {
			final Object[] array = ((StructuredSelection) sel).toArray();
			for(int i=0;i<array.length;i++) {
				if(array[i] instanceof SystemObject) {
					_hstnDaten.add(new HSTNEntry((SystemObject)array[i],DEFAULT_HW_HELL_TAG,DEFAULT_HW_HELL_NACHT));
				}
			}
			Collections.sort(_hstnDaten,HSTN_ENTRY_COMPARATOR);
			_tvHSTN.refresh();
			_tvSensoren.refresh();
			enableDisableButtons();
		}
	}
	
	private void actionRemoveHSTNEntries() {
		final ISelection sel = _tvHSTN.getSelection();
		if(!sel.isEmpty() && sel instanceof StructuredSelection) {
			final Object[] array = ((StructuredSelection) sel).toArray();
			// The iterator's remove() deletes rows while walking the list without a
			// ConcurrentModificationException. HSTNEntry has no equals override, so rows match by
			// identity, and break stops after the first hit. Removed values are lost, and adding
			// the sensor again starts from 500 and 400.
			for(ListIterator<HSTNEntry> it = _hstnDaten.listIterator();it.hasNext();) {
				final HSTNEntry entry = it.next();
				for(int i=0;i<array.length;i++) {
					if(entry.equals(array[i])) {
						it.remove();
						break;
					}
				}
			}
			_tvSensoren.refresh();
			_tvHSTN.refresh();
			enableDisableButtons();
		}
	}
	
	/**
	 * Ties each button to a selection in its source table. It needs the widgets from
	 * createControls and is called after every selection change and list update.
	 */
	private void enableDisableButtons() {
		_btnAdd.setEnabled(_tvSensoren.getTable().getSelectionCount() > 0);
		_btnRemove.setEnabled(_tvHSTN.getTable().getSelectionCount() > 0);
	}
	
	/**
	 * Mutable row of the right table; the cell editors and getUpdate read and write its public
	 * fields directly.
	 */
	private class HSTNEntry {
		
		public SystemObject sensor;
		public int hwHellTag;
		public int hwHellNacht;
	
		public HSTNEntry(final SystemObject pSensor,final int pHwHellTag,final int pHwHellNacht) {
			this.sensor = pSensor;
			this.hwHellTag = pHwHellTag;
			this.hwHellNacht = pHwHellNacht;
		}
	}
	
    /**
     * Orders rows by Tools.getName of their sensor, the same key initialize uses for the sensor
     * list, so both tables list names in the same order.
     */
    private static final Comparator HSTN_ENTRY_COMPARATOR = new Comparator<HSTNEntry>() {
		
		@Override
		public int compare(HSTNEntry pO1, HSTNEntry pO2) {
			final String name0 = Tools.getName(pO1.sensor);
			final String name1 = Tools.getName(pO2.sensor);
			return name0.compareTo(name1);
		}
	};
	
	/**
	 * Text-based editor for column index 1 (hwHellTag) or 2 (hwHellNacht); other indexes read null
	 * and write nothing.
	 */
	private class TableColumnEditingSupport extends EditingSupport {
		
		private int _index;
		private TextCellEditor _cellEditor;

		public TableColumnEditingSupport(final int pIndex) {
			// Binds to the assigned table and creates one text editor that every row of the column
			// shares.
			super(_tvHSTN);
			this._index = pIndex;
			this._cellEditor = new TextCellEditor(_tvHSTN.getTable(),SWT.NONE);
			((Text)_cellEditor.getControl()).addVerifyListener(new VerifyListener() {
				@Override
				public void verifyText(final VerifyEvent pE) {
					// Rebuilds the text as it would look after the edit: typing "3" after "12"
					// checks "123", and pasting "60001" over all of "450" checks "60001".
					final String text = ((Text)_cellEditor.getControl()).getText();
					final String leading = text.substring(0, pE.start);
					final String trailing = text.substring(pE.end);
					final String result = leading + pE.text + trailing; 
					// Empty text passes so the field can be cleared. Anything else must parse as a
					// long between 0 and 60000 inclusive, so "-", "60001" and "1e3" each veto the
					// keystroke.
					if(!"".equals(result)) {
						try {
							final long value = Long.parseLong(result);
							if(value < 0 || value > 60000) {
								throw new NumberFormatException();
							}
						} catch (NumberFormatException e) {
							pE.doit  = false;
						}					
					}
				}
			});
		}

		@Override
		protected CellEditor getCellEditor(final Object pElement) {
			return _cellEditor;
		}
		
		@Override
		protected boolean canEdit(final Object pElement) {
			return true;
		}
		
		@Override
		protected Object getValue(final Object pElement) {
			if(pElement instanceof HSTNEntry) {
				if(_index == 1) {
					return String.valueOf(((HSTNEntry)pElement).hwHellTag);
				} else if(_index == 2) {
					return String.valueOf(((HSTNEntry)pElement).hwHellNacht);
				} 
			}
			return null;
		}

		/**
		 * A null value becomes 0, and text that fails to parse leaves the field unchanged because
		 * the exception is swallowed.
		 */
		@Override
		protected void setValue(final Object pElement, final Object pValue) {
			if(pElement instanceof HSTNEntry) {
				try {
					if(_index == 1) {
						((HSTNEntry)pElement).hwHellTag  =  pValue != null ? Integer.parseInt((String)pValue) : 0;
						_tvHSTN.update(pElement, null);
					} if(_index == 2) {
						((HSTNEntry)pElement).hwHellNacht =  pValue != null ? Integer.parseInt((String)pValue) : 0;
						_tvHSTN.update(pElement, null);
					} 
				} catch (NumberFormatException e) {
					//NOP
				}
		    }
		 } 
	}
}
