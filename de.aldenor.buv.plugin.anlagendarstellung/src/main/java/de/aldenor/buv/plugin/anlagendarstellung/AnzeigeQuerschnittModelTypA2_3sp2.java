package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface AnzeigenQuerschnitt
* @generated
*/
public interface AnzeigeQuerschnittModelTypA2_3sp2 extends AnzeigeQuerschnittModelTypAbstract {
}
