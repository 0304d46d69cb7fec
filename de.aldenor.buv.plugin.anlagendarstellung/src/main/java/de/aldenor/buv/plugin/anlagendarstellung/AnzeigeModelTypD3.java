/*
 * Declares nothing beyond AnzeigeModelTypAbstract; created through
 * AnlagendarstellungFactory.createAnzeigeModelTypD3.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

public interface AnzeigeModelTypD3
		extends
		AnzeigeModelTypAbstract
{

}
