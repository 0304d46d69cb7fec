/*
 * Builds an SWT form section in which the user picks one line-properties entry from a list and
 * edits it through JFace data binding onto the EMF object. The entries shown are visibility,
 * series type, colour, line style, thickness, marker type and marker fill colour.
 * createDiagrammComponents creates the section, the entry list and an editing panel, and keeps one
 * DataBindingContext that it hands to every createLineComponents call. On each selection change
 * the panel's children are disposed and the panel is rebuilt for the selected entry. The four
 * nested label providers map enum literals to German captions and to icon descriptors from the
 * plugin, and look up the images through the registry instance for the combo widget they were
 * built for.
 */
package de.aldenor.buv.plugin.streckenprofil.editor;

import com.bitctrl.lib.eclipse.databinding.observables.ObservablesUtil;
import com.bitctrl.lib.eclipse.help.DefaultHelpContext;
import com.bitctrl.lib.eclipse.resources.WidgetImageRegistry;

import de.aldenor.buv.plugin.streckenprofil.Activator;
import de.aldenor.buv.plugin.streckenprofil.Modell;
import de.aldenor.buv.plugin.streckenprofil.model.LinienDicke;
import de.aldenor.buv.plugin.streckenprofil.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.model.SeriesType;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.rw.bitctrl.eclipse.widgets.ColorPicker;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.value.ComputedValue;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.IValueChangeListener;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.nebula.jface.tablecomboviewer.TableComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Klasse für die Konfiguration der Linieneigenschaften durch den Benuter.
 *
 */
public final class LinePropertiesTable {

	/**
	 * The private constructor prevents instances; the class is used only through its static
	 * createDiagrammComponents method.
	 */
	private LinePropertiesTable() {
		// leerer privater Konstruktor
	}

	/**
	 * Provider um fuer die Darstellung des Diagrammtyps zu sorgen.
	 * 
	 *
	 */
	private static class SeriesTypeLableProvider extends LabelProvider {

		/** HAlten der Wiget Instanz die die Bilder generiert. */
		private final Widget widget;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param aWidget
		 *            Instanz des Widget fuer die Bilderzeugung.
		 */
		public SeriesTypeLableProvider(final Widget aWidget) {
			// The widget is the table combo that shows these entries; getImage passes it to
			// WidgetImageRegistry.getInstance to fetch images.
			widget = aWidget;
		}

		/** {@inheritDoc} */
		@Override
		public Image getImage(final Object element) {
			// For elements that are not a SeriesType, or literals without a case, the descriptor
			// stays null and is passed to the registry as it is.
			ImageDescriptor result = null;
			if (element instanceof SeriesType) {
				switch ((SeriesType) element) {
				case LINE:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/SeriesType_LINE.png");
					break;
				case BAR:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/SeriesType_BAR.png");
					break;
				case BAR_STACKED:
					// BAR_STACKED uses the same icon file as BAR, so the two entries differ only
					// in their caption.
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/SeriesType_BAR.png");
					break;
				default:
					break;
				}
			}
			// The image is not created here; it is taken from the registry instance obtained for
			// the widget given to the constructor.
			Image img = WidgetImageRegistry.getInstance(widget).getImage(result);
			return img;
		}

		/** {@inheritDoc} */
		@Override
		public String getText(final Object element) {
			// Starts from the JFace default text (the element's toString, or an empty string for
			// null), which is kept for anything that is not a SeriesType.
			String result = super.getText(element);
			if (element instanceof SeriesType) {
				result = switch ((SeriesType) element) {
				case LINE -> "Linie";
				case BAR -> "Balken";
				case BAR_STACKED -> "gestapelte Balken";
				// Covers literals that have no German caption above by falling back to the default
				// text.
				default -> super.getText(element);
				};
			}
			return result;
		}

	}

	/**
	 * Provider um fuer die Darstellung der Linienart zu sorgen.
	 * 
	 *
	 */
	private static class LineStyleLableProvider extends LabelProvider {

		/** HAlten der Wiget Instanz die die Bilder generiert. */
		private final Widget widget;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param aWidget
		 *            Instanz des Widget fuer die Bilderzeugung.
		 */
		public LineStyleLableProvider(final Widget aWidget) {
			widget = aWidget;
		}

