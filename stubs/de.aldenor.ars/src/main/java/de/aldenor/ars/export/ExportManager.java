/* Stand-in for the de.aldenor.ars library (stubs/): outside code that no registry serves. */
package de.aldenor.ars.export;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import de.aldenor.ars.export.interfaces.ProgressListener;
import de.aldenor.ars.export.prot.ProtocollerAdapter;
import de.aldenor.dav.daf.main.archive.ArchiveData;
import de.aldenor.dav.daf.main.archive.ArchiveDataKind;
import de.aldenor.dav.daf.main.archive.ArchiveDataKindCombination;
import de.aldenor.dav.daf.main.archive.ArchiveDataQueryResult;
import de.aldenor.dav.daf.main.archive.ArchiveDataSpecification;
import de.aldenor.dav.daf.main.archive.ArchiveDataStream;
import de.aldenor.dav.daf.main.archive.ArchiveOrder;
import de.aldenor.dav.daf.main.archive.ArchiveQueryPriority;
import de.aldenor.dav.daf.main.archive.ArchiveRequestManager;
import de.aldenor.dav.daf.main.archive.ArchiveRequestOption;
import de.aldenor.dav.daf.main.archive.ArchiveTimeSpecification;
import de.aldenor.dav.daf.main.archive.TimingType;
import de.aldenor.dav.daf.main.config.SystemObject;

/** Exports what the archive holds for each data specification of a profile into its output file. */
public class ExportManager {
	private final ExportProfile _profil;
	private final ProgressListener _hoerer;
	private Thread _lauf;
	private volatile Exception _fehler;

	public ExportManager(ExportProfile profil, ProgressListener hoerer) {
		_profil = profil;
		_hoerer = hoerer;
	}

	/** Starts the export in its own thread. */
	public synchronized void beginExport() {
		_lauf = new Thread(this::exportieren, "Archivdatenexport");
		_lauf.start();
	}

	/** Waits until the export has ended; false if it failed (see getError). */
	public boolean waitUntilDone() {
		Thread t;
		synchronized(this) {
			t = _lauf;
		}
		try {
			if(t != null) t.join();
		}
		catch(InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return _fehler == null;
	}

	public Exception getError() {
		return _fehler;
	}

	private void exportieren() {
		List<Dataspecification> specs = _profil.getDataSpecificationList().kopie();
		try(Writer aus = Files.newBufferedWriter(Path.of(_profil.getOutputFile()), StandardCharsets.UTF_8)) {
			ProtocollerAdapter p = new ProtocollerAdapter(aus, _profil.getFormat() == ExportProfile.Format.SQL ? _profil.getSqlProperties() : null);
			if(_hoerer != null) {
				_hoerer.init(p);
				_hoerer.setFormat(_profil.getFormat().name());
			}
			p.beginn();
			ArchiveRequestManager archiv = _profil.getConnection().getArchive();
			ArchiveTimeSpecification zeit = new ArchiveTimeSpecification(TimingType.DATA_TIME, false, 0, Long.MAX_VALUE);
			for(int i = 0; i < specs.size(); i++) {
				boolean leer = true;
				for(SystemObject o : specs.get(i).getObjects()) {
					ArchiveDataQueryResult r = archiv.request(ArchiveQueryPriority.MEDIUM, new ArchiveDataSpecification(zeit, new ArchiveDataKindCombination(ArchiveDataKind.ONLINE),
							ArchiveOrder.BY_DATA_TIME, ArchiveRequestOption.NORMAL, specs.get(i).getDataDescription(), o));
					if(!r.isRequestSuccessful()) throw new IOException("Archivanfrage für " + o + " gescheitert: " + r.getErrorMessage());
					for(ArchiveDataStream s : r.getStreams()) {
						for(ArchiveData d; (d = s.take()) != null;) {
							if(d.getData() == null) continue;
							p.datensatz(d);
							leer = false;
							if(_hoerer != null) _hoerer.recordReceived();
						}
					}
				}
				if(_hoerer != null) _hoerer.nextDataSpecification(i + 1, specs.size(), leer);
			}
			p.ende();
		}
		catch(IOException | InterruptedException | RuntimeException e) {
			_fehler = e;
		}
		finally {
			if(_hoerer != null) _hoerer.done();
		}
	}
}
