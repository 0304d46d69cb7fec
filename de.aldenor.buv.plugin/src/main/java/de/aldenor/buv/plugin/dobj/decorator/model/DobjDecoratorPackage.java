/*
 * Declares the decorator package of the display objects: its name, namespace URI and prefix, the
 * classifier IDs of 19 decorator classes and two enums, the feature IDs of the two zoom
 * decorators, and getters for the metaobjects. eINSTANCE is built by DobjDecoratorPackageImpl.init
 * when the interface is first used. The nested Literals reads its metaobjects from that instance.
 */
package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

import de.aldenor.buv.plugin.dobj.decorator.model.impl.DobjDecoratorPackageImpl;

/**
 * Das EMF-Paket der Decorators der Darstellungsobjekte.
 *
 * @see DobjDecoratorFactory
 * @model kind="package"
 */
public interface DobjDecoratorPackage extends EPackage {
	String eNAME = "decorator";
	/**
	 * Namespace URI that identifies this package in the registry and in serialized models.
	 */
	String eNS_URI = "http://de.aldenor.buv.plugin.dobj.decorator/1.0";
	String eNS_PREFIX = "decorator";
	DobjDecoratorPackage eINSTANCE = DobjDecoratorPackageImpl.init();

	/**
	 * Classifier IDs 0 to 18 are the decorator classes that getDecorator accepts; 19 and 20 are
	 * the two enums.
	 */
	int LINIENABSTAND_DECORATOR = 0;
	int SKALIERUNG_DECORATOR = 1;
	int DREHUNG_DECORATOR = 2;
	int DATENSTATUS_DECORATOR = 3;
	int LINIENSTAERKE_DECORATOR = 4;
	int VORDERGRUNDFARBE_DECORATOR = 5;
	int HINTERGRUNDFARBE_DECORATOR = 6;
	int SCHRIFT_DECORATOR = 7;
	int STOERFALL_INDIKATOR_DECORATOR = 8;
	int ANTIKOLLISIONSALGORITHMUS_DECORATOR = 9;
	int ANTIKOLLISIONSALGORITHMUS_DECORATOR2 = 10;
	int TRANSPARENZ_DECORATOR = 11;
	int LINIEN_STYLE_DECORATOR = 12;
	int ZOOM_VERHALTEN_FIX_DECORATOR = 13;
	int MIN_MAX_ZOOM_DECORATOR = 14;
	int SELEKTIERBAR_DECORATOR = 15;
	int GROESSE_DECORATOR = 16;
	int LINIENSTAERKE_ZOOM_DECORATOR = 17;
	int LINIENABSTAND_ZOOM_DECORATOR = 18;
	int LINIEN_STYLE = 19;
	int ZOOMVERHALTEN = 20;

	/**
	 * Both zoom decorators use feature IDs 0 to 5 in the same pattern: the value, its zoom
	 * behaviour, its minimum, its maximum, and the lowest and highest zoom level.
	 */
	int LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE = 0;
	int LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_ZOOMVERHALTEN = 1;
	int LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MINIMUM = 2;
	int LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MAXIMUM = 3;
	int LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MINIMALE_ZOOMSTUFE = 4;
	int LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MAXIMALE_ZOOMSTUFE = 5;
	int LINIENABSTAND_ZOOM_DECORATOR__LINIENABSTAND = 0;
	int LINIENABSTAND_ZOOM_DECORATOR__LINIENABSTAND_ZOOMVERHALTEN = 1;
	int LINIENABSTAND_ZOOM_DECORATOR__LINIENABSTAND_MINIMUM = 2;
	int LINIENABSTAND_ZOOM_DECORATOR__LINIENABSTAND_MAXIMUM = 3;
	int LINIENABSTAND_ZOOM_DECORATOR__LINIENABSTAND_MINIMALE_ZOOMSTUFE = 4;
	int LINIENABSTAND_ZOOM_DECORATOR__LINIENABSTAND_MAXIMALE_ZOOMSTUFE = 5;

