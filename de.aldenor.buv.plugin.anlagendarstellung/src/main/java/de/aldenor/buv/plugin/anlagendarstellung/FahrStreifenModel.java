package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface FahrStreifen
* @generated
*/
public interface FahrStreifenModel extends FahrStreifenModelAbstract {
}
