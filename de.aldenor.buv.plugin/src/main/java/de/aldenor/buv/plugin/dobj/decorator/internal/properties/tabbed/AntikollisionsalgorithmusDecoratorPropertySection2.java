/*
 * Builds a tabbed property sheet section that edits four settings of an
 * AntikollisionsalgorithmusDecorator2 element: two check boxes and two spinners, each with a label
 * and a "Defaultwert verwenden" check box. createControls builds the four rows from top to bottom
 * inside one form composite, and each row hangs below the value control of the row before it. An
 * edit in any widget becomes a SetCommand or UnsetCommand that runs on the section's command
 * stack, so the widgets never change the element directly. refresh copies the element's values
 * back into the widgets and then sets each row's enabled state from whether the feature is set and
 * whether the element lies inside a DoKomponente.
 */
package de.aldenor.buv.plugin.dobj.decorator.internal.properties.tabbed;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;
import com.bitctrl.lib.eclipse.emf.gef.commands.UnsetCommand;

import de.aldenor.buv.plugin.dobj.decorator.model.AntikollisionsalgorithmusDecorator2;
import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage;
import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.properties.AbstractSection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The element, the widget factory and the command stack come from AbstractSection. Every widget
 * field stays null until createControls has run, so refresh depends on createControls being called
 * first.
 */
