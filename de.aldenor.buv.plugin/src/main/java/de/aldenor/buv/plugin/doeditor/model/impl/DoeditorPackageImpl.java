/*
 * Builds the Ecore metamodel for the editor's form, decorator and parameter classes in code at run
 * time, and registers it once in the global EPackage registry under its namespace URI. init() is
 * the only entry point: it returns a package that is already registered, or else creates one,
 * registers it, fills it through erzeugeInhalt() and freezes it. erzeugeInhalt() works in a fixed
 * order: enums, data types, classes, supertypes, features, opposites, then the resource, because
 * each step refers to objects made by earlier ones. The private helpers klasse, attribut and
 * referenz share the arrays klassen and datentypen and the counter anzahlKlassen. The getters at
 * the end just hand out array entries by their index constants.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import com.bitctrl.lib.eclipse.emf.davbitctrl.model.DavbitctrlPackage;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;
import com.bitctrl.lib.eclipse.emf.gef.model.GefPackage;

import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;
import de.aldenor.buv.plugin.doeditor.model.AttributeDecorator;
import de.aldenor.buv.plugin.doeditor.model.AttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.AttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BackgroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.BackgroundZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.BildForm;
import de.aldenor.buv.plugin.doeditor.model.BorderColorAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderColorAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderColorParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.BorderColorZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderedForm;
import de.aldenor.buv.plugin.doeditor.model.ColorParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.EditorDoModel;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTypReferenz;
import de.aldenor.buv.plugin.doeditor.model.EllipseForm;
import de.aldenor.buv.plugin.doeditor.model.EmbeddedDoForm;
import de.aldenor.buv.plugin.doeditor.model.ExternalDoForm;
import de.aldenor.buv.plugin.doeditor.model.FlaechenForm;
import de.aldenor.buv.plugin.doeditor.model.FontDataAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.FontDataAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.FontDataParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.FontDataZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.ForegroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ForegroundZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.Identidy;
import de.aldenor.buv.plugin.doeditor.model.IntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.LinienForm;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.PolygonForm;
import de.aldenor.buv.plugin.doeditor.model.PolylineForm;
import de.aldenor.buv.plugin.doeditor.model.PunktForm;
import de.aldenor.buv.plugin.doeditor.model.RechteckForm;
import de.aldenor.buv.plugin.doeditor.model.RotatableForm;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.StringAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.StringAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.StringParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.StringZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.TextDecorator;
import de.aldenor.buv.plugin.doeditor.model.TextForm;
import de.aldenor.buv.plugin.doeditor.model.VisibleForm;
import de.aldenor.buv.plugin.doeditor.model.ZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomableForm;
import de.aldenor.buv.plugin.doeditor.model.DoeditorFactory;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.Positionierung;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.PortableBitMap;

/**
 * Baut und registriert das Paket {@link DoeditorPackage}.
 */
public class DoeditorPackageImpl extends EPackageImpl implements DoeditorPackage {
	/**
	 * Holds every EClass of the package, indexed by its classifier id; klasse() fills slots 0 to
	 * 68 in call order. The length 69 equals the number of klasse() calls in erzeugeInhalt(), so a
	 * further class needs a larger array, or its call throws ArrayIndexOutOfBoundsException.
	 */
	private final EClass[] klassen = new EClass[69];
	/**
	 * The five data types, kept in the order of the typen array in erzeugeInhalt(): 0
	 * AttributeGroup, 1 Aspect, 2 SystemObjectType, 3 PortableBitMap, 4 Rectangle. Attributes
	 * below refer to them by these positions, so reordering typen changes the types of those
	 * attributes.
	 */
	private final EDataType[] datentypen = new EDataType[5];
	/**
	 * Set once in erzeugeInhalt() and returned by getZoomVerhalten() and getPositionierung(); they
	 * stay null until the content has been built.
	 */
	private EEnum zoomVerhalten, positionierung;
	/**
	 * Next free class id; klasse() counts it up, and it ends at 69 once all classes exist.
	 */
	private int anzahlKlassen;

	/**
	 * Private, so instances come only from init(). It hands the namespace URI and the shared
	 * factory instance to EPackageImpl, and getDoeditorFactory() later returns that factory.
	 */
	private DoeditorPackageImpl() {
		super(eNS_URI, DoeditorFactory.eINSTANCE);
	}

