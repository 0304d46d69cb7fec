/* Stand-in for the SWT Designer resource manager com.swtdesigner (stubs/): outside code that no registry serves. */
package com.swtdesigner;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/** Laedt Bilder aus Plug-ins einmal und haelt sie bis zum Ende der Anzeige. */
public final class ResourceManager {
	private static final Map<String, Image> BILDER = new HashMap<>();

	private ResourceManager() {
	}

	/**
	 * Das Bild unter dem Pfad im Plug-in, zu dem das Objekt (meist sein Activator) gehoert; null, wenn es fehlt oder
	 * nicht lesbar ist.
	 */
	public static synchronized Image getPluginImage(Object plugin, String path) {
		if (plugin == null)
			return null;
		Bundle bundle = FrameworkUtil.getBundle(plugin.getClass());
		String key = (bundle == null ? plugin.getClass().getName() : bundle.getSymbolicName()) + '|' + path;
		Image image = BILDER.get(key);
		if (image != null && !image.isDisposed())
			return image;
		URL url = bundle == null ? plugin.getClass().getClassLoader().getResource(path)
				: FileLocator.find(bundle, new Path(path), null);
		if (url == null)
			return null;
		try (InputStream in = url.openStream()) {
			Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
			image = new Image(display, in);
		} catch (Exception e) {
			return null;
		}
		BILDER.put(key, image);
		return image;
	}
}
