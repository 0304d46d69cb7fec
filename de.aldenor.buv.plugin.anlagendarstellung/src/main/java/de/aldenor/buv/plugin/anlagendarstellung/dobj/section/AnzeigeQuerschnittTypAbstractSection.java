/*
 * Shows and edits an AnzeigeQuerschnittModelTypAbstract in a tabbed property sheet. createControls
 * stacks three labelled inputs: an AQName text field, a Kontext combo with six entries and a
 * Fahrtrichtung combo with two. The position of the selected combo item is the int written to the
 * model. refresh reads Bezeichnung, Kontext and Fahrtrichtung into the widgets and so needs the
 * widgets from createControls. Changes are written through SetCommands on the section's command
 * stack. Both combo listeners call refresh afterwards, so all three widgets are reloaded from the
 * element after each selection.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.section;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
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

public class AnzeigeQuerschnittTypAbstractSection
		extends AbstractSection<AnzeigeQuerschnittModelTypAbstract> {

	/**
	 * Holds the element's Bezeichnung; unlike the other name fields this one has no text limit.
	 */
	private Text aqName;

	private CCombo kontext;

	/**
	 * Direction combo whose selected position is stored as the element's int Fahrtrichtung.
	 */
	private CCombo fahrtrichtung;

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
		// A flat form composite, so the FormData attachments below lay out each child.
		Composite container = factory.createFlatFormComposite(parent);

		this.aqName = factory.createText(container, "");
		FormData data = new FormData();
		// Fields span from 170 pixels in from the left edge to the full width; the labels use the
		// left column and end 5 pixels before their field.
		data.left = new FormAttachment(0, 170);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 4);
		this.aqName.setLayoutData(data);

		CLabel label = factory.createCLabel(container, "AQName:");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(this.aqName, -5);
		data.top = new FormAttachment(this.aqName, 0, SWT.CENTER);
		label.setLayoutData(data);

		this.aqName.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {

				// A null Bezeichnung counts as "", so refresh writing the current value back finds
				// no difference and creates no command.
				if (!aqName.getText()
						.equals(getElement().getBezeichnung() == null ? "" : getElement().getBezeichnung())) {
					EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG;
					String text = AnzeigeQuerschnittTypAbstractSection.this.aqName.getText();
					if (text != null) {
						SetCommand cmd = new SetCommand(getElement(), feature,
								text);
						// This runs on every text change, so each keystroke that alters the name
						// executes its own SetCommand.
						getCommandStack().execute(cmd);
					}
				}
			}
		});

		// Mögliche Kontexte
		this.kontext = factory.createCCombo(container);
		// Positions 0 to 5 are the Kontext values stored in the model, e.g. "Trichter" is written
		// as 4.
		this.kontext.add("Ist-Zustand", 0);
		this.kontext.add("Soll-Zustand", 1);
		this.kontext.add("Handschaltung", 2);
		this.kontext.add("Simulation", 3);
		this.kontext.add("Trichter", 4);
		this.kontext.add("Parameter", 5);

		data = new FormData();
		data.left = new FormAttachment(0, 170);
		data.right = new FormAttachment(100, 0);
		// Placed 4 pixels below the name field, giving the top-down order AQName, Kontext,
		// Fahrtrichtung.
		data.top = new FormAttachment(this.aqName, 4);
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
				if (!AnzeigeQuerschnittTypAbstractSection.this.kontext.getSelection()
						.equals(getElement().getKontext())) {
					EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT;
					// The selected item's position, not its text, is passed to the SetCommand.
					int index = AnzeigeQuerschnittTypAbstractSection.this.kontext.getSelectionIndex();
					SetCommand cmd = new SetCommand(getElement(), feature, index);
					getCommandStack().execute(cmd);
				}
				// Runs whether or not a command was executed, reloading name, Kontext and
				// Fahrtrichtung from the element so the widgets show what the model holds.
				refresh();
			}
		});

		// Mögliche Fahrtrichtungen
		this.fahrtrichtung = factory.createCCombo(container);
		// "Nord" is stored as Fahrtrichtung 0 and "Süd" as 1; refresh selects by the same index.
		this.fahrtrichtung.add("Nord", 0);
		this.fahrtrichtung.add("Süd", 1);

		data = new FormData();
		data.left = new FormAttachment(0, 170);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(this.kontext, 4);
		this.fahrtrichtung.setLayoutData(data);
		CLabel labelFahrtrichtung = factory.createCLabel(container, "Fahrtrichtung:");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(this.fahrtrichtung, -5);
		data.top = new FormAttachment(this.fahrtrichtung, 0, SWT.CENTER);
		labelFahrtrichtung.setLayoutData(data);
		this.fahrtrichtung.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				if (!AnzeigeQuerschnittTypAbstractSection.this.fahrtrichtung.getSelection()
						.equals(getElement().getFahrtrichtung())) {
					EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG;
					int index = AnzeigeQuerschnittTypAbstractSection.this.fahrtrichtung.getSelectionIndex();
					SetCommand cmd = new SetCommand(getElement(), feature, index);
					getCommandStack().execute(cmd);
				}
				// As for Kontext, all widgets are reloaded from the element after every direction
				// selection.
				refresh();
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

		String name = getElement().getBezeichnung();
		if (name != null) {
			this.aqName.setText(name);
			// Puts the caret after the last character, e.g. setSelection(5) for a five-character
			// name.
			this.aqName.setSelection(name.length());
		}
		else {
			this.aqName.setText("");
		}

		int kontextIndex = getElement().getKontext();
		this.kontext.select(kontextIndex);

		// The stored int is used directly as the combo position, so it must match the item order
		// defined in createControls.
		int fahrtrichtungIndex = getElement().getFahrtrichtung();
		this.fahrtrichtung.select(fahrtrichtungIndex);
	}

}
