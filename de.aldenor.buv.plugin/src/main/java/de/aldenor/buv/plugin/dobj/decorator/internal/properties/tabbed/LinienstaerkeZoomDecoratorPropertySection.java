/*
 * Edits the line-width settings of a LinienstaerkeZoomDecorator in a property sheet. A pair of
 * radio buttons picks the zoom mode. A single spinner holds the fixed width, and four spinners
 * hold the minimum/maximum zoom levels and minimum/maximum widths for the zoom-dependent mode.
 * Each widget listener turns a user edit into a SetCommand or UnsetCommand on getElement() and
 * executes it on the section's command stack, rather than writing the model directly. refresh()
 * works the other way: it copies the model's values, mode and set/unset state back into the
 * widgets and enables or disables them. Each value has a "default" checkbox that maps to the EMF
 * unset state of its feature, and editing is switched off when the decorator sits in a
 * DoKomponente.
 */
package de.aldenor.buv.plugin.dobj.decorator.internal.properties.tabbed;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;
import com.bitctrl.lib.eclipse.emf.gef.commands.UnsetCommand;

import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienstaerkeZoomDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.Zoomverhalten;
import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.properties.AbstractSection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Eigenschaftensection fuer einem {@link LinienstaerkeZoomDecorator}.
 */
public final class LinienstaerkeZoomDecoratorPropertySection extends
		AbstractSection<LinienstaerkeZoomDecorator> {
	/** Label fuer das Feld Linienstaerke. */
	private Label linienstaerkeLabel;
	
	/** Linienstaerke. */
	private Spinner linienstaerke;
	
	/** Checkbox fuer das "default" - Verhalten bez. der Linienst. */
	private Button linienstaerkeUseDefault;
	
	/** Radioknopf fuer ein statisches Zoomverhalten. */
	private Button statischesZoomverhaltenBtn;
	
	/** GroupBox fuer statische Daten. */
	private Group statischesZoomverhaltenGroup;
	
	/** Radioknopf fuer ein dynamisches Zoomverhalten. */
	private Button dynamischesZoomverhaltenBtn;
	
	/** GroupBox fuer dynamische Daten. */
	private Group dynamischesZoomverhaltenGroup;

	/** Prozent-Eingabefeld. */
	private Spinner minimaleZoomstufeSpinner;

	/** Defaultbutton fuer minimale Zoomstufe. */
	private Button minimaleZoomstufeUseDefault;

	/** Prozent-Eingabefeld. */
	private Spinner maximaleZoomstufeSpinner;

	/** Defaultbutton fuer maximale Zoomstufe. */
	private Button maximaleZoomstufeUseDefault;

	/** Eingabefeld fuer die minimale Linienstaerke. */
	private Spinner minimaleLinienstaerkeSpinner;

	/** Defaultbutton fuer minimale Linienstaerke. */
	private Button minimaleLinienstaerkeUseDefault;

	/** Eingabefeld fuer die maximale Linienstaerke. */
	private Spinner maximaleLinienstaerkeSpinner;

	/** Defaultbutton fuer maximale Linienstaerke. */
	private Button maximaleLinienstaerkeUseDefault;

	/** Label fuer das Prozent-Eingabefeld fuer die minimale Zoomstufe. */
	private Label labelMinZoomstufe;

	/**
	 * Listener fuer den Default-Wert der Linienstaerke.
	 */
	private final class LinienStaerkeUseDefaultSelectionAdapter extends SelectionAdapter {
		/**
		 * Handles the default checkbox of the fixed width. When checked, it clears the feature
		 * with an UnsetCommand. When unchecked, it writes back the value the getter reports, so
		 * the feature becomes explicitly set with an unchanged number and the spinner becomes
		 * editable on the next refresh.
		 */
		@Override
		public void widgetSelected(final SelectionEvent e) {
			if (linienstaerkeUseDefault.getSelection()) {
				// Unsetting, rather than storing some value, is what refresh reads as "default":
				// isSetLinienstaerke turns false, the checkbox is shown checked and the spinner is
				// disabled.
				final UnsetCommand cmd = new UnsetCommand(getElement(), DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE);
				getCommandStack().execute(cmd);
			} else {
				// The value comes from the model, not from the spinner, so the shown number is
				// kept. For example, if the getter reports 3 while unset, unchecking stores 3 and
				// isSetLinienstaerke becomes true.
				final int value = getElement().getLinienstaerke();
				final SetCommand cmd = new SetCommand(getElement(),
						DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE, value);
				getCommandStack().execute(cmd);
			}
		}
	}
	
	/**
	 * Linienstaerke Listener.
	 */
	private final class LinienStaerkeSelectionAdapter extends SelectionAdapter {
		/**
		 * Stores the spinner's current selection as the fixed width. Setting the feature also
		 * marks it as set, so the next refresh clears the default checkbox and leaves the spinner
		 * enabled.
		 */
		@Override
		public void widgetSelected(final SelectionEvent e) {
			final int value = linienstaerke.getSelection();
			final SetCommand cmd = new SetCommand(getElement(),
					DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE, value);
			getCommandStack().execute(cmd);
		}
	}
	
	/**
	 * Maximale Zoomstufe Listener.
	 */
	private final class MaximalZoomstufeUseDefaultSelectionAdapter extends
			SelectionAdapter {
		/**
		 * Same set/unset pattern as the fixed-width checkbox, applied to the maximum zoom level
		 * feature.
		 */
		@Override
		public void widgetSelected(final SelectionEvent e) {
			if (maximaleZoomstufeUseDefault.getSelection()) {
				final UnsetCommand cmd = new UnsetCommand(getElement(), DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MAXIMALE_ZOOMSTUFE);
				getCommandStack().execute(cmd);
			} else {
				// Re-stores the number the getter reports, so unchecking changes the set state but
				// not the value.
				final int value = getElement().getLinienstaerkeMaximaleZoomstufe();
				final SetCommand cmd = new SetCommand(getElement(),
						DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MAXIMALE_ZOOMSTUFE, value);
				getCommandStack().execute(cmd);
			}
		}
	}

	/**
	 * Maximale Linienstaerke Listener.
	 */
	private final class MaximalLinienstaerkeUseDefaultSelectionAdapter extends
			SelectionAdapter {
		/**
		 * Same set/unset pattern, applied to the maximum line width feature.
		 */
		@Override
		public void widgetSelected(final SelectionEvent e) {
			if (maximaleLinienstaerkeUseDefault.getSelection()) {
				final UnsetCommand cmd = new UnsetCommand(getElement(), DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MAXIMUM);
				getCommandStack().execute(cmd);
			} else {
				final int value = getElement().getLinienstaerkeMaximum();
				final SetCommand cmd = new SetCommand(getElement(),
						DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MAXIMUM, value);
				getCommandStack().execute(cmd);
			}
		}
	}
	
	/**
	 * Maximale Zoomstufe Listener.
	 */
	private final class MaximalZoomstufeSelectionAdapter extends SelectionAdapter {
		/**
		 * Copies the maximum zoom spinner into its feature. The spinner allows 0 up to
		 * Integer.MAX_VALUE, and the value is not compared with the minimum zoom level here.
		 */
		@Override
		public void widgetSelected(final SelectionEvent e) {
			final int wert = maximaleZoomstufeSpinner.getSelection();
			final SetCommand cmd = new SetCommand(getElement(), DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MAXIMALE_ZOOMSTUFE, wert);
			getCommandStack().execute(cmd);
		}
	}

	/**
	 * Maximale Linienstaerke Listener.
	 */
	private final class MaximalLinienstaerkeSelectionAdapter extends
			SelectionAdapter {
		/**
		 * Copies the maximum width spinner into its feature. Its range is 0 up to
		 * Integer.MAX_VALUE, with no check against the minimum width.
		 */
		@Override
		public void widgetSelected(final SelectionEvent e) {
			final int wert = maximaleLinienstaerkeSpinner.getSelection();
			final SetCommand cmd = new SetCommand(getElement(), DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MAXIMUM, wert);
			getCommandStack().execute(cmd);
		}
	}
	
	/**
	 * Minimale Zoomstufe Listener.
	 */
	private final class MinimalZoomstufeUseDefaultSelectionAdapter extends
			SelectionAdapter {
		/**
		 * Same set/unset pattern, applied to the minimum zoom level feature.
		 */
		@Override
		public void widgetSelected(final SelectionEvent e) {
			if (minimaleZoomstufeUseDefault.getSelection()) {
				final UnsetCommand cmd = new UnsetCommand(getElement(), DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MINIMALE_ZOOMSTUFE);
				getCommandStack().execute(cmd);
			} else {
				final int value = getElement().getLinienstaerkeMinimaleZoomstufe();
				final SetCommand cmd = new SetCommand(getElement(),
						DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MINIMALE_ZOOMSTUFE, value);
				getCommandStack().execute(cmd);
			}
		}
	}

	/**
	 * Minimale Linienstaerke Listener.
	 */
	private final class MinimalLinienstaerkeUseDefaultSelectionAdapter extends
			SelectionAdapter {
		/**
		 * Same set/unset pattern, applied to the minimum line width feature.
		 */
		@Override
		public void widgetSelected(final SelectionEvent e) {
			if (minimaleLinienstaerkeUseDefault.getSelection()) {
				final UnsetCommand cmd = new UnsetCommand(getElement(), DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MINIMUM);
				getCommandStack().execute(cmd);
			} else {
				final int value = getElement().getLinienstaerkeMinimum();
				final SetCommand cmd = new SetCommand(getElement(),
						DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MINIMUM, value);
				getCommandStack().execute(cmd);
			}
		}
	}
	
	/**
	 * Minimale Zoomstufe Listener.
	 */
	private final class MinimalZoomstufeSelectionAdapter extends SelectionAdapter {
		/**
		 * Copies the minimum zoom spinner into its feature. The spinner's lower bound of 1 keeps
		 * the stored value at 1 or more.
		 */
		@Override
		public void widgetSelected(final SelectionEvent e) {
			final int wert = minimaleZoomstufeSpinner.getSelection();
			final SetCommand cmd = new SetCommand(getElement(), DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MINIMALE_ZOOMSTUFE, wert);
			getCommandStack().execute(cmd);
		}
	}

	/**
	 * Minimale Linienstaerke Listener.
	 */
	private final class MinimalLinienStaerkeSelectionAdapter extends
			SelectionAdapter {
		/**
		 * Copies the minimum width spinner into its feature. Its lower bound is also 1.
		 */
		@Override
		public void widgetSelected(final SelectionEvent e) {
			final int wert = minimaleLinienstaerkeSpinner.getSelection();
			final SetCommand cmd = new SetCommand(getElement(), DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MINIMUM, wert);
			getCommandStack().execute(cmd);
		}
	}
	
	/**
	 * Builds one group titled "Linienstärke" on a flat form composite and fills it first with the
	 * static part, then with the dynamic part. This order is required: the dynamic radio button
	 * attaches its top to statischesZoomverhaltenGroup, which must already exist.
	 */
	@Override
	public void createControls(final Composite parent,
			final TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Runs the superclass setup before any widget is created through getWidgetFactory below.
		super.createControls(parent, tabbedPropertySheetPage);
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		final Composite container = factory.createFlatFormComposite(parent);
		
		final Group group = factory.createGroup(container, "Linienstärke");
		final FormLayout layout = new FormLayout();
		// Margins of 7/4 and spacing of 7; the same values are repeated for both sub-groups, so
		// they look alike.
		layout.marginWidth = 7;
		layout.marginHeight = 4;
		layout.spacing = 7;
		group.setLayout(layout);
		
		// The group spans from 5 px right of the container's left edge to its right edge (100 %),
		// with its top on the container's top.
		FormData data = new FormData();
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(container, 0, SWT.TOP);
		group.setLayoutData(data);

		// Must come first; see the ordering rule above.
		createStatischesZoomverhalten(group);
		
		createDynamischesZoomverhalten(group);
	}
	
	/**
	 * Erzeugt Controls fuer dynamisches Zoomverhalten.
	 * 
	 * @param container Container
	 */
	private void createDynamischesZoomverhalten(final Composite container) {
		// Creates the dynamic radio button and its group, fills the group with the zoom-level rows
		// and then the width rows, and finally wires the radio button to the mode feature.
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		
		// The button text is the enum literal, so it matches the value stored when the button is
		// chosen.
		dynamischesZoomverhaltenBtn = getWidgetFactory().createButton(container, Zoomverhalten.DYNAMISCHES_ZOOMVERHALTEN.getLiteral(), SWT.RADIO);
		
		FormData data = new FormData();
		data.left = new FormAttachment(0, 5);
		// Placed 4 px below the static group, so statischesZoomverhaltenGroup must not be null at
		// this point.
		data.top = new FormAttachment(statischesZoomverhaltenGroup, 4, SWT.BOTTOM);
		dynamischesZoomverhaltenBtn.setLayoutData(data);

		// Assigned to the field before the two helpers run, because both put their widgets into
		// dynamischesZoomverhaltenGroup.
		dynamischesZoomverhaltenGroup = getWidgetFactory().createGroup(container, "");
		final FormLayout layout = new FormLayout();
		layout.marginWidth = 7;
		layout.marginHeight = 4;
		layout.spacing = 7;
		dynamischesZoomverhaltenGroup.setLayout(layout);
		
		data = new FormData();
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100);
		// Group and radio button share the same top and left offset, so the button sits at the
		// group's upper-left corner.
		data.top = new FormAttachment(dynamischesZoomverhaltenBtn, 0, SWT.TOP);
		dynamischesZoomverhaltenGroup.setLayoutData(data);

		// The zoom rows are built before the width rows, because the first width row is anchored
		// below labelMinZoomstufe, which is set there.
		createDynamischeZoomstufen(factory);
		
		createDynamischeLinienstaerke(factory);
		
		// Stores DYNAMISCHES_ZOOMVERHALTEN. The enabling of the spinners does not depend on the
		// mode, only on container and set state.
		dynamischesZoomverhaltenBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final SetCommand cmd =
						new SetCommand(
								getElement(),
								DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_ZOOMVERHALTEN,
								Zoomverhalten.DYNAMISCHES_ZOOMVERHALTEN);
				getCommandStack().execute(cmd);
			}
		});
	}

	/**
	 * Erzeugt Controls fuer die minimale und maximale Zoomstufe.
	 * 
	 * @param factory Widget Factory        
	 */
	private void createDynamischeZoomstufen(final TabbedPropertySheetWidgetFactory factory) {
		// Kept in a field because createDynamischeLinienstaerke positions its first row below this
		// label.
		labelMinZoomstufe = factory.createLabel(dynamischesZoomverhaltenGroup, "Minimale Zoomstufe (in %):");
		
		FormData labelData = new FormData();
		// Each row reads: label (170 px) | spinner (150 px, +5) | checkbox (70 px, +5) | second
		// label | spinner | checkbox. The min and max controls of one quantity share a line,
		// vertically centred on the first label.
		labelData.left = new FormAttachment(0, 0);
		labelData.width = 170;
		labelData.top = new FormAttachment(0, 6);
		labelMinZoomstufe.setLayoutData(labelData);
		
		minimaleZoomstufeSpinner = new Spinner(dynamischesZoomverhaltenGroup, SWT.BORDER);
		// setValues(selection 1, minimum 1, maximum Integer.MAX_VALUE, digits 0, increment 1, page
		// increment 100): whole percentages from 1 upward, arrows step by 1, page keys by 100.
		minimaleZoomstufeSpinner.setValues(1, 1, Integer.MAX_VALUE, 0, 1, 100);
		// The spinner is built with its constructor, not the factory, so adapt applies the
		// factory's look to it.
		factory.adapt(minimaleZoomstufeSpinner);
		
		FormData textData = new FormData();
		textData.left = new FormAttachment(labelMinZoomstufe, 5);
		textData.width = 150;
		textData.top = new FormAttachment(labelMinZoomstufe, 0, SWT.CENTER);
		minimaleZoomstufeSpinner.setLayoutData(textData);
		
		minimaleZoomstufeSpinner.addSelectionListener(new MinimalZoomstufeSelectionAdapter());

		minimaleZoomstufeUseDefault = factory.createButton(dynamischesZoomverhaltenGroup, "default", SWT.CHECK);
		textData = new FormData();
		textData.left = new FormAttachment(minimaleZoomstufeSpinner, 5);
		textData.width = 70;
		textData.top = new FormAttachment(labelMinZoomstufe, 0, SWT.CENTER);
		minimaleZoomstufeUseDefault.setLayoutData(textData);
		
		minimaleZoomstufeUseDefault.addSelectionListener(new MinimalZoomstufeUseDefaultSelectionAdapter());

		final Label labelMaxZoomstufe = factory.createLabel(dynamischesZoomverhaltenGroup, "Maximale Zoomstufe (in %):");
		
		labelData = new FormData();
		// Starts the max label right after the min default checkbox, putting min and max zoom on
		// one line.
		labelData.left = new FormAttachment(minimaleZoomstufeUseDefault, 5);
		labelData.width = 170;
		labelData.top = new FormAttachment(0, 6);
		labelMaxZoomstufe.setLayoutData(labelData);
		
		maximaleZoomstufeSpinner = new Spinner(dynamischesZoomverhaltenGroup, SWT.BORDER);
		// Starts at 5000 with a minimum of 0; refresh replaces the number with the model value.
		maximaleZoomstufeSpinner.setValues(5000, 0, Integer.MAX_VALUE, 0, 1, 100);
		factory.adapt(maximaleZoomstufeSpinner);
		
		textData = new FormData();
		textData.left = new FormAttachment(labelMaxZoomstufe, 5);
		textData.width = 150;
		textData.top = new FormAttachment(labelMaxZoomstufe, 0, SWT.CENTER);
		maximaleZoomstufeSpinner.setLayoutData(textData);
		
		maximaleZoomstufeSpinner.addSelectionListener(new MaximalZoomstufeSelectionAdapter());

		maximaleZoomstufeUseDefault = factory.createButton(dynamischesZoomverhaltenGroup, "default", SWT.CHECK);
		textData = new FormData();
		textData.left = new FormAttachment(maximaleZoomstufeSpinner, 5);
		textData.width = 70;
		textData.top = new FormAttachment(labelMaxZoomstufe, 0, SWT.CENTER);
		maximaleZoomstufeUseDefault.setLayoutData(textData);
		
		maximaleZoomstufeUseDefault.addSelectionListener(new MaximalZoomstufeUseDefaultSelectionAdapter());
	}

	/**
	 * Erzeugt Controls fuer die Anpassung der Linienstaerke.
	 * 
	 * @param factory Widget Factory        
	 */
	private void createDynamischeLinienstaerke(final TabbedPropertySheetWidgetFactory factory) {
		final Label labelMinLinienstaerke = factory.createLabel(dynamischesZoomverhaltenGroup, "Minimale Linienstärke:");
		
		FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		labelData.width = 170;
		// The first width row starts 4 px below the min zoom label, forming the second line of the
		// dynamic group.
		labelData.top = new FormAttachment(labelMinZoomstufe, 4, SWT.BOTTOM);
		labelMinLinienstaerke.setLayoutData(labelData);
		
		minimaleLinienstaerkeSpinner = new Spinner(dynamischesZoomverhaltenGroup, SWT.BORDER);
		// Same range as the min zoom spinner: 1 up to Integer.MAX_VALUE, step 1, page 100.
		minimaleLinienstaerkeSpinner.setValues(1, 1, Integer.MAX_VALUE, 0, 1, 100);
		factory.adapt(minimaleLinienstaerkeSpinner);
		
		FormData textData = new FormData();
		textData.left = new FormAttachment(labelMinLinienstaerke, 5);
		textData.width = 150;
		textData.top = new FormAttachment(labelMinLinienstaerke, 0, SWT.TOP);
		minimaleLinienstaerkeSpinner.setLayoutData(textData);
		
		minimaleLinienstaerkeSpinner.addSelectionListener(new MinimalLinienStaerkeSelectionAdapter());

		minimaleLinienstaerkeUseDefault = factory.createButton(dynamischesZoomverhaltenGroup, "default", SWT.CHECK);
		textData = new FormData();
		textData.left = new FormAttachment(minimaleLinienstaerkeSpinner, 5);
		textData.width = 70;
		textData.top = new FormAttachment(labelMinLinienstaerke, 0, SWT.CENTER);
		minimaleLinienstaerkeUseDefault.setLayoutData(textData);
		
		minimaleLinienstaerkeUseDefault.addSelectionListener(new MinimalLinienstaerkeUseDefaultSelectionAdapter());

		final Label labelMaxLinienstaerke = factory.createLabel(dynamischesZoomverhaltenGroup, "Maximale Linienstärke:");
		
		labelData = new FormData();
		// Same column scheme as the zoom row: the max width label follows the min width default
		// checkbox.
		labelData.left = new FormAttachment(minimaleLinienstaerkeUseDefault, 5);
		labelData.width = 170;
		labelData.top = new FormAttachment(labelMinLinienstaerke, 0, SWT.CENTER);
		labelMaxLinienstaerke.setLayoutData(labelData);
		
		maximaleLinienstaerkeSpinner = new Spinner(dynamischesZoomverhaltenGroup, SWT.BORDER);
		// Starts at 5000 with a minimum of 0, like the max zoom spinner.
		maximaleLinienstaerkeSpinner.setValues(5000, 0, Integer.MAX_VALUE, 0, 1, 100);
		factory.adapt(maximaleLinienstaerkeSpinner);
		
		textData = new FormData();
		textData.left = new FormAttachment(labelMaxLinienstaerke, 5);
		textData.width = 150;
		textData.top = new FormAttachment(labelMaxLinienstaerke, 0, SWT.CENTER);
		maximaleLinienstaerkeSpinner.setLayoutData(textData);
		
		maximaleLinienstaerkeSpinner.addSelectionListener(new MaximalLinienstaerkeSelectionAdapter());

		maximaleLinienstaerkeUseDefault = factory.createButton(dynamischesZoomverhaltenGroup, "default", SWT.CHECK);
		textData = new FormData();
		textData.left = new FormAttachment(maximaleLinienstaerkeSpinner, 5);
		textData.width = 70;
		textData.top = new FormAttachment(labelMaxLinienstaerke, 0, SWT.CENTER);
		maximaleLinienstaerkeUseDefault.setLayoutData(textData);
		
		maximaleLinienstaerkeUseDefault.addSelectionListener(new MaximalLinienstaerkeUseDefaultSelectionAdapter());

	}

	/**
	 * Erzeugt Controls fuer statisches Zoomverhalten.
	 * 
	 * @param parent Elternobjekt        
	 */
	private void createStatischesZoomverhalten(final Composite parent) {
		// Creates the static radio button and its group, holding the fixed-width label, spinner
		// and default checkbox, and wires their listeners.
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		statischesZoomverhaltenBtn = getWidgetFactory().createButton(parent, Zoomverhalten.STATISCHES_ZOOMVERHALTEN.getLiteral(), SWT.RADIO);
		// Preselected, so the static mode shows as chosen until the first refresh reads the model.
		statischesZoomverhaltenBtn.setSelection(true);

		FormData data = new FormData();
		data.left = new FormAttachment(0, 5);
		data.top = new FormAttachment(parent, 4, SWT.BOTTOM);
		statischesZoomverhaltenBtn.setLayoutData(data);
		
		statischesZoomverhaltenGroup = getWidgetFactory().createGroup(parent, "");
		final FormLayout layout = new FormLayout();
		layout.marginWidth = 7;
		layout.marginHeight = 4;
		layout.spacing = 7;
		statischesZoomverhaltenGroup.setLayout(layout);
		
		data = new FormData();
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(statischesZoomverhaltenBtn, 0, SWT.TOP);
		statischesZoomverhaltenGroup.setLayoutData(data);
		
		linienstaerkeLabel = factory.createLabel(statischesZoomverhaltenGroup, "Linienstärke:");
		// Range 1..100, step 1, page 10. SWT keeps a spinner's selection inside its range, so a
		// model value above 100 is shown as 100.
		linienstaerke = new Spinner(statischesZoomverhaltenGroup, SWT.BORDER);
		linienstaerke.setMinimum(1);
		linienstaerke.setMaximum(100);
		linienstaerke.setIncrement(1);
		linienstaerke.setPageIncrement(10);
		factory.adapt(parent);
		linienstaerkeUseDefault =
				factory.createButton(statischesZoomverhaltenGroup, "Defaultwert verwenden", SWT.CHECK);

		// The spinner is anchored to the group's top; the label and checkbox are then centred on
		// it vertically.
		data = new FormData();
		data.left = new FormAttachment(linienstaerkeLabel, 5);
		data.width = 150;
		data.top = new FormAttachment(statischesZoomverhaltenGroup, 4, SWT.TOP);
		linienstaerke.setLayoutData(data);

		final FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		labelData.width = 170;
		// The label is centred on the spinner and keeps a 170 px width, matching the label column
		// of the dynamic rows.
		labelData.top = new FormAttachment(linienstaerke, 0, SWT.CENTER);
		linienstaerkeLabel.setLayoutData(labelData);

		final FormData useDefaultData = new FormData();
		useDefaultData.left = new FormAttachment(linienstaerke, 0, 5);
		useDefaultData.top = new FormAttachment(linienstaerke, 0, SWT.CENTER);
		linienstaerkeUseDefault.setLayoutData(useDefaultData);
		
		// Stores STATISCHES_ZOOMVERHALTEN when this radio button is chosen.
		statischesZoomverhaltenBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final SetCommand cmd =
						new SetCommand(
								getElement(),
								DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_ZOOMVERHALTEN,
								Zoomverhalten.STATISCHES_ZOOMVERHALTEN);
				getCommandStack().execute(cmd);
			}
		});
		
		// Listeners are attached only after all widgets and layout data exist.
		linienstaerke.addSelectionListener(new LinienStaerkeSelectionAdapter());
		linienstaerkeUseDefault.addSelectionListener(new LinienStaerkeUseDefaultSelectionAdapter());
	}
	
	/**
	 * Pushes the model into the widgets in a fixed order: mode, fixed width value, fixed width
	 * enabling, then the four dynamic values, then their enabling. Values are written only where
	 * they differ from the widget. Each enabling step also sets its default checkbox from the
	 * isSet state.
	 */
	@Override
	public void refresh() {
		setZoomverhaltenToWidget();
		
		setLinienstaerkeToWidget();
		
		disableLinienstaerkeIfNecessary();

		// Compare first and write only on a difference; for example, model 250 and spinner 250
		// leave the spinner untouched.
		if (getElement().getLinienstaerkeMinimaleZoomstufe() != minimaleZoomstufeSpinner.getSelection()) {
			minimaleZoomstufeSpinner.setSelection(getElement().getLinienstaerkeMinimaleZoomstufe());
		}

		if (getElement().getLinienstaerkeMaximaleZoomstufe() != maximaleZoomstufeSpinner.getSelection()) {
			maximaleZoomstufeSpinner.setSelection(getElement().getLinienstaerkeMaximaleZoomstufe());
		}

		if (getElement().getLinienstaerkeMinimum() != minimaleLinienstaerkeSpinner
				.getSelection()) {
			minimaleLinienstaerkeSpinner.setSelection(getElement().getLinienstaerkeMinimum());
		}

		if (getElement().getLinienstaerkeMaximum() != maximaleLinienstaerkeSpinner
				.getSelection()) {
			maximaleLinienstaerkeSpinner.setSelection(getElement().getLinienstaerkeMaximum());
		}
		
		// Runs after the values are written, so disabled spinners still show the current model
		// numbers.
		disableMinMaxZoomstufeIfNecessary();
		
		disableMinMaxLinienstaerkeIfNecessary();
	}
	
	/**
	 * Setzt das Zoomverhalten im Widget.
	 */
	private void setZoomverhaltenToWidget() {
		// Reads the mode from the model and fixes the radio buttons only when they disagree with
		// it.
		final Zoomverhalten zoomverhalten = getElement().getLinienstaerkeZoomverhalten();
		
		// && binds tighter than ||, so isChanged is true only if a selected button does not match
		// the model. For example, dynamic selected and model STATISCHES gives true. If neither
		// button is selected, isChanged is false and nothing changes.
		final boolean isChanged =
				dynamischesZoomverhaltenBtn.getSelection() && zoomverhalten != Zoomverhalten.DYNAMISCHES_ZOOMVERHALTEN
				|| statischesZoomverhaltenBtn.getSelection() && zoomverhalten != Zoomverhalten.STATISCHES_ZOOMVERHALTEN;
		
		if (isChanged) {
			// Both buttons are derived from the model, so exactly one ends up selected when the
			// model holds one of the two literals, and neither is selected for any other value.
			dynamischesZoomverhaltenBtn.setSelection(zoomverhalten == Zoomverhalten.DYNAMISCHES_ZOOMVERHALTEN);
			statischesZoomverhaltenBtn.setSelection(zoomverhalten == Zoomverhalten.STATISCHES_ZOOMVERHALTEN);
		}
	}

	/**
	 * Setzt die Linienstaerke im Widget.
	 */
	private void setLinienstaerkeToWidget() {
		// Writes the model's fixed width into the spinner only when the two differ.
		final boolean isChanged = linienstaerke.getSelection() != getElement().getLinienstaerke();
		if (isChanged) {
			linienstaerke.setSelection(getElement().getLinienstaerke());
		}
	}
	
	/**
	 * Schaltet die Linienstaerke-Eingabefelder nach Bedarf aus.
	 */
	private void disableLinienstaerkeIfNecessary() {
		// Inside a DoKomponente, the spinner, label and checkbox are all disabled, whatever the
		// set state.
		final boolean isDoKomponente = getElement().eContainer() instanceof DoKomponente;

		// Defaultbutton kann nur auf ungueltig gesetzt werden, also gueltig angezeigt werden
		final boolean useDefault = !getElement().isSetLinienstaerke();
		linienstaerkeUseDefault.setSelection(useDefault);

		// Example outside a DoKomponente: feature unset → checkbox checked and enabled, spinner
		// and label greyed; feature set → checkbox cleared, spinner and label enabled.
		final boolean enabled = !isDoKomponente && !useDefault;
		linienstaerke.setEnabled(enabled);
		linienstaerkeLabel.setEnabled(enabled);
		linienstaerkeUseDefault.setEnabled(!isDoKomponente);
	}

	/**
	 * Schaltet die Prozent-Eingabefelder fuer Zoomstufen nach Bedarf aus.
	 */
	private void disableMinMaxZoomstufeIfNecessary() {
		// Same rule as for the fixed width, applied separately to the min and max zoom spinners
		// and their checkboxes.
		final boolean isDoKomponente = getElement().eContainer() instanceof DoKomponente;

		// Defaultbutton kann nur auf ungueltig gesetzt werden, also gueltig angezeigt werden
		final boolean useDefaultMinimaleZoomstufe = !getElement().isSetLinienstaerkeMinimaleZoomstufe();
		final boolean useDefaultMaximaleZoomstufe = !getElement().isSetLinienstaerkeMaximaleZoomstufe();
		minimaleZoomstufeUseDefault.setSelection(useDefaultMinimaleZoomstufe);
		maximaleZoomstufeUseDefault.setSelection(useDefaultMaximaleZoomstufe);

		// Example: min zoom unset and max zoom set outside a DoKomponente → min spinner disabled,
		// max spinner enabled, both checkboxes enabled.
		final boolean enabledMinimaleZoomstufe = !isDoKomponente && !useDefaultMinimaleZoomstufe;
		minimaleZoomstufeSpinner.setEnabled(enabledMinimaleZoomstufe);
		minimaleZoomstufeUseDefault.setEnabled(!isDoKomponente);

		final boolean enabledMaximaleZoomstufe = !isDoKomponente && !useDefaultMaximaleZoomstufe;
		maximaleZoomstufeSpinner.setEnabled(enabledMaximaleZoomstufe);
		maximaleZoomstufeUseDefault.setEnabled(!isDoKomponente);
	}	

	/**
	 * Schaltet die Eingabefelder fuer minimale und maximale Linienstaerke nach Bedarf aus.
	 */
	private void disableMinMaxLinienstaerkeIfNecessary() {
		// Same rule, applied separately to the min and max width spinners and their checkboxes.
		final boolean isDoKomponente = getElement().eContainer() instanceof DoKomponente;

		// Defaultbutton kann nur auf ungueltig gesetzt werden, also gueltig angezeigt werden
		final boolean useDefaultMinimaleLinienstaerke = !getElement().isSetLinienstaerkeMinimum();
		final boolean useDefaultMaximaleLinienstaerke = !getElement().isSetLinienstaerkeMaximum();
		minimaleLinienstaerkeUseDefault.setSelection(useDefaultMinimaleLinienstaerke);
		maximaleLinienstaerkeUseDefault.setSelection(useDefaultMaximaleLinienstaerke);

		// Each spinner is enabled only when the decorator is outside a DoKomponente and its own
		// feature is set; the checkboxes depend only on the container.
		final boolean enabledMinimaleLinienstaerke = !isDoKomponente && !useDefaultMinimaleLinienstaerke;
		minimaleLinienstaerkeSpinner.setEnabled(enabledMinimaleLinienstaerke);
		minimaleLinienstaerkeUseDefault.setEnabled(!isDoKomponente);

		final boolean enabledMaximaleLinienstaerke = !isDoKomponente && !useDefaultMaximaleLinienstaerke;
		maximaleLinienstaerkeSpinner.setEnabled(enabledMaximaleLinienstaerke);
		maximaleLinienstaerkeUseDefault.setEnabled(!isDoKomponente);
	}	
}
