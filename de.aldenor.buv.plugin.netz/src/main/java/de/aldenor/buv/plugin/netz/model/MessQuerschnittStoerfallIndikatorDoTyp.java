package de.aldenor.buv.plugin.netz.model;

/**
 * A representation of the model object '<em><b>Mess Querschnitt Stoerfall Indikator Do Typ</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface MessQuerschnittStoerfallIndikatorDoTyp extends StoerfallIndikatorDoTyp {
}
