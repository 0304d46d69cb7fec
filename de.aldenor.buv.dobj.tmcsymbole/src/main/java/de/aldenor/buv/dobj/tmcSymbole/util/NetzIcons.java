package de.aldenor.buv.dobj.tmcSymbole.util;

import de.aldenor.buv.dobj.tmcSymbole.TMCSymbolePlugin;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * Symbole für die verschiedenen RDS-Meldungsarten, abgelegt in der ImageRegistry dieses Plug-Ins.
 */
public enum NetzIcons {

	// Icons der Meldungsarten
	Achtung_Icon ("images/dot/achtung_blau.png"),
	Sperrung_Icon ("images/dot/sperrung_blau.png"),
	Stau_Icon ("images/dot/stau_blau.png"),
	RDSMeldung_Icon ("images/dot/rdsmeldung_blau.png"),
	Aufhebung_Icon ("images/dot/aufhebung_blau.png");
	
	
	 /**
     * Registriert das Symbol unter dem Namen der Konstante in der ImageRegistry dieses Plug-Ins.
     */
	private NetzIcons(String imagePath) {
		// The icon is registered in the enum constructor, so registration happens once when the
		// enum class is first loaded; a missing file is only logged, and later lookups then return
		// null.
		ImageDescriptor imageDescriptor = TMCSymbolePlugin.imageDescriptorFromPlugin("de.aldenor.buv.dobj.tmcsymbole", imagePath);
		if (imageDescriptor != null) {
			// The key is the constant name, so renaming a constant changes the registry key but
			// not the lookups, which use name() too.
			TMCSymbolePlugin.getDefault().getImageRegistry().put(name(), imageDescriptor);
		}
		else{
			String message = "Datei nicht gefunden: "+imagePath;
			TMCSymbolePlugin.getDefault().getLogger().error(message);
		}
		
	}

	/**
     * Liefert den ImageDescriptor dieses Symbols.
     * 
     * @return der Bildaufruf als {@code ImageDescriptor}
     */
	public ImageDescriptor getImageDescriptor() {
		final ImageRegistry reg = TMCSymbolePlugin.getDefault().getImageRegistry();
		// Returns null if the file was not found at registration.
		return reg.getDescriptor(name());
	}
	
	/**
	 * Liefert das Image dieses Symbols.
	 * @return das Image
	 */
	public Image getImage() {
		final ImageRegistry reg = TMCSymbolePlugin.getDefault().getImageRegistry();
		// The registry creates and owns the Image; callers must not dispose it.
		return reg.get(name());
	}
}
