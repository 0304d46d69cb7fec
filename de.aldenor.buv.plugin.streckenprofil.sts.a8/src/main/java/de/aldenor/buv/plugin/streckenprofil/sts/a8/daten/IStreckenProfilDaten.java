package de.aldenor.buv.plugin.streckenprofil.sts.a8.daten;

/**
 * Interface zur Beschreibung von Streckenprofildaten
 * 
 *
 */
public interface IStreckenProfilDaten {

	/**
	 * Der Daten-Typ der Konfiguration
	 */
	public static final int KONFIGURATION_DATA = 1;

	/**
	 * Der Daten-Typ für grafische Konfigurationen
	 */
	public static final int GRAFISCHE_EIGENSCHAFTEN_DATA = 2;

	/**
	 * Der Daten-Typ der für Diagrammdaten verwendet wird.
	 */
	public static final int DIAGRAMM_DATA = 4;
	
	/**
	 * Der Daten-Typ für die Kennzeichnung, dass keine Änderung an den Daten vorgenommen werden muss.
	 */
	public static final int NO_CHANGE_DATA = 8;

	/**
	 * Each type value is a distinct power of two (1, 2, 4, 8). Every implementation shown returns
	 * exactly one of them.
	 */
	public int getType();

}
