/*
 * Builds a form section for editing how chart lines look. A table lists the line-property objects
 * of the model. Selecting an entry rebuilds a panel of combo viewers, colour pickers and a
 * preview, all bound through EMF data binding to that entry. Four label providers turn enum values
 * (series type, BIRT line style, BIRT marker type, line thickness) into German labels and plugin
 * icons, with images taken from a registry keyed by the owning widget. One DataBindingContext,
 * created per section, is shared by every rebuild of the panel, and the panel is first built
 * against a fresh object that belongs to no list.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor;

import com.bitctrl.lib.eclipse.databinding.observables.ObservablesUtil;
import com.bitctrl.lib.eclipse.help.DefaultHelpContext;
import com.bitctrl.lib.eclipse.resources.WidgetImageRegistry;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienDicke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SeriesType;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;
import de.aldenor.buv.rw.bitctrl.eclipse.widgets.ColorPicker;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.core.databinding.observable.value.ComputedValue;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.IValueChangeListener;
import org.eclipse.core.databinding.observable.value.ValueChangeEvent;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.nebula.jface.tablecomboviewer.TableComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Hilfsklasse um die Eigenschaftstabelle zu erzeugen
 * 
 */
public final class LinePropertiesTable {

	/**
	 * Private so no instances exist; the class only offers the static factory method and nested
	 * helpers.
	 */
	private LinePropertiesTable() {
	}

	/**
	 * Label provider for the chart-style combo that shows each SeriesType with a German name and
	 * an icon loaded from this plugin.
	 */
	private static class SeriesTypeLableProvider extends LabelProvider {
		/**
		 * Widget whose WidgetImageRegistry hands out the images, so each image is looked up for
		 * this combo.
		 */
		private final Widget widget;

		public SeriesTypeLableProvider(Widget widget) {
			this.widget = widget;
		}

		@Override
		public Image getImage(Object element) {
			// Stays null for elements that are not a SeriesType and for constants without a case,
			// and that null descriptor is handed to the registry as it is.
			ImageDescriptor result = null;
			if (element instanceof SeriesType) {
				SeriesType type = (SeriesType) element;
				switch (type) {
				case LINE:
					result = Activator.getDefault().getImageDescriptor(
							"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/SeriesType_LINE.png");
					break;
				case BAR:
					result = Activator.getDefault().getImageDescriptor(
							"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/SeriesType_BAR.png");
					break;
				// Stacked bars reuse the plain bar icon, so BAR and BAR_STACKED differ only in
				// their text.
				case BAR_STACKED:
					result = Activator.getDefault().getImageDescriptor(
							"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/SeriesType_BAR.png");
					break;
				default:
					result = null;
				}
			}
			return WidgetImageRegistry.getInstance(widget).getImage(result);
		}

		@Override
		public String getText(Object element) {
			// Starts from the default LabelProvider text so elements that are not a SeriesType
			// keep their normal string.
			String result = super.getText(element);
			if (element instanceof SeriesType) {
				SeriesType type = (SeriesType) element;
				switch (type) {
				case LINE:
					result = "Linie";
					break;
				case BAR:
					result = "Balken";
					break;
				case BAR_STACKED:
					result = "gestapelte Balken";
					break;
				default:
					result = super.getText(element);
				}
			}
			return result;
		}
	}

	/**
	 * Label provider for the line-style combo that maps the four BIRT LineStyle literals to German
	 * names and matching icons.
	 */
	private static class LineStyleLableProvider extends LabelProvider {
		private final Widget widget;

		public LineStyleLableProvider(Widget widget) {
			this.widget = widget;
		}

		@Override
		public Image getImage(Object element) {
			// Any LineStyle without a case here, and any other element type, ends with a null
			// descriptor.
			ImageDescriptor result = null;
			if (element instanceof LineStyle) {
				LineStyle type = (LineStyle) element;
				switch (type) {
				case SOLID_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/LineStyle_SOLID_LITERAL.png");
					break;
				case DASHED_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/LineStyle_DASHED_LITERAL.png");
					break;
				case DOTTED_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/LineStyle_DOTTED_LITERAL.png");
					break;
				case DASH_DOTTED_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/LineStyle_DASH_DOTTED_LITERAL.png");
					break;
				default:
					result = null;
				}
			}
			return WidgetImageRegistry.getInstance(widget).getImage(result);
		}

