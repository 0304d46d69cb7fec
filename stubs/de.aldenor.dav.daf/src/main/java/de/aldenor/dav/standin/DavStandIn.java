/* Stand-in for the Datenverteiler (DaV) server (stubs/): outside code that no registry serves. */
package de.aldenor.dav.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataState;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.ObjectSetUse;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.dav.daf.main.impl.Modell;
import de.aldenor.dav.daf.main.impl.Tok;

/**
 * A small Datenverteiler on 127.0.0.1: configuration from its data file, logins checked against the
 * users there, online data from senders and sources to receivers and drains (a new receiver gets the
 * current dataset), parameters (what is sent under asp.parameterVorgabe is published under
 * asp.parameterSoll; data of a parameter atg in the data file is its first dataset there), dynamic objects and set changes seen by every client, and an archive of what it
 * has distributed (and of the data file's archiv records). One text line per message (see ClientDavConnection). It hosts
 * the stand-in of the protocol and evaluation application (PuaStandIn), reached by "pua" requests, and that of the
 * simulation management (SimulationsverwaltungStandIn), reached by the requests sent under its attribute group.
 */
public final class DavStandIn {
	private static final String VORGABE = "asp.parameterVorgabe";
	private static final String SOLL = "asp.parameterSoll";
	private final ServerSocket _server;
	private final String _text;
	final Modell _m;
	private final List<Sitzung> _sitzungen = new CopyOnWriteArrayList<>();
	private final List<String> _journal = new ArrayList<>();
	/** Current dataset per "object atg asp sim": "time state value". */
	private final Map<String, String> _aktuell = new HashMap<>();
	/** History per "object atg asp sim": "archivetime time state value". */
	final Map<String, List<String>> _historie = new HashMap<>();
	private final Map<String, Integer> _quellen = new HashMap<>();
	/** Single-serving passwords per user id. */
	private final Map<Long, List<String>> _einmal = new HashMap<>();
	private final PuaStandIn _pua = new PuaStandIn(this);
	private final SimulationsverwaltungStandIn _simulationsverwaltung = new SimulationsverwaltungStandIn(this);

	private DavStandIn(int port, String text) throws IOException {
		// the clients get the configuration without the users' passwords
		_text = text.replaceAll("(?m)^(benutzer\\s+(?:\"[^\"]*\"|\\S+)\\s+(?:\"[^\"]*\"|\\S+)\\s+)(?:\"[^\"]*\"|\\S+)", "$1*");
		_m = new Modell(text, null);
		// data of a parameter atg in the data file is that parameter's first dataset under asp.parameterSoll,
		// and under the first of the atg's own (not parameter) aspects, or under those that the record names
		for(SystemObject typ : _m.getType("typ.typ").getElements()) {
			for(SystemObject o : ((SystemObjectType)typ).getObjects()) {
				for(AttributeGroup atg : ((SystemObjectType)typ).getAttributeGroups()) {
					Data d = atg.isConfigurating() ? null : o.getConfigurationData(atg);
					List<String> asps = new ArrayList<>();
					if(atg.isParameter()) asps.add(SOLL);
					if(_m._datenAspekte.containsKey(o.getId() + " " + atg.getPid())) asps.addAll(_m._datenAspekte.get(o.getId() + " " + atg.getPid()));
					else atg.getAspects().stream().map(a -> a.getPid()).filter(a -> !a.startsWith("asp.parameter")).findFirst().ifPresent(asps::add);
					for(String asp : d == null ? List.<String>of() : asps) _aktuell.put(o.getId() + " " + atg.getPid() + " " + asp + " 0", System.currentTimeMillis() + " " + DataState.DATA.getCode() + " " + d.valueToString());
				}
			}
		}
		// the data file's archived datasets, dated minutes before the start; the latest is the current one
		long start = System.currentTimeMillis();
		for(String[] a : _m._archiv) {
			String schluessel = a[0] + " " + a[1] + " " + a[2] + " 0";
			long zeit = start - Long.parseLong(a[3]) * 60000;
			_historie.computeIfAbsent(schluessel, k -> new ArrayList<>()).add(zeit + " " + zeit + " " + DataState.DATA.getCode() + " " + a[4]);
		}
		for(Map.Entry<String, List<String>> e : _historie.entrySet()) {
			e.getValue().sort((x, y) -> Long.compare(Long.parseLong(x.split(" ", 2)[0]), Long.parseLong(y.split(" ", 2)[0])));
			_aktuell.putIfAbsent(e.getKey(), e.getValue().get(e.getValue().size() - 1).split(" ", 2)[1]);
		}
		_server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(this::annehmen, "DaV-Stand-in");
		t.setDaemon(true);
		t.start();
	}

