/*
 * Dialog choosing a zoom behaviour from all ZoomVerhalten values, preselecting the value passed in
 * or DYNAMISCH by default, and returning the choice after OK.
 */
package de.aldenor.buv.plugin.doeditor.internal.properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;

/**
 * Waehlt das Zoomverhalten einer Form.
 */
public class ZoomVerhaltenDialog extends Dialog {
	private ZoomVerhalten zoomVerhalten = ZoomVerhalten.DYNAMISCH;
	private Combo auswahl;

	public ZoomVerhaltenDialog(final Shell parent) {
		super(parent);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite bereich = (Composite) super.createDialogArea(parent);
		auswahl = new Combo(bereich, SWT.READ_ONLY);
		// Items are added in enum order, so combo index and ordinal coincide; both the
		// preselection and okPressed rely on this.
		for (final ZoomVerhalten z : ZoomVerhalten.values()) {
			auswahl.add(z.getLiteral());
		}
		auswahl.select(zoomVerhalten.ordinal());
		return bereich;
	}

	@Override
	protected void okPressed() {
		zoomVerhalten = ZoomVerhalten.values()[auswahl.getSelectionIndex()];
		super.okPressed();
	}

	public void setZoomVerhalten(final ZoomVerhalten zoomVerhalten) {
		// null keeps the current value.
		if (zoomVerhalten != null) {
			this.zoomVerhalten = zoomVerhalten;
		}
	}

	public ZoomVerhalten getZoomVerhalten() {
		return zoomVerhalten;
	}
}