		@Override
		public String getText(Object element) {
			// Starts as null, unlike the other providers, so an element that is not a LineStyle
			// gets null text; only unmatched LineStyle values fall back to the default text.
			String result = null;
			if (element instanceof LineStyle) {
				LineStyle type = (LineStyle) element;
				switch (type) {
				case SOLID_LITERAL:
					result = "Linie";
					break;
				case DASHED_LITERAL:
					result = "Striche";
					break;
				case DOTTED_LITERAL:
					result = "Punkte";
					break;
				case DASH_DOTTED_LITERAL:
					result = "Punkt - Strich";
					break;
				default:
					result = super.getText(element);
				}
			}
			return result;
		}
	}

	/**
	 * Label provider for the marker combo ("Knotenart") that maps BIRT MarkerType literals to
	 * German names and per-marker icons.
	 */
	private static class KnotenArtLableProvider extends LabelProvider {
		private final Widget widget;

		public KnotenArtLableProvider(Widget widget) {
			this.widget = widget;
		}

		@Override
		public Image getImage(Object element) {
			ImageDescriptor result = null;
			if (element instanceof MarkerType) {
				MarkerType type = (MarkerType) element;
				switch (type) {

				case CROSSHAIR_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_CROSSHAIR_LITERAL.png");
					break;
				case TRIANGLE_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_TRIANGLE_LITERAL.png");
					break;
				case BOX_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_BOX_LITERAL.png");
					break;
				case CIRCLE_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_CIRCLE_LITERAL.png");
					break;
				// The icon marker is shown with a transparent image and the label "Ohne", so in
				// this list it acts as the choice for no visible marker.
				case ICON_LITERAL:
					result = Activator.getDefault().getImageDescriptor(
							"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/transparent.gif");
					break;
				case NABLA_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_NABLA_LITERAL.png");
					break;
				case DIAMOND_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_DIAMOND_LITERAL.png");
					break;
				case FOUR_DIAMONDS_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_FOUR_DIAMONDS_LITERAL.png");
					break;
				case ELLIPSE_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_ELLIPSE_LITERAL.png");
					break;
				case SEMI_CIRCLE_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_SEMI_CIRCLE_LITERAL.png");
					break;
				case HEXAGON_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_HEXAGON_LITERAL.png");
					break;
				case RECTANGLE_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_RECTANGLE_LITERAL.png");
					break;
				case STAR_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_STAR_LITERAL.png");
					break;
				case COLUMN_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_COLUMN_LITERAL.png");
					break;
				case CROSS_LITERAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/MarkerType_CROSS_LITERAL.png");
					break;
				default:
					result = null;
				}
			}
			return WidgetImageRegistry.getInstance(widget).getImage(result);
		}

		@Override
		public String getText(Object element) {
			// Default text first, so only MarkerType elements are renamed below.
			String result = super.getText(element);
			if (element instanceof MarkerType) {
				MarkerType type = (MarkerType) element;
				switch (type) {

				case CROSSHAIR_LITERAL:
					result = "Haarkreuz";
					break;
				case TRIANGLE_LITERAL:
					// TRIANGLE and NABLA both read as triangles and are told apart by the suffixes
					// 1 and 2; RECTANGLE and COLUMN use the same scheme.
					result = "Dreieck 1";
					break;
				case BOX_LITERAL:
					result = "Quadrat";
					break;
				case CIRCLE_LITERAL:
					result = "Kreis";
					break;
				case ICON_LITERAL:
					result = "Ohne";
					break;
				case NABLA_LITERAL:
					result = "Dreieck 2";
					break;
				case DIAMOND_LITERAL:
					result = "Diamant";
					break;
				case FOUR_DIAMONDS_LITERAL:
					result = "Vier Diamanten";
					break;
				case ELLIPSE_LITERAL:
					result = "Ellipse";
					break;
				case SEMI_CIRCLE_LITERAL:
					result = "Halbkreis";
					break;
				case HEXAGON_LITERAL:
					result = "Hexagon";
					break;
				case RECTANGLE_LITERAL:
					result = "Rechteck 1";
					break;
				case STAR_LITERAL:
					result = "Stern";
					break;
				case COLUMN_LITERAL:
					result = "Rechteck 2";
					break;
				case CROSS_LITERAL:
					result = "Kreuz";
					break;
				default:
					result = super.getText(element);
				}
			}
			return result;
		}
	}

	/**
	 * Label provider for the thickness combo that maps the four LinienDicke values, thin to
	 * thicker, to German names and preview icons.
	 */
	private static class LineThicknessLabelProvider extends LabelProvider {
		private final Widget widget;

		public LineThicknessLabelProvider(Widget widget) {
			this.widget = widget;
		}

