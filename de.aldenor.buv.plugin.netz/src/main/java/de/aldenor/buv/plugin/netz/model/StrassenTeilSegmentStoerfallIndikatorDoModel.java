package de.aldenor.buv.plugin.netz.model;

/**
 * A representation of the model object '<em><b>Strassen Teil Segment Stoerfall Indikator Do Model</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface StrassenTeilSegmentStoerfallIndikatorDoModel extends StoerfallIndikatorDoModel {
}
