package de.aldenor.buv.plugin.netz.model;

import de.aldenor.buv.plugin.dobj.decorator.model.HintergrundfarbeDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.VordergrundfarbeDecorator;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;

/**
 * A representation of the model object '<em><b>Kreis Do Typ</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface KreisDoTyp extends ConfiguratedDoTyp, VordergrundfarbeDecorator, HintergrundfarbeDecorator {
}
