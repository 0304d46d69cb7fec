package de.aldenor.buv.plugin.pua.basis.extension;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Liest die Aktionen, die Plug-ins für die Protokolle und Auswertungen registrieren.
 */
public class ExtensionVerwaltung {

	private static ExtensionVerwaltung _instanz = null;

	/**
	 * @return die Instanz
	 */
	public static synchronized ExtensionVerwaltung getInstanz() {
		if(_instanz == null) {
			_instanz = new ExtensionVerwaltung();
		}
		return _instanz;
	}

	/**
	 * Liefert die Beschriftung der Aktion mit der Id aus den registrierten ActionSets.
	 *
	 * @param aktionsId Id der Aktion
	 * @return die Beschriftung ohne Kürzelzeichen oder <code>null</code>, falls keine Aktion diese Id hat
	 */
	public String getAktionsText(final String aktionsId) {
		for(IConfigurationElement actionSet : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.actionSets")) {
			for(IConfigurationElement aktion : actionSet.getChildren("action")) {
				if(aktionsId.equals(aktion.getAttribute("id")) && aktion.getAttribute("label") != null) {
					return aktion.getAttribute("label").replace("&", "");
				}
			}
		}
		return null;
	}
}
