/*
 * Shows and edits a DetektorModelTypAbstract in a tabbed property sheet: a "Gerunded" checkbox
 * bound to a boolean and a Kontext combo with four entries. createControls builds both widgets
 * with labels on the left and wires their selection listeners. refresh copies isGerunded and
 * getKontext into them, so it needs the widgets from createControls. Checkbox changes always go
 * through a SetCommand; a combo selection writes the Kontext index both directly on the element
 * and through a SetCommand.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.section;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.DetektorModelTypAbstract;
import de.aldenor.buv.plugin.dobj.properties.AbstractSection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DetetktorAbstractExtraSection
extends AbstractSection<DetektorModelTypAbstract> {

	/**
	 * Checkbox showing the element's Gerunded flag.
	 */
	private Button _btn;

	/**
	 * Kontext combo; its selected position is the stored int.
	 */
	private CCombo kontext;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.aldenor.buv.plugin.dobj.properties.AbstractSection#createControls(org
	 * .eclipse.swt.widgets.Composite,
	 * org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(final Composite parent,
			final TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		Composite container = factory.createFlatFormComposite(parent);

		// An SWT.CHECK button, so getSelection() gives its checked state as a boolean.
		this._btn = factory.createButton(container, "", SWT.CHECK);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 170);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 4);
		this._btn.setLayoutData(data);
		CLabel label = factory.createCLabel(container, "Gerunded: ");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(this._btn, -5);
		data.top = new FormAttachment(this._btn, 0, SWT.CENTER);
		label.setLayoutData(data);
		this._btn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The checkbox change is written without first comparing it to the model, so every
				// click executes a SetCommand.
				EStructuralFeature feature = AnlagendarstellungPackage.Literals.DETEKTOR_MODEL_TYP_ABSTRACT__GERUNDED;
				boolean sel = DetetktorAbstractExtraSection.this._btn.getSelection();
				SetCommand cmd = new SetCommand(getElement(), feature, sel);
				getCommandStack().execute(cmd);
				// Sets the checkbox back to the state read before the command ran, so it shows the
				// value that was written.
				_btn.setSelection(sel);
			}
		});

		// Mögliche Kontexte
		this.kontext = factory.createCCombo(container);
		// Positions 0 to 3 are the Kontext values, e.g. "Handschaltung" is stored as 2.
		this.kontext.add("Zustandsdarstellung", 0);
		this.kontext.add("Automatikprogramm", 1);
		this.kontext.add("Handschaltung", 2);
		this.kontext.add("Sonderprogramm", 3);

		data = new FormData();
		data.left = new FormAttachment(0, 170);
		data.right = new FormAttachment(100, 0);
		// Placed 4 pixels below the checkbox, on the second row.
		data.top = new FormAttachment(this._btn, 4);
		this.kontext.setLayoutData(data);
		CLabel labelKontext = factory.createCLabel(container, "Kontext:");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(this.kontext, -5);
		data.top = new FormAttachment(this.kontext, 0, SWT.CENTER);
		labelKontext.setLayoutData(data);
		this.kontext.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				if (!DetetktorAbstractExtraSection.this.kontext.getSelection().equals(
						getElement().getKontext())) {
					EStructuralFeature feature = AnlagendarstellungPackage.Literals.AQ_MODEL_BEZEICHNUNG__KONTEXT;
					int index = DetetktorAbstractExtraSection.this.kontext.getSelectionIndex();
					// The index is written to the element directly here, and the same index is
					// then passed to a SetCommand.
					getElement().setKontext(index);
					SetCommand cmd = new SetCommand(getElement(), feature, index);
					getCommandStack().execute(cmd);
				}
			}
		});

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.aldenor.buv.plugin.dobj.properties.AbstractSection#refresh()
	 */
	@Override
	public void refresh() {
		super.refresh();

		// Loads the flag into the checkbox; this runs each time refresh reloads the section.
		boolean gerundet = getElement().isGerunded();
		this._btn.setSelection(gerundet);

		// The stored int is used directly as the combo position, matching the item order set up in
		// createControls.
		int kontextIndex = getElement().getKontext();
		this.kontext.select(kontextIndex);

	}

}
