package de.aldenor.buv.plugin.baueditor.sts;

import de.aldenor.buv.rw.bitctrl.startup.StartupPlugin;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCache;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Aktivator des Baustelleneditors.
 */
public class BauEditorPlugin extends AbstractUIPlugin {

	/** Die Id des Plug-ins. */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.baueditor.sts";

	private static BauEditorPlugin plugin;

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// Set after super.start and cleared before super.stop, so getDefault only returns a
		// started plug-in.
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
	public static BauEditorPlugin getDefault() {
		// null before start and after stop.
		return plugin;
	}

	/**
	 * @return das Bild unter dem Pfad im Plug-in
	 */
	public ImageDescriptor getImageDescriptor(final String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * @return der Cache des Standardnetzes
	 */
	public NetzCache getNetzCache() {
		// Delegates to the startup plug-in each time. Nothing is cached here.
		return StartupPlugin.getDefault().getDefaultNetzCache();
	}
}
