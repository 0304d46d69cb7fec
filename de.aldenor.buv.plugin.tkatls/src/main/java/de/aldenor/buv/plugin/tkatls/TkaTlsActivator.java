package de.aldenor.buv.plugin.tkatls;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Die Aktivator-Klasse des Teilkonfigurationsassistenten TKA-TLS.
 */
public class TkaTlsActivator extends AbstractUIPlugin {

	/** Die ID des Plugins */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkatls";

	/** Die Instanz des Plugins */
	private static TkaTlsActivator plugin;

	/** der Datenbereich des Teilkonfigurationsassistenten */
	private final DatenSpeicherTLS datenSpeicher = new DatenSpeicherTLS();

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeded. getDefault is null before start and after stop.
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared before super.stop, so callers see no instance while the plugin shuts down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Plugins
	 */
	public static TkaTlsActivator getDefault() {
		return plugin;
	}

	/**
	 * @return der Datenbereich des Teilkonfigurationsassistenten
	 */
	public DatenSpeicherTLS getDatenSpeicher() {
		// One store per activator instance, created with it and never replaced.
		return datenSpeicher;
	}
}