public final class AntikollisionsalgorithmusDecoratorPropertySection2
extends AbstractSection<AntikollisionsalgorithmusDecorator2> {

	/**
	 * First row: a label, the check box that holds the apply flag, and a check box that switches
	 * that flag between an explicit value and its default.
	 */
	private Label anwendenLabel;
	private Button anwenden;
	private Button anwendenUseDefault;

	/**
	 * Second row: the spinner holds the expansion as a whole percentage. createToleranz also reads
	 * this field to place the third row.
	 */
	private Label expansionLabel;
	private Spinner expansion;
	private Button expansionUseDefault;

	/**
	 * Third row, built like the second; its spinner is the anchor for the fourth row.
	 */
	private Label toleranzLabel;
	private Spinner toleranz;
	private Button toleranzUseDefault;

	/**
	 * Fourth row, built like the first; it holds the flag that limits anti-collision to the
	 * element's own type.
	 */
	private Label nurEigenerTypLabel;
	private Button nurEigenerTyp;
	private Button nurEigenerTypUseDefault;

	public AntikollisionsalgorithmusDecoratorPropertySection2() {
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.aldenor.buv.plugin.dobj.properties.AbstractSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(
			final Composite parent,
			final TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();

		// All four rows share this one form composite, so their FormData attachments can refer to
		// each other's controls.
		final Composite container = factory.createFlatFormComposite(parent);

		// The call order matters, because each later row attaches its top to a field that the
		// previous call assigns.
		createAnwenden(container);
		createExpansion(container);
		createToleranz(container);
		createNurEigenerTyp(container);
	}

	/**
	 * Zeichnet die Steuerelemente.
	 *
	 * @param parent
	 *            ein Widget
	 */
	private void createAnwenden(final Composite parent) {
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();

		anwendenLabel = factory.createLabel(parent, "Antikollisionsalgorithmus:");
		anwenden = factory.createButton(parent, "Antikollisionsalgorithmus anwenden", SWT.CHECK);
		// Applies the factory's styling to the container once the value control has been added to
		// it.
		factory.adapt(parent);
		anwendenUseDefault = factory.createButton(parent, "Defaultwert verwenden", SWT.CHECK);

		// The check box sits 5 pixels to the right of the label and at the top edge of the
		// container, which makes it the anchor that the other three rows hang from.
		final FormData anwendenData = new FormData();
		anwendenData.left = new FormAttachment(anwendenLabel, 5);
		anwendenData.top = new FormAttachment(0, 0);
		anwenden.setLayoutData(anwendenData);

		final FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		// Every row uses this fixed 340 pixel label width, so the value controls of all rows start
		// at the same horizontal position.
		labelData.width = 340;
		// Centres the label vertically on the check box, so label and control line up however tall
		// the check box is.
		labelData.top = new FormAttachment(anwenden, 0, SWT.CENTER);
		anwendenLabel.setLayoutData(labelData);

		final FormData useDefaultData = new FormData();
		useDefaultData.left = new FormAttachment(anwenden, 0, 5);
		useDefaultData.top = new FormAttachment(anwenden, 0, SWT.CENTER);
		anwendenUseDefault.setLayoutData(useDefaultData);

		// Each toggle writes the new state as an explicit value, which leaves the feature set.
		// This listener does not touch the default box; only refresh updates that box.
		anwenden.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final boolean value = anwenden.getSelection();
				final SetCommand cmd = new SetCommand(
						getElement(),
						DobjDecoratorPackage.Literals.ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_ANWENDEN,
						Boolean.valueOf(value));
				getCommandStack().execute(cmd);
			}
		});

		anwendenUseDefault.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// When checked, an UnsetCommand drops the explicit value, so the element falls
				// back to its default.
				if (anwendenUseDefault.getSelection()) {
					final UnsetCommand cmd = new UnsetCommand(
							getElement(),
							DobjDecoratorPackage.Literals.ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_ANWENDEN);
					getCommandStack().execute(cmd);
				}
				else {
					// When unchecked, the value the element currently reports is written back as
					// an explicit value, so the feature becomes set without its visible value
					// changing; for example, a reported false is stored as an explicit false.
					final boolean value = getElement().isAntikollisionsalgorithmusAnwenden();
					final SetCommand cmd = new SetCommand(
							getElement(),
							DobjDecoratorPackage.Literals.ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_ANWENDEN,
							Boolean.valueOf(value));
					getCommandStack().execute(cmd);
				}
			}
		});

	}

	/**
	 * Zeichnet die Steuerelemente.
	 *
	 * @param parent
	 *            ein Widget
	 */
	private void createExpansion(final Composite parent) {
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();

		expansionLabel = factory.createLabel(parent, "Ausweichabstand (in % der Überdeckung):");
		// Unlike the check boxes, the spinner is built with the plain SWT constructor rather than
		// through the factory.
		expansion = new Spinner(parent, SWT.BORDER);
		// The range runs from 0 to Integer.MAX_VALUE, with arrow steps of 1 and page steps of 10,
		// so a spinner at 5 moves to 15 on page up and negative values cannot be entered.
		expansion.setMinimum(0);
		expansion.setMaximum(Integer.MAX_VALUE);
		expansion.setIncrement(1);
		expansion.setPageIncrement(10);
		factory.adapt(parent);
		expansionUseDefault = factory.createButton(parent, "Defaultwert verwenden", SWT.CHECK);

		final FormData expansionData = new FormData();
		expansionData.left = new FormAttachment(expansionLabel, 5);
		// The spinner gets a fixed width of 150 pixels, while the check box rows size themselves.
		expansionData.width = 150;
		// Places this row 4 pixels below the bottom edge of the first row's check box.
		expansionData.top = new FormAttachment(anwenden, 4, SWT.BOTTOM);
		expansion.setLayoutData(expansionData);

		final FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		labelData.width = 340;
		labelData.top = new FormAttachment(expansion, 0, SWT.CENTER);
		expansionLabel.setLayoutData(labelData);

		final FormData useDefaultData = new FormData();
		useDefaultData.left = new FormAttachment(expansion, 0, 5);
		useDefaultData.top = new FormAttachment(expansion, 0, SWT.CENTER);
		expansionUseDefault.setLayoutData(useDefaultData);

		expansion.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The spinner's int value is boxed into an Integer because the command takes its
				// value as an Object.
				final int value = expansion.getSelection();
				final SetCommand cmd = new SetCommand(
						getElement(),
						DobjDecoratorPackage.Literals.ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_EXPANSION,
						Integer.valueOf(value));
				getCommandStack().execute(cmd);
			}
		});

		expansionUseDefault.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				if (expansionUseDefault.getSelection()) {
					final UnsetCommand cmd = new UnsetCommand(
							getElement(),
							DobjDecoratorPackage.Literals.ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_EXPANSION);
					getCommandStack().execute(cmd);
				}
				else {
					// Follows the same pattern as the first row: the reported expansion is stored
					// explicitly, which makes the feature set.
					final int value = getElement().getAntikollisionsalgorithmusExpansion();

					final SetCommand cmd = new SetCommand(
							getElement(),
							DobjDecoratorPackage.Literals.ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_EXPANSION,
							Integer.valueOf(value));
					getCommandStack().execute(cmd);
				}
			}
		});

	}

	/**
	 * Zeichnet die Steuerelemente.
	 *
	 * @param parent
	 *            ein Widget
	 */
	private void createToleranz(final Composite parent) {
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();

		toleranzLabel = factory.createLabel(parent, "Toleranz (in % der Überdeckung):");
		// Configured exactly like the expansion spinner, with the same range and the same steps.
		toleranz = new Spinner(parent, SWT.BORDER);
		toleranz.setMinimum(0);
		toleranz.setMaximum(Integer.MAX_VALUE);
		toleranz.setIncrement(1);
		toleranz.setPageIncrement(10);
		factory.adapt(parent);
		toleranzUseDefault = factory.createButton(parent, "Defaultwert verwenden", SWT.CHECK);

		final FormData toleranzData = new FormData();
		toleranzData.left = new FormAttachment(toleranzLabel, 5);
		toleranzData.width = 150;
		// Anchored 4 pixels below the expansion spinner, so that spinner must already exist when
		// this method runs.
		toleranzData.top = new FormAttachment(expansion, 4, SWT.BOTTOM);
		toleranz.setLayoutData(toleranzData);

		final FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		labelData.width = 340;
		labelData.top = new FormAttachment(toleranz, 0, SWT.CENTER);
		toleranzLabel.setLayoutData(labelData);

		final FormData useDefaultData = new FormData();
		useDefaultData.left = new FormAttachment(toleranz, 0, 5);
		useDefaultData.top = new FormAttachment(toleranz, 0, SWT.CENTER);
		toleranzUseDefault.setLayoutData(useDefaultData);

		toleranz.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final int value = toleranz.getSelection();

				final SetCommand cmd = new SetCommand(
						getElement(),
						DobjDecoratorPackage.Literals.ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_TOLERANZ,
						Integer.valueOf(value));
				getCommandStack().execute(cmd);
			}
		});

		toleranzUseDefault.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// As in the other rows, checking the box unsets the tolerance, and unchecking it
				// stores the currently reported tolerance as an explicit value.
				if (toleranzUseDefault.getSelection()) {
					final UnsetCommand cmd = new UnsetCommand(
							getElement(),
							DobjDecoratorPackage.Literals.ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_TOLERANZ);
					getCommandStack().execute(cmd);
				}
				else {
					final int value = getElement().getAntikollisionsalgorithmusToleranz();

					final SetCommand cmd = new SetCommand(
							getElement(),
							DobjDecoratorPackage.Literals.ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_TOLERANZ,
							Integer.valueOf(value));
					getCommandStack().execute(cmd);
				}
			}
		});

	}

	/**
	 * Zeichnet die Steuerelemente.
	 *
	 * @param parent
	 *            ein Widget
	 */
	private void createNurEigenerTyp(final Composite parent) {
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();

		nurEigenerTypLabel = factory.createLabel(parent, "Geltungsbereich:");
		nurEigenerTyp = factory.createButton(parent, "Nur gegen eigenen Typ antikollidieren", SWT.CHECK);
		factory.adapt(parent);
		nurEigenerTypUseDefault = factory.createButton(parent, "Defaultwert verwenden", SWT.CHECK);

		final FormData nurEigenerTypData = new FormData();
		nurEigenerTypData.left = new FormAttachment(nurEigenerTypLabel, 5);
		// The last row hangs 4 pixels below the tolerance spinner.
		nurEigenerTypData.top = new FormAttachment(toleranz, 4, SWT.BOTTOM);
		nurEigenerTyp.setLayoutData(nurEigenerTypData);

		final FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		labelData.width = 340;
		labelData.top = new FormAttachment(nurEigenerTyp, 0, SWT.CENTER);
		nurEigenerTypLabel.setLayoutData(labelData);

		final FormData useDefaultData = new FormData();
		useDefaultData.left = new FormAttachment(nurEigenerTyp, 0, 5);
		useDefaultData.top = new FormAttachment(nurEigenerTyp, 0, SWT.CENTER);
		nurEigenerTypUseDefault.setLayoutData(useDefaultData);

		// Like the first row's check box, each toggle stores an explicit Boolean and so leaves the
		// feature set.
		nurEigenerTyp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final boolean value = nurEigenerTyp.getSelection();
				final SetCommand cmd = new SetCommand(
						getElement(),
						DobjDecoratorPackage.Literals.ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_NUR_EIGENER_TYP,
						Boolean.valueOf(value));
				getCommandStack().execute(cmd);
			}
		});

		nurEigenerTypUseDefault.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				if (nurEigenerTypUseDefault.getSelection()) {
					final UnsetCommand cmd = new UnsetCommand(
							getElement(),
							DobjDecoratorPackage.Literals.ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_NUR_EIGENER_TYP);
					getCommandStack().execute(cmd);
				}
				else {
					final boolean value = getElement().isAntikollisionsalgorithmusNurEigenerTyp();
					final SetCommand cmd = new SetCommand(
							getElement(),
							DobjDecoratorPackage.Literals.ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_NUR_EIGENER_TYP,
							Boolean.valueOf(value));
					getCommandStack().execute(cmd);
				}
			}
		});

	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.aldenor.buv.plugin.dobj.properties.AbstractSection#refresh()
	 */
	@Override
	public void refresh() {
		// Each row first receives its value and then its enabled state. The rows do not read each
		// other, so the order of the four pairs could change.
		setAnwendenToWidget();
		disableAnwendenIfNecessary();

		setExpansionToWidget();
		disableExpansionIfNecessary();

		setToleranzToWidget();
		disableToleranzIfNecessary();

		setNurEigenerTypToWidget();
		disableNurEigenerTypIfNecessary();
	}

	/**
	 * Setzt den Wert des Elements ins Widget, falls er sich unterscheidet.
	 */
	private void setAnwendenToWidget() {
		// XOR is true only when the widget and the element disagree. For example, if the widget
		// shows false and the element reports true, the result is true and the widget is set to
		// true; when they agree, the widget is left alone.
		final boolean isChanged = anwenden.getSelection() ^ getElement().isAntikollisionsalgorithmusAnwenden();
		if (isChanged) {
			anwenden.setSelection(getElement().isAntikollisionsalgorithmusAnwenden());
		}
	}

	/**
	 * Deaktiviert die Steuerelemente, wenn das Element in einer Komponente liegt
	 * oder der Defaultwert verwendet wird.
	 */
	private void disableAnwendenIfNecessary() {
		// When the element's container is a DoKomponente, every control of the row is disabled,
		// the default box included.
		final boolean isDoKomponente = getElement().eContainer() instanceof DoKomponente;
		// The default box mirrors the feature's unset state: an unset feature means the default
		// applies, so the box is checked.
		final boolean useDefault = !getElement().isSetAntikollisionsalgorithmusAnwenden();
		anwendenUseDefault.setSelection(useDefault);

		// Worked cases: outside a DoKomponente with the feature unset, enabled is false and only
		// the default box can still be used; with the feature set, all three controls are enabled;
		// inside a DoKomponente, none of them is.
		final boolean enabled = !isDoKomponente && !useDefault;
		anwenden.setEnabled(enabled);
		anwendenLabel.setEnabled(enabled);

		anwendenUseDefault.setEnabled(!isDoKomponente);
	}

	/**
	 * Setzt den Wert des Elements ins Widget, falls er sich unterscheidet.
	 */
	private void setExpansionToWidget() {
		// The int spinner uses a plain inequality for the comparison that the boolean rows make
		// with XOR.
		final boolean isChanged = expansion.getSelection() != getElement().getAntikollisionsalgorithmusExpansion();
		if (isChanged) {
			expansion.setSelection(getElement().getAntikollisionsalgorithmusExpansion());
		}
	}

	/**
	 * Deaktiviert die Steuerelemente, wenn das Element in einer Komponente liegt
	 * oder der Defaultwert verwendet wird.
	 */
	private void disableExpansionIfNecessary() {
		final boolean isDoKomponente = getElement().eContainer() instanceof DoKomponente;
		final boolean useDefault = !getElement().isSetAntikollisionsalgorithmusExpansion();
		expansionUseDefault.setSelection(useDefault);

		// Same rule as the first row: the spinner and its label can only be edited when the
		// expansion is set and the container is not a DoKomponente.
		final boolean enabled = !isDoKomponente && !useDefault;
		expansion.setEnabled(enabled);
		expansionLabel.setEnabled(enabled);

		expansionUseDefault.setEnabled(!isDoKomponente);
	}

	/**
	 * Setzt den Wert des Elements ins Widget, falls er sich unterscheidet.
	 */
	private void setToleranzToWidget() {
		final boolean isChanged = toleranz.getSelection() != getElement().getAntikollisionsalgorithmusToleranz();
		if (isChanged) {
			toleranz.setSelection(getElement().getAntikollisionsalgorithmusToleranz());
		}
	}

	/**
	 * Deaktiviert die Steuerelemente, wenn das Element in einer Komponente liegt
	 * oder der Defaultwert verwendet wird.
	 */
	private void disableToleranzIfNecessary() {
		// The container check disables the whole tolerance row, while an unset tolerance disables
		// only the spinner and its label.
		final boolean isDoKomponente = getElement().eContainer() instanceof DoKomponente;
		final boolean useDefault = !getElement().isSetAntikollisionsalgorithmusToleranz();
		toleranzUseDefault.setSelection(useDefault);

		final boolean enabled = !isDoKomponente && !useDefault;
		toleranz.setEnabled(enabled);
		toleranzLabel.setEnabled(enabled);

		toleranzUseDefault.setEnabled(!isDoKomponente);
	}

	/**
	 * Setzt den Wert des Elements ins Widget, falls er sich unterscheidet.
	 */
	private void setNurEigenerTypToWidget() {
		// The same XOR comparison as the first row, applied to the own-type flag.
		final boolean isChanged =
			nurEigenerTyp.getSelection() ^ getElement().isAntikollisionsalgorithmusNurEigenerTyp();
		if (isChanged) {
			nurEigenerTyp.setSelection(getElement().isAntikollisionsalgorithmusNurEigenerTyp());
		}
	}

	/**
	 * Deaktiviert die Steuerelemente, wenn das Element in einer Komponente liegt
	 * oder der Defaultwert verwendet wird.
	 */
	private void disableNurEigenerTypIfNecessary() {
		final boolean isDoKomponente = getElement().eContainer() instanceof DoKomponente;
		final boolean useDefault = !getElement().isSetAntikollisionsalgorithmusNurEigenerTyp();
		nurEigenerTypUseDefault.setSelection(useDefault);

		// The label follows the check box's enabled state, so the row greys out as a unit, while
		// the default box depends only on the container.
		final boolean enabled = !isDoKomponente && !useDefault;
		nurEigenerTyp.setEnabled(enabled);
		nurEigenerTypLabel.setEnabled(enabled);

		nurEigenerTypUseDefault.setEnabled(!isDoKomponente);
	}
}
