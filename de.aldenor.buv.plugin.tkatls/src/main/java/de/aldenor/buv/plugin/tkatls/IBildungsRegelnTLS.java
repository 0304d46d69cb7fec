package de.aldenor.buv.plugin.tkatls;

import de.aldenor.buv.plugin.tkabasis.regeln.IBildungsRegeln;

/**
 * Die Bildungsregeln des TKA-TLS: sie nutzen die Zusatzinformationen ({@link #setZusatzInfo},
 * {@link #resetZusatzInfo}), etwa den DE-Kanal oder die EAK-Adresse beim Anlegen.
 */
public interface IBildungsRegelnTLS extends IBildungsRegeln {
}