		/** {@inheritDoc} */
		@Override
		public Image getImage(final Object element) {
			// As in the other providers, a non-LineStyle element or an unlisted literal leaves the
			// descriptor null before the registry lookup.
			ImageDescriptor result = null;
			if (element instanceof LineStyle) {
				switch ((LineStyle) element) {
				case SOLID_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/LineStyle_SOLID_LITERAL.png");
					break;
				case DASHED_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/LineStyle_DASHED_LITERAL.png");
					break;
				case DOTTED_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/LineStyle_DOTTED_LITERAL.png");
					break;
				case DASH_DOTTED_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/LineStyle_DASH_DOTTED_LITERAL.png");
					break;
				default:
					break;
				}
			}
			Image img = WidgetImageRegistry.getInstance(widget).getImage(result);
			return img;
		}

		/** {@inheritDoc} */
		@Override
		public String getText(final Object element) {
			// Unlike the other providers, the text starts as null, so an element that is not a
			// LineStyle gets null rather than its toString.
			String result = null;
			if (element instanceof LineStyle) {
				result = switch ((LineStyle) element) {
				case SOLID_LITERAL -> "Linie";
				case DASHED_LITERAL -> "Striche";
				case DOTTED_LITERAL -> "Punkte";
				case DASH_DOTTED_LITERAL -> "Punkt - Strich";
				// LineStyle literals without a case here fall back to the default JFace text.
				default -> super.getText(element);
				};
			}
			return result;
		}

	}

	/**
	 * Provider um fuer die Darstellung der Knotenart zu sorgen.
	 * 
	 * 
	 */
	private static class KnotenArtLableProvider extends LabelProvider {

		/** HAlten der Wiget Instanz die die Bilder generiert. */
		private final Widget widget;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param w
		 *            Widget für die Bilderzeugung
		 */
		public KnotenArtLableProvider(final Widget w) {
			widget = w;
		}

		/** {@inheritDoc} */
		@Override
		public Image getImage(final Object element) {
			// One icon file per MarkerType literal; literals without a case keep a null
			// descriptor.
			ImageDescriptor result = null;
			if (element instanceof MarkerType) {
				switch ((MarkerType) element) {
				case CROSSHAIR_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_CROSSHAIR_LITERAL.png");
					break;
				case TRIANGLE_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_TRIANGLE_LITERAL.png");
					break;
				case BOX_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_BOX_LITERAL.png");
					break;
				case CIRCLE_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_CIRCLE_LITERAL.png");
					break;
				case ICON_LITERAL:
					// ICON_LITERAL, captioned "Ohne", is paired with a transparent image instead
					// of a marker picture, so that entry still carries an image like the others.
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/transparent.gif");
					break;
				case NABLA_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_NABLA_LITERAL.png");
					break;
				case DIAMOND_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_DIAMOND_LITERAL.png");
					break;
				case FOUR_DIAMONDS_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_FOUR_DIAMONDS_LITERAL.png");
					break;
				case ELLIPSE_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_ELLIPSE_LITERAL.png");
					break;
				case SEMI_CIRCLE_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_SEMI_CIRCLE_LITERAL.png");
					break;
				case HEXAGON_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_HEXAGON_LITERAL.png");
					break;
				case RECTANGLE_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_RECTANGLE_LITERAL.png");
					break;
				case STAR_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_STAR_LITERAL.png");
					break;
				case COLUMN_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_COLUMN_LITERAL.png");
					break;
				case CROSS_LITERAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/MarkerType_CROSS_LITERAL.png");
					break;
				default:
					break;
				}
			}
			Image img = WidgetImageRegistry.getInstance(widget).getImage(result);
			return img;
		}

