package de.aldenor.buv.plugin.zufahrtsregelung.ereignis;

import de.aldenor.buv.plugin.parameter.ufd.common.SpinnerCellEditor;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;

/**
 * Editierbare Zahlenfelder einer Tabellenspalte, deren Wertebereich nachträglich gesetzt wird.
 */
public abstract class SpinnerColumnEditingSupport extends EditingSupport {

	/** Zelleditor der Spalte */
	private final SpinnerCellEditor _cellEditor;

	/**
	 * Konstruktor
	 * 
	 * @param tableViewer
	 *            der aktuelle TableViewer
	 */
	public SpinnerColumnEditingSupport(TableViewer tableViewer) {
		super(tableViewer);
		// One editor serves every row of the column. A range set with setMinMax therefore applies
		// to all rows.
		_cellEditor = new SpinnerCellEditor(tableViewer.getTable(), SWT.NONE);
	}

	/**
	 * Setzt den Wertebereich.
	 * 
	 * @param min
	 *            der kleinste Wert
	 * @param max
	 *            der größte Wert
	 */
	public void setMinMax(int min, int max) {
		_cellEditor.setMinimum(min);
		_cellEditor.setMaximum(max);
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return _cellEditor;
	}

	@Override
	protected boolean canEdit(Object element) {
		// Every row of the column can be edited.
		return true;
	}
}
