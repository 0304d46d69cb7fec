package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.buv.plugin.anlagendarstellung.impl.AnlagendarstellungPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Definiert das Datenmodell für das Anlagendarstellungs-Plugin
 */
public interface AnlagendarstellungPackage extends EPackage {

	/**
	 * Singleton-Instanz vom Typ {@link AnlagendarstellungPackage}
	 */
	AnlagendarstellungPackage eINSTANCE = AnlagendarstellungPackageImpl.init();

	/**
	 * Liefert {@link EClass} {@code Detektor-Abstrakt}
	 *
	 * @return Super-Klasse für Detektoren aller Typen (A.Y.Z), Signal-Programme, Wechselschaltungen
	 */
	EClass getDetektorModelTypAbstract();

	/**
	 * Liefert Attribut "bzg.DtektorBezeichnungUmfelddatenMq" (Bezeichnung des Detektors bzw. der MST, falls ud-Detektor)
	 *
	 * @return das Attribut
	 */
	EAttribute getDetektorModelTypAbstract_Bezeichnung();

	/**
	 * Liefert Attribut "bzg.StreckenkilometerGerundet" (Kilometrierung in 10-m-Aufloesung)
	 *
	 * @return das Attribut
	 */
	EAttribute getDetektorModelTypAbstract_Gerunded();

	/**
	 * Liefert Attribut "bzg.DtektorAnlagendarstKontext"
	 *
	 * @return das Attribut
	 */
	EAttribute getDetektorModelTypAbstract_Kontext();

	/**
	 * Liefert das Update für den Datenmodel-Node
	 *
	 * @return das Attribut
	 */
	EAttribute getDetektorModelTypAbstract_DataUpdate();

	/**
	 * Liefert das Update für den Darstellungs-Node
	 *
	 * @return das Attribut
	 */
	EAttribute getDetektorModelTypAbstract_DarstellungUpdate();

	/**
	 * Liefert {@link EClass} {@code DetektorLVE}
	 *
	 * @return Super-Klasse für LVE's
	 */
	EClass getDetektorLVE();

	/**
	 * Liefert {@link EClass} {@code UfdStreckenStation}
	 *
	 * @return {@link EClass} {@code UfdStreckenStation}
	 */
	EClass getStreckenStationModel();

	/**
	 * Liefert Attribut "bzg.StreckenstationOeffentlich"
	 *
	 * @return das Attribut
	 */
	EAttribute getStreckenStationModel_Bezeichnung();

	/**
	 * Liefert Attribut "bzg.StreckenkilometerGerundet"
	 *
	 * @return das Attribut
	 */
	EAttribute getStreckenStationModel_Kilometrierung();

	/**
	 * Liefert Attribut "bzg.StreckenstationAnlagendarstKontext"
	 *
	 * @return das Attribut
	 */
	EAttribute getStreckenStationModel_Kontext();

	/**
	 * Liefert Attribut "bzg.StreckenstationKindObjekte"
	 *
	 * @return das Attribut
	 */
	EAttribute getStreckenStationModel_Children();

	/**
	 * Liefert Attribut für Datenmodel Update
	 *
	 * @return das Attribut
	 */
	EAttribute getStreckenStationModel_DataUpdate();

	/**
	 * Liefert Attribut für Darstellungs Update
	 *
	 * @return das Attribut
	 */
	EAttribute getStreckenStationModel_DarstellungUpdate();

	/**
	 * Liefert {@link EClass} {@code Mq}
	 *
	 * @return Super-Klasse für Tabellen aller Typen (...), im Zuge der Tabellendarstellung
	 */
	EClass getUfdMessStelleModel();

	/**
	 * Liefert Attribut "bzg.BezeichnungUmfelddatenMq"
	 *
	 * @return das Attribut
	 */
	EAttribute getUfdMessStelleModel_Bezeichnung();

