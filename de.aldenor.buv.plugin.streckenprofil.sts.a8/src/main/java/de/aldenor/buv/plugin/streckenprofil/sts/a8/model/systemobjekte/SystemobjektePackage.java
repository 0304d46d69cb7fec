/*
 * Declares the EMF package of data types that stand for system objects. It holds the package name,
 * namespace URI and prefix, and the classifier IDs 0 to 10. It also has one getter per data type
 * and a nested Literals interface that caches those types. Creating eINSTANCE runs the
 * implementation's init, and Literals reads its constants through that instance.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Das Paket der Datentypen für die Systemobjekte des Datenverteilers im Modell des Streckenprofils.
 */
public interface SystemobjektePackage extends EPackage {

	String eNAME = "systemobjekte";

	String eNS_URI = "http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte";

	String eNS_PREFIX = "de.aldenor.buv.plugin.streckenprofil.model.systemobjekte";

	/**
	 * Literals reads every constant through this instance, so the package must already be
	 * initialized when Literals is first used.
	 */
	SystemobjektePackage eINSTANCE = de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.impl.SystemobjektePackageImpl.init();

	/**
	 * Each data type's getClassifierID returns one of these numbers, so code that switches on a
	 * classifier ID depends on this numbering.
	 */
	int DA_VSTRASSE = 0;
	int DA_VSTOERFALL_INDIKATOR = 1;
	int DA_VSTRASSEN_KNOTEN = 2;
	int DA_VSTRASSEN_SEGMENT = 3;
	int DA_VAEUSSERES_STRASSEN_SEGMENT = 4;
	int DA_VINNERES_STRASSEN_SEGMENT = 5;
	int DA_VMESS_QUERSCHNITT_ALLGEMEIN = 6;
	int DA_VATT_TMC_RICHTUNG = 7;
	int DA_VSYSTEM_OBJEKT = 8;
	int DAV_STRASSEN_TEIL_SEGMENT = 9;
	int DA_VANZEIGE_QUERSCHNITT = 10;

	EDataType getDaVStrasse();
	EDataType getDaVStoerfallIndikator();
	EDataType getDaVStrassenKnoten();
	EDataType getDaVStrassenSegment();
	EDataType getDaVAeusseresStrassenSegment();
	EDataType getDaVInneresStrassenSegment();
	EDataType getDaVMessQuerschnittAllgemein();
	EDataType getDaVAttTmcRichtung();
	EDataType getDaVSystemObjekt();
	EDataType getDavStrassenTeilSegment();
	EDataType getDaVAnzeigeQuerschnitt();

	SystemobjekteFactory getSystemobjekteFactory();

	/**
	 * Die Metaobjekte des Pakets als Konstanten.
	 */
	interface Literals {

		/**
		 * Each constant is fetched once when Literals is initialized. Later uses are plain field
		 * reads that give the same EDataType as the matching getter.
		 */
		EDataType DA_VSTRASSE = eINSTANCE.getDaVStrasse();
		EDataType DA_VSTOERFALL_INDIKATOR = eINSTANCE.getDaVStoerfallIndikator();
		EDataType DA_VSTRASSEN_KNOTEN = eINSTANCE.getDaVStrassenKnoten();
		EDataType DA_VSTRASSEN_SEGMENT = eINSTANCE.getDaVStrassenSegment();
		EDataType DA_VAEUSSERES_STRASSEN_SEGMENT = eINSTANCE.getDaVAeusseresStrassenSegment();
		EDataType DA_VINNERES_STRASSEN_SEGMENT = eINSTANCE.getDaVInneresStrassenSegment();
		EDataType DA_VMESS_QUERSCHNITT_ALLGEMEIN = eINSTANCE.getDaVMessQuerschnittAllgemein();
		EDataType DA_VATT_TMC_RICHTUNG = eINSTANCE.getDaVAttTmcRichtung();
		EDataType DA_VSYSTEM_OBJEKT = eINSTANCE.getDaVSystemObjekt();
		EDataType DAV_STRASSEN_TEIL_SEGMENT = eINSTANCE.getDavStrassenTeilSegment();
		EDataType DA_VANZEIGE_QUERSCHNITT = eINSTANCE.getDaVAnzeigeQuerschnitt();
	}
}

