package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface AnzeigenQuerschnitt
* @generated
*/
public interface AnzeigeQuerschnittModelTyp13A8 extends AnzeigeQuerschnittModelTypAbstract {
}
