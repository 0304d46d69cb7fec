/*
 * Edits the kontext and fahrtrichtung attributes of an AnzeigeModelTypAbstract in a property
 * section, using one drop-down list for each. A combo entry's position is the stored int value. A
 * selection writes getSelectionIndex through a SetCommand on the command stack, and refresh
 * selects the combo entry at the stored index. Both handlers call refresh afterwards, so the lists
 * redisplay the model value after each selection.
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SectionAnzeigeExtra extends
		AbstractSection<AnzeigeModelTypAbstract> {

	private Text relativZuText;

	private Button doSelectButton;

	private CCombo kontext;

	private CCombo fahrtrichtung;

	@Override
	public void createControls(final Composite parent,
			final TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		final Composite container = factory.createFlatFormComposite(parent);

		// The order of entries defines the stored value: Ist-Zustand is 0 and Parameter is 5, so
		// reordering these entries changes what existing values mean.
		kontext = factory.createCCombo(container);
		kontext.add("Ist-Zustand", 0);
		kontext.add("Soll-Zustand", 1);
		kontext.add("Handschaltung", 2);
		kontext.add("Simulation", 3);
		kontext.add("Trichter", 4);
		kontext.add("Parameter", 5);
		FormData data = new FormData();
		// The combo starts 170 pixels from the left and spans to the right edge, matching the
		// column used by the other sections.
		data.left = new FormAttachment(0, 170);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 4);
		kontext.setLayoutData(data);
		CLabel label2 = factory.createCLabel(container, "Kontext:");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(kontext, -5);
		data.top = new FormAttachment(kontext, 0, SWT.CENTER);
		label2.setLayoutData(data);
		kontext.addSelectionListener(new SelectionAdapter() {
			@SuppressWarnings("unchecked")
			@Override
			public void widgetSelected(final SelectionEvent e) {
				if (!kontext.getSelection().equals(
						getElement().getKontext())) {
					final EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT;
					// The position is stored as it is, so choosing Simulation stores 3.
					final int index = kontext.getSelectionIndex();
					final SetCommand cmd = new SetCommand(getElement(),
							feature, index);
					getCommandStack().execute(cmd);
				}
				refresh();
			}
		});

		// Nord is stored as 0 and Süd as 1.
		fahrtrichtung = factory.createCCombo(container);
		fahrtrichtung.add("Nord", 0);
		fahrtrichtung.add("Süd", 1);
		data = new FormData();
		data.left = new FormAttachment(0, 170);
		data.right = new FormAttachment(100, 0);
		// The second row sits 4 pixels below the kontext combo.
		data.top = new FormAttachment(kontext, 4);
		fahrtrichtung.setLayoutData(data);
		CLabel label3 = factory.createCLabel(container, "Fahrtrichtung:");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(fahrtrichtung, -5);
		data.top = new FormAttachment(fahrtrichtung, 0, SWT.CENTER);
		label3.setLayoutData(data);
		fahrtrichtung.addSelectionListener(new SelectionAdapter() {
			@SuppressWarnings("unchecked")
			@Override
			public void widgetSelected(final SelectionEvent e) {
				if (!fahrtrichtung.getSelection().equals(
						getElement().getFahrtrichtung())) {
					final EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG;
					final int index = fahrtrichtung.getSelectionIndex();
					final SetCommand cmd = new SetCommand(getElement(),
							feature, index);
					getCommandStack().execute(cmd);
				}
				refresh();
			}
		});

	}

	@Override
	public void refresh() {
		super.refresh();
		int kontextIndex = getElement().getKontext();
		// CCombo.select ignores indexes outside the list, so a stored value above 5 leaves the
		// previously shown entry in place.
		kontext.select(kontextIndex);
		int fr = getElement().getFahrtrichtung();
		fahrtrichtung.select(fr);
	}
}
