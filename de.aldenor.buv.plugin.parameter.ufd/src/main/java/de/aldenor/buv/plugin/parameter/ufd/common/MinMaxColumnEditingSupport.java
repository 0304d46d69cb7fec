package de.aldenor.buv.plugin.parameter.ufd.common;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Editierbare Textfelder für ganze Zahlen innerhalb eines Wertebereichs
 */
public abstract class MinMaxColumnEditingSupport extends EditingSupport
{
	/**
	 * A single editor is shared by every row of the column.
	 */
	private TextCellEditor _cellEditor;
	
	/**
	 * Wertebereich der Eingabe
	 */
	private long min, max;
	
	/**
	 * Konstruktor eines TextEditingSupport
	 * 
	 * @param tableViewer
	 *            der TableViewer
	 * @param min
	 *            Minimum
	 * @param max
	 *            Maximum
	 */
	public MinMaxColumnEditingSupport(TableViewer tableViewer, long min, long max)
	{
		super(tableViewer);

		this.min = min;
		this.max = max;
		_cellEditor = new TextCellEditor(tableViewer.getTable(), SWT.NONE);

		/*
		 * Überprüft die Eingabe
		 */
		((Text) _cellEditor.getControl()).addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {

				/* Aktuellen String holen */
				String text = ((Text)_cellEditor.getControl()).getText();
				// Builds the text as it would look after the edit by replacing the range
				// start..end with the typed text.
				String first = text.substring(0, e.start);
				String last = text.substring(e.end);
				String newText = first + e.text + last;

				/* Sicherstellen, dass der neue String leer, "-" oder long entspricht */
				if (!"".equals(newText) && !"-".equals(newText))
				{
					try
					{
						// Intermediate states only need to be numeric; the range is checked by
						// the cell editor validator when the value is applied.
						Long.parseLong(newText);
					} catch (NumberFormatException e1)
					{
						e.doit = false;
					}
				}
			}
		});

		/*
		 * Überprüft den Wertebereich des fertigen Wertes
		 */
		_cellEditor.setValidator(new ICellEditorValidator() {
			@Override
			public String isValid(Object value) {
				String text = String.valueOf(value);
				if ("".equals(text))
				{
					return null;
				}
				try
				{
					long v = Long.parseLong(text);
					if ((v >= MinMaxColumnEditingSupport.this.min) && (v <= MinMaxColumnEditingSupport.this.max))
					{
						return null;
					}
				} catch (NumberFormatException e1)
				{
					// ungültige Zahl
				}
				return "Wert außerhalb des Wertebereichs";
			}
		});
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
