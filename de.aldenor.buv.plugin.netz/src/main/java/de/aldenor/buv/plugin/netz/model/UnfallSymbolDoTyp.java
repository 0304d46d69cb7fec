package de.aldenor.buv.plugin.netz.model;

import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;

/**
 * A representation of the model object '<em><b>Unfall Symbol Do Typ</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface UnfallSymbolDoTyp extends ConfiguratedDoTyp {
}
