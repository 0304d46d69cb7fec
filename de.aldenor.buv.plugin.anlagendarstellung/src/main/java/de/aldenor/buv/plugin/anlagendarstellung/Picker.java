package de.aldenor.buv.plugin.anlagendarstellung;

/**
* Interface Picker
* @generated
*/
public interface Picker extends DoModelMitVerbLinie {
}
