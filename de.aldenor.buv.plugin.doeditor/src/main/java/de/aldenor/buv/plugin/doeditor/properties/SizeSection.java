/*
 * Shows an element's size as two spinners, width and height, and writes edits back through the
 * command stack. createUI builds and lays out the spinners. It has to run first, because
 * aktualisiereDaten, installListeners and versendeDimension all read the fields it assigns.
 * aktualisiereDaten copies the model size into the spinners. A selection event from either spinner
 * calls versendeDimension, which sends both current values together as one Dimension.
 */
package de.aldenor.buv.plugin.doeditor.properties;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;
import com.bitctrl.lib.eclipse.emf.gef.model.GefPackage;
import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Eigenschaftsseite für die Größe des Elements.
 */
public class SizeSection extends AbstractDoEditorSection<Sized> {

	/**
	 * Width spinner, limited to the range 0 through Integer.MAX_VALUE; hoehe below has the same
	 * range.
	 */
	private Spinner breite;
	private Spinner hoehe;

	@Override
	protected void aktualisiereDaten() {
		// A spinner is written only when its value differs from the model, so one already showing
		// the right value is left alone. A null size resets both spinners to 0.
		final Dimension size = getElement().getSize();
		if (size != null) {
			if (size.width != breite.getSelection()) {
				breite.setSelection(size.width);
			}
			if (size.height != hoehe.getSelection()) {
				hoehe.setSelection(size.height);
			}
		} else {
			breite.setSelection(0);
			hoehe.setSelection(0);
		}
	}

	@Override
	public void createUI(final Composite parent) {
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();

		breite = new Spinner(parent, SWT.BORDER);
		breite.setMinimum(0);
		breite.setMaximum(Integer.MAX_VALUE);
		FormData data = new FormData();
		// Each FormAttachment is a percentage of the parent plus a pixel offset. In a parent 600
		// pixels wide, the width spinner spans x=100 to 300. The height spinner starts 100 pixels
		// right of it and spans 400 to 600, which leaves its label 305 to 395.
		data.left = new FormAttachment(0, 100);
		data.right = new FormAttachment(50, 0);
		data.top = new FormAttachment(0, 4);
		breite.setLayoutData(data);
		CLabel label = factory.createCLabel(parent, "Breite:");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(breite, -5);
		data.top = new FormAttachment(breite, 0, SWT.CENTER);
		label.setLayoutData(data);

		hoehe = new Spinner(parent, SWT.BORDER);
		hoehe.setMinimum(0);
		hoehe.setMaximum(Integer.MAX_VALUE);
		data = new FormData();
		data.left = new FormAttachment(breite, 100);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(breite, 0, SWT.CENTER);
		hoehe.setLayoutData(data);
		label = factory.createCLabel(parent, "Höhe:");
		data = new FormData();
		data.left = new FormAttachment(50, 5);
		data.right = new FormAttachment(hoehe, -5);
		data.top = new FormAttachment(hoehe, 0, SWT.CENTER);
		label.setLayoutData(data);
	}

	@Override
	protected void installListeners() {
		breite.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				versendeDimension();
			}
		});

		hoehe.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				versendeDimension();
			}
		});

	}

	private void versendeDimension() {
		// Nothing is sent unless isAktiv() returns true.
		if (isAktiv()) {
			final EStructuralFeature feature = GefPackage.Literals.SIZED__SIZE;
			// Both spinners are always read, so with a width of 120, changing only the height from
			// 40 to 50 sends Dimension(120, 50).
			final Dimension dimension = new Dimension(breite.getSelection(), hoehe.getSelection());
			final SetCommand cmd = new SetCommand(getElement(), feature, dimension);
			getCommandStack().execute(cmd);
		}
	}
}
