/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

import com.bitctrl.lib.eclipse.log.PluginLogger;

/** Base of UI plug-ins: their logger and images by bundle path or "platform:/plugin/..." URL. */
public abstract class AbstractBitCtrlPlugin extends AbstractUIPlugin {
	private PluginLogger logger;

	public String getPluginId() {
		return getBundle().getSymbolicName();
	}

	public synchronized PluginLogger getLogger() {
		if (logger == null) {
			logger = new PluginLogger(getLog(), getPluginId());
		}
		return logger;
	}

	/** The image at a path in this bundle, or at a full URL (e.g. platform:/plugin/id/icons/x.png). */
	public ImageDescriptor getImageDescriptor(final String path) {
		if (path.contains(":/")) {
			try {
				return ImageDescriptor.createFromURL(new URL(path));
			} catch (final MalformedURLException e) {
				getLogger().error("Ungültige Bild-URL " + path, e);
				return ImageDescriptor.getMissingImageDescriptor();
			}
		}
		return imageDescriptorFromPlugin(getPluginId(), path);
	}

	/** The image registered under key in the plug-in's image registry. */
	public org.eclipse.swt.graphics.Image getImage(final String key) {
		return getImageRegistry().get(key);
	}
}