		@Override
		public Image getImage(Object element) {
			ImageDescriptor result = null;
			if (element instanceof LinienDicke) {
				LinienDicke type = (LinienDicke) element;
				switch (type) {
				case THIN:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/LineThickness_THIN.png");
					break;
				case NORMAL:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/LineThickness_NORMAL.png");
					break;
				case THICK:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/LineThickness_THICK.png");
					break;
				case THICKER:
					result = Activator
							.getDefault()
							.getImageDescriptor(
									"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/LineThickness_THICKER.png");
					break;
				default:
					result = null;
				}
			}
			return WidgetImageRegistry.getInstance(widget).getImage(result);
		}

		@Override
		public String getText(Object element) {
			// Non-LinienDicke elements keep the default LabelProvider text.
			String result = super.getText(element);
			if (element instanceof LinienDicke) {
				LinienDicke type = (LinienDicke) element;
				switch (type) {
				case THIN:
					result = "Dünn";
					break;
				case NORMAL:
					result = "Normal";
					break;
				case THICK:
					result = "Dick";
					break;
				case THICKER:
					result = "Dicker";
					break;
				default:
					result = super.getText(element);
				}
			}
			return result;
		}
	}

	/**
	 * Creates the "Dateneinstellungen" section inside comp and returns it with its client already
	 * set. The caller only lays it out. allProperties changes nothing but the help context id
	 * ("gross" or "klein"). The model must supply both the EMF object and its line-property list.
	 */
	public static Section createDiagrammComponents(final Composite comp,
			final FormToolkit toolkit, final Modell model, final boolean allProperties) {
		final Composite formBody = comp;
		// One context for the whole section; every panel rebuild below adds its bindings to this
		// same instance.
		final DataBindingContext dbc = new DataBindingContext();

		/* Diagrammeinstellungen */
		final Section diagramSection = toolkit.createSection(formBody, Section.TITLE_BAR);
		diagramSection.setText("Dateneinstellungen");

		// Help context id depends only on allProperties, so the large and small editor variants
		// can link to different help pages.
		DefaultHelpContext.registerDefaultHelpContext(diagramSection,
				LinePropertiesTable.class, allProperties ? "gross" : "klein");
		final Composite diagramParent = toolkit.createComposite(diagramSection);
		diagramParent.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
		// Horizontal row layout puts the entry table on the left and the edit panel on the right.
		diagramParent.setLayout(new RowLayout(SWT.HORIZONTAL));

		// Achsenauswahl
		final TableViewer axesTable = new TableViewer(diagramParent);
		// Fixed table size of 235 by 80 pixels in the row layout.
		axesTable.getTable().setLayoutData(new RowData(235, 80));

		axesTable.setContentProvider(new ArrayContentProvider());

		// Each entry reads "data-source type - traffic-data type", taken from the two getters.
		// Anything that is not a LinienEigenschaften shows "unbekannt".
		axesTable.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				String result = "unbekannt";

				if (element instanceof LinienEigenschaften) {
					result = ((LinienEigenschaften) element).getTypDatenQuelle() + " - "
							+ ((LinienEigenschaften) element).getTypVerkehrsDaten();
				}
				return result;
			}
		});
		// ArrayContentProvider reads the list's elements only when the input is set or the viewer
		// refreshes, which is why the list listener below is needed.
		axesTable.setInput(model.getLineProperties());

		// Watches the model's LINE_PROPERTIES feature. Any add, remove or move in that list
		// refreshes the table so it matches the model.
		EMFObservables
				.observeList(model.getEMFModell(),
						StreckenprofilPackage.Literals.STRECKENPROFIL_EDITOR_MODEL__LINE_PROPERTIES)
				.addListChangeListener(new IListChangeListener() {
					@Override
					public void handleListChange(final ListChangeEvent event) {
						axesTable.refresh();
					}
				});

		// Panel that holds the edit controls; its children are thrown away and rebuilt on each new
		// selection.
		final Composite diagramSectionClient = toolkit.createComposite(diagramParent);
		diagramSectionClient.setLayout(new GridLayout(1, false));

		// First build with null, so the controls bind to a new unattached object until a real
		// entry is selected.
		createLineComponents(diagramSectionClient, toolkit, dbc, null);

		// Only the first selected element counts. An empty selection or a non-line object leaves
		// the current panel and its bindings unchanged.
		axesTable.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				final ISelection s = event.getSelection();
				if (s instanceof StructuredSelection) {
					final Object firstObject = ((StructuredSelection) s).getFirstElement();
					if (firstObject instanceof LinienEigenschaften) {
						// The old controls must be disposed first, because createLineComponents
						// appends new composites to the client; without this the old and new rows
						// would stack up.
						for (final Control c : diagramSectionClient.getChildren()) {
							c.dispose();
						}
						createLineComponents(diagramSectionClient, toolkit, dbc,
								(LinienEigenschaften) firstObject);
						// Forces a fresh layout so the newly created controls get sizes and
						// positions.
						diagramSectionClient.layout(true);
					}
				}
			}
		});

		// Selecting the first entry fires the listener above, so with a non-empty list the panel
		// starts bound to the first real line. With an empty list it stays on the placeholder
		// object.
		if (!model.getLineProperties().isEmpty()) {
			axesTable.setSelection(new StructuredSelection(model.getLineProperties().get(0)));
		}

		// The section shows diagramParent, holding both the table and the edit panel, as its
		// collapsible client.
		diagramSection.setClient(diagramParent);
		return diagramSection;
	}

	/**
	 * Builds two rows of edit controls inside client for one line and binds each control two-way
	 * to a feature of that line through dbc. With line null, a new factory-made object is edited
	 * instead. Callers must clear the client first, because the rows are always appended.
	 */
	private static void createLineComponents(final Composite client, final FormToolkit toolkit,
			final DataBindingContext dbc, final LinienEigenschaften line) {
		final Composite obereZeile = toolkit.createComposite(client);
		obereZeile.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Seven columns hold the header labels and, wrapping below them, the controls. For
		// example, Typ 2 + Farbe 1 + Linienart 2 + Liniendicke 1 + Darstellung 1 = 7, and the
		// controls span 2 + 1 + 2 + 1 + 1 = 7 to sit under their labels.
		obereZeile.setLayout(new GridLayout(7, false));

		final LinienEigenschaften neueLinienEigenschaften;
		// The placeholder belongs to no model list, so edits made before any selection change only
		// this object.
		if (line == null) {
			neueLinienEigenschaften = StreckenprofilFactory.eINSTANCE.createLinienEigenschaften();
		} else {
			neueLinienEigenschaften = line;
		}

		// centered spans one column and spanned spans two; both fill horizontally without grabbing
		// extra height.
		final GridData centered = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		final GridData spanned = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);

		// obere Zeile
		toolkit.createLabel(obereZeile, "Typ").setLayoutData(
				new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		toolkit.createLabel(obereZeile, "Farbe").setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.createLabel(obereZeile, "Linienart").setLayoutData(
				new GridData(SWT.CENTER, SWT.CENTER, false, true, 2, 1));
		toolkit.createLabel(obereZeile, "Liniendicke").setLayoutData(
				new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		toolkit.createLabel(obereZeile, "Darstellung").setLayoutData(centered);

		final TableComboViewer chartStyle = new TableComboViewer(obereZeile);
		chartStyle.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		chartStyle.setContentProvider(new ArrayContentProvider());
		chartStyle.setLabelProvider(new SeriesTypeLableProvider(chartStyle.getTableCombo()));
		// Offers every SeriesType constant in declaration order.
		chartStyle.setInput(SeriesType.values());

		// Two-way binding: picking an entry writes SERIES_TYPE, and a model change updates the
		// combo's selection.
		dbc.bindValue(ViewerProperties.singleSelection().observe(chartStyle),
				EMFObservables.observeValue(neueLinienEigenschaften,
						StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__SERIES_TYPE));

		final ColorPicker colorPicker = new ColorPicker(obereZeile, SWT.FLAT);

		// The picker exposes its colour as an observable, which is bound to the line's RGB
		// feature.
		dbc.bindValue(colorPicker.getColor(),
				EMFObservables.observeValue(neueLinienEigenschaften,
						StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__RGB));

		final TableComboViewer lineStyle = new TableComboViewer(obereZeile);

		lineStyle.getControl().setLayoutData(spanned);
		lineStyle.setContentProvider(new ArrayContentProvider());

		lineStyle.setLabelProvider(new LineStyleLableProvider(lineStyle.getTableCombo()));
		// LineStyle.VALUES is the EMF literal list; it is turned into an array for
		// ArrayContentProvider.
		lineStyle.setInput(LineStyle.VALUES.toArray());

		dbc.bindValue(ViewerProperties.singleSelection().observe(lineStyle),
				EMFObservables.observeValue(neueLinienEigenschaften,
						StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_STYLE));
		// A second observer of SERIES_TYPE, read inside the computed value below so that value can
		// track it.
		final IObservableValue seriesTypeValue = EMFObservables.observeValue(
				neueLinienEigenschaften,
				StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__SERIES_TYPE);
		// Enables the line-style combo only for the LINE series type. The ComputedValue reads
		// seriesTypeValue in calculate, so it recomputes on each change. For example, switching to
		// "Balken" gives false and greys out the combo.
		dbc.bindValue(WidgetProperties.enabled().observe(lineStyle.getControl()),
				new ComputedValue() {
					@Override
					protected Object calculate() {
						if (SeriesType.LINE.equals(seriesTypeValue.getValue())) {
							return true;
						}
						return false;
					}
				});

		final TableComboViewer lineThick = new TableComboViewer(obereZeile);

		lineThick.getControl().setLayoutData(centered);
		lineThick.setContentProvider(new ArrayContentProvider());
		// Offers all four thickness values; the label provider is set right after, before the
		// combo is shown.
		lineThick.setInput(LinienDicke.values());

		lineThick.setLabelProvider(new LineThicknessLabelProvider(lineThick.getTableCombo()));

		dbc.bindValue(ViewerProperties.singleSelection().observe(lineThick),
				EMFObservables.observeValue(neueLinienEigenschaften,
						StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS));

		// Preview canvas of the line. It gets the passed line, which is null on the first,
		// unselected build, rather than the placeholder.
		final ShowLineCanvas showLine = new ShowLineCanvas(obereZeile, line);

		final IObservableValue lineStyleValue = EMFObservables.observeValue(
				neueLinienEigenschaften,
				StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_STYLE);
		final IObservableValue lineThicknessValue = EMFObservables.observeValue(
				neueLinienEigenschaften,
				StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS);
		final IObservableValue rgbValue = EMFObservables.observeValue(
				neueLinienEigenschaften,
				StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__RGB);
		// The three getValue calls exist only to register style, thickness and colour as
		// dependencies. The value is always the same object, but a change to any of the three
		// marks it stale and fires a change event.
		final ComputedValue combinedLineProps = new ComputedValue(LinienEigenschaften.class) {
			@Override
			protected LinienEigenschaften calculate() {
				lineStyleValue.getValue();
				lineThicknessValue.getValue();
				rgbValue.getValue();
				return neueLinienEigenschaften;
			}
		};

		// Redraws the preview, then reads the computed value again so it recalculates and keeps
		// tracking its three inputs for later edits.
		final IValueChangeListener redrawer = new IValueChangeListener() {
			@Override
			public void handleValueChange(final ValueChangeEvent event) {
				showLine.redraw();
				combinedLineProps.getValue();
			}
		};

		// Registers redrawer on combinedLineProps, tying the listener to the preview canvas passed
		// as the first argument.
		ObservablesUtil.addAndDisposeListener(showLine, redrawer, new IObservableValue[] {
			combinedLineProps
		});
		// Fixed 60 by 17 pixel preview area.
		showLine.setLayoutData(new GridData(60, 17));

		// untere Zeile
		final Composite untereZeile = toolkit.createComposite(client);
		untereZeile.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Three columns: the marker label and combo span two, and the fill-colour label and picker
		// take the third.
		untereZeile.setLayout(new GridLayout(3, false));

		toolkit.createLabel(untereZeile, "Knotenart").setLayoutData(
				new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		toolkit.createLabel(untereZeile, "Knotenf\u00fcllfarbe").setLayoutData(
				new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		final TableComboViewer knotenArtViewer = new TableComboViewer(untereZeile);
		knotenArtViewer.getControl().setLayoutData(
				new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		knotenArtViewer.setContentProvider(new ArrayContentProvider());
		// Offers every MarkerType literal, including the icon marker shown as "Ohne".
		knotenArtViewer.setInput(MarkerType.values());
		knotenArtViewer.setLabelProvider(new KnotenArtLableProvider(knotenArtViewer
				.getTableCombo()));

		// Two-way binding of the selected marker to the line's KNOTEN_ART feature.
		dbc.bindValue(ViewerProperties.singleSelection().observe(knotenArtViewer),
				EMFObservables.observeValue(neueLinienEigenschaften,
						StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__KNOTEN_ART));

		final ColorPicker colorPicker2 = new ColorPicker(untereZeile, SWT.FLAT);

		// The second picker sets the marker fill colour, bound to KNOTEN_FARBE and separate from
		// the line colour above.
		dbc.bindValue(colorPicker2.getColor(),
				EMFObservables.observeValue(neueLinienEigenschaften,
						StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__KNOTEN_FARBE));

	}
}
