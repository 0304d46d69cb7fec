package de.aldenor.buv.plugin.netz.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Control;

/**
 * Passt die Größe der Elemente einer Kurzinfo an ihren geänderten Inhalt an.
 */
public final class PopUpSizingHelper {

	/**
	 * This is a utility class with static methods only, so it has no instances.
	 */
	private PopUpSizingHelper() {
	}

	/**
	 * Setzt die bevorzugte Breite eines Elements mit GridData auf die Breite seines Inhalts.
	 * 
	 * @param control
	 *            das Element
	 */
	public static void resize(final Control control) {
		// Null, disposed and non-GridData controls are skipped. changed=true discards cached
		// sizes, so new text is measured.
		if (control != null && !control.isDisposed() && control.getLayoutData() instanceof GridData) {
			((GridData) control.getLayoutData()).widthHint = control.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x;
		}
	}
}
