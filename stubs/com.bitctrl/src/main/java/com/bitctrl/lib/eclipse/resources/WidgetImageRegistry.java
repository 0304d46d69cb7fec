/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.resources;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Widget;

/** Images of one widget, made on first use and disposed together with the widget. */
public final class WidgetImageRegistry {
	private final LocalResourceManager resources;

	private WidgetImageRegistry(final Widget control) {
		resources = new LocalResourceManager(JFaceResources.getResources(control.getDisplay()));
		control.addDisposeListener(e -> resources.dispose());
	}

	/** The registry of a widget (one per widget). */
	public static WidgetImageRegistry getInstance(final Widget control) {
		final String key = WidgetImageRegistry.class.getName();
		if (!(control.getData(key) instanceof WidgetImageRegistry)) {
			control.setData(key, new WidgetImageRegistry(control));
		}
		return (WidgetImageRegistry) control.getData(key);
	}

	/** The image of descriptor, or null for a null descriptor. */
	public Image getImage(final ImageDescriptor descriptor) {
		return descriptor == null ? null : resources.createImage(descriptor);
	}
}
