package de.aldenor.buv.plugin.doeditor;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.BundleContext;

import de.aldenor.buv.rw.bitctrl.AbstractDAVPlugin;

/**
 * Der Aktivator des Darstellungsobjekt-Editors.
 */
public class DoEditorUiPlugin extends AbstractDAVPlugin {
	/** Die ID des Plug-ins. */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.doeditor";

	private static DoEditorUiPlugin plugin;

	/** @return die Instanz des Plug-ins */
	public static DoEditorUiPlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start has returned, so getDefault stays null until the base plug-in
		// is fully started.
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared before super.stop, so nothing reaches a plug-in that is shutting down.
		plugin = null;
		super.stop(context);
	}

	/** @return das Bild unter diesem Pfad des Plug-ins (in der Bildregistratur des Plug-ins gehalten) */
	public org.eclipse.swt.graphics.Image getImage(final String pfad) {
		// The descriptor is registered on the first request for a path and reused afterwards. The
		// registry owns the image, so callers must not dispose it.
		if (getImageRegistry().get(pfad) == null) {
			getImageRegistry().put(pfad, getImageDescriptor(pfad));
		}
		return getImageRegistry().get(pfad);
	}

	/** Protokolliert den Fehler und zeigt ihn dem Benutzer. */
	public static void zeigeFehler(final Exception e) {
		final IStatus status = new Status(IStatus.ERROR, PLUGIN_ID, e.getLocalizedMessage(), e);
		// Logs only while the plug-in is started; the dialog is shown either way.
		if (plugin != null) {
			plugin.getLog().log(status);
		}
		ErrorDialog.openError(Display.getDefault().getActiveShell(), "Darstellungsobjekt-Editor",
				"Der Darstellungsobjekttyp konnte nicht gespeichert werden.", status);
	}
}
