/*
 * Declares the creation methods for the concrete classes of the editor model package: six kinds of
 * forms, the decorators, and the objects that describe an edited display object type and its
 * diagram. Callers reach the shared instance through eINSTANCE and the package metadata through
 * getDoeditorPackage.
 */
package de.aldenor.buv.plugin.doeditor.model;

import org.eclipse.emf.ecore.EFactory;

import de.aldenor.buv.plugin.doeditor.model.impl.DoeditorFactoryImpl;

/**
 * Die Fabrik des Pakets {@link DoeditorPackage}.
 */
public interface DoeditorFactory extends EFactory {
	/**
	 * Set once, when the interface is first initialized, to whatever DoeditorFactoryImpl.init()
	 * returns; every user of eINSTANCE shares that object.
	 */
	DoeditorFactory eINSTANCE = DoeditorFactoryImpl.init();

	BildForm createBildForm();

	TextForm createTextForm();

	EllipseForm createEllipseForm();

	RechteckForm createRechteckForm();

	PolylineForm createPolylineForm();

	PolygonForm createPolygonForm();

	/**
	 * Decorators follow one scheme: for each of ten properties (Background, Foreground,
	 * BorderColor, FontData, Drehwinkel, LineAttribute, String, Sichtbarkeit, ZoomVerhalten,
	 * BorderWidth) there is one variant that reacts to an attribute text, one to an attribute
	 * value interval and one to the zoom, 30 methods in all.
	 */
	BackgroundAttributeTextDecorator createBackgroundAttributeTextDecorator();

	BackgroundAttributeIntervalDecorator createBackgroundAttributeIntervalDecorator();

	BackgroundZoomDecorator createBackgroundZoomDecorator();

	ForegroundAttributeTextDecorator createForegroundAttributeTextDecorator();

	ForegroundAttributeIntervalDecorator createForegroundAttributeIntervalDecorator();

	ForegroundZoomDecorator createForegroundZoomDecorator();

	BorderColorAttributeTextDecorator createBorderColorAttributeTextDecorator();

	BorderColorAttributeIntervalDecorator createBorderColorAttributeIntervalDecorator();

	BorderColorZoomDecorator createBorderColorZoomDecorator();

	FontDataAttributeTextDecorator createFontDataAttributeTextDecorator();

	FontDataAttributeIntervalDecorator createFontDataAttributeIntervalDecorator();

	FontDataZoomDecorator createFontDataZoomDecorator();

	DrehwinkelAttributeTextDecorator createDrehwinkelAttributeTextDecorator();

	DrehwinkelAttributeIntervalDecorator createDrehwinkelAttributeIntervalDecorator();

	DrehwinkelZoomDecorator createDrehwinkelZoomDecorator();

	LineAttributeAttributeTextDecorator createLineAttributeAttributeTextDecorator();

	LineAttributeAttributeIntervalDecorator createLineAttributeAttributeIntervalDecorator();

	LineAttributeZoomDecorator createLineAttributeZoomDecorator();

	StringAttributeTextDecorator createStringAttributeTextDecorator();

	StringAttributeIntervalDecorator createStringAttributeIntervalDecorator();

	StringZoomDecorator createStringZoomDecorator();

	SichtbarkeitAttributeTextDecorator createSichtbarkeitAttributeTextDecorator();

	SichtbarkeitAttributeIntervalDecorator createSichtbarkeitAttributeIntervalDecorator();

	SichtbarkeitZoomDecorator createSichtbarkeitZoomDecorator();

	ZoomVerhaltenAttributeTextDecorator createZoomVerhaltenAttributeTextDecorator();

	ZoomVerhaltenAttributeIntervalDecorator createZoomVerhaltenAttributeIntervalDecorator();

	ZoomVerhaltenZoomDecorator createZoomVerhaltenZoomDecorator();

	BorderWidthAttributeTextDecorator createBorderWidthAttributeTextDecorator();

	BorderWidthAttributeIntervalDecorator createBorderWidthAttributeIntervalDecorator();

	BorderWidthZoomDecorator createBorderWidthZoomDecorator();

	/**
	 * The remaining methods create the editor's own model objects; DoEditorDiagramm holds the
	 * edited EditorDoTyp through getDoTyp.
	 */
	EditorDoModel createEditorDoModel();

	EditorDoTyp createEditorDoTyp();

	EditorDoTypReferenz createEditorDoTypReferenz();

	EmbeddedDoForm createEmbeddedDoForm();

	ExternalDoForm createExternalDoForm();

	DoEditorDiagramm createDoEditorDiagramm();

	DoeditorPackage getDoeditorPackage();
}
