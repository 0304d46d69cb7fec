package de.aldenor.buv.plugin.netz.model;

import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.objekte.TmcVerkehrsMeldung;

/**
 * A representation of the model object '<em><b>Tmc Meldung Symbol Do Model</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface TmcMeldungSymbolDoModel extends BitCtrlDoModel<TmcVerkehrsMeldung> {
}
