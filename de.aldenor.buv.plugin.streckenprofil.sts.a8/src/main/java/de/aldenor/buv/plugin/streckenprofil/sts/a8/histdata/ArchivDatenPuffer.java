/*
 * Keeps one look-ahead record per result stream of an archive query so callers can merge the
 * streams in time order: getIndexMinimalerArchivZeitstempel finds the slot holding the oldest
 * record, and take returns that record and refills the slot from the same stream. A null slot
 * counts as exhausted and is neither compared nor refilled.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.histdata;

import de.aldenor.dav.daf.main.archive.ArchiveData;

import java.io.IOException;

import org.eclipse.core.runtime.Assert;

/**
 * Pufferspeicher für die Online-Historische-Daten-Anbindung
 *
 * @see ArchivAnfrage
 * @see IDatenZusammenstellung
 *
 */
public class ArchivDatenPuffer {

	private ArchiveData[] daten;

	private IArchivAnfrage archivAnfrage;

	public ArchivDatenPuffer(IArchivAnfrage archivAnfrage) throws InterruptedException, IOException {
		this.archivAnfrage = archivAnfrage;

		// Reads the first record of each stream up front, blocking on take; slot i always belongs
		// to stream i.
		daten = new ArchiveData[archivAnfrage.getErgebnis().length];
		for (int i = 0; i < daten.length; i++) {
			daten[i] = archivAnfrage.getErgebnis()[i].take();
		}
	}

	public int getLaenge() {
		return daten.length;
	}

	public ArchiveData get(int index) {
		Assert.isTrue(index >= 0 && index < getLaenge(), "Index muss zwischen 0 und " + getLaenge() + " liegen");
		return daten[index];
	}

	public ArchiveData take(int index) throws InterruptedException, IOException {
		Assert.isTrue(index >= 0 && index < getLaenge(), "Index muss zwischen 0 und " + getLaenge() + " liegen");

		ArchiveData result =  daten[index];
		if (result != null) {
			daten[index] = archivAnfrage.getErgebnis()[index].take();
		}
		return result;
	}

	/**
	 * Returns -1 when every slot is null; ties go to the lowest index, e.g. archive times [null,
	 * 50, 30] give 2.
	 */
	public int getIndexMinimalerArchivZeitstempel() {
		int result = -1;
		for (int i = 0; i < daten.length; i++) {
			if (daten[i] != null && (result == -1 || daten[i].getArchiveTime() < daten[result].getArchiveTime())) {
				result = i;
			}
		}
		return result;
	}


}
