package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface MessQuerschnitt
* @generated
*/
public interface MessQuerschnittModel extends FahrStreifenModelAbstract {
}
