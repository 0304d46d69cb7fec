package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface AnzeigenQuerschnitt
* @generated
*/
public interface AnzeigeQuerschnittModelTypA14_1sp extends AnzeigeQuerschnittModelTypAbstract {
}
