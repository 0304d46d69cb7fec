package de.aldenor.buv.plugin.dobj.internal;

import org.osgi.framework.BundleContext;

import de.aldenor.buv.rw.bitctrl.AbstractDAVPlugin;

/**
 * Der Aktivator des Plug-ins der Darstellungsobjekte.
 */
public class DObjPlugin extends AbstractDAVPlugin {
	/** Die ID des Plug-ins. */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin";

	private static DObjPlugin plugin;

	/** @return die Instanz des Plug-ins */
	public static DObjPlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// The instance is published only after super.start succeeds and cleared before super.stop,
		// so getDefault returns null outside the started phase.
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}
}
