/*
 * Declares nothing beyond AnzeigeModelTypAbstract; created through
 * AnlagendarstellungFactory.createAnzeigeModelTypW1.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

public interface AnzeigeModelTypW1
		extends
		AnzeigeModelTypAbstract
{

}
