package de.aldenor.buv.plugin.netz.model;

/**
 * A representation of the model object '<em><b>Fahr Streifen Stoerfall Indikator Do Model</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface FahrStreifenStoerfallIndikatorDoModel extends StoerfallIndikatorDoModel {
}
