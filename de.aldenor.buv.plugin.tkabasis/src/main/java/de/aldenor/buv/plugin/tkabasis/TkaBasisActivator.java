package de.aldenor.buv.plugin.tkabasis;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Die Aktivator-Klasse der Basis der Teilkonfigurationsassistenten.
 */
public class TkaBasisActivator extends AbstractUIPlugin {

	/** Die ID des Plugins */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkabasis";

	/** Die Instanz des Plugins */
	private static TkaBasisActivator plugin;

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null during shutdown.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Plugins
	 */
	public static TkaBasisActivator getDefault() {
		return plugin;
	}

	/**
	 * @param pfad Pfad des Bilds im Plugin
	 * @return das Bild
	 */
	public static ImageDescriptor getImageDescriptor(final String pfad) {
		return imageDescriptorFromPlugin(PLUGIN_ID, pfad);
	}

	/**
	 * @param pfad Pfad des Bilds im Plugin
	 * @return das Bild aus der Bildverwaltung des Plugins oder {@code null}
	 */
	public Image getImage(final String pfad) {
		// A null path, or one without a descriptor, yields null. Otherwise the image is created
		// once and reused from the registry.
		if (pfad == null) {
			return null;
		}
		Image image = getImageRegistry().get(pfad);
		if (image == null) {
			final ImageDescriptor descriptor = getImageDescriptor(pfad);
			if (descriptor != null) {
				getImageRegistry().put(pfad, descriptor);
				image = getImageRegistry().get(pfad);
			}
		}
		return image;
	}
}
