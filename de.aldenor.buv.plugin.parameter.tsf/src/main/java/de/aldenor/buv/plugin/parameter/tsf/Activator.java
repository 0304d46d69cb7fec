package de.aldenor.buv.plugin.parameter.tsf;

import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Diese Klasse bildet das Anwendungsobjekt
 * <code>Tsf</code>.
 */
public class Activator extends AbstractUIPlugin
{
	/** Debug-Logger des Plugins */
	private static Debug _debug;

	/** Plugin-ID */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.parameter.tsf"; //$NON-NLS-1$

	public static final String ID_PARAMETER = "parameter"; //$NON-NLS-1$

	/** Shared Instance */
	private static Activator _plugin;

	/**
	 * Standardkonstruktor.
	 */
	public Activator()
	{
		super();
		// The logger is fetched here so start and stop can log. The field is static, so every
		// instance shares the last logger set.
		_debug = Debug.getLogger();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception
	{
		// Start the plugin
		super.start(context);
		// getDefault() returns null until start() has run; this assignment is what makes the
		// started plugin reachable statically.
		_plugin = this;
		_debug.config("Plugin-Start"); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception
	{
		// Stop the plugin
		super.stop(context);

		_debug.config("Plugin-Stop"); //$NON-NLS-1$
	}

	/**
	 * Liefert die Standard-Instanz des Plugins
	 *
	 * @return die Standard-Instanz des Plugins
	 */
	public static Activator getDefault()
	{
		return _plugin;
	}

	/**
	 * Liefert das Bild, das dem gegebenen Pfad zugeordnet ist.
	 *
	 * @param path
	 *            Pfad zu einer Ressource des Bundles
	 * @return <code>ImageDescriptor</code> zum Pfad; oder
	 *         <code>null</code>, falls die Ressource nicht existiert
	 */
	public static ImageDescriptor getImageDescriptor(String path)
	{
		// Returns null when the path names no resource in this bundle.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
