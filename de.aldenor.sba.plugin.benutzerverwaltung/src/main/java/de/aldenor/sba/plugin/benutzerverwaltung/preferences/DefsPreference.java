package de.aldenor.sba.plugin.benutzerverwaltung.preferences;

/**
 * Diese Klasse enthält alle Konstanten für Kommunikation zwischen den Präferenzseiten und den Menuprogrammen.
 * 
 */
public class DefsPreference {
	/**
	 * These keys are shared by the preference page and the readers of the store. Renaming one
	 * detaches values that were already saved.
	 */
	public static final String P_CONFIGURATION_AREA = "configurationArea";
	
	public static final String P_USE_DEFAULT_CONFIGURATION_AREA = "useDefaultConfigurationArea";
	
	public static final String P_BOOLEAN_ZEIGE_BENUTZER_OHNE_BERECHTIGUNGSKLASSER = "userWithoutUserClass";
}
