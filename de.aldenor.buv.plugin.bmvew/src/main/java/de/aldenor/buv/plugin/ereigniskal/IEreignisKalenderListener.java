package de.aldenor.buv.plugin.ereigniskal;

/**
 * Zuhörer für Änderungen der Einträge des Ereigniskalenders.
 */
public interface IEreignisKalenderListener {

	/**
	 * Wird aufgerufen, wenn sich die Einträge geändert haben.
	 * 
	 * @param e Ereignis mit allen Einträgen
	 */
	void ereignisKalenderEingang(EreignisKalenderEreignis e);
}
