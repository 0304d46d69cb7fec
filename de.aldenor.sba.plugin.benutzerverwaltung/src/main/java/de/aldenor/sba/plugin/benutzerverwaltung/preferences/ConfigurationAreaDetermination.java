package de.aldenor.sba.plugin.benutzerverwaltung.preferences;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.sba.plugin.benutzerverwaltung.Activator;
import de.aldenor.sba.plugin.dynobj.configurationAreas.ConfigurationAreaDirectAccessPreferenceStore;
import de.aldenor.sba.plugin.dynobj.configurationAreas.ConfigurationAreas;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Klasse, um sicherzustellen, dass an zentrale Stelle die Default
 * Konfigurationsbereichslogik verwendet wird, unabhaengig davon,
 * ob ein Default Konfigurationsbereich gesetzt ist, oder ob die
 * Konfigurationsbereichslogik ueber einen Objekttyp erfasst wird.
 */
public class ConfigurationAreaDetermination {
	/** Objekttyp mit Benutzern */
	private static final String S_TYP_BENUTZER = "typ.benutzer";

	
	/**
	 * liefert den aktuellen Konfigurationsbereich in dem die Benutzer relevanten Objekte angelegt werden sollen 
	 * @return PID des Konfigurationsbereichs, in dem Benutzer relevante Objekte angelegt werden sollen
	 */
	public static String getConfAreaUserObjectPid() {
		
		// Stays null when the default is requested but neither the type mapping nor an active DaV
		// connection yields an area.
		String konfBerBenutzerObj = null;
		
		IPreferenceStore preferenceStore = Activator.getDefault().getPreferenceStore();

		boolean useDefConfArea = preferenceStore.getBoolean(DefsPreference.P_USE_DEFAULT_CONFIGURATION_AREA);

		// The flag chooses automatic determination (type mapping first, then the DaV default) over
		// the area entered on the preference page.
		if (useDefConfArea) {
			/* Fall eins: Festlegung ueber Zuordnung typ.benutzer zu Konfigurationsbereich */
			konfBerBenutzerObj = ConfigurationAreaDirectAccessPreferenceStore.getInstance().getPidConfigurationAreaFromObjectType(S_TYP_BENUTZER);
			if (konfBerBenutzerObj != null) {
				System.out.println("Fall eins: Festlegung über Zuordnung typ.benutzer zu " + konfBerBenutzerObj);				
			}
			
			// The DaV default is used only as a fallback, and only while a connection is active.
			// Otherwise null is returned.
			if(konfBerBenutzerObj == null) {		
				/*
				 * Fall zwei: Festlegung über den Default Konfigurationsbereich des DaV
				 */
				if(DaVVerbindung.getInstanz().istDaVVerbindungAktiv()) {

					ConfigurationAreas ca = new ConfigurationAreas(DaVVerbindung.getInstanz()
							.getDaVVerbindung());
					konfBerBenutzerObj = ca.bestimmeDefaultBereich();

					System.out.println("Fall zwei: Festlegung über den Default Konfigurationsbereich des DaV: " + konfBerBenutzerObj);					
				}
				
			}			
		} else {
			/* Fall drei: Menuelle Zuordnung */
			konfBerBenutzerObj = preferenceStore.getString(DefsPreference.P_CONFIGURATION_AREA);
			// The stored string is returned unchecked. If it was never saved, the store's default
			// is returned.
			System.out.println("Fall drei: Menuelle Zuordnung = " + konfBerBenutzerObj);
		}
		
		System.out.println("DA: " + konfBerBenutzerObj);
		
		return konfBerBenutzerObj;
	}	
}
