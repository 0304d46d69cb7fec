package de.aldenor.buv.plugin.anlagendarstellung;

import org.eclipse.emf.ecore.EPackage;

/**
 * Index constants for the model classes and their structural features.
 */
public interface AnlagendarstellungPackage extends EPackage
{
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
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__TARGET_OF = 7;
	/**
	 * Target at 8 is followed by Komponenten at 9 with no gap. Every id from here to 14 depends on
	 * that sequence, so inserting a feature before this point would shift each later id and the
	 * feature count by one.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__TARGET = 8;
	/**
	 * Komponenten at 9 matches FAHR_STREIFEN_MODEL_ABSTRACT and the classes that take their ids
	 * from it. In DETEKTOR_MODEL_TYP_ABSTRACT, however, id 9 is Size, because that class has no
	 * Komponenten feature. Across the shown classes, 9 is the first id whose meaning is no longer
	 * the same everywhere.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__KOMPONENTEN = 9;
	/**
	 * Bezeichnung is 10 here and in DETEKTOR_MODEL_TYP_ABSTRACT, but 11 in
	 * FAHR_STREIFEN_MODEL_ABSTRACT, where Size sits at 10. From this id on, the classes diverge in
	 * how they number the same names.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__BEZEICHNUNG = 10;
	/**
	 * Kontext has id 11 in this class but 12 in FAHR_STREIFEN_MODEL_ABSTRACT and
	 * DETEKTOR_MODEL_TYP_ABSTRACT, because those classes place Size or Gerunded ahead of it. A
	 * feature id is a position within one class only. A constant from one class must never be used
	 * to reach the same-named feature of another, because the number can point at a different
	 * feature there or at none.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__KONTEXT = 11;
	/**
	 * Fahrtrichtung at 12 exists only in the Anzeige Querschnitt classes.
	 * FAHR_STREIFEN_MODEL_ABSTRACT and DETEKTOR_MODEL_TYP_ABSTRACT have no Fahrtrichtung and use
	 * 12 for Kontext instead. Code that handles several of these classes by number has to treat 12
	 * as meaning different features depending on the class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__FAHRTRICHTUNG = 12;
	/**
	 * Data Update at 13 and Darstellung Update at 14 are the same in every class shown, so these
	 * last two ids line up again despite the differences at 9 to 12. These values are plain
	 * literals rather than being taken from another constant, unlike FAHR_STREIFEN_MODEL, whose
	 * ids are copied from FAHR_STREIFEN_MODEL_ABSTRACT. Any change in feature order therefore has
	 * to be made to each literal by hand.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__DATA_UPDATE = 13;
	/**
	 * Darstellung Update at 14 is the last id of this class, which is why
	 * ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8_FEATURE_COUNT is 15. Ids run from 0 to 14 with no gaps,
	 * so the count is the last id plus one. Classes that add their own features number them from
	 * the parent's count upward. For example, ANSCHLUSS_STELLE_MODEL puts Staerke at 15 + 0 = 15
	 * and has a count of 15 + 1 = 16, and FREE_FORM_FAHR_STREIFEN_MODEL uses 15 and 16 for Punkte
	 * and Background with a count of 17. A feature added here has to raise the count in the same
	 * step.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8__DARSTELLUNG_UPDATE = 14;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ16 A8</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8_FEATURE_COUNT = 15;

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
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__KOMPONENTEN = 9;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__BEZEICHNUNG = 10;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__KONTEXT = 11;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__FAHRTRICHTUNG = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B__DARSTELLUNG_UPDATE = 14;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ16 A8B</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8B_FEATURE_COUNT = 15;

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
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__KOMPONENTEN = 9;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__BEZEICHNUNG = 10;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__KONTEXT = 11;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__FAHRTRICHTUNG = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C__DARSTELLUNG_UPDATE = 14;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ16 A8C</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP16_A8C_FEATURE_COUNT = 15;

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
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__KOMPONENTEN = 9;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__BEZEICHNUNG = 10;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__KONTEXT = 11;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__FAHRTRICHTUNG = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8__DARSTELLUNG_UPDATE = 14;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ17 A8</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8_FEATURE_COUNT = 15;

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
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__KOMPONENTEN = 9;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__BEZEICHNUNG = 10;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__KONTEXT = 11;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__FAHRTRICHTUNG = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B__DARSTELLUNG_UPDATE = 14;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ17 A8B</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP17_A8B_FEATURE_COUNT = 15;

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
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__KOMPONENTEN = 9;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__BEZEICHNUNG = 10;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__KONTEXT = 11;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__FAHRTRICHTUNG = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8__DARSTELLUNG_UPDATE = 14;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ18 A8</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP18_A8_FEATURE_COUNT = 15;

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
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__KOMPONENTEN = 9;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__BEZEICHNUNG = 10;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__KONTEXT = 11;

	/**
	 * The feature id for the '<em><b>Fahrtrichtung</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__FAHRTRICHTUNG = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8__DARSTELLUNG_UPDATE = 14;

	/**
	 * The number of structural features of the '<em>Anzeige Querschnitt Model Typ19 A8</em>' class.
	 */
	int ANZEIGE_QUERSCHNITT_MODEL_TYP19_A8_FEATURE_COUNT = 15;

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
	int FAHR_STREIFEN_MODEL_ABSTRACT__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Komponenten</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN = 9;

	/**
	 * The feature id for the '<em><b>Size</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__SIZE = 10;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__BEZEICHNUNG = 11;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__KONTEXT = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT__DARSTELLUNG_UPDATE = 14;

	/**
	 * The number of structural features of the '<em>Fahr Streifen Model Abstract</em>' class.
	 */
	int FAHR_STREIFEN_MODEL_ABSTRACT_FEATURE_COUNT = 15;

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
	int DETEKTOR_MODEL_TYP_ABSTRACT__TARGET_OF = 7;

	/**
	 * The feature id for the '<em><b>Target</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__TARGET = 8;

	/**
	 * The feature id for the '<em><b>Size</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__SIZE = 9;

	/**
	 * The feature id for the '<em><b>Bezeichnung</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__BEZEICHNUNG = 10;

	/**
	 * The feature id for the '<em><b>Gerunded</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__GERUNDED = 11;

	/**
	 * The feature id for the '<em><b>Kontext</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__KONTEXT = 12;

	/**
	 * The feature id for the '<em><b>Data Update</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__DATA_UPDATE = 13;

	/**
	 * The feature id for the '<em><b>Darstellung Update</b></em>' feature.
	 */
	int DETEKTOR_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE = 14;

}
