/*
 * Builds the Ecore metamodel for the Anlagendarstellung display models in code and hands out its
 * classes and features through typed getters. init() makes one package instance and runs
 * createPackageContents, which creates every EClass with numbered but still unnamed features. It
 * then runs initializePackageContents, which adds names, types, supertypes and flags, and finally
 * freezes the package and stores it in the global package registry. The getters read the EClass
 * fields that the first step fills and fetch features by their position in each class's own
 * feature list, so that position, the creation order and the feature IDs must stay in step.
 * Supertypes and some attribute types come from three other packages, looked up by namespace URI.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;
import com.bitctrl.lib.eclipse.emf.gef.model.GefPackage;

import de.aldenor.buv.plugin.anlagendarstellung.AQModelBezeichnung;
import de.aldenor.buv.plugin.anlagendarstellung.AQModelTypGeneric;
import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungFactory;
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
import de.aldenor.buv.plugin.dobj.model.DobjPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Ecore package for the Anlagendarstellung model: it builds every EClass, attribute, reference and
 * supertype link at runtime and registers the finished package under its namespace URI. The
 * getters below return parts of that structure, so they return null until createPackageContents
 * has run.
 */
public class AnlagendarstellungPackageImpl extends EPackageImpl implements AnlagendarstellungPackage {

	/**
	 * Root of most of this package's own hierarchy. AnzeigeModelTypAbstract, AQModelBezeichnung,
	 * AnzeigeQuerschnittModelTypAbstract, FahrStreifenModelAbstract, DetektorModelTypAbstract,
	 * StreckenStationModel, TabelleMqModel, Picker, PickerVertical and PickerParent all list it as
	 * a supertype. Its two references, created with feature IDs 7 and 8, are therefore present in
	 * each of those classes and their subclasses. This is why every one of them numbers its own
	 * features from 9 or higher.
	 */
	private EClass doModelMitVerbLinieEClass = null;

	/**
	 * The only class here built on DobjPackage's ConfiguratedDoTyp rather than on DoModel. Its
	 * eighteen features are optional strings in three blocks of six, KontextMenueId, DoppelKlickId
	 * and ToolTipId. Each block lists IstZustand, SollZustand, HandSchaltung, Simulation, Trichter
	 * and Parameter in that same order, and the fixed indices in the getters depend on that order
	 * inside every block.
	 */
	private EClass verhaltenDoTypEClass = null;

	/**
	 * AnzeigeModelTypAs gets no features of its own. Everything it has comes from
	 * AnzeigeModelTypAbstract, which initializePackageContents sets as its only supertype, so its
	 * own feature list stays empty.
	 */
	private EClass anzeigeModelTypAsEClass = null;

	/**
	 * AQModelTypGeneric extends DoModel and Sized directly, not DoModelMitVerbLinie, so unlike
	 * AQModelBezeichnung it has no targetOf or target reference. Its own attributes therefore
	 * start at ID 8. AQModelBezeichnung, which also inherits DoModelMitVerbLinie's two references,
	 * starts two higher, at 10.
	 */
	private EClass aqModelTypGenericEClass = null;

	private EClass aqModelBezeichnungEClass = null;

	/**
	 * Abstract base of the largest group in the package: the seventeen lettered types from A to
	 * Hell, AnzeigeModelTypAs, the seventeen UfdSensor classes, both UfdMessStelleNS classes and
	 * AnzeigeModelA81Lsa, which makes thirty-eight subclasses. It is also the type argument of
	 * DoKompositum in both Querschnitt abstract classes, and that is how their children are typed.
	 */
	private EClass anzeigeModelTypAbstractEClass = null;

	private EClass anzeigeModelTypAEClass = null;

	private EClass anzeigeModelTypBEClass = null;

	private EClass anzeigeModelTypCEClass = null;

	private EClass anzeigeModelTypC2EClass = null;

	private EClass anzeigeModelTypDEClass = null;

	private EClass anzeigeModelTypD2EClass = null;

	private EClass anzeigeModelTypD3EClass = null;

	private EClass anzeigeModelTypTEClass = null;

	private EClass anzeigeModelTypT2EClass = null;

	private EClass anzeigeModelTypWEClass = null;

	private EClass anzeigeModelTypW1EClass = null;

	private EClass anzeigeModelTypW11EClass = null;

	private EClass anzeigeModelTypW2EClass = null;

	private EClass anzeigeModelTypBAGEClass = null;

	private EClass anzeigeModelTypBlinkerEClass = null;

	private EClass anzeigeModelTypPrgEClass = null;

	private EClass anzeigeModelTypHellEClass = null;

	/**
	 * Abstract base of Typ1 to Typ8, TypA14, the twenty-eight classes whose names end in A8, A8B
	 * or A8C, AnzeigeQuerschnittModelA81 and the five TypA2 classes. None of these adds a feature,
	 * so an instance of any of them carries exactly the inherited set, which ends with this
	 * class's own IDs 10 to 14.
	 */
	private EClass anzeigeQuerschnittModelTypAbstractEClass = null;

	/**
	 * Shares its attribute names and types with AnzeigeQuerschnittModelTypAbstract, but its
	 * supertypes are DoKompositum and DoModel rather than DoModelMitVerbLinie. It therefore has no
	 * targetOf or target reference, and its own attributes start at ID 8 instead of 10.
	 */
	private EClass anzeigeQuerschnittModelNetzTypAbstractEClass = null;

	private EClass anzeigeQuerschnittModelTyp1EClass = null;

	private EClass anzeigeQuerschnittModelTyp2EClass = null;

	private EClass anzeigeQuerschnittModelTyp3EClass = null;

	private EClass anzeigeQuerschnittModelTyp4EClass = null;

	private EClass anzeigeQuerschnittModelTyp5EClass = null;

	private EClass anzeigeQuerschnittModelTyp6EClass = null;

	private EClass anzeigeQuerschnittModelTyp7EClass = null;

	private EClass anzeigeQuerschnittModelTyp8EClass = null;

	private EClass anzeigeQuerschnittModelTypA14EClass = null;

	private EClass anzeigeQuerschnittModelTyp1A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp2A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp21A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp3A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp4A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp5A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp6A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp6DA8EClass = null;

	private EClass anzeigeQuerschnittModelTyp7A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp7DA8EClass = null;

	private EClass anzeigeQuerschnittModelTyp9A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp10A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp10DA8EClass = null;

	private EClass anzeigeQuerschnittModelTyp11A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp11DA8EClass = null;

	private EClass anzeigeQuerschnittModelTyp12A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp12DA8EClass = null;

	private EClass anzeigeQuerschnittModelTyp13A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp14A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp14DA8EClass = null;

	private EClass anzeigeQuerschnittModelTyp15A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp16A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp16A8BEClass = null;

	private EClass anzeigeQuerschnittModelTyp16A8CEClass = null;

	private EClass anzeigeQuerschnittModelTyp17A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp17A8BEClass = null;

	private EClass anzeigeQuerschnittModelTyp18A8EClass = null;

	private EClass anzeigeQuerschnittModelTyp19A8EClass = null;

	/**
	 * Abstract base of FahrStreifenModel, MessQuerschnittModel, AnschlussStelleModel and
	 * FreeFormFahrStreifenModel. Through its DoKompositum supertype its children are typed as
	 * DetektorLVE. With three supertypes it numbers its own features from 11, the highest start
	 * among the abstract classes of this package.
	 */
	private EClass fahrStreifenModelAbstractEClass = null;

	private EClass fahrStreifenModelEClass = null;

	private EClass messQuerschnittModelEClass = null;

	private EClass anschlussStelleModelEClass = null;

	private EClass freeFormFahrStreifenModelEClass = null;

	/**
	 * Abstract base whose only subclass in this package is DetektorLVE. Its second attribute,
	 * Gerunded, is the single boolean among its five; the other four follow the Bezeichnung,
	 * Kontext, DataUpdate and DarstellungUpdate pattern that recurs in several other classes.
	 */
	private EClass detektorModelTypAbstractEClass = null;

	private EClass detektorLVEEClass = null;

	/**
	 * Concrete class that is also the only supertype of StreckenStationModelA14. Any change to its
	 * six attributes carries over to that subclass and moves its inherited feature IDs as well.
	 */
	private EClass streckenStationModelEClass = null;

	/**
	 * UfdMessStelleModel sits directly under DoModel, so its own features begin at ID 7, the
	 * lowest start of any class in this package. Its Sensoren list is typed only as EEList<?>, so
	 * nothing in the metamodel ties its entries to the UfdSensor classes.
	 */
	private EClass ufdMessStelleModelEClass = null;

	/**
	 * The seventeen UfdSensor classes from here to WR, like the two UfdMessStelleNS classes after
	 * them, have no features of their own and all extend AnzeigeModelTypAbstract. They differ from
	 * each other only in their EClass and the instance class bound to it.
	 */
	private EClass anzeigeModelUfdSensorFGBEClass = null;

	private EClass anzeigeModelUfdSensorFBTEClass = null;

	private EClass anzeigeModelUfdSensorFBZEClass = null;

	private EClass anzeigeModelUfdSensorGTEClass = null;

	private EClass anzeigeModelUfdSensorHKEClass = null;

	private EClass anzeigeModelUfdSensorLTEClass = null;

	private EClass anzeigeModelUfdSensorNIEClass = null;

	private EClass anzeigeModelUfdSensorNSEClass = null;

	private EClass anzeigeModelUfdSensorRLFEClass = null;

	private EClass anzeigeModelUfdSensorRSEClass = null;

	private EClass anzeigeModelUfdSensorSWEClass = null;

	private EClass anzeigeModelUfdSensorTPTEClass = null;

	private EClass anzeigeModelUfdSensorTT3EClass = null;

	private EClass anzeigeModelUfdSensorWFDEClass = null;

	private EClass anzeigeModelUfdSensorWGMEClass = null;

	private EClass anzeigeModelUfdSensorWGSEClass = null;

	private EClass anzeigeModelUfdSensorWREClass = null;

	private EClass anzeigeModelUfdSbaMessStelleNSEClass = null;

	private EClass anzeigeModelUfdMessStelleNSEClass = null;

	/**
	 * TabelleMqModel has StreckenStationModel's attribute layout without Kilometrierung:
	 * Bezeichnung, Kontext, Children, DataUpdate and DarstellungUpdate at IDs 9 to 13. The two
	 * classes have no common supertype that declares these attributes, so each set of getters
	 * reaches feature objects of its own.
	 */
	private EClass tabelleMqModelEClass = null;

	private EClass streckenStationModelA14EClass = null;

	/**
	 * Declared before the Typ1 field, but createPackageContents creates
	 * AnzeigeQuerschnittModelA81Typ1 first. The order of the field declarations plays no part in
	 * class IDs or in the order of the package's classifier list.
	 */
	private EClass anzeigeQuerschnittModelA81EClass = null;

	private EClass anzeigeQuerschnittModelA81Typ1EClass = null;

	private EClass anzeigeQuerschnittModelA81Typ2EClass = null;

	private EClass anzeigeQuerschnittModelA81Typ3EClass = null;

	/**
	 * Despite the A81 prefix, AnzeigeModelA81Lsa extends AnzeigeModelTypAbstract, not
	 * AnzeigeQuerschnittModelA81. It carries the fourteen display attributes, not the five
	 * Querschnitt ones.
	 */
	private EClass anzeigeModelA81LsaEClass = null;

	private EClass anzeigeQuerschnittModelTypA2_3spEClass = null;

	private EClass anzeigeQuerschnittModelTypA2_1spEClass = null;

	private EClass anzeigeQuerschnittModelTypA2_1sp2EClass = null;

	private EClass anzeigeQuerschnittModelTypA2_1sp3EClass = null;

	/**
	 * Picker has no features of its own and a single supertype, DoModelMitVerbLinie. Its main part
	 * in the structure is that of the second supertype of PickerVertical.
	 */
	private EClass pickerEClass = null;

	/**
	 * PickerVertical's thirteen attributes start at ID 9 although it has two supertypes. Both
	 * paths lead to DoModelMitVerbLinie and Picker adds nothing, so the inherited features are
	 * DoModelMitVerbLinie's IDs 0 to 8, each counted once.
	 */
	private EClass pickerVerticalEClass = null;

	/**
	 * PickerParent holds PickerVertical children through DoKompositum and repeats five of
	 * PickerVertical's attribute names with separate feature objects. Its own IDs start at 10, one
	 * above PickerVertical's 9, in step with its extra DoKompositum supertype.
	 */
	private EClass pickerParentEClass = null;

	/**
	 * Declared after the picker fields, yet created and initialised right after
	 * AnzeigeQuerschnittModelTypA2_3sp. Only the order of the createEClass calls shapes the
	 * metamodel; where a field is declared does not.
	 */
	private EClass anzeigeQuerschnittModelTypA2_3sp2EClass = null;

	/**
	 * Private so that init() is the only way in. The URI must match the one used in init(),
	 * initializePackageContents and createResource; a mismatch would register or look up the
	 * package under a different key.
	 */
	private AnlagendarstellungPackageImpl() {
		// Passes the namespace URI and the package's factory to EPackageImpl.
		// AnlagendarstellungFactory.eINSTANCE is read here, so whatever initialises that field
		// runs while this package instance is being constructed.
		super("http://de.aldenor.buv.plugin.anlagendarstellung/1.0", AnlagendarstellungFactory.eINSTANCE);
	}

