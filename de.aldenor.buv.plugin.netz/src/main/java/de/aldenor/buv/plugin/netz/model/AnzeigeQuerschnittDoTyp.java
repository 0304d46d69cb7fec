package de.aldenor.buv.plugin.netz.model;

import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;

/**
 * A representation of the model object '<em><b>Anzeige Querschnitt Do Typ</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface AnzeigeQuerschnittDoTyp extends ConfiguratedDoTyp {
}