	/**
	 * Liefert Attribut "bzg.MstAnlagendarstKontext"
	 *
	 * @return das Attribut
	 */
	EAttribute getUfdMessStelleModel_Kontext();

	/**
	 * Liefert Attribut "bzg.Sensoren"
	 *
	 * @return das Attribut
	 */
	EAttribute getUfdMessStelleModel_Sensoren();

	/**
	 * Liefert Attribut für Datenmodel Update
	 *
	 * @return das Attribut
	 */
	EAttribute getUfdMessStelleModel_DataUpdate();

	/**
	 * Liefert Attribut für Darstellungs Update
	 *
	 * @return das Attribut
	 */
	EAttribute getUfdMessStelleModel_DarstellungUpdate();

	/**
	 * Liefert {@link EClass} {@code UfdSensorFGB}
	 *
	 * @return {@link EClass} {@code UfdSensorFGB}
	 */
	EClass getAnzeigeModelUfdSensorFGB();

	/**
	 * Liefert {@link EClass} {@code UfdSensorFBT}
	 *
	 * @return {@link EClass} {@code UfdSensorFBT}
	 */
	EClass getAnzeigeModelUfdSensorFBT();

	/**
	 * Liefert {@link EClass} {@code UfdSensorFBZ}
	 *
	 * @return {@link EClass} {@code UfdSensorFBZ}
	 */
	EClass getAnzeigeModelUfdSensorFBZ();

	/**
	 * Liefert {@link EClass} {@code UfdSensorGT}
	 *
	 * @return {@link EClass} {@code UfdSensorGT}
	 */
	EClass getAnzeigeModelUfdSensorGT();

	/**
	 * Liefert {@link EClass} {@code UfdSensorHK}
	 *
	 * @return {@link EClass} {@code UfdSensorHK}
	 */
	EClass getAnzeigeModelUfdSensorHK();

	/**
	 * Liefert {@link EClass} {@code UfdSensorLT}
	 *
	 * @return {@link EClass} {@code UfdSensorLT}
	 */
	EClass getAnzeigeModelUfdSensorLT();

	/**
	 * Liefert {@link EClass} {@code UfdSensorNI}
	 *
	 * @return {@link EClass} {@code UfdSensorNI}
	 */
	EClass getAnzeigeModelUfdSensorNI();

	/**
	 * Liefert {@link EClass} {@code UfdSensorNS}
	 *
	 * @return {@link EClass} {@code UfdSensorNS}
	 */
	EClass getAnzeigeModelUfdSensorNS();

	/**
	 * Liefert {@link EClass} {@code UfdSensorRLF}
	 *
	 * @return {@link EClass} {@code UfdSensorRLF}
	 */
	EClass getAnzeigeModelUfdSensorRLF();

	/**
	 * Liefert {@link EClass} {@code UfdSensorRS}
	 *
	 * @return {@link EClass} {@code UfdSensorRS}
	 */
	EClass getAnzeigeModelUfdSensorRS();

	/**
	 * Liefert {@link EClass} {@code UfdSensorSW}
	 *
	 * @return {@link EClass} {@code UfdSensorSW}
	 */
	EClass getAnzeigeModelUfdSensorSW();

	/**
	 * Liefert {@link EClass} {@code UfdSensorTPT}
	 *
	 * @return {@link EClass} {@code UfdSensorTPT}
	 */
	EClass getAnzeigeModelUfdSensorTPT();

	/**
	 * Liefert {@link EClass} {@code UfdSensorTT3}
	 *
	 * @return {@link EClass} {@code UfdSensorTT3}
	 */
	EClass getAnzeigeModelUfdSensorTT3();

	/**
	 * Liefert {@link EClass} {@code UfdSensorWFD}
	 *
	 * @return {@link EClass} {@code UfdSensorWFD}
	 */
	EClass getAnzeigeModelUfdSensorWFD();

	/**
	 * Liefert {@link EClass} {@code UfdSensorWGM}
	 *
	 * @return {@link EClass} {@code UfdSensorWGM}
	 */
	EClass getAnzeigeModelUfdSensorWGM();

