package de.aldenor.buv.plugin.anlagenstatus.internal;

import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusModell;

import java.util.ResourceBundle;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Der Aktivator des Plug-ins Anlagenstatus: hält die Texte und das Modell der Anlagen.
 */
public class PluginAnlagenStatus extends AbstractUIPlugin {

	/** die Id des Plug-ins */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.anlagenstatus";

	private static PluginAnlagenStatus plugin;

	/**
	 * The bundle is loaded when the activator is constructed.
	 */
	private final ResourceBundle resourceBundle = ResourceBundle
			.getBundle(Messages.class.getName());

	private AnlagenStatusModell anlagenModell;

	/**
	 * Konstruktor.
	 */
	public PluginAnlagenStatus() {
		// The framework creates the activator, and the constructor registers it as the shared
		// instance.
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// After stop, getDefault creates a fresh instance that the framework never started.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Plug-ins (außerhalb des OSGi-Rahmens, etwa in Tests, eine eigene)
	 */
	public static PluginAnlagenStatus getDefault() {
		if (plugin == null) {
			plugin = new PluginAnlagenStatus();
		}
		return plugin;
	}

	/**
	 * @return die Texte des Plug-ins
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Liefert das Modell der Anlagen; es wird beim ersten Aufruf aus der Konfiguration des
	 * Datenverteilers gebildet.
	 *
	 * @return das Modell
	 */
	public synchronized AnlagenStatusModell getAnlagenModell() {
		// Synchronization makes concurrent first calls build the model only once. It is built
		// lazily because it walks the whole configuration.
		if (anlagenModell == null) {
			anlagenModell = new AnlagenStatusModell(RahmenwerkService.getService().getObjektFactory());
		}
		return anlagenModell;
	}
}
