/*
 * Creates every concrete model object of the doeditor package and converts its data-type values to
 * and from strings. create picks a constructor from the classifier ID, and the typed create
 * methods each return a new implementation object. createFromString and convertToString form a
 * pair: enumerations travel as their literals, and system objects travel as their Pid. That Pid is
 * resolved again through the data model of the shared data-distributor connection, so loading a
 * non-null attribute group, aspect or system object type needs that connection in place.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BackgroundZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.BildForm;
import de.aldenor.buv.plugin.doeditor.model.BorderColorAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderColorAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderColorZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.DoeditorFactory;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.EditorDoModel;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTypReferenz;
import de.aldenor.buv.plugin.doeditor.model.EllipseForm;
import de.aldenor.buv.plugin.doeditor.model.EmbeddedDoForm;
import de.aldenor.buv.plugin.doeditor.model.ExternalDoForm;
import de.aldenor.buv.plugin.doeditor.model.FontDataAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.FontDataAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.FontDataZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.ForegroundZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.PolygonForm;
import de.aldenor.buv.plugin.doeditor.model.PolylineForm;
import de.aldenor.buv.plugin.doeditor.model.Positionierung;
import de.aldenor.buv.plugin.doeditor.model.RechteckForm;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.StringAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.StringAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.StringZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.TextForm;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenZoomDecorator;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;

/**
 * Die Fabrik des Pakets {@link DoeditorPackage}. Attributgruppen, Aspekte und Systemobjekttypen werden ueber ihre
 * Pid gespeichert und ueber die Verbindung zum Datenverteiler wieder gelesen.
 */
public class DoeditorFactoryImpl extends EFactoryImpl implements DoeditorFactory {
	/** Liefert die registrierte Fabrik oder eine neue. */
	public static DoeditorFactory init() {
		// EMF's package registry is keyed by namespace URI and yields null when nothing is
		// registered under it.
		final Object f = EPackage.Registry.INSTANCE.getEFactory(DoeditorPackage.eNS_URI);
		// A null or foreign registry entry fails instanceof, so a new factory is returned that is
		// not itself put into the registry.
		return f instanceof DoeditorFactory ? (DoeditorFactory) f : new DoeditorFactoryImpl();
	}

