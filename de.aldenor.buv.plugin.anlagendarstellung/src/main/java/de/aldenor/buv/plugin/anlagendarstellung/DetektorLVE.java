package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface Detektor
* @generated
*/
public interface DetektorLVE extends DetektorModelTypAbstract {
}
