/*
 * Shows and edits an AnzeigeModelTypAbstract in a tabbed property sheet. createControls builds a
 * labelled name field limited to four characters and a labelled Kontext combo with five entries.
 * refresh loads Bezeichnung and Kontext into those widgets, so it depends on createControls having
 * run first. Widget listeners turn user changes into SetCommands executed on the section's command
 * stack. The combo's item position is the int Kontext value written to the model.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.section;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.dobj.properties.AbstractSection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class AnzeigeTypAbstractSection
extends AbstractSection<AnzeigeModelTypAbstract> {

	/**
	 * Holds the element's Bezeichnung; at most four characters can be typed.
	 */
	private Text anzeigeName;

	/**
	 * Kontext combo; the selected item's position is the stored int.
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
		// A flat form composite, so the FormData attachments below position each child.
		Composite container = factory.createFlatFormComposite(parent);

		this.anzeigeName = factory.createText(container, "");
		FormData data = new FormData();
		// The field runs from 170 pixels off the left edge to 100% of the width; the label to its
		// left ends 5 pixels before it.
		data.left = new FormAttachment(0, 170);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 4);
		this.anzeigeName.setLayoutData(data);
		// Es dürfen nur 4 Zeichen eingegeben werden
		this.anzeigeName.setTextLimit(4);

		CLabel label = factory.createCLabel(container, "AnzeigeName:");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(this.anzeigeName, -5);
		data.top = new FormAttachment(this.anzeigeName, 0, SWT.CENTER);
		label.setLayoutData(data);

		this.anzeigeName.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {

				// Compares with the model, treating null as "", so refresh setting the model's own
				// value back does not create a command.
				if (!AnzeigeTypAbstractSection.this.anzeigeName.getText().equals(
						getElement().getBezeichnung() == null ? "" : getElement().getBezeichnung())) {
					EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG;
					String text = AnzeigeTypAbstractSection.this.anzeigeName.getText();
					if (text != null) {
						SetCommand cmd = new SetCommand(getElement(), feature,
								text);
						// The listener fires on every change, so each keystroke that alters the
						// name executes its own SetCommand.
						getCommandStack().execute(cmd);
					}
				}
			}
		});

		// Mögliche Kontexte
		this.kontext = factory.createCCombo(container);
		// Positions 0 to 4 are the Kontext values; e.g. "Simulation" is stored as 3 and refresh's
		// select(3) shows it again.
		this.kontext.add("Ist-Zustand", 0);
		this.kontext.add("Soll-Zustand", 1);
		this.kontext.add("Handschaltung", 2);
		this.kontext.add("Simulation", 3);
		this.kontext.add("Trichter", 4);

		data = new FormData();
		data.left = new FormAttachment(0, 170);
		data.right = new FormAttachment(100, 0);
		// Placed 4 pixels below the name field, so the combo sits on the second row.
		data.top = new FormAttachment(this.anzeigeName, 4);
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
				if (!AnzeigeTypAbstractSection.this.kontext.getSelection().equals(
						getElement().getKontext())) {
					EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT;
					// The selected item's position, not its label text, is written to the model.
					int index = AnzeigeTypAbstractSection.this.kontext.getSelectionIndex();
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

		// A null name is shown as an empty field.
		String name = getElement().getBezeichnung();
		if (name != null) {
			this.anzeigeName.setText(name);
			// Puts the caret at the end of the loaded name, e.g. setSelection(4) for a
			// four-character name.
			this.anzeigeName.setSelection(name.length());
		}
		else {
			this.anzeigeName.setText("");
		}

		int kontextIndex = getElement().getKontext();
		this.kontext.select(kontextIndex);
	}

}
