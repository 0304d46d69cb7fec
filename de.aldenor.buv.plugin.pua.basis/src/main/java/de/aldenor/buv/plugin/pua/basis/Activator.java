package de.aldenor.buv.plugin.pua.basis;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Anwendungsobjekt des Plug-ins Protokolle und Auswertungen (Basis).
 */
public class Activator extends AbstractUIPlugin {

	/** Plugin-ID */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.pua.basis";

	/** Shared Instance */
	private static Activator _plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The instance is set only after the superclass has started, so getDefault returns null
		// until the bundle is usable.
		_plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The instance is cleared before shutdown, so getDefault returns null while the bundle
		// stops.
		_plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Standard-Instanz des Plugins
	 */
	public static Activator getDefault() {
		return _plugin;
	}

	/**
	 * @param path Pfad zu einer Ressource des Bundles
	 * @return <code>ImageDescriptor</code> zum Pfad oder <code>null</code>
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
