package de.aldenor.buv.plugin.netz.model;

import de.aldenor.buv.plugin.dobj.decorator.model.ZoomVerhaltenFixDecorator;

/**
 * A representation of the model object '<em><b>Mess Querschnitt N B A Han Do Typ</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface MessQuerschnittNBAHanDoTyp extends MessQuerschnittDoTyp, ZoomVerhaltenFixDecorator {
}
