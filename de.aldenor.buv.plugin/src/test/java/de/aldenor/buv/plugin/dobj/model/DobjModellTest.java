/*
 * Checks the EMF models behind the display objects without a running platform, using plain
 * factories and an in-memory XMI round trip. One helper saves an object into a byte buffer and
 * loads it into a new resource, so tests can compare the loaded result with what they built. The
 * tests cover restored values and defaults, locations relative to another object, connection lines
 * kept in sync at both ends, unsettable decorator attributes, and editor shapes owned by their
 * type.
 */
package de.aldenor.buv.plugin.dobj.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.BeforeClass;
import org.junit.Test;

import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.AnzeigeVerfahren;
import de.aldenor.buv.plugin.darstellung.model.DarstellungFactory;
import de.aldenor.buv.plugin.darstellung.model.DarstellungPackage;
import de.aldenor.buv.plugin.darstellung.model.DarstellungsSpalte;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.darstellung.model.StilisierteDarstellung;
import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorFactory;
import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienStyle;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienstaerkeZoomDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.Zoomverhalten;
import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.DoeditorFactory;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.EllipseForm;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.TextForm;

/**
 * Die Regeln der EMF-Modelle der Darstellungsobjekte: Speichern und Laden einer Ansicht (wie die Einstellungen der
 * Anlagendarstellung sie ablegen), Lage relativ zu einem anderen Objekt, Verbindungslinien, Decorators mit Vorgabe-
 * werten und die Formen des Editors.
 */
public class DobjModellTest {

	@BeforeClass
	public static void registrierePakete() {
		DobjPackage.eINSTANCE.eClass();
		DarstellungPackage.eINSTANCE.eClass();
		DoeditorPackage.eINSTANCE.eClass();
	}

	/**
	 * Both resources use the same URI but only memory: the object is moved into the first resource
	 * and written with default options, and the bytes are read into a second, fresh resource. Its
	 * first root is a new instance, so tests compare values, not identity, with what they built.
	 */
	private static EObject speichernUndLaden(final EObject objekt) throws IOException {
		final Resource aus = new XMIResourceImpl(URI.createURI("test.xmi"));
		aus.getContents().add(objekt);
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		aus.save(bytes, Collections.emptyMap());
		final Resource ein = new XMIResourceImpl(URI.createURI("test.xmi"));
		ein.load(new ByteArrayInputStream(bytes.toByteArray()), Collections.emptyMap());
		return ein.getContents().get(0);
	}

	@Test
	public void ansichtWirdGespeichertUndGeladen() throws IOException {
		final StilisierteDarstellung darstellung = DarstellungFactory.eINSTANCE.createStilisierteDarstellung();
		darstellung.setName("A8");
		darstellung.setSize(new Dimension(800, 600));
		darstellung.setSpaltenBorder(true);
		darstellung.getZoomStufen().add(0.5);
		darstellung.getZoomStufen().add(2.0);
		final Ebene ebene = DarstellungFactory.eINSTANCE.createEbene();
		darstellung.getEbenen().add(ebene);
		final DoText text = DobjFactory.eINSTANCE.createDoText();
		text.setLocation(new Point(3, 4));
		ebene.getDoObjekte().add(text);
		final DarstellungsSpalte spalte = DarstellungFactory.eINSTANCE.createDarstellungsSpalte();
		// The text goes into the layer first and then into the column; because both lists still
		// hold it after loading, the column list refers to the object rather than owning another
		// copy.
		spalte.getDoObjekte().add(text);
		darstellung.getSpalten().add(spalte);
		final Ansicht ansicht = DarstellungFactory.eINSTANCE.createAnsicht();
		ansicht.setName("Nord");
		ansicht.setDarstellung(darstellung);

		final Ansicht geladen = (Ansicht) speichernUndLaden(ansicht);
		assertEquals("Nord", geladen.getName());
		final StilisierteDarstellung d = (StilisierteDarstellung) geladen.getDarstellung();
		// The layer's back reference to its display must point to the loaded display itself.
		assertSame(d, d.getEbenen().get(0).getDarstellung());
		assertEquals("A8", d.getName());
		assertEquals(new Dimension(800, 600), d.getSize());
		assertTrue(d.isSpaltenBorder());
		assertEquals(2, d.getZoomStufen().size());
		final DoText t = (DoText) d.getEbenen().get(0).getDoObjekte().get(0);
		// The text was never set, so "Text" is the attribute's default.
		assertEquals("Text", t.getText());
		assertEquals(new Point(3, 4), t.getLocation());
		// The column's entry resolves to the same loaded object that the layer contains.
		assertSame(t, d.getSpalten().get(0).getDoObjekte().get(0));
		// Vorgabewerte
		assertEquals(1.0, d.getZoomSkalierung(), 0);
		assertEquals("unbekannt", d.getStoerfallverfahren());
		assertSame(AnzeigeVerfahren.VERFAHREN_I, d.getAnzeigeVerfahren());
		assertSame(LinienStyle.DURCHGEZOGEN, d.getVerbindungslinieStil());
		assertTrue(d.isLegendeAktivieren());
		assertFalse(d.isSetVerbindungslinieFarbe());
	}

