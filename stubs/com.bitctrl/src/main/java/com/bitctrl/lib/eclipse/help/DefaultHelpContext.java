/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.help;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Gives controls the help context of a class: "&lt;bundle id&gt;.&lt;simple class name&gt;", with
 * "_&lt;suffix&gt;" appended when a suffix is given.
 */
public final class DefaultHelpContext {
	private DefaultHelpContext() {
	}

	public static String getDefaultHelpContext(final Class<?> clazz, final String suffix) {
		final Bundle bundle = FrameworkUtil.getBundle(clazz);
		final String prefix = bundle != null ? bundle.getSymbolicName() : clazz.getPackage().getName();
		return prefix + "." + clazz.getSimpleName() + (suffix == null ? "" : "_" + suffix);
	}

	public static void registerDefaultHelpContext(final Control control, final Class<?> clazz) {
		registerDefaultHelpContext(control, clazz, null);
	}

	public static void registerDefaultHelpContext(final Control control, final Class<?> clazz, final String suffix) {
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(control, getDefaultHelpContext(clazz, suffix));
		}
	}
}
