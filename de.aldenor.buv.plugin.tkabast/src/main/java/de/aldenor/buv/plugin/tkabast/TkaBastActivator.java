package de.aldenor.buv.plugin.tkabast;

import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Die Aktivator-Klasse des Teilkonfigurationsassistenten TKA-BASt.
 */
public class TkaBastActivator extends AbstractUIPlugin {

	/** Die ID des Plugins */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkabast";

	/** Die Instanz des Plugins */
	private static TkaBastActivator plugin;

	/** der Datenbereich des Teilkonfigurationsassistenten */
	private final DatenSpeicher datenSpeicher = new DatenSpeicher();

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// plugin is set only after super.start succeeds. Before that, getDefault returns null.
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null while the bundle is stopping.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Plugins
	 */
	public static TkaBastActivator getDefault() {
		return plugin;
	}

	/**
	 * @return der Datenbereich des Teilkonfigurationsassistenten
	 */
	public DatenSpeicher getDatenSpeicher() {
		// Each activator instance has its own DatenSpeicher, which lives as long as that instance.
		return datenSpeicher;
	}
}
