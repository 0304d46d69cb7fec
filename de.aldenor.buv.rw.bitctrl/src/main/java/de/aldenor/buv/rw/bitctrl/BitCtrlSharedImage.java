package de.aldenor.buv.rw.bitctrl;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * Die gemeinsamen Bilder des Plug-ins {@link BitCtrlRahmenwerkPlugin}.
 */
public enum BitCtrlSharedImage {

	/** Schaltfläche "Zeitbereich übernehmen" */
	ZEITBEREICH_UEBERNEHMEN_GIF("icons/aktionen/zeitbereich_uebernehmen.gif");

	private final String _pfad;

	private BitCtrlSharedImage(final String pfad) {
		_pfad = pfad;
	}

	/**
	 * @return das Bild aus dem Bildregister des Plug-ins (dort beim ersten Abruf angelegt)
	 */
	public Image getImage() {
		// Requires the plug-in to be started; getDefault returns null otherwise.
		final BitCtrlRahmenwerkPlugin plugin = BitCtrlRahmenwerkPlugin.getDefault();
		final ImageRegistry reg = plugin.getImageRegistry();
		// The path is the registry key; the descriptor is registered once, and the registry
		// creates the image itself on get.
		if (reg.getDescriptor(_pfad) == null) {
			reg.put(_pfad, plugin.getImageDescriptor(_pfad));
		}
		return reg.get(_pfad);
	}
}
