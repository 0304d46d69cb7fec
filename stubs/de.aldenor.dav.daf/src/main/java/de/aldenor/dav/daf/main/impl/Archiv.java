/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.impl;

import java.util.ArrayList;
import java.util.List;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.DataState;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.archive.*;
import de.aldenor.dav.daf.main.config.SystemObject;

/** The archive: asks the server for the history of what it has distributed. */
public class Archiv implements ArchiveRequestManager {
	private final ClientDavConnection _dav;

	public Archiv(ClientDavConnection dav) {
		_dav = dav;
	}

	/**
	 * Fixed at true; the library reports whether an archive system is reachable.
	 */
	public boolean isArchiveAvailable() {
		return true;
	}

	public ArchiveDataQueryResult request(ArchiveQueryPriority priority, ArchiveDataSpecification spec) {
		return request(priority, List.of(spec));
	}

	/**
	 * Priority is ignored and streams are filled before returning; the library answers
	 * asynchronously.
	 */
	public ArchiveDataQueryResult request(ArchiveQueryPriority priority, List<ArchiveDataSpecification> specs) {
		List<ArchiveDataStream> streams = new ArrayList<>();
		String fehler = null;
		try {
			for(ArchiveDataSpecification s : specs) streams.add(anfrage(s));
		}
		catch(IllegalStateException e) {
			fehler = e.getMessage();
		}
		String f = fehler;
		return new ArchiveDataQueryResult() {
			public boolean isRequestSuccessful() {
				return f == null;
			}

			public String getErrorMessage() {
				return f;
			}

			public ArchiveDataStream[] getStreams() {
				return streams.toArray(new ArchiveDataStream[0]);
			}
		};
	}

	/** archiv REQ OBJ ATG ASP SIM FROM TO BY_ARCHIVE_TIME -> ok REQ N (ARCHIVETIME TIME STATE VALUE|-)*N */
	private ArchiveDataStream anfrage(ArchiveDataSpecification s) {
		ArchiveTimeSpecification z = s.getTimeSpec();
		DataDescription dd = s.getDataDescription();
		long von = z.isStartRelative() ? z.getIntervalEnd() - z.getIntervalStart() : z.getIntervalStart();
		// Kinds, order and request option are not sent; DATA_INDEX is sent the same as DATA_TIME.
		Tok t = _dav.anfrage("archiv", s.getObject().getId(), dd.getAttributeGroup().getPid(), dd.getAspect().getPid(), dd.getSimulationVariant(), von, z.getIntervalEnd(), z.getTimingType() == TimingType.ARCHIVE_TIME);
		List<ArchiveData> liste = new ArrayList<>();
		for(long i = 0, n = t.nextLong(); i < n; i++) {
			long archivZeit = t.nextLong();
			liste.add(new Archivdatum(_dav.ergebnis(s.getObject(), dd, t), archivZeit));
		}
		return new ArchiveDataStream() {
			private int _pos;

			public synchronized ArchiveData take() {
				return _pos < liste.size() ? liste.get(_pos++) : null;
			}

			public synchronized void abort() {
				_pos = liste.size();
			}
		};
	}

	/** An archived dataset. */
	private record Archivdatum(ResultData r, long archivZeit) implements ArchiveData {
		public SystemObject getObject() {
			return r.getObject();
		}

		public DataDescription getDataDescription() {
			return r.getDataDescription();
		}

		public long getDataTime() {
			return r.getDataTime();
		}

		public Data getData() {
			return r.getData();
		}

		public DataState getDataState() {
			return r.getDataState();
		}

		public long getArchiveTime() {
			return archivZeit;
		}

		/**
		 * Always ONLINE here; the library reports the stored kind.
		 */
		public ArchiveDataKind getDataType() {
			return ArchiveDataKind.ONLINE;
		}
	}
}
