/*
 * Gives lazily created, shared access to the plug-in's toolbar icons through one JFace
 * ImageRegistry bound to the default Display. The first getInstanz call builds the instance, which
 * fills the registry with descriptors under fixed keys. getImage then reads from that registry.
 * dispose frees the registry's images and clears the instance, so the next getInstanz call starts
 * over.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.util;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;

import java.net.MalformedURLException;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class ImageFactory {
	private static ImageFactory _instanz = null;

	private static ImageRegistry _imageRegistry = null;

	private static Display _display = null;

	public static ImageFactory getInstanz() {
		if (_instanz==null) {
			_instanz = new ImageFactory();
		}
		return _instanz;
	}

	private ImageFactory() {
		_display = Display.getDefault();
		_imageRegistry = new ImageRegistry(_display);

		try {
			// A MalformedURLException is only printed, so the instance is still created with the
			// images registered before the failure.
			loadImages();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	private static void loadImages() throws MalformedURLException {
		_imageRegistry.put("GRID_OFF",Activator.getDefault().getImageDescriptor("icons/grid_off.gif"));
		_imageRegistry.put("GRID_OSLEFT",Activator.getDefault().getImageDescriptor("icons/grid_osleft.gif"));
		_imageRegistry.put("GRID_LEFT",Activator.getDefault().getImageDescriptor("icons/grid_left.gif"));
		_imageRegistry.put("GRID_RIGHT",Activator.getDefault().getImageDescriptor("icons/grid_right.gif"));
		_imageRegistry.put("GRID_OSRIGHT",Activator.getDefault().getImageDescriptor("icons/grid_osright.gif"));
		_imageRegistry.put("EXPORT_A4_PT",Activator.getDefault().getImageDescriptor("icons/export_pdf_a4_pt.gif"));
		_imageRegistry.put("EXPORT_A4_LS",Activator.getDefault().getImageDescriptor("icons/export_pdf_a4_ls.gif"));
		_imageRegistry.put("PRINTVIEW_TSK",Activator.getDefault().getImageDescriptor("icons/printview_tsk.gif"));
		_imageRegistry.put("LEGENDE",Activator.getDefault().getImageDescriptor("icons/outline_co.gif"));
	}

	public Image getImage(String key) {
		// ImageRegistry creates the image from its descriptor on first request and returns null
		// for a key that was never put.
		return _imageRegistry.get(key);
	}

	/**
	 * This disposes the registry and its images. The next getInstanz call builds a new one.
	 */
	public void dispose() {
		_imageRegistry.dispose();
		_instanz = null;
	}

}