	/** Erzeugt, initialisiert und registriert das Paket (einmalig). */
	public static DoeditorPackage init() {
		// The lookup by namespace URI makes repeated init() calls return the same package instead
		// of building a second one. An entry that is not a DoeditorPackage, such as a descriptor,
		// falls through and is replaced by the put below.
		final Object registriert = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registriert instanceof DoeditorPackage) {
			return (DoeditorPackage) registriert;
		}
		final DoeditorPackageImpl p = new DoeditorPackageImpl();
		// The package is registered before its content is built. A nested init() call made while
		// erzeugeInhalt() runs therefore finds this same, still incomplete instance instead of
		// creating another.
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		p.erzeugeInhalt();
		// freeze() comes last, so the package is marked frozen only after every classifier and
		// feature has been added.
		p.freeze();
		return p;
	}

	/**
	 * The order of steps matters. The enums and data types must exist before attribut() uses them
	 * as types. Every class must exist before the supertype lines index klassen. Both ends of an
	 * opposite pair must exist before gegenseiten() looks them up by name.
	 */
	private void erzeugeInhalt() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		// Each enum gets its id constant and one literal per Java enum constant, in declaration
		// order. The default strings "Dynamisch" and "LinksOben" used below must name literals of
		// these enums.
		zoomVerhalten = createEEnum(ZOOM_VERHALTEN);
		initEEnum(zoomVerhalten, ZoomVerhalten.class, "ZoomVerhalten");
		for (final ZoomVerhalten z : ZoomVerhalten.values()) {
			addEEnumLiteral(zoomVerhalten, z);
		}
		positionierung = createEEnum(POSITIONIERUNG);
		initEEnum(positionierung, Positionierung.class, "Positionierung");
		for (final Positionierung p : Positionierung.values()) {
			addEEnumLiteral(positionierung, p);
		}
		// The data types get consecutive ids starting at ATTRIBUTE_GROUP, so entry i has id
		// ATTRIBUTE_GROUP + i. The test i < 3 marks only AttributeGroup, Aspect and
		// SystemObjectType as serializable; PortableBitMap and Rectangle are not. Each type is
		// named after the simple name of its Java class.
		final Class<?>[] typen = { AttributeGroup.class, Aspect.class, SystemObjectType.class, PortableBitMap.class, Rectangle.class };
		for (int i = 0; i < typen.length; i++) {
			datentypen[i] = createEDataType(ATTRIBUTE_GROUP + i);
			initEDataType(datentypen[i], typen[i], typen[i].getSimpleName(), i < 3, !IS_GENERATED_INSTANCE_CLASS);
		}
		// The call order fixes the ids: VisibleForm gets 0, RotatableForm 1, and so on up to
		// Identidy at 68. Each index constant used with klassen below must therefore equal the
		// position of its class in this list. A true flag makes a class both abstract and
		// interface, so the classes passed false are the concrete ones.
		klasse(VisibleForm.class, true);
		klasse(RotatableForm.class, true);
		klasse(BorderedForm.class, true);
		klasse(ZoomableForm.class, true);
		klasse(PunktForm.class, true);
		klasse(FlaechenForm.class, true);
		klasse(BildForm.class, false);
		klasse(TextForm.class, false);
		klasse(EllipseForm.class, false);
		klasse(RechteckForm.class, false);
		klasse(LinienForm.class, true);
		klasse(PolylineForm.class, false);
		klasse(PolygonForm.class, false);
		klasse(Decorator.class, true);
		klasse(TextDecorator.class, true);
		klasse(AttributeDecorator.class, true);
		klasse(IntervalDecorator.class, true);
		klasse(ZoomDecorator.class, true);
		klasse(AttributeTextDecorator.class, true);
		klasse(AttributeIntervalDecorator.class, true);
		klasse(ParameterDefinition.class, true);
		klasse(ColorParameterDefinition.class, true);
		klasse(BackgroundParameterDefinition.class, true);
		klasse(ForegroundParameterDefinition.class, true);
		klasse(BorderColorParameterDefinition.class, true);
		klasse(FontDataParameterDefinition.class, true);
		klasse(DrehwinkelParameterDefinition.class, true);
		klasse(LineAttributeParameterDefinition.class, true);
		klasse(StringParameterDefinition.class, true);
		klasse(SichtbarkeitParameterDefinition.class, true);
		klasse(ZoomVerhaltenParameterDefinition.class, true);
		klasse(BorderWidthParameterDefinition.class, true);
		klasse(BackgroundAttributeTextDecorator.class, false);
		klasse(BackgroundAttributeIntervalDecorator.class, false);
		klasse(BackgroundZoomDecorator.class, false);
		klasse(ForegroundAttributeTextDecorator.class, false);
		klasse(ForegroundAttributeIntervalDecorator.class, false);
		klasse(ForegroundZoomDecorator.class, false);
		klasse(BorderColorAttributeTextDecorator.class, false);
		klasse(BorderColorAttributeIntervalDecorator.class, false);
		klasse(BorderColorZoomDecorator.class, false);
		klasse(FontDataAttributeTextDecorator.class, false);
		klasse(FontDataAttributeIntervalDecorator.class, false);
		klasse(FontDataZoomDecorator.class, false);
		klasse(DrehwinkelAttributeTextDecorator.class, false);
		klasse(DrehwinkelAttributeIntervalDecorator.class, false);
		klasse(DrehwinkelZoomDecorator.class, false);
		klasse(LineAttributeAttributeTextDecorator.class, false);
		klasse(LineAttributeAttributeIntervalDecorator.class, false);
		klasse(LineAttributeZoomDecorator.class, false);
		klasse(StringAttributeTextDecorator.class, false);
		klasse(StringAttributeIntervalDecorator.class, false);
		klasse(StringZoomDecorator.class, false);
		klasse(SichtbarkeitAttributeTextDecorator.class, false);
		klasse(SichtbarkeitAttributeIntervalDecorator.class, false);
		klasse(SichtbarkeitZoomDecorator.class, false);
		klasse(ZoomVerhaltenAttributeTextDecorator.class, false);
		klasse(ZoomVerhaltenAttributeIntervalDecorator.class, false);
		klasse(ZoomVerhaltenZoomDecorator.class, false);
		klasse(BorderWidthAttributeTextDecorator.class, false);
		klasse(BorderWidthAttributeIntervalDecorator.class, false);
		klasse(BorderWidthZoomDecorator.class, false);
		klasse(EditorDoModel.class, false);
		klasse(EditorDoTyp.class, false);
		klasse(EditorDoTypReferenz.class, false);
		klasse(EmbeddedDoForm.class, false);
		klasse(ExternalDoForm.class, false);
		klasse(DoEditorDiagramm.class, false);
		klasse(Identidy.class, true);
		// Supertypes are added only after all classes exist, because they point to entries of
		// klassen. The order of the adds for a class becomes the order of its getESuperTypes(),
		// and that order in turn sets the order of its inherited features. VisibleForm takes Named
		// and Located from other packages, so every form inherits them.
		klassen[VISIBLE_FORM].getESuperTypes().add(EclipsePackage.eINSTANCE.getNamed());
		klassen[VISIBLE_FORM].getESuperTypes().add(GefPackage.eINSTANCE.getLocated());
		klassen[ROTATABLE_FORM].getESuperTypes().add(klassen[VISIBLE_FORM]);
		klassen[BORDERED_FORM].getESuperTypes().add(klassen[VISIBLE_FORM]);
		klassen[ZOOMABLE_FORM].getESuperTypes().add(klassen[VISIBLE_FORM]);
		// A class may have several supertypes. PunktForm combines RotatableForm and ZoomableForm,
		// which both derive from VisibleForm, so it reaches VisibleForm's features along two
		// paths.
		klassen[PUNKT_FORM].getESuperTypes().add(klassen[ROTATABLE_FORM]);
		klassen[PUNKT_FORM].getESuperTypes().add(klassen[ZOOMABLE_FORM]);
		klassen[FLAECHEN_FORM].getESuperTypes().add(klassen[PUNKT_FORM]);
		klassen[FLAECHEN_FORM].getESuperTypes().add(GefPackage.eINSTANCE.getSized());
		klassen[BILD_FORM].getESuperTypes().add(klassen[ROTATABLE_FORM]);
		klassen[BILD_FORM].getESuperTypes().add(klassen[ZOOMABLE_FORM]);
		// TextForm joins the area chain of FlaechenForm with BorderedForm, so it carries both the
		// fill features and the border features.
		klassen[TEXT_FORM].getESuperTypes().add(klassen[FLAECHEN_FORM]);
		klassen[TEXT_FORM].getESuperTypes().add(GefPackage.eINSTANCE.getSized());
		klassen[TEXT_FORM].getESuperTypes().add(klassen[BORDERED_FORM]);
		klassen[ELLIPSE_FORM].getESuperTypes().add(klassen[FLAECHEN_FORM]);
		klassen[RECHTECK_FORM].getESuperTypes().add(klassen[FLAECHEN_FORM]);
		klassen[LINIEN_FORM].getESuperTypes().add(klassen[PUNKT_FORM]);
		klassen[POLYLINE_FORM].getESuperTypes().add(klassen[LINIEN_FORM]);
		klassen[POLYGON_FORM].getESuperTypes().add(klassen[POLYLINE_FORM]);
		klassen[TEXT_DECORATOR].getESuperTypes().add(klassen[DECORATOR]);
		klassen[ATTRIBUTE_DECORATOR].getESuperTypes().add(klassen[DECORATOR]);
		klassen[INTERVAL_DECORATOR].getESuperTypes().add(klassen[DECORATOR]);
		// ZoomDecorator is a kind of IntervalDecorator, so it carries the start and end values
		// declared for INTERVAL_DECORATOR below.
		klassen[ZOOM_DECORATOR].getESuperTypes().add(klassen[INTERVAL_DECORATOR]);
		// Each of the two combined decorator bases has two parents. AttributeTextDecorator takes
		// text from TextDecorator and attribute group, aspect and path from AttributeDecorator;
		// AttributeIntervalDecorator does the same with start and end in place of text.
		klassen[ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[TEXT_DECORATOR]);
		klassen[ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_DECORATOR]);
		klassen[ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[INTERVAL_DECORATOR]);
		klassen[ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_DECORATOR]);
		// The parameter definitions form one tree under ParameterDefinition. The three color kinds
		// share startColor and endColor through ColorParameterDefinition.
		klassen[COLOR_PARAMETER_DEFINITION].getESuperTypes().add(klassen[PARAMETER_DEFINITION]);
		klassen[BACKGROUND_PARAMETER_DEFINITION].getESuperTypes().add(klassen[COLOR_PARAMETER_DEFINITION]);
		klassen[FOREGROUND_PARAMETER_DEFINITION].getESuperTypes().add(klassen[COLOR_PARAMETER_DEFINITION]);
		klassen[BORDER_COLOR_PARAMETER_DEFINITION].getESuperTypes().add(klassen[COLOR_PARAMETER_DEFINITION]);
		klassen[FONT_DATA_PARAMETER_DEFINITION].getESuperTypes().add(klassen[PARAMETER_DEFINITION]);
		klassen[DREHWINKEL_PARAMETER_DEFINITION].getESuperTypes().add(klassen[PARAMETER_DEFINITION]);
		klassen[LINE_ATTRIBUTE_PARAMETER_DEFINITION].getESuperTypes().add(klassen[PARAMETER_DEFINITION]);
		klassen[STRING_PARAMETER_DEFINITION].getESuperTypes().add(klassen[PARAMETER_DEFINITION]);
		klassen[SICHTBARKEIT_PARAMETER_DEFINITION].getESuperTypes().add(klassen[PARAMETER_DEFINITION]);
		klassen[ZOOM_VERHALTEN_PARAMETER_DEFINITION].getESuperTypes().add(klassen[PARAMETER_DEFINITION]);
		klassen[BORDER_WIDTH_PARAMETER_DEFINITION].getESuperTypes().add(klassen[PARAMETER_DEFINITION]);
		// Each concrete decorator pairs one parameter definition, which supplies its value
		// features, with one of the bases AttributeTextDecorator, AttributeIntervalDecorator or
		// ZoomDecorator. Ten parameter kinds times three bases give the 30 concrete classes set up
		// in these lines.
		klassen[BACKGROUND_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[BACKGROUND_PARAMETER_DEFINITION]);
		klassen[BACKGROUND_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_TEXT_DECORATOR]);
		klassen[BACKGROUND_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[BACKGROUND_PARAMETER_DEFINITION]);
		klassen[BACKGROUND_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_INTERVAL_DECORATOR]);
		klassen[BACKGROUND_ZOOM_DECORATOR].getESuperTypes().add(klassen[BACKGROUND_PARAMETER_DEFINITION]);
		klassen[BACKGROUND_ZOOM_DECORATOR].getESuperTypes().add(klassen[ZOOM_DECORATOR]);
		klassen[FOREGROUND_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[FOREGROUND_PARAMETER_DEFINITION]);
		klassen[FOREGROUND_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_TEXT_DECORATOR]);
		klassen[FOREGROUND_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[FOREGROUND_PARAMETER_DEFINITION]);
		klassen[FOREGROUND_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_INTERVAL_DECORATOR]);
		klassen[FOREGROUND_ZOOM_DECORATOR].getESuperTypes().add(klassen[FOREGROUND_PARAMETER_DEFINITION]);
		klassen[FOREGROUND_ZOOM_DECORATOR].getESuperTypes().add(klassen[ZOOM_DECORATOR]);
		klassen[BORDER_COLOR_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[BORDER_COLOR_PARAMETER_DEFINITION]);
		klassen[BORDER_COLOR_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_TEXT_DECORATOR]);
		klassen[BORDER_COLOR_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[BORDER_COLOR_PARAMETER_DEFINITION]);
		klassen[BORDER_COLOR_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_INTERVAL_DECORATOR]);
		klassen[BORDER_COLOR_ZOOM_DECORATOR].getESuperTypes().add(klassen[BORDER_COLOR_PARAMETER_DEFINITION]);
		klassen[BORDER_COLOR_ZOOM_DECORATOR].getESuperTypes().add(klassen[ZOOM_DECORATOR]);
		klassen[FONT_DATA_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[FONT_DATA_PARAMETER_DEFINITION]);
		klassen[FONT_DATA_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_TEXT_DECORATOR]);
		klassen[FONT_DATA_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[FONT_DATA_PARAMETER_DEFINITION]);
		klassen[FONT_DATA_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_INTERVAL_DECORATOR]);
		klassen[FONT_DATA_ZOOM_DECORATOR].getESuperTypes().add(klassen[FONT_DATA_PARAMETER_DEFINITION]);
		klassen[FONT_DATA_ZOOM_DECORATOR].getESuperTypes().add(klassen[ZOOM_DECORATOR]);
		klassen[DREHWINKEL_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[DREHWINKEL_PARAMETER_DEFINITION]);
		klassen[DREHWINKEL_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_TEXT_DECORATOR]);
		klassen[DREHWINKEL_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[DREHWINKEL_PARAMETER_DEFINITION]);
		klassen[DREHWINKEL_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_INTERVAL_DECORATOR]);
		klassen[DREHWINKEL_ZOOM_DECORATOR].getESuperTypes().add(klassen[DREHWINKEL_PARAMETER_DEFINITION]);
		klassen[DREHWINKEL_ZOOM_DECORATOR].getESuperTypes().add(klassen[ZOOM_DECORATOR]);
		klassen[LINE_ATTRIBUTE_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[LINE_ATTRIBUTE_PARAMETER_DEFINITION]);
		klassen[LINE_ATTRIBUTE_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_TEXT_DECORATOR]);
		klassen[LINE_ATTRIBUTE_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[LINE_ATTRIBUTE_PARAMETER_DEFINITION]);
		klassen[LINE_ATTRIBUTE_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_INTERVAL_DECORATOR]);
		klassen[LINE_ATTRIBUTE_ZOOM_DECORATOR].getESuperTypes().add(klassen[LINE_ATTRIBUTE_PARAMETER_DEFINITION]);
		klassen[LINE_ATTRIBUTE_ZOOM_DECORATOR].getESuperTypes().add(klassen[ZOOM_DECORATOR]);
		klassen[STRING_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[STRING_PARAMETER_DEFINITION]);
		klassen[STRING_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_TEXT_DECORATOR]);
		klassen[STRING_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[STRING_PARAMETER_DEFINITION]);
		klassen[STRING_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_INTERVAL_DECORATOR]);
		klassen[STRING_ZOOM_DECORATOR].getESuperTypes().add(klassen[STRING_PARAMETER_DEFINITION]);
		klassen[STRING_ZOOM_DECORATOR].getESuperTypes().add(klassen[ZOOM_DECORATOR]);
		klassen[SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[SICHTBARKEIT_PARAMETER_DEFINITION]);
		klassen[SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_TEXT_DECORATOR]);
		klassen[SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[SICHTBARKEIT_PARAMETER_DEFINITION]);
		klassen[SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_INTERVAL_DECORATOR]);
		klassen[SICHTBARKEIT_ZOOM_DECORATOR].getESuperTypes().add(klassen[SICHTBARKEIT_PARAMETER_DEFINITION]);
		klassen[SICHTBARKEIT_ZOOM_DECORATOR].getESuperTypes().add(klassen[ZOOM_DECORATOR]);
		// Unlike the other families, the ZoomVerhalten decorators list the decorator base first
		// and the parameter definition second. Their inherited features therefore come in the
		// opposite order, which matters to code that uses feature positions rather than names.
		klassen[ZOOM_VERHALTEN_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_TEXT_DECORATOR]);
		klassen[ZOOM_VERHALTEN_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[ZOOM_VERHALTEN_PARAMETER_DEFINITION]);
		klassen[ZOOM_VERHALTEN_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_INTERVAL_DECORATOR]);
		klassen[ZOOM_VERHALTEN_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[ZOOM_VERHALTEN_PARAMETER_DEFINITION]);
		klassen[ZOOM_VERHALTEN_ZOOM_DECORATOR].getESuperTypes().add(klassen[ZOOM_DECORATOR]);
		klassen[ZOOM_VERHALTEN_ZOOM_DECORATOR].getESuperTypes().add(klassen[ZOOM_VERHALTEN_PARAMETER_DEFINITION]);
		klassen[BORDER_WIDTH_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[BORDER_WIDTH_PARAMETER_DEFINITION]);
		klassen[BORDER_WIDTH_ATTRIBUTE_TEXT_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_TEXT_DECORATOR]);
		klassen[BORDER_WIDTH_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[BORDER_WIDTH_PARAMETER_DEFINITION]);
		klassen[BORDER_WIDTH_ATTRIBUTE_INTERVAL_DECORATOR].getESuperTypes().add(klassen[ATTRIBUTE_INTERVAL_DECORATOR]);
		klassen[BORDER_WIDTH_ZOOM_DECORATOR].getESuperTypes().add(klassen[BORDER_WIDTH_PARAMETER_DEFINITION]);
		klassen[BORDER_WIDTH_ZOOM_DECORATOR].getESuperTypes().add(klassen[ZOOM_DECORATOR]);
		// EditorDoModel gets all its structure from four supertypes in DobjPackage and
		// DobjDecoratorPackage; no feature is declared for it here.
		klassen[EDITOR_DO_MODEL].getESuperTypes().add(DobjPackage.eINSTANCE.getDoModel());
		klassen[EDITOR_DO_MODEL].getESuperTypes().add(DobjPackage.eINSTANCE.getDoKompositum());
		klassen[EDITOR_DO_MODEL].getESuperTypes().add(DobjDecoratorPackage.eINSTANCE.getSkalierungDecorator());
		klassen[EDITOR_DO_MODEL].getESuperTypes().add(DobjDecoratorPackage.eINSTANCE.getDrehungDecorator());
		// EditorDoTyp takes its name, location and size from the shared Named, Located and Sized
		// classes, in that order.
		klassen[EDITOR_DO_TYP].getESuperTypes().add(EclipsePackage.eINSTANCE.getNamed());
		klassen[EDITOR_DO_TYP].getESuperTypes().add(GefPackage.eINSTANCE.getLocated());
		klassen[EDITOR_DO_TYP].getESuperTypes().add(GefPackage.eINSTANCE.getSized());
		klassen[EDITOR_DO_TYP_REFERENZ].getESuperTypes().add(DobjPackage.eINSTANCE.getDoTyp());
		// Both embedded and external forms are visible forms, but only ExternalDoForm also gets
		// Sized.
		klassen[EMBEDDED_DO_FORM].getESuperTypes().add(klassen[VISIBLE_FORM]);
		klassen[EXTERNAL_DO_FORM].getESuperTypes().add(klassen[VISIBLE_FORM]);
		klassen[EXTERNAL_DO_FORM].getESuperTypes().add(GefPackage.eINSTANCE.getSized());
		// Each feature gets the next id within its own class, so for VisibleForm editorDoTyp is 0,
		// visible 1 and decorators 2. The names given here are the keys that
		// getEStructuralFeature(String), used by DoeditorObjektImpl and gegenseiten(), looks up,
		// so renaming one breaks those lookups. editorDoTyp is the container side (art 2) of
		// EditorDoTyp.formen.
		referenz(VISIBLE_FORM, "editorDoTyp", klassen[EDITOR_DO_TYP], false, 2);
		attribut(VISIBLE_FORM, "visible", ecorePackage.getEBoolean(), "true", false, false);
		referenz(VISIBLE_FORM, "decorators", klassen[DECORATOR], true, 1);
		attribut(ROTATABLE_FORM, "angle", ecorePackage.getEDouble(), "0.0", false, false);
		// Colors, fonts and line attributes are held as containment references (art 1), so each
		// form owns its own such object. Setting one on another form moves it away from the first.
		referenz(BORDERED_FORM, "borderColor", EclipsePackage.eINSTANCE.getEColor(), false, 1);
		// A BorderedForm starts with border width 0, while BorderWidthParameterDefinition below
		// defaults both of its ends to 1.
		attribut(BORDERED_FORM, "borderWidth", ecorePackage.getEInt(), "0", false, false);
		attribut(ZOOMABLE_FORM, "zoomVerhalten", zoomVerhalten, "Dynamisch", false, false);
		attribut(PUNKT_FORM, "positionierung", positionierung, "LinksOben", false, false);
		// bounds is the only derived attribute. attribut() makes it transient, volatile and not
		// changeable, so it is not stored with the object and is marked as not settable.
		attribut(PUNKT_FORM, "bounds", datentypen[4], null, false, true);
		referenz(PUNKT_FORM, "foregroundColor", EclipsePackage.eINSTANCE.getEColor(), false, 1);
		referenz(PUNKT_FORM, "lineAttributes", EclipsePackage.eINSTANCE.getELineAttributes(), false, 1);
		// backgroundPattern uses datentypen[3], PortableBitMap, one of the two types marked not
		// serializable above.
		attribut(FLAECHEN_FORM, "backgroundPattern", datentypen[3], null, false, false);
		attribut(FLAECHEN_FORM, "filled", ecorePackage.getEBoolean(), "true", false, false);
		referenz(FLAECHEN_FORM, "backgroundColor", EclipsePackage.eINSTANCE.getEColor(), false, 1);
		attribut(BILD_FORM, "bild", DavbitctrlPackage.eINSTANCE.getBild(), null, false, false);
		// A new TextForm holds "Text" until changed, whereas TextDecorator.text below defaults to
		// null.
		attribut(TEXT_FORM, "text", ecorePackage.getEString(), "Text", false, false);
		attribut(TEXT_FORM, "horizontalAlignment", EclipsePackage.eINSTANCE.getHorizontalAlignment(), null, false, false);
		attribut(TEXT_FORM, "verticalAlignment", EclipsePackage.eINSTANCE.getVerticalAlignment(), null, false, false);
		referenz(TEXT_FORM, "font", EclipsePackage.eINSTANCE.getEFont(), false, 1);
		attribut(LINIEN_FORM, "points", GefPackage.eINSTANCE.getPointList(), null, false, false);
		// PolygonForm reaches PunktForm through LinienForm and not through FlaechenForm, so it
		// declares backgroundColor and filled itself, with the same names and defaults.
		referenz(POLYGON_FORM, "backgroundColor", EclipsePackage.eINSTANCE.getEColor(), false, 1);
		attribut(POLYGON_FORM, "filled", ecorePackage.getEBoolean(), "true", false, false);
		attribut(TEXT_DECORATOR, "text", ecorePackage.getEString(), null, false, false);
		attribut(ATTRIBUTE_DECORATOR, "attributGruppe", datentypen[0], null, false, false);
		attribut(ATTRIBUTE_DECORATOR, "aspekt", datentypen[1], null, false, false);
		attribut(ATTRIBUTE_DECORATOR, "attributPfad", ecorePackage.getEString(), null, false, false);
		// start and end both default to 0.0, so a new interval decorator covers the range from 0.0
		// to 0.0.
		attribut(INTERVAL_DECORATOR, "start", ecorePackage.getEDouble(), "0.0", false, false);
		attribut(INTERVAL_DECORATOR, "end", ecorePackage.getEDouble(), "0.0", false, false);
		referenz(COLOR_PARAMETER_DEFINITION, "startColor", EclipsePackage.eINSTANCE.getEColor(), false, 1);
		referenz(COLOR_PARAMETER_DEFINITION, "endColor", EclipsePackage.eINSTANCE.getEColor(), false, 1);
		referenz(FONT_DATA_PARAMETER_DEFINITION, "font", EclipsePackage.eINSTANCE.getEFont(), false, 1);
		// startWinkel is a primitive float with default 0.0, while endWinkel uses the object type
		// with no default, so only endWinkel can hold null.
		attribut(DREHWINKEL_PARAMETER_DEFINITION, "startWinkel", ecorePackage.getEFloat(), "0.0", false, false);
		attribut(DREHWINKEL_PARAMETER_DEFINITION, "endWinkel", ecorePackage.getEFloatObject(), null, false, false);
		referenz(LINE_ATTRIBUTE_PARAMETER_DEFINITION, "lineAttributes", EclipsePackage.eINSTANCE.getELineAttributes(), false, 1);
		attribut(STRING_PARAMETER_DEFINITION, "wert", ecorePackage.getEString(), null, false, false);
		attribut(SICHTBARKEIT_PARAMETER_DEFINITION, "sichtbar", ecorePackage.getEBoolean(), "true", false, false);
		attribut(ZOOM_VERHALTEN_PARAMETER_DEFINITION, "zoomVerhalten", zoomVerhalten, "Dynamisch", false, false);
		attribut(BORDER_WIDTH_PARAMETER_DEFINITION, "startWidth", ecorePackage.getEInt(), "1", false, false);
		attribut(BORDER_WIDTH_PARAMETER_DEFINITION, "endWidth", ecorePackage.getEInt(), "1", false, false);
		// formen is many-valued (upper bound -1) and containment. gegenseiten() below pairs it
		// with VisibleForm.editorDoTyp, so adding a form to formen also sets that form's
		// editorDoTyp, and the reverse holds too.
		referenz(EDITOR_DO_TYP, "formen", klassen[VISIBLE_FORM], true, 1);
		attribut(EDITOR_DO_TYP, "systemObjectType", datentypen[2], null, false, false);
		attribut(EDITOR_DO_TYP, "hotspot", GefPackage.eINSTANCE.getPoint(), null, false, false);
		attribut(EDITOR_DO_TYP_REFERENZ, "systemObjekt", DavbitctrlPackage.eINSTANCE.getSystemObjekt(), null, false, false);
		referenz(EMBEDDED_DO_FORM, "darstellungsObjektTyp", klassen[EDITOR_DO_TYP_REFERENZ], false, 1);
		attribut(EXTERNAL_DO_FORM, "doTypId", ecorePackage.getEString(), null, false, false);
		// The diagram holds exactly one EditorDoTyp (upper bound 1) as containment, so the type
		// lives inside the diagram.
		referenz(DO_EDITOR_DIAGRAMM, "doTyp", klassen[EDITOR_DO_TYP], false, 1);
		// This must run after both references exist. getEStructuralFeature returns null for an
		// unknown name, and setEOpposite would then fail with a NullPointerException.
		gegenseiten(EDITOR_DO_TYP, "formen", VISIBLE_FORM, "editorDoTyp");
		// Places the package in a resource under its namespace URI, so references to its
		// classifiers can be written as that URI plus a fragment.
		createResource(eNS_URI);
	}

	/**
	 * The id handed to createEClass is also the slot in klassen, so the index and the classifier
	 * id always match. The instance class and the name come from the Java type, and the abstract
	 * flag is passed as both isAbstract and isInterface.
	 */
	private void klasse(final Class<?> typ, final boolean abstrakt) {
		final int id = anzahlKlassen++;
		klassen[id] = createEClass(id);
		initEClass(klassen[id], typ, typ.getSimpleName(), abstrakt, abstrakt, IS_GENERATED_INSTANCE_CLASS);
	}

	/** Legt ein Attribut an; ein abgeleitetes ist fluechtig und nicht aenderbar. */
	private void attribut(final int klasse, final String name, final EClassifier typ, final String vorgabe,
			final boolean viele, final boolean abgeleitet) {
		final EClass c = klassen[klasse];
		// createEAttribute appends the new feature to c's list with an id equal to the former
		// size, so the feature just made is the last element, and it is fetched from there.
		createEAttribute(c, c.getEStructuralFeatures().size());
		// Lower bound 0; upper bound 1, or -1 (unbounded) when viele is set. With abgeleitet the
		// attribute is transient, volatile, derived and not changeable; otherwise it is stored and
		// changeable. No attribute made here is unsettable or an ID, and every one is unique and
		// ordered.
		initEAttribute((EAttribute) c.getEStructuralFeatures().get(c.getEStructuralFeatures().size() - 1), typ, name,
				vorgabe, 0, viele ? -1 : 1, c.getInstanceClass(), abgeleitet, abgeleitet, !abgeleitet, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, abgeleitet, IS_ORDERED);
	}

	/** Legt eine Referenz an: art 0 verweisend, 1 enthaltend, 2 Behaelter (Gegenseite einer enthaltenden). */
	private void referenz(final int klasse, final String name, final EClass typ, final boolean viele, final int art) {
		final EClass c = klassen[klasse];
		// As in attribut(), the new reference is the last feature of c and is fetched by position.
		// No opposite is passed here; gegenseiten() sets opposites afterwards.
		createEReference(c, c.getEStructuralFeatures().size());
		// art decides three flags: 2 makes the reference transient, 1 makes it containment, and 0
		// makes it resolve proxies; any other value sets none of them. No reference made here is
		// volatile, unsettable or derived, and every one is changeable, unique and ordered. Every
		// call in erzeugeInhalt() passes 1 or 2.
		initEReference((EReference) c.getEStructuralFeatures().get(c.getEStructuralFeatures().size() - 1), typ, null,
				name, null, 0, viele ? -1 : 1, c.getInstanceClass(), art == 2, !IS_VOLATILE, IS_CHANGEABLE, art == 1,
				art == 0, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	}

	/** Verbindet eine enthaltende Referenz mit ihrer Behaelter-Gegenseite. */
	private void gegenseiten(final int klasse, final String enthaltend, final int gegenklasse, final String behaelter) {
		// Both lookups go by name and need the features made by referenz(); a wrong name yields
		// null and a NullPointerException below.
		final EReference a = (EReference) klassen[klasse].getEStructuralFeature(enthaltend);
		final EReference b = (EReference) klassen[gegenklasse].getEStructuralFeature(behaelter);
		// Setting only one side would leave the pair one-directional; with both calls each
		// reference names the other as its opposite.
		a.setEOpposite(b);
		b.setEOpposite(a);
	}

	/**
	 * Returns the enum built in erzeugeInhalt(), whose literals follow the declaration order of
	 * the Java enum.
	 */
	@Override
	public EEnum getZoomVerhalten() {
		return zoomVerhalten;
	}

	@Override
	public EEnum getPositionierung() {
		return positionierung;
	}

	@Override
	public DoeditorFactory getDoeditorFactory() {
		// The constructor installs DoeditorFactory.eINSTANCE as the factory instance, which is the
		// type this cast expects.
		return (DoeditorFactory) getEFactoryInstance();
	}
	/**
	 * The class getters read klassen by the same index constants that fix the class ids. With the
	 * call order in erzeugeInhalt() they return, for example, slot 0 for VisibleForm and slot 68
	 * for Identidy.
	 */
	@Override
	public EClass getVisibleForm() {
		return klassen[VISIBLE_FORM];
	}

	@Override
	public EClass getRotatableForm() {
		return klassen[ROTATABLE_FORM];
	}

	@Override
	public EClass getBorderedForm() {
		return klassen[BORDERED_FORM];
	}

	@Override
	public EClass getZoomableForm() {
		return klassen[ZOOMABLE_FORM];
	}

	@Override
	public EClass getPunktForm() {
		return klassen[PUNKT_FORM];
	}

	@Override
	public EClass getFlaechenForm() {
		return klassen[FLAECHEN_FORM];
	}

	@Override
	public EClass getBildForm() {
		return klassen[BILD_FORM];
	}

	@Override
	public EClass getTextForm() {
		return klassen[TEXT_FORM];
	}

	@Override
	public EClass getEllipseForm() {
		return klassen[ELLIPSE_FORM];
	}

	@Override
	public EClass getRechteckForm() {
		return klassen[RECHTECK_FORM];
	}

	@Override
	public EClass getLinienForm() {
		return klassen[LINIEN_FORM];
	}

	@Override
	public EClass getPolylineForm() {
		return klassen[POLYLINE_FORM];
	}

	@Override
	public EClass getPolygonForm() {
		return klassen[POLYGON_FORM];
	}

	/**
	 * Decorator heads the decorator tree and gets no features of its own here; its subclasses add
	 * text, attribute references and intervals.
	 */
	@Override
	public EClass getDecorator() {
		return klassen[DECORATOR];
	}

	@Override
	public EClass getTextDecorator() {
		return klassen[TEXT_DECORATOR];
	}

	@Override
	public EClass getAttributeDecorator() {
		return klassen[ATTRIBUTE_DECORATOR];
	}

	@Override
	public EClass getIntervalDecorator() {
		return klassen[INTERVAL_DECORATOR];
	}

	@Override
	public EClass getZoomDecorator() {
		return klassen[ZOOM_DECORATOR];
	}

	@Override
	public EClass getAttributeTextDecorator() {
		return klassen[ATTRIBUTE_TEXT_DECORATOR];
	}

	@Override
	public EClass getAttributeIntervalDecorator() {
		return klassen[ATTRIBUTE_INTERVAL_DECORATOR];
	}

	/**
	 * ParameterDefinition has no features of its own here; each of its subtypes adds the values
	 * for one kind of parameter.
	 */
	@Override
	public EClass getParameterDefinition() {
		return klassen[PARAMETER_DEFINITION];
	}

	@Override
	public EClass getColorParameterDefinition() {
		return klassen[COLOR_PARAMETER_DEFINITION];
	}

	@Override
	public EClass getBackgroundParameterDefinition() {
		return klassen[BACKGROUND_PARAMETER_DEFINITION];
	}

	@Override
	public EClass getForegroundParameterDefinition() {
		return klassen[FOREGROUND_PARAMETER_DEFINITION];
	}

	@Override
	public EClass getBorderColorParameterDefinition() {
		return klassen[BORDER_COLOR_PARAMETER_DEFINITION];
	}

	@Override
	public EClass getFontDataParameterDefinition() {
		return klassen[FONT_DATA_PARAMETER_DEFINITION];
	}

	@Override
	public EClass getDrehwinkelParameterDefinition() {
		return klassen[DREHWINKEL_PARAMETER_DEFINITION];
	}

	@Override
	public EClass getLineAttributeParameterDefinition() {
		return klassen[LINE_ATTRIBUTE_PARAMETER_DEFINITION];
	}

	@Override
	public EClass getStringParameterDefinition() {
		return klassen[STRING_PARAMETER_DEFINITION];
	}

	@Override
	public EClass getSichtbarkeitParameterDefinition() {
		return klassen[SICHTBARKEIT_PARAMETER_DEFINITION];
	}

	@Override
	public EClass getZoomVerhaltenParameterDefinition() {
		return klassen[ZOOM_VERHALTEN_PARAMETER_DEFINITION];
	}

	@Override
	public EClass getBorderWidthParameterDefinition() {
		return klassen[BORDER_WIDTH_PARAMETER_DEFINITION];
	}

	/**
	 * From here on the getters return the 30 concrete decorator classes, three for each parameter
	 * kind, in the order they were created.
	 */
	@Override
	public EClass getBackgroundAttributeTextDecorator() {
		return klassen[BACKGROUND_ATTRIBUTE_TEXT_DECORATOR];
	}

	@Override
	public EClass getBackgroundAttributeIntervalDecorator() {
		return klassen[BACKGROUND_ATTRIBUTE_INTERVAL_DECORATOR];
	}

	@Override
	public EClass getBackgroundZoomDecorator() {
		return klassen[BACKGROUND_ZOOM_DECORATOR];
	}

	@Override
	public EClass getForegroundAttributeTextDecorator() {
		return klassen[FOREGROUND_ATTRIBUTE_TEXT_DECORATOR];
	}

	@Override
	public EClass getForegroundAttributeIntervalDecorator() {
		return klassen[FOREGROUND_ATTRIBUTE_INTERVAL_DECORATOR];
	}

	@Override
	public EClass getForegroundZoomDecorator() {
		return klassen[FOREGROUND_ZOOM_DECORATOR];
	}

	@Override
	public EClass getBorderColorAttributeTextDecorator() {
		return klassen[BORDER_COLOR_ATTRIBUTE_TEXT_DECORATOR];
	}

	@Override
	public EClass getBorderColorAttributeIntervalDecorator() {
		return klassen[BORDER_COLOR_ATTRIBUTE_INTERVAL_DECORATOR];
	}

	@Override
	public EClass getBorderColorZoomDecorator() {
		return klassen[BORDER_COLOR_ZOOM_DECORATOR];
	}

	@Override
	public EClass getFontDataAttributeTextDecorator() {
		return klassen[FONT_DATA_ATTRIBUTE_TEXT_DECORATOR];
	}

	@Override
	public EClass getFontDataAttributeIntervalDecorator() {
		return klassen[FONT_DATA_ATTRIBUTE_INTERVAL_DECORATOR];
	}

	@Override
	public EClass getFontDataZoomDecorator() {
		return klassen[FONT_DATA_ZOOM_DECORATOR];
	}

	@Override
	public EClass getDrehwinkelAttributeTextDecorator() {
		return klassen[DREHWINKEL_ATTRIBUTE_TEXT_DECORATOR];
	}

	@Override
	public EClass getDrehwinkelAttributeIntervalDecorator() {
		return klassen[DREHWINKEL_ATTRIBUTE_INTERVAL_DECORATOR];
	}

	@Override
	public EClass getDrehwinkelZoomDecorator() {
		return klassen[DREHWINKEL_ZOOM_DECORATOR];
	}

	@Override
	public EClass getLineAttributeAttributeTextDecorator() {
		return klassen[LINE_ATTRIBUTE_ATTRIBUTE_TEXT_DECORATOR];
	}

	@Override
	public EClass getLineAttributeAttributeIntervalDecorator() {
		return klassen[LINE_ATTRIBUTE_ATTRIBUTE_INTERVAL_DECORATOR];
	}

	@Override
	public EClass getLineAttributeZoomDecorator() {
		return klassen[LINE_ATTRIBUTE_ZOOM_DECORATOR];
	}

	@Override
	public EClass getStringAttributeTextDecorator() {
		return klassen[STRING_ATTRIBUTE_TEXT_DECORATOR];
	}

	@Override
	public EClass getStringAttributeIntervalDecorator() {
		return klassen[STRING_ATTRIBUTE_INTERVAL_DECORATOR];
	}

	@Override
	public EClass getStringZoomDecorator() {
		return klassen[STRING_ZOOM_DECORATOR];
	}

	@Override
	public EClass getSichtbarkeitAttributeTextDecorator() {
		return klassen[SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR];
	}

	@Override
	public EClass getSichtbarkeitAttributeIntervalDecorator() {
		return klassen[SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR];
	}

	@Override
	public EClass getSichtbarkeitZoomDecorator() {
		return klassen[SICHTBARKEIT_ZOOM_DECORATOR];
	}

	@Override
	public EClass getZoomVerhaltenAttributeTextDecorator() {
		return klassen[ZOOM_VERHALTEN_ATTRIBUTE_TEXT_DECORATOR];
	}

	@Override
	public EClass getZoomVerhaltenAttributeIntervalDecorator() {
		return klassen[ZOOM_VERHALTEN_ATTRIBUTE_INTERVAL_DECORATOR];
	}

	@Override
	public EClass getZoomVerhaltenZoomDecorator() {
		return klassen[ZOOM_VERHALTEN_ZOOM_DECORATOR];
	}

	@Override
	public EClass getBorderWidthAttributeTextDecorator() {
		return klassen[BORDER_WIDTH_ATTRIBUTE_TEXT_DECORATOR];
	}

	@Override
	public EClass getBorderWidthAttributeIntervalDecorator() {
		return klassen[BORDER_WIDTH_ATTRIBUTE_INTERVAL_DECORATOR];
	}

	@Override
	public EClass getBorderWidthZoomDecorator() {
		return klassen[BORDER_WIDTH_ZOOM_DECORATOR];
	}

	/**
	 * EditorDoModel, EditorDoTyp, EditorDoTypReferenz, EmbeddedDoForm, ExternalDoForm and
	 * DoEditorDiagramm were all created with abstrakt false, so they are concrete classes.
	 */
	@Override
	public EClass getEditorDoModel() {
		return klassen[EDITOR_DO_MODEL];
	}

	@Override
	public EClass getEditorDoTyp() {
		return klassen[EDITOR_DO_TYP];
	}

	@Override
	public EClass getEditorDoTypReferenz() {
		return klassen[EDITOR_DO_TYP_REFERENZ];
	}

	@Override
	public EClass getEmbeddedDoForm() {
		return klassen[EMBEDDED_DO_FORM];
	}

	@Override
	public EClass getExternalDoForm() {
		return klassen[EXTERNAL_DO_FORM];
	}

	@Override
	public EClass getDoEditorDiagramm() {
		return klassen[DO_EDITOR_DIAGRAMM];
	}

	/**
	 * Identidy is registered as abstract, and erzeugeInhalt() gives it no supertypes and no
	 * features.
	 */
	@Override
	public EClass getIdentidy() {
		return klassen[IDENTIDY];
	}
}