	/**
	 * Liefert {@link EClass} {@code UfdSensorWGS}
	 *
	 * @return {@link EClass} {@code UfdSensorWGS}
	 */
	EClass getAnzeigeModelUfdSensorWGS();

	/**
	 * Liefert {@link EClass} {@code UfdSensorWR}
	 *
	 * @return {@link EClass} {@code UfdSensorWR}
	 */
	EClass getAnzeigeModelUfdSensorWR();

	/**
	 * Liefert Typ für DARSTELLUNG
	 *
	 * @return Typ für DARSTELLUNG
	 */
	EClass getAnzeigeModelUfdSbaMessStelleNS();

	/**
	 * Liefert Typ für DATENMODELL
	 *
	 * @return Typ für DATENMODELL
	 */
	EClass getAnzeigeModelUfdMessStelleNS();

	/**
	 * Liefert {@link EClass} {@code TabelleMq}
	 *
	 * @return Super-Klasse für alle Tabellen-Überschriften
	 */
	EClass getTabelleMqModel();

	/**
	 * Liefert Attribut "bzg.Bezeichnung"
	 *
	 * @return das Attribut
	 */
	EAttribute getTabelleMqModel_Bezeichnung();

	/**
	 * Liefert Attribut "bzg.TabellenAnlagendarstKontext"
	 *
	 * @return das Attribut
	 */
	EAttribute getTabelleMqModel_Kontext();

	/**
	 * Liefert Attribut "bzg.TabellenKindObjekte"
	 *
	 * @return das Attribut
	 */
	EAttribute getTabelleMqModel_Children();

	/**
	 * liest das DataUpdate Attribut
	 *
	 * @return das Attribut
	 */
	EAttribute getTabelleMqModel_DataUpdate();

	/**
	 * liest das DarstellungUpdate Attribut
	 *
	 * @return das Attribut
	 */
	EAttribute getTabelleMqModel_DarstellungUpdate();

	/**
	 * Liefert {@link EClass} {@code UfdStreckenStationA14}
	 *
	 * @return {@link EClass} {@code UfdStreckenStationA14}
	 */
	EClass getStreckenStationModelA14();

	/**
	 * liefert {@link EClass} {@code AnzeigeQuerschnittModelA81}
	 *
	 * @return {@link EClass} {@code AnzeigeQuerschnittModelA81}
	 */
	EClass getAnzeigeQuerschnittModelA81();

	/**
	 * liefert {@link EClass} {@code AnzeigeQuerschnittModelA81Typ1}
	 *
	 * @return {@link EClass} {@code AnzeigeQuerschnittModelA81Typ1}
	 */
	EClass getAnzeigeQuerschnittModelA81Typ1();

	/**
	 * liefert {@link EClass} {@code AnzeigeQuerschnittModelA81Typ2}
	 *
	 * @return {@link EClass} {@code AnzeigeQuerschnittModelA81Typ2}
	 */
	EClass getAnzeigeQuerschnittModelA81Typ2();

	/**
	 * liefert {@link EClass} {@code AnzeigeQuerschnittModelA81Typ3}
	 *
	 * @return {@link EClass} {@code AnzeigeQuerschnittModelA81Typ3}
	 */
	EClass getAnzeigeQuerschnittModelA81Typ3();

	/**
	 * liefert {@link EClass} {@code AnzeigeModelA81Lsa}
	 *
	 * @return {@link EClass} {@code AnzeigeModelA81Lsa}
	 */
	EClass getAnzeigeModelA81Lsa();

	/**
	 * liefert {@link EClass} {@code AQ-Bezeichnung}
	 *
	 * @return Typ für die Bezeichnung des Querschnitts auf A2-Strecken
	 */
	EClass getAnzeigeQuerschnittModelTypA2_3sp();

