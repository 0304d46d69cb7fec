package de.aldenor.buv.plugin.netz.model;

/**
 * A representation of the model object '<em><b>Mess Querschnitt N B A Han Do Model</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface MessQuerschnittNBAHanDoModel extends MessQuerschnittDoModel {
}
