package de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener;

/**
 * Interface für Resultateverarbeitung im Anlagen Gui, der Listener muss
 * intessiert sein an Daten der Datenverteilers
 */
public interface IDaVDataUpdateListener {

	/**
	 * Called synchronously in the notifying thread, once per data update.
	 */
	public void daVDataUpdate(DaVDataUpdateEvent event);
}
