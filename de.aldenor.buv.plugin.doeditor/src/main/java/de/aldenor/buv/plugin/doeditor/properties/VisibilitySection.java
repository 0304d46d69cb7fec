/*
 * Shows and edits a VisibleForm's visibility as a check box labelled "Sichtbar". createUI creates
 * the box. aktualisiereDaten sets it from isVisible(), and its selection listener, added in
 * installListeners, sends the new state as a SetCommand. The field is assigned only in createUI,
 * so that call has to come first.
 */
package de.aldenor.buv.plugin.doeditor.properties;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.VisibleForm;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Eigenschaftsseite für die Sichtbarkeit.
 */
public class VisibilitySection extends AbstractDoEditorSection<VisibleForm> {

	private Button sichtbarButton;

	@Override
	protected void aktualisiereDaten() {
		// Copies the model flag straight into the box, without comparing it to the current state
		// first.
		sichtbarButton.setSelection(getElement().isVisible());
	}

	@Override
	public void createUI(final Composite parent) {
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();

		sichtbarButton = factory.createButton(parent, "Sichtbar", SWT.CHECK);
		FormData data = new FormData();
		// The box starts 100 pixels from the left, the same column the other sections use for
		// their controls, and its label fills the space before it.
		data.left = new FormAttachment(0, 100);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 4);
		sichtbarButton.setLayoutData(data);
		final CLabel label = getWidgetFactory().createCLabel(parent, "Sichtbar:");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(sichtbarButton, -5);
		data.top = new FormAttachment(sichtbarButton, 0, SWT.CENTER);
		label.setLayoutData(data);
	}

	@Override
	protected void installListeners() {
		sichtbarButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// A toggle sends the box's new state, true when checked, but only while isAktiv()
				// is true.
				if (isAktiv()) {
					final SetCommand cmd = new SetCommand(getElement(), DoeditorPackage.Literals.VISIBLE_FORM__VISIBLE,
							sichtbarButton.getSelection());
					getCommandStack().execute(cmd);
				}
			}
		});

	}

}