	/**
	 * liefert {@link EClass} {@code AQ-1spurig-minus}
	 *
	 * @return Typ für einen einspurigen Querschnitt (links oder rechts, ohne Brückenbegrenzung!)
	 */
	EClass getAnzeigeQuerschnittModelTypA2_1sp();

	/**
	 * liefert {@link EClass} {@code AQ-1spurig-plus}
	 *
	 * @return Typ für einen einspurigen Querschnitt (links oder rechts, mit Brückenbegrenzung!)
	 */
	EClass getAnzeigeQuerschnittModelTypA2_1sp2();

	/**
	 * liefert {@link EClass} {@code AQ-3spurig-minus}
	 *
	 * @return Typ für einen dreispurigen Querschnitt auf der A2 (ohne Brückenbegrenzung!)
	 */
	EClass getAnzeigeQuerschnittModelTypA2_1sp3();

	/**
	 * liefert {@link EClass} {@code Picker}
	 *
	 * @return Typ für einen horizontalen Picker
	 */
	EClass getPicker();

	/**
	 * liefert {@link EClass} {@code Picker-vertical}
	 *
	 * @return Typ für einen vertikalen Picker
	 */
	EClass getPickerVertical();

	/**
	 * liefert Attribut {@code bzg.PlHoehe}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_Hoehe();

	/**
	 * liefert Attribut {@code bzg.PlBreite}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_Breite();

	/**
	 * liefert Attribut {@code bzg.PlDistanz}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_Distanz();

	/**
	 * liefert Attribut {@code bzg.PlYPosPickerTop}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_YPosPickerTop();

	/**
	 * liefert Attribut {@code bzg.PlKilometrierungZuordnung}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_KilometrierungZuordnung();

	/**
	 * liefert Attribut {@code bzg.PlVonKm}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_VonKm();

	/**
	 * liefert Attribut {@code bzg.PlBisKm}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_BisKm();

	/**
	 * liefert Attribut {@code bzg.PlSichtbar}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_Sichtbar();

	/**
	 * liefert Attribut {@code bzg.PlFarbe}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_Farbe();

	/**
	 * liefert Attribut {@code bzg.PlDarstellungUpdate}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_DarstellungUpdate();

	/**
	 * liefert Attribut {@code bzg.PlVersetzt}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_Versetzt();

	/**
	 * liefert Attribut {@code bzg.PlVerschoben}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_Verschoben();

	/**
	 * liefert Attribut {@code bzg.PlVersch_bar}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerVertical_Verschiebbar();

	/**
	 * liefert {@link EClass} {@code PlParent}
	 *
	 * @return Typ für jeden Picker als Parent für weitere Picker
	 */
	EClass getPickerParent();

	/**
	 * liefert Attribut {@code bzg.PlHoehe}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerParent_Hoehe();

	/**
	 * liefert Attribut {@code bzg.PlBreite}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerParent_Breite();

	/**
	 * liefert Attribut {@code bzg.Distanz}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerParent_Distanz();

	/**
	 * liefert Attribut {@code bzg.PlYPosPickerTop}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerParent_YPosPickerTop();

	/**
	 * liefert Attribut {@code bzg.PlKilometrierungZuordnung}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerParent_KilometrierungZuordnung();

	/**
	 * liefert Attribut {@code bzg.PlTicksAnzeigen}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerParent_TicksAnzeigen();

	/**
	 * liefert Attribut {@code bzg.FahrtrichtungPick}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerParent_Fahrtrichtung();

	/**
	 * liefert Attribut {@code bzg.ZuordenbarerTyp}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerParent_ObjektTyp();

	/**
	 * liefert Attribut {@code bzg.FarbeVordergrund}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerParent_FarbeVordergrund();

	/**
	 * liefert Attribut {@code bzg.FarbeHintergrund}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerParent_FarbeHintergrund();

	/**
	 * liefert Attribut {@code bzg.Transparenz}
	 *
	 * @return das Attribut
	 */
	EAttribute getPickerParent_Transparenz();

