/*
 * Eclipse UI bundle activator. On start it publishes the shared plugin instance and hooks the menu
 * modifier onto menu loading. If the boolean preference useSemiAutomaticUrsachenEinheit is true,
 * it also subscribes the semi-automatic dialog manager to data. Stop undoes both registrations in
 * the same pattern.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.buv.plugin.anlagendarstellung.menu.MenuModifier;
import de.aldenor.buv.plugin.anlagendarstellung.semi.DialogSemiGuiManager;
import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Dieses Plugin ermöglicht die Anlagendarstellung, ua. von Querschnitten.
 */
public class Activator
		extends AbstractUIPlugin
{

	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.anlagendarstellung";

	private static Activator _plugin;

	private static Debug _debug;

	public Activator()
	{
		super();
		// The logger is fetched in the constructor, so _debug is already set when start or stop
		// log through it.
		_debug = Debug.getLogger();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext )
	 */
	@Override
	public void start(final BundleContext context) throws Exception
	{
		super.start(context);
		// Assigned only after super.start succeeds, so getDefault returns null until start has
		// run.
		_plugin = this;
		_debug.config("Plugin-Start");
		MenuModifier.getInstanz().anmeldenAufMenuLadeListener();
		final boolean useSemi = getPreferenceStore().getBoolean("useSemiAutomaticUrsachenEinheit");
		if(useSemi) {
			DialogSemiGuiManager.getInstance().anmeldenAufDaten();
		}		
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext )
	 */
	@Override
	public void stop(final BundleContext context) throws Exception
	{
		super.stop(context);
		_debug.config("Plugin-Stop");
		MenuModifier.getInstanz().abmeldenAufMenuLadeListener();
		// The preference is read again here rather than remembered, so the unsubscribe follows its
		// current value, not the one seen in start.
		final boolean useSemi = getPreferenceStore().getBoolean("useSemiAutomaticUrsachenEinheit");
		if(useSemi) {
			DialogSemiGuiManager.getInstance().abmeldenAufDaten();
		}
	}

	/**
	 * Gibt die Plugin-Instanz zurück.
	 * 
	 * @return die Plugin-Instanz
	 */
	public static Activator getDefault()
	{
		return _plugin;
	}

	/**
	 * Liefert einen {@link ImageDescriptor} für eine Ressource innerhalb des Plugins.
	 * 
	 * @param path
	 *            der Pfad
	 * @return der Deskriptor
	 */
	public static ImageDescriptor getImageDescriptor(final String path)
	{
		return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
