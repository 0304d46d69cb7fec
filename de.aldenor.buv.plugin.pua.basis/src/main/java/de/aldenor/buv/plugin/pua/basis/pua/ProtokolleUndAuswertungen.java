package de.aldenor.buv.plugin.pua.basis.pua;

import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.pua.prot.client.ProtocolListener;
import de.aldenor.pua.prot.client.ProtocolRequester;
import de.aldenor.pua.prot.client.ProtocolResultStream;
import de.aldenor.pua.prot.util.ProcessingParameter;
import de.aldenor.pua.prot.util.ProtocolRequestResult;
import de.aldenor.sys.funclib.losb.datk.AtlBase;
import de.aldenor.sys.funclib.losb.datk.AtlMeta;
import de.aldenor.sys.funclib.losb.exceptions.FailureException;
import de.aldenor.sys.funclib.losb.util.Tuple;

import java.util.Vector;

/**
 * Enthält alle Methoden, die auf die Protokoll- und Auswertungsapplikation (PuA) zugreifen. Skripte sind
 * dynamische Objekte vom Typ {@value #TYP_SKRIPT} am Datenverteiler, die die PuA mit ihrem Quelltext anlegt;
 * Protokolle erstellt die PuA ({@value #PID_PUA}) und hält sie je Ersteller, bis sie gelesen bzw. gelöscht werden.
 */
public class ProtokolleUndAuswertungen {

	/** Typ der Protokollskripte */
	public static final String TYP_SKRIPT = "typ.protokollSkript";

	/** Pid der Protokoll- und Auswertungsapplikation */
	public static final String PID_PUA = "pua.applikation";

	private final ClientDavInterface _connection;

	private final ProtocolRequester _pua;

	private ProtocolRequestResult _requestResult = null;

	private final Vector<ProtokollInformationen> _ungelesen = new Vector<ProtokollInformationen>();

	private final Vector<ProtokollInformationen> _gespeichert = new Vector<ProtokollInformationen>();

	/**
	 * @param connection Verbindung zum Datenverteiler
	 */
	public ProtokolleUndAuswertungen(final ClientDavInterface connection) {
		_connection = connection;
		// Each instance has one requester, bound to this connection.
		_pua = new ProtocolRequester(connection);
	}

	/**
	 * Legt ein Skript an oder überschreibt es. Das Ergebnis liefert danach {@link #getRequestResult()}.
	 *
	 * @param pid Pid des Skripts
	 * @param name Name des Skripts
	 * @param atlBase Beschreibung des Skripts
	 * @param quelle Quelltext des Skripts
	 */
	public void erstelleSkript(final String pid, final String name, final AtlBase atlBase, final String quelle) {
		// Null arguments become empty strings before the request. The result replaces that of the
		// previous request.
		_requestResult = _pua.createScript(pid == null ? "" : pid, name == null ? "" : name, atlBase == null ? "" : atlBase.toString(), quelle == null ? "" : quelle);
	}

	/**
	 * @return das Ergebnis der letzten Anfrage
	 */
	public ProtocolRequestResult getRequestResult() {
		return _requestResult;
	}

	/**
	 * @param skript das Skript
	 * @param beschreibung erhält die Beschreibung des Skripts
	 * @param laengeArray Metainformationen des Skripts
	 * @return Ergebnis der Anfrage
	 */
	public ProtocolRequestResult holeSkriptInformationen(final DynamicObject skript, final StringBuffer beschreibung, final AtlMeta laengeArray) {
		final String info = _pua.getScriptDescription(skript.getPid());
		// The description buffer is appended to only when the PuA returns a description.
		if(info == null) {
			return new ProtocolRequestResult(false, "Keine Beschreibung zu Skript " + skript.getPid());
		}
		beschreibung.append(info);
		return new ProtocolRequestResult(true, null);
	}

	/**
	 * @param benutzer Benutzername; ohne ihn (ein Programm ohne Anmeldedialog) der Benutzer der Verbindung
	 * @return ob die Liste geladen wurde
	 */
	public boolean aktualisiereListeUngeleseneProtokolle(final String benutzer) {
		return lade(_ungelesen, benutzer, false);
	}

	/**
	 * @param benutzer Benutzername
	 * @return ob die Liste geladen wurde
	 */
	public boolean aktualisiereListeGespeicherteProtokolle(final String benutzer) {
		return lade(_gespeichert, benutzer, true);
	}

	private boolean lade(final Vector<ProtokollInformationen> liste, final String benutzer, final boolean gespeichert) {
		try {
			final Vector<ProtokollInformationen> neu = new Vector<ProtokollInformationen>();
			// Without a user name, the name of the connection's local user is used.
			for(Tuple<Long, ProcessingParameter> p : _pua.getProtocols(benutzer != null ? benutzer : _connection.getLocalUser().getName(), gespeichert)) {
				neu.add(new ProtokollInformationen(p));
			}
			// The new list is complete before the old one is cleared, so an IllegalStateException
			// leaves the previous contents in place.
			liste.clear();
			liste.addAll(neu);
			return true;
		}
		catch(IllegalStateException e) {
			return false;
		}
	}

