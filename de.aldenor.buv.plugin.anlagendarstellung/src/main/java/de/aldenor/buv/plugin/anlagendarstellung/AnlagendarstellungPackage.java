package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.buv.plugin.anlagendarstellung.impl.AnlagendarstellungPackageImpl;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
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
	int DO_MODEL_MIT_VERB_LINIE__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DO_MODEL_MIT_VERB_LINIE__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Do Model Mit Verb Linie</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DO_MODEL_MIT_VERB_LINIE_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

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
	int VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_IST_ZUSTAND = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Kontext Menue Id Soll Zustand</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SOLL_ZUSTAND = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Kontext Menue Id Hand Schaltung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_HAND_SCHALTUNG = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Kontext Menue Id Simulation</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SIMULATION = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Kontext Menue Id Trichter</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_TRICHTER = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Kontext Menue Id Parameter</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_PARAMETER = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Doppel Klick Id Ist Zustand</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_IST_ZUSTAND = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Doppel Klick Id Soll Zustand</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SOLL_ZUSTAND = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Doppel Klick Id Hand Schaltung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_HAND_SCHALTUNG = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Doppel Klick Id Simulation</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SIMULATION = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Doppel Klick Id Trichter</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_TRICHTER = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Doppel Klick Id Parameter</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_PARAMETER = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Tool Tip Id Ist Zustand</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__TOOL_TIP_ID_IST_ZUSTAND = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Tool Tip Id Soll Zustand</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__TOOL_TIP_ID_SOLL_ZUSTAND = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Tool Tip Id Hand Schaltung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__TOOL_TIP_ID_HAND_SCHALTUNG = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Tool Tip Id Simulation</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__TOOL_TIP_ID_SIMULATION = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 15;

	/**
	 * The feature id for the '<em><b>Tool Tip Id Trichter</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__TOOL_TIP_ID_TRICHTER = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 16;

	/**
	 * The feature id for the '<em><b>Tool Tip Id Parameter</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP__TOOL_TIP_ID_PARAMETER = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 17;

	/**
	 * The number of structural features of the '<em>Verhalten Do Typ</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VERHALTEN_DO_TYP_FEATURE_COUNT = DobjPackage.CONFIGURATED_DO_TYP_FEATURE_COUNT + 18;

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
	int AQ_MODEL_TYP_GENERIC__SIZE = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Aq Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__AQ_NAME = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Anzeigen</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC__ANZEIGEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Aq Model Typ Generic</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_TYP_GENERIC_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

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
	int AQ_MODEL_BEZEICHNUNG__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Size</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__SIZE = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Kilometrierung</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__KILOMETRIERUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Background</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__BACKGROUND = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The number of structural features of the '<em>Aq Model Bezeichnung</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AQ_MODEL_BEZEICHNUNG_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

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

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ D2</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * The meta object id for the '<em><b>Anzeige Model Typ D3</b></em>' class.
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_D3 = 12;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ D3</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * The meta object id for the '<em><b>Anzeige Model Typ T</b></em>' class.
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_T = 13;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ T</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * The meta object id for the '<em><b>Anzeige Model Typ T2</b></em>' class.
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_T2 = 14;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ T2</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * The meta object id for the '<em><b>Anzeige Model Typ W</b></em>' class.
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_W = 15;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ W</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * The meta object id for the '<em><b>Anzeige Model Typ W1</b></em>' class.
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_W1 = 16;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ W1</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * The meta object id for the '<em><b>Anzeige Model Typ W11</b></em>' class.
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_W11 = 17;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ W11</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * The meta object id for the '<em><b>Anzeige Model Typ W2</b></em>' class.
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_W2 = 18;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ W2</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * The meta object id for the '<em><b>Anzeige Model Typ Bag</b></em>' class.
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_BAG = 19;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ Bag</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * The meta object id for the '<em><b>Anzeige Model Typ Blinker</b></em>' class.
	 * @generated
	 */
	int ANZEIGE_MODEL_TYP_BLINKER = 20;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ Blinker</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;
	/**
	 * In EMF a feature id is the feature's index in its class's list of all structural features.
	 * Reflective access by number, such as eGet or eSet with a feature id, depends on this. The
	 * value must therefore match the position of Absolute Location in the model, or the number
	 * would read or write a different feature. Ids 6 to 14 here follow the same order as in
	 * ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B and the other Anzeige Querschnitt classes.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__ABSOLUTE_LOCATION = 6;
	/**
	 * Target Of at 7 and Target at 8 have the same numbers in every class shown, including the
	 * Fahr Streifen and Detektor classes. The first nine ids, 0 to 8, therefore name the same
	 * features across all of them. Moving one of these would break that alignment for this class
	 * alone.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;
	/**
	 * Target at 8 is followed by Komponenten at 9 with no gap. Every id from here to 14 depends on
	 * that sequence, so inserting a feature before this point would shift each later id and the
	 * feature count by one.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;
	/**
	 * Komponenten at 9 matches FAHR_STREIFEN_MODEL_ABSTRACT and the classes that take their ids
	 * from it. In DETEKTOR_MODEL_TYP_ABSTRACT, however, id 9 is Size, because that class has no
	 * Komponenten feature. Across the shown classes, 9 is the first id whose meaning is no longer
	 * the same everywhere.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__KOMPONENTEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;
	/**
	 * Bezeichnung is 10 here and in DETEKTOR_MODEL_TYP_ABSTRACT, but 11 in
	 * FAHR_STREIFEN_MODEL_ABSTRACT, where Size sits at 10. From this id on, the classes diverge in
	 * how they number the same names.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;
	/**
	 * Kontext has id 11 in this class but 12 in FAHR_STREIFEN_MODEL_ABSTRACT and
	 * DETEKTOR_MODEL_TYP_ABSTRACT, because those classes place Size or Gerunded ahead of it. A
	 * feature id is a position within one class only. A constant from one class must never be used
	 * to reach the same-named feature of another, because the number can point at a different
	 * feature there or at none.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;
	/**
	 * Fahrtrichtung at 12 exists only in the Anzeige Querschnitt classes.
	 * FAHR_STREIFEN_MODEL_ABSTRACT and DETEKTOR_MODEL_TYP_ABSTRACT have no Fahrtrichtung and use
	 * 12 for Kontext instead. Code that handles several of these classes by number has to treat 12
	 * as meaning different features depending on the class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;
	/**
	 * Data Update at 13 and Darstellung Update at 14 are the same in every class shown, so these
	 * last two ids line up again despite the differences at 9 to 12. These values are plain
	 * literals rather than being taken from another constant, unlike FAHR_STREIFEN_MODEL, whose
	 * ids are copied from FAHR_STREIFEN_MODEL_ABSTRACT. Any change in feature order therefore has
	 * to be made to each literal by hand.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;
	/**
	 * Darstellung Update at 14 is the last id of this class, which is why
	 * ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8_FEATURE_COUNT is 15. Ids run from 0 to 14 with no gaps,
	 * so the count is the last id plus one. Classes that add their own features number them from
	 * the parent's count upward. For example, ANSCHLUSS_STELLE_MODEL puts Staerke at 15 + 0 = 15
	 * and has a count of 15 + 1 = 16, and FREE_FORM_FAHR_STREIFEN_MODEL uses 15 and 16 for Punkte
	 * and Background with a count of 17. A feature added here has to raise the count in the same
	 * step.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ16 A8</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The id of the '<em>Anzeige Querschnitt Model Typ16 A8B</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B = 56;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__KOMPONENTEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ16 A8B</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The id of the '<em>Anzeige Querschnitt Model Typ16 A8C</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C = 57;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__KOMPONENTEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ16 A8C</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The id of the '<em>Anzeige Querschnitt Model Typ17 A8</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8 = 58;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__KOMPONENTEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ17 A8</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The id of the '<em>Anzeige Querschnitt Model Typ17 A8B</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B = 59;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__KOMPONENTEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ17 A8B</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The id of the '<em>Anzeige Querschnitt Model Typ18 A8</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8 = 60;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__KOMPONENTEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ18 A8</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The id of the '<em>Anzeige Querschnitt Model Typ19 A8</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8 = 61;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__KOMPONENTEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ19 A8</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The id of the '<em>Fahr Streifen Model Abstract</em>' class.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT = 62;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Size</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__SIZE = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * The number of structural features of the '<em>Fahr Streifen Model Abstract</em>' class.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	/**
	 * The id of the '<em>Fahr Streifen Model</em>' class.
	 */
	int FAHR_STREIFEN_MODEL = 63;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__NAME = FAHR_STREIFEN_MODEL_ABSTRACT__NAME;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__LOCATION = FAHR_STREIFEN_MODEL_ABSTRACT__LOCATION;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__KOMPONENTEN_ID = FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN_ID;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__DO_TYP = FAHR_STREIFEN_MODEL_ABSTRACT__DO_TYP;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__SYSTEM_OBJECT = FAHR_STREIFEN_MODEL_ABSTRACT__SYSTEM_OBJECT;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__RELATIV_ZU = FAHR_STREIFEN_MODEL_ABSTRACT__RELATIV_ZU;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__ABSOLUTE_LOCATION = FAHR_STREIFEN_MODEL_ABSTRACT__ABSOLUTE_LOCATION;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__TARGET_OF = FAHR_STREIFEN_MODEL_ABSTRACT__TARGET_OF;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__TARGET = FAHR_STREIFEN_MODEL_ABSTRACT__TARGET;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__KOMPONENTEN = FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN;

	/**
	 * The feature id for the '<em><b>Size</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__SIZE = FAHR_STREIFEN_MODEL_ABSTRACT__SIZE;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__BEZEICHNUNG = FAHR_STREIFEN_MODEL_ABSTRACT__BEZEICHNUNG;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__KONTEXT = FAHR_STREIFEN_MODEL_ABSTRACT__KONTEXT;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__DATA_UPDATE = FAHR_STREIFEN_MODEL_ABSTRACT__DATA_UPDATE;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL__DARSTELLUNG_UPDATE = FAHR_STREIFEN_MODEL_ABSTRACT__DARSTELLUNG_UPDATE;

	/**
	 * The number of structural features of the '<em>Fahr Streifen Model</em>' class.
	 */
	int FAHR_STREIFEN_MODEL_FEATURE_COUNT = FAHR_STREIFEN_MODEL_ABSTRACT_FEATURE_COUNT + 0;

	/**
	 * The id of the '<em>Mess Querschnitt Model</em>' class.
	 */
	int MESS_QUERSCHNITT_MODEL = 64;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__NAME = FAHR_STREIFEN_MODEL_ABSTRACT__NAME;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__LOCATION = FAHR_STREIFEN_MODEL_ABSTRACT__LOCATION;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__KOMPONENTEN_ID = FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN_ID;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__DO_TYP = FAHR_STREIFEN_MODEL_ABSTRACT__DO_TYP;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__SYSTEM_OBJECT = FAHR_STREIFEN_MODEL_ABSTRACT__SYSTEM_OBJECT;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__RELATIV_ZU = FAHR_STREIFEN_MODEL_ABSTRACT__RELATIV_ZU;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__ABSOLUTE_LOCATION = FAHR_STREIFEN_MODEL_ABSTRACT__ABSOLUTE_LOCATION;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__TARGET_OF = FAHR_STREIFEN_MODEL_ABSTRACT__TARGET_OF;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__TARGET = FAHR_STREIFEN_MODEL_ABSTRACT__TARGET;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__KOMPONENTEN = FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN;

	/**
	 * The feature id for the '<em><b>Size</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__SIZE = FAHR_STREIFEN_MODEL_ABSTRACT__SIZE;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__BEZEICHNUNG = FAHR_STREIFEN_MODEL_ABSTRACT__BEZEICHNUNG;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__KONTEXT = FAHR_STREIFEN_MODEL_ABSTRACT__KONTEXT;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__DATA_UPDATE = FAHR_STREIFEN_MODEL_ABSTRACT__DATA_UPDATE;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int MESS_QUERSCHNITT_MODEL__DARSTELLUNG_UPDATE = FAHR_STREIFEN_MODEL_ABSTRACT__DARSTELLUNG_UPDATE;

	/**
	 * The number of structural features of the '<em>Mess Querschnitt Model</em>' class.
	 */
	int MESS_QUERSCHNITT_MODEL_FEATURE_COUNT = FAHR_STREIFEN_MODEL_ABSTRACT_FEATURE_COUNT + 0;

	/**
	 * The id of the '<em>Anschluss Stelle Model</em>' class.
	 */
	int ANSCHLUSS_STELLE_MODEL = 65;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__NAME = FAHR_STREIFEN_MODEL_ABSTRACT__NAME;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__LOCATION = FAHR_STREIFEN_MODEL_ABSTRACT__LOCATION;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__KOMPONENTEN_ID = FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN_ID;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__DO_TYP = FAHR_STREIFEN_MODEL_ABSTRACT__DO_TYP;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__SYSTEM_OBJECT = FAHR_STREIFEN_MODEL_ABSTRACT__SYSTEM_OBJECT;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__RELATIV_ZU = FAHR_STREIFEN_MODEL_ABSTRACT__RELATIV_ZU;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__ABSOLUTE_LOCATION = FAHR_STREIFEN_MODEL_ABSTRACT__ABSOLUTE_LOCATION;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__TARGET_OF = FAHR_STREIFEN_MODEL_ABSTRACT__TARGET_OF;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__TARGET = FAHR_STREIFEN_MODEL_ABSTRACT__TARGET;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__KOMPONENTEN = FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN;

	/**
	 * The feature id for the '<em><b>Size</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__SIZE = FAHR_STREIFEN_MODEL_ABSTRACT__SIZE;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__BEZEICHNUNG = FAHR_STREIFEN_MODEL_ABSTRACT__BEZEICHNUNG;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__KONTEXT = FAHR_STREIFEN_MODEL_ABSTRACT__KONTEXT;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__DATA_UPDATE = FAHR_STREIFEN_MODEL_ABSTRACT__DATA_UPDATE;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__DARSTELLUNG_UPDATE = FAHR_STREIFEN_MODEL_ABSTRACT__DARSTELLUNG_UPDATE;

	/**
	 * The feature id for the '<em><b>Staerke</b></em>' feature.
	 */
	int ANSCHLUSS_STELLE_MODEL__STAERKE = FAHR_STREIFEN_MODEL_ABSTRACT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Anschluss Stelle Model</em>' class.
	 */
	int ANSCHLUSS_STELLE_MODEL_FEATURE_COUNT = FAHR_STREIFEN_MODEL_ABSTRACT_FEATURE_COUNT + 1;

	/**
	 * The id of the '<em>Free Form Fahr Streifen Model</em>' class.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL = 66;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__NAME = FAHR_STREIFEN_MODEL_ABSTRACT__NAME;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__LOCATION = FAHR_STREIFEN_MODEL_ABSTRACT__LOCATION;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__KOMPONENTEN_ID = FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN_ID;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__DO_TYP = FAHR_STREIFEN_MODEL_ABSTRACT__DO_TYP;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__SYSTEM_OBJECT = FAHR_STREIFEN_MODEL_ABSTRACT__SYSTEM_OBJECT;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__RELATIV_ZU = FAHR_STREIFEN_MODEL_ABSTRACT__RELATIV_ZU;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__ABSOLUTE_LOCATION = FAHR_STREIFEN_MODEL_ABSTRACT__ABSOLUTE_LOCATION;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__TARGET_OF = FAHR_STREIFEN_MODEL_ABSTRACT__TARGET_OF;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__TARGET = FAHR_STREIFEN_MODEL_ABSTRACT__TARGET;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__KOMPONENTEN = FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN;

	/**
	 * The feature id for the '<em><b>Size</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__SIZE = FAHR_STREIFEN_MODEL_ABSTRACT__SIZE;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__BEZEICHNUNG = FAHR_STREIFEN_MODEL_ABSTRACT__BEZEICHNUNG;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__KONTEXT = FAHR_STREIFEN_MODEL_ABSTRACT__KONTEXT;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__DATA_UPDATE = FAHR_STREIFEN_MODEL_ABSTRACT__DATA_UPDATE;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__DARSTELLUNG_UPDATE = FAHR_STREIFEN_MODEL_ABSTRACT__DARSTELLUNG_UPDATE;

	/**
	 * The feature id for the '<em><b>Punkte</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__PUNKTE = FAHR_STREIFEN_MODEL_ABSTRACT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Background</b></em>' feature.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL__BACKGROUND = FAHR_STREIFEN_MODEL_ABSTRACT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Free Form Fahr Streifen Model</em>' class.
	 */
	int FREE_FORM_FAHR_STREIFEN_MODEL_FEATURE_COUNT = FAHR_STREIFEN_MODEL_ABSTRACT_FEATURE_COUNT + 2;

	/**
	 * The id of the '<em>Detektor Model Typ Abstract</em>' class.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT = 67;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__LOCATION = 1;

	/**
	 * The feature id for the '<em><b>Komponenten Id</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__KOMPONENTEN_ID = 2;

	/**
	 * The feature id for the '<em><b>Do Typ</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__DO_TYP = 3;

	/**
	 * The feature id for the '<em><b>System Object</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__SYSTEM_OBJECT = 4;

	/**
	 * The feature id for the '<em><b>Relativ Zu</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__RELATIV_ZU = 5;

	/**
	 * The feature id for the '<em><b>Absolute Location</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__ABSOLUTE_LOCATION = 6;

	/**
	 * The feature id for the '<em><b>Target Of</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Size</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__SIZE = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Gerunded</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__GERUNDED = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	/**
	 * Interface fields are compile-time constants, so any class that uses them, for example as
	 * switch labels, has the number copied into its own compiled code. After changing a number,
	 * those users must be recompiled, or they keep the old value.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__KOMPONENTEN_ID = 2;

	/**
	 * Every sensor class here uses the same feature numbering, so a feature has the same index in
	 * each class. For example, DO_TYP is 3 and BLINKEN is 17 in NS, RLF, RS and all others. A
	 * change to the order must be made in every block alike, or the classes stop agreeing.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__DO_TYP = 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__SYSTEM_OBJECT = 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__RELATIV_ZU = 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__ABSOLUTE_LOCATION = 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	/**
	 * The two VERSCHIEBUNG features are the last, at 21 and 22. A new feature belongs after them
	 * so that every existing index keeps its meaning.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * The feature count is one past the highest feature index of the class. Indices run from 0 to
	 * 22, so the count is 23. A new feature takes index 23, and this count must rise to 24 in the
	 * same change.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * Class IDs in this block are consecutive, one per sensor class, from 79 for RLF up to 86 for
	 * WGS. In an EMF package a class ID is the classifier's position in the package's classifier
	 * list. Inserting or removing a class shifts every later ID, and all of them must be
	 * renumbered together with the model.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF = 79;

	/**
	 * Feature indices start again at 0 for each class. They are positions within that class's own
	 * feature list, not unique across the package, so an index only has meaning together with its
	 * class ID.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__NAME = 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__LOCATION = 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__KOMPONENTEN_ID = 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__DO_TYP = 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__SYSTEM_OBJECT = 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__RELATIV_ZU = 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__ABSOLUTE_LOCATION = 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * This is 23, like every other sensor class, because the feature list is the same.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * RS follows RLF directly, 79 then 80, so the order of these blocks matches the order of the
	 * classifiers.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS = 80;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__NAME = 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__LOCATION = 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__KOMPONENTEN_ID = 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__DO_TYP = 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__SYSTEM_OBJECT = 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__RELATIV_ZU = 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__ABSOLUTE_LOCATION = 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * This is 23, as for RLF: NAME at 0 through VERSCHIEBUNG_NACHFOLGER at 22.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW = 81;

	/**
	 * NAME at 0 and LOCATION at 1 come first in every sensor class. All later indices count from
	 * them, so nothing may be placed before them.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__NAME = 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__LOCATION = 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__KOMPONENTEN_ID = 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__DO_TYP = 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__SYSTEM_OBJECT = 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__RELATIV_ZU = 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__ABSOLUTE_LOCATION = 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	/**
	 * This is 23, for indices 0 to 22.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT = 82;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__NAME = 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__LOCATION = 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__KOMPONENTEN_ID = 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__DO_TYP = 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__SYSTEM_OBJECT = 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__RELATIV_ZU = 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__ABSOLUTE_LOCATION = 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * TT3 is class 83, between TPT at 82 and WFD at 84.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3 = 83;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__NAME = 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__LOCATION = 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__KOMPONENTEN_ID = 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__DO_TYP = 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__SYSTEM_OBJECT = 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__RELATIV_ZU = 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__ABSOLUTE_LOCATION = 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * WFD is class 84, one above TT3.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD = 84;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__NAME = 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__LOCATION = 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__KOMPONENTEN_ID = 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__DO_TYP = 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__SYSTEM_OBJECT = 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__RELATIV_ZU = 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__ABSOLUTE_LOCATION = 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * WGM is class 85. Its features keep the same 0 to 22 numbering as the other sensors.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM = 85;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__NAME = 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__LOCATION = 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__KOMPONENTEN_ID = 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__DO_TYP = 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__SYSTEM_OBJECT = 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__RELATIV_ZU = 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__ABSOLUTE_LOCATION = 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__PRIORITAET = DobjPackage.DO_MODEL_FEATURE_COUNT + 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__BLINKEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__BLINKTAKT = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__ABSOLUT_NOTWENDIG = DobjPackage.DO_MODEL_FEATURE_COUNT + 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__VERSCHIEBUNG_VORGAENGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__VERSCHIEBUNG_NACHFOLGER = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 16;

	/**
	 * WGS is the highest class ID in this block, at 86, one above WGM.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS = 86;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__NAME = 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__LOCATION = 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__KOMPONENTEN_ID = 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__DO_TYP = 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__SYSTEM_OBJECT = 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__RELATIV_ZU = 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__ABSOLUTE_LOCATION = 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__TARGET_OF = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__TARGET = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__INHALTE1 = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__INHALTE2 = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	/**
	 * DATA_UPDATE is 13 here as in every other sensor class, directly after INHALTE1 at 11 and
	 * INHALTE2 at 12.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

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

		EClass getDoModelMitVerbLinie();

	EReference getDoModelMitVerbLinie_TargetOf();

	EReference getDoModelMitVerbLinie_Target();

	EClass getVerhaltenDoTyp();

	EAttribute getVerhaltenDoTyp_KontextMenueIdIstZustand();

	EAttribute getVerhaltenDoTyp_KontextMenueIdSollZustand();

	EAttribute getVerhaltenDoTyp_KontextMenueIdHandSchaltung();

	EAttribute getVerhaltenDoTyp_KontextMenueIdSimulation();

	EAttribute getVerhaltenDoTyp_KontextMenueIdTrichter();

	EAttribute getVerhaltenDoTyp_KontextMenueIdParameter();

	EAttribute getVerhaltenDoTyp_DoppelKlickIdIstZustand();

	EAttribute getVerhaltenDoTyp_DoppelKlickIdSollZustand();

	EAttribute getVerhaltenDoTyp_DoppelKlickIdHandSchaltung();

	EAttribute getVerhaltenDoTyp_DoppelKlickIdSimulation();

	EAttribute getVerhaltenDoTyp_DoppelKlickIdTrichter();

	EAttribute getVerhaltenDoTyp_DoppelKlickIdParameter();

	EAttribute getVerhaltenDoTyp_ToolTipIdIstZustand();

	EAttribute getVerhaltenDoTyp_ToolTipIdSollZustand();

	EAttribute getVerhaltenDoTyp_ToolTipIdHandSchaltung();

	EAttribute getVerhaltenDoTyp_ToolTipIdSimulation();

	EAttribute getVerhaltenDoTyp_ToolTipIdTrichter();

	EAttribute getVerhaltenDoTyp_ToolTipIdParameter();

	EClass getAnzeigeModelTypAs();

	EClass getAQModelTypGeneric();

	EAttribute getAQModelTypGeneric_AQName();

	EAttribute getAQModelTypGeneric_Kontext();

	EAttribute getAQModelTypGeneric_Anzeigen();

	EClass getAQModelBezeichnung();

	EAttribute getAQModelBezeichnung_Bezeichnung();

	EAttribute getAQModelBezeichnung_Kilometrierung();

	EAttribute getAQModelBezeichnung_Kontext();

	EAttribute getAQModelBezeichnung_Background();

	EAttribute getAQModelBezeichnung_DarstellungUpdate();

	EClass getAnzeigeModelTypAbstract();

	EAttribute getAnzeigeModelTypAbstract_Bezeichnung();

	EAttribute getAnzeigeModelTypAbstract_Kontext();

	EAttribute getAnzeigeModelTypAbstract_Inhalte1();

	EAttribute getAnzeigeModelTypAbstract_Inhalte2();

	EAttribute getAnzeigeModelTypAbstract_DataUpdate();

	EAttribute getAnzeigeModelTypAbstract_DarstellungUpdate();

	EAttribute getAnzeigeModelTypAbstract_Fahrtrichtung();

	EAttribute getAnzeigeModelTypAbstract_Prioritaet();

	EAttribute getAnzeigeModelTypAbstract_Blinken();

	EAttribute getAnzeigeModelTypAbstract_Blinktakt();

	EAttribute getAnzeigeModelTypAbstract_Notwendig();

	EAttribute getAnzeigeModelTypAbstract_AbsolutNotwendig();

	EAttribute getAnzeigeModelTypAbstract_VerschiebungVorgaenger();

	EAttribute getAnzeigeModelTypAbstract_VerschiebungNachfolger();

	EClass getAnzeigeModelTypA();

	EClass getAnzeigeModelTypB();

	EClass getAnzeigeModelTypC();

	EClass getAnzeigeModelTypC2();

	EClass getAnzeigeModelTypD();

	EClass getAnzeigeModelTypD2();

	EClass getAnzeigeModelTypD3();

	EClass getAnzeigeModelTypT();

	EClass getAnzeigeModelTypT2();

	EClass getAnzeigeModelTypW();

	EClass getAnzeigeModelTypW1();

	EClass getAnzeigeModelTypW11();

	EClass getAnzeigeModelTypW2();

	EClass getAnzeigeModelTypBAG();

	EClass getAnzeigeModelTypBlinker();

	EClass getAnzeigeModelTypPrg();

	EClass getAnzeigeModelTypHell();

	EClass getAnzeigeQuerschnittModelTypAbstract();

	EAttribute getAnzeigeQuerschnittModelTypAbstract_Bezeichnung();

	EAttribute getAnzeigeQuerschnittModelTypAbstract_Kontext();

	EAttribute getAnzeigeQuerschnittModelTypAbstract_Fahrtrichtung();

	EAttribute getAnzeigeQuerschnittModelTypAbstract_DataUpdate();

	EAttribute getAnzeigeQuerschnittModelTypAbstract_DarstellungUpdate();

	EClass getAnzeigeQuerschnittModelNetzTypAbstract();

	EAttribute getAnzeigeQuerschnittModelNetzTypAbstract_Bezeichnung();

	EAttribute getAnzeigeQuerschnittModelNetzTypAbstract_Kontext();

	EAttribute getAnzeigeQuerschnittModelNetzTypAbstract_Fahrtrichtung();

	EAttribute getAnzeigeQuerschnittModelNetzTypAbstract_DataUpdate();

	EAttribute getAnzeigeQuerschnittModelNetzTypAbstract_DarstellungUpdate();

	EClass getAnzeigeQuerschnittModelTyp1();

	EClass getAnzeigeQuerschnittModelTyp2();

	EClass getAnzeigeQuerschnittModelTyp3();

	EClass getAnzeigeQuerschnittModelTyp4();

	EClass getAnzeigeQuerschnittModelTyp5();

	EClass getAnzeigeQuerschnittModelTyp6();

	EClass getAnzeigeQuerschnittModelTyp7();

	EClass getAnzeigeQuerschnittModelTyp8();

	EClass getAnzeigeQuerschnittModelTypA14();

		EClass getAnzeigeQuerschnittModelTyp1A8();

	EClass getAnzeigeQuerschnittModelTyp2A8();

	EClass getAnzeigeQuerschnittModelTyp21A8();

	EClass getAnzeigeQuerschnittModelTyp3A8();

	EClass getAnzeigeQuerschnittModelTyp4A8();

	EClass getAnzeigeQuerschnittModelTyp5A8();

	EClass getAnzeigeQuerschnittModelTyp6A8();

	EClass getAnzeigeQuerschnittModelTyp6DA8();

	EClass getAnzeigeQuerschnittModelTyp7A8();

	EClass getAnzeigeQuerschnittModelTyp7DA8();

	EClass getAnzeigeQuerschnittModelTyp9A8();

	EClass getAnzeigeQuerschnittModelTyp10A8();

	EClass getAnzeigeQuerschnittModelTyp10DA8();

	EClass getAnzeigeQuerschnittModelTyp11A8();

	EClass getAnzeigeQuerschnittModelTyp11DA8();

	EClass getAnzeigeQuerschnittModelTyp12A8();

	EClass getAnzeigeQuerschnittModelTyp12DA8();

	EClass getAnzeigeQuerschnittModelTyp13A8();

	EClass getAnzeigeQuerschnittModelTyp14A8();

	EClass getAnzeigeQuerschnittModelTyp14DA8();

	EClass getAnzeigeQuerschnittModelTyp15A8();

	EClass getAnzeigeQuerschnittModelTyp16A8();

	EClass getAnzeigeQuerschnittModelTyp16A8B();

	EClass getAnzeigeQuerschnittModelTyp16A8C();

	EClass getAnzeigeQuerschnittModelTyp17A8();

	EClass getAnzeigeQuerschnittModelTyp17A8B();

	EClass getAnzeigeQuerschnittModelTyp18A8();

	EClass getAnzeigeQuerschnittModelTyp19A8();

	EClass getFahrStreifenModelAbstract();

	EAttribute getFahrStreifenModelAbstract_Bezeichnung();

	EAttribute getFahrStreifenModelAbstract_Kontext();

	EAttribute getFahrStreifenModelAbstract_DataUpdate();

	EAttribute getFahrStreifenModelAbstract_DarstellungUpdate();

	EClass getFahrStreifenModel();

	EClass getMessQuerschnittModel();

	EClass getAnschlussStelleModel();

	EAttribute getAnschlussStelleModel_Staerke();

	EClass getFreeFormFahrStreifenModel();

	EAttribute getFreeFormFahrStreifenModel_Punkte();

	EAttribute getFreeFormFahrStreifenModel_Background();

	int ANZEIGE_MODEL_TYP_PRG = 21;

	int ANZEIGE_MODEL_TYP_HELL = 22;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT = 23;

	int ANZEIGE_QUERSCHNITT_MODEL_NETZ_TYP_ABSTRACT = 24;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP1 = 25;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP2 = 26;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP3 = 27;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP4 = 28;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP5 = 29;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP6 = 30;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP7 = 31;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP8 = 32;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_A14 = 33;

	int DETEKTOR_LVE = 68;

	int STRECKEN_STATION_MODEL = 69;

	int UFD_MESS_STELLE_MODEL = 70;

	int ANZEIGE_MODEL_UFD_SENSOR_FGB = 71;

	int ANZEIGE_MODEL_UFD_SENSOR_FBT = 72;

	int ANZEIGE_MODEL_UFD_SENSOR_FBZ = 73;

	int ANZEIGE_MODEL_UFD_SENSOR_GT = 74;

	int ANZEIGE_MODEL_UFD_SENSOR_HK = 75;

	int ANZEIGE_MODEL_UFD_SENSOR_LT = 76;

	int ANZEIGE_MODEL_UFD_SENSOR_NI = 77;

	int ANZEIGE_MODEL_UFD_SENSOR_NS = 78;

	int ANZEIGE_MODEL_UFD_SENSOR_WR = 87;

	int ANZEIGE_MODEL_UFD_SBA_MESS_STELLE_NS = 88;

	int ANZEIGE_MODEL_UFD_MESS_STELLE_NS = 89;

	int TABELLE_MQ_MODEL = 90;

	int STRECKEN_STATION_MODEL_A14 = 91;

	int ANZEIGE_QUERSCHNITT_MODEL_A81 = 93;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_3SP = 97;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP = 99;

	int PICKER = 102;

	int PICKER_VERTICAL = 103;

	int PICKER_PARENT = 104;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP10_A8 = 45;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP10_DA8 = 46;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP11_A8 = 47;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP11_DA8 = 48;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP12_A8 = 49;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP12_DA8 = 50;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP13_A8 = 51;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP14_A8 = 52;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP14_DA8 = 53;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP15_A8 = 54;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP2 = 100;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP3 = 101;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_3SP2 = 98;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KOMPONENTEN = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	int ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	int PICKER_PARENT__KILOMETRIERUNG_ZUORDNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	int PICKER_PARENT_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 14;

	int PICKER_VERTICAL__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 11;

	int PICKER_VERTICAL_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 15;

	int PICKER_VERTICAL__KILOMETRIERUNG_ZUORDNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	int STRECKEN_STATION_MODEL__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	int STRECKEN_STATION_MODEL_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 8;

	int STRECKEN_STATION_MODEL__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

	int STRECKEN_STATION_MODEL__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

			int UFD_MESS_STELLE_MODEL__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 0;

	int UFD_MESS_STELLE_MODEL__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 1;

	int UFD_MESS_STELLE_MODEL__SENSOREN = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	int UFD_MESS_STELLE_MODEL__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	int UFD_MESS_STELLE_MODEL__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	int UFD_MESS_STELLE_MODEL_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	int TABELLE_MQ_MODEL__BEZEICHNUNG = DobjPackage.DO_MODEL_FEATURE_COUNT + 2;

	int TABELLE_MQ_MODEL__KONTEXT = DobjPackage.DO_MODEL_FEATURE_COUNT + 3;

	int TABELLE_MQ_MODEL__CHILDREN = DobjPackage.DO_MODEL_FEATURE_COUNT + 4;

	int TABELLE_MQ_MODEL__DATA_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 5;

	int TABELLE_MQ_MODEL__DARSTELLUNG_UPDATE = DobjPackage.DO_MODEL_FEATURE_COUNT + 6;

	int TABELLE_MQ_MODEL_FEATURE_COUNT = DobjPackage.DO_MODEL_FEATURE_COUNT + 7;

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

			EClass ANZEIGE_QUERSCHNITT_MODEL_TYP10_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp10A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP10_DA8 = eINSTANCE.getAnzeigeQuerschnittModelTyp10DA8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP11_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp11A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP11_DA8 = eINSTANCE.getAnzeigeQuerschnittModelTyp11DA8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP12_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp12A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP12_DA8 = eINSTANCE.getAnzeigeQuerschnittModelTyp12DA8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP13_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp13A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP14_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp14A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP14_DA8 = eINSTANCE.getAnzeigeQuerschnittModelTyp14DA8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP15_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp15A8();

		EClass DETEKTOR_LVE = eINSTANCE.getDetektorLVE();

		EClass DETEKTOR_MODEL_TYP_ABSTRACT = eINSTANCE.getDetektorModelTypAbstract();

		EAttribute DETEKTOR_MODEL_TYP_ABSTRACT__GERUNDED = eINSTANCE.getDetektorModelTypAbstract_Gerunded();

		EAttribute FAHR_STREIFEN_MODEL_ABSTRACT__BEZEICHNUNG = eINSTANCE.getFahrStreifenModelAbstract_Bezeichnung();

		EAttribute FAHR_STREIFEN_MODEL_ABSTRACT__KONTEXT = eINSTANCE.getFahrStreifenModelAbstract_Kontext();

		EClass PICKER_PARENT = eINSTANCE.getPickerParent();

		EAttribute PICKER_PARENT__KILOMETRIERUNG_ZUORDNUNG = eINSTANCE.getPickerParent_KilometrierungZuordnung();

		EClass PICKER_VERTICAL = eINSTANCE.getPickerVertical();

		EAttribute PICKER_VERTICAL__DARSTELLUNG_UPDATE = eINSTANCE.getPickerVertical_DarstellungUpdate();

		EAttribute PICKER_VERTICAL__KILOMETRIERUNG_ZUORDNUNG = eINSTANCE.getPickerVertical_KilometrierungZuordnung();

		EClass STRECKEN_STATION_MODEL = eINSTANCE.getStreckenStationModel();

		EClass STRECKEN_STATION_MODEL_A14 = eINSTANCE.getStreckenStationModelA14();

		EAttribute STRECKEN_STATION_MODEL__BEZEICHNUNG = eINSTANCE.getStreckenStationModel_Bezeichnung();

		EAttribute STRECKEN_STATION_MODEL__DARSTELLUNG_UPDATE = eINSTANCE.getStreckenStationModel_DarstellungUpdate();

		EAttribute STRECKEN_STATION_MODEL__KONTEXT = eINSTANCE.getStreckenStationModel_Kontext();

			EClass ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP = eINSTANCE.getAnzeigeQuerschnittModelTypA2_1sp();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP2 = eINSTANCE.getAnzeigeQuerschnittModelTypA2_1sp2();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_1SP3 = eINSTANCE.getAnzeigeQuerschnittModelTypA2_1sp3();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_3SP = eINSTANCE.getAnzeigeQuerschnittModelTypA2_3sp();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP_A2_3SP2 = eINSTANCE.getAnzeigeQuerschnittModelTypA2_3sp2();

			EClass ANZEIGE_MODEL_A81_LSA = eINSTANCE.getAnzeigeModelA81Lsa();

		EClass ANZEIGE_MODEL_UFD_MESS_STELLE_NS = eINSTANCE.getAnzeigeModelUfdMessStelleNS();

		EClass ANZEIGE_MODEL_UFD_SBA_MESS_STELLE_NS = eINSTANCE.getAnzeigeModelUfdSbaMessStelleNS();

		EClass ANZEIGE_MODEL_UFD_SENSOR_FBT = eINSTANCE.getAnzeigeModelUfdSensorFBT();

		EClass ANZEIGE_MODEL_UFD_SENSOR_FBZ = eINSTANCE.getAnzeigeModelUfdSensorFBZ();

		EClass ANZEIGE_MODEL_UFD_SENSOR_FGB = eINSTANCE.getAnzeigeModelUfdSensorFGB();

		EClass ANZEIGE_MODEL_UFD_SENSOR_GT = eINSTANCE.getAnzeigeModelUfdSensorGT();

		EClass ANZEIGE_MODEL_UFD_SENSOR_HK = eINSTANCE.getAnzeigeModelUfdSensorHK();

		EClass ANZEIGE_MODEL_UFD_SENSOR_LT = eINSTANCE.getAnzeigeModelUfdSensorLT();

		EClass ANZEIGE_MODEL_UFD_SENSOR_NI = eINSTANCE.getAnzeigeModelUfdSensorNI();

		EClass ANZEIGE_MODEL_UFD_SENSOR_NS = eINSTANCE.getAnzeigeModelUfdSensorNS();

		EClass ANZEIGE_MODEL_UFD_SENSOR_RLF = eINSTANCE.getAnzeigeModelUfdSensorRLF();

		EClass ANZEIGE_MODEL_UFD_SENSOR_RS = eINSTANCE.getAnzeigeModelUfdSensorRS();

		EClass ANZEIGE_MODEL_UFD_SENSOR_SW = eINSTANCE.getAnzeigeModelUfdSensorSW();

		EClass ANZEIGE_MODEL_UFD_SENSOR_TPT = eINSTANCE.getAnzeigeModelUfdSensorTPT();

		EClass ANZEIGE_MODEL_UFD_SENSOR_TT3 = eINSTANCE.getAnzeigeModelUfdSensorTT3();

		EClass ANZEIGE_MODEL_UFD_SENSOR_WFD = eINSTANCE.getAnzeigeModelUfdSensorWFD();

		EClass ANZEIGE_MODEL_UFD_SENSOR_WGM = eINSTANCE.getAnzeigeModelUfdSensorWGM();

		EClass ANZEIGE_MODEL_UFD_SENSOR_WGS = eINSTANCE.getAnzeigeModelUfdSensorWGS();

		EClass ANZEIGE_MODEL_UFD_SENSOR_WR = eINSTANCE.getAnzeigeModelUfdSensorWR();

		EClass ANZEIGE_QUERSCHNITT_MODEL_A81 = eINSTANCE.getAnzeigeQuerschnittModelA81();

		EClass ANZEIGE_QUERSCHNITT_MODEL_A81_TYP1 = eINSTANCE.getAnzeigeQuerschnittModelA81Typ1();

		EClass ANZEIGE_QUERSCHNITT_MODEL_A81_TYP2 = eINSTANCE.getAnzeigeQuerschnittModelA81Typ2();

		EClass ANZEIGE_QUERSCHNITT_MODEL_A81_TYP3 = eINSTANCE.getAnzeigeQuerschnittModelA81Typ3();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp16A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8_B = eINSTANCE.getAnzeigeQuerschnittModelTyp16A8B();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8_C = eINSTANCE.getAnzeigeQuerschnittModelTyp16A8C();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp17A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8_B = eINSTANCE.getAnzeigeQuerschnittModelTyp17A8B();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp18A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp19A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP1_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp1A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP21_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp21A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP2_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp2A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP3_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp3A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP4_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp4A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP5_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp5A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP6_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp6A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP6_DA8 = eINSTANCE.getAnzeigeQuerschnittModelTyp6DA8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP7_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp7A8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP7_DA8 = eINSTANCE.getAnzeigeQuerschnittModelTyp7DA8();

		EClass ANZEIGE_QUERSCHNITT_MODEL_TYP9_A8 = eINSTANCE.getAnzeigeQuerschnittModelTyp9A8();

		EClass FAHR_STREIFEN_MODEL = eINSTANCE.getFahrStreifenModel();

		EClass MESS_QUERSCHNITT_MODEL = eINSTANCE.getMessQuerschnittModel();

		EClass PICKER = eINSTANCE.getPicker();

			EClass ANSCHLUSS_STELLE_MODEL = eINSTANCE.getAnschlussStelleModel();

		EClass FAHR_STREIFEN_MODEL_ABSTRACT = eINSTANCE.getFahrStreifenModelAbstract();

		EClass FREE_FORM_FAHR_STREIFEN_MODEL = eINSTANCE.getFreeFormFahrStreifenModel();

		EClass TABELLE_MQ_MODEL = eINSTANCE.getTabelleMqModel();

		EClass UFD_MESS_STELLE_MODEL = eINSTANCE.getUfdMessStelleModel();

	}
}