	/**
	 * liefert {@link EClass} {@code AQ-2spurig-plus}
	 *
	 * @return Typ für einen dreispurigen Querschnitt auf der A2 (mit Brückenbegrenzung!)
	 */
	EClass getAnzeigeQuerschnittModelTypA2_3sp2();

	/**
	 * Liefert die Factory der Klassen.
	 *
	 * @return Factory der Klassen.
	 */
	AnlagendarstellungFactory getAnlagendarstellungFactory();

	/**
	 * Literale für das Package
	 */
	interface Literals {

		/**
		 * Every field in Literals is implicitly public static final. Because it is set from a call
		 * on eINSTANCE, it is not a compile-time constant, so it cannot be used as a switch case
		 * label or an annotation value. The first read of any field initialises the whole nested
		 * interface, which reads eINSTANCE and so runs AnlagendarstellungPackageImpl.init() first.
		 * Each value is captured once at that moment. If a getter returns null then, the constant
		 * stays null for the rest of the run.
		 */
		EClass DO_MODEL_MIT_VERB_LINIE = eINSTANCE.getDoModelMitVerbLinie();

		/**
		 * Names follow the pattern CLASS__FEATURE, with a double underscore between the class part
		 * and the feature part. TargetOf and Target are EReferences, unlike the other features
		 * here, which are EAttributes. They are two separate features of the same class.
		 */
		EReference DO_MODEL_MIT_VERB_LINIE__TARGET_OF = eINSTANCE.getDoModelMitVerbLinie_TargetOf();

		/**
		 * Target is listed after TargetOf, and both belong to DO_MODEL_MIT_VERB_LINIE.
		 */
		EReference DO_MODEL_MIT_VERB_LINIE__TARGET = eINSTANCE.getDoModelMitVerbLinie_Target();

		/**
		 * The VerhaltenDoTyp class itself is exposed here. Its eighteen ID attributes follow
		 * below.
		 */
		EClass VERHALTEN_DO_TYP = eINSTANCE.getVerhaltenDoTyp();

		/**
		 * The eighteen VerhaltenDoTyp attributes form a grid of three groups of six: context menu,
		 * double click and tool tip. Each group lists the same six states in the same order:
		 * IstZustand, SollZustand, HandSchaltung, Simulation, Trichter, Parameter. If a state is
		 * added or renamed in one group, the other two groups need the same change, or the grid no
		 * longer lines up.
		 */
		EAttribute VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_IST_ZUSTAND = eINSTANCE.getVerhaltenDoTyp_KontextMenueIdIstZustand();

		EAttribute VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SOLL_ZUSTAND = eINSTANCE.getVerhaltenDoTyp_KontextMenueIdSollZustand();

		EAttribute VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_HAND_SCHALTUNG = eINSTANCE.getVerhaltenDoTyp_KontextMenueIdHandSchaltung();

		EAttribute VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SIMULATION = eINSTANCE.getVerhaltenDoTyp_KontextMenueIdSimulation();

		EAttribute VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_TRICHTER = eINSTANCE.getVerhaltenDoTyp_KontextMenueIdTrichter();

		EAttribute VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_PARAMETER = eINSTANCE.getVerhaltenDoTyp_KontextMenueIdParameter();

		/**
		 * Double-click IDs use the same state order as the context-menu IDs above.
		 */
		EAttribute VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_IST_ZUSTAND = eINSTANCE.getVerhaltenDoTyp_DoppelKlickIdIstZustand();

		EAttribute VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SOLL_ZUSTAND = eINSTANCE.getVerhaltenDoTyp_DoppelKlickIdSollZustand();

		EAttribute VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_HAND_SCHALTUNG = eINSTANCE.getVerhaltenDoTyp_DoppelKlickIdHandSchaltung();

		EAttribute VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SIMULATION = eINSTANCE.getVerhaltenDoTyp_DoppelKlickIdSimulation();

