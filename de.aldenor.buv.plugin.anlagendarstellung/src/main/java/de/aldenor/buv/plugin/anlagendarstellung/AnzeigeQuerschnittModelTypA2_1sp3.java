package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface AnzeigenQuerschnitt
* @generated
*/
public interface AnzeigeQuerschnittModelTypA2_1sp3 extends AnzeigeQuerschnittModelTypAbstract {
}
