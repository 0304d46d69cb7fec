package de.aldenor.buv.rw.bitctrl;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Das Plug-in der Rahmenwerk-Erweiterungen (de.aldenor.buv.rw.bitctrl): hält die gemeinsamen Bilder.
 */
public class BitCtrlRahmenwerkPlugin extends AbstractUIPlugin {

	/** Die Id des Plug-ins. */
	public static final String PLUGIN_ID = "de.aldenor.buv.rw.bitctrl";

	private static BitCtrlRahmenwerkPlugin plugin;

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeded; getDefault returns null before start.
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared first, so getDefault already returns null while super.stop runs.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Plug-ins
	 */
	public static BitCtrlRahmenwerkPlugin getDefault() {
		return plugin;
	}

	/**
	 * @param pfad der Pfad eines Bildes im Plug-in, z.B. <code>icons/aktionen/zeitbereich_uebernehmen.gif</code>
	 * @return die Beschreibung des Bildes (nie <code>null</code>; ein fehlendes Bild erscheint als Platzhalter)
	 */
	public ImageDescriptor getImageDescriptor(final String pfad) {
		final ImageDescriptor d = imageDescriptorFromPlugin(PLUGIN_ID, pfad);
		return d != null ? d : ImageDescriptor.getMissingImageDescriptor();
	}
}
