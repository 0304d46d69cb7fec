package de.aldenor.buv.plugin.netz.rdssymbole.util;

import de.aldenor.buv.plugin.netz.rdssymbole.RDSSymbolePlugin;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Diese Enum enthält alle standardmäßig verwendeten Icons als Registry-Wörterbuch.
 * <p>
 * <p>
 * Verwendungsbeispiel:
 * <pre>
 * Image i = NetzIcons.Stau_Icon.getImage();
 * </pre>
 */
public enum NetzIcons {

    /**
     * Achtung-Icon.
     */
    Achtung_Icon("images/dot/achtung_blau.png"),

    /**
     * Sperrungs-Icon.
     */
    Sperrung_Icon("images/dot/sperrung_blau.png"),

    /**
     * Stau-Icon.
     */
    Stau_Icon("images/dot/stau_blau.png"),

    /**
     * RDS-Meldungs-Icon.
     */
    RDSMeldung_Icon("images/dot/rdsmeldung_blau.png"),

    /**
     * Aufhebungs-Icon.
     */
    Aufhebung_Icon("images/dot/aufhebung_blau.png"),;

    /**
     * Primärer Ctor.
     *
     * @param iconKey der Pfad der Bilddatei im Plugin
     */
    private NetzIcons(final String iconKey) {
        // Each constant registers its descriptor in the plugin's image registry under its own
        // constant name while the enum initializes. RDSSymbolePlugin.getDefault() must therefore
        // return the plugin when the enum is first used.
        final ImageDescriptor imageDescriptor = RDSSymbolePlugin.getDefault().getImageDescriptor(iconKey);
        if (imageDescriptor != null) {
            RDSSymbolePlugin.getDefault().getImageRegistry().put(name(), imageDescriptor);
        } else {
            // A missing file is only logged. The constant still exists, but it has no registry
            // entry, so getImage and getImageDescriptor then return null.
            final String message = "Datei nicht gefunden: " + iconKey;
            RDSSymbolePlugin.getDefault().getLogger().error(message);
        }
    }

    /**
     * Soll den ImageDescriptor des angeforderten RdsSymbols liefern.
     *
     * @return der gewünschte ImageDescriptor.
     */
    public ImageDescriptor getImageDescriptor() {
        return RDSSymbolePlugin.getDefault().getImageRegistry().getDescriptor(name());
    }

    /**
     * Soll das Image des angeforderten RdsSymbols liefern.
     *
     * @return das gewünschte Image.
     */
    public Image getImage() {
        // The registry creates and owns this image, so callers must not dispose it.
        return RDSSymbolePlugin.getDefault().getImageRegistry().get(name());
    }

}
