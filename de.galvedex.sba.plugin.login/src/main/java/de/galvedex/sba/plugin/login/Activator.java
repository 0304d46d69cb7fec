/*
 * OSGi activator of the login plug-in that keeps the running instance in a static field. The field
 * is set after super.start and cleared before super.stop, so getDefault returns null outside that
 * window.
 */
package de.galvedex.sba.plugin.login;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Anwendungsobjekt des SBA-Login-Plug-ins.
 */
public class Activator extends AbstractUIPlugin {

	/** Plugin-ID */
	public static final String PLUGIN_ID = "de.galvedex.sba.plugin.login";

	/** Shared Instance */
	private static Activator _plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		_plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		_plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Standard-Instanz des Plugins
	 */
	public static Activator getDefault() {
		return _plugin;
	}
}
