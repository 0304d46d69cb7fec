/*
 * EMF factory contract for the display model. Callers use the shared eINSTANCE and one create
 * method per model type to obtain the AnzeigeModelTyp*, AnzeigeQuerschnittModel*, FahrStreifen,
 * station, Ufd sensor and Picker types. None of the create methods take arguments, so every
 * attribute is set on the returned object afterwards. Because the interface extends EFactory, the
 * generic EMF creation methods are available alongside these typed ones, and
 * getAnlagendarstellungPackage gives access to the AnlagendarstellungPackage.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.buv.plugin.anlagendarstellung.impl.AnlagendarstellungFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface AnlagendarstellungFactory
		extends
		EFactory
{

	/**
	 * The shared factory, obtained once from AnlagendarstellungFactoryImpl.init() when this
	 * interface is first initialised; as an interface field it is implicitly public, static and
	 * final, so callers cannot replace it.
	 */
	AnlagendarstellungFactory eINSTANCE = AnlagendarstellungFactoryImpl.init();

	VerhaltenDoTyp createVerhaltenDoTyp();

	/**
	 * Like the other AnzeigeModelTyp* methods below, this returns an object whose Bezeichnung,
	 * Kontext, Fahrtrichtung, Blinken and related attributes come from AnzeigeModelTypAbstract and
	 * must be set through its setters after creation.
	 */
	AnzeigeModelTypAs createAnzeigeModelTypAs();

	/**
	 * Returns an AQModelTypGeneric, a sized DoModel whose AQName, Kontext and Anzeigen list are
	 * filled in through its setters.
	 */
	AQModelTypGeneric createAQModelTypGeneric();

	/**
	 * Returns an AQModelBezeichnung carrying Bezeichnung, Kilometrierung and Kontext on top of the
	 * DoModelMitVerbLinie contract.
	 */
	AQModelBezeichnung createAQModelBezeichnung();

	AnzeigeModelTypA createAnzeigeModelTypA();

	AnzeigeModelTypB createAnzeigeModelTypB();

	AnzeigeModelTypC createAnzeigeModelTypC();

	AnzeigeModelTypC2 createAnzeigeModelTypC2();

	AnzeigeModelTypD createAnzeigeModelTypD();

	AnzeigeModelTypD2 createAnzeigeModelTypD2();

	AnzeigeModelTypD3 createAnzeigeModelTypD3();

	AnzeigeModelTypT createAnzeigeModelTypT();

	AnzeigeModelTypT2 createAnzeigeModelTypT2();

	AnzeigeModelTypW createAnzeigeModelTypW();

	AnzeigeModelTypW1 createAnzeigeModelTypW1();

	AnzeigeModelTypW11 createAnzeigeModelTypW11();

	AnzeigeModelTypW2 createAnzeigeModelTypW2();

	AnzeigeModelTypBAG createAnzeigeModelTypBAG();

	AnzeigeModelTypBlinker createAnzeigeModelTypBlinker();

	AnzeigeModelTypPrg createAnzeigeModelTypPrg();

	AnzeigeModelTypHell createAnzeigeModelTypHell();

	/**
	 * Each AnzeigeQuerschnittModelTyp* variant, including those differing only by a suffix such as
	 * A8, DA8, B or C, has its own create method and its own return type, so callers must choose
	 * the exact method for the type they need.
	 */
	AnzeigeQuerschnittModelTyp1 createAnzeigeQuerschnittModelTyp1();

	AnzeigeQuerschnittModelTyp2 createAnzeigeQuerschnittModelTyp2();

	AnzeigeQuerschnittModelTyp3 createAnzeigeQuerschnittModelTyp3();

	AnzeigeQuerschnittModelTyp4 createAnzeigeQuerschnittModelTyp4();

	AnzeigeQuerschnittModelTyp5 createAnzeigeQuerschnittModelTyp5();

	AnzeigeQuerschnittModelTyp6 createAnzeigeQuerschnittModelTyp6();

	AnzeigeQuerschnittModelTyp7 createAnzeigeQuerschnittModelTyp7();

	AnzeigeQuerschnittModelTyp8 createAnzeigeQuerschnittModelTyp8();

	AnzeigeQuerschnittModelTypA14 createAnzeigeQuerschnittModelTypA14();

	AnzeigeQuerschnittModelTyp1A8 createAnzeigeQuerschnittModelTyp1A8();

	AnzeigeQuerschnittModelTyp2A8 createAnzeigeQuerschnittModelTyp2A8();

	AnzeigeQuerschnittModelTyp21A8 createAnzeigeQuerschnittModelTyp21A8();

	AnzeigeQuerschnittModelTyp3A8 createAnzeigeQuerschnittModelTyp3A8();

	AnzeigeQuerschnittModelTyp4A8 createAnzeigeQuerschnittModelTyp4A8();

	AnzeigeQuerschnittModelTyp5A8 createAnzeigeQuerschnittModelTyp5A8();

	AnzeigeQuerschnittModelTyp6A8 createAnzeigeQuerschnittModelTyp6A8();

	AnzeigeQuerschnittModelTyp6DA8 createAnzeigeQuerschnittModelTyp6DA8();

	AnzeigeQuerschnittModelTyp7A8 createAnzeigeQuerschnittModelTyp7A8();

	AnzeigeQuerschnittModelTyp7DA8 createAnzeigeQuerschnittModelTyp7DA8();

	AnzeigeQuerschnittModelTyp9A8 createAnzeigeQuerschnittModelTyp9A8();

	AnzeigeQuerschnittModelTyp10A8 createAnzeigeQuerschnittModelTyp10A8();

	AnzeigeQuerschnittModelTyp10DA8 createAnzeigeQuerschnittModelTyp10DA8();

	AnzeigeQuerschnittModelTyp11A8 createAnzeigeQuerschnittModelTyp11A8();

	AnzeigeQuerschnittModelTyp11DA8 createAnzeigeQuerschnittModelTyp11DA8();

	AnzeigeQuerschnittModelTyp12A8 createAnzeigeQuerschnittModelTyp12A8();

	AnzeigeQuerschnittModelTyp12DA8 createAnzeigeQuerschnittModelTyp12DA8();

	AnzeigeQuerschnittModelTyp13A8 createAnzeigeQuerschnittModelTyp13A8();

	AnzeigeQuerschnittModelTyp14A8 createAnzeigeQuerschnittModelTyp14A8();

	AnzeigeQuerschnittModelTyp14DA8 createAnzeigeQuerschnittModelTyp14DA8();

	AnzeigeQuerschnittModelTyp15A8 createAnzeigeQuerschnittModelTyp15A8();

	AnzeigeQuerschnittModelTyp16A8 createAnzeigeQuerschnittModelTyp16A8();

	AnzeigeQuerschnittModelTyp16A8B createAnzeigeQuerschnittModelTyp16A8B();

	AnzeigeQuerschnittModelTyp16A8C createAnzeigeQuerschnittModelTyp16A8C();

	AnzeigeQuerschnittModelTyp17A8 createAnzeigeQuerschnittModelTyp17A8();

	AnzeigeQuerschnittModelTyp17A8B createAnzeigeQuerschnittModelTyp17A8B();

	AnzeigeQuerschnittModelTyp18A8 createAnzeigeQuerschnittModelTyp18A8();

	AnzeigeQuerschnittModelTyp19A8 createAnzeigeQuerschnittModelTyp19A8();

	FahrStreifenModel createFahrStreifenModel();

	MessQuerschnittModel createMessQuerschnittModel();

	/**
	 * Returns an AnschlussStelleModel, a FahrStreifenModelAbstract with an extra int Staerke.
	 */
	AnschlussStelleModel createAnschlussStelleModel();

	FreeFormFahrStreifenModel createFreeFormFahrStreifenModel();

	DetektorLVE createDetektorLVE();

	StreckenStationModel createStreckenStationModel();

	UfdMessStelleModel createUfdMessStelleModel();

	/**
	 * Every AnzeigeModelUfdSensor* interface returned from here on adds nothing to
	 * AnzeigeModelTypAbstract, so all sensor displays are configured through the same setters and
	 * differ only by type.
	 */
	AnzeigeModelUfdSensorFGB createAnzeigeModelUfdSensorFGB();

	AnzeigeModelUfdSensorFBT createAnzeigeModelUfdSensorFBT();

	AnzeigeModelUfdSensorFBZ createAnzeigeModelUfdSensorFBZ();

	AnzeigeModelUfdSensorGT createAnzeigeModelUfdSensorGT();

	AnzeigeModelUfdSensorHK createAnzeigeModelUfdSensorHK();

	AnzeigeModelUfdSensorLT createAnzeigeModelUfdSensorLT();

	AnzeigeModelUfdSensorNI createAnzeigeModelUfdSensorNI();

	AnzeigeModelUfdSensorNS createAnzeigeModelUfdSensorNS();

	AnzeigeModelUfdSensorRLF createAnzeigeModelUfdSensorRLF();

	AnzeigeModelUfdSensorRS createAnzeigeModelUfdSensorRS();

	AnzeigeModelUfdSensorSW createAnzeigeModelUfdSensorSW();

	AnzeigeModelUfdSensorTPT createAnzeigeModelUfdSensorTPT();

	AnzeigeModelUfdSensorTT3 createAnzeigeModelUfdSensorTT3();

	AnzeigeModelUfdSensorWFD createAnzeigeModelUfdSensorWFD();

	AnzeigeModelUfdSensorWGM createAnzeigeModelUfdSensorWGM();

	AnzeigeModelUfdSensorWGS createAnzeigeModelUfdSensorWGS();

	AnzeigeModelUfdSensorWR createAnzeigeModelUfdSensorWR();

	/**
	 * Both MessStelleNS display types are likewise empty subtypes of AnzeigeModelTypAbstract.
	 */
	AnzeigeModelUfdSbaMessStelleNS createAnzeigeModelUfdSbaMessStelleNS();

	AnzeigeModelUfdMessStelleNS createAnzeigeModelUfdMessStelleNS();

	TabelleMqModel createTabelleMqModel();

	StreckenStationModelA14 createStreckenStationModelA14();

	AnzeigeQuerschnittModelA81 createAnzeigeQuerschnittModelA81();

	AnzeigeQuerschnittModelA81Typ1 createAnzeigeQuerschnittModelA81Typ1();

	AnzeigeQuerschnittModelA81Typ2 createAnzeigeQuerschnittModelA81Typ2();

	AnzeigeQuerschnittModelA81Typ3 createAnzeigeQuerschnittModelA81Typ3();

	AnzeigeModelA81Lsa createAnzeigeModelA81Lsa();

	AnzeigeQuerschnittModelTypA2_3sp createAnzeigeQuerschnittModelTypA2_3sp();

	AnzeigeQuerschnittModelTypA2_1sp createAnzeigeQuerschnittModelTypA2_1sp();

	AnzeigeQuerschnittModelTypA2_1sp2 createAnzeigeQuerschnittModelTypA2_1sp2();

	AnzeigeQuerschnittModelTypA2_1sp3 createAnzeigeQuerschnittModelTypA2_1sp3();

	Picker createPicker();

	PickerVertical createPickerVertical();

	PickerParent createPickerParent();

	AnzeigeQuerschnittModelTypA2_3sp2 createAnzeigeQuerschnittModelTypA2_3sp2();

	/**
	 * Returns the AnlagendarstellungPackage belonging to this factory's model types.
	 */
	AnlagendarstellungPackage getAnlagendarstellungPackage();

}
