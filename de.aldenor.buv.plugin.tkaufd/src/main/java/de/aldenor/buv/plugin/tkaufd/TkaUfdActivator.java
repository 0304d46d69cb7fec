package de.aldenor.buv.plugin.tkaufd;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Die Aktivator-Klasse des Teilkonfigurationsassistenten TKA-UFD.
 */
public class TkaUfdActivator extends AbstractUIPlugin {

	/** Die ID des Plugins */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkaufd";

	/** Die Instanz des Plugins */
	private static TkaUfdActivator plugin;

	/** der Datenbereich des Teilkonfigurationsassistenten */
	private final DatenSpeicherUFD datenSpeicher = new DatenSpeicherUFD();

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeded. getDefault is null outside start and stop.
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared before super.stop.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Plugins
	 */
	public static TkaUfdActivator getDefault() {
		return plugin;
	}

	/**
	 * @return der Datenbereich des Teilkonfigurationsassistenten
	 */
	public DatenSpeicherUFD getDatenSpeicher() {
		// One store per activator instance, created with it.
		return datenSpeicher;
	}
}
