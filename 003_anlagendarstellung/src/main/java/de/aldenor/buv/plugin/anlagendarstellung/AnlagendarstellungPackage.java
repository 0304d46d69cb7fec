package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.buv.plugin.anlagendarstellung.impl.AnlagendarstellungPackageImpl;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains the meta object ids of the classes and the feature ids of their features.
 * <!-- end-user-doc -->
 * @generated
 */
public interface AnlagendarstellungPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "anlagendarstellung";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://de.aldenor.buv.plugin.anlagendarstellung/1.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "anlagendarstellung";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	AnlagendarstellungPackage eINSTANCE = AnlagendarstellungPackageImpl.init();

	/**
	 * The meta object id for the '<em>Do Model Mit Verb Linie</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int DO_MODEL_MIT_VERB_LINIE = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DO_MODEL_MIT_VERB_LINIE__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DO_MODEL_MIT_VERB_LINIE__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DO_MODEL_MIT_VERB_LINIE__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DO_MODEL_MIT_VERB_LINIE__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DO_MODEL_MIT_VERB_LINIE__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DO_MODEL_MIT_VERB_LINIE__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DO_MODEL_MIT_VERB_LINIE__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DO_MODEL_MIT_VERB_LINIE__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DO_MODEL_MIT_VERB_LINIE__TARGET = 8;

	/**
	 * The number of structural features of the '<em>Do Model Mit Verb Linie</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '<em>Verhalten Do Typ</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int VERHALTEN_DO_TYP = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__NAME = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__ID = 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DESCRIPTION = 2;

	/**
	 * The feature id for the '<em><b>System Object Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__SYSTEM_OBJECT_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Icon</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__ICON = 4;

	/**
	 * The feature id for the '<em><b>Zoom Stufe</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__ZOOM_STUFE = 5;

	/**
	 * The feature id for the '<em><b>Configuration Element</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__CONFIGURATION_ELEMENT = 6;

	/**
	 * The feature id for the '<em><b>Nur Massstaebliche Darstellung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__NUR_MASSSTAEBLICHE_DARSTELLUNG = 7;

	/**
	 * The feature id for the '<em><b>Kontext Menue Id Ist Zustand</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_IST_ZUSTAND = 8;

	/**
	 * The feature id for the '<em><b>Kontext Menue Id Soll Zustand</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SOLL_ZUSTAND = 9;

	/**
	 * The feature id for the '<em><b>Kontext Menue Id Hand Schaltung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_HAND_SCHALTUNG = 10;

	/**
	 * The feature id for the '<em><b>Kontext Menue Id Simulation</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SIMULATION = 11;

	/**
	 * The feature id for the '<em><b>Kontext Menue Id Trichter</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_TRICHTER = 12;

	/**
	 * The feature id for the '<em><b>Kontext Menue Id Parameter</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_PARAMETER = 13;

	/**
	 * The feature id for the '<em><b>Doppel Klick Id Ist Zustand</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_IST_ZUSTAND = 14;

	/**
	 * The feature id for the '<em><b>Doppel Klick Id Soll Zustand</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SOLL_ZUSTAND = 15;

	/**
	 * The feature id for the '<em><b>Doppel Klick Id Hand Schaltung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_HAND_SCHALTUNG = 16;

	/**
	 * The feature id for the '<em><b>Doppel Klick Id Simulation</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SIMULATION = 17;

	/**
	 * The feature id for the '<em><b>Doppel Klick Id Trichter</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_TRICHTER = 18;

	/**
	 * The feature id for the '<em><b>Doppel Klick Id Parameter</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_PARAMETER = 19;

	/**
	 * The feature id for the '<em><b>Tool Tip Id Ist Zustand</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__TOOL_TIP_ID_IST_ZUSTAND = 20;

	/**
	 * The feature id for the '<em><b>Tool Tip Id Soll Zustand</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__TOOL_TIP_ID_SOLL_ZUSTAND = 21;

	/**
	 * The feature id for the '<em><b>Tool Tip Id Hand Schaltung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__TOOL_TIP_ID_HAND_SCHALTUNG = 22;

	/**
	 * The feature id for the '<em><b>Tool Tip Id Simulation</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__TOOL_TIP_ID_SIMULATION = 23;

	/**
	 * The feature id for the '<em><b>Tool Tip Id Trichter</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__TOOL_TIP_ID_TRICHTER = 24;

	/**
	 * The feature id for the '<em><b>Tool Tip Id Parameter</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__TOOL_TIP_ID_PARAMETER = 25;

	/**
	 * The number of structural features of the '<em>Verhalten Do Typ</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP_FEATURE_COUNT = 26;

	/**
	 * The meta object id for the '<em>Anzeige Model Typ AS</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_AS = 2;

	/**
	 * The meta object id for the '<em>Aq Model Typ Generic</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int AQ_MODEL_TYP_GENERIC = 3;

	/**
	 * The meta object id for the '<em>Aq Model Bezeichnung</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int AQ_MODEL_BEZEICHNUNG = 4;

	/**
	 * The meta object id for the '<em>Anzeige Model Typ Abstract</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT = 5;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__NAME = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__NAME;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__LOCATION = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__LOCATION;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__KOMPONENTEN_ID = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__KOMPONENTEN_ID;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__DO_TYP = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__DO_TYP;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__SYSTEM_OBJECT = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__SYSTEM_OBJECT;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__RELATIV_ZU = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__RELATIV_ZU;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUTE_LOCATION = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__ABSOLUTE_LOCATION;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__TARGET_OF = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET_OF;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__TARGET = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE__TARGET;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1 = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2 = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 13;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ Abstract</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_ABSTRACT_FEATURE_COUNT = AnlagendarstellungPackage.DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__NAME = ANZEIGE_MODEL_TYP_ABSTRACT__NAME;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__LOCATION = ANZEIGE_MODEL_TYP_ABSTRACT__LOCATION;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__KOMPONENTEN_ID = ANZEIGE_MODEL_TYP_ABSTRACT__KOMPONENTEN_ID;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__DO_TYP = ANZEIGE_MODEL_TYP_ABSTRACT__DO_TYP;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__SYSTEM_OBJECT = ANZEIGE_MODEL_TYP_ABSTRACT__SYSTEM_OBJECT;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__RELATIV_ZU = ANZEIGE_MODEL_TYP_ABSTRACT__RELATIV_ZU;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__ABSOLUTE_LOCATION = ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUTE_LOCATION;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__TARGET_OF = ANZEIGE_MODEL_TYP_ABSTRACT__TARGET_OF;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__TARGET = ANZEIGE_MODEL_TYP_ABSTRACT__TARGET;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__BEZEICHNUNG = ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__KONTEXT = ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__INHALTE1 = ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__INHALTE2 = ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__DATA_UPDATE = ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__DARSTELLUNG_UPDATE = ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__FAHRTRICHTUNG = ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__PRIORITAET = ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__BLINKEN = ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__BLINKTAKT = ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__NOTWENDIG = ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__ABSOLUT_NOTWENDIG = ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__VERSCHIEBUNG_VORGAENGER = ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS__VERSCHIEBUNG_NACHFOLGER = ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ AS</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_AS_FEATURE_COUNT = ANZEIGE_MODEL_TYP_ABSTRACT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Size</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__SIZE = 7;

	/**
	 * The feature id for the '<em><b>Aq Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__AQ_NAME = 8;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__KONTEXT = 9;

	/**
	 * The feature id for the '<em><b>Anzeigen</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__ANZEIGEN = 10;

	/**
	 * The number of structural features of the '<em>Aq Model Typ Generic</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC_FEATURE_COUNT = 11;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Size</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__SIZE = 9;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__BEZEICHNUNG = 10;

	/**
	 * The feature id for the '<em><b>Kilometrierung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__KILOMETRIERUNG = 11;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__KONTEXT = 12;

	/**
	 * The feature id for the '<em><b>Background</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__BACKGROUND = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__DARSTELLUNG_UPDATE = 14;

	/**
	 * The number of structural features of the '<em>Aq Model Bezeichnung</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG_FEATURE_COUNT = 15;

	/**
	 * The meta object id for the '<em>Anzeige Model Typ A</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_A = 6;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__NAME = ANZEIGE_MODEL_TYP_ABSTRACT__NAME;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__LOCATION = ANZEIGE_MODEL_TYP_ABSTRACT__LOCATION;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__KOMPONENTEN_ID = ANZEIGE_MODEL_TYP_ABSTRACT__KOMPONENTEN_ID;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__DO_TYP = ANZEIGE_MODEL_TYP_ABSTRACT__DO_TYP;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__SYSTEM_OBJECT = ANZEIGE_MODEL_TYP_ABSTRACT__SYSTEM_OBJECT;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__RELATIV_ZU = ANZEIGE_MODEL_TYP_ABSTRACT__RELATIV_ZU;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__ABSOLUTE_LOCATION = ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUTE_LOCATION;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__TARGET_OF = ANZEIGE_MODEL_TYP_ABSTRACT__TARGET_OF;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__TARGET = ANZEIGE_MODEL_TYP_ABSTRACT__TARGET;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__BEZEICHNUNG = ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__KONTEXT = ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__INHALTE1 = ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__INHALTE2 = ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__DATA_UPDATE = ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__DARSTELLUNG_UPDATE = ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__FAHRTRICHTUNG = ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__PRIORITAET = ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__BLINKEN = ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__BLINKTAKT = ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__NOTWENDIG = ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__ABSOLUT_NOTWENDIG = ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__VERSCHIEBUNG_VORGAENGER = ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A__VERSCHIEBUNG_NACHFOLGER = ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ A</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_A_FEATURE_COUNT = ANZEIGE_MODEL_TYP_ABSTRACT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '<em>Anzeige Model Typ B</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_B = 7;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__NAME = ANZEIGE_MODEL_TYP_ABSTRACT__NAME;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__LOCATION = ANZEIGE_MODEL_TYP_ABSTRACT__LOCATION;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__KOMPONENTEN_ID = ANZEIGE_MODEL_TYP_ABSTRACT__KOMPONENTEN_ID;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__DO_TYP = ANZEIGE_MODEL_TYP_ABSTRACT__DO_TYP;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__SYSTEM_OBJECT = ANZEIGE_MODEL_TYP_ABSTRACT__SYSTEM_OBJECT;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__RELATIV_ZU = ANZEIGE_MODEL_TYP_ABSTRACT__RELATIV_ZU;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__ABSOLUTE_LOCATION = ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUTE_LOCATION;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__TARGET_OF = ANZEIGE_MODEL_TYP_ABSTRACT__TARGET_OF;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__TARGET = ANZEIGE_MODEL_TYP_ABSTRACT__TARGET;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__BEZEICHNUNG = ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__KONTEXT = ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__INHALTE1 = ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__INHALTE2 = ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__DATA_UPDATE = ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__DARSTELLUNG_UPDATE = ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__FAHRTRICHTUNG = ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__PRIORITAET = ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__BLINKEN = ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__BLINKTAKT = ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__NOTWENDIG = ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__ABSOLUT_NOTWENDIG = ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__VERSCHIEBUNG_VORGAENGER = ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B__VERSCHIEBUNG_NACHFOLGER = ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ B</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_B_FEATURE_COUNT = ANZEIGE_MODEL_TYP_ABSTRACT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '<em>Anzeige Model Typ C</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_C = 8;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__NAME = ANZEIGE_MODEL_TYP_ABSTRACT__NAME;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__LOCATION = ANZEIGE_MODEL_TYP_ABSTRACT__LOCATION;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__KOMPONENTEN_ID = ANZEIGE_MODEL_TYP_ABSTRACT__KOMPONENTEN_ID;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__DO_TYP = ANZEIGE_MODEL_TYP_ABSTRACT__DO_TYP;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__SYSTEM_OBJECT = ANZEIGE_MODEL_TYP_ABSTRACT__SYSTEM_OBJECT;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__RELATIV_ZU = ANZEIGE_MODEL_TYP_ABSTRACT__RELATIV_ZU;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__ABSOLUTE_LOCATION = ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUTE_LOCATION;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__TARGET_OF = ANZEIGE_MODEL_TYP_ABSTRACT__TARGET_OF;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__TARGET = ANZEIGE_MODEL_TYP_ABSTRACT__TARGET;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__BEZEICHNUNG = ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__KONTEXT = ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__INHALTE1 = ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__INHALTE2 = ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__DATA_UPDATE = ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__DARSTELLUNG_UPDATE = ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__FAHRTRICHTUNG = ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__PRIORITAET = ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__BLINKEN = ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__BLINKTAKT = ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__NOTWENDIG = ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__ABSOLUT_NOTWENDIG = ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__VERSCHIEBUNG_VORGAENGER = ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C__VERSCHIEBUNG_NACHFOLGER = ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ C</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C_FEATURE_COUNT = ANZEIGE_MODEL_TYP_ABSTRACT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '<em>Anzeige Model Typ C2</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_C2 = 9;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__NAME = ANZEIGE_MODEL_TYP_ABSTRACT__NAME;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__LOCATION = ANZEIGE_MODEL_TYP_ABSTRACT__LOCATION;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__KOMPONENTEN_ID = ANZEIGE_MODEL_TYP_ABSTRACT__KOMPONENTEN_ID;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__DO_TYP = ANZEIGE_MODEL_TYP_ABSTRACT__DO_TYP;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__SYSTEM_OBJECT = ANZEIGE_MODEL_TYP_ABSTRACT__SYSTEM_OBJECT;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__RELATIV_ZU = ANZEIGE_MODEL_TYP_ABSTRACT__RELATIV_ZU;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__ABSOLUTE_LOCATION = ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUTE_LOCATION;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__TARGET_OF = ANZEIGE_MODEL_TYP_ABSTRACT__TARGET_OF;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__TARGET = ANZEIGE_MODEL_TYP_ABSTRACT__TARGET;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__BEZEICHNUNG = ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__KONTEXT = ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__INHALTE1 = ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__INHALTE2 = ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__DATA_UPDATE = ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__DARSTELLUNG_UPDATE = ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__FAHRTRICHTUNG = ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__PRIORITAET = ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__BLINKEN = ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__BLINKTAKT = ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__NOTWENDIG = ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__ABSOLUT_NOTWENDIG = ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__VERSCHIEBUNG_VORGAENGER = ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2__VERSCHIEBUNG_NACHFOLGER = ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ C2</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_C2_FEATURE_COUNT = ANZEIGE_MODEL_TYP_ABSTRACT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '<em>Anzeige Model Typ D</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_D = 10;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__NAME = ANZEIGE_MODEL_TYP_ABSTRACT__NAME;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__LOCATION = ANZEIGE_MODEL_TYP_ABSTRACT__LOCATION;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__KOMPONENTEN_ID = ANZEIGE_MODEL_TYP_ABSTRACT__KOMPONENTEN_ID;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__DO_TYP = ANZEIGE_MODEL_TYP_ABSTRACT__DO_TYP;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__SYSTEM_OBJECT = ANZEIGE_MODEL_TYP_ABSTRACT__SYSTEM_OBJECT;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__RELATIV_ZU = ANZEIGE_MODEL_TYP_ABSTRACT__RELATIV_ZU;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__ABSOLUTE_LOCATION = ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUTE_LOCATION;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__TARGET_OF = ANZEIGE_MODEL_TYP_ABSTRACT__TARGET_OF;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__TARGET = ANZEIGE_MODEL_TYP_ABSTRACT__TARGET;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__BEZEICHNUNG = ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__KONTEXT = ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__INHALTE1 = ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__INHALTE2 = ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__DATA_UPDATE = ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__DARSTELLUNG_UPDATE = ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__FAHRTRICHTUNG = ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__PRIORITAET = ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__BLINKEN = ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__BLINKTAKT = ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__NOTWENDIG = ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__ABSOLUT_NOTWENDIG = ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__VERSCHIEBUNG_VORGAENGER = ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D__VERSCHIEBUNG_NACHFOLGER = ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ D</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D_FEATURE_COUNT = ANZEIGE_MODEL_TYP_ABSTRACT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '<em>Anzeige Model Typ D2</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_D2 = 11;

}