		EAttribute VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_TRICHTER = eINSTANCE.getVerhaltenDoTyp_DoppelKlickIdTrichter();

		EAttribute VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_PARAMETER = eINSTANCE.getVerhaltenDoTyp_DoppelKlickIdParameter();

		/**
		 * Tool-tip IDs use the same state order as the context-menu and double-click IDs above.
		 */
		EAttribute VERHALTEN_DO_TYP__TOOL_TIP_ID_IST_ZUSTAND = eINSTANCE.getVerhaltenDoTyp_ToolTipIdIstZustand();

		EAttribute VERHALTEN_DO_TYP__TOOL_TIP_ID_SOLL_ZUSTAND = eINSTANCE.getVerhaltenDoTyp_ToolTipIdSollZustand();

		EAttribute VERHALTEN_DO_TYP__TOOL_TIP_ID_HAND_SCHALTUNG = eINSTANCE.getVerhaltenDoTyp_ToolTipIdHandSchaltung();

		EAttribute VERHALTEN_DO_TYP__TOOL_TIP_ID_SIMULATION = eINSTANCE.getVerhaltenDoTyp_ToolTipIdSimulation();

		EAttribute VERHALTEN_DO_TYP__TOOL_TIP_ID_TRICHTER = eINSTANCE.getVerhaltenDoTyp_ToolTipIdTrichter();

		EAttribute VERHALTEN_DO_TYP__TOOL_TIP_ID_PARAMETER = eINSTANCE.getVerhaltenDoTyp_ToolTipIdParameter();

		// graphische Anzeigetypen

		EClass ANZEIGE_MODEL_TYP_AS = eINSTANCE.getAnzeigeModelTypAs();

		/**
		 * The generic AQ type lists AQName, Kontext and Anzeigen, and has no DataUpdate or
		 * DarstellungUpdate constant.
		 */
		EClass AQ_MODEL_TYP_GENERIC = eINSTANCE.getAQModelTypGeneric();

		EAttribute AQ_MODEL_TYP_GENERIC__AQ_NAME = eINSTANCE.getAQModelTypGeneric_AQName();

		EAttribute AQ_MODEL_TYP_GENERIC__KONTEXT = eINSTANCE.getAQModelTypGeneric_Kontext();

		EAttribute AQ_MODEL_TYP_GENERIC__ANZEIGEN = eINSTANCE.getAQModelTypGeneric_Anzeigen();

		/**
		 * AQ_MODEL_BEZEICHNUNG has a DarstellungUpdate constant but no DataUpdate constant, unlike
		 * the abstract display and cross-section classes.
		 */
		EClass AQ_MODEL_BEZEICHNUNG = eINSTANCE.getAQModelBezeichnung();

		EAttribute AQ_MODEL_BEZEICHNUNG__BEZEICHNUNG = eINSTANCE.getAQModelBezeichnung_Bezeichnung();

		EAttribute AQ_MODEL_BEZEICHNUNG__KILOMETRIERUNG = eINSTANCE.getAQModelBezeichnung_Kilometrierung();

		EAttribute AQ_MODEL_BEZEICHNUNG__KONTEXT = eINSTANCE.getAQModelBezeichnung_Kontext();

		EAttribute AQ_MODEL_BEZEICHNUNG__BACKGROUND = eINSTANCE.getAQModelBezeichnung_Background();

		EAttribute AQ_MODEL_BEZEICHNUNG__DARSTELLUNG_UPDATE = eINSTANCE.getAQModelBezeichnung_DarstellungUpdate();

		/**
		 * This class carries the most feature constants in this block. The concrete display types
		 * that follow list no feature constants of their own.
		 */
		EClass ANZEIGE_MODEL_TYP_ABSTRACT = eINSTANCE.getAnzeigeModelTypAbstract();

		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG = eINSTANCE.getAnzeigeModelTypAbstract_Bezeichnung();

		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT = eINSTANCE.getAnzeigeModelTypAbstract_Kontext();

