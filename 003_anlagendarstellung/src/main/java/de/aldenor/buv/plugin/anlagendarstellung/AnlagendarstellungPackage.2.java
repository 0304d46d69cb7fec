package de.aldenor.buv.plugin.anlagendarstellung;

import org.eclipse.emf.ecore.EPackage;

/**
 * Holds integer constants that identify the display model types and the
 * features of each type, with their feature counts.
 */
public interface AnlagendarstellungPackage extends EPackage {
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
	int ANZEIGE_MODEL_TYP_D2__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__BEZEICHNUNG = 9;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__KONTEXT = 10;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__INHALTE1 = 11;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__INHALTE2 = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__DARSTELLUNG_UPDATE = 14;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__FAHRTRICHTUNG = 15;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__PRIORITAET = 16;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__BLINKEN = 17;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__BLINKTAKT = 18;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__NOTWENDIG = 19;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__ABSOLUT_NOTWENDIG = 20;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__VERSCHIEBUNG_VORGAENGER = 21;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ D2</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D2_FEATURE_COUNT = 23;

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
	int ANZEIGE_MODEL_TYP_D3__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__BEZEICHNUNG = 9;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__KONTEXT = 10;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__INHALTE1 = 11;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__INHALTE2 = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__DARSTELLUNG_UPDATE = 14;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__FAHRTRICHTUNG = 15;