		/** {@inheritDoc} */
		@Override
		public String getText(final Object element) {
			// Non-MarkerType elements keep the default JFace text taken here.
			String result = super.getText(element);
			if (element instanceof MarkerType) {
				result = switch ((MarkerType) element) {
				case CROSSHAIR_LITERAL -> "Haarkreuz";
				// TRIANGLE_LITERAL and NABLA_LITERAL both appear as triangles and are told apart
				// by the numbers 1 and 2; RECTANGLE_LITERAL and COLUMN_LITERAL get the same
				// treatment as "Rechteck 1" and "Rechteck 2".
				case TRIANGLE_LITERAL -> "Dreieck 1";
				case BOX_LITERAL -> "Quadrat";
				case CIRCLE_LITERAL -> "Kreis";
				case ICON_LITERAL -> "Ohne";
				case NABLA_LITERAL -> "Dreieck 2";
				case DIAMOND_LITERAL -> "Diamant";
				case FOUR_DIAMONDS_LITERAL -> "Vier Diamanten";
				case ELLIPSE_LITERAL -> "Ellipse";
				case SEMI_CIRCLE_LITERAL -> "Halbkreis";
				case HEXAGON_LITERAL -> "Hexagon";
				case RECTANGLE_LITERAL -> "Rechteck 1";
				case STAR_LITERAL -> "Stern";
				case COLUMN_LITERAL -> "Rechteck 2";
				case CROSS_LITERAL -> "Kreuz";
				default -> super.getText(element);
				};
			}
			return result;
		}

	}

	/**
	 * Label Provider fuer die Liniendicke.
	 * 
	 *
	 */
	private static class LineThicknessLabelProvider extends LabelProvider {

		/** HAlten der Wiget Instanz die die Bilder generiert. */
		private final Widget widget;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param aWidget
		 *            widget
		 */
		public LineThicknessLabelProvider(final Widget aWidget) {
			widget = aWidget;
		}

		/** {@inheritDoc} */
		@Override
		public Image getImage(final Object element) {
			// Each of the four LinienDicke literals has its own icon; any other element leaves the
			// descriptor null.
			ImageDescriptor result = null;
			if (element instanceof LinienDicke) {
				switch ((LinienDicke) element) {
				case THIN:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/LineThickness_THIN.png");
					break;
				case NORMAL:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/LineThickness_NORMAL.png");
					break;
				case THICK:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/LineThickness_THICK.png");
					break;
				case THICKER:
					result = Activator.getDefault().getImageDescriptor("platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/LineThickness_THICKER.png");
					break;
				default:
					break;
				}
			}
			Image img = WidgetImageRegistry.getInstance(widget).getImage(result);
			return img;
		}

		/** {@inheritDoc} */
		@Override
		public String getText(final Object element) {
			// The default text stays for elements that are not LinienDicke.
			String result = super.getText(element);
			if (element instanceof LinienDicke) {
				result = switch ((LinienDicke) element) {
				case THIN -> "D\u00fcnn";
				case NORMAL -> "Normal";
				case THICK -> "Dick";
				case THICKER -> "Dicker";
				default -> super.getText(element);
				};
			}
			return result;
		}
	}