	/** Liefert die Klasse mit der angegebenen Klassifizierer-ID 0 bis 18. */
	EClass getDecorator(int classifierID);

	EClass getLinienabstandDecorator();

	EClass getSkalierungDecorator();

	EClass getDrehungDecorator();

	EClass getLinienstaerkeDecorator();

	EClass getVordergrundfarbeDecorator();

	EClass getHintergrundfarbeDecorator();

	EClass getSchriftDecorator();

	EClass getStoerfallIndikatorDecorator();

	EClass getAntikollisionsalgorithmusDecorator2();

	EClass getTransparenzDecorator();

	EClass getLinienStyleDecorator();

	EClass getZoomVerhaltenFixDecorator();

	EClass getSelektierbarDecorator();

	EClass getLinienstaerkeZoomDecorator();

	EClass getLinienabstandZoomDecorator();

	EEnum getLinienStyle();

	EEnum getZoomverhalten();

	DobjDecoratorFactory getDobjDecoratorFactory();

	/** Die Metaobjekte des Pakets. */
	interface Literals {
		/**
		 * Each constant is read from eINSTANCE when Literals is first used, so the package must be
		 * fully built by then.
		 */
		EClass LINIENSTAERKE_ZOOM_DECORATOR = eINSTANCE.getLinienstaerkeZoomDecorator();
		/**
		 * The line strength attribute, with feature ID 0, is read as the first feature of the
		 * LinienstaerkeDecorator class. The other five come from the zoom decorator's own list at
		 * positions 0 to 4, each one below its feature ID.
		 */
		EAttribute LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE = (EAttribute) eINSTANCE.getLinienstaerkeDecorator().getEStructuralFeatures().get(0);
		EAttribute LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_ZOOMVERHALTEN = (EAttribute) LINIENSTAERKE_ZOOM_DECORATOR.getEStructuralFeatures().get(0);
		EAttribute LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MINIMUM = (EAttribute) LINIENSTAERKE_ZOOM_DECORATOR.getEStructuralFeatures().get(1);
		EAttribute LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MAXIMUM = (EAttribute) LINIENSTAERKE_ZOOM_DECORATOR.getEStructuralFeatures().get(2);
		EAttribute LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MINIMALE_ZOOMSTUFE = (EAttribute) LINIENSTAERKE_ZOOM_DECORATOR.getEStructuralFeatures().get(3);
		EAttribute LINIENSTAERKE_ZOOM_DECORATOR__LINIENSTAERKE_MAXIMALE_ZOOMSTUFE = (EAttribute) LINIENSTAERKE_ZOOM_DECORATOR.getEStructuralFeatures().get(4);
		EClass LINIENABSTAND_ZOOM_DECORATOR = eINSTANCE.getLinienabstandZoomDecorator();
		EClass ANTIKOLLISIONSALGORITHMUS_DECORATOR2 = eINSTANCE.getAntikollisionsalgorithmusDecorator2();
		/**
		 * The four settings are taken by position: anwenden 0, expansion 1, toleranz 2, nur
		 * eigener Typ 3. These positions must match the feature order of that class.
		 */
		EAttribute ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_ANWENDEN = (EAttribute) ANTIKOLLISIONSALGORITHMUS_DECORATOR2.getEStructuralFeatures().get(0);
		EAttribute ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_EXPANSION = (EAttribute) ANTIKOLLISIONSALGORITHMUS_DECORATOR2.getEStructuralFeatures().get(1);
		EAttribute ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_TOLERANZ = (EAttribute) ANTIKOLLISIONSALGORITHMUS_DECORATOR2.getEStructuralFeatures().get(2);
		EAttribute ANTIKOLLISIONSALGORITHMUS_DECORATOR2__ANTIKOLLISIONSALGORITHMUS_NUR_EIGENER_TYP = (EAttribute) ANTIKOLLISIONSALGORITHMUS_DECORATOR2.getEStructuralFeatures().get(3);
	}
}
