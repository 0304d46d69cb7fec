package de.aldenor.buv.plugin.netz.model;

import de.aldenor.buv.plugin.dobj.decorator.model.DrehungDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator;
import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;

/**
 * A representation of the model object '<em><b>Mess Querschnitt Do Model</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface MessQuerschnittDoModel extends BitCtrlDoModel<MessQuerschnittAllgemein>, SkalierungDecorator, DrehungDecorator {
}
