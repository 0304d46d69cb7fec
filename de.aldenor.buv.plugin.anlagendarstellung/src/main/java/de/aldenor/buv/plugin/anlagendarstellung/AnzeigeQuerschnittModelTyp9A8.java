package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface AnzeigenQuerschnitt
* @generated
*/
public interface AnzeigeQuerschnittModelTyp9A8 extends AnzeigeQuerschnittModelTypAbstract {
}
