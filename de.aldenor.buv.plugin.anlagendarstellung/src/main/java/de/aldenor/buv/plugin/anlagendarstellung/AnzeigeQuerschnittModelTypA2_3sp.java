package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface AnzeigenQuerschnitt
* @generated
*/
public interface AnzeigeQuerschnittModelTypA2_3sp extends AnzeigeQuerschnittModelTypAbstract {
}