	@Test
	public void lageRelativZuEinemAnderenObjekt() {
		final DoModel basis = DobjFactory.eINSTANCE.createDoModel();
		basis.setLocation(new Point(10, 20));
		final DoModel relativ = DobjFactory.eINSTANCE.createDoModel();
		relativ.setLocation(new Point(5, 5));
		relativ.setRelativZu(basis);
		// The absolute location adds the object's own location to the base's absolute one: (5, 5)
		// + (10, 20) = (15, 25). An object without relativZu reports its own location.
		assertEquals(new Point(15, 25), relativ.getAbsoluteLocation());
		assertEquals(new Point(10, 20), basis.getAbsoluteLocation());
		relativ.setLocation(null);
		// Without its own location the result is null, even though a base is set.
		assertNull(relativ.getAbsoluteLocation());
	}

	@Test
	public void verbindungslinienKennenBeideEnden() {
		final DoModel a = DobjFactory.eINSTANCE.createDoModel();
		final DoModel b = DobjFactory.eINSTANCE.createDoModel();
		final Verbindungslinie linie = DobjFactory.eINSTANCE.createVerbindungslinie();
		linie.setQuelle(a);
		linie.setZiel(b);
		// Setting source and target fills the opposite lists on both objects.
		assertEquals(Collections.singletonList(linie), a.getAusgehendeVerbindungen());
		assertEquals(Collections.singletonList(linie), b.getEingehendeVerbindungen());
		// Moving the source to b takes the line out of a's outgoing list. Removing the line from
		// b's incoming list clears the line's target, so both ends update from either side.
		linie.setQuelle(b);
		assertTrue(a.getAusgehendeVerbindungen().isEmpty());
		assertEquals(Collections.singletonList(linie), b.getAusgehendeVerbindungen());
		b.getEingehendeVerbindungen().remove(linie);
		assertNull(linie.getZiel());
	}

	@Test
	public void zoomDecoratorHatVorgabenUndSetzbareWerte() {
		final LinienstaerkeZoomDecorator d = DobjDecoratorFactory.eINSTANCE.createLinienstaerkeZoomDecorator();
		// A fresh decorator has static zoom behaviour and line width 1, while the width still
		// counts as unset.
		assertSame(Zoomverhalten.STATISCHES_ZOOMVERHALTEN, d.getLinienstaerkeZoomverhalten());
		assertEquals(1, d.getLinienstaerke());
		assertFalse(d.isSetLinienstaerke());
		// eSet works through the features of the decorator package, and the typed getters see the
		// values it sets.
		d.eSet(DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE, 4);
		d.eSet(DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MAXIMUM, 9);
		assertEquals(4, d.getLinienstaerke());
		assertEquals(9, d.getLinienstaerkeMaximum());
		assertTrue(d.isSetLinienstaerke());
		// Unsetting drops the 4, and the getter falls back to the default 1.
		d.eUnset(DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE);
		assertEquals(1, d.getLinienstaerke());
		// The enum literal is the readable label, which differs from the constant name.
		assertEquals("Dynamisches Zoomverhalten", Zoomverhalten.DYNAMISCHES_ZOOMVERHALTEN.getLiteral());
	}

	@Test
	public void formenDesEditorsGehoerenIhremTyp() throws IOException {
		final EditorDoTyp typ = DoeditorFactory.eINSTANCE.createEditorDoTyp();
		typ.setName("Pfeil");
		final EllipseForm ellipse = DoeditorFactory.eINSTANCE.createEllipseForm();
		ellipse.setBounds(new Rectangle(1, 2, 30, 20));
		final SichtbarkeitZoomDecorator zoom = DoeditorFactory.eINSTANCE.createSichtbarkeitZoomDecorator();
		zoom.setStart(0.5);
		// The int 2 widens to a double, so the loaded end is compared with 2.0.
		zoom.setEnd(2);
		ellipse.getDecorators().add(zoom);
		final TextForm text = DoeditorFactory.eINSTANCE.createTextForm();
		text.setText("km 12");
		text.setBounds(new Rectangle(5, 5, 40, 10));
		typ.getFormen().add(ellipse);
		typ.getFormen().add(text);
		// Adding the shapes to the type's list sets each shape's back reference to the type.
		assertSame(typ, ellipse.getEditorDoTyp());
		assertSame(typ, text.getEditorDoTyp());
		assertEquals(new Rectangle(1, 2, 30, 20), ellipse.getBounds());
		// Filled was never set, so true is its default.
		assertTrue(ellipse.isFilled());

		final DoEditorDiagramm diagramm = DoeditorFactory.eINSTANCE.createDoEditorDiagramm();
		diagramm.setDoTyp(typ);
		final DoEditorDiagramm geladen = (DoEditorDiagramm) speichernUndLaden(diagramm);
		final EditorDoTyp t = geladen.getDoTyp();
		assertEquals("Pfeil", t.getName());
		// After the round trip the shapes keep their order, the ellipse first and the text second,
		// and the decorator stays inside the ellipse.
		assertEquals(2, t.getFormen().size());
		final EllipseForm e = (EllipseForm) t.getFormen().get(0);
		assertEquals(new Rectangle(1, 2, 30, 20), e.getBounds());
		assertEquals(2.0, ((SichtbarkeitZoomDecorator) e.getDecorators().get(0)).getEnd(), 0);
		assertEquals("km 12", ((TextForm) t.getFormen().get(1)).getText());
		t.getFormen().remove(e);
		// Removing a shape from the list clears its back reference to the type.
		assertNull(e.getEditorDoTyp());
	}
}
