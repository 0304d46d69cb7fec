/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import de.aldenor.dav.daf.main.archive.ArchiveRequestManager;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ClientApplication;
import de.aldenor.dav.daf.main.config.ConfigurationAuthority;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.impl.Archiv;
import de.aldenor.dav.daf.main.impl.DataImpl;
import de.aldenor.dav.daf.main.impl.Modell;
import de.aldenor.dav.daf.main.impl.Tok;

/**
 * The connection to the Datenverteiler (here: the stand-in server) over TCP, one text line per message.
 * Requests wait for the server's answer; data, configuration changes and their listeners are delivered
 * in order on one delivery thread.
 */
public class ClientDavConnection implements ClientDavInterface {
	private final ClientDavParameters _parameter;
	private Socket _socket;
	private Writer _aus;
	private final AtomicLong _naechsteAnfrage = new AtomicLong(1);
	private final Map<Long, Offen> _offen = new ConcurrentHashMap<>();
	private final ExecutorService _zusteller = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "DaV-Zusteller");
		t.setDaemon(true);
		return t;
	});
	private volatile Modell _modell;
	private ClientApplication _applikation;
	private SystemObject _benutzer;
	private String _passwort;
	private ApplicationCloseActionHandler _closer;
	private final List<DavConnectionListener> _hoerer = new CopyOnWriteArrayList<>();
	private final Map<String, List<Empfang>> _empfaenger = new ConcurrentHashMap<>();
	private final Map<String, ClientSenderInterface> _sender = new ConcurrentHashMap<>();
	private volatile boolean _beendet;

	public ClientDavConnection() throws MissingParameterException {
		this(new ClientDavParameters());
	}

	public ClientDavConnection(ClientDavParameters parameters) {
		_parameter = parameters;
	}

	public ClientDavParameters getClientDavParameters() {
		return _parameter;
	}

	public void connect() throws CommunicationError, ConnectionException {
		try {
			_socket = new Socket();
			_socket.connect(new InetSocketAddress(_parameter.getDavCommunicationAddress(), _parameter.getDavCommunicationSubAddress()), 10000);
			_aus = new OutputStreamWriter(_socket.getOutputStream(), StandardCharsets.UTF_8);
			BufferedReader ein = new BufferedReader(new InputStreamReader(_socket.getInputStream(), StandardCharsets.UTF_8));
			Thread leser = new Thread(() -> lesen(ein), "DaV-Leser");
			leser.setDaemon(true);
			leser.start();
		}
		catch(IOException | IllegalArgumentException e) {
			throw new ConnectionException("Keine Verbindung zum Datenverteiler " + _parameter.getDavCommunicationAddress() + ":" + _parameter.getDavCommunicationSubAddress() + ": " + e.getMessage());
		}
	}

	private void lesen(BufferedReader ein) {
		String grund = "Verbindung vom Datenverteiler beendet";
		try {
			for(String zeile; (zeile = ein.readLine()) != null;) {
				Tok t = Tok.of(zeile);
				String art = t.next();
				switch(art) {
					case "konfig" -> _modell = new Modell(t.next(), this);
					case "ok", "fehler" -> {
						Offen o = _offen.remove(t.nextLong());
						if(o == null) continue;
						if(art.equals("fehler")) o.f().completeExceptionally(new IllegalStateException(t.next()));
						else {
							if(o.sofort() != null) o.sofort().accept(t);
							o.f().complete(t);
						}
					}
					case "daten" -> empfangen(t);
					default -> {
						Runnable r = _modell.anwenden(Tok.of(zeile));
						if(r != null) _zusteller.execute(r);
					}
				}
			}
		}
		catch(IOException | RuntimeException e) {
			grund = e.toString();
		}
		beenden(grund);
	}

	private synchronized void beenden(String grund) {
		if(_beendet) return;
		_beendet = true;
		for(Offen o : _offen.values()) o.f().completeExceptionally(new IllegalStateException(grund));
		try {
			if(_socket != null) _socket.close();
		}
		catch(IOException e) {
			// closed anyway
		}
		boolean gewollt = "disconnect".equals(grund);
		_zusteller.execute(() -> {
			for(DavConnectionListener l : _hoerer) l.connectionClosed(this);
			if(!gewollt && _closer != null) _closer.close(grund);
		});
		_zusteller.shutdown();
	}

	/** A request waiting for its answer; sofort reads the answer on the reading thread, in order with the data. */
	private record Offen(CompletableFuture<Tok> f, Consumer<Tok> sofort) {
	}

	/** Sends a request (its first part names it) and returns the server's answer after "ok id". */
	public Tok anfrage(Object... nachricht) {
		return anfrage(null, nachricht);
	}

	private Tok anfrage(Consumer<Tok> sofort, Object... nachricht) {
		if(_aus == null || _beendet) throw new IllegalStateException("Keine Verbindung zum Datenverteiler");
		long id = _naechsteAnfrage.getAndIncrement();
		CompletableFuture<Tok> f = new CompletableFuture<>();
		_offen.put(id, new Offen(f, sofort));
		Object[] zeile = new Object[nachricht.length + 1];
		zeile[0] = nachricht[0];
		zeile[1] = id;
		System.arraycopy(nachricht, 1, zeile, 2, nachricht.length - 1);
		try {
			synchronized(this) {
				_aus.write(Tok.line(zeile) + "\n");
				_aus.flush();
			}
			return f.get(60, TimeUnit.SECONDS);
		}
		catch(ExecutionException e) {
			throw new IllegalStateException(e.getCause().getMessage());
		}
		catch(IOException | TimeoutException e) {
			throw new IllegalStateException("Datenverteiler antwortet nicht: " + e);
		}
		catch(InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
		finally {
			_offen.remove(id);
		}
	}

	public void login(String userName, String password) throws InconsistentLoginException, CommunicationError {
		Tok t;
		try {
			t = anfrage("login", userName, password, _parameter.getApplicationName(), _parameter.getApplicationTypePid());
		}
		catch(IllegalStateException e) {
			if(_beendet) throw new CommunicationError(e.getMessage());
			throw new InconsistentLoginException(e.getMessage());
		}
		_applikation = (ClientApplication)_modell.getObject(t.nextLong());
		_benutzer = _modell.getObject(t.nextLong());
		_passwort = password;
		_angemeldet = this;
	}

	/** die zuletzt angemeldete Verbindung (liest gespeicherte Systemobjekte nach Pid) oder null */
	private static volatile ClientDavConnection _angemeldet;

	public static ClientDavConnection getAngemeldeteVerbindung() {
		return _angemeldet;
	}

	public void disconnect(boolean error, String message) {
		beenden(error ? message : "disconnect");
	}

	public void setCloseHandler(ApplicationCloseActionHandler closer) {
		_closer = closer;
	}

	public void addConnectionListener(DavConnectionListener listener) {
		_hoerer.add(listener);
	}

	public boolean checkLoggedUserNameAndPassword(String userName, String password) {
		return _benutzer != null && (_benutzer.getName().equals(userName) || _benutzer.getPid().equals(userName)) && password.equals(_passwort);
	}

	public DataModel getDataModel() {
		return _modell;
	}

	public ClientApplication getLocalApplicationObject() {
		return _applikation;
	}

	public SystemObject getLocalUser() {
		return _benutzer;
	}

	public ConfigurationAuthority getLocalConfigurationAuthority() {
		return _modell.getConfigurationAuthority();
	}

	public long getTime() {
		return System.currentTimeMillis();
	}

	public Data createData(AttributeGroup atg) {
		return DataImpl.erzeuge(_modell, atg);
	}

	// ---- receivers

	/** One receiver or drain subscription. */
	private record Empfang(ClientReceiverInterface empfaenger, ReceiveOptions optionen, String[] letzter) {
		void liefere(ResultData r) {
			String wert = r.getDataState() + " " + (r.getData() == null ? "" : r.getData().valueToString());
			if(optionen.withDelta() && wert.equals(letzter[0])) return;
			letzter[0] = wert;
			empfaenger.update(new ResultData[] {r});
		}
	}

	private static String schluessel(SystemObject o, DataDescription dd) {
		return o.getId() + " " + dd.getAttributeGroup().getId() + " " + dd.getAspect().getId() + " " + dd.getSimulationVariant();
	}

	/** Reads "TIME STATE VALUE|-" into a result. */
	public ResultData ergebnis(SystemObject o, DataDescription dd, Tok t) {
		long zeit = t.nextLong();
		DataState zustand = DataState.getInstance((int)t.nextLong());
		Data d = "-".equals(t.peekRaw()) ? null : DataImpl.lies(_modell, dd.getAttributeGroup(), t).festlegen();
		if(d == null) t.next();
		return new ResultData(o, dd, zeit, d, zustand);
	}

	private void empfangen(Tok t) {
		SystemObject o = _modell.getObject(t.nextLong());
		DataDescription dd = new DataDescription(_modell.getAttributeGroup(t.next()), _modell.getAspect(t.next()), (short)t.nextLong());
		ResultData r = ergebnis(o, dd, t);
		List<Empfang> liste = _empfaenger.get(schluessel(o, dd));
		if(liste != null) for(Empfang e : liste) _zusteller.execute(() -> e.liefere(r));
	}

	private Object[] beschreibung(String art, Object rolle, SystemObject o, DataDescription dd) {
		return new Object[] {art, rolle, o.getId(), dd.getAttributeGroup().getPid(), dd.getAspect().getPid(), dd.getSimulationVariant()};
	}

	public void subscribeReceiver(ClientReceiverInterface receiver, SystemObject object, DataDescription dataDescription, ReceiveOptions options, ReceiverRole role) {
		Empfang e = new Empfang(receiver, options, new String[1]);
		List<Empfang> liste = _empfaenger.computeIfAbsent(schluessel(object, dataDescription), k -> new CopyOnWriteArrayList<>());
		liste.add(e);
		try {
			// the current dataset goes to the new receiver before any later one
			anfrage(t -> {
				ResultData r = ergebnis(object, dataDescription, t);
				_zusteller.execute(() -> e.liefere(r));
			}, beschreibung("an", role, object, dataDescription));
		}
		catch(IllegalStateException x) {
			liste.remove(e);
			throw x;
		}
	}

	public void subscribeReceiver(ClientReceiverInterface receiver, Collection<? extends SystemObject> objects, DataDescription dataDescription, ReceiveOptions options, ReceiverRole role) {
		for(SystemObject o : objects) subscribeReceiver(receiver, o, dataDescription, options, role);
	}

	public void unsubscribeReceiver(ClientReceiverInterface receiver, SystemObject object, DataDescription dataDescription) {
		List<Empfang> liste = _empfaenger.get(schluessel(object, dataDescription));
		if(liste == null) return;
		for(Empfang e : liste) {
			if(e.empfaenger() == receiver) {
				liste.remove(e);
				if(!_beendet) anfrage(beschreibung("ab", "empfaenger", object, dataDescription));
				return;
			}
		}
	}

	public void unsubscribeReceiver(ClientReceiverInterface receiver, Collection<? extends SystemObject> objects, DataDescription dataDescription) {
		for(SystemObject o : objects) unsubscribeReceiver(receiver, o, dataDescription);
	}

	// ---- senders

	public void subscribeSender(ClientSenderInterface sender, SystemObject object, DataDescription dataDescription, SenderRole role) throws OneSubscriptionPerSendData {
		String k = schluessel(object, dataDescription);
		if(_sender.putIfAbsent(k, sender) != null) throw new OneSubscriptionPerSendData("Schon als Sender angemeldet: " + object + " " + dataDescription);
		try {
			anfrage(beschreibung("an", role, object, dataDescription));
		}
		catch(IllegalStateException e) {
			_sender.remove(k);
			throw new OneSubscriptionPerSendData(e.getMessage());
		}
		if(sender.isRequestSupported(object, dataDescription)) _zusteller.execute(() -> sender.dataRequest(object, dataDescription, ClientSenderInterface.START_SENDING));
	}

	public void unsubscribeSender(ClientSenderInterface sender, SystemObject object, DataDescription dataDescription) {
		if(_sender.remove(schluessel(object, dataDescription), sender) && !_beendet) anfrage(beschreibung("ab", "sender", object, dataDescription));
	}

	public void sendData(ResultData result) throws DataNotSubscribedException, SendSubscriptionNotConfirmed {
		if(!_sender.containsKey(schluessel(result.getObject(), result.getDataDescription()))) {
			throw new DataNotSubscribedException("Nicht als Sender angemeldet: " + result.getObject() + " " + result.getDataDescription());
		}
		Object[] b = beschreibung("sende", "", result.getObject(), result.getDataDescription());
		List<Object> n = new ArrayList<>(Arrays.asList(b));
		n.remove(1);
		n.add(result.getDataTime());
		n.add((result.getData() == null ? DataState.NO_DATA : DataState.DATA).getCode());
		n.add(new Tok.Raw(result.getData() == null ? "-" : result.getData().valueToString()));
		try {
			anfrage(n.toArray());
		}
		catch(IllegalStateException e) {
			throw new SendSubscriptionNotConfirmed(e.getMessage());
		}
	}

	/**
	 * unsubscriptionTime is ignored in this stub, which asks the server once for the current
	 * dataset, unlike the library, which keeps a temporary receiver subscription for that long
	 * before it unsubscribes.
	 */
	public ResultData getData(SystemObject object, DataDescription dataDescription, long unsubscriptionTime) {
		Object[] b = beschreibung("hole", "", object, dataDescription);
		return ergebnis(object, dataDescription, anfrage(b[0], b[2], b[3], b[4], b[5]));
	}

	public ArchiveRequestManager getArchive() {
		return new Archiv(this);
	}

	/**
	 * archiveSystem is ignored in this stub, which returns the same kind of manager as the
	 * overload without it, unlike the library, which directs the archive requests to the given
	 * archive system.
	 */
	public ArchiveRequestManager getArchive(SystemObject archiveSystem) {
		return new Archiv(this);
	}
}
