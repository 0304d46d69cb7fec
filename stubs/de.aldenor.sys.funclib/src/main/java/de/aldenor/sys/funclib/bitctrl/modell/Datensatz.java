/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.DataState;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;

/**
 * The datasets of one attribute group of one object: read by subscription (listeners get each new
 * dataset), read once, and sent, all through the DaV connection of the object's factory.
 *
 * @param <T> the dataset class
 */
public abstract class Datensatz<T extends AbstractDatum> {

	private final SystemObjekt _objekt;
	private final String _atgPid;
	private final Supplier<T> _erzeuger;
	private final Map<String, Anmeldung> _anmeldungen = new HashMap<>();
	private final Map<String, Sender> _sender = new HashMap<>();
	private final Map<String, Boolean> _senke = new HashMap<>();

	protected Datensatz(final SystemObjekt objekt, final String atgPid, final Supplier<T> erzeuger) {
		_objekt = objekt;
		_atgPid = atgPid;
		_erzeuger = erzeuger;
	}

	public SystemObjekt getSystemObjekt() { return _objekt; }

	public String getAttributGruppePid() { return _atgPid; }

	protected ClientDavInterface dav() {
		final ClientDavInterface dav = _objekt.getObjektFactory().getDav();
		if (dav == null) {
			throw new IllegalStateException("Keine Verbindung zum Datenverteiler");
		}
		return dav;
	}

	public AttributeGroup getAttributGruppe() {
		final AttributeGroup atg = dav().getDataModel().getAttributeGroup(_atgPid);
		if (atg == null) {
			throw new IllegalStateException("Attributgruppe " + _atgPid + " unbekannt");
		}
		return atg;
	}

	protected DataDescription beschreibung(final Aspekt asp, final short simVariante) {
		return new DataDescription(getAttributGruppe(), dav().getDataModel().getAspect(asp.getPid()), simVariante);
	}

	/** @return a new dataset with default values, to be filled and sent */
	public T createDatum() {
		final T datum = _erzeuger.get();
		datum.setData(dav().createData(getAttributGruppe()), _objekt.getObjektFactory(), System.currentTimeMillis(),
				OnlineDatum.Status.DATEN);
		datum.setDatensatz(this);
		return datum;
	}

	/** Converts a result of the DaV into a dataset. */
	protected T konvertiere(final ResultData rd) {
		final T datum = _erzeuger.get();
		final DataState s = rd.getDataState();
		final OnlineDatum.Status status = rd.hasData() ? OnlineDatum.Status.DATEN
				: DataState.NO_SOURCE.equals(s) ? OnlineDatum.Status.KEINE_QUELLE
				: DataState.POSSIBLE_GAP.equals(s) ? OnlineDatum.Status.POTENTIELLE_DATENLUECKE : OnlineDatum.Status.KEINE_DATEN;
		datum.setData(rd.hasData() ? rd.getData().createModifiableCopy() : null, _objekt.getObjektFactory(), rd.getDataTime(), status);
		datum.setDatensatz(this);
		return datum;
	}

	/** @return the current dataset under the aspect: the last one received, or else read once */
	public T getDatum(final Aspekt asp) {
		final Anmeldung a = _anmeldungen.get(asp.getPid() + "/-1");
		if (a != null && a._aktuell != null) {
			return a._aktuell;
		}
		final ResultData rd = dav().getData(_objekt.getSystemObject(), beschreibung(asp, (short) -1), 2000);
		if (rd == null) {
			final T datum = _erzeuger.get();
			datum.setData(null, _objekt.getObjektFactory(), System.currentTimeMillis(), OnlineDatum.Status.KEINE_DATEN);
			datum.setDatensatz(this);
			return datum;
		}
		return konvertiere(rd);
	}

	/** Subscribes as drain (true) or as plain receiver (false) for later listeners. */
	public void setSenke(final Aspekt asp, final boolean senke) {
		_senke.put(asp.getPid(), senke);
	}

	public void addUpdateListener(final Aspekt asp, final DatensatzUpdateListener l) {
		addUpdateListener(asp, (short) -1, l);
	}

