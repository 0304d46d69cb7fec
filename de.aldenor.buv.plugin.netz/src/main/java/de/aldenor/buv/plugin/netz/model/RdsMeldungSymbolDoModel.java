package de.aldenor.buv.plugin.netz.model;

import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;

/**
 * A representation of the model object '<em><b>Rds Meldung Symbol Do Model</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface RdsMeldungSymbolDoModel extends BitCtrlDoModel<RdsMeldung> {
}
