/*
 * Button that shows the chosen color as a small swatch. A click opens the SWT color dialog preset
 * with the current value, and a confirmed choice is written into the observable value. The value's
 * change listener redraws the swatch, so a color bound from outside shows up the same way. Each
 * redraw replaces the swatch image, and the last one is freed on dispose.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.widgets;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;

/**
 * Schaltfläche, die die gewählte Farbe zeigt und beim Klick den Farbdialog öffnet. Die Farbe ({@link RGB}) ist als
 * beobachtbarer Wert {@link #getColor()} bindbar.
 */
public class ColorPicker extends Composite {

	private final WritableValue<RGB> _farbe = new WritableValue<RGB>(null, RGB.class);

	private final Button _knopf;

	private Image _bild;

	public ColorPicker(final Composite parent, final int style) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		// Only the FLAT bit of the caller's style reaches the button; the composite itself is
		// always created with SWT.NONE.
		_knopf = new Button(this, SWT.PUSH | (style & SWT.FLAT));
		_knopf.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final ColorDialog dialog = new ColorDialog(getShell());
				dialog.setRGB(_farbe.getValue());
				final RGB rgb = dialog.open();
				// The dialog returns null on cancel, so the previous color stays.
				if (rgb != null) {
					_farbe.setValue(rgb);
				}
			}
		});
		_farbe.addValueChangeListener(e -> zeige());
		addDisposeListener(e -> {
			if (_bild != null) {
				_bild.dispose();
			}
		});
		// Draws the first swatch; the value starts as null, which shows as white.
		zeige();
	}

	/**
	 * @return die gewählte Farbe als beobachtbarer Wert ({@link RGB}, <code>null</code> für keine)
	 */
	public IObservableValue<RGB> getColor() {
		return _farbe;
	}

	private void zeige() {
		if (isDisposed()) {
			return;
		}
		// The old image is disposed only after the button shows the new one, so the button never
		// holds a disposed image.
		final Image alt = _bild;
		_bild = new Image(getDisplay(), 24, 12);
		final GC gc = new GC(_bild);
		final RGB rgb = _farbe.getValue();
		final Color farbe = new Color(rgb != null ? rgb : new RGB(255, 255, 255));
		gc.setBackground(farbe);
		gc.fillRectangle(0, 0, 24, 12);
		// A width of 23 covers pixels 0 to 23, so the outline stays inside the 24 by 12 image.
		gc.drawRectangle(0, 0, 23, 11);
		gc.dispose();
		_knopf.setImage(_bild);
		if (alt != null) {
			alt.dispose();
		}
	}
}
