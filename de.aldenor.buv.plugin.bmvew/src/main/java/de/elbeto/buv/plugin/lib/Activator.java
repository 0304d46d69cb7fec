package de.elbeto.buv.plugin.lib;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Aktivator des Plug-ins (Bundle-Activator des Bundles von de.aldenor.buv.plugin.bmvew).
 */
public class Activator extends AbstractUIPlugin {

	/** Plug-in-Id */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.bmvew";

	private static Activator plugin;

	@Override
	public void start(final BundleContext context) throws Exception {
		// The instance is published only after the base start succeeded and is cleared before the
		// base stop runs, so getDefault() is null outside a running bundle.
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Aktivators
	 */
	public static Activator getDefault() {
		// Null before start and after stop.
		return plugin;
	}
}
