/*
 * EMF package metadata for the display-object model: classifier ids, feature counts per class, and
 * accessors for each EClass and feature, all reached through eINSTANCE. The feature counts fix the
 * numeric feature ids that the implementations use in eGet and eSet.
 */
package de.aldenor.buv.plugin.dobj.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import de.aldenor.buv.plugin.dobj.model.impl.DobjPackageImpl;

/**
 * Das EMF-Paket der Darstellungsobjekte.
 *
 * @see DobjFactory
 * @model kind="package"
 */
public interface DobjPackage extends EPackage {
	String eNAME = "dobj";
	String eNS_URI = "http://de.aldenor.buv.plugin.dobj/1.0";
	String eNS_PREFIX = "dobj";
	/**
	 * Set on first use of the interface; Literals and the impl classes' eStaticClass rely on it.
	 */
	DobjPackage eINSTANCE = DobjPackageImpl.init();

	/**
	 * Classifier ids of the ten classes, numbered 0 to 9.
	 */
	int DO_MODEL = 0;
	int DO_TYP = 1;
	int CONFIGURATED_DO_TYP = 2;
	int BIT_CTRL_DO_MODEL = 3;
	int DO_KOMPOSITUM = 4;
	int DO_KOMPONENTE = 5;
	int ZOOM_STUFE = 6;
	int DO_BILD = 7;
	int DO_TEXT = 8;
	int VERBINDUNGSLINIE = 9;

	/**
	 * A subclass numbers its own features from its supertype's count. DoTyp has 7, so
	 * ConfiguratedDoTyp's two features are 7 and 8 and its count is 9. DoModel has 9, so
	 * BitCtrlDoModel's systemObjekt is 9 and its count is 10.
	 */
	int DO_MODEL_FEATURE_COUNT = 9;
	int DO_TYP_FEATURE_COUNT = 7;
	int CONFIGURATED_DO_TYP_FEATURE_COUNT = 9;
	int BIT_CTRL_DO_MODEL_FEATURE_COUNT = 10;

	EClass getDoModel();

	EReference getDoModel_DoTyp();

	EAttribute getDoModel_SystemObject();

	EReference getDoModel_RelativZu();

	EAttribute getDoModel_AbsoluteLocation();

	EReference getDoModel_AusgehendeVerbindungen();

	EReference getDoModel_EingehendeVerbindungen();

	EClass getDoTyp();

	EAttribute getDoTyp_Id();

	EAttribute getDoTyp_Description();

	EAttribute getDoTyp_SystemObjectType();

	EAttribute getDoTyp_Icon();

	EReference getDoTyp_ZoomStufe();

	EAttribute getDoTyp_Suchbar();

	EClass getConfiguratedDoTyp();

	EAttribute getConfiguratedDoTyp_ConfigurationElement();

	EAttribute getConfiguratedDoTyp_NurMassstaeblicheDarstellung();

	EClass getBitCtrlDoModel();

	EAttribute getBitCtrlDoModel_SystemObjekt();

	EClass getDoKompositum();

	EReference getDoKompositum_Komponenten();

	EClass getDoKomponente();

	EAttribute getDoKomponente_KomponentenId();

	EClass getZoomStufe();

	EAttribute getZoomStufe_VonLevel();

	EAttribute getZoomStufe_BisLevel();

	EClass getDoBild();

	EAttribute getDoBild_Bild();

	EClass getDoText();

	EAttribute getDoText_Text();

	EReference getDoText_Font();

	EAttribute getDoText_ZoomVerhaltenFix();

	EClass getVerbindungslinie();

	EReference getVerbindungslinie_Quelle();

	EReference getVerbindungslinie_Ziel();

	DobjFactory getDobjFactory();

	/** Die Metaobjekte des Pakets. */
	interface Literals {
		/**
		 * These are filled from eINSTANCE when Literals is first touched, so the package must be
		 * initializable at that point.
		 */
		EClass DO_MODEL = eINSTANCE.getDoModel();
		EReference DO_MODEL__DO_TYP = eINSTANCE.getDoModel_DoTyp();
		EAttribute DO_MODEL__SYSTEM_OBJECT = eINSTANCE.getDoModel_SystemObject();
		EReference DO_MODEL__RELATIV_ZU = eINSTANCE.getDoModel_RelativZu();
		EClass DO_TYP = eINSTANCE.getDoTyp();
		EClass CONFIGURATED_DO_TYP = eINSTANCE.getConfiguratedDoTyp();
		EClass BIT_CTRL_DO_MODEL = eINSTANCE.getBitCtrlDoModel();
		EClass DO_KOMPOSITUM = eINSTANCE.getDoKompositum();
		EReference DO_KOMPOSITUM__KOMPONENTEN = eINSTANCE.getDoKompositum_Komponenten();
		EClass DO_KOMPONENTE = eINSTANCE.getDoKomponente();
		EClass ZOOM_STUFE = eINSTANCE.getZoomStufe();
		EClass DO_BILD = eINSTANCE.getDoBild();
		EClass DO_TEXT = eINSTANCE.getDoText();
		EClass VERBINDUNGSLINIE = eINSTANCE.getVerbindungslinie();
	}
}
