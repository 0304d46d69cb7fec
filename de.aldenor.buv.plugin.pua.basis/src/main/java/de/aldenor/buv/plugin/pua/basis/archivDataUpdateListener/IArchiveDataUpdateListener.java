package de.aldenor.buv.plugin.pua.basis.archivDataUpdateListener;

/**
 * Schnittstelle fuer Zuhoerer, die ueber die Rueckgabe einer
 * Archivdatenanfrage benachrichtigt werden.
 *
 */
public interface IArchiveDataUpdateListener {

	/**
	 * Wird aufgerufen, wenn neue Daten im Archiv zu einer Anfrage vorliegen
	 * @param event das zurueckgegebene Ereignis
	 */
	public void archiveDataUpdate(ArchiveDataUpdateEvent event);
}
