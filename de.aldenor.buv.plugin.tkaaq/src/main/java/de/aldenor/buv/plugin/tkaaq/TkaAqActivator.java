package de.aldenor.buv.plugin.tkaaq;

import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;
import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/******************************************************************************
 * Die Aktivator-Klasse für den Teilkonfigurationsassistenten TKA-AQ.
 * Sie kontrolliert den Lebenszyklus des Plugins.
******************************************************************************/
public class TkaAqActivator extends AbstractUIPlugin {

	/**
	 * Die ID des Plugins
	 */
    public static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkaaq";
    /**
     * Debug-Logger der Konfigurationsassistenz für die Ausgabe von
     * Debug-Meldungen der Konfigurationsassistenz
     */
    private final static Debug LOGGER = Debug.getLogger();

    /**
     * Die Instanz des Applikationsplugins.
     */
    private static TkaAqActivator plugin;
    
    /**
     * Die Instanz des Daten-Speichers des TKA-Plugins für diese Konfigurationsassistenz
     */
    private final DatenSpeicher datenSpeicher = new DatenSpeicher();

    
    /**
     * Liefert den Singe-Speicher des statischen Datenbereiches der
     * Konfigurationsassistenz.
     * @return der Speicher des statischen Datenbereiches der
     * Konfigurationsassistenz.
     */
    public DatenSpeicher getDatenSpeicher(){
    	// One data store per activator instance, holding all model, view and rule state of TKA-AQ.
    	return datenSpeicher;
    }
    
    /**
     * Startet das Plugin
     * @param context der Bundle-Context des Plugins
     * @throws Exception wenn ein Fehler beim Starten dieses Plugins aufgetreten ist.
     */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start; until then getDefault returns null, and TKAAQPart must not
		// be loaded earlier.
		plugin = this;
		LOGGER.config("Plugin-Start");
	}

    /**
     * Stoppt das Plugin
     * @param context der Bundle-Context des Plugins
     * @throws Exception wenn ein Fehler beim Beenden auftritt
     */
	@Override
	public void stop(BundleContext context) throws Exception {
		// The static instance is not cleared here, so getDefault still returns this activator
		// after the stop.
		super.stop(context);
		LOGGER.config("Plugin-Stop");
	}

	/**
	 * Liefert die Instanz des Applikationsplugins.
	 * @return die Instanz des Applikationsplugins.
	 */
    public static TkaAqActivator getDefault() {
        return plugin;
    }

}
