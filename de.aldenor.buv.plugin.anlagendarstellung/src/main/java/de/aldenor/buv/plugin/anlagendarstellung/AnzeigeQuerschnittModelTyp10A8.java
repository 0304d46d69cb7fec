package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface AnzeigenQuerschnitt
* @generated
*/
public interface AnzeigeQuerschnittModelTyp10A8 extends AnzeigeQuerschnittModelTypAbstract {
}
