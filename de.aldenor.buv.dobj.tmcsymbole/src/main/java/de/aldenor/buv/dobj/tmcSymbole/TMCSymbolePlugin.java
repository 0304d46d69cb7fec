package de.aldenor.buv.dobj.tmcSymbole;

import org.osgi.framework.BundleContext;

import com.bitctrl.lib.eclipse.AbstractBitCtrlPlugin;

/**
 * Der Aktivator des Plug-ins der TMC-Symbole.
 */
public class TMCSymbolePlugin extends AbstractBitCtrlPlugin {
	/** Die ID des Plug-ins. */
	public static final String PLUGIN_ID = "de.aldenor.buv.dobj.tmcsymbole";

	private static TMCSymbolePlugin plugin;

	/** @return die Instanz des Plug-ins */
	public static TMCSymbolePlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// Set only after the superclass has started, so getDefault returns null until startup is
		// complete.
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault returns null while the plug-in shuts
		// down.
		plugin = null;
		super.stop(context);
	}
}
