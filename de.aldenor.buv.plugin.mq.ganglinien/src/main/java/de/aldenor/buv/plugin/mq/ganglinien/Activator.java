package de.aldenor.buv.plugin.mq.ganglinien;

import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Anwendungsobjekt des Plug-ins der MQ-Ganglinien.
 */
public class Activator extends AbstractUIPlugin {

	/** Plugin-ID */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.mq.ganglinien";

	/** Shared Instance */
	private static Activator _plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is set only after super.start has finished, so getDefault returns
		// null while the bundle is still starting.
		_plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The instance is cleared before super.stop, so getDefault returns null for the whole
		// shutdown; code that logs through Activator.getDefault() must not run then.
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
	 * @return der Logger des Plug-ins
	 */
	public Debug getLogger() {
		return Debug.getLogger();
	}

	/**
	 * @param path Pfad zu einer Ressource des Bundles
	 * @return <code>ImageDescriptor</code> zum Pfad oder <code>null</code>
	 */
	public ImageDescriptor getImageDescriptor(String path) {
		// Returns null when the path names no resource of this bundle.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
