package de.aldenor.buv.plugin.tmceditor;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Activator des TMC-Editor Plugins
 */
public class TMCEditorPlugin extends AbstractUIPlugin {

	/**
	 * Plugin ID
	 */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.tmceditor"; //$NON-NLS-1$

	private static TMCEditorPlugin plugin;

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared before super.stop so getDefault returns null while the bundle shuts down.
		plugin = null;
		super.stop(context);

	}

	/**
	 * Gibt die Instanz des Plugins zurück
	 * 
	 * @return das TMC-Editor Plugin
	 */
	public static TMCEditorPlugin getDefault() {
		return plugin;
	}

	/**
	 * Erzeugt ein Bild aus der image Ressource.
	 * 
	 * @param bildPfad
	 *            der Pfad im lokalen Plugin-Verzeichnis
	 * @return das Bild oder null
	 */
	public Image getImage(final String bildPfad) {
		// The plugin's image registry owns and disposes its images, so callers must not dispose
		// the returned image; each path is created once and reused.
		Image image = getImageRegistry().get(bildPfad);
		if (image == null) {
			final ImageDescriptor descriptor = imageDescriptorFromPlugin(PLUGIN_ID, bildPfad);
			if (descriptor != null) {
				// Only an image that could be created is cached; an unknown path returns null and
				// is retried on the next call.
				image = descriptor.createImage();
				getImageRegistry().put(bildPfad, image);
			}
		}
		return image;
	}

}
