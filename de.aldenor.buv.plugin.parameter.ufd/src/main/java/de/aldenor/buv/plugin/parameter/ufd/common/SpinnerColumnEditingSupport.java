/*
 * Gives a table column an always-editable integer spinner cell editor bounded by the constructor's
 * min and max; subclasses still supply getValue and setValue.
 */
package de.aldenor.buv.plugin.parameter.ufd.common;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;

/**
 * Editierbare Zahlenfelder
 *
 */
public abstract class SpinnerColumnEditingSupport extends EditingSupport
{
	private SpinnerCellEditor _cellEditor;
	
	/**
	 * Konstruktor
	 * 
	 * @param tableViewer
	 *            der aktuelle TableViewer
	 * @param min
	 *            der kleinste Wert
	 * @param max
	 *            der größte Wert
	 */
	public SpinnerColumnEditingSupport(TableViewer tableViewer, int min, int max)
	{
		super(tableViewer);

	  // The anonymous subclass returns fresh default layout data, setting minimumWidth to -1
	  // whenever the editor has a control.
	  _cellEditor = new SpinnerCellEditor(tableViewer.getTable(), SWT.NONE) {
	  	@Override
	  	public LayoutData getLayoutData()
	  	{
	  		LayoutData result = new LayoutData();
	  		Control control = getControl();
	  		if (control != null)
	  		{
	  			result.minimumWidth = -1;
	  		}
	  		
		  	return result;
	  	}
  	};
  	
  	// One editor instance serves every row, so all cells in this column share these bounds.
  	_cellEditor.setMinimum(min);
  	_cellEditor.setMaximum(max);
  }
	
	@Override
	protected CellEditor getCellEditor(Object element)
	{
		return _cellEditor;
	}

	@Override
	protected boolean canEdit(Object element)
	{
		return true;
	}
}
