/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.resources;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Widget;

/** Colours of one widget, made on first use and disposed together with the widget. */
public final class WidgetColorRegistry {
	private final LocalResourceManager resources;

	private WidgetColorRegistry(final Widget control) {
		resources = new LocalResourceManager(JFaceResources.getResources(control.getDisplay()));
		control.addDisposeListener(e -> resources.dispose());
	}

	/** The registry of a widget (one per widget). */
	public static WidgetColorRegistry getInstance(final Widget control) {
		final String key = WidgetColorRegistry.class.getName();
		if (!(control.getData(key) instanceof WidgetColorRegistry)) {
			control.setData(key, new WidgetColorRegistry(control));
		}
		return (WidgetColorRegistry) control.getData(key);
	}

	public Color getColor(final RGB rgb) {
		return rgb == null ? null : resources.createColor(rgb);
	}
}
