package de.aldenor.buv.rw.basislib.einstellungen;

/**
 * Wird über Änderungen von Einstellungen benachrichtigt.
 */
public interface EinstellungChangeListener {

	/**
	 * Registered per category through Einstellungen.addChangeListener.
	 */
	void einstellungAngelegt(EinstellungsEvent event);

	void einstellungAktualisiert(EinstellungsEvent event);

	void einstellungEntfernt(EinstellungsEvent event);
}