	/**
	 * Static guard that makes init() run only once per class loader. Once it is true, later
	 * callers get whatever the registry holds under the namespace URI.
	 */
	private static boolean isInited = false;

	/**
	 * Builds, freezes and registers the package on first call, and returns the registered instance
	 * afterwards. The order of steps matters: create before initialize, because
	 * initializePackageContents reads the EClass fields and feature lists filled in by
	 * createPackageContents. Freeze only after both have finished.
	 */
	public static AnlagendarstellungPackage init() {
		// Second and later calls skip building altogether and rely on the registry entry made at
		// the end of the first call.
		if (isInited)
			return (AnlagendarstellungPackage) EPackage.Registry.INSTANCE.getEPackage("http://de.aldenor.buv.plugin.anlagendarstellung/1.0");

		// Reuses an instance that is already in the registry, but only if it is of this class. Any
		// other registry value for this URI, such as a lazily loaded descriptor, is replaced by a
		// new instance.
		AnlagendarstellungPackageImpl theAnlagendarstellungPackage = (AnlagendarstellungPackageImpl) (EPackage.Registry.INSTANCE.get("http://de.aldenor.buv.plugin.anlagendarstellung/1.0") instanceof AnlagendarstellungPackageImpl
				? EPackage.Registry.INSTANCE.get("http://de.aldenor.buv.plugin.anlagendarstellung/1.0")
				: new AnlagendarstellungPackageImpl());

		// Set before the contents are built, so that a nested call to init() during dependency
		// initialisation returns at once instead of recursing.
		isInited = true;

		// Touching DobjPackage.eINSTANCE forces that package to initialise and register itself.
		// initializePackageContents then looks it up by URI to use its DoModel, ConfiguratedDoTyp
		// and DoKompositum classes as supertypes.
		DobjPackage.eINSTANCE.eClass();
		// createPackageContents and initializePackageContents are public and keep their own
		// guards. A later direct call on the registered package therefore returns at once instead
		// of adding classes or supertypes a second time.
		theAnlagendarstellungPackage.createPackageContents();
		// This step ends with createResource, so the package already belongs to a resource named
		// by its namespace URI by the time freeze and the registry put run.
		theAnlagendarstellungPackage.initializePackageContents();
		// After freezing, the package metadata is treated as read-only, so every structural change
		// belongs in the two build methods above this line.
		theAnlagendarstellungPackage.freeze();

		// Registered last, so that lookups by URI only ever find a fully built package.
		EPackage.Registry.INSTANCE.put("http://de.aldenor.buv.plugin.anlagendarstellung/1.0", theAnlagendarstellungPackage);
		// The first call returns the instance it has just built. Later calls return whatever the
		// registry holds for the URI at that moment, which is the same object as long as nothing
		// has replaced that registry entry.
		return theAnlagendarstellungPackage;
	}

	@Override
	public EClass getDoModelMitVerbLinie() {
		// Like every plain EClass getter here, this returns the field without a check. It is null
		// until createPackageContents has run on this instance.
		return doModelMitVerbLinieEClass;
	}

