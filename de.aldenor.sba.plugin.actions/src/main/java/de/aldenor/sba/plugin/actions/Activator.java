package de.aldenor.sba.plugin.actions;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Aktivator des Plugins mit den Aktionen der Parameterversorgung.
 */
public class Activator extends AbstractUIPlugin {

	/** Plugin-ID */
	public static final String PLUGIN_ID = "de.aldenor.sba.plugin.actions";

	/** Shared Instance */
	private static Activator _plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Published only after super.start succeeds, so getDefault() stays null if starting fails.
		_plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault() already returns null while the plugin shuts
		// down.
		_plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Standard-Instanz des Plugins
	 */
	public static Activator getDefault() {
		// null before start and after stop.
		return _plugin;
	}

	/**
	 * Liefert den Bilddeskriptor einer Bilddatei dieses Plugins.
	 * 
	 * @param path
	 *            Pfad der Datei im Plugin
	 * @return der Bilddeskriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// Returns null if no image is found at this path.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
