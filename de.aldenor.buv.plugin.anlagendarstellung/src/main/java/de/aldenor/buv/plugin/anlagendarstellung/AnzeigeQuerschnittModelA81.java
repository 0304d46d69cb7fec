package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface AnzeigenQuerschnitt
* @generated
*/
public interface AnzeigeQuerschnittModelA81 extends AnzeigeQuerschnittModelTypAbstract {
}
