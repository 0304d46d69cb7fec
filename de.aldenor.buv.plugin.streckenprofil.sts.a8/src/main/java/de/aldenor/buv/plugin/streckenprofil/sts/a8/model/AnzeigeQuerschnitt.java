/*
 * A route-train entry that wraps a display cross-section system object and computes its length.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

public interface AnzeigeQuerschnitt extends SystemObjektContainer<de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt> , StreckenZugEintrag {
public Double computeLaenge();

}
