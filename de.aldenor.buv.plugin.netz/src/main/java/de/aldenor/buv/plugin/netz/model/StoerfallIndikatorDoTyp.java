package de.aldenor.buv.plugin.netz.model;

import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;

/**
 * A representation of the model object '<em><b>Stoerfall Indikator Do Typ</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model abstract="true"
 */
public interface StoerfallIndikatorDoTyp extends ConfiguratedDoTyp {
}