	/**
	 * Erzeugt die Tabelle mit den Parametern (Farbe, etc) der einzelnen Linien.
	 * 
	 * @param comp
	 *            parent
	 * @param toolkit
	 *            FormToolkit
	 * @param model
	 *            das zugrunde liegende Modell
	 * @param allProperties
	 *            true wenn alle Eigenschaften dargestellt werden sollen, andernfall nur reduziert.
	 * @return die erzeugte Section
	 */
	public static Section createDiagrammComponents(final Composite comp, final FormToolkit toolkit, final Modell model, final boolean allProperties) {
		// Alias for the parent composite under which the section is created.
		final Composite formBody = comp;

		// This single binding context is passed to the first createLineComponents call and to
		// every rebuild done in the selection listener.
		final DataBindingContext dbc = new DataBindingContext();

		/* Composite fuer den Rand des Horizontalen Streifens */
		final Section diagramSection = toolkit.createSection(formBody, Section.TITLE_BAR);
		diagramSection.setText("Dateneinstellungen");
		// allProperties only selects the help context id here: "gross" when true, "klein" when
		// false.
		DefaultHelpContext.registerDefaultHelpContext(diagramSection, LinePropertiesTable.class, allProperties ? "gross" : "klein");

		/* Aussenkomponente des unteren Reiters */
		final Composite diagramParent = toolkit.createComposite(diagramSection);
		// The outer composite lays the entry list and the editing panel side by side in a
		// horizontal row.
		diagramParent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		diagramParent.setLayout(new RowLayout(SWT.HORIZONTAL));

		/* Tabelle mit den Achsen und den entsprechenden Daten. */
		final TableViewer axesTable = new TableViewer(diagramParent);
		// Fixes the entry list at 235 by 80 pixels inside the row layout.
		axesTable.getTable().setLayoutData(new RowData(235, 80));
		axesTable.setContentProvider(new ArrayContentProvider());
		axesTable.setLabelProvider(new LabelProvider() {

			/** {@inheritDoc} */
			@Override
			public String getText(final Object element) {
				// "unbekannt" is the caption for any row element that is not a
				// LinienEigenschaften.
				String result = "unbekannt";
				if (element instanceof LinienEigenschaften) {
					// The caption joins the data source type and the traffic data type with " - ";
					// for example, values "A" and "B" give "A - B".
					result = ((LinienEigenschaften) element).getTypDatenQuelle() + " - " + ((LinienEigenschaften) element).getTypVerkehrsDaten();
				}
				return result;
			}
		});
		// The input is the model's list itself. The EMF list observer registered below refreshes
		// the viewer when entries are added to or removed from that list elsewhere, because
		// ArrayContentProvider only reads the list when the viewer refreshes.
		axesTable.setInput(model.getLineProperties());

		// Wenn von aussen die Verkehrsdaten hinzugefügt werden, Tabelle aktualisieren
		EMFObservables.observeList(model.getEMFModell(), StreckenprofilPackage.Literals.STRECKENPROFIL_EDITOR_MODEL__LINE_PROPERTIES).addListChangeListener(event -> axesTable.refresh());

		/* Rechts: Hier die Komponenten fuer die Anzeige bzw. Veraenderung */
		final Composite diagramSectionClient = toolkit.createComposite(diagramParent);
		// The panel is a one-column grid, so the upper and lower rows built by
		// createLineComponents stack vertically. The call that follows passes null, so before any
		// selection the panel is bound to a fresh LinienEigenschaften from the factory.
		diagramSectionClient.setLayout(new GridLayout(1, false));

		/* Darzustellenes Komponenten. */
		createLineComponents(diagramSectionClient, toolkit, dbc, null);

		/* Fuer Selectionsaenderungen die Komponenten aktualisieren. */
		axesTable.addSelectionChangedListener(event -> {
			// Runs on every selection change in the entry list, including the programmatic one
			// made at the end of this method.
			final ISelection s = event.getSelection();
			if (s instanceof StructuredSelection) {
				// Only the first selected element is used; other selected elements are ignored.
				final Object firstObject = ((StructuredSelection) s).getFirstElement();
				if (firstObject instanceof LinienEigenschaften) {
					// The old controls must be disposed first; otherwise the new rows would be
					// added below the old ones in the one-column grid.
					for (final Control c : diagramSectionClient.getChildren()) {
						c.dispose();
					}
					createLineComponents(diagramSectionClient, toolkit, dbc, (LinienEigenschaften) firstObject);
					// layout(true) recomputes sizes for the newly created controls so they become
					// visible in the panel.
					diagramSectionClient.layout(true);
				}
			}
		});

		// Selecting the first entry fires the listener above, which replaces the placeholder panel
		// with one bound to that entry; with an empty list the placeholder panel remains.
		if (!model.getLineProperties().isEmpty()) {
			axesTable.setSelection(new StructuredSelection(model.getLineProperties().get(0)));
		}

		// The row composite becomes the section's client, so it is shown below the title bar.
		diagramSection.setClient(diagramParent);

		return diagramSection;
	}

