package de.aldenor.buv.plugin.rdseditor;

import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Aktivator des RDS-Editors.
 */
public class RDSEditorPlugin extends AbstractUIPlugin {

	/** Die ID des Plug-ins. */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.rdseditor";

	/**
	 * Set by start and cleared by stop, so getDefault returns null outside that window. Logging in
	 * RdsMeldungsVerwaltung and in the handlers goes through it.
	 */
	private static RDSEditorPlugin plugin;

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared before super.stop, so no caller gets an instance that is stopping.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Plug-ins
	 */
	public static RDSEditorPlugin getDefault() {
		return plugin;
	}

	/**
	 * @return der Logger des Plug-ins
	 */
	public Debug getLogger() {
		return Debug.getLogger();
	}

	/**
	 * @param pfad
	 *            der Pfad des Bildes im Plug-in
	 * @return die Bildbeschreibung oder <code>null</code>
	 */
	public ImageDescriptor getImageDescriptor(final String pfad) {
		return imageDescriptorFromPlugin(PLUGIN_ID, pfad);
	}
}
