/*
 * Dialog editing a line's width and dash style. Callers may pass starting attributes before
 * opening; the controls are filled from them, and OK replaces them with new attributes built from
 * the spinner and combo, returned by getLineAttributes. STILE and SWT_STILE are parallel arrays: a
 * combo index selects the SWT style at the same index.
 */
package de.aldenor.buv.plugin.doeditor.internal.properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.LineAttributes;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Bearbeitet Breite und Stil einer Linie.
 */
public class LineAttributesDialog extends Dialog {
	private static final String[] STILE = { "durchgezogen", "gestrichelt", "gepunktet", "Strich-Punkt", "Strich-Punkt-Punkt" };
	private static final int[] SWT_STILE = { SWT.LINE_SOLID, SWT.LINE_DASH, SWT.LINE_DOT, SWT.LINE_DASHDOT, SWT.LINE_DASHDOTDOT };

	private LineAttributes lineAttributes = new LineAttributes(1);
	private Spinner breite;
	private Combo stil;

	public LineAttributesDialog(final Shell parent) {
		super(parent);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite bereich = (Composite) super.createDialogArea(parent);
		bereich.setLayout(new GridLayout(2, false));
		new Label(bereich, SWT.NONE).setText("Breite:");
		breite = new Spinner(bereich, SWT.BORDER);
		// Width is rounded to an int and limited to 0..100 with no decimal digits, step 1 and page
		// 5; a width of 2.6 shows as 3.
		breite.setValues(Math.round(lineAttributes.width), 0, 100, 0, 1, 5);
		new Label(bereich, SWT.NONE).setText("Stil:");
		stil = new Combo(bereich, SWT.READ_ONLY);
		stil.setItems(STILE);
		// Index 0 stays selected when the current style matches none of the five SWT styles.
		stil.select(0);
		for (int i = 0; i < SWT_STILE.length; i++) {
			if (SWT_STILE[i] == lineAttributes.style) {
				stil.select(i);
			}
		}
		return bereich;
	}

	@Override
	protected void okPressed() {
		// A fresh object is built, so attributes passed to setLineAttributes are not modified;
		// settings other than width and style fall back to the LineAttributes defaults.
		lineAttributes = new LineAttributes(breite.getSelection());
		lineAttributes.style = SWT_STILE[stil.getSelectionIndex()];
		super.okPressed();
	}

	public void setLineAttributes(final LineAttributes lineAttributes) {
		// null is ignored, keeping the default solid line of width 1.
		if (lineAttributes != null) {
			this.lineAttributes = lineAttributes;
		}
	}

	public LineAttributes getLineAttributes() {
		return lineAttributes;
	}
}
