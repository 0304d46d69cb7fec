package de.aldenor.buv.plugin.pua.basis.archivDataUpdateListener;

import de.aldenor.dav.daf.main.archive.ArchiveData;

import java.util.EventObject;

/**
 * Event eines ArchiveDataUpdateListeners
 * 
 *
 */
public class ArchiveDataUpdateEvent extends EventObject {
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1365256169927819792L;
	/**
	 * ArchivdatenAnfrageErgebnis
	 */
	private ArchiveData _result;
	
	/**
	 * Standardkonstruktor
	 * @param quelle
	 * @param result
	 */
	public ArchiveDataUpdateEvent(final Object quelle, final ArchiveData result) {
		// EventObject rejects a null source, while result may be null.
		super(quelle);
		_result = result;
	}
	
	/**
	 * Das Archiv-Antwort-Ergebnis
	 * @return das Ergebnis
	 */
	public ArchiveData getResult() {
		// The same object is returned as was passed in; it is not copied.
		return _result;
	}
	
}
