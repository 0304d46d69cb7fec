package de.aldenor.buv.plugin.bmvew;

import java.util.EventListener;

/**
 * Zuhörer für eingehende Betriebsmeldungen.
 */
public interface IBetriebsmeldungListener extends EventListener {

	/**
	 * Wird aufgerufen, wenn Betriebsmeldungen eingegangen sind.
	 * 
	 * @param e   Ereignis mit den empfangenen Betriebsmeldungen
	 */
	void betriebsmeldungEingang(BetriebsmeldungEreignis e);
}
