package de.aldenor.buv.plugin.tkanetz;

import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;
import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle-Aktivator des Plugins. Stellt globale Informationen wie den Datenspeicher zur Verfuegung
 */
public class TkaNetzActivator extends AbstractUIPlugin {
	/**
	 * Plugin-ID des TKA-Plugins fuer das Teilmodell Netz
	 */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkanetz";

	/**
	 * Set only in start and never cleared in stop, so getDefault stays null before start and keeps
	 * the instance after stop.
	 */
	private static TkaNetzActivator plugin;

	private static final Debug LOGGER = Debug.getLogger();

	/**
	 * Der zentrale Speicher
	 */
	private final DatenSpeicher datenSpeicher;

	/**
	 * Standardkonstruktor
	 */
	public TkaNetzActivator() {
		super();
		// The data store is created together with the activator, before start, and is shared by
		// the whole plugin.
		datenSpeicher = new DatenSpeicher();
	}

	/*
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		LOGGER.config("Plugin-Start");
	}

	/*
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		LOGGER.config("Plugin-Stop");
	}

	/**
	 * Liefert die gemeinsame Instanz des Plugins
	 * 
	 * @return Die Instanz des Plugins
	 */
	public static TkaNetzActivator getDefault() {
		return plugin;
	}

	/**
	 * Liefert den pluginweiten Daten-Speicher
	 * 
	 * @return Der pluginweite Daten-Speicher
	 */
	public DatenSpeicher getDatenSpeicher() {
		return datenSpeicher;
	}
}
