/*
 * Bundle activator for the param plug-in. It keeps the running instance in a static field, set
 * after super.start and cleared before super.stop, so getDefault returns null outside that window.
 */
package de.aldenor.buv.plugin.param.internal;

import de.aldenor.buv.rw.bitctrl.AbstractDAVPlugin;

import org.osgi.framework.BundleContext;

/**
 * Aktivator des Param-Plug-ins.
 */
public class ParamPlugin extends AbstractDAVPlugin {

	/** Die ID des Plug-ins. */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.param";

	private static ParamPlugin plugin;

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Plug-ins
	 */
	public static ParamPlugin getDefault() {
		return plugin;
	}
}
