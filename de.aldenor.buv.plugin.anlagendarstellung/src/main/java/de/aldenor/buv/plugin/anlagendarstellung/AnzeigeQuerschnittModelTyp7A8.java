package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface AnzeigenQuerschnitt
* @generated
*/
public interface AnzeigeQuerschnittModelTyp7A8 extends AnzeigeQuerschnittModelTypAbstract {
}