	@Override
	public EReference getDoModelMitVerbLinie_TargetOf() {
		// Index 0 is the local position in this class's own feature list, not the feature ID. It
		// holds because targetOf is the first feature created for this class in
		// createPackageContents.
		return (EReference) doModelMitVerbLinieEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDoModelMitVerbLinie_Target() {
		// Index 1 matches the second createEReference call for this class. Reordering those calls
		// would make the casts in these getters return the wrong feature or fail.
		return (EReference) doModelMitVerbLinieEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getVerhaltenDoTyp() {
		return verhaltenDoTypEClass;
	}

	@Override
	public EAttribute getVerhaltenDoTyp_KontextMenueIdIstZustand() {
		// The indices 0 to 17 of the VerhaltenDoTyp getters follow the order of the eighteen
		// createEAttribute calls for this class, which use feature IDs 8 to 25. So local index =
		// feature ID - 8; for example, ToolTipIdParameter has ID 25 and index 17.
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is feature ID 9, given the offset of 8 for this class.
	 */
	@Override
	public EAttribute getVerhaltenDoTyp_KontextMenueIdSollZustand() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_KontextMenueIdHandSchaltung() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_KontextMenueIdSimulation() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_KontextMenueIdTrichter() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_KontextMenueIdParameter() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_DoppelKlickIdIstZustand() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_DoppelKlickIdSollZustand() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_DoppelKlickIdHandSchaltung() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_DoppelKlickIdSimulation() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_DoppelKlickIdTrichter() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_DoppelKlickIdParameter() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12 opens the ToolTipId block: 12 + 8 gives feature ID 20. The three blocks of six
	 * start at indices 0, 6 and 12, so KontextMenueId, DoppelKlickId and ToolTipId for the same
	 * state are always six indices apart.
	 */
	@Override
	public EAttribute getVerhaltenDoTyp_ToolTipIdIstZustand() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_ToolTipIdSollZustand() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_ToolTipIdHandSchaltung() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_ToolTipIdSimulation() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_ToolTipIdTrichter() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getVerhaltenDoTyp_ToolTipIdParameter() {
		return (EAttribute) verhaltenDoTypEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Only the class is offered: createPackageContents gives AnzeigeModelTypAs no features, so
	 * there are no feature getters to go with it. Its attributes are read through the
	 * AnzeigeModelTypAbstract getters.
	 */
	@Override
	public EClass getAnzeigeModelTypAs() {
		return anzeigeModelTypAsEClass;
	}

	@Override
	public EClass getAQModelTypGeneric() {
		return aqModelTypGenericEClass;
	}

	@Override
	public EAttribute getAQModelTypGeneric_AQName() {
		// Local indices 0 to 2 correspond to feature IDs 8 to 10 in createPackageContents.
		return (EAttribute) aqModelTypGenericEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAQModelTypGeneric_Kontext() {
		return (EAttribute) aqModelTypGenericEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is feature ID 10, the EEList<?> attribute Anzeigen and the last of the class's
	 * three.
	 */
	@Override
	public EAttribute getAQModelTypGeneric_Anzeigen() {
		return (EAttribute) aqModelTypGenericEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getAQModelBezeichnung() {
		return aqModelBezeichnungEClass;
	}

	@Override
	public EAttribute getAQModelBezeichnung_Bezeichnung() {
		// Local indices 0 to 4 correspond to feature IDs 10 to 14. The offset differs from
		// AQModelTypGeneric because the feature IDs continue after those of the class's
		// supertypes.
		return (EAttribute) aqModelBezeichnungEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is feature ID 11. This Kilometrierung is a separate feature from
	 * StreckenStationModel's Kilometrierung, although both are strings declared the same way.
	 */
	@Override
	public EAttribute getAQModelBezeichnung_Kilometrierung() {
		return (EAttribute) aqModelBezeichnungEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAQModelBezeichnung_Kontext() {
		return (EAttribute) aqModelBezeichnungEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAQModelBezeichnung_Background() {
		// Index 3 is feature ID 13, typed EJavaObject. FreeFormFahrStreifenModel declares its own
		// Background feature of the same type; the two are not interchangeable.
		return (EAttribute) aqModelBezeichnungEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAQModelBezeichnung_DarstellungUpdate() {
		return (EAttribute) aqModelBezeichnungEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getAnzeigeModelTypAbstract() {
		return anzeigeModelTypAbstractEClass;
	}

	@Override
	public EAttribute getAnzeigeModelTypAbstract_Bezeichnung() {
		// Local indices 0 to 13 correspond to feature IDs 9 to 22; for example,
		// VerschiebungNachfolger has ID 22 and index 13.
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAnzeigeModelTypAbstract_Kontext() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAnzeigeModelTypAbstract_Inhalte1() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAnzeigeModelTypAbstract_Inhalte2() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAnzeigeModelTypAbstract_DataUpdate() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAnzeigeModelTypAbstract_DarstellungUpdate() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6 is feature ID 15, an int. AnzeigeQuerschnittModelTypAbstract and PickerParent each
	 * declare their own Fahrtrichtung at other indices.
	 */
	@Override
	public EAttribute getAnzeigeModelTypAbstract_Fahrtrichtung() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getAnzeigeModelTypAbstract_Prioritaet() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8 is feature ID 17, the int Blinken. The string Blinktakt follows at index 9, ID 18.
	 */
	@Override
	public EAttribute getAnzeigeModelTypAbstract_Blinken() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getAnzeigeModelTypAbstract_Blinktakt() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getAnzeigeModelTypAbstract_Notwendig() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getAnzeigeModelTypAbstract_AbsolutNotwendig() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getAnzeigeModelTypAbstract_VerschiebungVorgaenger() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getAnzeigeModelTypAbstract_VerschiebungNachfolger() {
		return (EAttribute) anzeigeModelTypAbstractEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * The seventeen lettered display classes from TypA to TypHell have only class getters, because
	 * none of them adds a feature. Their attributes are read through the AnzeigeModelTypAbstract
	 * getters, which return the same feature objects for every subclass.
	 */
	@Override
	public EClass getAnzeigeModelTypA() {
		return anzeigeModelTypAEClass;
	}

	@Override
	public EClass getAnzeigeModelTypB() {
		return anzeigeModelTypBEClass;
	}

	@Override
	public EClass getAnzeigeModelTypC() {
		return anzeigeModelTypCEClass;
	}

	@Override
	public EClass getAnzeigeModelTypC2() {
		return anzeigeModelTypC2EClass;
	}

	@Override
	public EClass getAnzeigeModelTypD() {
		return anzeigeModelTypDEClass;
	}

	@Override
	public EClass getAnzeigeModelTypD2() {
		return anzeigeModelTypD2EClass;
	}

	@Override
	public EClass getAnzeigeModelTypD3() {
		return anzeigeModelTypD3EClass;
	}

	@Override
	public EClass getAnzeigeModelTypT() {
		return anzeigeModelTypTEClass;
	}

	@Override
	public EClass getAnzeigeModelTypT2() {
		return anzeigeModelTypT2EClass;
	}

	@Override
	public EClass getAnzeigeModelTypW() {
		return anzeigeModelTypWEClass;
	}

	@Override
	public EClass getAnzeigeModelTypW1() {
		return anzeigeModelTypW1EClass;
	}

	@Override
	public EClass getAnzeigeModelTypW11() {
		return anzeigeModelTypW11EClass;
	}

	@Override
	public EClass getAnzeigeModelTypW2() {
		return anzeigeModelTypW2EClass;
	}

	@Override
	public EClass getAnzeigeModelTypBAG() {
		return anzeigeModelTypBAGEClass;
	}

	@Override
	public EClass getAnzeigeModelTypBlinker() {
		return anzeigeModelTypBlinkerEClass;
	}

	@Override
	public EClass getAnzeigeModelTypPrg() {
		return anzeigeModelTypPrgEClass;
	}

	@Override
	public EClass getAnzeigeModelTypHell() {
		return anzeigeModelTypHellEClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTypAbstract() {
		return anzeigeQuerschnittModelTypAbstractEClass;
	}

	@Override
	public EAttribute getAnzeigeQuerschnittModelTypAbstract_Bezeichnung() {
		// Local indices 0 to 4 correspond to feature IDs 10 to 14.
		return (EAttribute) anzeigeQuerschnittModelTypAbstractEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAnzeigeQuerschnittModelTypAbstract_Kontext() {
		return (EAttribute) anzeigeQuerschnittModelTypAbstractEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAnzeigeQuerschnittModelTypAbstract_Fahrtrichtung() {
		return (EAttribute) anzeigeQuerschnittModelTypAbstractEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAnzeigeQuerschnittModelTypAbstract_DataUpdate() {
		return (EAttribute) anzeigeQuerschnittModelTypAbstractEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAnzeigeQuerschnittModelTypAbstract_DarstellungUpdate() {
		return (EAttribute) anzeigeQuerschnittModelTypAbstractEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getAnzeigeQuerschnittModelNetzTypAbstract() {
		return anzeigeQuerschnittModelNetzTypAbstractEClass;
	}

	@Override
	public EAttribute getAnzeigeQuerschnittModelNetzTypAbstract_Bezeichnung() {
		// Same attribute names as AnzeigeQuerschnittModelTypAbstract, but a separate class with
		// its own features at IDs 8 to 12. The two sets of getters are not interchangeable.
		return (EAttribute) anzeigeQuerschnittModelNetzTypAbstractEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAnzeigeQuerschnittModelNetzTypAbstract_Kontext() {
		return (EAttribute) anzeigeQuerschnittModelNetzTypAbstractEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAnzeigeQuerschnittModelNetzTypAbstract_Fahrtrichtung() {
		return (EAttribute) anzeigeQuerschnittModelNetzTypAbstractEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAnzeigeQuerschnittModelNetzTypAbstract_DataUpdate() {
		return (EAttribute) anzeigeQuerschnittModelNetzTypAbstractEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAnzeigeQuerschnittModelNetzTypAbstract_DarstellungUpdate() {
		return (EAttribute) anzeigeQuerschnittModelNetzTypAbstractEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Typ1 to Typ8 and TypA14 have no features of their own. The Querschnitt attributes of such an
	 * instance are reached through the AnzeigeQuerschnittModelTypAbstract getters.
	 */
	@Override
	public EClass getAnzeigeQuerschnittModelTyp1() {
		return anzeigeQuerschnittModelTyp1EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp2() {
		return anzeigeQuerschnittModelTyp2EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp3() {
		return anzeigeQuerschnittModelTyp3EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp4() {
		return anzeigeQuerschnittModelTyp4EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp5() {
		return anzeigeQuerschnittModelTyp5EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp6() {
		return anzeigeQuerschnittModelTyp6EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp7() {
		return anzeigeQuerschnittModelTyp7EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp8() {
		return anzeigeQuerschnittModelTyp8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTypA14() {
		return anzeigeQuerschnittModelTypA14EClass;
	}

	/**
	 * The A8 class getters from here to Typ19A8 also return featureless classes. Their class IDs
	 * are fixed in createPackageContents, partly by named values and partly by literals.
	 */
	@Override
	public EClass getAnzeigeQuerschnittModelTyp1A8() {
		return anzeigeQuerschnittModelTyp1A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp2A8() {
		return anzeigeQuerschnittModelTyp2A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp21A8() {
		return anzeigeQuerschnittModelTyp21A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp3A8() {
		return anzeigeQuerschnittModelTyp3A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp4A8() {
		return anzeigeQuerschnittModelTyp4A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp5A8() {
		return anzeigeQuerschnittModelTyp5A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp6A8() {
		return anzeigeQuerschnittModelTyp6A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp6DA8() {
		return anzeigeQuerschnittModelTyp6DA8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp7A8() {
		return anzeigeQuerschnittModelTyp7A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp7DA8() {
		return anzeigeQuerschnittModelTyp7DA8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp9A8() {
		return anzeigeQuerschnittModelTyp9A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp10A8() {
		return anzeigeQuerschnittModelTyp10A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp10DA8() {
		return anzeigeQuerschnittModelTyp10DA8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp11A8() {
		return anzeigeQuerschnittModelTyp11A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp11DA8() {
		return anzeigeQuerschnittModelTyp11DA8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp12A8() {
		return anzeigeQuerschnittModelTyp12A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp12DA8() {
		return anzeigeQuerschnittModelTyp12DA8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp13A8() {
		return anzeigeQuerschnittModelTyp13A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp14A8() {
		return anzeigeQuerschnittModelTyp14A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp14DA8() {
		return anzeigeQuerschnittModelTyp14DA8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp15A8() {
		return anzeigeQuerschnittModelTyp15A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp16A8() {
		return anzeigeQuerschnittModelTyp16A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp16A8B() {
		return anzeigeQuerschnittModelTyp16A8BEClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp16A8C() {
		return anzeigeQuerschnittModelTyp16A8CEClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp17A8() {
		return anzeigeQuerschnittModelTyp17A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp17A8B() {
		return anzeigeQuerschnittModelTyp17A8BEClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp18A8() {
		return anzeigeQuerschnittModelTyp18A8EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTyp19A8() {
		return anzeigeQuerschnittModelTyp19A8EClass;
	}

	@Override
	public EClass getFahrStreifenModelAbstract() {
		return fahrStreifenModelAbstractEClass;
	}

	@Override
	public EAttribute getFahrStreifenModelAbstract_Bezeichnung() {
		// Local indices 0 to 3 correspond to feature IDs 11 to 14.
		return (EAttribute) fahrStreifenModelAbstractEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFahrStreifenModelAbstract_Kontext() {
		return (EAttribute) fahrStreifenModelAbstractEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is feature ID 13, following the offset of 11 for this class.
	 */
	@Override
	public EAttribute getFahrStreifenModelAbstract_DataUpdate() {
		return (EAttribute) fahrStreifenModelAbstractEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getFahrStreifenModelAbstract_DarstellungUpdate() {
		return (EAttribute) fahrStreifenModelAbstractEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * FahrStreifenModel and MessQuerschnittModel add nothing to FahrStreifenModelAbstract, so only
	 * their classes have getters.
	 */
	@Override
	public EClass getFahrStreifenModel() {
		return fahrStreifenModelEClass;
	}

	@Override
	public EClass getMessQuerschnittModel() {
		return messQuerschnittModelEClass;
	}

	@Override
	public EClass getAnschlussStelleModel() {
		return anschlussStelleModelEClass;
	}

	@Override
	public EAttribute getAnschlussStelleModel_Staerke() {
		// AnschlussStelleModel's own feature, ID 15, comes right after the four inherited from
		// FahrStreifenModelAbstract (IDs 11 to 14).
		return (EAttribute) anschlussStelleModelEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getFreeFormFahrStreifenModel() {
		return freeFormFahrStreifenModelEClass;
	}

	@Override
	public EAttribute getFreeFormFahrStreifenModel_Punkte() {
		// IDs 15 and 16 here follow the same numbering after the FahrStreifenModelAbstract
		// features as AnschlussStelleModel.
		return (EAttribute) freeFormFahrStreifenModelEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFreeFormFahrStreifenModel_Background() {
		return (EAttribute) freeFormFahrStreifenModelEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDetektorModelTypAbstract() {
		return detektorModelTypAbstractEClass;
	}

	@Override
	public EAttribute getDetektorModelTypAbstract_Bezeichnung() {
		// Local indices 0 to 4 correspond to feature IDs 10 to 14.
		return (EAttribute) detektorModelTypAbstractEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is feature ID 11. Gerunded sits between Bezeichnung and Kontext, so Kontext is at
	 * index 2 here rather than at index 1 as in most other classes.
	 */
	@Override
	public EAttribute getDetektorModelTypAbstract_Gerunded() {
		return (EAttribute) detektorModelTypAbstractEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDetektorModelTypAbstract_Kontext() {
		return (EAttribute) detektorModelTypAbstractEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDetektorModelTypAbstract_DataUpdate() {
		return (EAttribute) detektorModelTypAbstractEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDetektorModelTypAbstract_DarstellungUpdate() {
		return (EAttribute) detektorModelTypAbstractEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * DetektorLVE has no features of its own. It is the child type named by
	 * FahrStreifenModelAbstract's DoKompositum supertype.
	 */
	@Override
	public EClass getDetektorLVE() {
		return detektorLVEEClass;
	}

	@Override
	public EClass getStreckenStationModel() {
		return streckenStationModelEClass;
	}

	@Override
	public EAttribute getStreckenStationModel_Bezeichnung() {
		// Local indices 0 to 5 correspond to feature IDs 9 to 14.
		return (EAttribute) streckenStationModelEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getStreckenStationModel_Kilometrierung() {
		return (EAttribute) streckenStationModelEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getStreckenStationModel_Kontext() {
		return (EAttribute) streckenStationModelEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 is feature ID 12. Kilometrierung at index 1 pushes Kontext to index 2 and Children
	 * to index 3, one place later than in TabelleMqModel.
	 */
	@Override
	public EAttribute getStreckenStationModel_Children() {
		return (EAttribute) streckenStationModelEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getStreckenStationModel_DataUpdate() {
		return (EAttribute) streckenStationModelEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getStreckenStationModel_DarstellungUpdate() {
		return (EAttribute) streckenStationModelEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getUfdMessStelleModel() {
		return ufdMessStelleModelEClass;
	}

	@Override
	public EAttribute getUfdMessStelleModel_Bezeichnung() {
		// Local indices 0 to 4 correspond to feature IDs 7 to 11.
		return (EAttribute) ufdMessStelleModelEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getUfdMessStelleModel_Kontext() {
		return (EAttribute) ufdMessStelleModelEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is feature ID 9, given the offset of 7 for this class.
	 */
	@Override
	public EAttribute getUfdMessStelleModel_Sensoren() {
		return (EAttribute) ufdMessStelleModelEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getUfdMessStelleModel_DataUpdate() {
		return (EAttribute) ufdMessStelleModelEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getUfdMessStelleModel_DarstellungUpdate() {
		return (EAttribute) ufdMessStelleModelEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * The UfdSensor getters down to WR, and the two MessStelleNS getters after them, return
	 * featureless classes. Their attributes are reached through the AnzeigeModelTypAbstract
	 * getters.
	 */
	@Override
	public EClass getAnzeigeModelUfdSensorFGB() {
		return anzeigeModelUfdSensorFGBEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorFBT() {
		return anzeigeModelUfdSensorFBTEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorFBZ() {
		return anzeigeModelUfdSensorFBZEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorGT() {
		return anzeigeModelUfdSensorGTEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorHK() {
		return anzeigeModelUfdSensorHKEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorLT() {
		return anzeigeModelUfdSensorLTEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorNI() {
		return anzeigeModelUfdSensorNIEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorNS() {
		return anzeigeModelUfdSensorNSEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorRLF() {
		return anzeigeModelUfdSensorRLFEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorRS() {
		return anzeigeModelUfdSensorRSEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorSW() {
		return anzeigeModelUfdSensorSWEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorTPT() {
		return anzeigeModelUfdSensorTPTEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorTT3() {
		return anzeigeModelUfdSensorTT3EClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorWFD() {
		return anzeigeModelUfdSensorWFDEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorWGM() {
		return anzeigeModelUfdSensorWGMEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorWGS() {
		return anzeigeModelUfdSensorWGSEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSensorWR() {
		return anzeigeModelUfdSensorWREClass;
	}

	@Override
	public EClass getAnzeigeModelUfdSbaMessStelleNS() {
		return anzeigeModelUfdSbaMessStelleNSEClass;
	}

	@Override
	public EClass getAnzeigeModelUfdMessStelleNS() {
		return anzeigeModelUfdMessStelleNSEClass;
	}

	@Override
	public EClass getTabelleMqModel() {
		return tabelleMqModelEClass;
	}

	@Override
	public EAttribute getTabelleMqModel_Bezeichnung() {
		// Local indices 0 to 4 correspond to feature IDs 9 to 13.
		return (EAttribute) tabelleMqModelEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTabelleMqModel_Kontext() {
		return (EAttribute) tabelleMqModelEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is feature ID 11. Without a Kilometrierung attribute, Children sits one index lower
	 * here than in StreckenStationModel.
	 */
	@Override
	public EAttribute getTabelleMqModel_Children() {
		return (EAttribute) tabelleMqModelEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTabelleMqModel_DataUpdate() {
		return (EAttribute) tabelleMqModelEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTabelleMqModel_DarstellungUpdate() {
		return (EAttribute) tabelleMqModelEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * StreckenStationModelA14 has no features of its own. Its six attributes are read through the
	 * StreckenStationModel getters.
	 */
	@Override
	public EClass getStreckenStationModelA14() {
		return streckenStationModelA14EClass;
	}

	/**
	 * AnzeigeQuerschnittModelA81 and its three Typ subclasses add no features. Their attributes
	 * are the five of AnzeigeQuerschnittModelTypAbstract, reached through that class's getters.
	 */
	@Override
	public EClass getAnzeigeQuerschnittModelA81() {
		return anzeigeQuerschnittModelA81EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelA81Typ1() {
		return anzeigeQuerschnittModelA81Typ1EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelA81Typ2() {
		return anzeigeQuerschnittModelA81Typ2EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelA81Typ3() {
		return anzeigeQuerschnittModelA81Typ3EClass;
	}

	@Override
	public EClass getAnzeigeModelA81Lsa() {
		return anzeigeModelA81LsaEClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTypA2_3sp() {
		return anzeigeQuerschnittModelTypA2_3spEClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTypA2_1sp() {
		return anzeigeQuerschnittModelTypA2_1spEClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTypA2_1sp2() {
		return anzeigeQuerschnittModelTypA2_1sp2EClass;
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTypA2_1sp3() {
		return anzeigeQuerschnittModelTypA2_1sp3EClass;
	}

	/**
	 * Picker offers only its class, because createPackageContents gives it no features.
	 */
	@Override
	public EClass getPicker() {
		return pickerEClass;
	}

	@Override
	public EClass getPickerVertical() {
		return pickerVerticalEClass;
	}

	@Override
	public EAttribute getPickerVertical_Hoehe() {
		// Local indices 0 to 12 correspond to feature IDs 9 to 21.
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPickerVertical_Breite() {
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPickerVertical_Distanz() {
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPickerVertical_YPosPickerTop() {
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getPickerVertical_KilometrierungZuordnung() {
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5 is feature ID 14, an EDouble. BisKm follows at index 6, ID 15.
	 */
	@Override
	public EAttribute getPickerVertical_VonKm() {
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getPickerVertical_BisKm() {
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getPickerVertical_Sichtbar() {
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8 is feature ID 17, typed with EclipsePackage's RGB data type.
	 */
	@Override
	public EAttribute getPickerVertical_Farbe() {
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getPickerVertical_DarstellungUpdate() {
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Indices 10 to 12 are the booleans Versetzt, Verschoben and Verschiebbar, IDs 19 to 21.
	 * DarstellungUpdate at index 9 sits between them and Farbe.
	 */
	@Override
	public EAttribute getPickerVertical_Versetzt() {
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getPickerVertical_Verschoben() {
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getPickerVertical_Verschiebbar() {
		return (EAttribute) pickerVerticalEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EClass getPickerParent() {
		return pickerParentEClass;
	}

	@Override
	public EAttribute getPickerParent_Hoehe() {
		// Local indices 0 to 10 correspond to feature IDs 10 to 20. PickerParent's features are
		// its own and are not shared with PickerVertical, although several have the same names.
		return (EAttribute) pickerParentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPickerParent_Breite() {
		return (EAttribute) pickerParentEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPickerParent_Distanz() {
		return (EAttribute) pickerParentEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPickerParent_YPosPickerTop() {
		return (EAttribute) pickerParentEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getPickerParent_KilometrierungZuordnung() {
		return (EAttribute) pickerParentEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getPickerParent_TicksAnzeigen() {
		return (EAttribute) pickerParentEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getPickerParent_Fahrtrichtung() {
		return (EAttribute) pickerParentEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7 is feature ID 17. From index 5 on, PickerParent's list differs from
	 * PickerVertical's, so the same index names different features in the two classes; for
	 * example, index 5 is TicksAnzeigen here and VonKm there.
	 */
	@Override
	public EAttribute getPickerParent_ObjektTyp() {
		return (EAttribute) pickerParentEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getPickerParent_FarbeVordergrund() {
		return (EAttribute) pickerParentEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getPickerParent_FarbeHintergrund() {
		return (EAttribute) pickerParentEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, feature ID 20, is the last of PickerParent's eleven attributes, an int.
	 */
	@Override
	public EAttribute getPickerParent_Transparenz() {
		return (EAttribute) pickerParentEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EClass getAnzeigeQuerschnittModelTypA2_3sp2() {
		return anzeigeQuerschnittModelTypA2_3sp2EClass;
	}

	@Override
	public AnlagendarstellungFactory getAnlagendarstellungFactory() {
		// The factory is the one passed to the constructor, so this cast holds as long as the
		// constructor keeps passing AnlagendarstellungFactory.eINSTANCE.
		return (AnlagendarstellungFactory) getEFactoryInstance();
	}

	/**
	 * Guards against building the contents twice, which would create duplicate EClasses and
	 * features.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the empty EClasses and their features. Names, types and supertypes are added later
	 * in initializePackageContents. The first argument of createEClass is the class ID and must
	 * match the IDs the rest of the package uses for each class. The number passed to
	 * createEAttribute or createEReference is the feature ID. The order of the calls per class
	 * sets the local index that the getters above read.
	 */
	public void createPackageContents() {
		// The flag belongs to the instance, while isInited is static. init() calls this method
		// only on the instance it then registers, so in that path the guard matters only for later
		// direct calls.
		if (isCreated)
			return;
		isCreated = true;

		// The reference IDs 7 and 8 do not start at 0. They continue after the features the class
		// inherits, so they must stay in step with the feature count of the supertypes set in
		// initializePackageContents.
		doModelMitVerbLinieEClass = createEClass(DO_MODEL_MIT_VERB_LINIE);
		// createEReference only fixes that feature 7 is a reference and appends it at index 0; its
		// name, type and multiplicity come from initEReference. The kind already matters here,
		// because the two getters cast indices 0 and 1 to EReference, and an attribute in either
		// place would make that cast fail.
		createEReference(doModelMitVerbLinieEClass, 7);
		createEReference(doModelMitVerbLinieEClass, 8);

		// Eighteen attributes with IDs 8 to 25. Inserting one in the middle shifts every later
		// local index and breaks the fixed get(n) calls in the VerhaltenDoTyp getters.
		verhaltenDoTypEClass = createEClass(VERHALTEN_DO_TYP);
		// The first ID, 8, equals the number of features VerhaltenDoTyp inherits, and each further
		// call adds one, so eighteen calls end at 25. A class's feature IDs count its inherited
		// features first and its own after them.
		createEAttribute(verhaltenDoTypEClass, 8);
		createEAttribute(verhaltenDoTypEClass, 9);
		createEAttribute(verhaltenDoTypEClass, 10);
		createEAttribute(verhaltenDoTypEClass, 11);
		createEAttribute(verhaltenDoTypEClass, 12);
		createEAttribute(verhaltenDoTypEClass, 13);
		createEAttribute(verhaltenDoTypEClass, 14);
		createEAttribute(verhaltenDoTypEClass, 15);
		createEAttribute(verhaltenDoTypEClass, 16);
		createEAttribute(verhaltenDoTypEClass, 17);
		createEAttribute(verhaltenDoTypEClass, 18);
		createEAttribute(verhaltenDoTypEClass, 19);
		createEAttribute(verhaltenDoTypEClass, 20);
		createEAttribute(verhaltenDoTypEClass, 21);
		createEAttribute(verhaltenDoTypEClass, 22);
		createEAttribute(verhaltenDoTypEClass, 23);
		createEAttribute(verhaltenDoTypEClass, 24);
		createEAttribute(verhaltenDoTypEClass, 25);

		// No createEAttribute calls follow, here or for any other subclass of
		// AnzeigeModelTypAbstract. Their own feature lists stay empty and every feature they have
		// is inherited.
		anzeigeModelTypAsEClass = createEClass(ANZEIGE_MODEL_TYP_AS);

		// Three attributes at IDs 8 to 10. AQModelBezeichnung below starts two higher, at 10,
		// which matches the two references it also inherits from DoModelMitVerbLinie.
		aqModelTypGenericEClass = createEClass(AQ_MODEL_TYP_GENERIC);
		createEAttribute(aqModelTypGenericEClass, 8);
		createEAttribute(aqModelTypGenericEClass, 9);
		createEAttribute(aqModelTypGenericEClass, 10);

		// IDs 10 to 14, read by the getters as indices 0 to 4. The names Bezeichnung,
		// Kilometrierung, Kontext, Background and DarstellungUpdate are attached later in the same
		// order.
		aqModelBezeichnungEClass = createEClass(AQ_MODEL_BEZEICHNUNG);
		createEAttribute(aqModelBezeichnungEClass, 10);
		createEAttribute(aqModelBezeichnungEClass, 11);
		createEAttribute(aqModelBezeichnungEClass, 12);
		createEAttribute(aqModelBezeichnungEClass, 13);
		createEAttribute(aqModelBezeichnungEClass, 14);

		// Fourteen attributes with IDs 9 to 22. Every class that extends AnzeigeModelTypAbstract
		// inherits them, so their order also affects the subclasses' feature numbering.
		anzeigeModelTypAbstractEClass = createEClass(ANZEIGE_MODEL_TYP_ABSTRACT);
		createEAttribute(anzeigeModelTypAbstractEClass, 9);
		createEAttribute(anzeigeModelTypAbstractEClass, 10);
		createEAttribute(anzeigeModelTypAbstractEClass, 11);
		createEAttribute(anzeigeModelTypAbstractEClass, 12);
		createEAttribute(anzeigeModelTypAbstractEClass, 13);
		createEAttribute(anzeigeModelTypAbstractEClass, 14);
		createEAttribute(anzeigeModelTypAbstractEClass, 15);
		createEAttribute(anzeigeModelTypAbstractEClass, 16);
		createEAttribute(anzeigeModelTypAbstractEClass, 17);
		createEAttribute(anzeigeModelTypAbstractEClass, 18);
		createEAttribute(anzeigeModelTypAbstractEClass, 19);
		createEAttribute(anzeigeModelTypAbstractEClass, 20);
		createEAttribute(anzeigeModelTypAbstractEClass, 21);
		createEAttribute(anzeigeModelTypAbstractEClass, 22);

		// From TypA to TypHell, seventeen classes get no createEAttribute calls. All their IDs, up
		// to 22, come from DoModelMitVerbLinie and AnzeigeModelTypAbstract, so each of these
		// classes has the same feature set under a different EClass.
		anzeigeModelTypAEClass = createEClass(ANZEIGE_MODEL_TYP_A);

		anzeigeModelTypBEClass = createEClass(ANZEIGE_MODEL_TYP_B);

		anzeigeModelTypCEClass = createEClass(ANZEIGE_MODEL_TYP_C);

		anzeigeModelTypC2EClass = createEClass(ANZEIGE_MODEL_TYP_C2);

		anzeigeModelTypDEClass = createEClass(ANZEIGE_MODEL_TYP_D);

		anzeigeModelTypD2EClass = createEClass(ANZEIGE_MODEL_TYP_D2);

		anzeigeModelTypD3EClass = createEClass(ANZEIGE_MODEL_TYP_D3);

		anzeigeModelTypTEClass = createEClass(ANZEIGE_MODEL_TYP_T);

		anzeigeModelTypT2EClass = createEClass(ANZEIGE_MODEL_TYP_T2);

		anzeigeModelTypWEClass = createEClass(ANZEIGE_MODEL_TYP_W);

		anzeigeModelTypW1EClass = createEClass(ANZEIGE_MODEL_TYP_W1);

		anzeigeModelTypW11EClass = createEClass(ANZEIGE_MODEL_TYP_W11);

		anzeigeModelTypW2EClass = createEClass(ANZEIGE_MODEL_TYP_W2);

		anzeigeModelTypBAGEClass = createEClass(ANZEIGE_MODEL_TYP_BAG);

		anzeigeModelTypBlinkerEClass = createEClass(ANZEIGE_MODEL_TYP_BLINKER);

		anzeigeModelTypPrgEClass = createEClass(ANZEIGE_MODEL_TYP_PRG);

		anzeigeModelTypHellEClass = createEClass(ANZEIGE_MODEL_TYP_HELL);

		// IDs 10 to 14, one higher than a class under DoModelMitVerbLinie alone, such as
		// StreckenStationModel at 9. The extra one corresponds to the DoKompositum supertype that
		// initializePackageContents adds as the second generic supertype.
		anzeigeQuerschnittModelTypAbstractEClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT);
		createEAttribute(anzeigeQuerschnittModelTypAbstractEClass, 10);
		createEAttribute(anzeigeQuerschnittModelTypAbstractEClass, 11);
		createEAttribute(anzeigeQuerschnittModelTypAbstractEClass, 12);
		createEAttribute(anzeigeQuerschnittModelTypAbstractEClass, 13);
		createEAttribute(anzeigeQuerschnittModelTypAbstractEClass, 14);

		// Starts at 8, two below AnzeigeQuerschnittModelTypAbstract, because DoModel takes the
		// place of DoModelMitVerbLinie among its supertypes. The two references at IDs 7 and 8 are
		// therefore not part of this class.
		anzeigeQuerschnittModelNetzTypAbstractEClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_NETZ_TYP_ABSTRACT);
		createEAttribute(anzeigeQuerschnittModelNetzTypAbstractEClass, 8);
		createEAttribute(anzeigeQuerschnittModelNetzTypAbstractEClass, 9);
		createEAttribute(anzeigeQuerschnittModelNetzTypAbstractEClass, 10);
		createEAttribute(anzeigeQuerschnittModelNetzTypAbstractEClass, 11);
		createEAttribute(anzeigeQuerschnittModelNetzTypAbstractEClass, 12);

		// Typ1 to Typ8 and TypA14 get no features. All of theirs, up to ID 14, come from
		// AnzeigeQuerschnittModelTypAbstract and its supertypes.
		anzeigeQuerschnittModelTyp1EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP1);

		anzeigeQuerschnittModelTyp2EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP2);

		anzeigeQuerschnittModelTyp3EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP3);

		anzeigeQuerschnittModelTyp4EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP4);

		anzeigeQuerschnittModelTyp5EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP5);

		anzeigeQuerschnittModelTyp6EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP6);

		anzeigeQuerschnittModelTyp7EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP7);

		anzeigeQuerschnittModelTyp8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP8);

		anzeigeQuerschnittModelTypA14EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP_A14);

		// From Typ1A8 to Typ9A8 the class IDs are given as the literals 34 to 44, one per class in
		// creation order. Each must agree with the class ID the rest of the package uses for that
		// class; changing one literal alone would split the two apart.
		anzeigeQuerschnittModelTyp1A8EClass = createEClass(34);

		anzeigeQuerschnittModelTyp2A8EClass = createEClass(35);

		anzeigeQuerschnittModelTyp21A8EClass = createEClass(36);

		anzeigeQuerschnittModelTyp3A8EClass = createEClass(37);

		anzeigeQuerschnittModelTyp4A8EClass = createEClass(38);

		anzeigeQuerschnittModelTyp5A8EClass = createEClass(39);

		anzeigeQuerschnittModelTyp6A8EClass = createEClass(40);

		anzeigeQuerschnittModelTyp6DA8EClass = createEClass(41);

		anzeigeQuerschnittModelTyp7A8EClass = createEClass(42);

		anzeigeQuerschnittModelTyp7DA8EClass = createEClass(43);

		anzeigeQuerschnittModelTyp9A8EClass = createEClass(44);

		anzeigeQuerschnittModelTyp10A8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP10_A8);

		anzeigeQuerschnittModelTyp10DA8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP10_DA8);

		anzeigeQuerschnittModelTyp11A8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP11_A8);

		anzeigeQuerschnittModelTyp11DA8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP11_DA8);

		anzeigeQuerschnittModelTyp12A8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP12_A8);

		anzeigeQuerschnittModelTyp12DA8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP12_DA8);

		anzeigeQuerschnittModelTyp13A8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP13_A8);

		anzeigeQuerschnittModelTyp14A8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP14_A8);

		anzeigeQuerschnittModelTyp14DA8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP14_DA8);

		anzeigeQuerschnittModelTyp15A8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP15_A8);

		// The literal 55 fits the sequence around it: Typ9A8 took 44, and ten classes, Typ10A8 to
		// Typ15A8, have been created since, so 44 + 10 + 1 gives 55.
		anzeigeQuerschnittModelTyp16A8EClass = createEClass(55);

		anzeigeQuerschnittModelTyp16A8BEClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B);

		anzeigeQuerschnittModelTyp16A8CEClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C);

		anzeigeQuerschnittModelTyp17A8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8);

		anzeigeQuerschnittModelTyp17A8BEClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B);

		anzeigeQuerschnittModelTyp18A8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8);

		anzeigeQuerschnittModelTyp19A8EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8);

		// IDs 11 to 14. The subclasses AnschlussStelleModel and FreeFormFahrStreifenModel continue
		// their own IDs at 15.
		fahrStreifenModelAbstractEClass = createEClass(FAHR_STREIFEN_MODEL_ABSTRACT);
		createEAttribute(fahrStreifenModelAbstractEClass, 11);
		createEAttribute(fahrStreifenModelAbstractEClass, 12);
		createEAttribute(fahrStreifenModelAbstractEClass, 13);
		createEAttribute(fahrStreifenModelAbstractEClass, 14);

		// FahrStreifenModel and MessQuerschnittModel get no features, so after
		// FahrStreifenModelAbstract's 14 the next free ID is still 15 for the two subclasses below
		// that do add features.
		fahrStreifenModelEClass = createEClass(FAHR_STREIFEN_MODEL);

		messQuerschnittModelEClass = createEClass(MESS_QUERSCHNITT_MODEL);

		anschlussStelleModelEClass = createEClass(ANSCHLUSS_STELLE_MODEL);
		createEAttribute(anschlussStelleModelEClass, 15);

		freeFormFahrStreifenModelEClass = createEClass(FREE_FORM_FAHR_STREIFEN_MODEL);
		// Punkte and Background take IDs 15 and 16. They can reuse AnschlussStelleModel's 15
		// because feature IDs are counted per class, not across the package.
		createEAttribute(freeFormFahrStreifenModelEClass, 15);
		createEAttribute(freeFormFahrStreifenModelEClass, 16);

		detektorModelTypAbstractEClass = createEClass(DETEKTOR_MODEL_TYP_ABSTRACT);
		// IDs 10 to 14 for Bezeichnung, Gerunded, Kontext, DataUpdate and DarstellungUpdate, in
		// the order the getters read them. The start of 10 is the same as for AQModelBezeichnung,
		// which has the same two supertypes.
		createEAttribute(detektorModelTypAbstractEClass, 10);
		createEAttribute(detektorModelTypAbstractEClass, 11);
		createEAttribute(detektorModelTypAbstractEClass, 12);
		createEAttribute(detektorModelTypAbstractEClass, 13);
		createEAttribute(detektorModelTypAbstractEClass, 14);

		// DetektorLVE is created after FahrStreifenModelAbstract, which names it as a type
		// argument. That is possible because the generic supertype naming it is built only in
		// initializePackageContents, when every EClass field has been set.
		detektorLVEEClass = createEClass(DETEKTOR_LVE);

		streckenStationModelEClass = createEClass(STRECKEN_STATION_MODEL);
		// Six attributes, IDs 9 to 14; 9 is the first free ID under DoModelMitVerbLinie as sole
		// supertype.
		createEAttribute(streckenStationModelEClass, 9);
		createEAttribute(streckenStationModelEClass, 10);
		createEAttribute(streckenStationModelEClass, 11);
		createEAttribute(streckenStationModelEClass, 12);
		createEAttribute(streckenStationModelEClass, 13);
		createEAttribute(streckenStationModelEClass, 14);

		ufdMessStelleModelEClass = createEClass(UFD_MESS_STELLE_MODEL);
		// Five attributes, IDs 7 to 11, read by the getters as indices 0 to 4.
		createEAttribute(ufdMessStelleModelEClass, 7);
		createEAttribute(ufdMessStelleModelEClass, 8);
		createEAttribute(ufdMessStelleModelEClass, 9);
		createEAttribute(ufdMessStelleModelEClass, 10);
		createEAttribute(ufdMessStelleModelEClass, 11);

		anzeigeModelUfdSensorFGBEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_FGB);

		anzeigeModelUfdSensorFBTEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_FBT);

		anzeigeModelUfdSensorFBZEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_FBZ);

		anzeigeModelUfdSensorGTEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_GT);

		anzeigeModelUfdSensorHKEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_HK);

		anzeigeModelUfdSensorLTEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_LT);

		anzeigeModelUfdSensorNIEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_NI);

		anzeigeModelUfdSensorNSEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_NS);

		anzeigeModelUfdSensorRLFEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_RLF);

		anzeigeModelUfdSensorRSEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_RS);

		anzeigeModelUfdSensorSWEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_SW);

		anzeigeModelUfdSensorTPTEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_TPT);

		anzeigeModelUfdSensorTT3EClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_TT3);

		anzeigeModelUfdSensorWFDEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_WFD);

		anzeigeModelUfdSensorWGMEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_WGM);

		anzeigeModelUfdSensorWGSEClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_WGS);

		anzeigeModelUfdSensorWREClass = createEClass(ANZEIGE_MODEL_UFD_SENSOR_WR);

		anzeigeModelUfdSbaMessStelleNSEClass = createEClass(ANZEIGE_MODEL_UFD_SBA_MESS_STELLE_NS);

		anzeigeModelUfdMessStelleNSEClass = createEClass(ANZEIGE_MODEL_UFD_MESS_STELLE_NS);

		tabelleMqModelEClass = createEClass(TABELLE_MQ_MODEL);
		// IDs 9 to 13. The start equals StreckenStationModel's because both have
		// DoModelMitVerbLinie as their only supertype; with one attribute fewer, the range ends at
		// 13 rather than 14.
		createEAttribute(tabelleMqModelEClass, 9);
		createEAttribute(tabelleMqModelEClass, 10);
		createEAttribute(tabelleMqModelEClass, 11);
		createEAttribute(tabelleMqModelEClass, 12);
		createEAttribute(tabelleMqModelEClass, 13);

		// No features. Instances get StreckenStationModel's six attributes at the same IDs 9 to
		// 14, because a single supertype passes its numbering on unchanged.
		streckenStationModelA14EClass = createEClass(STRECKEN_STATION_MODEL_A14);

		// A81Typ1 gets class ID 92, before its supertype A81 at 93. This works because supertype
		// links are only added in initializePackageContents, after all classes exist.
		anzeigeQuerschnittModelA81Typ1EClass = createEClass(92);

		anzeigeQuerschnittModelA81EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_A81);

		// A81Typ2, A81Typ3 and AnzeigeModelA81Lsa continue with the literal IDs 94, 95 and 96, in
		// creation order.
		anzeigeQuerschnittModelA81Typ2EClass = createEClass(94);

		anzeigeQuerschnittModelA81Typ3EClass = createEClass(95);

		anzeigeModelA81LsaEClass = createEClass(96);

		// The five TypA2 classes have no features; A2_3sp2 is created second among them.
		anzeigeQuerschnittModelTypA2_3spEClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_3SP);

		anzeigeQuerschnittModelTypA2_3sp2EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_3SP2);

		anzeigeQuerschnittModelTypA2_1spEClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP);

		anzeigeQuerschnittModelTypA2_1sp2EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP2);

		anzeigeQuerschnittModelTypA2_1sp3EClass = createEClass(ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP3);

		// Picker is created before PickerVertical and PickerParent, but its place here has no
		// effect on their numbering. That depends only on the IDs passed in the calls below.
		pickerEClass = createEClass(PICKER);

		// Thirteen attributes with IDs 9 to 21, matching get(0) to get(12) in the PickerVertical
		// getters.
		pickerVerticalEClass = createEClass(PICKER_VERTICAL);
		createEAttribute(pickerVerticalEClass, 9);
		createEAttribute(pickerVerticalEClass, 10);
		createEAttribute(pickerVerticalEClass, 11);
		createEAttribute(pickerVerticalEClass, 12);
		createEAttribute(pickerVerticalEClass, 13);
		createEAttribute(pickerVerticalEClass, 14);
		createEAttribute(pickerVerticalEClass, 15);
		createEAttribute(pickerVerticalEClass, 16);
		createEAttribute(pickerVerticalEClass, 17);
		createEAttribute(pickerVerticalEClass, 18);
		createEAttribute(pickerVerticalEClass, 19);
		createEAttribute(pickerVerticalEClass, 20);
		createEAttribute(pickerVerticalEClass, 21);

		// Eleven attributes with IDs 10 to 20, matching get(0) to get(10) in the PickerParent
		// getters.
		pickerParentEClass = createEClass(PICKER_PARENT);
		createEAttribute(pickerParentEClass, 10);
		createEAttribute(pickerParentEClass, 11);
		createEAttribute(pickerParentEClass, 12);
		createEAttribute(pickerParentEClass, 13);
		createEAttribute(pickerParentEClass, 14);
		createEAttribute(pickerParentEClass, 15);
		createEAttribute(pickerParentEClass, 16);
		createEAttribute(pickerParentEClass, 17);
		createEAttribute(pickerParentEClass, 18);
		createEAttribute(pickerParentEClass, 19);
		createEAttribute(pickerParentEClass, 20);
	}

	/**
	 * Guards against running the initialisation twice, which would add supertypes and type
	 * arguments a second time.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in names, supertypes, feature types and multiplicities for what createPackageContents
	 * created. It needs the three external packages to be in the registry already, because it
	 * fetches them by URI and uses them right away.
	 */
	public void initializePackageContents() {
		// Like isCreated, this flag belongs to the instance. The early return also skips
		// createResource, so a second call leaves the resource from the first call in place.
		if (isInitialized)
			return;
		isInitialized = true;

		// Name and prefix are the same plain package name. The prefix is what XML serialisation
		// writes for this namespace.
		setName("anlagendarstellung");
		setNsPrefix("anlagendarstellung");
		setNsURI("http://de.aldenor.buv.plugin.anlagendarstellung/1.0");

		// These registry lookups expect the dependencies to be registered under exactly these
		// URIs. init() forces only DobjPackage to load first.
		DobjPackage theDobjPackage = (DobjPackage) EPackage.Registry.INSTANCE.getEPackage("http://de.aldenor.buv.plugin.dobj/1.0");
		// If nothing is registered under this URI, getEPackage returns null, and the first use,
		// theGefPackage.getSized() for AQModelTypGeneric, throws a NullPointerException. If a
		// descriptor is registered instead, this call resolves it to its package.
		GefPackage theGefPackage = (GefPackage) EPackage.Registry.INSTANCE.getEPackage("http://com.bitctrl.lib.eclipse.gef/1.0");
		// Used only for the RGB types of PickerVertical and PickerParent near the end of this
		// method. A missing registry entry for this URI therefore fails late, when most classes
		// are already initialised.
		EclipsePackage theEclipsePackage = (EclipsePackage) EPackage.Registry.INSTANCE.getEPackage("http://com.bitctrl.lib.eclipse/1.0");

		// The order of the add calls sets the order of the supertypes. For classes with several
		// supertypes, the first one listed is the primary one.
		doModelMitVerbLinieEClass.getESuperTypes().add(theDobjPackage.getDoModel());
		// VerhaltenDoTyp's feature IDs from 8 upward assume that ConfiguratedDoTyp's features come
		// before its own, so a change in that supertype's feature count would shift them.
		verhaltenDoTypEClass.getESuperTypes().add(theDobjPackage.getConfiguratedDoTyp());
		// AnzeigeModelTypAs is linked before AnzeigeModelTypAbstract gets its own supertype a few
		// lines down. The order of these links within this method does not matter, because a
		// class's inherited features are gathered from its supertypes only when they are asked
		// for.
		anzeigeModelTypAsEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		aqModelTypGenericEClass.getESuperTypes().add(theDobjPackage.getDoModel());
		aqModelTypGenericEClass.getESuperTypes().add(theGefPackage.getSized());
		aqModelBezeichnungEClass.getESuperTypes().add(this.getDoModelMitVerbLinie());
		aqModelBezeichnungEClass.getESuperTypes().add(theGefPackage.getSized());
		// Every class that extends AnzeigeModelTypAbstract reaches DoModelMitVerbLinie through
		// this one link. This is where all thirty-eight display classes get targetOf and target.
		anzeigeModelTypAbstractEClass.getESuperTypes().add(this.getDoModelMitVerbLinie());
		// Seventeen single-supertype links. None of these classes adds a feature, so each is a
		// distinct EClass with a feature set identical to the others.
		anzeigeModelTypAEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypBEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypCEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypC2EClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypDEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypD2EClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypD3EClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypTEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypT2EClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypWEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypW1EClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypW11EClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypW2EClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypBAGEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypBlinkerEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypPrgEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelTypHellEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());

		// Generic supertypes are needed wherever a type argument appears. Here
		// AnzeigeQuerschnittModelTypAbstract extends DoModelMitVerbLinie and
		// DoKompositum<AnzeigeModelTypAbstract>, so its children are typed as display models.
		EGenericType g1 = createEGenericType(this.getDoModelMitVerbLinie());
		anzeigeQuerschnittModelTypAbstractEClass.getEGenericSuperTypes().add(g1);
		// g1 is reused for the next generic type. The earlier object is already held by the
		// supertype list, so reassigning the variable does not affect it.
		g1 = createEGenericType(theDobjPackage.getDoKompositum());
		EGenericType g2 = createEGenericType(this.getAnzeigeModelTypAbstract());
		// Adding g2 as a type argument turns this into DoKompositum<AnzeigeModelTypAbstract>
		// rather than a raw DoKompositum.
		g1.getETypeArguments().add(g2);
		anzeigeQuerschnittModelTypAbstractEClass.getEGenericSuperTypes().add(g1);
		// The Netz variant lists DoKompositum<AnzeigeModelTypAbstract> before DoModel, which is
		// the reverse of AnzeigeQuerschnittModelTypAbstract's order.
		g1 = createEGenericType(theDobjPackage.getDoKompositum());
		g2 = createEGenericType(this.getAnzeigeModelTypAbstract());
		g1.getETypeArguments().add(g2);
		anzeigeQuerschnittModelNetzTypAbstractEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(theDobjPackage.getDoModel());
		anzeigeQuerschnittModelNetzTypAbstractEClass.getEGenericSuperTypes().add(g1);

		// Thirty-seven links from Typ1 to Typ19A8, all to the same abstract class. Since none of
		// these classes adds features, their instances all carry the same Querschnitt attributes.
		anzeigeQuerschnittModelTyp1EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp2EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp3EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp4EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp5EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp6EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp7EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTypA14EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp1A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp2A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp21A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp3A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp4A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp5A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp6A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp6DA8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp7A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp7DA8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp9A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp10A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp10DA8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp11A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp11DA8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp12A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp12DA8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp13A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp14A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp14DA8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp15A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp16A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp16A8BEClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp16A8CEClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp17A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp17A8BEClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp18A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTyp19A8EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());

		// FahrStreifenModelAbstract is a DoModelMitVerbLinie, a DoKompositum of DetektorLVE and
		// Sized, in that order.
		g1 = createEGenericType(this.getDoModelMitVerbLinie());
		fahrStreifenModelAbstractEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(theDobjPackage.getDoKompositum());
		g2 = createEGenericType(this.getDetektorLVE());
		g1.getETypeArguments().add(g2);
		fahrStreifenModelAbstractEClass.getEGenericSuperTypes().add(g1);
		// Sized comes third, after DoKompositum<DetektorLVE>. FahrStreifenModelAbstract's own IDs
		// start at 11, one above AnzeigeQuerschnittModelTypAbstract's 10, in step with this extra
		// supertype.
		g1 = createEGenericType(theGefPackage.getSized());
		fahrStreifenModelAbstractEClass.getEGenericSuperTypes().add(g1);
		// The four subclasses each take FahrStreifenModelAbstract as their only supertype and so
		// also inherit its DetektorLVE-typed DoKompositum.
		fahrStreifenModelEClass.getESuperTypes().add(this.getFahrStreifenModelAbstract());
		messQuerschnittModelEClass.getESuperTypes().add(this.getFahrStreifenModelAbstract());
		anschlussStelleModelEClass.getESuperTypes().add(this.getFahrStreifenModelAbstract());
		freeFormFahrStreifenModelEClass.getESuperTypes().add(this.getFahrStreifenModelAbstract());
		// Two supertypes, DoModelMitVerbLinie and then Sized, the same pair and order as
		// AQModelBezeichnung. Both classes start their own IDs at 10.
		detektorModelTypAbstractEClass.getESuperTypes().add(this.getDoModelMitVerbLinie());
		detektorModelTypAbstractEClass.getESuperTypes().add(theGefPackage.getSized());
		detektorLVEEClass.getESuperTypes().add(this.getDetektorModelTypAbstract());
		streckenStationModelEClass.getESuperTypes().add(this.getDoModelMitVerbLinie());
		// DoModel rather than DoModelMitVerbLinie, which keeps UfdMessStelleModel free of targetOf
		// and target.
		ufdMessStelleModelEClass.getESuperTypes().add(theDobjPackage.getDoModel());
		anzeigeModelUfdSensorFGBEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorFBTEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorFBZEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorGTEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorHKEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorLTEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorNIEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorNSEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorRLFEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorRSEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorSWEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorTPTEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorTT3EClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorWFDEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorWGMEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorWGSEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSensorWREClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdSbaMessStelleNSEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeModelUfdMessStelleNSEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		tabelleMqModelEClass.getESuperTypes().add(this.getDoModelMitVerbLinie());
		// StreckenStationModelA14 extends a concrete class, so a slot typed as
		// StreckenStationModel can hold an instance of either class.
		streckenStationModelA14EClass.getESuperTypes().add(this.getStreckenStationModel());
		// A81Typ1, Typ2 and Typ3 extend AnzeigeQuerschnittModelA81, which in turn extends
		// AnzeigeQuerschnittModelTypAbstract. So they pick up the Querschnitt attributes through
		// two levels.
		anzeigeQuerschnittModelA81Typ1EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelA81());
		anzeigeQuerschnittModelA81EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelA81Typ2EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelA81());
		anzeigeQuerschnittModelA81Typ3EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelA81());
		anzeigeModelA81LsaEClass.getESuperTypes().add(this.getAnzeigeModelTypAbstract());
		anzeigeQuerschnittModelTypA2_3spEClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTypA2_3sp2EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTypA2_1spEClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTypA2_1sp2EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		anzeigeQuerschnittModelTypA2_1sp3EClass.getESuperTypes().add(this.getAnzeigeQuerschnittModelTypAbstract());
		pickerEClass.getESuperTypes().add(this.getDoModelMitVerbLinie());
		// PickerVertical gets DoModelMitVerbLinie both directly and through Picker. The direct
		// link is listed first.
		pickerVerticalEClass.getESuperTypes().add(this.getDoModelMitVerbLinie());
		pickerVerticalEClass.getESuperTypes().add(this.getPicker());

		// PickerParent is a DoKompositum whose children are typed as PickerVertical.
		g1 = createEGenericType(this.getDoModelMitVerbLinie());
		pickerParentEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(theDobjPackage.getDoKompositum());
		// The type argument is PickerVertical, not Picker, so PickerParent's children are typed as
		// vertical pickers only.
		g2 = createEGenericType(this.getPickerVertical());
		g1.getETypeArguments().add(g2);
		pickerParentEClass.getEGenericSuperTypes().add(g1);

		// DoModelMitVerbLinie is abstract. Only its subclasses can be instantiated through the
		// factory.
		initEClass(doModelMitVerbLinieEClass, DoModelMitVerbLinie.class, "DoModelMitVerbLinie", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// targetOf has multiplicity 0..-1, where -1 means unbounded. It is not composite, so the
		// referenced models are not owned or contained by this object and are resolved as proxies
		// when needed.
		initEReference(getDoModelMitVerbLinie_TargetOf(), this.getDoModelMitVerbLinie(), null, "targetOf", null, 0, -1, DoModelMitVerbLinie.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// target has multiplicity 0..1 and is neither composite nor paired as an opposite with
		// targetOf. Keeping the two references consistent is left to the code that sets them.
		initEReference(getDoModelMitVerbLinie_Target(), this.getDoModelMitVerbLinie(), null, "target", null, 0, 1, DoModelMitVerbLinie.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Concrete, so the factory can create VerhaltenDoTyp instances directly. The eighteen
		// initEAttribute calls below reach their features through the getters, so every getter
		// index has to point at the attribute being named.
		initEClass(verhaltenDoTypEClass, VerhaltenDoTyp.class, "VerhaltenDoTyp", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// All eighteen Id attributes are single-valued strings with a null default, so an unset Id
		// reads as null rather than an empty string.
		initEAttribute(getVerhaltenDoTyp_KontextMenueIdIstZustand(), ecorePackage.getEString(), "KontextMenueIdIstZustand", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Argument order used throughout: feature, type, name, default literal, lower and upper
		// bound, instance class, then the transient, volatile, changeable, unsettable, id, unique,
		// derived and ordered flags. Every attribute in this package has bounds 0 and 1 and is
		// changeable, non-volatile, not derived, not unsettable and not an ID. Only the transient
		// flag varies, and it is set on exactly the six EEList<?> attributes.
		initEAttribute(getVerhaltenDoTyp_KontextMenueIdSollZustand(), ecorePackage.getEString(), "KontextMenueIdSollZustand", null, 0, 1,
				VerhaltenDoTyp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_KontextMenueIdHandSchaltung(), ecorePackage.getEString(), "KontextMenueIdHandSchaltung", null, 0, 1,
				VerhaltenDoTyp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_KontextMenueIdSimulation(), ecorePackage.getEString(), "KontextMenueIdSimulation", null, 0, 1,
				VerhaltenDoTyp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_KontextMenueIdTrichter(), ecorePackage.getEString(), "KontextMenueIdTrichter", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_KontextMenueIdParameter(), ecorePackage.getEString(), "KontextMenueIdParameter", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_DoppelKlickIdIstZustand(), ecorePackage.getEString(), "DoppelKlickIdIstZustand", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_DoppelKlickIdSollZustand(), ecorePackage.getEString(), "DoppelKlickIdSollZustand", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_DoppelKlickIdHandSchaltung(), ecorePackage.getEString(), "DoppelKlickIdHandSchaltung", null, 0, 1,
				VerhaltenDoTyp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_DoppelKlickIdSimulation(), ecorePackage.getEString(), "DoppelKlickIdSimulation", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_DoppelKlickIdTrichter(), ecorePackage.getEString(), "DoppelKlickIdTrichter", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_DoppelKlickIdParameter(), ecorePackage.getEString(), "DoppelKlickIdParameter", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_ToolTipIdIstZustand(), ecorePackage.getEString(), "ToolTipIdIstZustand", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_ToolTipIdSollZustand(), ecorePackage.getEString(), "ToolTipIdSollZustand", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_ToolTipIdHandSchaltung(), ecorePackage.getEString(), "ToolTipIdHandSchaltung", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_ToolTipIdSimulation(), ecorePackage.getEString(), "ToolTipIdSimulation", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_ToolTipIdTrichter(), ecorePackage.getEString(), "ToolTipIdTrichter", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVerhaltenDoTyp_ToolTipIdParameter(), ecorePackage.getEString(), "ToolTipIdParameter", null, 0, 1, VerhaltenDoTyp.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// AnzeigeModelTypAs is concrete and has no features to initialise, so this initEClass call
		// is the only setup it receives.
		initEClass(anzeigeModelTypAsEClass, AnzeigeModelTypAs.class, "AnzeigeModelTypAs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(aqModelTypGenericEClass, AQModelTypGeneric.class, "AQModelTypGeneric", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// AQName defaults to the empty string, unlike the Id strings of VerhaltenDoTyp, which
		// default to null.
		initEAttribute(getAQModelTypGeneric_AQName(), ecorePackage.getEString(), "AQName", "", 0, 1, AQModelTypGeneric.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Kontext is an EInt with no default literal, so its Ecore default is 0. The same holds
		// for every int attribute in this package, since all of them pass null as the default
		// literal.
		initEAttribute(getAQModelTypGeneric_Kontext(), ecorePackage.getEInt(), "Kontext", null, 0, 1, AQModelTypGeneric.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EEList with a wildcard type argument, i.e. EEList<?>. The same three-step pattern is
		// repeated below for every list-valued attribute.
		g1 = createEGenericType(ecorePackage.getEEList());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// Anzeigen is transient, so it is not written when the model is saved and is empty or null
		// after loading until filled at runtime.
		initEAttribute(getAQModelTypGeneric_Anzeigen(), g1, "Anzeigen", null, 0, 1, AQModelTypGeneric.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aqModelBezeichnungEClass, AQModelBezeichnung.class, "AQModelBezeichnung", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bezeichnung has a default literal here, as in every class that declares a Bezeichnung,
		// while the EJavaObject attributes further down have none and default to null.
		initEAttribute(getAQModelBezeichnung_Bezeichnung(), ecorePackage.getEString(), "Bezeichnung", "", 0, 1, AQModelBezeichnung.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAQModelBezeichnung_Kilometrierung(), ecorePackage.getEString(), "Kilometrierung", "", 0, 1, AQModelBezeichnung.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAQModelBezeichnung_Kontext(), ecorePackage.getEInt(), "Kontext", null, 0, 1, AQModelBezeichnung.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EJavaObject attributes such as Background and DarstellungUpdate are not transient.
		// Whether they survive saving depends on whether the stored object can be converted to and
		// from a string.
		initEAttribute(getAQModelBezeichnung_Background(), ecorePackage.getEJavaObject(), "Background", null, 0, 1, AQModelBezeichnung.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAQModelBezeichnung_DarstellungUpdate(), ecorePackage.getEJavaObject(), "DarstellungUpdate", null, 0, 1, AQModelBezeichnung.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract, so no instance has exactly this class. Its fourteen attributes are initialised
		// here once and shared by all thirty-eight subclasses.
		initEClass(anzeigeModelTypAbstractEClass, AnzeigeModelTypAbstract.class, "AnzeigeModelTypAbstract", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAnzeigeModelTypAbstract_Bezeichnung(), ecorePackage.getEString(), "Bezeichnung", "", 0, 1, AnzeigeModelTypAbstract.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAnzeigeModelTypAbstract_Kontext(), ecorePackage.getEInt(), "Kontext", null, 0, 1, AnzeigeModelTypAbstract.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(ecorePackage.getEEList());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// Inhalte1 and Inhalte2 are transient lists, so they are not persisted with the model.
		initEAttribute(getAnzeigeModelTypAbstract_Inhalte1(), g1, "Inhalte1", null, 0, 1, AnzeigeModelTypAbstract.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(ecorePackage.getEEList());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEAttribute(getAnzeigeModelTypAbstract_Inhalte2(), g1, "Inhalte2", null, 0, 1, AnzeigeModelTypAbstract.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAnzeigeModelTypAbstract_DataUpdate(), ecorePackage.getEJavaObject(), "DataUpdate", null, 0, 1, AnzeigeModelTypAbstract.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAnzeigeModelTypAbstract_DarstellungUpdate(), ecorePackage.getEJavaObject(), "DarstellungUpdate", null, 0, 1,
				AnzeigeModelTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Fahrtrichtung is an int here, in both Querschnitt abstract classes and in PickerParent;
		// each is a separate feature with a default of 0.
		initEAttribute(getAnzeigeModelTypAbstract_Fahrtrichtung(), ecorePackage.getEInt(), "Fahrtrichtung", null, 0, 1, AnzeigeModelTypAbstract.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The defaults "undefiniert" for Prioritaet and "Undefiniert" for Blinktakt differ in
		// case. Code that compares against these defaults has to use the exact spelling.
		initEAttribute(getAnzeigeModelTypAbstract_Prioritaet(), ecorePackage.getEString(), "Prioritaet", "undefiniert", 0, 1, AnzeigeModelTypAbstract.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAnzeigeModelTypAbstract_Blinken(), ecorePackage.getEInt(), "Blinken", null, 0, 1, AnzeigeModelTypAbstract.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAnzeigeModelTypAbstract_Blinktakt(), ecorePackage.getEString(), "Blinktakt", "Undefiniert", 0, 1, AnzeigeModelTypAbstract.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Notwendig and AbsolutNotwendig are ints, not booleans, and both default to 0.
		initEAttribute(getAnzeigeModelTypAbstract_Notwendig(), ecorePackage.getEInt(), "Notwendig", null, 0, 1, AnzeigeModelTypAbstract.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAnzeigeModelTypAbstract_AbsolutNotwendig(), ecorePackage.getEInt(), "AbsolutNotwendig", null, 0, 1, AnzeigeModelTypAbstract.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// VerschiebungVorgaenger and VerschiebungNachfolger, indices 12 and 13, are the last
		// features of the class. They therefore carry the highest inherited IDs, 21 and 22, in
		// every subclass.
		initEAttribute(getAnzeigeModelTypAbstract_VerschiebungVorgaenger(), ecorePackage.getEInt(), "VerschiebungVorgaenger", null, 0, 1,
				AnzeigeModelTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAnzeigeModelTypAbstract_VerschiebungNachfolger(), ecorePackage.getEInt(), "VerschiebungNachfolger", null, 0, 1,
				AnzeigeModelTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// From here to AnzeigeModelTypHell each initEClass call is the only setup a class
		// receives, as none has features; all of them are concrete.
		initEClass(anzeigeModelTypAEClass, AnzeigeModelTypA.class, "AnzeigeModelTypA", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypBEClass, AnzeigeModelTypB.class, "AnzeigeModelTypB", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypCEClass, AnzeigeModelTypC.class, "AnzeigeModelTypC", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypC2EClass, AnzeigeModelTypC2.class, "AnzeigeModelTypC2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypDEClass, AnzeigeModelTypD.class, "AnzeigeModelTypD", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypD2EClass, AnzeigeModelTypD2.class, "AnzeigeModelTypD2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypD3EClass, AnzeigeModelTypD3.class, "AnzeigeModelTypD3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypTEClass, AnzeigeModelTypT.class, "AnzeigeModelTypT", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypT2EClass, AnzeigeModelTypT2.class, "AnzeigeModelTypT2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypWEClass, AnzeigeModelTypW.class, "AnzeigeModelTypW", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypW1EClass, AnzeigeModelTypW1.class, "AnzeigeModelTypW1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypW11EClass, AnzeigeModelTypW11.class, "AnzeigeModelTypW11", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypW2EClass, AnzeigeModelTypW2.class, "AnzeigeModelTypW2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypBAGEClass, AnzeigeModelTypBAG.class, "AnzeigeModelTypBAG", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypBlinkerEClass, AnzeigeModelTypBlinker.class, "AnzeigeModelTypBlinker", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypPrgEClass, AnzeigeModelTypPrg.class, "AnzeigeModelTypPrg", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelTypHellEClass, AnzeigeModelTypHell.class, "AnzeigeModelTypHell", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Unlike AnzeigeModelTypAbstract, this class has no Prioritaet or blinking attributes. Its
		// five attributes are the set it shares, in the same order, with the Netz variant.
		initEClass(anzeigeQuerschnittModelTypAbstractEClass, AnzeigeQuerschnittModelTypAbstract.class, "AnzeigeQuerschnittModelTypAbstract", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAnzeigeQuerschnittModelTypAbstract_Bezeichnung(), ecorePackage.getEString(), "Bezeichnung", "", 0, 1,
				AnzeigeQuerschnittModelTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAnzeigeQuerschnittModelTypAbstract_Kontext(), ecorePackage.getEInt(), "Kontext", null, 0, 1, AnzeigeQuerschnittModelTypAbstract.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAnzeigeQuerschnittModelTypAbstract_Fahrtrichtung(), ecorePackage.getEInt(), "Fahrtrichtung", null, 0, 1,
				AnzeigeQuerschnittModelTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAnzeigeQuerschnittModelTypAbstract_DataUpdate(), ecorePackage.getEJavaObject(), "DataUpdate", null, 0, 1,
				AnzeigeQuerschnittModelTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAnzeigeQuerschnittModelTypAbstract_DarstellungUpdate(), ecorePackage.getEJavaObject(), "DarstellungUpdate", null, 0, 1,
				AnzeigeQuerschnittModelTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(anzeigeQuerschnittModelNetzTypAbstractEClass, AnzeigeQuerschnittModelNetzTypAbstract.class,
				"AnzeigeQuerschnittModelNetzTypAbstract", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAnzeigeQuerschnittModelNetzTypAbstract_Bezeichnung(), ecorePackage.getEString(), "Bezeichnung", "", 0, 1,
				AnzeigeQuerschnittModelNetzTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAnzeigeQuerschnittModelNetzTypAbstract_Kontext(), ecorePackage.getEInt(), "Kontext", null, 0, 1,
				AnzeigeQuerschnittModelNetzTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAnzeigeQuerschnittModelNetzTypAbstract_Fahrtrichtung(), ecorePackage.getEInt(), "Fahrtrichtung", null, 0, 1,
				AnzeigeQuerschnittModelNetzTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAnzeigeQuerschnittModelNetzTypAbstract_DataUpdate(), ecorePackage.getEJavaObject(), "DataUpdate", null, 0, 1,
				AnzeigeQuerschnittModelNetzTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAnzeigeQuerschnittModelNetzTypAbstract_DarstellungUpdate(), ecorePackage.getEJavaObject(), "DarstellungUpdate", null, 0, 1,
				AnzeigeQuerschnittModelNetzTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Typ1 to Typ19A8 and TypA14 are all concrete and featureless, so their initEClass calls
		// differ only in class, instance class and name.
		initEClass(anzeigeQuerschnittModelTyp1EClass, AnzeigeQuerschnittModelTyp1.class, "AnzeigeQuerschnittModelTyp1", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp2EClass, AnzeigeQuerschnittModelTyp2.class, "AnzeigeQuerschnittModelTyp2", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp3EClass, AnzeigeQuerschnittModelTyp3.class, "AnzeigeQuerschnittModelTyp3", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp4EClass, AnzeigeQuerschnittModelTyp4.class, "AnzeigeQuerschnittModelTyp4", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp5EClass, AnzeigeQuerschnittModelTyp5.class, "AnzeigeQuerschnittModelTyp5", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp6EClass, AnzeigeQuerschnittModelTyp6.class, "AnzeigeQuerschnittModelTyp6", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp7EClass, AnzeigeQuerschnittModelTyp7.class, "AnzeigeQuerschnittModelTyp7", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp8EClass, AnzeigeQuerschnittModelTyp8.class, "AnzeigeQuerschnittModelTyp8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTypA14EClass, AnzeigeQuerschnittModelTypA14.class, "AnzeigeQuerschnittModelTypA14", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp1A8EClass, AnzeigeQuerschnittModelTyp1A8.class, "AnzeigeQuerschnittModelTyp1A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp2A8EClass, AnzeigeQuerschnittModelTyp2A8.class, "AnzeigeQuerschnittModelTyp2A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp21A8EClass, AnzeigeQuerschnittModelTyp21A8.class, "AnzeigeQuerschnittModelTyp21A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp3A8EClass, AnzeigeQuerschnittModelTyp3A8.class, "AnzeigeQuerschnittModelTyp3A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp4A8EClass, AnzeigeQuerschnittModelTyp4A8.class, "AnzeigeQuerschnittModelTyp4A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp5A8EClass, AnzeigeQuerschnittModelTyp5A8.class, "AnzeigeQuerschnittModelTyp5A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp6A8EClass, AnzeigeQuerschnittModelTyp6A8.class, "AnzeigeQuerschnittModelTyp6A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp6DA8EClass, AnzeigeQuerschnittModelTyp6DA8.class, "AnzeigeQuerschnittModelTyp6DA8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp7A8EClass, AnzeigeQuerschnittModelTyp7A8.class, "AnzeigeQuerschnittModelTyp7A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp7DA8EClass, AnzeigeQuerschnittModelTyp7DA8.class, "AnzeigeQuerschnittModelTyp7DA8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp9A8EClass, AnzeigeQuerschnittModelTyp9A8.class, "AnzeigeQuerschnittModelTyp9A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp10A8EClass, AnzeigeQuerschnittModelTyp10A8.class, "AnzeigeQuerschnittModelTyp10A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp10DA8EClass, AnzeigeQuerschnittModelTyp10DA8.class, "AnzeigeQuerschnittModelTyp10DA8", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp11A8EClass, AnzeigeQuerschnittModelTyp11A8.class, "AnzeigeQuerschnittModelTyp11A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp11DA8EClass, AnzeigeQuerschnittModelTyp11DA8.class, "AnzeigeQuerschnittModelTyp11DA8", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp12A8EClass, AnzeigeQuerschnittModelTyp12A8.class, "AnzeigeQuerschnittModelTyp12A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp12DA8EClass, AnzeigeQuerschnittModelTyp12DA8.class, "AnzeigeQuerschnittModelTyp12DA8", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp13A8EClass, AnzeigeQuerschnittModelTyp13A8.class, "AnzeigeQuerschnittModelTyp13A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp14A8EClass, AnzeigeQuerschnittModelTyp14A8.class, "AnzeigeQuerschnittModelTyp14A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp14DA8EClass, AnzeigeQuerschnittModelTyp14DA8.class, "AnzeigeQuerschnittModelTyp14DA8", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp15A8EClass, AnzeigeQuerschnittModelTyp15A8.class, "AnzeigeQuerschnittModelTyp15A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp16A8EClass, AnzeigeQuerschnittModelTyp16A8.class, "AnzeigeQuerschnittModelTyp16A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp16A8BEClass, AnzeigeQuerschnittModelTyp16A8B.class, "AnzeigeQuerschnittModelTyp16A8B", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp16A8CEClass, AnzeigeQuerschnittModelTyp16A8C.class, "AnzeigeQuerschnittModelTyp16A8C", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp17A8EClass, AnzeigeQuerschnittModelTyp17A8.class, "AnzeigeQuerschnittModelTyp17A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp17A8BEClass, AnzeigeQuerschnittModelTyp17A8B.class, "AnzeigeQuerschnittModelTyp17A8B", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp18A8EClass, AnzeigeQuerschnittModelTyp18A8.class, "AnzeigeQuerschnittModelTyp18A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTyp19A8EClass, AnzeigeQuerschnittModelTyp19A8.class, "AnzeigeQuerschnittModelTyp19A8", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// Its four attributes are AnzeigeQuerschnittModelTypAbstract's set without Fahrtrichtung,
		// in the order Bezeichnung, Kontext, DataUpdate, DarstellungUpdate.
		initEClass(fahrStreifenModelAbstractEClass, FahrStreifenModelAbstract.class, "FahrStreifenModelAbstract", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFahrStreifenModelAbstract_Bezeichnung(), ecorePackage.getEString(), "Bezeichnung", "", 0, 1, FahrStreifenModelAbstract.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFahrStreifenModelAbstract_Kontext(), ecorePackage.getEInt(), "Kontext", null, 0, 1, FahrStreifenModelAbstract.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFahrStreifenModelAbstract_DataUpdate(), ecorePackage.getEJavaObject(), "DataUpdate", null, 0, 1, FahrStreifenModelAbstract.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFahrStreifenModelAbstract_DarstellungUpdate(), ecorePackage.getEJavaObject(), "DarstellungUpdate", null, 0, 1,
				FahrStreifenModelAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fahrStreifenModelEClass, FahrStreifenModel.class, "FahrStreifenModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(messQuerschnittModelEClass, MessQuerschnittModel.class, "MessQuerschnittModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anschlussStelleModelEClass, AnschlussStelleModel.class, "AnschlussStelleModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Staerke, AnschlussStelleModel's only own feature, is an int.
		initEAttribute(getAnschlussStelleModel_Staerke(), ecorePackage.getEInt(), "Staerke", null, 0, 1, AnschlussStelleModel.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(freeFormFahrStreifenModelEClass, FreeFormFahrStreifenModel.class, "FreeFormFahrStreifenModel", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The type comes from GefPackage, so that package must be registered before this line
		// runs.
		initEAttribute(getFreeFormFahrStreifenModel_Punkte(), theGefPackage.getPointList(), "Punkte", null, 0, 1, FreeFormFahrStreifenModel.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// FreeFormFahrStreifenModel's Background is an EJavaObject like AQModelBezeichnung's, but
		// a separate feature, so code that handles both must read each through its own getter.
		initEAttribute(getFreeFormFahrStreifenModel_Background(), ecorePackage.getEJavaObject(), "Background", null, 0, 1, FreeFormFahrStreifenModel.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(detektorModelTypAbstractEClass, DetektorModelTypAbstract.class, "DetektorModelTypAbstract", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDetektorModelTypAbstract_Bezeichnung(), ecorePackage.getEString(), "Bezeichnung", "", 0, 1, DetektorModelTypAbstract.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Gerunded is an EBoolean with no default literal, so it starts as false.
		initEAttribute(getDetektorModelTypAbstract_Gerunded(), ecorePackage.getEBoolean(), "Gerunded", null, 0, 1, DetektorModelTypAbstract.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDetektorModelTypAbstract_Kontext(), ecorePackage.getEInt(), "Kontext", null, 0, 1, DetektorModelTypAbstract.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDetektorModelTypAbstract_DataUpdate(), ecorePackage.getEJavaObject(), "DataUpdate", null, 0, 1, DetektorModelTypAbstract.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDetektorModelTypAbstract_DarstellungUpdate(), ecorePackage.getEJavaObject(), "DarstellungUpdate", null, 0, 1,
				DetektorModelTypAbstract.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// DetektorLVE is concrete and featureless; its five attributes come from
		// DetektorModelTypAbstract.
		initEClass(detektorLVEEClass, DetektorLVE.class, "DetektorLVE", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(streckenStationModelEClass, StreckenStationModel.class, "StreckenStationModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStreckenStationModel_Bezeichnung(), ecorePackage.getEString(), "Bezeichnung", "", 0, 1, StreckenStationModel.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStreckenStationModel_Kilometrierung(), ecorePackage.getEString(), "Kilometrierung", "", 0, 1, StreckenStationModel.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStreckenStationModel_Kontext(), ecorePackage.getEInt(), "Kontext", null, 0, 1, StreckenStationModel.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(ecorePackage.getEEList());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// Children is transient and is rebuilt at runtime rather than loaded.
		initEAttribute(getStreckenStationModel_Children(), g1, "Children", null, 0, 1, StreckenStationModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStreckenStationModel_DataUpdate(), ecorePackage.getEJavaObject(), "DataUpdate", null, 0, 1, StreckenStationModel.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStreckenStationModel_DarstellungUpdate(), ecorePackage.getEJavaObject(), "DarstellungUpdate", null, 0, 1,
				StreckenStationModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ufdMessStelleModelEClass, UfdMessStelleModel.class, "UfdMessStelleModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUfdMessStelleModel_Bezeichnung(), ecorePackage.getEString(), "Bezeichnung", "", 0, 1, UfdMessStelleModel.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUfdMessStelleModel_Kontext(), ecorePackage.getEInt(), "Kontext", null, 0, 1, UfdMessStelleModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(ecorePackage.getEEList());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// Sensoren is transient like the other EEList attributes.
		initEAttribute(getUfdMessStelleModel_Sensoren(), g1, "Sensoren", null, 0, 1, UfdMessStelleModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUfdMessStelleModel_DataUpdate(), ecorePackage.getEJavaObject(), "DataUpdate", null, 0, 1, UfdMessStelleModel.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUfdMessStelleModel_DarstellungUpdate(), ecorePackage.getEJavaObject(), "DarstellungUpdate", null, 0, 1, UfdMessStelleModel.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The sensor and MessStelleNS classes are concrete and featureless; these calls only name
		// them and bind their instance classes.
		initEClass(anzeigeModelUfdSensorFGBEClass, AnzeigeModelUfdSensorFGB.class, "AnzeigeModelUfdSensorFGB", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorFBTEClass, AnzeigeModelUfdSensorFBT.class, "AnzeigeModelUfdSensorFBT", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorFBZEClass, AnzeigeModelUfdSensorFBZ.class, "AnzeigeModelUfdSensorFBZ", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorGTEClass, AnzeigeModelUfdSensorGT.class, "AnzeigeModelUfdSensorGT", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorHKEClass, AnzeigeModelUfdSensorHK.class, "AnzeigeModelUfdSensorHK", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorLTEClass, AnzeigeModelUfdSensorLT.class, "AnzeigeModelUfdSensorLT", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorNIEClass, AnzeigeModelUfdSensorNI.class, "AnzeigeModelUfdSensorNI", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorNSEClass, AnzeigeModelUfdSensorNS.class, "AnzeigeModelUfdSensorNS", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorRLFEClass, AnzeigeModelUfdSensorRLF.class, "AnzeigeModelUfdSensorRLF", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorRSEClass, AnzeigeModelUfdSensorRS.class, "AnzeigeModelUfdSensorRS", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorSWEClass, AnzeigeModelUfdSensorSW.class, "AnzeigeModelUfdSensorSW", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorTPTEClass, AnzeigeModelUfdSensorTPT.class, "AnzeigeModelUfdSensorTPT", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorTT3EClass, AnzeigeModelUfdSensorTT3.class, "AnzeigeModelUfdSensorTT3", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorWFDEClass, AnzeigeModelUfdSensorWFD.class, "AnzeigeModelUfdSensorWFD", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorWGMEClass, AnzeigeModelUfdSensorWGM.class, "AnzeigeModelUfdSensorWGM", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorWGSEClass, AnzeigeModelUfdSensorWGS.class, "AnzeigeModelUfdSensorWGS", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSensorWREClass, AnzeigeModelUfdSensorWR.class, "AnzeigeModelUfdSensorWR", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdSbaMessStelleNSEClass, AnzeigeModelUfdSbaMessStelleNS.class, "AnzeigeModelUfdSbaMessStelleNS", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelUfdMessStelleNSEClass, AnzeigeModelUfdMessStelleNS.class, "AnzeigeModelUfdMessStelleNS", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(tabelleMqModelEClass, TabelleMqModel.class, "TabelleMqModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTabelleMqModel_Bezeichnung(), ecorePackage.getEString(), "Bezeichnung", "", 0, 1, TabelleMqModel.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTabelleMqModel_Kontext(), ecorePackage.getEInt(), "Kontext", null, 0, 1, TabelleMqModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(ecorePackage.getEEList());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// Children is transient, as it is for StreckenStationModel.
		initEAttribute(getTabelleMqModel_Children(), g1, "Children", null, 0, 1, TabelleMqModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTabelleMqModel_DataUpdate(), ecorePackage.getEJavaObject(), "DataUpdate", null, 0, 1, TabelleMqModel.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTabelleMqModel_DarstellungUpdate(), ecorePackage.getEJavaObject(), "DarstellungUpdate", null, 0, 1, TabelleMqModel.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(streckenStationModelA14EClass, StreckenStationModelA14.class, "StreckenStationModelA14", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// A81Typ1 is initialised before A81, in the same order as it was created. Like A81Typ2 and
		// A81Typ3, it adds nothing to what A81 inherits.
		initEClass(anzeigeQuerschnittModelA81Typ1EClass, AnzeigeQuerschnittModelA81Typ1.class, "AnzeigeQuerschnittModelA81Typ1", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// A81 is not abstract, even though it serves as the supertype of Typ1 to Typ3, so it can
		// also be instantiated directly.
		initEClass(anzeigeQuerschnittModelA81EClass, AnzeigeQuerschnittModelA81.class, "AnzeigeQuerschnittModelA81", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelA81Typ2EClass, AnzeigeQuerschnittModelA81Typ2.class, "AnzeigeQuerschnittModelA81Typ2", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelA81Typ3EClass, AnzeigeQuerschnittModelA81Typ3.class, "AnzeigeQuerschnittModelA81Typ3", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeModelA81LsaEClass, AnzeigeModelA81Lsa.class, "AnzeigeModelA81Lsa", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTypA2_3spEClass, AnzeigeQuerschnittModelTypA2_3sp.class, "AnzeigeQuerschnittModelTypA2_3sp", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTypA2_3sp2EClass, AnzeigeQuerschnittModelTypA2_3sp2.class, "AnzeigeQuerschnittModelTypA2_3sp2", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTypA2_1spEClass, AnzeigeQuerschnittModelTypA2_1sp.class, "AnzeigeQuerschnittModelTypA2_1sp", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTypA2_1sp2EClass, AnzeigeQuerschnittModelTypA2_1sp2.class, "AnzeigeQuerschnittModelTypA2_1sp2", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(anzeigeQuerschnittModelTypA2_1sp3EClass, AnzeigeQuerschnittModelTypA2_1sp3.class, "AnzeigeQuerschnittModelTypA2_1sp3", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Picker is concrete, so a plain Picker instance, with only DoModelMitVerbLinie's
		// features, can be created as well.
		initEClass(pickerEClass, Picker.class, "Picker", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pickerVerticalEClass, PickerVertical.class, "PickerVertical", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// PickerVertical's size and position attributes, Hoehe, Breite, Distanz and YPosPickerTop,
		// are ints that default to 0.
		initEAttribute(getPickerVertical_Hoehe(), ecorePackage.getEInt(), "Hoehe", null, 0, 1, PickerVertical.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerVertical_Breite(), ecorePackage.getEInt(), "Breite", null, 0, 1, PickerVertical.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerVertical_Distanz(), ecorePackage.getEInt(), "Distanz", null, 0, 1, PickerVertical.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerVertical_YPosPickerTop(), ecorePackage.getEInt(), "YPosPickerTop", null, 0, 1, PickerVertical.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// KilometrierungZuordnung has no default literal, so an unset value is null. This differs
		// from the Kilometrierung strings of StreckenStationModel and AQModelBezeichnung, which
		// have a default literal.
		initEAttribute(getPickerVertical_KilometrierungZuordnung(), ecorePackage.getEString(), "KilometrierungZuordnung", null, 0, 1, PickerVertical.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// VonKm and BisKm are EDouble values that default to 0.0; they are the only double
		// attributes in this package.
		initEAttribute(getPickerVertical_VonKm(), ecorePackage.getEDouble(), "VonKm", null, 0, 1, PickerVertical.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerVertical_BisKm(), ecorePackage.getEDouble(), "BisKm", null, 0, 1, PickerVertical.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Sichtbar defaults to false, and so do Versetzt, Verschoben and Verschiebbar below, since
		// none of them has a default literal.
		initEAttribute(getPickerVertical_Sichtbar(), ecorePackage.getEBoolean(), "Sichtbar", null, 0, 1, PickerVertical.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Colour attributes use the RGB type from EclipsePackage, which has to be registered under
		// its URI beforehand.
		initEAttribute(getPickerVertical_Farbe(), theEclipsePackage.getRGB(), "Farbe", null, 0, 1, PickerVertical.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerVertical_DarstellungUpdate(), ecorePackage.getEJavaObject(), "DarstellungUpdate", null, 0, 1, PickerVertical.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerVertical_Versetzt(), ecorePackage.getEBoolean(), "Versetzt", null, 0, 1, PickerVertical.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerVertical_Verschoben(), ecorePackage.getEBoolean(), "Verschoben", null, 0, 1, PickerVertical.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerVertical_Verschiebbar(), ecorePackage.getEBoolean(), "Verschiebbar", null, 0, 1, PickerVertical.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pickerParentEClass, PickerParent.class, "PickerParent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPickerParent_Hoehe(), ecorePackage.getEInt(), "Hoehe", null, 0, 1, PickerParent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerParent_Breite(), ecorePackage.getEInt(), "Breite", null, 0, 1, PickerParent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerParent_Distanz(), ecorePackage.getEInt(), "Distanz", null, 0, 1, PickerParent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerParent_YPosPickerTop(), ecorePackage.getEInt(), "YPosPickerTop", null, 0, 1, PickerParent.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerParent_KilometrierungZuordnung(), ecorePackage.getEString(), "KilometrierungZuordnung", null, 0, 1, PickerParent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// TicksAnzeigen and ObjektTyp have no counterpart in PickerVertical. TicksAnzeigen is a
		// boolean defaulting to false, and ObjektTyp is a string without a default literal, so it
		// starts as null.
		initEAttribute(getPickerParent_TicksAnzeigen(), ecorePackage.getEBoolean(), "TicksAnzeigen", null, 0, 1, PickerParent.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerParent_Fahrtrichtung(), ecorePackage.getEInt(), "Fahrtrichtung", null, 0, 1, PickerParent.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerParent_ObjektTyp(), ecorePackage.getEString(), "ObjektTyp", null, 0, 1, PickerParent.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Two RGB colours, foreground and background, where PickerVertical has the single Farbe.
		// All three use the same EclipsePackage data type.
		initEAttribute(getPickerParent_FarbeVordergrund(), theEclipsePackage.getRGB(), "FarbeVordergrund", null, 0, 1, PickerParent.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPickerParent_FarbeHintergrund(), theEclipsePackage.getRGB(), "FarbeHintergrund", null, 0, 1, PickerParent.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transparenz, the last of PickerParent's attributes at index 10, is an int that defaults
		// to 0.
		initEAttribute(getPickerParent_Transparenz(), ecorePackage.getEInt(), "Transparenz", null, 0, 1, PickerParent.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Creates the resource that holds this package under its namespace URI, so that references
		// into the package can be resolved by that URI. It must come last, once all contents are
		// complete.
		createResource("http://de.aldenor.buv.plugin.anlagendarstellung/1.0");
	}

}
