package de.aldenor.buv.plugin.anlagenstatus;

import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;

/**
 * Ein Darstellungsobjekttyp der Anlagenstatus-Anzeige.
 */
public interface AnlagenstatusDoTyp extends ConfiguratedDoTyp {
}
