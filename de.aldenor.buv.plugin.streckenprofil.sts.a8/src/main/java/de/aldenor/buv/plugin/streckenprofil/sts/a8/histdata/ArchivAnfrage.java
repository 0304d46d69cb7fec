/*
 * Builds one archive query covering every (data description, object) pair of a data compilation
 * over a fixed time interval, sends it to the archive and blocks the constructing thread until the
 * answer is in or a timeout expires. The constructor does all the work: it checks its inputs,
 * waits briefly for the archive, builds the specifications, then hands the result check to a
 * helper thread and waits on this object's monitor. The state field carries the outcome between
 * the two threads. getErgebnis and close are meaningful only after construction has returned
 * normally.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.histdata;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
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

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Hilfsklasse zum synchronen Anfragen des Archivsystems nach historischen Daten
 *
 */
public class ArchivAnfrage implements IArchivAnfrage {

	/**
	 * Outcome of the query as seen by the waiting constructor; TIMEOUT is also the preset value
	 * before the helper thread reports.
	 */
	private enum STATE {
		OK,
		TIMEOUT,
		ERROR
	};

	private STATE state;

	/**
	 * Result streams, assigned only when the outcome is OK.
	 */
	private ArchiveDataStream[] ergebnis;

	/**
	 * Number of one-second waits allowed for an unavailable archive before giving up.
	 */
	private final static int RETRIES = 5;

	/**
	 * Delegates with no archive configuration object, so the default archive of the plugin's
	 * connection is queried.
	 */
	public ArchivAnfrage(
		final ClientDavInterface connection,
		final Date start,
		final Date ende,
		final IDatenZusammenstellung datenZusammenstellung) throws InterruptedException {
		this(start, ende, datenZusammenstellung, null);

	}

	public ArchivAnfrage(
		final Date start,
		final Date ende,
		final IDatenZusammenstellung datenZusammenstellung,
		final SystemObject archiveKonfigObj) throws InterruptedException {
		Assert.isNotNull(start, "Startzeit darf nicht null sein");
		Assert.isNotNull(ende, "Endezeit darf nicht null sein");
		Assert.isTrue(start.before(ende), "Startzeit muss kleiner als Endezeit sein");
		Assert.isNotNull(datenZusammenstellung, "Datenzusammenstellung darf nicht null sein");
		Assert.isTrue(datenZusammenstellung.getDaten() != null && !datenZusammenstellung.getDaten().isEmpty(),
			"Es müssen Daten in der Datenzusammenstellung vorhanden sein");

		final ClientDavInterface connection = Activator.getDefault().getObjektFactory().getDav();
		// A non-null configuration object selects that specific archive; otherwise the
		// connection's default archive is used.
		final ArchiveRequestManager archive = (archiveKonfigObj != null) ? connection.getArchive(archiveKonfigObj) : connection.getArchive();
		int anzahl = 0;
		// Each unavailable check counts one attempt and sleeps one second; the sixth failed check
		// (anzahl 6 > 5) throws, so about five seconds of waiting precede the
		// IllegalStateException.
		while (!archive.isArchiveAvailable()) {
			anzahl++;
			if (anzahl > RETRIES) {
				throw new IllegalStateException("Abbruch der Archivanfrage, da das Archiv "
					+ (archiveKonfigObj != null ? archiveKonfigObj.getNameOrPidOrId() + " " : "") + "NICHT bereit ist");
			}
			System.out.println("Warte auf das Archivsystem: Versuch " + anzahl + " von " + RETRIES);
			Thread.sleep(1000);
			if (anzahl > 0) System.out.println("Archiv ist bereit");
		}
		if (archive.isArchiveAvailable()) {
			// Fixed query settings: low priority, absolute archive-time interval from start to
			// ende in milliseconds, online data only, ordered by data time, normal request option.
			final de.aldenor.dav.daf.main.archive.ArchiveQueryPriority archiveQueryPriority = ArchiveQueryPriority.LOW;
			final de.aldenor.dav.daf.main.archive.TimingType timingType = TimingType.ARCHIVE_TIME;
			final boolean startRelative = false;
			final long intervalStart = start.getTime();
			final long intervalEnd = ende.getTime();
			final de.aldenor.dav.daf.main.archive.ArchiveDataKindCombination archiveDataKindCombination =
				new ArchiveDataKindCombination(ArchiveDataKind.ONLINE);
			final de.aldenor.dav.daf.main.archive.ArchiveOrder archiveOrder = ArchiveOrder.BY_DATA_TIME;
			final de.aldenor.dav.daf.main.archive.ArchiveRequestOption archiveRequestOption = ArchiveRequestOption.NORMAL;

			final ArchiveTimeSpecification archiveTimeSpecification =
				new ArchiveTimeSpecification(timingType, startRelative, intervalStart, intervalEnd);
			final List<ArchiveDataSpecification> archiveDataSpecifications = new LinkedList<>();
			final Map<DataDescription, Collection<SystemObject>> daten = datenZusammenstellung.getDaten();
			// One specification per (description, object) pair, all sharing the same time, kind,
			// order and option settings; for example two descriptions with 3 and 4 objects yield 7
			// specifications.
			for (final Iterator iterator = daten.keySet().iterator(); iterator.hasNext();) {
				final DataDescription dd = (DataDescription)iterator.next();
				final Collection<SystemObject> objekte = daten.get(dd);
				for (final Iterator iterator2 = objekte.iterator(); iterator2.hasNext();) {
					final SystemObject so = (SystemObject)iterator2.next();
					final de.aldenor.dav.daf.main.archive.ArchiveDataSpecification spec =
						new ArchiveDataSpecification(
							archiveTimeSpecification,
							archiveDataKindCombination,
							archiveOrder,
							archiveRequestOption,
							dd,
							so);
					archiveDataSpecifications.add(spec);
				}
			}

			final ArchiveDataQueryResult queryResult =
				archive.request(archiveQueryPriority, archiveDataSpecifications);

			// If nothing changes this before the wait ends, the constructor reports that the
			// archive did not answer.
			state = STATE.TIMEOUT;

			// The result is checked on a separate thread while this thread waits on the monitor.
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// Locking the outer instance publishes the state write to the waiting
						// thread; only the successful case calls notify, so after a failure the
						// waiter wakes when its timeout runs out and then finds ERROR.
						synchronized (ArchivAnfrage.this) {
							if (queryResult.isRequestSuccessful()) {
								state = STATE.OK;
								ArchivAnfrage.this.notify();
							} else {
								state = STATE.ERROR;
							}
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();

			synchronized (this) {
				// Waits at most 60000 ms for the helper's notify, then acts on the current state:
				// OK stores the streams, TIMEOUT and ERROR throw RuntimeException, the latter
				// carrying the archive's error message.
				wait(60000);
				switch (state) {
				case OK:
					ergebnis = queryResult.getStreams();
					break;
				case TIMEOUT:
					throw new RuntimeException("Das Archiv "
						+ (archiveKonfigObj != null ? archiveKonfigObj.getNameOrPidOrId() + " " : "") + "hat nicht geantwortet");
				case ERROR:
					throw new RuntimeException(queryResult.getErrorMessage());
				default:
					throw new IllegalStateException("Illegal State");
				}

			}
		}
	}

	@Override
	public ArchiveDataStream[] getErgebnis() {
		return ergebnis;
	}

	@Override
	public void close() {
		// Aborts every result stream; requires a constructor that finished with OK, since ergebnis
		// is set only there.
		for (int i = 0; i < ergebnis.length; i++) {
			ergebnis[i].abort();
		}
	}

}