	/**
	 * Einzelnen Komponenten innerhalb der Tabellenzeile erzeugen.
	 * 
	 * @param client
	 *            parent
	 * @param toolkit
	 *            Toolkit
	 * @param dbc
	 *            der Databindung
	 * @param line
	 *            die Linieneigenschaften nach welchen die Zeile erzeugt werden soll
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	private static void createLineComponents(final Composite client, final FormToolkit toolkit, final DataBindingContext dbc, final LinienEigenschaften line) {
		/* Ebene 1: Checkbox, Typ, Farbe, Linienart, Liniendicke, Darstellung */
		final Composite obereZeile = toolkit.createComposite(client);
		// The upper row fills the panel's width and height.
		obereZeile.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Eight columns match the spans of both lines: the headers take 1+2+1+2+1+1 and the
		// controls take checkbox 1, series combo 2, colour picker 1 (no layout data), line style
		// 2, thickness 1 and preview 1.
		obereZeile.setLayout(new GridLayout(8, false));

		final LinienEigenschaften neueLinienEigenschaften;
		if (line == null) {
			// With no line given, a new object from the factory is bound instead; it is not added
			// to the model here, so edits in this placeholder panel reach no model entry.
			neueLinienEigenschaften = StreckenprofilFactory.eINSTANCE.createLinienEigenschaften();
		} else {
			neueLinienEigenschaften = line;
		}

