package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface AnzeigenQuerschnitt
* @generated
*/
public interface AnzeigeQuerschnittModelTyp6DA8 extends AnzeigeQuerschnittModelTypAbstract {
}