	/**
	 * @return die ungelesenen Protokolle
	 */
	public Vector<ProtokollInformationen> getListeUngeleseneProtokolle() {
		// This returns the live vector that lade refills in place, so callers see later reloads.
		return _ungelesen;
	}

	/**
	 * @return die gespeicherten Protokolle
	 */
	public Vector<ProtokollInformationen> getListeGespeicherteProtokolle() {
		return _gespeichert;
	}

	/**
	 * Liest ein ungelesenes Protokoll; die PuA führt es danach als gelesen.
	 *
	 * @param id Protokoll-Id
	 * @return der Ergebnis-Stream oder <code>null</code>, falls kein ungelesenes Protokoll diese Id hat
	 */
	public ProtocolResultStream zugriffAufUngelesenesProtokoll(final long id) {
		// Reading marks the protocol as read at the PuA, so a second call with the same id returns
		// null.
		return _pua.readProtocol(id, false);
	}

	/**
	 * @param id Protokoll-Id
	 * @return der Ergebnis-Stream oder <code>null</code>, falls kein gespeichertes Protokoll diese Id hat
	 */
	public ProtocolResultStream zugriffAufGespeichertesProtokoll(final long id) {
		return _pua.readProtocol(id, true);
	}

	/**
	 * @param id Protokoll-Id
	 * @return Ergebnis der Anfrage
	 */
	public ProtocolRequestResult loescheGespeichertesProtokoll(final long id) {
		final ProtocolRequestResult ergebnis = _pua.deleteProtocol(id);
		if(ergebnis.isRequestSuccessful()) {
			// The local list changes only after the PuA has confirmed the deletion.
			_gespeichert.removeIf(p -> p.getId() == id);
		}
		return ergebnis;
	}

	/**
	 * @param processingParameter Parameter der Protokollerstellung
	 * @return Ergebnis-Stream
	 * @throws FailureException falls die PuA das Protokoll nicht erstellt
	 */
	public ProtocolResultStream erstelleProtokollMitSofortigerAusgabe(final ProcessingParameter processingParameter) throws FailureException {
		return erstelleProtokoll(processingParameter);
	}

	/**
	 * @param processingParameter Parameter der Protokollerstellung
	 * @return Ergebnis-Stream
	 * @throws FailureException falls die PuA das Protokoll nicht erstellt
	 */
	public ProtocolResultStream erstelleProtokollOhneAusgabe(final ProcessingParameter processingParameter) throws FailureException {
		return erstelleProtokoll(processingParameter);
	}

	private ProtocolResultStream erstelleProtokoll(final ProcessingParameter processingParameter) throws FailureException {
		// The check happens here, so a request without a script never reaches the PuA.
		if(processingParameter.getScript() == null) {
			throw new FailureException("Kein Skript angegeben");
		}
		return _pua.createProtocol(processingParameter);
	}

	/**
	 * @param id Protokoll-Id
	 * @return Ergebnis der Anfrage
	 */
	public ProtocolRequestResult abbruchProtokollerstellung(final long id) {
		return _pua.cancelProtocol(id);
	}

	/**
	 * @param listener Listener, erfährt jedes neue Protokoll
	 * @return Ergebnis der Anfrage
	 * @throws FailureException falls die PuA nicht erreichbar ist
	 */
	public ProtocolRequestResult addProtokollListener(final ProtocolListener listener) throws FailureException {
		try {
			_pua.addProtocolListener(listener);
		}
		catch(RuntimeException e) {
			// A runtime failure during registration surfaces as a checked FailureException, with
			// the cause attached.
			throw new FailureException("Listener nicht angemeldet: " + e.getMessage(), e);
		}
		return new ProtocolRequestResult(true, null);
	}

	/**
	 * @param listener Listener
	 * @return Ergebnis der Anfrage
	 * @throws FailureException nie
	 */
	public ProtocolRequestResult removeProtokollListener(final ProtocolListener listener) throws FailureException {
		return new ProtocolRequestResult(_pua.removeProtocolListener(listener), null);
	}

	/**
	 * Gibt einen Ergebnis-Stream auf der Konsole aus.
	 *
	 * @param stream der Stream
	 */
	public void printStream(final ProtocolResultStream stream) {
		printStream(stream, null, false);
	}

	/**
	 * Gibt einen Ergebnis-Stream auf der Konsole aus.
	 *
	 * @param stream der Stream
	 * @param protokollInformationen Informationen zum Protokoll
	 * @param ausgabeAlsFrame wird auf der Konsole nicht ausgewertet
	 */
	public void printStream(final ProtocolResultStream stream, final ProtokollInformationen protokollInformationen, final boolean ausgabeAlsFrame) {
		if(protokollInformationen != null) {
			System.out.println(protokollInformationen);
		}
		System.out.println(stream);
	}
}
