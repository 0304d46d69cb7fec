/*
 * Declares the EMF package of views and displays with its name, namespace URI, classifier and
 * feature IDs and metaobject accessors. The Literals interface holds the metaobjects taken from
 * eINSTANCE.
 */
package de.aldenor.buv.plugin.darstellung.model;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import de.aldenor.buv.plugin.darstellung.model.impl.DarstellungPackageImpl;

/**
 * Das EMF-Paket der Ansichten und Darstellungen.
 *
 * @see DarstellungFactory
 * @model kind="package"
 */
public interface DarstellungPackage extends EPackage {
	String eNAME = "darstellung";
	String eNS_URI = "http://de.aldenor.buv.plugin.darstellung/1.0";
	String eNS_PREFIX = "darstellung";
	DarstellungPackage eINSTANCE = DarstellungPackageImpl.init();

	/**
	 * Classifier IDs from 0 to 5 in the order of the getters below.
	 */
	int ANSICHT = 0;
	int DARSTELLUNG = 1;
	int EBENE = 2;
	int STILISIERTE_DARSTELLUNG = 3;
	int DARSTELLUNGS_SPALTE = 4;
	int ANZEIGE_VERFAHREN = 5;

	/**
	 * Feature IDs start at 1 for each class; ID 0 is not listed here.
	 */
	int ANSICHT__DARSTELLUNG = 1;
	int DARSTELLUNG__SIZE = 1;
	int DARSTELLUNG__DO_TYPEN = 2;
	int DARSTELLUNG__EBENEN = 3;
	int DARSTELLUNG__NETZ = 4;
	int DARSTELLUNG__ZOOM_SKALIERUNG = 5;
	int DARSTELLUNG__ZOOM_STUFEN = 6;
	int DARSTELLUNG__PROPERTIES = 7;
	int DARSTELLUNG__VERBINDUNGSLINIE_FARBE = 8;
	int DARSTELLUNG__VERBINDUNGSLINIE_STAERKE = 9;
	int DARSTELLUNG__VERBINDUNGSLINIE_STIL = 10;
	int DARSTELLUNG__STOERFALLVERFAHREN = 11;
	int DARSTELLUNG__ANZEIGE_VERFAHREN = 12;
	int DARSTELLUNG__ID = 13;
	int DARSTELLUNG__ZOOM_SUCHFUNKTION = 14;
	int DARSTELLUNG__LEGENDE_AKTIVIEREN = 15;
	/**
	 * Darstellung has 16 features. StilisierteDarstellung numbers its own two features from 16
	 * onward, after those counted here.
	 */
	int DARSTELLUNG_FEATURE_COUNT = 16;
	int EBENE__DO_OBJEKTE = 1;
	int STILISIERTE_DARSTELLUNG__SPALTEN = 16;
	int STILISIERTE_DARSTELLUNG__SPALTEN_BORDER = 17;
	int DARSTELLUNGS_SPALTE__DO_OBJEKTE = 1;

	EClass getAnsicht();

	EReference getAnsicht_Darstellung();

	EClass getDarstellung();

	EClass getEbene();

	EClass getStilisierteDarstellung();

	EClass getDarstellungsSpalte();

	EEnum getAnzeigeVerfahren();

	DarstellungFactory getDarstellungFactory();

	/** Die Metaobjekte des Pakets. */
	interface Literals {
		/**
		 * These fields read eINSTANCE, so touching Literals initialises the package.
		 */
		EClass ANSICHT = eINSTANCE.getAnsicht();
		EReference ANSICHT__DARSTELLUNG = eINSTANCE.getAnsicht_Darstellung();
		EClass DARSTELLUNG = eINSTANCE.getDarstellung();
		EClass EBENE = eINSTANCE.getEbene();
		EClass STILISIERTE_DARSTELLUNG = eINSTANCE.getStilisierteDarstellung();
		EClass DARSTELLUNGS_SPALTE = eINSTANCE.getDarstellungsSpalte();
	}
}
