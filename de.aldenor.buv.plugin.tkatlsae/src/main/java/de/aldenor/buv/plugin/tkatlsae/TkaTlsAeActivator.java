package de.aldenor.buv.plugin.tkatlsae;

import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;
import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The Activator controls the plug-in life cycle
 */
public class TkaTlsAeActivator extends AbstractUIPlugin
{
	// The plug-in ID
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkatlsae"; //$NON-NLS-1$

	private static final Debug LOGGER = Debug.getLogger();
	// The shared instance
	private static TkaTlsAeActivator plugin;

	private final DatenSpeicher datenSpeicher;

	/**
	 * The constructor
	 */
	public TkaTlsAeActivator()
	{
		super();
		// One data store per activator, created before start() and kept after stop().
		datenSpeicher = new DatenSpeicher();
	}

	@Override
	public void start(final BundleContext context) throws Exception
	{
		super.start(context);
		// getDefault() returns null until start() has run.
		plugin = this;

		LOGGER.config("Plugin-Start");
	}

	@Override
	public void stop(final BundleContext context) throws Exception
	{
		// The shared instance is not cleared on stop, so getDefault() still returns it.
		super.stop(context);

		LOGGER.config("Plugin-Stop");
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static TkaTlsAeActivator getDefault()
	{
		return plugin;
	}

	/**
	 * Returns the instance of the data store.
	 * 
	 * @return Data store
	 */
	public DatenSpeicher getDatenSpeicher()
	{
		return datenSpeicher;
	}

}
