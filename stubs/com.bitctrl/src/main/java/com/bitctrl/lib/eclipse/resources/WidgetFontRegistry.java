/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.resources;

import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.swt.widgets.Display;

/** A font registry shared by the widgets of the application; its fonts live as long as the display. */
public final class WidgetFontRegistry extends FontRegistry {
	private static WidgetFontRegistry instance;

	private WidgetFontRegistry(final Display display) {
		super(display);
	}

	public static synchronized WidgetFontRegistry getInstance() {
		if (instance == null) {
			instance = new WidgetFontRegistry(Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault());
		}
		return instance;
	}
}
