package de.aldenor.buv.plugin.netz.model;

import de.aldenor.buv.plugin.dobj.model.DoModel;

/**
 * A representation of the model object '<em><b>Ortsname Do Model</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface OrtsnameDoModel extends DoModel {
}