	public synchronized void addUpdateListener(final Aspekt asp, final short simVariante, final DatensatzUpdateListener l) {
		final String key = asp.getPid() + "/" + simVariante;
		Anmeldung a = _anmeldungen.get(key);
		if (a == null) {
			a = new Anmeldung(asp, beschreibung(asp, simVariante));
			_anmeldungen.put(key, a);
			a._listener.add(l);
			dav().subscribeReceiver(a, _objekt.getSystemObject(), a._dd, ReceiveOptions.normal(),
					Boolean.TRUE.equals(_senke.get(asp.getPid())) ? ReceiverRole.drain() : ReceiverRole.receiver());
		} else {
			a._listener.add(l);
			if (a._aktuell != null) {
				l.datensatzAktualisiert(new DatensatzUpdateEvent(this, asp, a._aktuell));
			}
		}
	}

	public void removeUpdateListener(final Aspekt asp, final DatensatzUpdateListener l) {
		removeUpdateListener(asp, (short) -1, l);
	}

	public synchronized void removeUpdateListener(final Aspekt asp, final short simVariante, final DatensatzUpdateListener l) {
		final String key = asp.getPid() + "/" + simVariante;
		final Anmeldung a = _anmeldungen.get(key);
		if (a != null && a._listener.remove(l) && a._listener.isEmpty()) {
			_anmeldungen.remove(key);
			dav().unsubscribeReceiver(a, _objekt.getSystemObject(), a._dd);
		}
	}

	/** Registers as sender (or as source of online data) under the aspect. */
	public synchronized void anmeldenSender(final Aspekt asp) throws AnmeldeException {
		if (_sender.containsKey(asp.getPid())) {
			return;
		}
		final Sender s = new Sender(beschreibung(asp, (short) -1));
		try {
			dav().subscribeSender(s, _objekt.getSystemObject(), s._dd, senderRolle(asp));
		} catch (final Exception e) {
			throw new AnmeldeException("Anmeldung als Sender für " + _atgPid + "/" + asp.getPid() + " fehlgeschlagen", e);
		}
		_sender.put(asp.getPid(), s);
	}

	/** @return the role under which datasets of this aspect are sent */
	protected SenderRole senderRolle(final Aspekt asp) {
		return SenderRole.source();
	}

	public synchronized void abmeldenSender(final Aspekt asp) {
		final Sender s = _sender.remove(asp.getPid());
		if (s != null) {
			dav().unsubscribeSender(s, _objekt.getSystemObject(), s._dd);
		}
	}

	/** Sends the dataset under the aspect, registering as sender first where not done yet. */
	public void sendeDatum(final Aspekt asp, final T datum) throws DatensendeException {
		try {
			anmeldenSender(asp);
			final Sender s;
			synchronized (this) {
				s = _sender.get(asp.getPid());
			}
			dav().sendData(new ResultData(_objekt.getSystemObject(), s._dd, datum.dGetZeitstempel().getTime(), datum.getData()));
		} catch (final AnmeldeException e) {
			throw new DatensendeException(e.getMessage(), e);
		} catch (final Exception e) {
			throw new DatensendeException("Senden von " + _atgPid + "/" + asp.getPid() + " fehlgeschlagen", e);
		}
	}

	/** A receiver subscription with its listeners. */
	private final class Anmeldung implements ClientReceiverInterface {
		private final Aspekt _asp;
		private final DataDescription _dd;
		private final List<DatensatzUpdateListener> _listener = new CopyOnWriteArrayList<>();
		private volatile T _aktuell;

		Anmeldung(final Aspekt asp, final DataDescription dd) {
			_asp = asp;
			_dd = dd;
		}

		@Override
		public void update(final ResultData[] results) {
			for (final ResultData rd : results) {
				_aktuell = konvertiere(rd);
				final DatensatzUpdateEvent e = new DatensatzUpdateEvent(Datensatz.this, _asp, _aktuell);
				for (final DatensatzUpdateListener l : _listener) {
					l.datensatzAktualisiert(e);
				}
			}
		}
	}

	/** A sender subscription. */
	private static final class Sender implements ClientSenderInterface {
		private final DataDescription _dd;

		Sender(final DataDescription dd) {
			_dd = dd;
		}

		@Override
		public void dataRequest(final SystemObject object, final DataDescription dataDescription, final byte state) {
			// gesendet wird auf Anforderung des Aufrufers
		}

		@Override
		public boolean isRequestSupported(final SystemObject object, final DataDescription dataDescription) {
			return false;
		}
	}
}