		// centered takes one column and spanned takes two; both fill horizontally with a grab.
		// centered is used for the "Darstellung" label and the thickness combo, and spanned for
		// the line style combo.
		final GridData centered = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		final GridData spanned = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);

		toolkit.createLabel(obereZeile, "Sichtbar").setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, true));
		toolkit.createLabel(obereZeile, "Typ").setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		toolkit.createLabel(obereZeile, "Farbe").setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		toolkit.createLabel(obereZeile, "Linienart").setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, true, 2, 1));
		toolkit.createLabel(obereZeile, "Liniendicke").setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		toolkit.createLabel(obereZeile, "Darstellung").setLayoutData(centered);

		final Button sichtbarkeitsButton = toolkit.createButton(obereZeile, "", SWT.CHECK);
		sichtbarkeitsButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
		// Two-way binding between the checkbox state and the VISIBLE attribute of the bound entry.
		dbc.bindValue(WidgetProperties.buttonSelection().observe(sichtbarkeitsButton), EMFObservables.observeValue(neueLinienEigenschaften,
				StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__VISIBLE));

		final TableComboViewer chartStyle = new TableComboViewer(obereZeile);
		chartStyle.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		chartStyle.setContentProvider(new ArrayContentProvider());
		chartStyle.setLabelProvider(new SeriesTypeLableProvider(chartStyle.getTableCombo()));
		// The combo lists every SeriesType literal, and its single selection is bound to the
		// SERIES_TYPE attribute.
		chartStyle.setInput(SeriesType.values());
		dbc.bindValue(ViewerProperties.singleSelection().observe(chartStyle), EMFObservables.observeValue(neueLinienEigenschaften,
				StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__SERIES_TYPE));

		final ColorPicker colorPicker = new ColorPicker(obereZeile, SWT.FLAT);
		// The picker's getColor() result serves as the target observable, bound two-way to the RGB
		// attribute.
		dbc.bindValue(colorPicker.getColor(), EMFObservables.observeValue(neueLinienEigenschaften, StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__RGB));

		final TableComboViewer lineStyle = new TableComboViewer(obereZeile);
		lineStyle.getControl().setLayoutData(spanned);
		lineStyle.setContentProvider(new ArrayContentProvider());
		lineStyle.setLabelProvider(new LineStyleLableProvider(lineStyle.getTableCombo()));
		// The EMF VALUES list is turned into an array for the ArrayContentProvider input.
		lineStyle.setInput(LineStyle.VALUES.toArray());
		dbc.bindValue(ViewerProperties.singleSelection().observe(lineStyle), EMFObservables.observeValue(neueLinienEigenschaften,
				StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_STYLE));
		// Linienart nur fuer Liniendiagramme auswaehlbar
		final IObservableValue seriesTypeValue = EMFObservables.observeValue(neueLinienEigenschaften, StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__SERIES_TYPE);
		// The computed value reads seriesTypeValue, so it is recalculated whenever the series type
		// changes: LINE gives true, while BAR, BAR_STACKED or null give false and disable the line
		// style combo.
		dbc.bindValue(WidgetProperties.enabled().observe(lineStyle.getControl()), new ComputedValue() {
			@Override
			protected Object calculate() {
				if (SeriesType.LINE.equals(seriesTypeValue.getValue())) {
					return true;
				}
				return false;
			}
		});

		// The thickness combo uses the same one-column layout data object as the "Darstellung"
		// label.
		final TableComboViewer lineThick = new TableComboViewer(obereZeile);
		lineThick.getControl().setLayoutData(centered);
		lineThick.setContentProvider(new ArrayContentProvider());
		// Here the input is set before the label provider, unlike in the other combos.
		lineThick.setInput(LinienDicke.values());
		lineThick.setLabelProvider(new LineThicknessLabelProvider(lineThick.getTableCombo()));
		// The single selection is bound two-way to the LINE_THICKNESS attribute.
		dbc.bindValue(ViewerProperties.singleSelection().observe(lineThick), EMFObservables.observeValue(neueLinienEigenschaften,
				StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS));

		// The preview canvas receives the line parameter as given, which is null for the initial
		// placeholder panel.
		final ShowLineCanvas showLine = new ShowLineCanvas(obereZeile, line);
		final IObservableValue lineStyleValue = EMFObservables.observeValue(neueLinienEigenschaften, StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_STYLE);
		final IObservableValue lineThicknessValue = EMFObservables.observeValue(neueLinienEigenschaften, StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS);
		final IObservableValue rgbValue = EMFObservables.observeValue(neueLinienEigenschaften, StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__RGB);
		// Reading style, thickness and colour inside calculate registers them as dependencies, so
		// a change to any of the three marks the value changed even though the result object stays
		// the same.
		final ComputedValue combinedLineProps = new ComputedValue(LinienEigenschaften.class) {
			@Override
			protected LinienEigenschaften calculate() {
				// These values are read only so that they are tracked as dependencies; the
				// result is always the same object, neueLinienEigenschaften.
				lineStyleValue.getValue();
				lineThicknessValue.getValue();
				rgbValue.getValue();
				return neueLinienEigenschaften;
			}
		};
		// After redrawing the preview, reading the value again recomputes it and renews its
		// dependencies, so the next change of style, thickness or colour raises a new event.
		final IValueChangeListener redrawer = event -> {
			showLine.redraw();
			combinedLineProps.getValue();
		};
		// Attaches the redrawer to combinedLineProps, with the preview canvas passed as the widget
		// for the utility call.
		ObservablesUtil.addAndDisposeListener(showLine, redrawer, new IObservableValue[] { combinedLineProps });
		// The preview gets a fixed hint of 60 by 17 pixels.
		showLine.setLayoutData(new GridData(60, 17));

		/* Ebene 2: Knotenart, Farbe */
		final Composite untereZeile = toolkit.createComposite(client);
		untereZeile.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Three columns: the marker type label and combo each span two, and the fill colour label
		// and picker each take one.
		untereZeile.setLayout(new GridLayout(3, false));

		toolkit.createLabel(untereZeile, "Knotenart").setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		toolkit.createLabel(untereZeile, "Knotenf\u00fcllfarbe").setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		final TableComboViewer knotenArtViewer = new TableComboViewer(untereZeile);
		knotenArtViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		knotenArtViewer.setContentProvider(new ArrayContentProvider());
		// Every MarkerType literal is offered, including ICON_LITERAL, which is captioned "Ohne".
		knotenArtViewer.setInput(MarkerType.values());
		knotenArtViewer.setLabelProvider(new KnotenArtLableProvider(knotenArtViewer.getTableCombo()));
		// The single selection is bound two-way to the KNOTEN_ART attribute.
		dbc.bindValue(ViewerProperties.singleSelection().observe(knotenArtViewer), EMFObservables.observeValue(neueLinienEigenschaften,
				StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__KNOTEN_ART));

		final ColorPicker colorPicker2 = new ColorPicker(untereZeile, SWT.FLAT);
		// The second picker is bound to the marker fill colour attribute KNOTEN_FARBE, separate
		// from the line colour above.
		dbc.bindValue(colorPicker2.getColor(), EMFObservables.observeValue(neueLinienEigenschaften,
				StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__KNOTEN_FARBE));
	}
}
