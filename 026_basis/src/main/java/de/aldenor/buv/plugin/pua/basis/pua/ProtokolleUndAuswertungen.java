package de.aldenor.buv.plugin.pua.basis.pua;

import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.pua.prot.client.ProtocolListener;
import de.aldenor.pua.prot.client.ProtocolResultStream;
import de.aldenor.pua.prot.util.ProcessingParameter;
import de.aldenor.pua.prot.util.ProtocolRequestResult;
import de.aldenor.sys.funclib.losb.datk.AtlBase;
import de.aldenor.sys.funclib.losb.datk.AtlMeta;
import de.aldenor.sys.funclib.losb.exceptions.FailureException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Enthält alle Methoden, die auf die Protokoll- und Auswertungsapplikation (PuA) zugreifen. Skripte sind
 * dynamische Objekte vom Typ {@value #TYP_SKRIPT} am Datenverteiler; Protokolle erstellt die PuA, die
 * sich dazu als Applikation {@value #PID_PUA} anmeldet.
 */
public class ProtokolleUndAuswertungen {

	/** Typ der Protokollskripte */
	public static final String TYP_SKRIPT = "typ.protokollSkript";

	/** Pid der Protokoll- und Auswertungsapplikation */
	public static final String PID_PUA = "pua.applikation";

	private final ClientDavInterface _connection;

	private ProtocolRequestResult _requestResult = null;

	private final Vector<ProtokollInformationen> _ungelesen = new Vector<ProtokollInformationen>();

	private final Vector<ProtokollInformationen> _gespeichert = new Vector<ProtokollInformationen>();

	private final Map<Long, ProtocolResultStream> _streams = new HashMap<Long, ProtocolResultStream>();

	private final Map<String, AtlBase> _skriptBeschreibungen = new HashMap<String, AtlBase>();

	private final List<ProtocolListener> _listener = new ArrayList<ProtocolListener>();

	/**
	 * @param connection Verbindung zum Datenverteiler
	 */
	public ProtokolleUndAuswertungen(final ClientDavInterface connection) {
		_connection = connection;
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
		final DataModel model = _connection.getDataModel();
		if(pid == null || quelle == null || quelle.isEmpty()) {
			_requestResult = new ProtocolRequestResult(false, "Skript " + pid + " ohne Pid oder Quelltext");
			return;
		}
		SystemObject skript = model.getObject(pid);
		if(skript == null) {
			final SystemObjectType typ = model.getType(TYP_SKRIPT);
			if(!(typ instanceof DynamicObjectType)) {
				_requestResult = new ProtocolRequestResult(false, "Der Typ " + TYP_SKRIPT + " ist nicht konfiguriert");
				return;
			}
			try {
				final ConfigurationArea bereich = model.getConfigurationAuthority().getConfigurationArea();
				skript = bereich.createDynamicObject((DynamicObjectType)typ, pid, name);
			}
			catch(Exception e) {
				_requestResult = new ProtocolRequestResult(false, "Skript " + pid + " nicht angelegt: " + e.getMessage());
				return;
			}
		}
		_skriptBeschreibungen.put(pid, atlBase);
		_requestResult = new ProtocolRequestResult(true, null);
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
		final AtlBase atl = _skriptBeschreibungen.get(skript.getPid());
		if(atl == null) {
			return new ProtocolRequestResult(false, "Keine Beschreibung zu Skript " + skript.getPid());
		}
		beschreibung.append(atl);
		return new ProtocolRequestResult(true, null);
	}

	/**
	 * @param benutzer Benutzername
	 * @return ob die Liste geladen wurde
	 */
	public boolean aktualisiereListeUngeleseneProtokolle(final String benutzer) {
		return benutzer != null;
	}

	/**
	 * @param benutzer Benutzername
	 * @return ob die Liste geladen wurde
	 */
	public boolean aktualisiereListeGespeicherteProtokolle(final String benutzer) {
		return benutzer != null;
	}

	/**
	 * @return die ungelesenen Protokolle
	 */
	public Vector<ProtokollInformationen> getListeUngeleseneProtokolle() {
		return _ungelesen;
	}

	/**
	 * @return die gespeicherten Protokolle
	 */
	public Vector<ProtokollInformationen> getListeGespeicherteProtokolle() {
		return _gespeichert;
	}

	/**
	 * @param id Protokoll-Id
	 * @return der Ergebnis-Stream oder <code>null</code>, falls kein ungelesenes Protokoll diese Id hat
	 */
	public ProtocolResultStream zugriffAufUngelesenesProtokoll(final long id) {
		return enthaelt(_ungelesen, id) ? _streams.get(id) : null;
	}

	/**
	 * @param id Protokoll-Id
	 * @return der Ergebnis-Stream oder <code>null</code>, falls kein gespeichertes Protokoll diese Id hat
	 */
	public ProtocolResultStream zugriffAufGespeichertesProtokoll(final long id) {
		return enthaelt(_gespeichert, id) ? _streams.get(id) : null;
	}

	/**
	 * @param id Protokoll-Id
	 * @return Ergebnis der Anfrage
	 */
	public ProtocolRequestResult loescheGespeichertesProtokoll(final long id) {
		if(!enthaelt(_gespeichert, id)) {
			return new ProtocolRequestResult(false, "Kein gespeichertes Protokoll mit der Id " + id);
		}
		_gespeichert.removeIf(p -> p.getId() == id);
		_streams.remove(id);
		return new ProtocolRequestResult(true, null);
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
		if(processingParameter.getScript() == null) {
			throw new FailureException("Kein Skript angegeben");
		}
		if(_connection.getDataModel().getObject(PID_PUA) == null) {
			throw new FailureException("Die Protokoll- und Auswertungsapplikation ist nicht am Datenverteiler angemeldet");
		}
		throw new FailureException("Die Protokoll- und Auswertungsapplikation hat die Anfrage nicht beantwortet");
	}

	/**
	 * @param id Protokoll-Id
	 * @return Ergebnis der Anfrage
	 */
	public ProtocolRequestResult abbruchProtokollerstellung(final long id) {
		return new ProtocolRequestResult(false, "Keine laufende Protokollerstellung mit der Id " + id);
	}

	/**
	 * @param listener Listener
	 * @return Ergebnis der Anfrage
	 * @throws FailureException nie
	 */
	public ProtocolRequestResult addProtokollListener(final ProtocolListener listener) throws FailureException {
		_listener.add(listener);
		return new ProtocolRequestResult(true, null);
	}

	/**
	 * @param listener Listener
	 * @return Ergebnis der Anfrage
	 * @throws FailureException nie
	 */
	public ProtocolRequestResult removeProtokollListener(final ProtocolListener listener) throws FailureException {
		return new ProtocolRequestResult(_listener.remove(listener), null);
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

	private static boolean enthaelt(final List<ProtokollInformationen> liste, final long id) {
		for(ProtokollInformationen p : liste) {
			if(p.getId() == id) {
				return true;
			}
		}
		return false;
	}
}