	/**
	 * The feature id for the '<em><b>Prioritaet</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__PRIORITAET = 16;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__BLINKEN = 17;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__BLINKTAKT = 18;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__NOTWENDIG = 19;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__ABSOLUT_NOTWENDIG = 20;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__VERSCHIEBUNG_VORGAENGER = 21;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ D3</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_D3_FEATURE_COUNT = 23;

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
	int ANZEIGE_MODEL_TYP_T__PRIORITAET = 16;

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
	int ANZEIGE_MODEL_TYP_T__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__BEZEICHNUNG = 9;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__KONTEXT = 10;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__INHALTE1 = 11;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__INHALTE2 = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__DARSTELLUNG_UPDATE = 14;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__FAHRTRICHTUNG = 15;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__BLINKEN = 17;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__BLINKTAKT = 18;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__NOTWENDIG = 19;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__ABSOLUT_NOTWENDIG = 20;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__VERSCHIEBUNG_VORGAENGER = 21;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ T</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T_FEATURE_COUNT = 23;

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
	int ANZEIGE_MODEL_TYP_T2__PRIORITAET = 16;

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
	int ANZEIGE_MODEL_TYP_T2__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__BEZEICHNUNG = 9;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__KONTEXT = 10;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__INHALTE1 = 11;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__INHALTE2 = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__DARSTELLUNG_UPDATE = 14;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__FAHRTRICHTUNG = 15;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__BLINKEN = 17;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__BLINKTAKT = 18;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__NOTWENDIG = 19;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__ABSOLUT_NOTWENDIG = 20;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__VERSCHIEBUNG_VORGAENGER = 21;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ T2</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_T2_FEATURE_COUNT = 23;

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
	int ANZEIGE_MODEL_TYP_W__PRIORITAET = 16;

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
	int ANZEIGE_MODEL_TYP_W__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__BEZEICHNUNG = 9;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__KONTEXT = 10;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__INHALTE1 = 11;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__INHALTE2 = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__DARSTELLUNG_UPDATE = 14;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__FAHRTRICHTUNG = 15;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__BLINKEN = 17;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__BLINKTAKT = 18;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__NOTWENDIG = 19;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__ABSOLUT_NOTWENDIG = 20;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__VERSCHIEBUNG_VORGAENGER = 21;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ W</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W_FEATURE_COUNT = 23;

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
	int ANZEIGE_MODEL_TYP_W1__PRIORITAET = 16;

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
	int ANZEIGE_MODEL_TYP_W1__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__BEZEICHNUNG = 9;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__KONTEXT = 10;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__INHALTE1 = 11;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__INHALTE2 = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__DARSTELLUNG_UPDATE = 14;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__FAHRTRICHTUNG = 15;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__BLINKEN = 17;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__BLINKTAKT = 18;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__NOTWENDIG = 19;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__ABSOLUT_NOTWENDIG = 20;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__VERSCHIEBUNG_VORGAENGER = 21;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ W1</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W1_FEATURE_COUNT = 23;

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
	int ANZEIGE_MODEL_TYP_W11__PRIORITAET = 16;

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
	int ANZEIGE_MODEL_TYP_W11__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__BEZEICHNUNG = 9;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__KONTEXT = 10;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__INHALTE1 = 11;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__INHALTE2 = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__DARSTELLUNG_UPDATE = 14;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__FAHRTRICHTUNG = 15;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__BLINKEN = 17;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__BLINKTAKT = 18;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__NOTWENDIG = 19;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__ABSOLUT_NOTWENDIG = 20;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__VERSCHIEBUNG_VORGAENGER = 21;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ W11</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W11_FEATURE_COUNT = 23;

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
	int ANZEIGE_MODEL_TYP_W2__PRIORITAET = 16;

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
	int ANZEIGE_MODEL_TYP_W2__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__BEZEICHNUNG = 9;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__KONTEXT = 10;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__INHALTE1 = 11;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__INHALTE2 = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__DARSTELLUNG_UPDATE = 14;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__FAHRTRICHTUNG = 15;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__BLINKEN = 17;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__BLINKTAKT = 18;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__NOTWENDIG = 19;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__ABSOLUT_NOTWENDIG = 20;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__VERSCHIEBUNG_VORGAENGER = 21;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ W2</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_W2_FEATURE_COUNT = 23;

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
	int ANZEIGE_MODEL_TYP_BAG__PRIORITAET = 16;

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
	int ANZEIGE_MODEL_TYP_BAG__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__BEZEICHNUNG = 9;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__KONTEXT = 10;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__INHALTE1 = 11;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__INHALTE2 = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__DARSTELLUNG_UPDATE = 14;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__FAHRTRICHTUNG = 15;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__BLINKEN = 17;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__BLINKTAKT = 18;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__NOTWENDIG = 19;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__ABSOLUT_NOTWENDIG = 20;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__VERSCHIEBUNG_VORGAENGER = 21;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ Bag</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BAG_FEATURE_COUNT = 23;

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
	int ANZEIGE_MODEL_TYP_BLINKER__PRIORITAET = 16;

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
	int ANZEIGE_MODEL_TYP_BLINKER__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__BEZEICHNUNG = 9;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__KONTEXT = 10;

	/**
	 * The feature id for the '<em><b>Inhalte1</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__INHALTE1 = 11;

	/**
	 * The feature id for the '<em><b>Inhalte2</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__INHALTE2 = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__DARSTELLUNG_UPDATE = 14;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__FAHRTRICHTUNG = 15;

	/**
	 * The feature id for the '<em><b>Blinken</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__BLINKEN = 17;

	/**
	 * The feature id for the '<em><b>Blinktakt</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__BLINKTAKT = 18;

	/**
	 * The feature id for the '<em><b>Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__NOTWENDIG = 19;

	/**
	 * The feature id for the '<em><b>Absolut Notwendig</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__ABSOLUT_NOTWENDIG = 20;

	/**
	 * The feature id for the '<em><b>Verschiebung Vorgaenger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__VERSCHIEBUNG_VORGAENGER = 21;

	/**
	 * The feature id for the '<em><b>Verschiebung Nachfolger</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * The number of structural features of the '<em>Anzeige Model Typ Blinker</em>' class.
	 * @generated
	 * @ordered
	 */
	int ANZEIGE_MODEL_TYP_BLINKER_FEATURE_COUNT = 23;
}