		/**
		 * Inhalte1 and Inhalte2 are two independent attributes, each with its own constant.
		 * Neither is derived from the other.
		 */
		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1 = eINSTANCE.getAnzeigeModelTypAbstract_Inhalte1();

		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2 = eINSTANCE.getAnzeigeModelTypAbstract_Inhalte2();

		/**
		 * DataUpdate and DarstellungUpdate are two distinct attributes. The first concerns the
		 * data model node, the second the display node, as the getter comments of the outer
		 * interface describe for the Detektor classes.
		 */
		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE = eINSTANCE.getAnzeigeModelTypAbstract_DataUpdate();

		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE = eINSTANCE.getAnzeigeModelTypAbstract_DarstellungUpdate();

		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG = eINSTANCE.getAnzeigeModelTypAbstract_Fahrtrichtung();

		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET = eINSTANCE.getAnzeigeModelTypAbstract_Prioritaet();

		/**
		 * Blinken and Blinktakt are separate attributes. A change to one does not set the other.
		 */
		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN = eINSTANCE.getAnzeigeModelTypAbstract_Blinken();

		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT = eINSTANCE.getAnzeigeModelTypAbstract_Blinktakt();

		/**
		 * Notwendig and AbsolutNotwendig are separate attributes. Neither value is computed from
		 * the other here.
		 */
		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG = eINSTANCE.getAnzeigeModelTypAbstract_Notwendig();

		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG = eINSTANCE.getAnzeigeModelTypAbstract_AbsolutNotwendig();

		/**
		 * The predecessor and successor shifts are two attributes held apart from each other. A
		 * change to one leaves the other as it is.
		 */
		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER = eINSTANCE.getAnzeigeModelTypAbstract_VerschiebungVorgaenger();

		EAttribute ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER = eINSTANCE.getAnzeigeModelTypAbstract_VerschiebungNachfolger();

		/**
		 * Only the EClass is exposed for types A through Hell. No feature constants are listed for
		 * them in this interface.
		 */
		EClass ANZEIGE_MODEL_TYP_A = eINSTANCE.getAnzeigeModelTypA();

		EClass ANZEIGE_MODEL_TYP_B = eINSTANCE.getAnzeigeModelTypB();

		EClass ANZEIGE_MODEL_TYP_C = eINSTANCE.getAnzeigeModelTypC();

		EClass ANZEIGE_MODEL_TYP_C2 = eINSTANCE.getAnzeigeModelTypC2();

		EClass ANZEIGE_MODEL_TYP_D = eINSTANCE.getAnzeigeModelTypD();

		EClass ANZEIGE_MODEL_TYP_D2 = eINSTANCE.getAnzeigeModelTypD2();

		EClass ANZEIGE_MODEL_TYP_D3 = eINSTANCE.getAnzeigeModelTypD3();

		EClass ANZEIGE_MODEL_TYP_T = eINSTANCE.getAnzeigeModelTypT();

		EClass ANZEIGE_MODEL_TYP_T2 = eINSTANCE.getAnzeigeModelTypT2();

		EClass ANZEIGE_MODEL_TYP_W = eINSTANCE.getAnzeigeModelTypW();

		EClass ANZEIGE_MODEL_TYP_W1 = eINSTANCE.getAnzeigeModelTypW1();

		EClass ANZEIGE_MODEL_TYP_W11 = eINSTANCE.getAnzeigeModelTypW11();

		EClass ANZEIGE_MODEL_TYP_W2 = eINSTANCE.getAnzeigeModelTypW2();

		EClass ANZEIGE_MODEL_TYP_BAG = eINSTANCE.getAnzeigeModelTypBAG();

		EClass ANZEIGE_MODEL_TYP_BLINKER = eINSTANCE.getAnzeigeModelTypBlinker();

