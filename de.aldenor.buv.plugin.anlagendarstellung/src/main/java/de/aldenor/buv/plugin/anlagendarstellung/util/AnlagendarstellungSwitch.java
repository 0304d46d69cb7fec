package de.aldenor.buv.plugin.anlagendarstellung.util;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;
import com.bitctrl.lib.eclipse.emf.gef.model.Located;
import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import de.aldenor.buv.plugin.anlagendarstellung.AQModelBezeichnung;
import de.aldenor.buv.plugin.anlagendarstellung.AQModelTypGeneric;
import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnschlussStelleModel;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelA81Lsa;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypA;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAs;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypB;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypBAG;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypBlinker;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypC;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypC2;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypD;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypD2;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypD3;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypHell;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypPrg;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypT;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypT2;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypW;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypW1;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypW11;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypW2;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdMessStelleNS;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSbaMessStelleNS;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorFBT;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorFBZ;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorFGB;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorGT;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorHK;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorLT;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorNI;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorNS;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorRLF;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorRS;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorSW;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorTPT;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorTT3;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorWFD;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorWGM;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorWGS;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorWR;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelA81;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelA81Typ1;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelA81Typ2;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelA81Typ3;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelNetzTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp1;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp10A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp10DA8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp11A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp11DA8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp12A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp12DA8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp13A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp14A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp14DA8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp15A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp16A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp16A8B;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp16A8C;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp17A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp17A8B;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp18A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp19A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp1A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp2;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp21A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp2A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp3;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp3A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp4;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp4A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp5;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp5A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp6;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp6A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp6DA8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp7;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp7A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp7DA8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTyp9A8;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypA14;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypA2_1sp;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypA2_1sp2;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypA2_1sp3;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypA2_3sp;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypA2_3sp2;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.DetektorLVE;
import de.aldenor.buv.plugin.anlagendarstellung.DetektorModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.DoModelMitVerbLinie;
import de.aldenor.buv.plugin.anlagendarstellung.FahrStreifenModel;
import de.aldenor.buv.plugin.anlagendarstellung.FahrStreifenModelAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.FreeFormFahrStreifenModel;
import de.aldenor.buv.plugin.anlagendarstellung.MessQuerschnittModel;
import de.aldenor.buv.plugin.anlagendarstellung.Picker;
import de.aldenor.buv.plugin.anlagendarstellung.PickerParent;
import de.aldenor.buv.plugin.anlagendarstellung.PickerVertical;
import de.aldenor.buv.plugin.anlagendarstellung.StreckenStationModel;
import de.aldenor.buv.plugin.anlagendarstellung.StreckenStationModelA14;
import de.aldenor.buv.plugin.anlagendarstellung.TabelleMqModel;
import de.aldenor.buv.plugin.anlagendarstellung.UfdMessStelleModel;
import de.aldenor.buv.plugin.anlagendarstellung.VerhaltenDoTyp;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.model.DoKompositum;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DoTyp;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch. <!-- end-user-doc -->
 * 
 * @see de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage
 * @generated
 */
public class AnlagendarstellungSwitch<T1> {

