/*
 * Edits an integer table cell through an SWT Spinner. CellEditor's constructor calls
 * createControl, which stores the spinner. The value, focus and range methods then work on that
 * spinner directly.
 */
package de.aldenor.buv.plugin.parameter.ufd.common;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Spinner;

/**
 * Zelleneditor mit einem Spinner für ganze Zahlen; Wert ist ein {@link Integer}.
 */
public class SpinnerCellEditor extends CellEditor {

	private Spinner _spinner;

	public SpinnerCellEditor(final Composite parent, final int style) {
		super(parent, style);
	}

	@Override
	protected Control createControl(final Composite parent) {
		_spinner = new Spinner(parent, getStyle());
		return _spinner;
	}

	public void setMinimum(final int min) {
		_spinner.setMinimum(min);
	}

	public void setMaximum(final int max) {
		_spinner.setMaximum(max);
	}

	@Override
	protected Object doGetValue() {
		return Integer.valueOf(_spinner.getSelection());
	}

	@Override
	protected void doSetFocus() {
		_spinner.setFocus();
	}

	@Override
	protected void doSetValue(final Object value) {
		// The value must be an Integer; null or any other type fails at the cast or the unboxing.
		_spinner.setSelection(((Integer) value).intValue());
	}
}
