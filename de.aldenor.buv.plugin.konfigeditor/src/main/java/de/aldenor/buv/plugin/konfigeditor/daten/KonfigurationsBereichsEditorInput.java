/*
 * Editor input that wraps the handler of a configuration area; the name, tooltip, equality and
 * hash all come from that handler, so two inputs with equal handlers count as the same input.
 */
package de.aldenor.buv.plugin.konfigeditor.daten;

import de.aldenor.dav.daf.main.config.ConfigurationArea;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Eingabe des Konfigurationsbereichseditors: der Handler eines Bereichs.
 */
public class KonfigurationsBereichsEditorInput implements IEditorInput {

	private final KonfigurationsBereichsHandler kbHandler;

	/**
	 * @param bereich
	 *            der zu bearbeitende Konfigurationsbereich
	 */
	public KonfigurationsBereichsEditorInput(final ConfigurationArea bereich) {
		// The handler comes from the shared lookup in KonfigurationsBereichsHandler rather than
		// being created here, which lets equals match separately created inputs whenever the
		// lookup yields equal handlers.
		kbHandler = KonfigurationsBereichsHandler.getHandler(bereich);
	}

	public KonfigurationsBereichsHandler getKbHandler() {
		return kbHandler;
	}

	public boolean exists() {
		// Returning false keeps the input out of the workbench's list of recently opened editors;
		// because getPersistable returns null, it is also not restored after a restart.
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return kbHandler.toString();
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return kbHandler.getPid();
	}

	public <T> T getAdapter(final Class<T> adapter) {
		return null;
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof KonfigurationsBereichsEditorInput && ((KonfigurationsBereichsEditorInput) obj).kbHandler.equals(kbHandler);
	}

	@Override
	public int hashCode() {
		return kbHandler.hashCode();
	}
}
