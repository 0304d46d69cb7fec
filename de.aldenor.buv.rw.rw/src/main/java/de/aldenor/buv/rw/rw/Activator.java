package de.aldenor.buv.rw.rw;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Aktivator des Rahmenwerk-Plug-ins.
 */
public class Activator extends AbstractUIPlugin {

	/** Plug-in-Id des Rahmenwerks. */
	public static final String PLUGIN_ID = "de.aldenor.buv.rw.rw";

	/**
	 * null before start and after stop. getDefault returns the instance only in between.
	 */
	private static Activator _plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		_plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so nothing reaches the plug-in while it is shutting down.
		_plugin = null;
		super.stop(context);
	}

	/**
	 * @return die gestartete Instanz
	 */
	public static Activator getDefault() {
		return _plugin;
	}

	/**
	 * Liefert das Bild unter dem Pfad <code>pfad</code> aus dem Plug-in <code>pluginId</code>.
	 */
	public static ImageDescriptor getImageDescriptor(String pluginId, String pfad) {
		// Looks the image up in any plug-in by its Id, not only in this one.
		return imageDescriptorFromPlugin(pluginId, pfad);
	}
}
