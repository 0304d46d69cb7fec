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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code>
 * method for each class of the model. <!-- end-user-doc -->
 * @see de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage
 */
public class AnlagendarstellungAdapterFactory
      extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected static AnlagendarstellungPackage modelPackage;


	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public AnlagendarstellungAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = AnlagendarstellungPackage.eINSTANCE;
		}
	}


	/**
	 * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This implementation
	 * returns <code>true</code> if the object is either the model's package or is an instance object of the model. <!--
	 * end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
    public boolean isFactoryForType(final Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}


	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected AnlagendarstellungSwitch<Adapter> modelSwitch = new AnlagendarstellungSwitch<Adapter>() {
		@Override
        public Adapter caseDoModelMitVerbLinie(final DoModelMitVerbLinie object) {
			return createDoModelMitVerbLinieAdapter();
		}


		@Override
        public Adapter caseVerhaltenDoTyp(final VerhaltenDoTyp object) {
			return createVerhaltenDoTypAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypAs(final AnzeigeModelTypAs object) {
			return createAnzeigeModelTypAsAdapter();
		}


		@Override
        public Adapter caseAQModelTypGeneric(final AQModelTypGeneric object) {
			return createAQModelTypGenericAdapter();
		}


		@Override
        public Adapter caseAQModelBezeichnung(final AQModelBezeichnung object) {
			return createAQModelBezeichnungAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypAbstract(final AnzeigeModelTypAbstract object) {
			return createAnzeigeModelTypAbstractAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypA(final AnzeigeModelTypA object) {
			return createAnzeigeModelTypAAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypB(final AnzeigeModelTypB object) {
			return createAnzeigeModelTypBAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypC(final AnzeigeModelTypC object) {
			return createAnzeigeModelTypCAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypC2(final AnzeigeModelTypC2 object) {
			return createAnzeigeModelTypC2Adapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypD(final AnzeigeModelTypD object) {
			return createAnzeigeModelTypDAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypD2(final AnzeigeModelTypD2 object) {
			return createAnzeigeModelTypD2Adapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypD3(final AnzeigeModelTypD3 object) {
			return createAnzeigeModelTypD3Adapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypT(final AnzeigeModelTypT object) {
			return createAnzeigeModelTypTAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypT2(final AnzeigeModelTypT2 object) {
			return createAnzeigeModelTypT2Adapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypW(final AnzeigeModelTypW object) {
			return createAnzeigeModelTypWAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypW1(final AnzeigeModelTypW1 object) {
			return createAnzeigeModelTypW1Adapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypW11(final AnzeigeModelTypW11 object) {
			return createAnzeigeModelTypW11Adapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypW2(final AnzeigeModelTypW2 object) {
			return createAnzeigeModelTypW2Adapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypBAG(final AnzeigeModelTypBAG object) {
			return createAnzeigeModelTypBAGAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypBlinker(final AnzeigeModelTypBlinker object) {
			return createAnzeigeModelTypBlinkerAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypPrg(final AnzeigeModelTypPrg object) {
			return createAnzeigeModelTypPrgAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelTypHell(final AnzeigeModelTypHell object) {
			return createAnzeigeModelTypHellAdapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTypAbstract(final AnzeigeQuerschnittModelTypAbstract object) {
			return createAnzeigeQuerschnittModelTypAbstractAdapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelNetzTypAbstract(final AnzeigeQuerschnittModelNetzTypAbstract object) {
			return createAnzeigeQuerschnittModelNetzTypAbstractAdapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp1(final AnzeigeQuerschnittModelTyp1 object) {
			return createAnzeigeQuerschnittModelTyp1Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp2(final AnzeigeQuerschnittModelTyp2 object) {
			return createAnzeigeQuerschnittModelTyp2Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp3(final AnzeigeQuerschnittModelTyp3 object) {
			return createAnzeigeQuerschnittModelTyp3Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp4(final AnzeigeQuerschnittModelTyp4 object) {
			return createAnzeigeQuerschnittModelTyp4Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp5(final AnzeigeQuerschnittModelTyp5 object) {
			return createAnzeigeQuerschnittModelTyp5Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp6(final AnzeigeQuerschnittModelTyp6 object) {
			return createAnzeigeQuerschnittModelTyp6Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp7(final AnzeigeQuerschnittModelTyp7 object) {
			return createAnzeigeQuerschnittModelTyp7Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp8(final AnzeigeQuerschnittModelTyp8 object) {
			return createAnzeigeQuerschnittModelTyp8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTypA14(final AnzeigeQuerschnittModelTypA14 object) {
			return createAnzeigeQuerschnittModelTypA14Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp1A8(final AnzeigeQuerschnittModelTyp1A8 object) {
			return createAnzeigeQuerschnittModelTyp1A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp2A8(final AnzeigeQuerschnittModelTyp2A8 object) {
			return createAnzeigeQuerschnittModelTyp2A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp21A8(final AnzeigeQuerschnittModelTyp21A8 object) {
			return createAnzeigeQuerschnittModelTyp21A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp3A8(final AnzeigeQuerschnittModelTyp3A8 object) {
			return createAnzeigeQuerschnittModelTyp3A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp4A8(final AnzeigeQuerschnittModelTyp4A8 object) {
			return createAnzeigeQuerschnittModelTyp4A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp5A8(final AnzeigeQuerschnittModelTyp5A8 object) {
			return createAnzeigeQuerschnittModelTyp5A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp6A8(final AnzeigeQuerschnittModelTyp6A8 object) {
			return createAnzeigeQuerschnittModelTyp6A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp6DA8(final AnzeigeQuerschnittModelTyp6DA8 object) {
			return createAnzeigeQuerschnittModelTyp6DA8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp7A8(final AnzeigeQuerschnittModelTyp7A8 object) {
			return createAnzeigeQuerschnittModelTyp7A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp7DA8(final AnzeigeQuerschnittModelTyp7DA8 object) {
			return createAnzeigeQuerschnittModelTyp7DA8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp9A8(final AnzeigeQuerschnittModelTyp9A8 object) {
			return createAnzeigeQuerschnittModelTyp9A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp10A8(final AnzeigeQuerschnittModelTyp10A8 object) {
			return createAnzeigeQuerschnittModelTyp10A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp10DA8(final AnzeigeQuerschnittModelTyp10DA8 object) {
			return createAnzeigeQuerschnittModelTyp10DA8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp11A8(final AnzeigeQuerschnittModelTyp11A8 object) {
			return createAnzeigeQuerschnittModelTyp11A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp11DA8(final AnzeigeQuerschnittModelTyp11DA8 object) {
			return createAnzeigeQuerschnittModelTyp11DA8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp12A8(final AnzeigeQuerschnittModelTyp12A8 object) {
			return createAnzeigeQuerschnittModelTyp12A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp12DA8(final AnzeigeQuerschnittModelTyp12DA8 object) {
			return createAnzeigeQuerschnittModelTyp12DA8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp13A8(final AnzeigeQuerschnittModelTyp13A8 object) {
			return createAnzeigeQuerschnittModelTyp13A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp14A8(final AnzeigeQuerschnittModelTyp14A8 object) {
			return createAnzeigeQuerschnittModelTyp14A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp14DA8(final AnzeigeQuerschnittModelTyp14DA8 object) {
			return createAnzeigeQuerschnittModelTyp14DA8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp15A8(final AnzeigeQuerschnittModelTyp15A8 object) {
			return createAnzeigeQuerschnittModelTyp15A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp16A8(final AnzeigeQuerschnittModelTyp16A8 object) {
			return createAnzeigeQuerschnittModelTyp16A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp16A8B(final AnzeigeQuerschnittModelTyp16A8B object) {
			return createAnzeigeQuerschnittModelTyp16A8BAdapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp16A8C(final AnzeigeQuerschnittModelTyp16A8C object) {
			return createAnzeigeQuerschnittModelTyp16A8CAdapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp17A8(final AnzeigeQuerschnittModelTyp17A8 object) {
			return createAnzeigeQuerschnittModelTyp17A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp17A8B(final AnzeigeQuerschnittModelTyp17A8B object) {
			return createAnzeigeQuerschnittModelTyp17A8BAdapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp18A8(final AnzeigeQuerschnittModelTyp18A8 object) {
			return createAnzeigeQuerschnittModelTyp18A8Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTyp19A8(final AnzeigeQuerschnittModelTyp19A8 object) {
			return createAnzeigeQuerschnittModelTyp19A8Adapter();
		}


		@Override
        public Adapter caseFahrStreifenModelAbstract(final FahrStreifenModelAbstract object) {
			return createFahrStreifenModelAbstractAdapter();
		}


		@Override
        public Adapter caseFahrStreifenModel(final FahrStreifenModel object) {
			return createFahrStreifenModelAdapter();
		}


		@Override
        public Adapter caseMessQuerschnittModel(final MessQuerschnittModel object) {
			return createMessQuerschnittModelAdapter();
		}


		@Override
        public Adapter caseAnschlussStelleModel(final AnschlussStelleModel object) {
			return createAnschlussStelleModelAdapter();
		}


		@Override
        public Adapter caseFreeFormFahrStreifenModel(final FreeFormFahrStreifenModel object) {
			return createFreeFormFahrStreifenModelAdapter();
		}


		@Override
        public Adapter caseDetektorModelTypAbstract(final DetektorModelTypAbstract object) {
			return createDetektorModelTypAbstractAdapter();
		}


		@Override
        public Adapter caseDetektorLVE(final DetektorLVE object) {
			return createDetektorLVEAdapter();
		}


		@Override
        public Adapter caseStreckenStationModel(final StreckenStationModel object) {
			return createStreckenStationModelAdapter();
		}


		@Override
        public Adapter caseUfdMessStelleModel(final UfdMessStelleModel object) {
			return createUfdMessStelleModelAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorFGB(final AnzeigeModelUfdSensorFGB object) {
			return createAnzeigeModelUfdSensorFGBAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorFBT(final AnzeigeModelUfdSensorFBT object) {
			return createAnzeigeModelUfdSensorFBTAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorFBZ(final AnzeigeModelUfdSensorFBZ object) {
			return createAnzeigeModelUfdSensorFBZAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorGT(final AnzeigeModelUfdSensorGT object) {
			return createAnzeigeModelUfdSensorGTAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorHK(final AnzeigeModelUfdSensorHK object) {
			return createAnzeigeModelUfdSensorHKAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorLT(final AnzeigeModelUfdSensorLT object) {
			return createAnzeigeModelUfdSensorLTAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorNI(final AnzeigeModelUfdSensorNI object) {
			return createAnzeigeModelUfdSensorNIAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorNS(final AnzeigeModelUfdSensorNS object) {
			return createAnzeigeModelUfdSensorNSAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorRLF(final AnzeigeModelUfdSensorRLF object) {
			return createAnzeigeModelUfdSensorRLFAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorRS(final AnzeigeModelUfdSensorRS object) {
			return createAnzeigeModelUfdSensorRSAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorSW(final AnzeigeModelUfdSensorSW object) {
			return createAnzeigeModelUfdSensorSWAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorTPT(final AnzeigeModelUfdSensorTPT object) {
			return createAnzeigeModelUfdSensorTPTAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorTT3(final AnzeigeModelUfdSensorTT3 object) {
			return createAnzeigeModelUfdSensorTT3Adapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorWFD(final AnzeigeModelUfdSensorWFD object) {
			return createAnzeigeModelUfdSensorWFDAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorWGM(final AnzeigeModelUfdSensorWGM object) {
			return createAnzeigeModelUfdSensorWGMAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorWGS(final AnzeigeModelUfdSensorWGS object) {
			return createAnzeigeModelUfdSensorWGSAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSensorWR(final AnzeigeModelUfdSensorWR object) {
			return createAnzeigeModelUfdSensorWRAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdSbaMessStelleNS(final AnzeigeModelUfdSbaMessStelleNS object) {
			return createAnzeigeModelUfdSbaMessStelleNSAdapter();
		}


		@Override
        public Adapter caseAnzeigeModelUfdMessStelleNS(final AnzeigeModelUfdMessStelleNS object) {
			return createAnzeigeModelUfdMessStelleNSAdapter();
		}


		@Override
        public Adapter caseTabelleMqModel(final TabelleMqModel object) {
			return createTabelleMqModelAdapter();
		}


		@Override
        public Adapter caseStreckenStationModelA14(final StreckenStationModelA14 object) {
			return createStreckenStationModelA14Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelA81Typ1(final AnzeigeQuerschnittModelA81Typ1 object) {
			return createAnzeigeQuerschnittModelA81Typ1Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelA81(final AnzeigeQuerschnittModelA81 object) {
			return createAnzeigeQuerschnittModelA81Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelA81Typ2(final AnzeigeQuerschnittModelA81Typ2 object) {
			return createAnzeigeQuerschnittModelA81Typ2Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelA81Typ3(final AnzeigeQuerschnittModelA81Typ3 object) {
			return createAnzeigeQuerschnittModelA81Typ3Adapter();
		}


		@Override
        public Adapter caseAnzeigeModelA81Lsa(final AnzeigeModelA81Lsa object) {
			return createAnzeigeModelA81LsaAdapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTypA2_3sp(final AnzeigeQuerschnittModelTypA2_3sp object) {
			return createAnzeigeQuerschnittModelTypA2_3spAdapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTypA2_3sp2(final AnzeigeQuerschnittModelTypA2_3sp2 object) {
			return createAnzeigeQuerschnittModelTypA2_3sp2Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTypA2_1sp(final AnzeigeQuerschnittModelTypA2_1sp object) {
			return createAnzeigeQuerschnittModelTypA2_1spAdapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTypA2_1sp2(final AnzeigeQuerschnittModelTypA2_1sp2 object) {
			return createAnzeigeQuerschnittModelTypA2_1sp2Adapter();
		}


		@Override
        public Adapter caseAnzeigeQuerschnittModelTypA2_1sp3(final AnzeigeQuerschnittModelTypA2_1sp3 object) {
			return createAnzeigeQuerschnittModelTypA2_1sp3Adapter();
		}


		@Override
        public Adapter casePicker(final Picker object) {
			return createPickerAdapter();
		}


		@Override
        public Adapter casePickerVertical(final PickerVertical object) {
			return createPickerVerticalAdapter();
		}


		@Override
        public Adapter casePickerParent(final PickerParent object) {
			return createPickerParentAdapter();
		}


		@Override
        public Adapter caseNamed(final Named object) {
			return createNamedAdapter();
		}


		@Override
        public Adapter caseLocated(final Located object) {
			return createLocatedAdapter();
		}


		@Override
        public Adapter caseDoKomponente(final DoKomponente object) {
			return createDoKomponenteAdapter();
		}


		@Override
        public Adapter caseDoModel(final DoModel object) {
			return createDoModelAdapter();
		}


		@Override
        public Adapter caseDoTyp(final DoTyp object) {
			return createDoTypAdapter();
		}


		@Override
        public Adapter caseConfiguratedDoTyp(final ConfiguratedDoTyp object) {
			return createConfiguratedDoTypAdapter();
		}


		@Override
        public Adapter caseSized(final Sized object) {
			return createSizedAdapter();
		}


		@Override
        public <T extends DoKomponente> Adapter caseDoKompositum(final DoKompositum<T> object) {
			return createDoKompositumAdapter();
		}


		@Override
        public Adapter defaultCase(final EObject object) {
			return createEObjectAdapter();
		}
	};


	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @see org.eclipse.emf.common.notify.AdapterFactory#createAdapter(org.eclipse.emf.common.notify.Notifier)
	 * @generated
	 */
	@Override
    public Adapter createAdapter(final Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link DoModelMitVerbLinie <em>Do Model Mit Verb Linie</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see DoModelMitVerbLinie
	 * @generated
	 */
	public Adapter createDoModelMitVerbLinieAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link VerhaltenDoTyp <em>Verhalten Do Typ</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see VerhaltenDoTyp
	 * @generated
	 */
	public Adapter createVerhaltenDoTypAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypAs <em>Anzeige Model Typ As</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypAs
	 * @generated
	 */
	public Adapter createAnzeigeModelTypAsAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AQModelTypGeneric <em>AQMT Generic</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AQModelTypGeneric
	 * @generated
	 */
	public Adapter createAQModelTypGenericAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AQModelBezeichnung <em>AQM Bezeichnung</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AQModelBezeichnung
	 * @generated
	 */
	public Adapter createAQModelBezeichnungAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypAbstract <em>Anzeige Model Typ
	 * Abstract</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypAbstract
	 * @generated
	 */
	public Adapter createAnzeigeModelTypAbstractAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypA <em>Anzeige Model Typ A</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypA
	 * @generated
	 */
	public Adapter createAnzeigeModelTypAAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypB <em>Anzeige Model Typ B</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypB
	 * @generated
	 */
	public Adapter createAnzeigeModelTypBAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypC <em>Anzeige Model Typ C</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypC
	 * @generated
	 */
	public Adapter createAnzeigeModelTypCAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypC2 <em>Anzeige Model Typ C2</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypC2
	 * @generated
	 */
	public Adapter createAnzeigeModelTypC2Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypD <em>Anzeige Model Typ D</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypD
	 * @generated
	 */
	public Adapter createAnzeigeModelTypDAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypD2 <em>Anzeige Model Typ D2</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypD2
	 * @generated
	 */
	public Adapter createAnzeigeModelTypD2Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypD3 <em>Anzeige Model Typ D3</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypD3
	 * @generated
	 */
	public Adapter createAnzeigeModelTypD3Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypT <em>Anzeige Model Typ T</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypT
	 * @generated
	 */
	public Adapter createAnzeigeModelTypTAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypT2 <em>Anzeige Model Typ T2</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypT2
	 * @generated
	 */
	public Adapter createAnzeigeModelTypT2Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypW <em>Anzeige Model Typ W</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypW
	 * @generated
	 */
	public Adapter createAnzeigeModelTypWAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypW1 <em>Anzeige Model Typ W1</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypW1
	 * @generated
	 */
	public Adapter createAnzeigeModelTypW1Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypW11 <em>Anzeige Model Typ W11</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypW11
	 * @generated
	 */
	public Adapter createAnzeigeModelTypW11Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypW2 <em>Anzeige Model Typ W2</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypW2
	 * @generated
	 */
	public Adapter createAnzeigeModelTypW2Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypBAG <em>Anzeige Model Typ BAG</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypBAG
	 * @generated
	 */
	public Adapter createAnzeigeModelTypBAGAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypBlinker <em>Anzeige Model Typ Blinker</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypBlinker
	 * @generated
	 */
	public Adapter createAnzeigeModelTypBlinkerAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypPrg <em>Anzeige Model Typ Prg</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypPrg
	 * @generated
	 */
	public Adapter createAnzeigeModelTypPrgAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelTypHell <em>Anzeige Model Typ Hell</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelTypHell
	 * @generated
	 */
	public Adapter createAnzeigeModelTypHellAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTypAbstract <em>Anzeige Querschnitt
	 * Model Typ Abstract</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTypAbstract
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTypAbstractAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelNetzTypAbstract <em>Anzeige
	 * Querschnitt Model Netz Typ Abstract</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelNetzTypAbstract
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelNetzTypAbstractAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp1 <em>Anzeige Querschnitt Model
	 * Typ1</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp1
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp1Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp2 <em>Anzeige Querschnitt Model
	 * Typ2</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp2
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp2Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp3 <em>Anzeige Querschnitt Model
	 * Typ3</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp3
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp3Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp4 <em>Anzeige Querschnitt Model
	 * Typ4</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp4
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp4Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp5 <em>Anzeige Querschnitt Model
	 * Typ5</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp5
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp5Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp6 <em>Anzeige Querschnitt Model
	 * Typ6</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp6
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp6Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp7 <em>Anzeige Querschnitt Model
	 * Typ7</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp7
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp7Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp8 <em>Anzeige Querschnitt Model
	 * Typ8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTypA14 <em>Anzeige Querschnitt Model
	 * Typ A14</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTypA14
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTypA14Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp1A8 <em>Anzeige Querschnitt Model
	 * Typ1 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp1A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp1A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp2A8 <em>Anzeige Querschnitt Model
	 * Typ2 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp2A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp2A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp21A8 <em>Anzeige Querschnitt
	 * Model Typ21 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp21A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp21A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp3A8 <em>Anzeige Querschnitt Model
	 * Typ3 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp3A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp3A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp4A8 <em>Anzeige Querschnitt Model
	 * Typ4 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp4A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp4A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp5A8 <em>Anzeige Querschnitt Model
	 * Typ5 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp5A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp5A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp6A8 <em>Anzeige Querschnitt Model
	 * Typ6 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp6A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp6A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp6DA8 <em>Anzeige Querschnitt
	 * Model Typ6 DA8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp6DA8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp6DA8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp7A8 <em>Anzeige Querschnitt Model
	 * Typ7 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp7A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp7A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp7DA8 <em>Anzeige Querschnitt
	 * Model Typ7 DA8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp7DA8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp7DA8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp9A8 <em>Anzeige Querschnitt Model
	 * Typ9 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp9A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp9A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp10A8 <em>Anzeige Querschnitt
	 * Model Typ10 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp10A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp10A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp10DA8 <em>Anzeige Querschnitt
	 * Model Typ10 DA8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp10DA8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp10DA8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp11A8 <em>Anzeige Querschnitt
	 * Model Typ11 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp11A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp11A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp11DA8 <em>Anzeige Querschnitt
	 * Model Typ11 DA8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp11DA8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp11DA8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp12A8 <em>Anzeige Querschnitt
	 * Model Typ12 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp12A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp12A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp12DA8 <em>Anzeige Querschnitt
	 * Model Typ12 DA8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp12DA8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp12DA8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp13A8 <em>Anzeige Querschnitt
	 * Model Typ13 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp13A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp13A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp14A8 <em>Anzeige Querschnitt
	 * Model Typ14 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp14A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp14A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp14DA8 <em>Anzeige Querschnitt
	 * Model Typ14 DA8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp14DA8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp14DA8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp15A8 <em>Anzeige Querschnitt
	 * Model Typ15 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp15A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp15A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp16A8 <em>Anzeige Querschnitt
	 * Model Typ16 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp16A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp16A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp16A8B <em>Anzeige Querschnitt
	 * Model Typ16 A8B</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp16A8B
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp16A8BAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp16A8C <em>Anzeige Querschnitt
	 * Model Typ16 A8C</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp16A8C
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp16A8CAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp17A8 <em>Anzeige Querschnitt
	 * Model Typ17 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp17A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp17A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp17A8B <em>Anzeige Querschnitt
	 * Model Typ17 A8B</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp17A8B
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp17A8BAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp18A8 <em>Anzeige Querschnitt
	 * Model Typ18 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp18A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp18A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTyp19A8 <em>Anzeige Querschnitt
	 * Model Typ19 A8</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTyp19A8
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTyp19A8Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link FahrStreifenModelAbstract <em>FSM Abstract</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see FahrStreifenModelAbstract
	 * @generated
	 */
	public Adapter createFahrStreifenModelAbstractAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link FahrStreifenModel <em>FS Model</em>}'. <!-- begin-user-doc
	 * --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see FahrStreifenModel
	 * @generated
	 */
	public Adapter createFahrStreifenModelAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link MessQuerschnittModel <em>MQ Model</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see MessQuerschnittModel
	 * @generated
	 */
	public Adapter createMessQuerschnittModelAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnschlussStelleModel <em>AS Model</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnschlussStelleModel
	 * @generated
	 */
	public Adapter createAnschlussStelleModelAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link FreeFormFahrStreifenModel <em>Free Form Fahr Streifen
	 * Model</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see FreeFormFahrStreifenModel
	 * @generated
	 */
	public Adapter createFreeFormFahrStreifenModelAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link DetektorModelTypAbstract <em>Detektor Model Typ
	 * Abstract</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see DetektorModelTypAbstract
	 * @generated
	 */
	public Adapter createDetektorModelTypAbstractAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link DetektorLVE <em>Detektor LVE</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see DetektorLVE
	 * @generated
	 */
	public Adapter createDetektorLVEAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link StreckenStationModel <em>Strecken Station Model</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see StreckenStationModel
	 * @generated
	 */
	public Adapter createStreckenStationModelAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link UfdMessStelleModel <em>Ufd Mess Stelle Model</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see UfdMessStelleModel
	 * @generated
	 */
	public Adapter createUfdMessStelleModelAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorFGB <em>Anzeige Model Ufd Sensor
	 * FGB</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorFGB
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorFGBAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorFBT <em>Anzeige Model Ufd Sensor
	 * FBT</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorFBT
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorFBTAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorFBZ <em>Anzeige Model Ufd Sensor
	 * FBZ</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorFBZ
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorFBZAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorGT <em>Anzeige Model Ufd Sensor
	 * GT</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorGT
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorGTAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorHK <em>Anzeige Model Ufd Sensor
	 * HK</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorHK
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorHKAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorLT <em>Anzeige Model Ufd Sensor
	 * LT</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorLT
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorLTAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorNI <em>Anzeige Model Ufd Sensor
	 * NI</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorNI
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorNIAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorNS <em>Anzeige Model Ufd Sensor
	 * NS</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorNS
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorNSAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorRLF <em>Anzeige Model Ufd Sensor
	 * RLF</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorRLF
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorRLFAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorRS <em>Anzeige Model Ufd Sensor
	 * RS</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorRS
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorRSAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorSW <em>Anzeige Model Ufd Sensor
	 * SW</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorSW
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorSWAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorTPT <em>Anzeige Model Ufd Sensor
	 * TPT</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorTPT
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorTPTAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorTT3 <em>Anzeige Model Ufd Sensor
	 * TT3</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorTT3
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorTT3Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorWFD <em>Anzeige Model Ufd Sensor
	 * WFD</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorWFD
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorWFDAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorWGM <em>Anzeige Model Ufd Sensor
	 * WGM</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorWGM
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorWGMAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorWGS <em>Anzeige Model Ufd Sensor
	 * WGS</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorWGS
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorWGSAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSensorWR <em>Anzeige Model Ufd Sensor
	 * WR</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSensorWR
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSensorWRAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdSbaMessStelleNS <em>Anzeige Model Ufd
	 * Sba Mess Stelle NS</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdSbaMessStelleNS
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdSbaMessStelleNSAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelUfdMessStelleNS <em>Anzeige Model Ufd Mess
	 * Stelle NS</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelUfdMessStelleNS
	 * @generated
	 */
	public Adapter createAnzeigeModelUfdMessStelleNSAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link TabelleMqModel <em>Tabelle Mq Model</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see TabelleMqModel
	 * @generated
	 */
	public Adapter createTabelleMqModelAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link StreckenStationModelA14 <em>Strecken Station Model
	 * A14</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see StreckenStationModelA14
	 * @generated
	 */
	public Adapter createStreckenStationModelA14Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelA81Typ1 <em>Anzeige Querschnitt Model
	 * A81 Typ1</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelA81Typ1
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelA81Typ1Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelA81 <em>Anzeige Querschnitt Model
	 * A81</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelA81
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelA81Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelA81Typ2 <em>Anzeige Querschnitt Model
	 * A81 Typ2</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelA81Typ2
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelA81Typ2Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelA81Typ3 <em>Anzeige Querschnitt Model
	 * A81 Typ3</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelA81Typ3
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelA81Typ3Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeModelA81Lsa <em>Anzeige Model A81 Lsa</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see AnzeigeModelA81Lsa
	 * @generated
	 */
	public Adapter createAnzeigeModelA81LsaAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTypA2_3sp <em>Anzeige Querschnitt
	 * Model Typ A2 3sp</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTypA2_3sp
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTypA2_3spAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTypA2_1sp <em>Anzeige Querschnitt
	 * Model Typ A2 1sp</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTypA2_1sp
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTypA2_1spAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTypA2_1sp2 <em>Anzeige Querschnitt
	 * Model Typ A2 1sp2</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTypA2_1sp2
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTypA2_1sp2Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTypA2_1sp3 <em>Anzeige Querschnitt
	 * Model Typ A2 1sp3</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTypA2_1sp3
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTypA2_1sp3Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link Picker <em>Picker</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see Picker
	 * @generated
	 */
	public Adapter createPickerAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link PickerVertical <em>Picker Vertical</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see PickerVertical
	 * @generated
	 */
	public Adapter createPickerVerticalAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link PickerParent <em>Picker Parent</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see PickerParent
	 * @generated
	 */
	public Adapter createPickerParentAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link AnzeigeQuerschnittModelTypA2_3sp2 <em>Anzeige Querschnitt
	 * Model Typ A2 3sp2</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * @return the new adapter.
	 * @see AnzeigeQuerschnittModelTypA2_3sp2
	 * @generated
	 */
	public Adapter createAnzeigeQuerschnittModelTypA2_3sp2Adapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link Named <em>Named</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see Named
	 * @generated
	 */
	public Adapter createNamedAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link Located <em>Located</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see Located
	 * @generated
	 */
	public Adapter createLocatedAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link DoKomponente <em>Do Komponente</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see DoKomponente
	 * @generated
	 */
	public Adapter createDoKomponenteAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link DoModel <em>Do Model</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see DoModel
	 * @generated
	 */
	public Adapter createDoModelAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link DoTyp <em>Do Typ</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see DoTyp
	 * @generated
	 */
	public Adapter createDoTypAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link ConfiguratedDoTyp <em>Configurated Do Typ</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ConfiguratedDoTyp
	 * @generated
	 */
	public Adapter createConfiguratedDoTypAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link Sized <em>Sized</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see Sized
	 * @generated
	 */
	public Adapter createSizedAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link DoKompositum <em>Do Kompositum</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
	 * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see DoKompositum
	 * @generated
	 */
	public Adapter createDoKompositumAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
