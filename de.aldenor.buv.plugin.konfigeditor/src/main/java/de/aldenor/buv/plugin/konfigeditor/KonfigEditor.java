package de.aldenor.buv.plugin.konfigeditor;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Aktivator des Konfigurationseditors.
 */
public class KonfigEditor extends AbstractUIPlugin {

	/** Die ID des Plug-ins. */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.konfigeditor";

	private static KonfigEditor plugin;

	/**
	 * One connector per plugin instance. Its state is static, so other connectors see the same
	 * model.
	 */
	private final KonfigAssConnector konfigAssConnector = new KonfigAssConnector();

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Plug-ins
	 */
	public static KonfigEditor getDefault() {
		return plugin;
	}

	/**
	 * @return die Verbindung zur Konfigurationsassistenz, die die bearbeitete Konfiguration liefert
	 */
	public KonfigAssConnector getKonfigAssConnector() {
		return konfigAssConnector;
	}

	/**
	 * Liefert ein Bild des Plug-ins oder, für einen Namen ohne Pfad, ein gemeinsames Bild der Workbench.
	 * 
	 * @param pfad
	 *            der Pfad im Plug-in oder der Name des gemeinsamen Bildes
	 * @return das Bild oder <code>null</code>
	 */
	public Image getImage(final String pfad) {
		// Created once per path and then held by the image registry, which disposes it. Callers
		// must not dispose the image.
		Image bild = getImageRegistry().get(pfad);
		if (bild == null) {
			final ImageDescriptor descriptor = getImageDescriptor(pfad);
			// A path without a descriptor yields null and is not cached, so it is looked up again
			// next time.
			if (descriptor != null) {
				getImageRegistry().put(pfad, descriptor);
				bild = getImageRegistry().get(pfad);
			}
		}
		return bild;
	}

	/**
	 * @param pfad
	 *            der Pfad im Plug-in oder der Name des gemeinsamen Bildes
	 * @return die Bildbeschreibung oder <code>null</code>
	 */
	public ImageDescriptor getImageDescriptor(final String pfad) {
		// A name without "/" is taken as a workbench shared-image key. Anything with a slash is
		// relative to this plugin.
		if (!pfad.contains("/")) {
			return PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(pfad);
		}
		return imageDescriptorFromPlugin(PLUGIN_ID, pfad);
	}

	/**
	 * Zeigt einen Fehler an und protokolliert ihn.
	 * 
	 * @param fehler
	 *            der Fehler
	 */
	public static void zeigeFehler(final Throwable fehler) {
		fehlerMeldung(fehler.getLocalizedMessage(), fehler);
	}

	/**
	 * Zeigt eine Fehlermeldung an.
	 * 
	 * @param meldung
	 *            die Meldung
	 */
	public static void zeigeFehler(final String meldung) {
		fehlerMeldung(meldung, null);
	}

	/**
	 * Protokolliert einen Fehler und zeigt ihn an.
	 * 
	 * @param meldung
	 *            die Meldung oder <code>null</code> für die des Fehlers
	 * @param fehler
	 *            der Fehler oder <code>null</code>
	 */
	public static void fehlerMeldung(final String meldung, final Throwable fehler) {
		// If both are null, the text is the string "null".
		final String text = meldung != null ? meldung : String.valueOf(fehler != null ? fehler.getLocalizedMessage() : null);
		// Logged at once. The dialog follows asynchronously, so this may be called from a non-UI
		// thread.
		protokolliere(IStatus.ERROR, text, fehler);
		final Display display = Display.getDefault();
		display.asyncExec(() -> MessageDialog.openError(display.getActiveShell(), "FEHLER", text));
	}

	/**
	 * Protokolliert eine Warnung.
	 * 
	 * @param meldung
	 *            die Meldung
	 * @param fehler
	 *            der Fehler oder <code>null</code>
	 */
	public static void warnMeldung(final String meldung, final Throwable fehler) {
		protokolliere(IStatus.WARNING, meldung, fehler);
	}

	/**
	 * Protokolliert eine Information.
	 * 
	 * @param meldung
	 *            die Meldung
	 */
	public static void infoMeldung(final String meldung) {
		protokolliere(IStatus.INFO, meldung, null);
	}

	private static void protokolliere(final int art, final String meldung, final Throwable fehler) {
		// Every entry carries this plugin's ID, whoever reports it.
		ILog.of(KonfigEditor.class).log(new Status(art, PLUGIN_ID, meldung, fehler));
	}
}
