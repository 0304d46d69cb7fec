package de.aldenor.buv.plugin.anlagendarstellung;

import org.eclipse.emf.ecore.EPackage;

/**
 * Integer constants that identify the feature and class indices of the
 * sensor-related model classes in the anlagendarstellung package.
 */
public interface AnlagendarstellungPackage extends EPackage {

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

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__TARGET_OF = 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__TARGET = 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__BEZEICHNUNG = 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__KONTEXT = 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__INHALTE1 = 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__INHALTE2 = 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__DATA_UPDATE = 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__DARSTELLUNG_UPDATE = 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__FAHRTRICHTUNG = 15;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__PRIORITAET = 16;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__BLINKEN = 17;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__BLINKTAKT = 18;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__NOTWENDIG = 19;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__ABSOLUT_NOTWENDIG = 20;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__VERSCHIEBUNG_VORGAENGER = 21;

	/**
	 * The two VERSCHIEBUNG features are the last, at 21 and 22. A new feature belongs after them
	 * so that every existing index keeps its meaning.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * The feature count is one past the highest feature index of the class. Indices run from 0 to
	 * 22, so the count is 23. A new feature takes index 23, and this count must rise to 24 in the
	 * same change.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_NS_FEATURE_COUNT = 23;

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

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__TARGET_OF = 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__TARGET = 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__BEZEICHNUNG = 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__KONTEXT = 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__INHALTE1 = 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__INHALTE2 = 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__DATA_UPDATE = 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__DARSTELLUNG_UPDATE = 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__FAHRTRICHTUNG = 15;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__PRIORITAET = 16;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__BLINKEN = 17;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__BLINKTAKT = 18;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__NOTWENDIG = 19;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__ABSOLUT_NOTWENDIG = 20;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__VERSCHIEBUNG_VORGAENGER = 21;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * This is 23, like every other sensor class, because the feature list is the same.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_RLF_FEATURE_COUNT = 23;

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

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__TARGET_OF = 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__TARGET = 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__BEZEICHNUNG = 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__KONTEXT = 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__INHALTE1 = 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__INHALTE2 = 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__DATA_UPDATE = 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__DARSTELLUNG_UPDATE = 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__FAHRTRICHTUNG = 15;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__PRIORITAET = 16;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__BLINKEN = 17;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__BLINKTAKT = 18;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__NOTWENDIG = 19;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__ABSOLUT_NOTWENDIG = 20;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__VERSCHIEBUNG_VORGAENGER = 21;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * This is 23, as for RLF: NAME at 0 through VERSCHIEBUNG_NACHFOLGER at 22.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_RS_FEATURE_COUNT = 23;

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

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__TARGET_OF = 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__TARGET = 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__BEZEICHNUNG = 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__KONTEXT = 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__INHALTE1 = 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__INHALTE2 = 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__DATA_UPDATE = 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__DARSTELLUNG_UPDATE = 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__FAHRTRICHTUNG = 15;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__PRIORITAET = 16;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__BLINKEN = 17;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__BLINKTAKT = 18;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__NOTWENDIG = 19;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__ABSOLUT_NOTWENDIG = 20;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__VERSCHIEBUNG_VORGAENGER = 21;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW__VERSCHIEBUNG_NACHFOLGER = 22;

	/**
	 * This is 23, for indices 0 to 22.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_SW_FEATURE_COUNT = 23;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT = 82;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__NAME = 0;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__LOCATION = 1;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__KOMPONENTEN_ID = 2;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__DO_TYP = 3;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__SYSTEM_OBJECT = 4;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__RELATIV_ZU = 5;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__ABSOLUTE_LOCATION = 6;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__TARGET_OF = 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__TARGET = 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__BEZEICHNUNG = 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__KONTEXT = 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__INHALTE1 = 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__INHALTE2 = 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__DATA_UPDATE = 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__DARSTELLUNG_UPDATE = 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__FAHRTRICHTUNG = 15;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__PRIORITAET = 16;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__BLINKEN = 17;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__BLINKTAKT = 18;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__NOTWENDIG = 19;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__ABSOLUT_NOTWENDIG = 20;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__VERSCHIEBUNG_VORGAENGER = 21;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT__VERSCHIEBUNG_NACHFOLGER = 22;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TPT_FEATURE_COUNT = 23;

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

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__TARGET_OF = 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__TARGET = 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__BEZEICHNUNG = 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__KONTEXT = 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__INHALTE1 = 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__INHALTE2 = 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__DATA_UPDATE = 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__DARSTELLUNG_UPDATE = 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__FAHRTRICHTUNG = 15;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__PRIORITAET = 16;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__BLINKEN = 17;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__BLINKTAKT = 18;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__NOTWENDIG = 19;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__ABSOLUT_NOTWENDIG = 20;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__VERSCHIEBUNG_VORGAENGER = 21;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3__VERSCHIEBUNG_NACHFOLGER = 22;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_TT3_FEATURE_COUNT = 23;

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

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__TARGET_OF = 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__TARGET = 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__BEZEICHNUNG = 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__KONTEXT = 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__INHALTE1 = 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__INHALTE2 = 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__DATA_UPDATE = 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__DARSTELLUNG_UPDATE = 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__FAHRTRICHTUNG = 15;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__PRIORITAET = 16;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__BLINKEN = 17;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__BLINKTAKT = 18;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__NOTWENDIG = 19;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__ABSOLUT_NOTWENDIG = 20;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__VERSCHIEBUNG_VORGAENGER = 21;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD__VERSCHIEBUNG_NACHFOLGER = 22;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WFD_FEATURE_COUNT = 23;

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

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__TARGET_OF = 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__TARGET = 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__BEZEICHNUNG = 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__KONTEXT = 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__INHALTE1 = 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__INHALTE2 = 12;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__DATA_UPDATE = 13;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__DARSTELLUNG_UPDATE = 14;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__FAHRTRICHTUNG = 15;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__PRIORITAET = 16;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__BLINKEN = 17;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__BLINKTAKT = 18;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__NOTWENDIG = 19;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__ABSOLUT_NOTWENDIG = 20;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__VERSCHIEBUNG_VORGAENGER = 21;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM__VERSCHIEBUNG_NACHFOLGER = 22;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGM_FEATURE_COUNT = 23;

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

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__TARGET_OF = 7;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__TARGET = 8;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__BEZEICHNUNG = 9;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__KONTEXT = 10;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__INHALTE1 = 11;

	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__INHALTE2 = 12;

	/**
	 * DATA_UPDATE is 13 here as in every other sensor class, directly after INHALTE1 at 11 and
	 * INHALTE2 at 12.
	 */
	public static final int ANZEIGE_MODEL_UFD_SENSOR_WGS__DATA_UPDATE = 13;

}
