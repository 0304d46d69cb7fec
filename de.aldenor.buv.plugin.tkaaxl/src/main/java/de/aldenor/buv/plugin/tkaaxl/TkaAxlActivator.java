package de.aldenor.buv.plugin.tkaaxl;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Die Aktivator-Klasse des Teilkonfigurationsassistenten TKA-AXL.
 */
public class TkaAxlActivator extends AbstractUIPlugin {

	/** Die ID des Plugins */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkaaxl";

	/** Die Instanz des Plugins */
	private static TkaAxlActivator plugin;

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeds, and cleared before super.stop. getDefault returns
		// null outside that span.
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Plugins
	 */
	public static TkaAxlActivator getDefault() {
		return plugin;
	}
}
