/*
 * Creates the model objects of the anlagendarstellung package, either generically through
 * create(EClass) or through one typed create method per model class. The static init method first
 * asks the global EPackage registry for the factory under the package's namespace URI, and builds
 * a new instance only when none is registered or the lookup fails. create(EClass) reads only the
 * classifier ID and forwards to the matching typed method. Each typed method constructs the
 * corresponding Impl class and returns it under its interface type. The typed package accessor
 * casts whatever package has been attached to this factory, so it gives a useful result only after
 * that attachment.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AQModelBezeichnung;
import de.aldenor.buv.plugin.anlagendarstellung.AQModelTypGeneric;
import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungFactory;
import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnschlussStelleModel;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelA81Lsa;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypA;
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
import de.aldenor.buv.plugin.anlagendarstellung.DetektorLVE;
import de.aldenor.buv.plugin.anlagendarstellung.FahrStreifenModel;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 */
public class AnlagendarstellungFactoryImpl extends EFactoryImpl implements AnlagendarstellungFactory
{
	/**
	 * Creates the default factory implementation.
	 */
	public static AnlagendarstellungFactory init()
	{
		// Prefers the factory already registered for this namespace URI, so every caller shares
		// the one instance the package registry knows about instead of creating a separate factory
		// per call.
		try
		{
			// The URI string must match the namespace URI under which the package registers
			// itself; if the two differ, the lookup returns null and the code below always builds
			// a new, unregistered factory.
			AnlagendarstellungFactory theAnlagendarstellungFactory = (AnlagendarstellungFactory)EPackage.Registry.INSTANCE.getEFactory("http://de.aldenor.buv.plugin.anlagendarstellung/1.0"); //$NON-NLS-1$
			// A null result means no factory is registered for the URI yet, which is expected
			// during early package initialisation; the method then falls through to the fallback
			// below.
			if (theAnlagendarstellungFactory != null)
			{
				// The registered instance is returned as is, so state held by it is visible to
				// every other user of the registry.
				return theAnlagendarstellungFactory;
			}
		}
		catch (Exception exception)
		{
			// Any failure in the lookup, including a ClassCastException when the registered
			// factory does not implement AnlagendarstellungFactory, is logged and swallowed rather
			// than rethrown, so init never fails; the caller only sees the fallback instance.
			EcorePlugin.INSTANCE.log(exception);
		}
		// The fallback factory is not placed in the registry by this method, so repeated calls
		// while nothing is registered each return a distinct instance.
		return new AnlagendarstellungFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public AnlagendarstellungFactoryImpl()
	{
		// Nothing beyond the EFactoryImpl setup is done here; the owning package is attached to
		// the factory later through the EFactory API, and getAnlagendarstellungPackage depends on
		// that having happened.
		super();
	}

	/**
	 * Generic creation entry point used by EMF when loading resources or when code calls
	 * EcoreUtil.create; it maps a model class to the matching typed create method below.
	 */
	@Override
	public EObject create(EClass eClass)
	{
		// Dispatch on the classifier ID of the requested model class
		switch (eClass.getClassifierID())
		{
			// Where the package has no constant for a class, its case label is the literal
			// classifier ID and must stay in step with the IDs the package assigns; if classifiers
			// are added, removed or reordered in the package, each such number has to be checked,
			// otherwise a request silently produces an object of the wrong class.
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP: return createVerhaltenDoTyp();
			// Every create call returns a brand-new object; no instance is cached or reused
			// between calls.
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_AS: return createAnzeigeModelTypAs();
			// The cases are matched by value, not by their position in the source. Reordering
			// these lines changes nothing at run time, and neither does grouping them differently.
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC: return createAQModelTypGeneric();
			// Each case ends in return, so none falls through. A case added without a return would
			// run on into the next case and hand back that class's object instead.
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG: return createAQModelBezeichnung();
			// The ID sequence skips 0, 5, 23, 24, 62 and 67; those classifiers have no case here,
			// so requesting them reaches the default branch and throws.
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_A: return createAnzeigeModelTypA();
			// Only the classifier ID is read; the EClass's own package is never checked. An EClass
			// from another package whose ID equals one of these labels therefore still yields an
			// object of this package's class.
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_B: return createAnzeigeModelTypB();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_C: return createAnzeigeModelTypC();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_C2: return createAnzeigeModelTypC2();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_D: return createAnzeigeModelTypD();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_D2: return createAnzeigeModelTypD2();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_D3: return createAnzeigeModelTypD3();
			// Each suffix variant has its own label and its own typed method, such as T and T2
			// here or the W, W1, W11 and W2 group below. To make a new variant creatable through
			// this switch, it needs a package constant, a case here and a typed method further
			// down.
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_T: return createAnzeigeModelTypT();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_T2: return createAnzeigeModelTypT2();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_W: return createAnzeigeModelTypW();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_W1: return createAnzeigeModelTypW1();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_W11: return createAnzeigeModelTypW11();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_W2: return createAnzeigeModelTypW2();
			// The create signature widens every result to EObject. Callers that need the specific
			// interface either cast the result or call the typed method directly.
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_BAG: return createAnzeigeModelTypBAG();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_BLINKER: return createAnzeigeModelTypBlinker();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_PRG: return createAnzeigeModelTypPrg();
			// In every case up to here, the method name repeats the constant in camel case, for
			// example ANZEIGE_MODEL_TYP_HELL and createAnzeigeModelTypHell. Keeping that pattern
			// makes a mismatched pairing easy to spot.
			case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_HELL: return createAnzeigeModelTypHell();
			// IDs 25 to 61 cover the cross-section display models; the numeric order of the cases
			// does not follow the numeric suffix in the class names, for example Typ21A8 sits
			// between Typ2A8 and Typ3A8 at ID 36.
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP1: return createAnzeigeQuerschnittModelTyp1();
			// Labels built from package constants are compile-time constants that Java inlines
			// into this class. A renumbering in the package reaches this switch only when this
			// class is recompiled with it.
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP2: return createAnzeigeQuerschnittModelTyp2();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP3: return createAnzeigeQuerschnittModelTyp3();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP4: return createAnzeigeQuerschnittModelTyp4();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP5: return createAnzeigeQuerschnittModelTyp5();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP6: return createAnzeigeQuerschnittModelTyp6();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP7: return createAnzeigeQuerschnittModelTyp7();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP8: return createAnzeigeQuerschnittModelTyp8();
			// TypA14 sits between the numbered Typ constants and the literal A8 block in the
			// source. Its actual ID comes from the package constant, not from where it appears
			// here.
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_A14: return createAnzeigeQuerschnittModelTypA14();
			// From here to case 44 the labels are bare integers. They do not follow a renumbering
			// of the package, and the compiler reports a problem only if one of them equals
			// another label in the same switch.
			case 34: return createAnzeigeQuerschnittModelTyp1A8();
			case 35: return createAnzeigeQuerschnittModelTyp2A8();
			case 36: return createAnzeigeQuerschnittModelTyp21A8();
			case 37: return createAnzeigeQuerschnittModelTyp3A8();
			case 38: return createAnzeigeQuerschnittModelTyp4A8();
			case 39: return createAnzeigeQuerschnittModelTyp5A8();
			case 40: return createAnzeigeQuerschnittModelTyp6A8();
			// Case 41 and case 43 create the DA8 variants of Typ6 and Typ7. Each sits directly
			// after its plain A8 counterpart and has its own class and its own create method.
			case 41: return createAnzeigeQuerschnittModelTyp6DA8();
			case 42: return createAnzeigeQuerschnittModelTyp7A8();
			case 43: return createAnzeigeQuerschnittModelTyp7DA8();
			// Case 44 follows Typ7DA8 at 43 with Typ9A8, so the literal IDs in this block stay
			// consecutive from 34 to 44 even where the numbers in the names skip one.
			case 44: return createAnzeigeQuerschnittModelTyp9A8();
			// From Typ10A8 on, the block uses package constants again. These constants and the
			// literals above share one numbering, and the compiler checks that numbering only for
			// duplicate labels, not for labels that point at the wrong class.
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP10_A8: return createAnzeigeQuerschnittModelTyp10A8();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP10_DA8: return createAnzeigeQuerschnittModelTyp10DA8();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP11_A8: return createAnzeigeQuerschnittModelTyp11A8();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP11_DA8: return createAnzeigeQuerschnittModelTyp11DA8();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP12_A8: return createAnzeigeQuerschnittModelTyp12A8();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP12_DA8: return createAnzeigeQuerschnittModelTyp12DA8();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP13_A8: return createAnzeigeQuerschnittModelTyp13A8();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP14_A8: return createAnzeigeQuerschnittModelTyp14A8();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP14_DA8: return createAnzeigeQuerschnittModelTyp14DA8();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP15_A8: return createAnzeigeQuerschnittModelTyp15A8();
			// Case 55 is the only literal among constant labels in this block and creates Typ16A8.
			// The B and C variants after it use constants, so a renumbering in the package moves
			// those two labels but leaves 55 where it is.
			case 55: return createAnzeigeQuerschnittModelTyp16A8();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B: return createAnzeigeQuerschnittModelTyp16A8B();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C: return createAnzeigeQuerschnittModelTyp16A8C();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8: return createAnzeigeQuerschnittModelTyp17A8();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B: return createAnzeigeQuerschnittModelTyp17A8B();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8: return createAnzeigeQuerschnittModelTyp18A8();
			// Typ19A8 is the last label of the A8 range here. Typ21A8 is not handled in this
			// stretch but by the literal 36 earlier in the switch.
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8: return createAnzeigeQuerschnittModelTyp19A8();
			// The lane, cross-section, junction and station models start at 63 after the gap at
			// 62.
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL: return createFahrStreifenModel();
			// The measuring cross-section, junction and free-form lane models are created the same
			// way as the display models. The factory sets up no link between them and the lane
			// model created just above.
			case AnlagendarstellungPackage.MESS_QUERSCHNITT_MODEL: return createMessQuerschnittModel();
			case AnlagendarstellungPackage.ANSCHLUSS_STELLE_MODEL: return createAnschlussStelleModel();
			case AnlagendarstellungPackage.FREE_FORM_FAHR_STREIFEN_MODEL: return createFreeFormFahrStreifenModel();
			// ID 67 is skipped before DetektorLVE, so that classifier cannot be created through
			// this method.
			case AnlagendarstellungPackage.DETEKTOR_LVE: return createDetektorLVE();
			// The plain station model and the A14 station model further down are separate
			// classifiers with separate cases, so asking for one never yields the other.
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL: return createStreckenStationModel();
			case AnlagendarstellungPackage.UFD_MESS_STELLE_MODEL: return createUfdMessStelleModel();
			// IDs 71 to 87 are the sensor display models, one per sensor type name, in the order
			// given here.
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_FGB: return createAnzeigeModelUfdSensorFGB();
			// The sensor cases run FGB, FBT, FBZ and so on rather than alphabetically. What
			// matters is only that each constant is paired with the create method of the same
			// sensor code.
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_FBT: return createAnzeigeModelUfdSensorFBT();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_FBZ: return createAnzeigeModelUfdSensorFBZ();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_GT: return createAnzeigeModelUfdSensorGT();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_HK: return createAnzeigeModelUfdSensorHK();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_LT: return createAnzeigeModelUfdSensorLT();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_NI: return createAnzeigeModelUfdSensorNI();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_NS: return createAnzeigeModelUfdSensorNS();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_RLF: return createAnzeigeModelUfdSensorRLF();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_RS: return createAnzeigeModelUfdSensorRS();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_SW: return createAnzeigeModelUfdSensorSW();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_TPT: return createAnzeigeModelUfdSensorTPT();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_TT3: return createAnzeigeModelUfdSensorTT3();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_WFD: return createAnzeigeModelUfdSensorWFD();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_WGM: return createAnzeigeModelUfdSensorWGM();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_WGS: return createAnzeigeModelUfdSensorWGS();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SENSOR_WR: return createAnzeigeModelUfdSensorWR();
			// The two measuring-point NS models follow the sensor models, the Sba variant first.
			// Both are distinct from the NS sensor model handled by the
			// ANZEIGE_MODEL_UFD_SENSOR_NS case above.
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_SBA_MESS_STELLE_NS: return createAnzeigeModelUfdSbaMessStelleNS();
			case AnlagendarstellungPackage.ANZEIGE_MODEL_UFD_MESS_STELLE_NS: return createAnzeigeModelUfdMessStelleNS();
			// As in every case, nothing but the class choice reaches the new object. Any
			// references it needs are set by the caller after creation.
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL: return createTabelleMqModel();
			case AnlagendarstellungPackage.STRECKEN_STATION_MODEL_A14: return createStreckenStationModelA14();
			// Here ID 92 creates the Typ1 variant while ID 93 creates the plain A81 model, so the
			// IDs do not follow the alphabetical or declaration order of the typed methods further
			// down.
			case 92: return createAnzeigeQuerschnittModelA81Typ1();
			// The plain A81 model uses a constant, while its Typ1, Typ2 and Typ3 variants and the
			// Lsa model use the literals 92 and 94 to 96. The constant must therefore hold a value
			// other than those four, or compilation stops with a duplicate case label.
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_A81: return createAnzeigeQuerschnittModelA81();
			case 94: return createAnzeigeQuerschnittModelA81Typ2();
			case 95: return createAnzeigeQuerschnittModelA81Typ3();
			// Case 96 is the last literal label in the switch; every case after it is addressed
			// through a package constant again.
			case 96: return createAnzeigeModelA81Lsa();
			// ID 98 creates the 3sp2 variant even though its typed create method is declared last
			// in this class; the position of a method in the file has no bearing on its ID.
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_3SP: return createAnzeigeQuerschnittModelTypA2_3sp();
			// The A2 variants form a 3sp family and a 1sp family, and each member has its own
			// label. So 3sp and 3sp2, or 1sp, 1sp2 and 1sp3, are never interchangeable through
			// this method.
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_3SP2: return createAnzeigeQuerschnittModelTypA2_3sp2();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP: return createAnzeigeQuerschnittModelTypA2_1sp();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP2: return createAnzeigeQuerschnittModelTypA2_1sp2();
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP3: return createAnzeigeQuerschnittModelTypA2_1sp3();
			// IDs 102 to 104 are the highest handled; any larger classifier ID from the package
			// also ends in the default branch.
			case AnlagendarstellungPackage.PICKER: return createPicker();
			// Each of the three picker classifiers gets a fresh instance of its own Impl class.
			// The factory does not connect a PickerParent with the Picker or PickerVertical
			// objects it creates.
			case AnlagendarstellungPackage.PICKER_VERTICAL: return createPickerVertical();
			case AnlagendarstellungPackage.PICKER_PARENT: return createPickerParent();
			// The default branch covers both unknown IDs and abstract or interface classifiers of
			// the package, which cannot be instantiated.
			default:
				// The exception carries the class name so a mismatch between package and factory
				// can be traced; a null eClass fails earlier with a NullPointerException at
				// getClassifierID.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * The typed create methods implement the declarations of AnlagendarstellungFactory. Callers
	 * holding only that interface can therefore create any model class without casting and without
	 * knowing the Impl classes.
	 */
	@Override
	public VerhaltenDoTyp createVerhaltenDoTyp()
	{
		// The typed create methods only instantiate the implementation class and set no features,
		// so the returned object carries only the defaults of its implementation class and is not
		// yet contained in any resource.
		VerhaltenDoTypImpl verhaltenDoTyp = new VerhaltenDoTypImpl();
		// The local variable has the Impl type but the method returns the interface type, which
		// keeps the implementation classes out of the factory's public signatures.
		return verhaltenDoTyp;
	}

	/**
	 * Calling this method directly and calling create with the EClass whose ID is
	 * ANZEIGE_MODEL_TYP_AS give objects of the same class, because the switch simply forwards
	 * here.
	 */
	@Override
	public AnzeigeModelTypAs createAnzeigeModelTypAs()
	{
		AnzeigeModelTypAsImpl anzeigeModelTypAs = new AnzeigeModelTypAsImpl();
		// The method does nothing beyond the constructor call. Any exception thrown while
		// constructing the Impl object propagates unchanged to the caller, and through
		// create(EClass) as well.
		return anzeigeModelTypAs;
	}

	@Override
	public AQModelTypGeneric createAQModelTypGeneric()
	{
		// Two calls produce two distinct objects, so comparing their results with == is always
		// false even before any feature is set.
		AQModelTypGenericImpl aqModelTypGeneric = new AQModelTypGenericImpl();
		return aqModelTypGeneric;
	}

	@Override
	public AQModelBezeichnung createAQModelBezeichnung()
	{
		AQModelBezeichnungImpl aqModelBezeichnung = new AQModelBezeichnungImpl();
		return aqModelBezeichnung;
	}

	/**
	 * These methods are public and not final, so a subclass of this factory can return a different
	 * object here. create(EClass) then picks up that override as well, because the switch calls
	 * the typed methods instead of constructing objects itself.
	 */
	@Override
	public AnzeigeModelTypA createAnzeigeModelTypA()
	{
		AnzeigeModelTypAImpl anzeigeModelTypA = new AnzeigeModelTypAImpl();
		return anzeigeModelTypA;
	}

	@Override
	public AnzeigeModelTypB createAnzeigeModelTypB()
	{
		AnzeigeModelTypBImpl anzeigeModelTypB = new AnzeigeModelTypBImpl();
		return anzeigeModelTypB;
	}

	@Override
	public AnzeigeModelTypC createAnzeigeModelTypC()
	{
		AnzeigeModelTypCImpl anzeigeModelTypC = new AnzeigeModelTypCImpl();
		return anzeigeModelTypC;
	}

	@Override
	public AnzeigeModelTypC2 createAnzeigeModelTypC2()
	{
		AnzeigeModelTypC2Impl anzeigeModelTypC2 = new AnzeigeModelTypC2Impl();
		return anzeigeModelTypC2;
	}

	@Override
	public AnzeigeModelTypD createAnzeigeModelTypD()
	{
		// Nothing here checks that the package has been initialised or registered; the constructor
		// is called directly, whatever the state of the registry.
		AnzeigeModelTypDImpl anzeigeModelTypD = new AnzeigeModelTypDImpl();
		return anzeigeModelTypD;
	}

	@Override
	public AnzeigeModelTypD2 createAnzeigeModelTypD2()
	{
		AnzeigeModelTypD2Impl anzeigeModelTypD2 = new AnzeigeModelTypD2Impl();
		return anzeigeModelTypD2;
	}

	@Override
	public AnzeigeModelTypD3 createAnzeigeModelTypD3()
	{
		AnzeigeModelTypD3Impl anzeigeModelTypD3 = new AnzeigeModelTypD3Impl();
		return anzeigeModelTypD3;
	}

	@Override
	public AnzeigeModelTypT createAnzeigeModelTypT()
	{
		// The return hands over the only reference. The factory has no fields and keeps no list of
		// created objects, so it holds nothing that outlives the call.
		AnzeigeModelTypTImpl anzeigeModelTypT = new AnzeigeModelTypTImpl();
		return anzeigeModelTypT;
	}

	@Override
	public AnzeigeModelTypT2 createAnzeigeModelTypT2()
	{
		AnzeigeModelTypT2Impl anzeigeModelTypT2 = new AnzeigeModelTypT2Impl();
		return anzeigeModelTypT2;
	}

	@Override
	public AnzeigeModelTypW createAnzeigeModelTypW()
	{
		AnzeigeModelTypWImpl anzeigeModelTypW = new AnzeigeModelTypWImpl();
		return anzeigeModelTypW;
	}

	@Override
	public AnzeigeModelTypW1 createAnzeigeModelTypW1()
	{
		AnzeigeModelTypW1Impl anzeigeModelTypW1 = new AnzeigeModelTypW1Impl();
		return anzeigeModelTypW1;
	}

	@Override
	public AnzeigeModelTypW11 createAnzeigeModelTypW11()
	{
		AnzeigeModelTypW11Impl anzeigeModelTypW11 = new AnzeigeModelTypW11Impl();
		return anzeigeModelTypW11;
	}

	@Override
	public AnzeigeModelTypW2 createAnzeigeModelTypW2()
	{
		AnzeigeModelTypW2Impl anzeigeModelTypW2 = new AnzeigeModelTypW2Impl();
		return anzeigeModelTypW2;
	}

	@Override
	public AnzeigeModelTypBAG createAnzeigeModelTypBAG()
	{
		AnzeigeModelTypBAGImpl anzeigeModelTypBAG = new AnzeigeModelTypBAGImpl();
		return anzeigeModelTypBAG;
	}

	@Override
	public AnzeigeModelTypBlinker createAnzeigeModelTypBlinker()
	{
		// The Blinker, Prg and Hell methods follow the same pattern as their neighbours. Whatever
		// initial values these objects have come from their own classes, not from this factory.
		AnzeigeModelTypBlinkerImpl anzeigeModelTypBlinker = new AnzeigeModelTypBlinkerImpl();
		return anzeigeModelTypBlinker;
	}

	@Override
	public AnzeigeModelTypPrg createAnzeigeModelTypPrg()
	{
		AnzeigeModelTypPrgImpl anzeigeModelTypPrg = new AnzeigeModelTypPrgImpl();
		return anzeigeModelTypPrg;
	}

	@Override
	public AnzeigeModelTypHell createAnzeigeModelTypHell()
	{
		AnzeigeModelTypHellImpl anzeigeModelTypHell = new AnzeigeModelTypHellImpl();
		return anzeigeModelTypHell;
	}

	@Override
	public AnzeigeQuerschnittModelTyp1 createAnzeigeQuerschnittModelTyp1()
	{
		// Same pattern as the other typed create methods: a fresh, uncontained instance with
		// default feature values; the caller is responsible for adding it to a container or
		// resource.
		AnzeigeQuerschnittModelTyp1Impl anzeigeQuerschnittModelTyp1 = new AnzeigeQuerschnittModelTyp1Impl();
		return anzeigeQuerschnittModelTyp1;
	}

	@Override
	public AnzeigeQuerschnittModelTyp2 createAnzeigeQuerschnittModelTyp2()
	{
		// The Typ1 to Typ8 cross-section methods differ only in the class they instantiate. A
		// further numbered type follows the same shape, together with its own case label in the
		// switch.
		AnzeigeQuerschnittModelTyp2Impl anzeigeQuerschnittModelTyp2 = new AnzeigeQuerschnittModelTyp2Impl();
		return anzeigeQuerschnittModelTyp2;
	}

	@Override
	public AnzeigeQuerschnittModelTyp3 createAnzeigeQuerschnittModelTyp3()
	{
		AnzeigeQuerschnittModelTyp3Impl anzeigeQuerschnittModelTyp3 = new AnzeigeQuerschnittModelTyp3Impl();
		return anzeigeQuerschnittModelTyp3;
	}

	@Override
	public AnzeigeQuerschnittModelTyp4 createAnzeigeQuerschnittModelTyp4()
	{
		AnzeigeQuerschnittModelTyp4Impl anzeigeQuerschnittModelTyp4 = new AnzeigeQuerschnittModelTyp4Impl();
		return anzeigeQuerschnittModelTyp4;
	}

	@Override
	public AnzeigeQuerschnittModelTyp5 createAnzeigeQuerschnittModelTyp5()
	{
		AnzeigeQuerschnittModelTyp5Impl anzeigeQuerschnittModelTyp5 = new AnzeigeQuerschnittModelTyp5Impl();
		return anzeigeQuerschnittModelTyp5;
	}

	@Override
	public AnzeigeQuerschnittModelTyp6 createAnzeigeQuerschnittModelTyp6()
	{
		AnzeigeQuerschnittModelTyp6Impl anzeigeQuerschnittModelTyp6 = new AnzeigeQuerschnittModelTyp6Impl();
		return anzeigeQuerschnittModelTyp6;
	}

	@Override
	public AnzeigeQuerschnittModelTyp7 createAnzeigeQuerschnittModelTyp7()
	{
		AnzeigeQuerschnittModelTyp7Impl anzeigeQuerschnittModelTyp7 = new AnzeigeQuerschnittModelTyp7Impl();
		return anzeigeQuerschnittModelTyp7;
	}

	@Override
	public AnzeigeQuerschnittModelTyp8 createAnzeigeQuerschnittModelTyp8()
	{
		AnzeigeQuerschnittModelTyp8Impl anzeigeQuerschnittModelTyp8 = new AnzeigeQuerschnittModelTyp8Impl();
		return anzeigeQuerschnittModelTyp8;
	}

	@Override
	public AnzeigeQuerschnittModelTypA14 createAnzeigeQuerschnittModelTypA14()
	{
		AnzeigeQuerschnittModelTypA14Impl anzeigeQuerschnittModelTypA14 = new AnzeigeQuerschnittModelTypA14Impl();
		return anzeigeQuerschnittModelTypA14;
	}

	@Override
	public AnzeigeQuerschnittModelTyp1A8 createAnzeigeQuerschnittModelTyp1A8()
	{
		// The A8 methods reached through literal labels look no different from those reached
		// through constants. The difference lies only in how the switch names their classifier ID.
		AnzeigeQuerschnittModelTyp1A8Impl anzeigeQuerschnittModelTyp1A8 = new AnzeigeQuerschnittModelTyp1A8Impl();
		return anzeigeQuerschnittModelTyp1A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp2A8 createAnzeigeQuerschnittModelTyp2A8()
	{
		AnzeigeQuerschnittModelTyp2A8Impl anzeigeQuerschnittModelTyp2A8 = new AnzeigeQuerschnittModelTyp2A8Impl();
		return anzeigeQuerschnittModelTyp2A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp21A8 createAnzeigeQuerschnittModelTyp21A8()
	{
		// Typ21A8 is declared between Typ2A8 and Typ3A8, the same position it has in the switch,
		// so in this block the typed methods follow the switch order rather than numeric order.
		AnzeigeQuerschnittModelTyp21A8Impl anzeigeQuerschnittModelTyp21A8 = new AnzeigeQuerschnittModelTyp21A8Impl();
		return anzeigeQuerschnittModelTyp21A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp3A8 createAnzeigeQuerschnittModelTyp3A8()
	{
		AnzeigeQuerschnittModelTyp3A8Impl anzeigeQuerschnittModelTyp3A8 = new AnzeigeQuerschnittModelTyp3A8Impl();
		return anzeigeQuerschnittModelTyp3A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp4A8 createAnzeigeQuerschnittModelTyp4A8()
	{
		AnzeigeQuerschnittModelTyp4A8Impl anzeigeQuerschnittModelTyp4A8 = new AnzeigeQuerschnittModelTyp4A8Impl();
		return anzeigeQuerschnittModelTyp4A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp5A8 createAnzeigeQuerschnittModelTyp5A8()
	{
		AnzeigeQuerschnittModelTyp5A8Impl anzeigeQuerschnittModelTyp5A8 = new AnzeigeQuerschnittModelTyp5A8Impl();
		return anzeigeQuerschnittModelTyp5A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp6A8 createAnzeigeQuerschnittModelTyp6A8()
	{
		AnzeigeQuerschnittModelTyp6A8Impl anzeigeQuerschnittModelTyp6A8 = new AnzeigeQuerschnittModelTyp6A8Impl();
		return anzeigeQuerschnittModelTyp6A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp6DA8 createAnzeigeQuerschnittModelTyp6DA8()
	{
		// The D variant constructs its own Impl class. It is not derived from, or built on, the
		// Typ6A8 object that the previous method creates.
		AnzeigeQuerschnittModelTyp6DA8Impl anzeigeQuerschnittModelTyp6DA8 = new AnzeigeQuerschnittModelTyp6DA8Impl();
		return anzeigeQuerschnittModelTyp6DA8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp7A8 createAnzeigeQuerschnittModelTyp7A8()
	{
		AnzeigeQuerschnittModelTyp7A8Impl anzeigeQuerschnittModelTyp7A8 = new AnzeigeQuerschnittModelTyp7A8Impl();
		return anzeigeQuerschnittModelTyp7A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp7DA8 createAnzeigeQuerschnittModelTyp7DA8()
	{
		AnzeigeQuerschnittModelTyp7DA8Impl anzeigeQuerschnittModelTyp7DA8 = new AnzeigeQuerschnittModelTyp7DA8Impl();
		return anzeigeQuerschnittModelTyp7DA8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp9A8 createAnzeigeQuerschnittModelTyp9A8()
	{
		AnzeigeQuerschnittModelTyp9A8Impl anzeigeQuerschnittModelTyp9A8 = new AnzeigeQuerschnittModelTyp9A8Impl();
		return anzeigeQuerschnittModelTyp9A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp10A8 createAnzeigeQuerschnittModelTyp10A8()
	{
		// From Typ10A8 on, the numbers 10, 11, 12 and 14 each have a plain A8 method and a DA8
		// method, while 13 and 15 have only the plain one. Typ16 and Typ17 add letter variants
		// instead.
		AnzeigeQuerschnittModelTyp10A8Impl anzeigeQuerschnittModelTyp10A8 = new AnzeigeQuerschnittModelTyp10A8Impl();
		return anzeigeQuerschnittModelTyp10A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp10DA8 createAnzeigeQuerschnittModelTyp10DA8()
	{
		AnzeigeQuerschnittModelTyp10DA8Impl anzeigeQuerschnittModelTyp10DA8 = new AnzeigeQuerschnittModelTyp10DA8Impl();
		return anzeigeQuerschnittModelTyp10DA8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp11A8 createAnzeigeQuerschnittModelTyp11A8()
	{
		AnzeigeQuerschnittModelTyp11A8Impl anzeigeQuerschnittModelTyp11A8 = new AnzeigeQuerschnittModelTyp11A8Impl();
		return anzeigeQuerschnittModelTyp11A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp11DA8 createAnzeigeQuerschnittModelTyp11DA8()
	{
		AnzeigeQuerschnittModelTyp11DA8Impl anzeigeQuerschnittModelTyp11DA8 = new AnzeigeQuerschnittModelTyp11DA8Impl();
		return anzeigeQuerschnittModelTyp11DA8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp12A8 createAnzeigeQuerschnittModelTyp12A8()
	{
		AnzeigeQuerschnittModelTyp12A8Impl anzeigeQuerschnittModelTyp12A8 = new AnzeigeQuerschnittModelTyp12A8Impl();
		return anzeigeQuerschnittModelTyp12A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp12DA8 createAnzeigeQuerschnittModelTyp12DA8()
	{
		AnzeigeQuerschnittModelTyp12DA8Impl anzeigeQuerschnittModelTyp12DA8 = new AnzeigeQuerschnittModelTyp12DA8Impl();
		return anzeigeQuerschnittModelTyp12DA8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp13A8 createAnzeigeQuerschnittModelTyp13A8()
	{
		AnzeigeQuerschnittModelTyp13A8Impl anzeigeQuerschnittModelTyp13A8 = new AnzeigeQuerschnittModelTyp13A8Impl();
		return anzeigeQuerschnittModelTyp13A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp14A8 createAnzeigeQuerschnittModelTyp14A8()
	{
		AnzeigeQuerschnittModelTyp14A8Impl anzeigeQuerschnittModelTyp14A8 = new AnzeigeQuerschnittModelTyp14A8Impl();
		return anzeigeQuerschnittModelTyp14A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp14DA8 createAnzeigeQuerschnittModelTyp14DA8()
	{
		AnzeigeQuerschnittModelTyp14DA8Impl anzeigeQuerschnittModelTyp14DA8 = new AnzeigeQuerschnittModelTyp14DA8Impl();
		return anzeigeQuerschnittModelTyp14DA8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp15A8 createAnzeigeQuerschnittModelTyp15A8()
	{
		AnzeigeQuerschnittModelTyp15A8Impl anzeigeQuerschnittModelTyp15A8 = new AnzeigeQuerschnittModelTyp15A8Impl();
		return anzeigeQuerschnittModelTyp15A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp16A8 createAnzeigeQuerschnittModelTyp16A8()
	{
		// Typ16A8 is the method the literal case 55 calls. Renaming it means changing that call as
		// well, and the compiler reports the stale name if this is forgotten.
		AnzeigeQuerschnittModelTyp16A8Impl anzeigeQuerschnittModelTyp16A8 = new AnzeigeQuerschnittModelTyp16A8Impl();
		return anzeigeQuerschnittModelTyp16A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp16A8B createAnzeigeQuerschnittModelTyp16A8B()
	{
		AnzeigeQuerschnittModelTyp16A8BImpl anzeigeQuerschnittModelTyp16A8B = new AnzeigeQuerschnittModelTyp16A8BImpl();
		return anzeigeQuerschnittModelTyp16A8B;
	}

	@Override
	public AnzeigeQuerschnittModelTyp16A8C createAnzeigeQuerschnittModelTyp16A8C()
	{
		AnzeigeQuerschnittModelTyp16A8CImpl anzeigeQuerschnittModelTyp16A8C = new AnzeigeQuerschnittModelTyp16A8CImpl();
		return anzeigeQuerschnittModelTyp16A8C;
	}

	@Override
	public AnzeigeQuerschnittModelTyp17A8 createAnzeigeQuerschnittModelTyp17A8()
	{
		// Typ17A8 and Typ17A8B, like the Typ16 family before them, give each letter variant its
		// own class and its own create method.
		AnzeigeQuerschnittModelTyp17A8Impl anzeigeQuerschnittModelTyp17A8 = new AnzeigeQuerschnittModelTyp17A8Impl();
		return anzeigeQuerschnittModelTyp17A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp17A8B createAnzeigeQuerschnittModelTyp17A8B()
	{
		AnzeigeQuerschnittModelTyp17A8BImpl anzeigeQuerschnittModelTyp17A8B = new AnzeigeQuerschnittModelTyp17A8BImpl();
		return anzeigeQuerschnittModelTyp17A8B;
	}

	@Override
	public AnzeigeQuerschnittModelTyp18A8 createAnzeigeQuerschnittModelTyp18A8()
	{
		AnzeigeQuerschnittModelTyp18A8Impl anzeigeQuerschnittModelTyp18A8 = new AnzeigeQuerschnittModelTyp18A8Impl();
		return anzeigeQuerschnittModelTyp18A8;
	}

	@Override
	public AnzeigeQuerschnittModelTyp19A8 createAnzeigeQuerschnittModelTyp19A8()
	{
		AnzeigeQuerschnittModelTyp19A8Impl anzeigeQuerschnittModelTyp19A8 = new AnzeigeQuerschnittModelTyp19A8Impl();
		return anzeigeQuerschnittModelTyp19A8;
	}

	@Override
	public FahrStreifenModel createFahrStreifenModel()
	{
		// The returned lane model is independent of any cross-section until the caller links it.
		FahrStreifenModelImpl fahrStreifenModel = new FahrStreifenModelImpl();
		return fahrStreifenModel;
	}

	@Override
	public MessQuerschnittModel createMessQuerschnittModel()
	{
		// The method takes no arguments, so a measuring cross-section cannot be tied to lane
		// models at construction. That linkage is left to the caller.
		MessQuerschnittModelImpl messQuerschnittModel = new MessQuerschnittModelImpl();
		return messQuerschnittModel;
	}

	@Override
	public AnschlussStelleModel createAnschlussStelleModel()
	{
		AnschlussStelleModelImpl anschlussStelleModel = new AnschlussStelleModelImpl();
		return anschlussStelleModel;
	}

	@Override
	public FreeFormFahrStreifenModel createFreeFormFahrStreifenModel()
	{
		FreeFormFahrStreifenModelImpl freeFormFahrStreifenModel = new FreeFormFahrStreifenModelImpl();
		return freeFormFahrStreifenModel;
	}

	@Override
	public DetektorLVE createDetektorLVE()
	{
		DetektorLVEImpl detektorLVE = new DetektorLVEImpl();
		return detektorLVE;
	}

	@Override
	public StreckenStationModel createStreckenStationModel()
	{
		StreckenStationModelImpl streckenStationModel = new StreckenStationModelImpl();
		return streckenStationModel;
	}

	@Override
	public UfdMessStelleModel createUfdMessStelleModel()
	{
		// The UFD measuring-point model and the sensor display models below are created
		// independently; the factory does not place any sensor model inside a measuring point.
		UfdMessStelleModelImpl ufdMessStelleModel = new UfdMessStelleModelImpl();
		return ufdMessStelleModel;
	}

	@Override
	public AnzeigeModelUfdSensorFGB createAnzeigeModelUfdSensorFGB()
	{
		// There are seventeen sensor methods, one per sensor code, followed by two measuring-point
		// NS methods. Making a further sensor code creatable takes a package constant, a switch
		// case and a method of this form.
		AnzeigeModelUfdSensorFGBImpl anzeigeModelUfdSensorFGB = new AnzeigeModelUfdSensorFGBImpl();
		return anzeigeModelUfdSensorFGB;
	}

	@Override
	public AnzeigeModelUfdSensorFBT createAnzeigeModelUfdSensorFBT()
	{
		AnzeigeModelUfdSensorFBTImpl anzeigeModelUfdSensorFBT = new AnzeigeModelUfdSensorFBTImpl();
		return anzeigeModelUfdSensorFBT;
	}

	@Override
	public AnzeigeModelUfdSensorFBZ createAnzeigeModelUfdSensorFBZ()
	{
		AnzeigeModelUfdSensorFBZImpl anzeigeModelUfdSensorFBZ = new AnzeigeModelUfdSensorFBZImpl();
		return anzeigeModelUfdSensorFBZ;
	}

	@Override
	public AnzeigeModelUfdSensorGT createAnzeigeModelUfdSensorGT()
	{
		AnzeigeModelUfdSensorGTImpl anzeigeModelUfdSensorGT = new AnzeigeModelUfdSensorGTImpl();
		return anzeigeModelUfdSensorGT;
	}

	@Override
	public AnzeigeModelUfdSensorHK createAnzeigeModelUfdSensorHK()
	{
		AnzeigeModelUfdSensorHKImpl anzeigeModelUfdSensorHK = new AnzeigeModelUfdSensorHKImpl();
		return anzeigeModelUfdSensorHK;
	}

	@Override
	public AnzeigeModelUfdSensorLT createAnzeigeModelUfdSensorLT()
	{
		AnzeigeModelUfdSensorLTImpl anzeigeModelUfdSensorLT = new AnzeigeModelUfdSensorLTImpl();
		return anzeigeModelUfdSensorLT;
	}

	@Override
	public AnzeigeModelUfdSensorNI createAnzeigeModelUfdSensorNI()
	{
		AnzeigeModelUfdSensorNIImpl anzeigeModelUfdSensorNI = new AnzeigeModelUfdSensorNIImpl();
		return anzeigeModelUfdSensorNI;
	}

	@Override
	public AnzeigeModelUfdSensorNS createAnzeigeModelUfdSensorNS()
	{
		// This is the NS sensor model. The Sba and plain measuring-point NS models further down
		// are different classes with their own methods.
		AnzeigeModelUfdSensorNSImpl anzeigeModelUfdSensorNS = new AnzeigeModelUfdSensorNSImpl();
		return anzeigeModelUfdSensorNS;
	}

	@Override
	public AnzeigeModelUfdSensorRLF createAnzeigeModelUfdSensorRLF()
	{
		AnzeigeModelUfdSensorRLFImpl anzeigeModelUfdSensorRLF = new AnzeigeModelUfdSensorRLFImpl();
		return anzeigeModelUfdSensorRLF;
	}

	@Override
	public AnzeigeModelUfdSensorRS createAnzeigeModelUfdSensorRS()
	{
		AnzeigeModelUfdSensorRSImpl anzeigeModelUfdSensorRS = new AnzeigeModelUfdSensorRSImpl();
		return anzeigeModelUfdSensorRS;
	}

	@Override
	public AnzeigeModelUfdSensorSW createAnzeigeModelUfdSensorSW()
	{
		AnzeigeModelUfdSensorSWImpl anzeigeModelUfdSensorSW = new AnzeigeModelUfdSensorSWImpl();
		return anzeigeModelUfdSensorSW;
	}

	@Override
	public AnzeigeModelUfdSensorTPT createAnzeigeModelUfdSensorTPT()
	{
		AnzeigeModelUfdSensorTPTImpl anzeigeModelUfdSensorTPT = new AnzeigeModelUfdSensorTPTImpl();
		return anzeigeModelUfdSensorTPT;
	}

	@Override
	public AnzeigeModelUfdSensorTT3 createAnzeigeModelUfdSensorTT3()
	{
		AnzeigeModelUfdSensorTT3Impl anzeigeModelUfdSensorTT3 = new AnzeigeModelUfdSensorTT3Impl();
		return anzeigeModelUfdSensorTT3;
	}

	@Override
	public AnzeigeModelUfdSensorWFD createAnzeigeModelUfdSensorWFD()
	{
		AnzeigeModelUfdSensorWFDImpl anzeigeModelUfdSensorWFD = new AnzeigeModelUfdSensorWFDImpl();
		return anzeigeModelUfdSensorWFD;
	}

	@Override
	public AnzeigeModelUfdSensorWGM createAnzeigeModelUfdSensorWGM()
	{
		AnzeigeModelUfdSensorWGMImpl anzeigeModelUfdSensorWGM = new AnzeigeModelUfdSensorWGMImpl();
		return anzeigeModelUfdSensorWGM;
	}

	@Override
	public AnzeigeModelUfdSensorWGS createAnzeigeModelUfdSensorWGS()
	{
		AnzeigeModelUfdSensorWGSImpl anzeigeModelUfdSensorWGS = new AnzeigeModelUfdSensorWGSImpl();
		return anzeigeModelUfdSensorWGS;
	}

	@Override
	public AnzeigeModelUfdSensorWR createAnzeigeModelUfdSensorWR()
	{
		AnzeigeModelUfdSensorWRImpl anzeigeModelUfdSensorWR = new AnzeigeModelUfdSensorWRImpl();
		return anzeigeModelUfdSensorWR;
	}

	@Override
	public AnzeigeModelUfdSbaMessStelleNS createAnzeigeModelUfdSbaMessStelleNS()
	{
		AnzeigeModelUfdSbaMessStelleNSImpl anzeigeModelUfdSbaMessStelleNS = new AnzeigeModelUfdSbaMessStelleNSImpl();
		return anzeigeModelUfdSbaMessStelleNS;
	}

	@Override
	public AnzeigeModelUfdMessStelleNS createAnzeigeModelUfdMessStelleNS()
	{
		AnzeigeModelUfdMessStelleNSImpl anzeigeModelUfdMessStelleNS = new AnzeigeModelUfdMessStelleNSImpl();
		return anzeigeModelUfdMessStelleNS;
	}

	@Override
	public TabelleMqModel createTabelleMqModel()
	{
		TabelleMqModelImpl tabelleMqModel = new TabelleMqModelImpl();
		return tabelleMqModel;
	}

	@Override
	public StreckenStationModelA14 createStreckenStationModelA14()
	{
		// The A14 station model is an instance of its own Impl class, not a configured
		// StreckenStationModel. A Java object never changes its class, so one kind cannot be
		// turned into the other after creation.
		StreckenStationModelA14Impl streckenStationModelA14 = new StreckenStationModelA14Impl();
		return streckenStationModelA14;
	}

	@Override
	public AnzeigeQuerschnittModelA81 createAnzeigeQuerschnittModelA81()
	{
		// This method is declared before A81Typ1, although the switch lists case 92 for Typ1
		// first. Both paths end in the same constructors, so the differing order has no effect.
		AnzeigeQuerschnittModelA81Impl anzeigeQuerschnittModelA81 = new AnzeigeQuerschnittModelA81Impl();
		return anzeigeQuerschnittModelA81;
	}

	@Override
	public AnzeigeQuerschnittModelA81Typ1 createAnzeigeQuerschnittModelA81Typ1()
	{
		AnzeigeQuerschnittModelA81Typ1Impl anzeigeQuerschnittModelA81Typ1 = new AnzeigeQuerschnittModelA81Typ1Impl();
		return anzeigeQuerschnittModelA81Typ1;
	}

	@Override
	public AnzeigeQuerschnittModelA81Typ2 createAnzeigeQuerschnittModelA81Typ2()
	{
		AnzeigeQuerschnittModelA81Typ2Impl anzeigeQuerschnittModelA81Typ2 = new AnzeigeQuerschnittModelA81Typ2Impl();
		return anzeigeQuerschnittModelA81Typ2;
	}

	@Override
	public AnzeigeQuerschnittModelA81Typ3 createAnzeigeQuerschnittModelA81Typ3()
	{
		AnzeigeQuerschnittModelA81Typ3Impl anzeigeQuerschnittModelA81Typ3 = new AnzeigeQuerschnittModelA81Typ3Impl();
		return anzeigeQuerschnittModelA81Typ3;
	}

	@Override
	public AnzeigeModelA81Lsa createAnzeigeModelA81Lsa()
	{
		AnzeigeModelA81LsaImpl anzeigeModelA81Lsa = new AnzeigeModelA81LsaImpl();
		return anzeigeModelA81Lsa;
	}

	@Override
	public AnzeigeQuerschnittModelTypA2_3sp createAnzeigeQuerschnittModelTypA2_3sp()
	{
		AnzeigeQuerschnittModelTypA2_3spImpl anzeigeQuerschnittModelTypA2_3sp = new AnzeigeQuerschnittModelTypA2_3spImpl();
		return anzeigeQuerschnittModelTypA2_3sp;
	}

	@Override
	public AnzeigeQuerschnittModelTypA2_1sp createAnzeigeQuerschnittModelTypA2_1sp()
	{
		AnzeigeQuerschnittModelTypA2_1spImpl anzeigeQuerschnittModelTypA2_1sp = new AnzeigeQuerschnittModelTypA2_1spImpl();
		return anzeigeQuerschnittModelTypA2_1sp;
	}

	@Override
	public AnzeigeQuerschnittModelTypA2_1sp2 createAnzeigeQuerschnittModelTypA2_1sp2()
	{
		AnzeigeQuerschnittModelTypA2_1sp2Impl anzeigeQuerschnittModelTypA2_1sp2 = new AnzeigeQuerschnittModelTypA2_1sp2Impl();
		return anzeigeQuerschnittModelTypA2_1sp2;
	}

	@Override
	public AnzeigeQuerschnittModelTypA2_1sp3 createAnzeigeQuerschnittModelTypA2_1sp3()
	{
		AnzeigeQuerschnittModelTypA2_1sp3Impl anzeigeQuerschnittModelTypA2_1sp3 = new AnzeigeQuerschnittModelTypA2_1sp3Impl();
		return anzeigeQuerschnittModelTypA2_1sp3;
	}

	@Override
	public Picker createPicker()
	{
		// createPicker is reached from create(EClass) through the PICKER label. Either way, each
		// call produces a new PickerImpl.
		PickerImpl picker = new PickerImpl();
		return picker;
	}

	@Override
	public PickerVertical createPickerVertical()
	{
		PickerVerticalImpl pickerVertical = new PickerVerticalImpl();
		return pickerVertical;
	}

	@Override
	public PickerParent createPickerParent()
	{
		PickerParentImpl pickerParent = new PickerParentImpl();
		return pickerParent;
	}

	/**
	 * Like every typed method, this one overrides a declaration in AnlagendarstellungFactory.
	 * Removing it would stop the class from compiling, both because the interface method would be
	 * unimplemented and because the switch case calls it.
	 */
	@Override
	public AnzeigeQuerschnittModelTypA2_3sp2 createAnzeigeQuerschnittModelTypA2_3sp2()
	{
		// This method is declared after the picker methods but corresponds to classifier ID 98 in
		// the switch above.
		AnzeigeQuerschnittModelTypA2_3sp2Impl anzeigeQuerschnittModelTypA2_3sp2 = new AnzeigeQuerschnittModelTypA2_3sp2Impl();
		// This is the last typed create method in the class; the two methods that follow return
		// the package rather than creating model objects.
		return anzeigeQuerschnittModelTypA2_3sp2;
	}

	/**
	 * Typed convenience accessor for the package this factory belongs to.
	 */
	@Override
	public AnlagendarstellungPackage getAnlagendarstellungPackage()
	{
		// The cast assumes the factory was attached to an AnlagendarstellungPackage; if it was
		// attached to another package the cast throws ClassCastException, and if no package was
		// attached yet the result is null.
		return (AnlagendarstellungPackage)getEPackage();
	}

	/**
	 * Kept only for callers that reach the package through the factory class; new code should use
	 * the package interface directly.
	 */
	@Deprecated
	public static AnlagendarstellungPackage getPackage()
	{
		// Reading eINSTANCE initialises and registers the package on first access if that has not
		// happened yet, so this call can trigger package setup as a side effect.
		return AnlagendarstellungPackage.eINSTANCE;
	}

} //AnlagendarstellungFactoryImpl