	/**
	 * The cached model package
	 * 
	 * @generated
	 */
	protected static AnlagendarstellungPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * 
	 * @generated
	 */
	public AnlagendarstellungSwitch() {
		if (modelPackage == null) {
			modelPackage = AnlagendarstellungPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T1 doSwitch(final EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T1 doSwitch(final EClass theEClass, final EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			final List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T1 doSwitch(final int classifierID, final EObject theEObject) {
		// case labels are the classifier IDs of the model package
		switch (classifierID) {
		case AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE: {
			final DoModelMitVerbLinie doModelMitVerbLinie = (DoModelMitVerbLinie) theEObject;
			T1 result = caseDoModelMitVerbLinie(doModelMitVerbLinie);
			if (result == null) {
				result = caseDoModel(doModelMitVerbLinie);
			}
			if (result == null) {
				result = caseNamed(doModelMitVerbLinie);
			}
			if (result == null) {
				result = caseLocated(doModelMitVerbLinie);
			}
			if (result == null) {
				result = caseDoKomponente(doModelMitVerbLinie);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.VERHALTEN_DO_TYP: {
			final VerhaltenDoTyp verhaltenDoTyp = (VerhaltenDoTyp) theEObject;
			T1 result = caseVerhaltenDoTyp(verhaltenDoTyp);
			if (result == null) {
				result = caseConfiguratedDoTyp(verhaltenDoTyp);
			}
			if (result == null) {
				result = caseDoTyp(verhaltenDoTyp);
			}
			if (result == null) {
				result = caseNamed(verhaltenDoTyp);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_AS: {
			final AnzeigeModelTypAs anzeigeModelTypAs = (AnzeigeModelTypAs) theEObject;
			T1 result = caseAnzeigeModelTypAs(anzeigeModelTypAs);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypAs);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypAs);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypAs);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypAs);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypAs);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypAs);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC: {
			final AQModelTypGeneric aqModelTypGeneric = (AQModelTypGeneric) theEObject;
			T1 result = caseAQModelTypGeneric(aqModelTypGeneric);
			if (result == null) {
				result = caseDoModel(aqModelTypGeneric);
			}
			if (result == null) {
				result = caseSized(aqModelTypGeneric);
			}
			if (result == null) {
				result = caseNamed(aqModelTypGeneric);
			}
			if (result == null) {
				result = caseLocated(aqModelTypGeneric);
			}
			if (result == null) {
				result = caseDoKomponente(aqModelTypGeneric);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG: {
			final AQModelBezeichnung aqModelBezeichnung = (AQModelBezeichnung) theEObject;
			T1 result = caseAQModelBezeichnung(aqModelBezeichnung);
			if (result == null) {
				result = caseDoModelMitVerbLinie(aqModelBezeichnung);
			}
			if (result == null) {
				result = caseSized(aqModelBezeichnung);
			}
			if (result == null) {
				result = caseDoModel(aqModelBezeichnung);
			}
			if (result == null) {
				result = caseNamed(aqModelBezeichnung);
			}
			if (result == null) {
				result = caseLocated(aqModelBezeichnung);
			}
			if (result == null) {
				result = caseDoKomponente(aqModelBezeichnung);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT: {
			final AnzeigeModelTypAbstract anzeigeModelTypAbstract = (AnzeigeModelTypAbstract) theEObject;
			T1 result = caseAnzeigeModelTypAbstract(anzeigeModelTypAbstract);
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypAbstract);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypAbstract);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypAbstract);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypAbstract);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypAbstract);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_A: {
			final AnzeigeModelTypA anzeigeModelTypA = (AnzeigeModelTypA) theEObject;
			T1 result = caseAnzeigeModelTypA(anzeigeModelTypA);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypA);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypA);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypA);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypA);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypA);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypA);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_B: {
			final AnzeigeModelTypB anzeigeModelTypB = (AnzeigeModelTypB) theEObject;
			T1 result = caseAnzeigeModelTypB(anzeigeModelTypB);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypB);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypB);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypB);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypB);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypB);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypB);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_C: {
			final AnzeigeModelTypC anzeigeModelTypC = (AnzeigeModelTypC) theEObject;
			T1 result = caseAnzeigeModelTypC(anzeigeModelTypC);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypC);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypC);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypC);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypC);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypC);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypC);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_C2: {
			final AnzeigeModelTypC2 anzeigeModelTypC2 = (AnzeigeModelTypC2) theEObject;
			T1 result = caseAnzeigeModelTypC2(anzeigeModelTypC2);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypC2);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypC2);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypC2);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypC2);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypC2);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypC2);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_D: {
			final AnzeigeModelTypD anzeigeModelTypD = (AnzeigeModelTypD) theEObject;
			T1 result = caseAnzeigeModelTypD(anzeigeModelTypD);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypD);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypD);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypD);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypD);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypD);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypD);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_D2: {
			final AnzeigeModelTypD2 anzeigeModelTypD2 = (AnzeigeModelTypD2) theEObject;
			T1 result = caseAnzeigeModelTypD2(anzeigeModelTypD2);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypD2);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypD2);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypD2);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypD2);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypD2);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypD2);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_D3: {
			final AnzeigeModelTypD3 anzeigeModelTypD3 = (AnzeigeModelTypD3) theEObject;
			T1 result = caseAnzeigeModelTypD3(anzeigeModelTypD3);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypD3);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypD3);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypD3);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypD3);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypD3);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypD3);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_T: {
			final AnzeigeModelTypT anzeigeModelTypT = (AnzeigeModelTypT) theEObject;
			T1 result = caseAnzeigeModelTypT(anzeigeModelTypT);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypT);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypT);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypT);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypT);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypT);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypT);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_T2: {
			final AnzeigeModelTypT2 anzeigeModelTypT2 = (AnzeigeModelTypT2) theEObject;
			T1 result = caseAnzeigeModelTypT2(anzeigeModelTypT2);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypT2);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypT2);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypT2);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypT2);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypT2);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypT2);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_W: {
			final AnzeigeModelTypW anzeigeModelTypW = (AnzeigeModelTypW) theEObject;
			T1 result = caseAnzeigeModelTypW(anzeigeModelTypW);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypW);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypW);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypW);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypW);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypW);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypW);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_W1: {
			final AnzeigeModelTypW1 anzeigeModelTypW1 = (AnzeigeModelTypW1) theEObject;
			T1 result = caseAnzeigeModelTypW1(anzeigeModelTypW1);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypW1);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypW1);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypW1);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypW1);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypW1);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypW1);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_W11: {
			final AnzeigeModelTypW11 anzeigeModelTypW11 = (AnzeigeModelTypW11) theEObject;
			T1 result = caseAnzeigeModelTypW11(anzeigeModelTypW11);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypW11);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypW11);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypW11);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypW11);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypW11);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypW11);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_W2: {
			final AnzeigeModelTypW2 anzeigeModelTypW2 = (AnzeigeModelTypW2) theEObject;
			T1 result = caseAnzeigeModelTypW2(anzeigeModelTypW2);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypW2);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypW2);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypW2);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypW2);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypW2);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypW2);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_BAG: {
			final AnzeigeModelTypBAG anzeigeModelTypBAG = (AnzeigeModelTypBAG) theEObject;
			T1 result = caseAnzeigeModelTypBAG(anzeigeModelTypBAG);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypBAG);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypBAG);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypBAG);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypBAG);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypBAG);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypBAG);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_BLINKER: {
			final AnzeigeModelTypBlinker anzeigeModelTypBlinker = (AnzeigeModelTypBlinker) theEObject;
			T1 result = caseAnzeigeModelTypBlinker(anzeigeModelTypBlinker);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypBlinker);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypBlinker);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypBlinker);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypBlinker);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypBlinker);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypBlinker);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_PRG: {
			final AnzeigeModelTypPrg anzeigeModelTypPrg = (AnzeigeModelTypPrg) theEObject;
			T1 result = caseAnzeigeModelTypPrg(anzeigeModelTypPrg);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypPrg);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypPrg);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypPrg);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypPrg);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypPrg);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypPrg);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_HELL: {
			final AnzeigeModelTypHell anzeigeModelTypHell = (AnzeigeModelTypHell) theEObject;
			T1 result = caseAnzeigeModelTypHell(anzeigeModelTypHell);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelTypHell);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelTypHell);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelTypHell);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelTypHell);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelTypHell);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelTypHell);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT: {
			final AnzeigeQuerschnittModelTypAbstract anzeigeQuerschnittModelTypAbstract = (AnzeigeQuerschnittModelTypAbstract) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTypAbstract);
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTypAbstract);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTypAbstract);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTypAbstract);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTypAbstract);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTypAbstract);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTypAbstract);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_NETZ_TYP_ABSTRACT: {
			final AnzeigeQuerschnittModelNetzTypAbstract anzeigeQuerschnittModelNetzTypAbstract = (AnzeigeQuerschnittModelNetzTypAbstract) theEObject;
			T1 result = caseAnzeigeQuerschnittModelNetzTypAbstract(anzeigeQuerschnittModelNetzTypAbstract);
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelNetzTypAbstract);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelNetzTypAbstract);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelNetzTypAbstract);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelNetzTypAbstract);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelNetzTypAbstract);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP1: {
			final AnzeigeQuerschnittModelTyp1 anzeigeQuerschnittModelTyp1 = (AnzeigeQuerschnittModelTyp1) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp1(anzeigeQuerschnittModelTyp1);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp1);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp1);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp1);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp1);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp1);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp1);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp1);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP2: {
			final AnzeigeQuerschnittModelTyp2 anzeigeQuerschnittModelTyp2 = (AnzeigeQuerschnittModelTyp2) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp2(anzeigeQuerschnittModelTyp2);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp2);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp2);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp2);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp2);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp2);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp2);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp2);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP3: {
			final AnzeigeQuerschnittModelTyp3 anzeigeQuerschnittModelTyp3 = (AnzeigeQuerschnittModelTyp3) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp3(anzeigeQuerschnittModelTyp3);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp3);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp3);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp3);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp3);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp3);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp3);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp3);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP4: {
			final AnzeigeQuerschnittModelTyp4 anzeigeQuerschnittModelTyp4 = (AnzeigeQuerschnittModelTyp4) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp4(anzeigeQuerschnittModelTyp4);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp4);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp4);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp4);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp4);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp4);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp4);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp4);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP5: {
			final AnzeigeQuerschnittModelTyp5 anzeigeQuerschnittModelTyp5 = (AnzeigeQuerschnittModelTyp5) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp5(anzeigeQuerschnittModelTyp5);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp5);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp5);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp5);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp5);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp5);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp5);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp5);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP6: {
			final AnzeigeQuerschnittModelTyp6 anzeigeQuerschnittModelTyp6 = (AnzeigeQuerschnittModelTyp6) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp6(anzeigeQuerschnittModelTyp6);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp6);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp6);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp6);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp6);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp6);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp6);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp6);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP7: {
			final AnzeigeQuerschnittModelTyp7 anzeigeQuerschnittModelTyp7 = (AnzeigeQuerschnittModelTyp7) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp7(anzeigeQuerschnittModelTyp7);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp7);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp7);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp7);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp7);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp7);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp7);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp7);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP8: {
			final AnzeigeQuerschnittModelTyp8 anzeigeQuerschnittModelTyp8 = (AnzeigeQuerschnittModelTyp8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp8(anzeigeQuerschnittModelTyp8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_A14: {
			final AnzeigeQuerschnittModelTypA14 anzeigeQuerschnittModelTypA14 = (AnzeigeQuerschnittModelTypA14) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTypA14(anzeigeQuerschnittModelTypA14);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTypA14);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTypA14);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTypA14);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTypA14);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTypA14);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTypA14);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTypA14);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 34: {
			final AnzeigeQuerschnittModelTyp1A8 anzeigeQuerschnittModelTyp1A8 = (AnzeigeQuerschnittModelTyp1A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp1A8(anzeigeQuerschnittModelTyp1A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp1A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp1A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp1A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp1A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp1A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp1A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp1A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 35: {
			final AnzeigeQuerschnittModelTyp2A8 anzeigeQuerschnittModelTyp2A8 = (AnzeigeQuerschnittModelTyp2A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp2A8(anzeigeQuerschnittModelTyp2A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp2A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp2A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp2A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp2A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp2A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp2A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp2A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 36: {
			final AnzeigeQuerschnittModelTyp21A8 anzeigeQuerschnittModelTyp21A8 = (AnzeigeQuerschnittModelTyp21A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp21A8(anzeigeQuerschnittModelTyp21A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp21A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp21A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp21A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp21A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp21A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp21A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp21A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 37: {
			final AnzeigeQuerschnittModelTyp3A8 anzeigeQuerschnittModelTyp3A8 = (AnzeigeQuerschnittModelTyp3A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp3A8(anzeigeQuerschnittModelTyp3A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp3A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp3A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp3A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp3A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp3A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp3A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp3A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 38: {
			final AnzeigeQuerschnittModelTyp4A8 anzeigeQuerschnittModelTyp4A8 = (AnzeigeQuerschnittModelTyp4A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp4A8(anzeigeQuerschnittModelTyp4A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp4A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp4A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp4A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp4A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp4A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp4A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp4A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 39: {
			final AnzeigeQuerschnittModelTyp5A8 anzeigeQuerschnittModelTyp5A8 = (AnzeigeQuerschnittModelTyp5A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp5A8(anzeigeQuerschnittModelTyp5A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp5A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp5A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp5A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp5A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp5A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp5A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp5A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 40: {
			final AnzeigeQuerschnittModelTyp6A8 anzeigeQuerschnittModelTyp6A8 = (AnzeigeQuerschnittModelTyp6A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp6A8(anzeigeQuerschnittModelTyp6A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp6A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp6A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp6A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp6A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp6A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp6A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp6A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 41: {
			final AnzeigeQuerschnittModelTyp6DA8 anzeigeQuerschnittModelTyp6DA8 = (AnzeigeQuerschnittModelTyp6DA8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp6DA8(anzeigeQuerschnittModelTyp6DA8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp6DA8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp6DA8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp6DA8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp6DA8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp6DA8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp6DA8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp6DA8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 42: {
			final AnzeigeQuerschnittModelTyp7A8 anzeigeQuerschnittModelTyp7A8 = (AnzeigeQuerschnittModelTyp7A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp7A8(anzeigeQuerschnittModelTyp7A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp7A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp7A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp7A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp7A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp7A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp7A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp7A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 43: {
			final AnzeigeQuerschnittModelTyp7DA8 anzeigeQuerschnittModelTyp7DA8 = (AnzeigeQuerschnittModelTyp7DA8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp7DA8(anzeigeQuerschnittModelTyp7DA8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp7DA8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp7DA8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp7DA8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp7DA8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp7DA8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp7DA8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp7DA8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 44: {
			final AnzeigeQuerschnittModelTyp9A8 anzeigeQuerschnittModelTyp9A8 = (AnzeigeQuerschnittModelTyp9A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp9A8(anzeigeQuerschnittModelTyp9A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp9A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp9A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp9A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp9A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp9A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp9A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp9A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP10_A8: {
			final AnzeigeQuerschnittModelTyp10A8 anzeigeQuerschnittModelTyp10A8 = (AnzeigeQuerschnittModelTyp10A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp10A8(anzeigeQuerschnittModelTyp10A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp10A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp10A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp10A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp10A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp10A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp10A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp10A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP10_DA8: {
			final AnzeigeQuerschnittModelTyp10DA8 anzeigeQuerschnittModelTyp10DA8 = (AnzeigeQuerschnittModelTyp10DA8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp10DA8(anzeigeQuerschnittModelTyp10DA8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp10DA8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp10DA8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp10DA8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp10DA8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp10DA8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp10DA8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp10DA8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP11_A8: {
			final AnzeigeQuerschnittModelTyp11A8 anzeigeQuerschnittModelTyp11A8 = (AnzeigeQuerschnittModelTyp11A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp11A8(anzeigeQuerschnittModelTyp11A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp11A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp11A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp11A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp11A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp11A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp11A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp11A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP11_DA8: {
			final AnzeigeQuerschnittModelTyp11DA8 anzeigeQuerschnittModelTyp11DA8 = (AnzeigeQuerschnittModelTyp11DA8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp11DA8(anzeigeQuerschnittModelTyp11DA8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp11DA8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp11DA8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp11DA8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp11DA8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp11DA8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp11DA8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp11DA8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP12_A8: {
			final AnzeigeQuerschnittModelTyp12A8 anzeigeQuerschnittModelTyp12A8 = (AnzeigeQuerschnittModelTyp12A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp12A8(anzeigeQuerschnittModelTyp12A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp12A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp12A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp12A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp12A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp12A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp12A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp12A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP12_DA8: {
			final AnzeigeQuerschnittModelTyp12DA8 anzeigeQuerschnittModelTyp12DA8 = (AnzeigeQuerschnittModelTyp12DA8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp12DA8(anzeigeQuerschnittModelTyp12DA8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp12DA8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp12DA8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp12DA8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp12DA8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp12DA8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp12DA8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp12DA8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP13_A8: {
			final AnzeigeQuerschnittModelTyp13A8 anzeigeQuerschnittModelTyp13A8 = (AnzeigeQuerschnittModelTyp13A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp13A8(anzeigeQuerschnittModelTyp13A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp13A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp13A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp13A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp13A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp13A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp13A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp13A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP14_A8: {
			final AnzeigeQuerschnittModelTyp14A8 anzeigeQuerschnittModelTyp14A8 = (AnzeigeQuerschnittModelTyp14A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp14A8(anzeigeQuerschnittModelTyp14A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp14A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp14A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp14A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp14A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp14A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp14A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp14A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP14_DA8: {
			final AnzeigeQuerschnittModelTyp14DA8 anzeigeQuerschnittModelTyp14DA8 = (AnzeigeQuerschnittModelTyp14DA8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp14DA8(anzeigeQuerschnittModelTyp14DA8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp14DA8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp14DA8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp14DA8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp14DA8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp14DA8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp14DA8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp14DA8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP15_A8: {
			final AnzeigeQuerschnittModelTyp15A8 anzeigeQuerschnittModelTyp15A8 = (AnzeigeQuerschnittModelTyp15A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp15A8(anzeigeQuerschnittModelTyp15A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp15A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp15A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp15A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp15A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp15A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp15A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp15A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 55: {
			final AnzeigeQuerschnittModelTyp16A8 anzeigeQuerschnittModelTyp16A8 = (AnzeigeQuerschnittModelTyp16A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp16A8(anzeigeQuerschnittModelTyp16A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp16A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp16A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp16A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp16A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp16A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp16A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp16A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B: {
			final AnzeigeQuerschnittModelTyp16A8B anzeigeQuerschnittModelTyp16A8B = (AnzeigeQuerschnittModelTyp16A8B) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp16A8B(anzeigeQuerschnittModelTyp16A8B);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp16A8B);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp16A8B);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp16A8B);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp16A8B);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp16A8B);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp16A8B);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp16A8B);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C: {
			final AnzeigeQuerschnittModelTyp16A8C anzeigeQuerschnittModelTyp16A8C = (AnzeigeQuerschnittModelTyp16A8C) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp16A8C(anzeigeQuerschnittModelTyp16A8C);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp16A8C);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp16A8C);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp16A8C);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp16A8C);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp16A8C);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp16A8C);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp16A8C);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8: {
			final AnzeigeQuerschnittModelTyp17A8 anzeigeQuerschnittModelTyp17A8 = (AnzeigeQuerschnittModelTyp17A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp17A8(anzeigeQuerschnittModelTyp17A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp17A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp17A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp17A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp17A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp17A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp17A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp17A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B: {
			final AnzeigeQuerschnittModelTyp17A8B anzeigeQuerschnittModelTyp17A8B = (AnzeigeQuerschnittModelTyp17A8B) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp17A8B(anzeigeQuerschnittModelTyp17A8B);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp17A8B);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp17A8B);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp17A8B);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp17A8B);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp17A8B);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp17A8B);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp17A8B);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8: {
			final AnzeigeQuerschnittModelTyp18A8 anzeigeQuerschnittModelTyp18A8 = (AnzeigeQuerschnittModelTyp18A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp18A8(anzeigeQuerschnittModelTyp18A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp18A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp18A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp18A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp18A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp18A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp18A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp18A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8: {
			final AnzeigeQuerschnittModelTyp19A8 anzeigeQuerschnittModelTyp19A8 = (AnzeigeQuerschnittModelTyp19A8) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTyp19A8(anzeigeQuerschnittModelTyp19A8);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTyp19A8);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTyp19A8);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTyp19A8);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTyp19A8);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTyp19A8);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTyp19A8);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTyp19A8);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT: {
			final FahrStreifenModelAbstract fahrStreifenModelAbstract = (FahrStreifenModelAbstract) theEObject;
			T1 result = caseFahrStreifenModelAbstract(fahrStreifenModelAbstract);
			if (result == null) {
				result = caseDoModelMitVerbLinie(fahrStreifenModelAbstract);
			}
			if (result == null) {
				result = caseDoKompositum(fahrStreifenModelAbstract);
			}
			if (result == null) {
				result = caseSized(fahrStreifenModelAbstract);
			}
			if (result == null) {
				result = caseDoModel(fahrStreifenModelAbstract);
			}
			if (result == null) {
				result = caseNamed(fahrStreifenModelAbstract);
			}
			if (result == null) {
				result = caseLocated(fahrStreifenModelAbstract);
			}
			if (result == null) {
				result = caseDoKomponente(fahrStreifenModelAbstract);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL: {
			final FahrStreifenModel fahrStreifenModel = (FahrStreifenModel) theEObject;
			T1 result = caseFahrStreifenModel(fahrStreifenModel);
			if (result == null) {
				result = caseFahrStreifenModelAbstract(fahrStreifenModel);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(fahrStreifenModel);
			}
			if (result == null) {
				result = caseDoKompositum(fahrStreifenModel);
			}
			if (result == null) {
				result = caseSized(fahrStreifenModel);
			}
			if (result == null) {
				result = caseDoModel(fahrStreifenModel);
			}
			if (result == null) {
				result = caseNamed(fahrStreifenModel);
			}
			if (result == null) {
				result = caseLocated(fahrStreifenModel);
			}
			if (result == null) {
				result = caseDoKomponente(fahrStreifenModel);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.MESS_QUERSCHNITT_MODEL: {
			final MessQuerschnittModel messQuerschnittModel = (MessQuerschnittModel) theEObject;
			T1 result = caseMessQuerschnittModel(messQuerschnittModel);
			if (result == null) {
				result = caseFahrStreifenModelAbstract(messQuerschnittModel);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(messQuerschnittModel);
			}
			if (result == null) {
				result = caseDoKompositum(messQuerschnittModel);
			}
			if (result == null) {
				result = caseSized(messQuerschnittModel);
			}
			if (result == null) {
				result = caseDoModel(messQuerschnittModel);
			}
			if (result == null) {
				result = caseNamed(messQuerschnittModel);
			}
			if (result == null) {
				result = caseLocated(messQuerschnittModel);
			}
			if (result == null) {
				result = caseDoKomponente(messQuerschnittModel);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANSCHLUSS_STELLE_MODEL: {
			final AnschlussStelleModel anschlussStelleModel = (AnschlussStelleModel) theEObject;
			T1 result = caseAnschlussStelleModel(anschlussStelleModel);
			if (result == null) {
				result = caseFahrStreifenModelAbstract(anschlussStelleModel);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anschlussStelleModel);
			}
			if (result == null) {
				result = caseDoKompositum(anschlussStelleModel);
			}
			if (result == null) {
				result = caseSized(anschlussStelleModel);
			}
			if (result == null) {
				result = caseDoModel(anschlussStelleModel);
			}
			if (result == null) {
				result = caseNamed(anschlussStelleModel);
			}
			if (result == null) {
				result = caseLocated(anschlussStelleModel);
			}
			if (result == null) {
				result = caseDoKomponente(anschlussStelleModel);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.FREE_FORM_FAHR_STREIFEN_MODEL: {
			final FreeFormFahrStreifenModel freeFormFahrStreifenModel = (FreeFormFahrStreifenModel) theEObject;
			T1 result = caseFreeFormFahrStreifenModel(freeFormFahrStreifenModel);
			if (result == null) {
				result = caseFahrStreifenModelAbstract(freeFormFahrStreifenModel);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(freeFormFahrStreifenModel);
			}
			if (result == null) {
				result = caseDoKompositum(freeFormFahrStreifenModel);
			}
			if (result == null) {
				result = caseSized(freeFormFahrStreifenModel);
			}
			if (result == null) {
				result = caseDoModel(freeFormFahrStreifenModel);
			}
			if (result == null) {
				result = caseNamed(freeFormFahrStreifenModel);
			}
			if (result == null) {
				result = caseLocated(freeFormFahrStreifenModel);
			}
			if (result == null) {
				result = caseDoKomponente(freeFormFahrStreifenModel);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT: {
			final DetektorModelTypAbstract detektorModelTypAbstract = (DetektorModelTypAbstract) theEObject;
			T1 result = caseDetektorModelTypAbstract(detektorModelTypAbstract);
			if (result == null) {
				result = caseDoModelMitVerbLinie(detektorModelTypAbstract);
			}
			if (result == null) {
				result = caseSized(detektorModelTypAbstract);
			}
			if (result == null) {
				result = caseDoModel(detektorModelTypAbstract);
			}
			if (result == null) {
				result = caseNamed(detektorModelTypAbstract);
			}
			if (result == null) {
				result = caseLocated(detektorModelTypAbstract);
			}
			if (result == null) {
				result = caseDoKomponente(detektorModelTypAbstract);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.DETEKTOR_LVE: {
			final DetektorLVE detektorLVE = (DetektorLVE) theEObject;
			T1 result = caseDetektorLVE(detektorLVE);
			if (result == null) {
				result = caseDetektorModelTypAbstract(detektorLVE);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(detektorLVE);
			}
			if (result == null) {
				result = caseSized(detektorLVE);
			}
			if (result == null) {
				result = caseDoModel(detektorLVE);
			}
			if (result == null) {
				result = caseNamed(detektorLVE);
			}
			if (result == null) {
				result = caseLocated(detektorLVE);
			}
			if (result == null) {
				result = caseDoKomponente(detektorLVE);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.STRECKEN_STATION_MODEL: {
			final StreckenStationModel streckenStationModel = (StreckenStationModel) theEObject;
			T1 result = caseStreckenStationModel(streckenStationModel);
			if (result == null) {
				result = caseDoModelMitVerbLinie(streckenStationModel);
			}
			if (result == null) {
				result = caseDoModel(streckenStationModel);
			}
			if (result == null) {
				result = caseNamed(streckenStationModel);
			}
			if (result == null) {
				result = caseLocated(streckenStationModel);
			}
			if (result == null) {
				result = caseDoKomponente(streckenStationModel);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.UFD_MESS_STELLE_MODEL: {
			final UfdMessStelleModel ufdMessStelleModel = (UfdMessStelleModel) theEObject;
			T1 result = caseUfdMessStelleModel(ufdMessStelleModel);
			if (result == null) {
				result = caseDoModel(ufdMessStelleModel);
			}
			if (result == null) {
				result = caseNamed(ufdMessStelleModel);
			}
			if (result == null) {
				result = caseLocated(ufdMessStelleModel);
			}
			if (result == null) {
				result = caseDoKomponente(ufdMessStelleModel);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_FGB: {
			final AnzeigeModelUfdSensorFGB anzeigeModelUfdSensorFGB = (AnzeigeModelUfdSensorFGB) theEObject;
			T1 result = caseAnzeigeModelUfdSensorFGB(anzeigeModelUfdSensorFGB);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorFGB);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorFGB);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorFGB);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorFGB);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorFGB);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorFGB);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_FBT: {
			final AnzeigeModelUfdSensorFBT anzeigeModelUfdSensorFBT = (AnzeigeModelUfdSensorFBT) theEObject;
			T1 result = caseAnzeigeModelUfdSensorFBT(anzeigeModelUfdSensorFBT);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorFBT);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorFBT);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorFBT);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorFBT);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorFBT);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorFBT);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_FBZ: {
			final AnzeigeModelUfdSensorFBZ anzeigeModelUfdSensorFBZ = (AnzeigeModelUfdSensorFBZ) theEObject;
			T1 result = caseAnzeigeModelUfdSensorFBZ(anzeigeModelUfdSensorFBZ);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorFBZ);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorFBZ);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorFBZ);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorFBZ);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorFBZ);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorFBZ);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_GT: {
			final AnzeigeModelUfdSensorGT anzeigeModelUfdSensorGT = (AnzeigeModelUfdSensorGT) theEObject;
			T1 result = caseAnzeigeModelUfdSensorGT(anzeigeModelUfdSensorGT);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorGT);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorGT);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorGT);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorGT);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorGT);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorGT);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_HK: {
			final AnzeigeModelUfdSensorHK anzeigeModelUfdSensorHK = (AnzeigeModelUfdSensorHK) theEObject;
			T1 result = caseAnzeigeModelUfdSensorHK(anzeigeModelUfdSensorHK);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorHK);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorHK);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorHK);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorHK);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorHK);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorHK);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_LT: {
			final AnzeigeModelUfdSensorLT anzeigeModelUfdSensorLT = (AnzeigeModelUfdSensorLT) theEObject;
			T1 result = caseAnzeigeModelUfdSensorLT(anzeigeModelUfdSensorLT);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorLT);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorLT);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorLT);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorLT);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorLT);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorLT);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_NI: {
			final AnzeigeModelUfdSensorNI anzeigeModelUfdSensorNI = (AnzeigeModelUfdSensorNI) theEObject;
			T1 result = caseAnzeigeModelUfdSensorNI(anzeigeModelUfdSensorNI);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorNI);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorNI);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorNI);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorNI);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorNI);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorNI);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_NS: {
			final AnzeigeModelUfdSensorNS anzeigeModelUfdSensorNS = (AnzeigeModelUfdSensorNS) theEObject;
			T1 result = caseAnzeigeModelUfdSensorNS(anzeigeModelUfdSensorNS);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorNS);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorNS);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorNS);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorNS);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorNS);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorNS);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_RLF: {
			final AnzeigeModelUfdSensorRLF anzeigeModelUfdSensorRLF = (AnzeigeModelUfdSensorRLF) theEObject;
			T1 result = caseAnzeigeModelUfdSensorRLF(anzeigeModelUfdSensorRLF);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorRLF);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorRLF);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorRLF);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorRLF);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorRLF);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorRLF);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_RS: {
			final AnzeigeModelUfdSensorRS anzeigeModelUfdSensorRS = (AnzeigeModelUfdSensorRS) theEObject;
			T1 result = caseAnzeigeModelUfdSensorRS(anzeigeModelUfdSensorRS);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorRS);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorRS);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorRS);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorRS);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorRS);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorRS);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_SW: {
			final AnzeigeModelUfdSensorSW anzeigeModelUfdSensorSW = (AnzeigeModelUfdSensorSW) theEObject;
			T1 result = caseAnzeigeModelUfdSensorSW(anzeigeModelUfdSensorSW);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorSW);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorSW);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorSW);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorSW);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorSW);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorSW);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_TPT: {
			final AnzeigeModelUfdSensorTPT anzeigeModelUfdSensorTPT = (AnzeigeModelUfdSensorTPT) theEObject;
			T1 result = caseAnzeigeModelUfdSensorTPT(anzeigeModelUfdSensorTPT);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorTPT);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorTPT);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorTPT);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorTPT);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorTPT);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorTPT);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_TT3: {
			final AnzeigeModelUfdSensorTT3 anzeigeModelUfdSensorTT3 = (AnzeigeModelUfdSensorTT3) theEObject;
			T1 result = caseAnzeigeModelUfdSensorTT3(anzeigeModelUfdSensorTT3);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorTT3);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorTT3);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorTT3);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorTT3);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorTT3);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorTT3);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_WFD: {
			final AnzeigeModelUfdSensorWFD anzeigeModelUfdSensorWFD = (AnzeigeModelUfdSensorWFD) theEObject;
			T1 result = caseAnzeigeModelUfdSensorWFD(anzeigeModelUfdSensorWFD);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorWFD);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorWFD);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorWFD);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorWFD);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorWFD);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorWFD);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_WGM: {
			final AnzeigeModelUfdSensorWGM anzeigeModelUfdSensorWGM = (AnzeigeModelUfdSensorWGM) theEObject;
			T1 result = caseAnzeigeModelUfdSensorWGM(anzeigeModelUfdSensorWGM);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorWGM);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorWGM);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorWGM);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorWGM);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorWGM);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorWGM);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_WGS: {
			final AnzeigeModelUfdSensorWGS anzeigeModelUfdSensorWGS = (AnzeigeModelUfdSensorWGS) theEObject;
			T1 result = caseAnzeigeModelUfdSensorWGS(anzeigeModelUfdSensorWGS);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorWGS);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorWGS);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorWGS);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorWGS);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorWGS);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorWGS);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_WR: {
			final AnzeigeModelUfdSensorWR anzeigeModelUfdSensorWR = (AnzeigeModelUfdSensorWR) theEObject;
			T1 result = caseAnzeigeModelUfdSensorWR(anzeigeModelUfdSensorWR);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSensorWR);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSensorWR);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSensorWR);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSensorWR);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSensorWR);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSensorWR);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SBA_MESS_STELLE_NS: {
			final AnzeigeModelUfdSbaMessStelleNS anzeigeModelUfdSbaMessStelleNS = (AnzeigeModelUfdSbaMessStelleNS) theEObject;
			T1 result = caseAnzeigeModelUfdSbaMessStelleNS(anzeigeModelUfdSbaMessStelleNS);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdSbaMessStelleNS);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdSbaMessStelleNS);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdSbaMessStelleNS);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdSbaMessStelleNS);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdSbaMessStelleNS);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdSbaMessStelleNS);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_MESS_STELLE_NS: {
			final AnzeigeModelUfdMessStelleNS anzeigeModelUfdMessStelleNS = (AnzeigeModelUfdMessStelleNS) theEObject;
			T1 result = caseAnzeigeModelUfdMessStelleNS(anzeigeModelUfdMessStelleNS);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelUfdMessStelleNS);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelUfdMessStelleNS);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelUfdMessStelleNS);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelUfdMessStelleNS);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelUfdMessStelleNS);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelUfdMessStelleNS);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.TABELLE_MQ_MODEL: {
			final TabelleMqModel tabelleMqModel = (TabelleMqModel) theEObject;
			T1 result = caseTabelleMqModel(tabelleMqModel);
			if (result == null) {
				result = caseDoModelMitVerbLinie(tabelleMqModel);
			}
			if (result == null) {
				result = caseDoModel(tabelleMqModel);
			}
			if (result == null) {
				result = caseNamed(tabelleMqModel);
			}
			if (result == null) {
				result = caseLocated(tabelleMqModel);
			}
			if (result == null) {
				result = caseDoKomponente(tabelleMqModel);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.STRECKEN_STATION_MODEL_A14: {
			final StreckenStationModelA14 streckenStationModelA14 = (StreckenStationModelA14) theEObject;
			T1 result = caseStreckenStationModelA14(streckenStationModelA14);
			if (result == null) {
				result = caseStreckenStationModel(streckenStationModelA14);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(streckenStationModelA14);
			}
			if (result == null) {
				result = caseDoModel(streckenStationModelA14);
			}
			if (result == null) {
				result = caseNamed(streckenStationModelA14);
			}
			if (result == null) {
				result = caseLocated(streckenStationModelA14);
			}
			if (result == null) {
				result = caseDoKomponente(streckenStationModelA14);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 92: {
			final AnzeigeQuerschnittModelA81Typ1 anzeigeQuerschnittModelA81Typ1 = (AnzeigeQuerschnittModelA81Typ1) theEObject;
			T1 result = caseAnzeigeQuerschnittModelA81Typ1(anzeigeQuerschnittModelA81Typ1);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelA81(anzeigeQuerschnittModelA81Typ1);
			}
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelA81Typ1);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelA81Typ1);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelA81Typ1);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelA81Typ1);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelA81Typ1);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelA81Typ1);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelA81Typ1);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_A81: {
			final AnzeigeQuerschnittModelA81 anzeigeQuerschnittModelA81 = (AnzeigeQuerschnittModelA81) theEObject;
			T1 result = caseAnzeigeQuerschnittModelA81(anzeigeQuerschnittModelA81);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelA81);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelA81);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelA81);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelA81);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelA81);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelA81);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelA81);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 94: {
			final AnzeigeQuerschnittModelA81Typ2 anzeigeQuerschnittModelA81Typ2 = (AnzeigeQuerschnittModelA81Typ2) theEObject;
			T1 result = caseAnzeigeQuerschnittModelA81Typ2(anzeigeQuerschnittModelA81Typ2);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelA81(anzeigeQuerschnittModelA81Typ2);
			}
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelA81Typ2);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelA81Typ2);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelA81Typ2);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelA81Typ2);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelA81Typ2);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelA81Typ2);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelA81Typ2);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 95: {
			final AnzeigeQuerschnittModelA81Typ3 anzeigeQuerschnittModelA81Typ3 = (AnzeigeQuerschnittModelA81Typ3) theEObject;
			T1 result = caseAnzeigeQuerschnittModelA81Typ3(anzeigeQuerschnittModelA81Typ3);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelA81(anzeigeQuerschnittModelA81Typ3);
			}
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelA81Typ3);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelA81Typ3);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelA81Typ3);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelA81Typ3);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelA81Typ3);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelA81Typ3);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelA81Typ3);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 96: {
			final AnzeigeModelA81Lsa anzeigeModelA81Lsa = (AnzeigeModelA81Lsa) theEObject;
			T1 result = caseAnzeigeModelA81Lsa(anzeigeModelA81Lsa);
			if (result == null) {
				result = caseAnzeigeModelTypAbstract(anzeigeModelA81Lsa);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeModelA81Lsa);
			}
			if (result == null) {
				result = caseDoModel(anzeigeModelA81Lsa);
			}
			if (result == null) {
				result = caseNamed(anzeigeModelA81Lsa);
			}
			if (result == null) {
				result = caseLocated(anzeigeModelA81Lsa);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeModelA81Lsa);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_3SP: {
			final AnzeigeQuerschnittModelTypA2_3sp anzeigeQuerschnittModelTypA2_3sp = (AnzeigeQuerschnittModelTypA2_3sp) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTypA2_3sp(anzeigeQuerschnittModelTypA2_3sp);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTypA2_3sp);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTypA2_3sp);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTypA2_3sp);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTypA2_3sp);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTypA2_3sp);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTypA2_3sp);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTypA2_3sp);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_3SP2: {
			final AnzeigeQuerschnittModelTypA2_3sp2 anzeigeQuerschnittModelTypA2_3sp2 = (AnzeigeQuerschnittModelTypA2_3sp2) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTypA2_3sp2(anzeigeQuerschnittModelTypA2_3sp2);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTypA2_3sp2);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTypA2_3sp2);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTypA2_3sp2);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTypA2_3sp2);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTypA2_3sp2);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTypA2_3sp2);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTypA2_3sp2);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP: {
			final AnzeigeQuerschnittModelTypA2_1sp anzeigeQuerschnittModelTypA2_1sp = (AnzeigeQuerschnittModelTypA2_1sp) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTypA2_1sp(anzeigeQuerschnittModelTypA2_1sp);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTypA2_1sp);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTypA2_1sp);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTypA2_1sp);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTypA2_1sp);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTypA2_1sp);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTypA2_1sp);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTypA2_1sp);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP2: {
			final AnzeigeQuerschnittModelTypA2_1sp2 anzeigeQuerschnittModelTypA2_1sp2 = (AnzeigeQuerschnittModelTypA2_1sp2) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTypA2_1sp2(anzeigeQuerschnittModelTypA2_1sp2);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTypA2_1sp2);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTypA2_1sp2);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTypA2_1sp2);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTypA2_1sp2);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTypA2_1sp2);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTypA2_1sp2);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTypA2_1sp2);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP3: {
			final AnzeigeQuerschnittModelTypA2_1sp3 anzeigeQuerschnittModelTypA2_1sp3 = (AnzeigeQuerschnittModelTypA2_1sp3) theEObject;
			T1 result = caseAnzeigeQuerschnittModelTypA2_1sp3(anzeigeQuerschnittModelTypA2_1sp3);
			if (result == null) {
				result = caseAnzeigeQuerschnittModelTypAbstract(anzeigeQuerschnittModelTypA2_1sp3);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(anzeigeQuerschnittModelTypA2_1sp3);
			}
			if (result == null) {
				result = caseDoKompositum(anzeigeQuerschnittModelTypA2_1sp3);
			}
			if (result == null) {
				result = caseDoModel(anzeigeQuerschnittModelTypA2_1sp3);
			}
			if (result == null) {
				result = caseNamed(anzeigeQuerschnittModelTypA2_1sp3);
			}
			if (result == null) {
				result = caseLocated(anzeigeQuerschnittModelTypA2_1sp3);
			}
			if (result == null) {
				result = caseDoKomponente(anzeigeQuerschnittModelTypA2_1sp3);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.PICKER: {
			final Picker picker = (Picker) theEObject;
			T1 result = casePicker(picker);
			if (result == null) {
				result = caseDoModelMitVerbLinie(picker);
			}
			if (result == null) {
				result = caseDoModel(picker);
			}
			if (result == null) {
				result = caseNamed(picker);
			}
			if (result == null) {
				result = caseLocated(picker);
			}
			if (result == null) {
				result = caseDoKomponente(picker);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.PICKER_VERTICAL: {
			final PickerVertical pickerVertical = (PickerVertical) theEObject;
			T1 result = casePickerVertical(pickerVertical);
			if (result == null) {
				result = casePicker(pickerVertical);
			}
			if (result == null) {
				result = caseDoModelMitVerbLinie(pickerVertical);
			}
			if (result == null) {
				result = caseDoModel(pickerVertical);
			}
			if (result == null) {
				result = caseNamed(pickerVertical);
			}
			if (result == null) {
				result = caseLocated(pickerVertical);
			}
			if (result == null) {
				result = caseDoKomponente(pickerVertical);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case AnlagendarstellungPackage.PICKER_PARENT: {
			final PickerParent pickerParent = (PickerParent) theEObject;
			T1 result = casePickerParent(pickerParent);
			if (result == null) {
				result = caseDoModelMitVerbLinie(pickerParent);
			}
			if (result == null) {
				result = caseDoKompositum(pickerParent);
			}
			if (result == null) {
				result = caseDoModel(pickerParent);
			}
			if (result == null) {
				result = caseNamed(pickerParent);
			}
			if (result == null) {
				result = caseLocated(pickerParent);
			}
			if (result == null) {
				result = caseDoKomponente(pickerParent);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Do Model
	 * Mit Verb Linie'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Do Model
	 *         Mit Verb Linie'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDoModelMitVerbLinie(final DoModelMitVerbLinie object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Verhalten
	 * DO Typ'. <!-- begin-user-doc --> This implementation returns null; returning
	 * a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Verhalten
	 *         DO Typ'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseVerhaltenDoTyp(final VerhaltenDoTyp object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ As'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ As'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypAs(final AnzeigeModelTypAs object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'AQ Model
	 * Typ Generic'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'AQ Model
	 *         Typ Generic'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAQModelTypGeneric(final AQModelTypGeneric object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'AQ Model
	 * Bezeichnung'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'AQ Model
	 *         Bezeichnung'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAQModelBezeichnung(final AQModelBezeichnung object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ Abstract'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ Abstract'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypAbstract(final AnzeigeModelTypAbstract object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ A'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ A'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypA(final AnzeigeModelTypA object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ B'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ B'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypB(final AnzeigeModelTypB object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ C'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ C'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypC(final AnzeigeModelTypC object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ C2'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ C2'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypC2(final AnzeigeModelTypC2 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ D'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ D'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypD(final AnzeigeModelTypD object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ D2'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ D2'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypD2(final AnzeigeModelTypD2 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ D3'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ D3'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypD3(final AnzeigeModelTypD3 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ T'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ T'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypT(final AnzeigeModelTypT object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ T2'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ T2'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypT2(final AnzeigeModelTypT2 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ W'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ W'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypW(final AnzeigeModelTypW object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ W1'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ W1'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypW1(final AnzeigeModelTypW1 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ W11'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ W11'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypW11(final AnzeigeModelTypW11 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ W2'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ W2'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypW2(final AnzeigeModelTypW2 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ BAG'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ BAG'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypBAG(final AnzeigeModelTypBAG object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ Blinker'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ Blinker'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypBlinker(final AnzeigeModelTypBlinker object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ Prg'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ Prg'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypPrg(final AnzeigeModelTypPrg object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Typ Hell'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Typ Hell'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelTypHell(final AnzeigeModelTypHell object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ Abstract'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ Abstract'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTypAbstract(final AnzeigeQuerschnittModelTypAbstract object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Netz Typ Abstract'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate the
	 * switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Netz Typ Abstract'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelNetzTypAbstract(final AnzeigeQuerschnittModelNetzTypAbstract object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ1'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ1'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp1(final AnzeigeQuerschnittModelTyp1 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ2'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ2'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp2(final AnzeigeQuerschnittModelTyp2 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ3'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ3'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp3(final AnzeigeQuerschnittModelTyp3 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ4'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ4'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp4(final AnzeigeQuerschnittModelTyp4 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ5'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ5'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp5(final AnzeigeQuerschnittModelTyp5 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ6'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ6'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp6(final AnzeigeQuerschnittModelTyp6 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ7'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ7'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp7(final AnzeigeQuerschnittModelTyp7 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ8'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp8(final AnzeigeQuerschnittModelTyp8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ A14'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ A14'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTypA14(final AnzeigeQuerschnittModelTypA14 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ1 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ1 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp1A8(final AnzeigeQuerschnittModelTyp1A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ2 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ2 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp2A8(final AnzeigeQuerschnittModelTyp2A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ21 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ21 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp21A8(final AnzeigeQuerschnittModelTyp21A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ3 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ3 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp3A8(final AnzeigeQuerschnittModelTyp3A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ4 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ4 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp4A8(final AnzeigeQuerschnittModelTyp4A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ5 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ5 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp5A8(final AnzeigeQuerschnittModelTyp5A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ6 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ6 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp6A8(final AnzeigeQuerschnittModelTyp6A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ6 DA8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ6 DA8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp6DA8(final AnzeigeQuerschnittModelTyp6DA8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ7 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ7 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp7A8(final AnzeigeQuerschnittModelTyp7A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ7 DA8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ7 DA8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp7DA8(final AnzeigeQuerschnittModelTyp7DA8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ9 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ9 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp9A8(final AnzeigeQuerschnittModelTyp9A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ10 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ10 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp10A8(final AnzeigeQuerschnittModelTyp10A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ10 DA8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ10 DA8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp10DA8(final AnzeigeQuerschnittModelTyp10DA8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ11 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ11 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp11A8(final AnzeigeQuerschnittModelTyp11A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ11 DA8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ11 DA8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp11DA8(final AnzeigeQuerschnittModelTyp11DA8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ12 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ12 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp12A8(final AnzeigeQuerschnittModelTyp12A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ12 DA8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ12 DA8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp12DA8(final AnzeigeQuerschnittModelTyp12DA8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ13 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ13 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp13A8(final AnzeigeQuerschnittModelTyp13A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ14 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ14 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp14A8(final AnzeigeQuerschnittModelTyp14A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ14 DA8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ14 DA8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp14DA8(final AnzeigeQuerschnittModelTyp14DA8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ15 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ15 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp15A8(final AnzeigeQuerschnittModelTyp15A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ16 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ16 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp16A8(final AnzeigeQuerschnittModelTyp16A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ16 A8 B'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ16 A8 B'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp16A8B(final AnzeigeQuerschnittModelTyp16A8B object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ16 A8 C'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ16 A8 C'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp16A8C(final AnzeigeQuerschnittModelTyp16A8C object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ17 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ17 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp17A8(final AnzeigeQuerschnittModelTyp17A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ17 A8 B'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ17 A8 B'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp17A8B(final AnzeigeQuerschnittModelTyp17A8B object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ18 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ18 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp18A8(final AnzeigeQuerschnittModelTyp18A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ19 A8'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ19 A8'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTyp19A8(final AnzeigeQuerschnittModelTyp19A8 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Fahr Streifen
	 * Model Abstract'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Fahr Streifen
	 *         Model Abstract'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseFahrStreifenModelAbstract(final FahrStreifenModelAbstract object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Fahr Streifen
	 * Model'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Fahr Streifen
	 *         Model'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseFahrStreifenModel(final FahrStreifenModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Mess
	 * Querschnitt Model'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Mess
	 *         Querschnitt Model'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseMessQuerschnittModel(final MessQuerschnittModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anschluss
	 * Stelle Model'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anschluss
	 *         Stelle Model'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnschlussStelleModel(final AnschlussStelleModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Free Form
	 * Fahr Streifen Model'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Free Form
	 *         Fahr Streifen Model'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseFreeFormFahrStreifenModel(final FreeFormFahrStreifenModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Detektor
	 * Model Typ Abstract'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Detektor
	 *         Model Typ Abstract'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDetektorModelTypAbstract(final DetektorModelTypAbstract object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Detektor
	 * LVE'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Detektor
	 *         LVE'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDetektorLVE(final DetektorLVE object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Strecken
	 * Station Model'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Strecken
	 *         Station Model'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseStreckenStationModel(final StreckenStationModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Ufd Mess
	 * Stelle Model'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Ufd Mess
	 *         Stelle Model'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseUfdMessStelleModel(final UfdMessStelleModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor FGB'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor FGB'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorFGB(final AnzeigeModelUfdSensorFGB object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor FBT'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor FBT'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorFBT(final AnzeigeModelUfdSensorFBT object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor FBZ'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor FBZ'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorFBZ(final AnzeigeModelUfdSensorFBZ object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor GT'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor GT'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorGT(final AnzeigeModelUfdSensorGT object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor HK'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor HK'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorHK(final AnzeigeModelUfdSensorHK object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor LT'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor LT'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorLT(final AnzeigeModelUfdSensorLT object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor NI'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor NI'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorNI(final AnzeigeModelUfdSensorNI object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor NS'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor NS'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorNS(final AnzeigeModelUfdSensorNS object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor RLF'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor RLF'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorRLF(final AnzeigeModelUfdSensorRLF object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor RS'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor RS'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorRS(final AnzeigeModelUfdSensorRS object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor SW'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor SW'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorSW(final AnzeigeModelUfdSensorSW object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor TPT'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor TPT'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorTPT(final AnzeigeModelUfdSensorTPT object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor TT3'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor TT3'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorTT3(final AnzeigeModelUfdSensorTT3 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor WFD'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor WFD'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorWFD(final AnzeigeModelUfdSensorWFD object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor WGM'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor WGM'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorWGM(final AnzeigeModelUfdSensorWGM object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor WGS'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor WGS'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorWGS(final AnzeigeModelUfdSensorWGS object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sensor WR'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sensor WR'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSensorWR(final AnzeigeModelUfdSensorWR object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Sba Mess Stelle NS'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Sba Mess Stelle NS'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdSbaMessStelleNS(final AnzeigeModelUfdSbaMessStelleNS object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Model Ufd Mess Stelle NS'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Model Ufd Mess Stelle NS'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelUfdMessStelleNS(final AnzeigeModelUfdMessStelleNS object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Tabelle Mq
	 * Model'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Tabelle Mq
	 *         Model'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseTabelleMqModel(final TabelleMqModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Strecken
	 * Station Model A14'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Strecken
	 *         Station Model A14'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseStreckenStationModelA14(final StreckenStationModelA14 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model A81 Typ1'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model A81 Typ1'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelA81Typ1(final AnzeigeQuerschnittModelA81Typ1 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model A81'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model A81'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelA81(final AnzeigeQuerschnittModelA81 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model A81 Typ2'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model A81 Typ2'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelA81Typ2(final AnzeigeQuerschnittModelA81Typ2 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model A81 Typ3'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model A81 Typ3'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelA81Typ3(final AnzeigeQuerschnittModelA81Typ3 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige Model
	 * A81 Lsa'. <!-- begin-user-doc --> This implementation returns null; returning
	 * a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige Model
	 *         A81 Lsa'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeModelA81Lsa(final AnzeigeModelA81Lsa object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ A2 3sp'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ A2 3sp'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTypA2_3sp(final AnzeigeQuerschnittModelTypA2_3sp object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ A2 1sp'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ A2 1sp'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTypA2_1sp(final AnzeigeQuerschnittModelTypA2_1sp object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ A2 1sp2'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ A2 1sp2'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTypA2_1sp2(final AnzeigeQuerschnittModelTypA2_1sp2 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ A2 1sp3'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ A2 1sp3'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTypA2_1sp3(final AnzeigeQuerschnittModelTypA2_1sp3 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Picker'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Picker'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 casePicker(final Picker object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Picker
	 * Vertical'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Picker
	 *         Vertical'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 casePickerVertical(final PickerVertical object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Picker
	 * Parent'. <!-- begin-user-doc --> This implementation returns null; returning
	 * a non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Picker
	 *         Parent'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 casePickerParent(final PickerParent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Anzeige
	 * Querschnitt Model Typ A2 3sp2'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Anzeige
	 *         Querschnitt Model Typ A2 3sp2'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnittModelTypA2_3sp2(final AnzeigeQuerschnittModelTypA2_3sp2 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Named'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Named'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseNamed(final Named object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Located'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Located'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseLocated(final Located object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Do Komponente'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Do Komponente'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDoKomponente(DoKomponente object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Do Model'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Do Model'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDoModel(DoModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Do Typ'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Do Typ'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDoTyp(DoTyp object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Configurated Do Typ'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Configurated Do Typ'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseConfiguratedDoTyp(ConfiguratedDoTyp object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Sized'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Sized'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseSized(Sized object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'Do Kompositum'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of 'Do Kompositum'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <T extends DoKomponente> T1 caseDoKompositum(DoKompositum<T> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of 'EObject'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch, but this is the last case anyway. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of 'EObject'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T1 defaultCase(final EObject object) {
		return null;
	}

} // AnlagendarstellungSwitch
