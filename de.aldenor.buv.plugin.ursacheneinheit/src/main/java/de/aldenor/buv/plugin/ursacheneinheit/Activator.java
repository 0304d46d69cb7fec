package de.aldenor.buv.plugin.ursacheneinheit;

import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	/**
	 * Bundle symbolic name; getImageDescriptor resolves image paths against this bundle.
	 */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.ursacheneinheit";
	
	public static final String ID_PARAMETER = "parameter";

	private static Activator _plugin;

	private static Debug _debug;

	/**
	 * Der Konstruktor
	 */
	public Activator() {
		// The static logger is assigned on construction, so start and stop can log without a null
		// check.
		_debug = Debug.getLogger();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeds, so getDefault returns null until the plug-in is
		// started.
		_plugin = this;

		_debug.config("Plugin-Start");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		super.stop(context);

		_debug.config("Plugin-Stop");
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return _plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in relative path
	 * 
	 * @param path
	 *            the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(final String path) {
		// The path is relative to the bundle root; null comes back when no image is found there.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
