/*
 * Tests of the Netz EMF model. Objects are created reflectively or through NetzFactory,
 * round-tripped through XMI in memory, and checked for kept values and for the defaults of unset
 * features. Further tests check the feature IDs that decorator features take in Netz classes, the
 * string conversion of StrassenTyp, and that creating an abstract class fails.
 */
package de.aldenor.buv.plugin.netz.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.graphics.RGB;
import org.junit.Test;

import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage;

/**
 * Das Modell der Netz-Darstellungsobjekte, wie das Programm es nutzt: Typen und Modelle entstehen ueber ihre
 * EMF-Klasse (so erzeugt sie der Erweiterungspunkt der Darstellungsobjekttypen) und werden als XMI gespeichert und
 * wieder geladen.
 */
public class NetzModellTest {

	/**
	 * The object is saved to an in-memory XMI resource and loaded into a fresh resource with the
	 * same URI, and the first root is returned. The checks therefore cover serialisation rather
	 * than the original instance.
	 */
	private static EObject speichernUndLaden(final EObject objekt) throws IOException {
		final Resource aus = new XMIResourceImpl(URI.createURI("netz.xmi"));
		aus.getContents().add(objekt);
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		aus.save(bytes, Collections.emptyMap());
		final Resource ein = new XMIResourceImpl(URI.createURI("netz.xmi"));
		ein.load(new ByteArrayInputStream(bytes.toByteArray()), Collections.emptyMap());
		return ein.getContents().get(0);
	}

	@Test
	public void typenUndModelleUeberlebenSpeichernUndLaden() throws IOException {
		final KreisDoTyp kreis = (KreisDoTyp) EcoreUtil.create(NetzPackage.Literals.KREIS_DO_TYP);
		kreis.setHintergrundfarbe(new RGB(1, 2, 3));
		final KreisDoTyp kreis2 = (KreisDoTyp) speichernUndLaden(kreis);
		assertEquals(new RGB(1, 2, 3), kreis2.getHintergrundfarbe());
		// A feature left unset stays unset after loading, and its getter then gives the default,
		// here white.
		assertFalse(kreis2.isSetVordergrundfarbe());
		assertEquals(new RGB(255, 255, 255), kreis2.getVordergrundfarbe());

		final MessQuerschnittNBAHanDoTyp nba = NetzFactory.eINSTANCE.createMessQuerschnittNBAHanDoTyp();
		nba.setZoomVerhaltenFix(false);
		nba.setLinienabstand(7);
		nba.setNutzdatenFarbe(new RGB(0, 0, 255));
		final MessQuerschnittNBAHanDoTyp nba2 = (MessQuerschnittNBAHanDoTyp) speichernUndLaden(nba);
		assertFalse(nba2.isZoomVerhaltenFix());
		assertEquals(7, nba2.getLinienabstand());
		assertEquals(new RGB(0, 0, 255), nba2.getNutzdatenFarbe());
		// KeineQuelleFarbe is never set in this test, so loading must yield its default of (192,
		// 192, 192).
		assertEquals(new RGB(192, 192, 192), nba2.getKeineQuelleFarbe());

		final MessQuerschnittNBAHanDoModel mq = NetzFactory.eINSTANCE.createMessQuerschnittNBAHanDoModel();
		mq.setDrehwinkel(45f);
		final MessQuerschnittNBAHanDoModel mq2 = (MessQuerschnittNBAHanDoModel) speichernUndLaden(mq);
		assertEquals(45f, mq2.getDrehwinkel(), 0f);
		// Skalierungsfaktor was not set, so it reads back as unset with its default of 1.0.
		// Drehwinkel is compared with a zero delta.
		assertFalse(mq2.isSetSkalierungsfaktor());
		assertEquals(1.0, mq2.getSkalierungsfaktor(), 0.0);
	}

	@Test
	public void merkmaleDerDecoratorsHabenIhreIds() {
		final MessQuerschnittNBAHanDoTyp nba = NetzFactory.eINSTANCE.createMessQuerschnittNBAHanDoTyp();
		// The first feature of each decorator must keep a fixed feature ID in the Netz class that
		// includes it: 20 here, 9 in KREIS_DO_TYP and 11 in MESS_QUERSCHNITT_DO_MODEL.
		assertEquals(20, nba.eClass().getFeatureID(
				DobjDecoratorPackage.eINSTANCE.getZoomVerhaltenFixDecorator().getEStructuralFeatures().get(0)));
		// Setting the feature reflectively, even to false, must mark it as set.
		nba.eSet(nba.eClass().getEStructuralFeature("zoomVerhaltenFix"), false);
		assertTrue(nba.eIsSet(nba.eClass().getEStructuralFeature("zoomVerhaltenFix")));
		assertEquals(9, NetzPackage.Literals.KREIS_DO_TYP.getFeatureID(
				DobjDecoratorPackage.eINSTANCE.getVordergrundfarbeDecorator().getEStructuralFeatures().get(0)));
		assertEquals(11, NetzPackage.Literals.MESS_QUERSCHNITT_DO_MODEL.getFeatureID(
				DobjDecoratorPackage.eINSTANCE.getDrehungDecorator().getEStructuralFeatures().get(0)));
	}

	@Test
	public void strassenTypWirdAlsTextGeschriebenUndGelesen() {
		assertEquals(StrassenTyp.AUTOBAHN, NetzFactory.eINSTANCE.createFromString(NetzPackage.Literals.STRASSEN_TYP,
				NetzFactory.eINSTANCE.convertToString(NetzPackage.Literals.STRASSEN_TYP, StrassenTyp.AUTOBAHN)));
	}

	@Test(expected = IllegalArgumentException.class)
	public void abstrakteKlasseWirdNichtErzeugt() {
		// The factory must reject the abstract STOERFALL_INDIKATOR_DO_TYP class with an
		// IllegalArgumentException.
		NetzFactory.eINSTANCE.create(NetzPackage.eINSTANCE.getNetzKlasse(NetzPackage.STOERFALL_INDIKATOR_DO_TYP));
	}
}