	/** Starts the stand-in with its shipped data file; port 0 takes a free port. */
	public static DavStandIn start(int port) throws IOException {
		return start(port, null);
	}

	/** Starts the stand-in with the given data file (null: the shipped one). */
	public static DavStandIn start(int port, Path daten) throws IOException {
		if(daten != null) return new DavStandIn(port, Files.readString(daten));
		try(InputStream in = DavStandIn.class.getResourceAsStream("/data/dav-standin.txt")) {
			if(in != null) return new DavStandIn(port, new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		return new DavStandIn(port, Files.readString(Path.of("data/dav-standin.txt")));
	}

	public static void main(String[] args) throws IOException, InterruptedException {
		int port = 8083;
		Path daten = null;
		for(String a : args) {
			if(a.startsWith("-port=")) port = Integer.parseInt(a.substring(6));
			else if(a.startsWith("-daten=")) daten = Path.of(a.substring(7));
		}
		DavStandIn s = start(port, daten);
		System.out.println("DaV stand-in listening on 127.0.0.1:" + s.getPort());
		// runs until the process is ended
		Thread.currentThread().join();
	}

	public int getPort() {
		return _server.getLocalPort();
	}

	public void stop() {
		try {
			_server.close();
		}
		catch(IOException e) {
			// closed anyway
		}
		for(Sitzung s : _sitzungen) s.schliessen();
	}

	private void annehmen() {
		try {
			while(true) {
				Sitzung s = new Sitzung(_server.accept());
				_sitzungen.add(s);
				Thread t = new Thread(s, "DaV-Sitzung");
				t.setDaemon(true);
				t.start();
			}
		}
		catch(IOException e) {
			// server closed
		}
	}

	/** Applies a change to the configuration, keeps it for later logins and tells every client. */
	private void aendern(Object... teile) {
		String zeile = Tok.line(teile);
		_m.anwenden(Tok.of(zeile));
		_journal.add(zeile);
		for(Sitzung s : _sitzungen) {
			if(s._angemeldet) s.senden(zeile);
		}
	}

	void verteilen(String schluessel, long zeit, int zustand, String wert) {
		String datensatz = zeit + " " + zustand + " " + wert;
		_aktuell.put(schluessel, datensatz);
		_historie.computeIfAbsent(schluessel, k -> new ArrayList<>()).add(System.currentTimeMillis() + " " + datensatz);
		for(Sitzung s : _sitzungen) {
			if(s._empfang.getOrDefault(schluessel, 0) > 0) s.senden("daten " + schluessel + " " + datensatz);
		}
	}

	private String aktuell(String schluessel) {
		String d = _aktuell.get(schluessel);
		if(d != null) return d;
		boolean quelle = _quellen.getOrDefault(schluessel, 0) > 0 || schluessel.split(" ")[2].equals(SOLL);
		return System.currentTimeMillis() + " " + (quelle ? DataState.NO_DATA : DataState.NO_SOURCE).getCode() + " -";
	}

	private void abmeldenSender(String schluessel) {
		int n = _quellen.merge(schluessel, -1, Integer::sum);
		if(n <= 0) {
			_quellen.remove(schluessel);
			verteilen(schluessel, System.currentTimeMillis(), DataState.NO_SOURCE.getCode(), "-");
		}
	}

	/** One client connection. */
	private final class Sitzung implements Runnable {
		private final Socket _socket;
		private final Writer _aus;
		volatile boolean _angemeldet;
		final Map<String, Integer> _empfang = new HashMap<>();
		final List<String> _sender = new ArrayList<>();
		long _applikation;

		Sitzung(Socket socket) throws IOException {
			_socket = socket;
			_aus = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
		}

		synchronized void senden(String zeile) {
			try {
				_aus.write(zeile + "\n");
				_aus.flush();
			}
			catch(IOException e) {
				schliessen();
			}
		}

		void schliessen() {
			try {
				_socket.close();
			}
			catch(IOException e) {
				// closed anyway
			}
		}

		public void run() {
			try(BufferedReader ein = new BufferedReader(new InputStreamReader(_socket.getInputStream(), StandardCharsets.UTF_8))) {
				for(String zeile; (zeile = ein.readLine()) != null;) {
					Tok t = Tok.of(zeile);
					String art = t.next();
					String id = t.next();
					synchronized(DavStandIn.this) {
						try {
							String antwort = bearbeiten(art, t);
							senden("ok " + id + (antwort.isEmpty() ? "" : " " + antwort));
						}
						catch(RuntimeException e) {
							senden(Tok.line("fehler", id, String.valueOf(e.getMessage())));
						}
					}
				}
			}
			catch(IOException e) {
				// client gone
			}
			synchronized(DavStandIn.this) {
				_sitzungen.remove(this);
				for(String s : _sender) abmeldenSender(s);
				if(_applikation != 0) aendern("weg", _applikation);
			}
			schliessen();
		}

		private void pruefeAuftraggeber(Tok t) {
			SystemObject auftraggeber = _m.benutzer(t.next());
			if(auftraggeber == null || !_m._passwoerter.get(auftraggeber.getId()).equals(t.next())) throw new IllegalArgumentException("Auftraggeber oder Passwort ist falsch");
		}

		private String schluessel(Tok t) {
			long obj = t.nextLong();
			String atg = t.next();
			String asp = t.next();
			String sim = t.next();
			if(_m.getObject(obj) == null || _m.getAttributeGroup(atg) == null || _m.getAspect(asp) == null) {
				throw new IllegalArgumentException("Unbekannte Datenidentifikation: " + obj + " " + atg + " " + asp);
			}
			return obj + " " + atg + " " + asp + " " + sim;
		}

		private String bearbeiten(String art, Tok t) {
			if(!_angemeldet && !art.equals("login")) throw new IllegalStateException("Nicht angemeldet");
			switch(art) {
				case "login": {
					String benutzer = t.next();
					String passwort = t.next();
					String name = t.next();
					String typPid = t.next();
					SystemObject b = _m.benutzer(benutzer);
					if(b == null || !(_m._passwoerter.get(b.getId()).equals(passwort) || _einmal.getOrDefault(b.getId(), new ArrayList<>()).remove(passwort))) {
						throw new IllegalArgumentException("Benutzername oder Passwort ist falsch");
					}
					senden(Tok.line("konfig", _text));
					for(String j : _journal) senden(j);
					_angemeldet = true;
					SystemObjectType typ = _m.getType(typPid) instanceof DynamicObjectType ? _m.getType(typPid) : _m.getType("typ.applikation");
					_applikation = neu(typ, "", name, 0);
					return _applikation + " " + b.getId();
				}
				case "an":
				case "ab": {
					String rolle = t.next();
					String s = schluessel(t);
					boolean sender = rolle.equals("sender") || rolle.equals("quelle");
					if(art.equals("ab")) {
						if(sender && _sender.remove(s)) abmeldenSender(s);
						else if(!sender) _empfang.merge(s, -1, Integer::sum);
						return "";
					}
					if(!sender) {
						_empfang.merge(s, 1, Integer::sum);
						return aktuell(s);
					}
					if(rolle.equals("quelle") && _quellen.getOrDefault(s, 0) > 0) throw new IllegalStateException("Für " + s + " ist schon eine Quelle angemeldet");
					_quellen.merge(s, 1, Integer::sum);
					_sender.add(s);
					return "";
				}
				case "sende": {
					String s = schluessel(t);
					if(!_sender.contains(s)) throw new IllegalStateException("Nicht als Sender angemeldet: " + s);
					long zeit = t.nextLong();
					int zustand = (int)t.nextLong();
					String wert = t.hasNext() ? t.rest() : "-";
					verteilen(s, zeit, zustand, wert);
					String[] teile = s.split(" ");
					if(teile[2].equals(VORGABE) && _m.getAspect(SOLL) != null) verteilen(teile[0] + " " + teile[1] + " " + SOLL + " " + teile[3], zeit, zustand, wert);
					if(teile[1].equals(SimulationsverwaltungStandIn.ANFRAGE) && teile[2].equals("asp.anfrage")) _simulationsverwaltung.anfrage(_m.getObject(Long.parseLong(teile[0])), wert);
					return "";
				}
				case "hole":
					return aktuell(schluessel(t));
				case "archiv": {
					String s = schluessel(t);
					long von = t.nextLong();
					long bis = t.nextLong();
					boolean archivZeit = Boolean.parseBoolean(t.next());
					List<String> treffer = new ArrayList<>();
					for(String h : _historie.getOrDefault(s, List.of())) {
						String[] z = h.split(" ", 3);
						long zeit = Long.parseLong(archivZeit ? z[0] : z[1]);
						if(zeit >= von && zeit <= bis) treffer.add(h);
					}
					return treffer.size() + (treffer.isEmpty() ? "" : " " + String.join(" ", treffer));
				}
				case "pua":
					return _pua.bearbeiten(t);
				case "neu": {
					SystemObject typ = _m.getObject(t.nextLong());
					String pid = t.next();
					if(!(typ instanceof SystemObjectType)) throw new IllegalArgumentException("Kein Typ: " + typ);
					if(!pid.isEmpty() && _m.getObject(pid) != null && _m.getObject(pid).isValid()) throw new IllegalArgumentException("Die Pid " + pid + " ist schon vergeben");
					return String.valueOf(neu((SystemObjectType)typ, pid, t.next(), t.nextLong()));
				}
				case "passwort": {
					pruefeAuftraggeber(t);
					SystemObject b = _m.benutzer(t.next());
					if(b == null) throw new IllegalArgumentException("Unbekannter Benutzer");
					String neu = t.next();
					if(Boolean.parseBoolean(t.next())) _einmal.computeIfAbsent(b.getId(), k -> new ArrayList<>()).add(neu);
					else _m._passwoerter.put(b.getId(), neu);
					return "";
				}
				case "benutzer": {
					pruefeAuftraggeber(t);
					String name = t.next();
					String pid = t.next();
					String passwort = t.next();
					t.next();
					SystemObject bereich = _m.getConfigurationArea(t.next());
					if(_m.benutzer(name) != null || (!pid.isEmpty() && _m.getObject(pid) != null)) throw new IllegalArgumentException("Den Benutzer " + name + " gibt es schon");
					if(bereich == null) throw new IllegalArgumentException("Unbekannter Konfigurationsbereich");
					long id = neu(_m.getType("typ.benutzer"), pid, name, bereich.getId());
					_m._passwoerter.put(id, passwort);
					return String.valueOf(id);
				}
				case "weg":
				case "name":
				case "kd":
				case "plus":
				case "minus":
				case "setadd": {
					List<Object> teile = new ArrayList<>(List.of(art));
					teile.add(new Tok.Raw(t.rest()));
					aendern(teile.toArray());
					return "";
				}
				default:
					throw new IllegalArgumentException("Unbekannte Anfrage: " + art);
			}
		}
	}

	/** Creates an object, with the sets that its type declares and the configuration data given (ATGID, VALUE, ..); returns its id. */
	long neu(SystemObjectType typ, String pid, String name, long bereich, Object... daten) {
		long id = _m.naechsteId();
		List<Object> teile = new ArrayList<>(List.of("neu", id, typ.getId(), pid, name, bereich));
		teile.addAll(List.of(daten));
		aendern(teile.toArray());
		if(!(typ instanceof DynamicObjectType)) {
			for(ObjectSetUse u : typ.getObjectSetUses()) {
				long menge = _m.naechsteId();
				aendern("neu", menge, u.getObjectSetType().getId(), "", u.getObjectSetName(), bereich);
				aendern("setadd", id, menge);
			}
		}
		return id;
	}
}