	@Override
	public EObject create(final EClass eClass) {
		// Dispatches on the classifier ID constant of DoeditorPackage; each concrete class has one
		// case that calls its typed create method.
		switch (eClass.getClassifierID()) {
		case DoeditorPackage.BILD_FORM:
			return createBildForm();
		case DoeditorPackage.TEXT_FORM:
			return createTextForm();
		case DoeditorPackage.ELLIPSE_FORM:
			return createEllipseForm();
		case DoeditorPackage.RECHTECK_FORM:
			return createRechteckForm();
		case DoeditorPackage.POLYLINE_FORM:
			return createPolylineForm();
		case DoeditorPackage.POLYGON_FORM:
			return createPolygonForm();
		case DoeditorPackage.BACKGROUND_ATTRIBUTE_TEXT_DECORATOR:
			return createBackgroundAttributeTextDecorator();
		case DoeditorPackage.BACKGROUND_ATTRIBUTE_INTERVAL_DECORATOR:
			return createBackgroundAttributeIntervalDecorator();
		case DoeditorPackage.BACKGROUND_ZOOM_DECORATOR:
			return createBackgroundZoomDecorator();
		case DoeditorPackage.FOREGROUND_ATTRIBUTE_TEXT_DECORATOR:
			return createForegroundAttributeTextDecorator();
		case DoeditorPackage.FOREGROUND_ATTRIBUTE_INTERVAL_DECORATOR:
			return createForegroundAttributeIntervalDecorator();
		case DoeditorPackage.FOREGROUND_ZOOM_DECORATOR:
			return createForegroundZoomDecorator();
		case DoeditorPackage.BORDER_COLOR_ATTRIBUTE_TEXT_DECORATOR:
			return createBorderColorAttributeTextDecorator();
		case DoeditorPackage.BORDER_COLOR_ATTRIBUTE_INTERVAL_DECORATOR:
			return createBorderColorAttributeIntervalDecorator();
		case DoeditorPackage.BORDER_COLOR_ZOOM_DECORATOR:
			return createBorderColorZoomDecorator();
		case DoeditorPackage.FONT_DATA_ATTRIBUTE_TEXT_DECORATOR:
			return createFontDataAttributeTextDecorator();
		case DoeditorPackage.FONT_DATA_ATTRIBUTE_INTERVAL_DECORATOR:
			return createFontDataAttributeIntervalDecorator();
		case DoeditorPackage.FONT_DATA_ZOOM_DECORATOR:
			return createFontDataZoomDecorator();
		case DoeditorPackage.DREHWINKEL_ATTRIBUTE_TEXT_DECORATOR:
			return createDrehwinkelAttributeTextDecorator();
		case DoeditorPackage.DREHWINKEL_ATTRIBUTE_INTERVAL_DECORATOR:
			return createDrehwinkelAttributeIntervalDecorator();
		case DoeditorPackage.DREHWINKEL_ZOOM_DECORATOR:
			return createDrehwinkelZoomDecorator();
		case DoeditorPackage.LINE_ATTRIBUTE_ATTRIBUTE_TEXT_DECORATOR:
			return createLineAttributeAttributeTextDecorator();
		case DoeditorPackage.LINE_ATTRIBUTE_ATTRIBUTE_INTERVAL_DECORATOR:
			return createLineAttributeAttributeIntervalDecorator();
		case DoeditorPackage.LINE_ATTRIBUTE_ZOOM_DECORATOR:
			return createLineAttributeZoomDecorator();
		case DoeditorPackage.STRING_ATTRIBUTE_TEXT_DECORATOR:
			return createStringAttributeTextDecorator();
		case DoeditorPackage.STRING_ATTRIBUTE_INTERVAL_DECORATOR:
			return createStringAttributeIntervalDecorator();
		case DoeditorPackage.STRING_ZOOM_DECORATOR:
			return createStringZoomDecorator();
		case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR:
			return createSichtbarkeitAttributeTextDecorator();
		case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR:
			return createSichtbarkeitAttributeIntervalDecorator();
		case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR:
			return createSichtbarkeitZoomDecorator();
		case DoeditorPackage.ZOOM_VERHALTEN_ATTRIBUTE_TEXT_DECORATOR:
			return createZoomVerhaltenAttributeTextDecorator();
		case DoeditorPackage.ZOOM_VERHALTEN_ATTRIBUTE_INTERVAL_DECORATOR:
			return createZoomVerhaltenAttributeIntervalDecorator();
		case DoeditorPackage.ZOOM_VERHALTEN_ZOOM_DECORATOR:
			return createZoomVerhaltenZoomDecorator();
		case DoeditorPackage.BORDER_WIDTH_ATTRIBUTE_TEXT_DECORATOR:
			return createBorderWidthAttributeTextDecorator();
		case DoeditorPackage.BORDER_WIDTH_ATTRIBUTE_INTERVAL_DECORATOR:
			return createBorderWidthAttributeIntervalDecorator();
		case DoeditorPackage.BORDER_WIDTH_ZOOM_DECORATOR:
			return createBorderWidthZoomDecorator();
		case DoeditorPackage.EDITOR_DO_MODEL:
			return createEditorDoModel();
		case DoeditorPackage.EDITOR_DO_TYP:
			return createEditorDoTyp();
		case DoeditorPackage.EDITOR_DO_TYP_REFERENZ:
			return createEditorDoTypReferenz();
		case DoeditorPackage.EMBEDDED_DO_FORM:
			return createEmbeddedDoForm();
		case DoeditorPackage.EXTERNAL_DO_FORM:
			return createExternalDoForm();
		case DoeditorPackage.DO_EDITOR_DIAGRAMM:
			return createDoEditorDiagramm();
		default:
			// Reached by any classifier without a case, including abstract ones such as Decorator
			// and the data types, so EMF cannot instantiate them through this factory.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(final EDataType eDataType, final String initialValue) {
		// Chooses the parse by the data type's classifier ID; only the listed IDs get special
		// handling.
		switch (eDataType.getClassifierID()) {
		case DoeditorPackage.ZOOM_VERHALTEN:
			// Delegates to the enumeration's own literal lookup.
			return ZoomVerhalten.get(initialValue);
		case DoeditorPackage.POSITIONIERUNG:
			// Exact literal match: "LinksOben" gives LINKS_OBEN, while an unknown or differently
			// cased text gives null instead of an exception.
			return Positionierung.get(initialValue);
		// These three cases fall through to one shared lookup, because all of them are stored as a
		// Pid.
		case DoeditorPackage.ATTRIBUTE_GROUP:
		case DoeditorPackage.ASPECT:
		case DoeditorPackage.SYSTEM_OBJECT_TYPE:
			// Checked before the connection is touched, so an unset reference reads back as null
			// without needing a data distributor.
			if (initialValue == null) {
				return null;
			}
			// Looks up the data model anew on every call, from the singleton
			// DefaultObjektFactory's connection.
			final DataModel modell = DefaultObjektFactory.getInstanz().getDav().getDataModel();
			// Resolves the Pid that convertToString wrote back into the system object from the
			// data model.
			return modell.getObject(initialValue);
		default:
			// Any other data type is parsed by EMF's default EFactoryImpl handling.
			return super.createFromString(eDataType, initialValue);
		}
	}

	@Override
	public String convertToString(final EDataType eDataType, final Object instanceValue) {
		// Tested first and for every data type alike, so any SystemObject value is written as its
		// Pid whatever eDataType says.
		if (instanceValue instanceof SystemObject) {
			return ((SystemObject) instanceValue).getPid();
		}
		// All other values use toString: Positionierung.MITTE becomes "Mitte", which
		// createFromString turns back into MITTE; null stays null.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public BildForm createBildForm() {
		// Each typed create method returns a fresh object on every call, with no caching or
		// sharing between callers.
		return new BildFormImpl();
	}

	@Override
	public TextForm createTextForm() {
		return new TextFormImpl();
	}

	@Override
	public EllipseForm createEllipseForm() {
		return new EllipseFormImpl();
	}

	@Override
	public RechteckForm createRechteckForm() {
		return new RechteckFormImpl();
	}

	@Override
	public PolylineForm createPolylineForm() {
		return new PolylineFormImpl();
	}

	@Override
	public PolygonForm createPolygonForm() {
		return new PolygonFormImpl();
	}

	@Override
	public BackgroundAttributeTextDecorator createBackgroundAttributeTextDecorator() {
		// Same package as the implementation classes, which lets the factory reach their protected
		// constructors.
		return new BackgroundAttributeTextDecoratorImpl();
	}

	@Override
	public BackgroundAttributeIntervalDecorator createBackgroundAttributeIntervalDecorator() {
		return new BackgroundAttributeIntervalDecoratorImpl();
	}

	@Override
	public BackgroundZoomDecorator createBackgroundZoomDecorator() {
		return new BackgroundZoomDecoratorImpl();
	}

	@Override
	public ForegroundAttributeTextDecorator createForegroundAttributeTextDecorator() {
		return new ForegroundAttributeTextDecoratorImpl();
	}

	@Override
	public ForegroundAttributeIntervalDecorator createForegroundAttributeIntervalDecorator() {
		return new ForegroundAttributeIntervalDecoratorImpl();
	}

	@Override
	public ForegroundZoomDecorator createForegroundZoomDecorator() {
		return new ForegroundZoomDecoratorImpl();
	}

	@Override
	public BorderColorAttributeTextDecorator createBorderColorAttributeTextDecorator() {
		return new BorderColorAttributeTextDecoratorImpl();
	}

	@Override
	public BorderColorAttributeIntervalDecorator createBorderColorAttributeIntervalDecorator() {
		return new BorderColorAttributeIntervalDecoratorImpl();
	}

	@Override
	public BorderColorZoomDecorator createBorderColorZoomDecorator() {
		return new BorderColorZoomDecoratorImpl();
	}

	@Override
	public FontDataAttributeTextDecorator createFontDataAttributeTextDecorator() {
		return new FontDataAttributeTextDecoratorImpl();
	}

	@Override
	public FontDataAttributeIntervalDecorator createFontDataAttributeIntervalDecorator() {
		return new FontDataAttributeIntervalDecoratorImpl();
	}

	@Override
	public FontDataZoomDecorator createFontDataZoomDecorator() {
		return new FontDataZoomDecoratorImpl();
	}

	@Override
	public DrehwinkelAttributeTextDecorator createDrehwinkelAttributeTextDecorator() {
		return new DrehwinkelAttributeTextDecoratorImpl();
	}

	@Override
	public DrehwinkelAttributeIntervalDecorator createDrehwinkelAttributeIntervalDecorator() {
		return new DrehwinkelAttributeIntervalDecoratorImpl();
	}

	@Override
	public DrehwinkelZoomDecorator createDrehwinkelZoomDecorator() {
		return new DrehwinkelZoomDecoratorImpl();
	}

	@Override
	public LineAttributeAttributeTextDecorator createLineAttributeAttributeTextDecorator() {
		return new LineAttributeAttributeTextDecoratorImpl();
	}

	@Override
	public LineAttributeAttributeIntervalDecorator createLineAttributeAttributeIntervalDecorator() {
		return new LineAttributeAttributeIntervalDecoratorImpl();
	}

	@Override
	public LineAttributeZoomDecorator createLineAttributeZoomDecorator() {
		return new LineAttributeZoomDecoratorImpl();
	}

	@Override
	public StringAttributeTextDecorator createStringAttributeTextDecorator() {
		return new StringAttributeTextDecoratorImpl();
	}

	@Override
	public StringAttributeIntervalDecorator createStringAttributeIntervalDecorator() {
		return new StringAttributeIntervalDecoratorImpl();
	}

	@Override
	public StringZoomDecorator createStringZoomDecorator() {
		return new StringZoomDecoratorImpl();
	}

	@Override
	public SichtbarkeitAttributeTextDecorator createSichtbarkeitAttributeTextDecorator() {
		return new SichtbarkeitAttributeTextDecoratorImpl();
	}

	@Override
	public SichtbarkeitAttributeIntervalDecorator createSichtbarkeitAttributeIntervalDecorator() {
		return new SichtbarkeitAttributeIntervalDecoratorImpl();
	}

	@Override
	public SichtbarkeitZoomDecorator createSichtbarkeitZoomDecorator() {
		return new SichtbarkeitZoomDecoratorImpl();
	}

	@Override
	public ZoomVerhaltenAttributeTextDecorator createZoomVerhaltenAttributeTextDecorator() {
		return new ZoomVerhaltenAttributeTextDecoratorImpl();
	}

	@Override
	public ZoomVerhaltenAttributeIntervalDecorator createZoomVerhaltenAttributeIntervalDecorator() {
		return new ZoomVerhaltenAttributeIntervalDecoratorImpl();
	}

	@Override
	public ZoomVerhaltenZoomDecorator createZoomVerhaltenZoomDecorator() {
		return new ZoomVerhaltenZoomDecoratorImpl();
	}

	@Override
	public BorderWidthAttributeTextDecorator createBorderWidthAttributeTextDecorator() {
		return new BorderWidthAttributeTextDecoratorImpl();
	}

	@Override
	public BorderWidthAttributeIntervalDecorator createBorderWidthAttributeIntervalDecorator() {
		return new BorderWidthAttributeIntervalDecoratorImpl();
	}

	@Override
	public BorderWidthZoomDecorator createBorderWidthZoomDecorator() {
		return new BorderWidthZoomDecoratorImpl();
	}

	@Override
	public EditorDoModel createEditorDoModel() {
		// The model object of a display object whose type was drawn in the editor.
		return new EditorDoModelImpl();
	}

	@Override
	public EditorDoTyp createEditorDoTyp() {
		// The drawn type itself; a DoEditorDiagrammImpl holds one such object as its doTyp.
		return new EditorDoTypImpl();
	}

	@Override
	public EditorDoTypReferenz createEditorDoTypReferenz() {
		// A display-object type that points to an editor type by system object.
		return new EditorDoTypReferenzImpl();
	}

	@Override
	public EmbeddedDoForm createEmbeddedDoForm() {
		return new EmbeddedDoFormImpl();
	}

	@Override
	public ExternalDoForm createExternalDoForm() {
		return new ExternalDoFormImpl();
	}

	@Override
	public DoEditorDiagramm createDoEditorDiagramm() {
		// The root of an editor diagram; its doTyp starts unset, as no value is written here.
		return new DoEditorDiagrammImpl();
	}

	@Override
	public DoeditorPackage getDoeditorPackage() {
		// Casts the package assigned to this factory; it must be a DoeditorPackage, or a
		// ClassCastException follows.
		return (DoeditorPackage) getEPackage();
	}
}