		EClass ANZEIGE_MODEL_TYP_PRG = eINSTANCE.getAnzeigeModelTypPrg();

		EClass ANZEIGE_MODEL_TYP_HELL = eINSTANCE.getAnzeigeModelTypHell();

		/**
		 * Both abstract cross-section classes expose features with the same five names:
		 * Bezeichnung, Kontext, Fahrtrichtung, DataUpdate and DarstellungUpdate. Each is read from
		 * its own getter, so code that compares features must use the constant of the class it
		 * actually handles.
		 */
		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT = eINSTANCE.getAnzeigeQuerschnittModelTypAbstract();

		EAttribute ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG = eINSTANCE.getAnzeigeQuerschnittModelTypAbstract_Bezeichnung();

		EAttribute ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT = eINSTANCE.getAnzeigeQuerschnittModelTypAbstract_Kontext();

		EAttribute ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG = eINSTANCE.getAnzeigeQuerschnittModelTypAbstract_Fahrtrichtung();

		/**
		 * As elsewhere, DataUpdate and DarstellungUpdate are kept as two separate attributes.
		 */
		EAttribute ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE = eINSTANCE.getAnzeigeQuerschnittModelTypAbstract_DataUpdate();

		EAttribute ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE = eINSTANCE.getAnzeigeQuerschnittModelTypAbstract_DarstellungUpdate();

		/**
		 * The Netz variant takes its features from getters separate from those of
		 * ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT, even where the names match.
		 */
		EClass ANZEIGE_QUERSCHNITT_MODEL_NETZ_TYP_ABSTRACT = eINSTANCE.getAnzeigeQuerschnittModelNetzTypAbstract();

		EAttribute ANZEIGE_QUERSCHNITT_MODEL_NETZ_TYP_ABSTRACT__BEZEICHNUNG = eINSTANCE.getAnzeigeQuerschnittModelNetzTypAbstract_Bezeichnung();

		EAttribute ANZEIGE_QUERSCHNITT_MODEL_NETZ_TYP_ABSTRACT__KONTEXT = eINSTANCE.getAnzeigeQuerschnittModelNetzTypAbstract_Kontext();

		EAttribute ANZEIGE_QUERSCHNITT_MODEL_NETZ_TYP_ABSTRACT__FAHRTRICHTUNG = eINSTANCE.getAnzeigeQuerschnittModelNetzTypAbstract_Fahrtrichtung();

		EAttribute ANZEIGE_QUERSCHNITT_MODEL_NETZ_TYP_ABSTRACT__DATA_UPDATE = eINSTANCE.getAnzeigeQuerschnittModelNetzTypAbstract_DataUpdate();

		EAttribute ANZEIGE_QUERSCHNITT_MODEL_NETZ_TYP_ABSTRACT__DARSTELLUNG_UPDATE = eINSTANCE.getAnzeigeQuerschnittModelNetzTypAbstract_DarstellungUpdate();

		/**
		 * Typ1 to Typ8 are numbered consecutively. A14 is listed after them under its own name,
		 * not as Typ9.
		 */
		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP1 = eINSTANCE.getAnzeigeQuerschnittModelTyp1();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP2 = eINSTANCE.getAnzeigeQuerschnittModelTyp2();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP3 = eINSTANCE.getAnzeigeQuerschnittModelTyp3();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP4 = eINSTANCE.getAnzeigeQuerschnittModelTyp4();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP5 = eINSTANCE.getAnzeigeQuerschnittModelTyp5();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP6 = eINSTANCE.getAnzeigeQuerschnittModelTyp6();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP7 = eINSTANCE.getAnzeigeQuerschnittModelTyp7();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP8 = eINSTANCE.getAnzeigeQuerschnittModelTyp8();

		/**
		 * This is the last constant in Literals. A new constant added below it is still captured
		 * during the same class initialisation.
		 */
		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP_A14 = eINSTANCE.getAnzeigeQuerschnittModelTypA14();

	}

}
