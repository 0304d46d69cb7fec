package de.aldenor.buv.plugin.streckenprofil.sts.a8.histdata;

import de.aldenor.dav.daf.main.archive.ArchiveDataStream;

/**
 * Access to the result of an archive request. close must always be called once the result is no
 * longer needed.
 */
public interface IArchivAnfrage{

	/**
	 * Liefert das Ergebnis der Archivanfrage. Muss abschließend wieder close
	 * aufgerufen werden.
	 */
	public ArchiveDataStream[] getErgebnis();
	

	
	public void close();
	
}
