package de.aldenor.buv.plugin.bmvew;

import java.util.ResourceBundle;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Aktivator des Plug-ins Betriebsmeldungsverwaltung.
 */
public class PluginBetriebmeldungen extends AbstractUIPlugin {

	/** Plug-in-Id */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.bmvew.wizards";

	private static PluginBetriebmeldungen plugin;

	/** Voreinstellungen ohne OSGi */
	private IPreferenceStore lokaleEinstellungen;

	/** die Texte des Plug-ins */
	private final ResourceBundle resourceBundle = ResourceBundle.getBundle("de.aldenor.buv.plugin.bmvew.messages");

	/**
	 * Konstruktor.
	 */
	public PluginBetriebmeldungen() {
		// Setting the instance already in the constructor lets getDefault work when the plug-in is
		// created without OSGi.
		plugin = this;
	}

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// The instance is cleared before super.stop, so getDefault returns null while the plug-in
		// shuts down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Plug-ins
	 */
	public static PluginBetriebmeldungen getDefault() {
		return plugin;
	}

	/**
	 * Ohne OSGi (z. B. in Tests) gelten die Voreinstellungen nur im Speicher.
	 */
	@Override
	public IPreferenceStore getPreferenceStore() {
		// Without a bundle, an in-memory PreferenceStore is created on the first call and reused.
		// Its values are never saved.
		if (getBundle() == null) {
			if (lokaleEinstellungen == null) {
				lokaleEinstellungen = new PreferenceStore();
			}
			return lokaleEinstellungen;
		}
		return super.getPreferenceStore();
	}

	/**
	 * @return die Texte des Plug-ins
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * @param pfad Pfad eines Bildes im Plug-in
	 * @return das Bild
	 */
	public ImageDescriptor getImageDescriptor(final String pfad) {
		return imageDescriptorFromPlugin(PLUGIN_ID, pfad);
	}
}
