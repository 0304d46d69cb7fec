/* Stand-in for the de.aldenor.pua library (stubs/): outside code that no registry serves. */
package de.aldenor.pua.prot.client;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.archive.ArchiveDataKind;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.impl.Tok;
import de.aldenor.pua.prot.client.dataobject.Column;
import de.aldenor.pua.prot.client.dataobject.ProtocolAdministrationData;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.data.ProtocolData;
import de.aldenor.pua.prot.util.ProcessingParameter;
import de.aldenor.pua.prot.util.ProtocolRequestResult;
import de.aldenor.pua.prot.util.ResultValue;
import de.aldenor.sys.funclib.losb.exceptions.FailureException;
import de.aldenor.sys.funclib.losb.util.Tuple;

/**
 * The requests of an application to the protocol and evaluation application (PuA), sent over its connection to the
 * Datenverteiler (the stand-in hosts the PuA's stand-in, de.aldenor.dav.standin.PuaStandIn, which describes the
 * requests). New protocols are learnt from atg.protokollMeldung of pua.applikation.
 */
public class ProtocolRequester {
	private final ClientDavInterface _dav;
	private final List<ProtocolListener> _listeners = new CopyOnWriteArrayList<>();
	private ClientReceiverInterface _receiver;

	public ProtocolRequester(ClientDavInterface dav) {
		_dav = dav;
	}

	private Tok request(Object... parts) {
		Object[] r = new Object[parts.length + 1];
		r[0] = "pua";
		System.arraycopy(parts, 0, r, 1, parts.length);
		return ((ClientDavConnection)_dav).anfrage(r);
	}

	private static ProtocolRequestResult result(Runnable request) {
		try {
			request.run();
			return new ProtocolRequestResult(true, null);
		}
		catch(IllegalStateException e) {
			return new ProtocolRequestResult(false, e.getMessage());
		}
	}

	/** Sends a script (created or overwritten) with its description and source. */
	public ProtocolRequestResult createScript(String pid, String name, String description, String source) {
		return result(() -> request("skript", pid, name, description, source));
	}

	/** The description of a script, or null where the PuA does not know it. */
	public String getScriptDescription(String pid) {
		try {
			return request("skriptinfo", pid).next();
		}
		catch(IllegalStateException e) {
			return null;
		}
	}

	/** Has a protocol made; its creator is the parameter's or else the connection's user. */
	public ProtocolResultStream createProtocol(ProcessingParameter p) throws FailureException {
		String creator = p.getCreatorName() == null || p.getCreatorName().isEmpty() ? _dav.getLocalUser().getName() : p.getCreatorName();
		String bindings = p.getAspBindings() == null ? "" : p.getAspBindings().entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(","));
		String periods = p.getPeriodList() == null ? "" : p.getPeriodList().stream().map(z -> z.first + ":" + z.last).collect(Collectors.joining(","));
		String pseudo = p.getPseudoObjects() == null ? "" : p.getPseudoObjects().entrySet().stream().map(e -> e.getKey() + "=" + String.join(";", e.getValue())).collect(Collectors.joining(","));
		String kinds = p.getArchiveDataKind() == null ? "" : p.getArchiveDataKind().stream().map(Enum::name).collect(Collectors.joining(","));
		try {
			Tok t = request("protokoll", p.getScript() == null ? "" : p.getScript().getPid(), p.getMainObject() == null ? "" : p.getMainObject().getPid(), p.getSimVar(), kinds,
			        bindings, p.getDeltaProtocol(), periods, pseudo, p.getSaveProtocol(), p.isPublic(), p.getInfoText() == null ? "" : p.getInfoText(), creator);
			return stream(t.nextLong(), t);
		}
		catch(IllegalStateException e) {
			throw new FailureException(e.getMessage());
		}
	}

	/** The user's unread protocols, or (saved) the saved ones that are the user's or public, as id and parameters. */
	public List<Tuple<Long, ProcessingParameter>> getProtocols(String user, boolean saved) {
		Tok t = request("liste", user, saved);
		DataModel m = _dav.getDataModel();
		List<Tuple<Long, ProcessingParameter>> r = new ArrayList<>();
		for(long i = 0, n = t.nextLong(); i < n; i++) {
			long id = t.nextLong();
			ProcessingParameter p = new ProcessingParameter(m.getObject(t.next()), m.getObject(t.next()), Short.parseShort(t.next()));
			String kinds = t.next();
			Set<ArchiveDataKind> k = EnumSet.noneOf(ArchiveDataKind.class);
			for(String s : kinds.isEmpty() ? new String[0] : kinds.split(",")) k.add(ArchiveDataKind.valueOf(s));
			p.setArchiveDataKind(k);
			Map<String, String> bindings = new LinkedHashMap<>();
			for(String[] b : pairs(t.next())) bindings.put(b[0], b[1]);
			p.setAspBindings(bindings);
			p.setDeltaProtocol(Boolean.parseBoolean(t.next()));
			List<Tuple<Long, Long>> periods = new ArrayList<>();
			String z = t.next();
			for(String s : z.isEmpty() ? new String[0] : z.split(",")) periods.add(new Tuple<>(Long.parseLong(s.split(":")[0]), Long.parseLong(s.split(":")[1])));
			p.setPeriodList(periods);
			Map<String, String[]> pseudo = new LinkedHashMap<>();
			for(String[] b : pairs(t.next())) pseudo.put(b[0], b[1].split(";"));
			p.setPseudoObjects(pseudo);
			p.setSaveProtocol(Boolean.parseBoolean(t.next()));
			p.setIsPublic(Boolean.parseBoolean(t.next()));
			p.setInfoText(t.next());
			p.setCreatorName(t.next());
			r.add(new Tuple<>(id, p));
		}
		return r;
	}

	private static List<String[]> pairs(String s) {
		List<String[]> r = new ArrayList<>();
		for(String b : s.isEmpty() ? new String[0] : s.split(",")) r.add(b.split("=", 2));
		return r;
	}

	/** Reads an unread (it is read then) or a saved protocol; null where there is none with that id. */
	public ProtocolResultStream readProtocol(long id, boolean saved) {
		try {
			return stream(id, request("lies", id, saved));
		}
		catch(IllegalStateException e) {
			return null;
		}
	}

	public ProtocolRequestResult deleteProtocol(long id) {
		return result(() -> request("loesche", id));
	}

	public ProtocolRequestResult cancelProtocol(long id) {
		return result(() -> request("abbruch", id));
	}

	/** Reads a protocol's result: its objects, columns and rows. */
	private ProtocolResultStream stream(long id, Tok t) {
		DataModel m = _dav.getDataModel();
		List<SystemObject> objects = new ArrayList<>();
		for(long i = 0, n = t.nextLong(); i < n; i++) objects.add(m.getObject(t.nextLong()));
		int c = (int)t.nextLong();
		List<Column> columns = new ArrayList<>();
		int[] assignment = new int[c];
		DataDescription[] dd = new DataDescription[c];
		for(int i = 0; i < c; i++) {
			assignment[i] = (int)t.nextLong();
			dd[i] = new DataDescription(m.getAttributeGroup(t.next()), m.getAspect(t.next()));
			columns.add(new Column(objects.get(assignment[i]).getNameOrPidOrId() + " " + dd[i].getAttributeGroup().getNameOrPidOrId() + " " + dd[i].getAspect().getNameOrPidOrId()));
		}
		List<ProtocolResultData> rows = new ArrayList<>();
		for(long r = 0, n = t.nextLong(); r < n; r++) {
			long time = t.nextLong();
			ResultValue[] values = new ResultValue[c];
			long[] dataTimes = new long[objects.size()];
			java.util.Arrays.fill(dataTimes, -1);
			for(int i = 0; i < c; i++) {
				ResultData d = ((ClientDavConnection)_dav).ergebnis(objects.get(assignment[i]), dd[i], t);
				String name = dd[i].getAttributeGroup().getName();
				values[i] = new ResultValue(d.getData() == null ? ProtocolData.none(_dav.createData(dd[i].getAttributeGroup()), name) : ProtocolData.of(d.getData(), name));
				if(d.getData() != null) dataTimes[assignment[i]] = Math.max(dataTimes[assignment[i]], d.getDataTime());
			}
			rows.add(new ProtocolResultData(time, values, dataTimes));
		}
		return new ProtocolResultStream(id, new ProtocolAdministrationData(objects, columns, assignment), rows);
	}

	/** Reports each new protocol (of any creator) to the listener. */
	public synchronized void addProtocolListener(ProtocolListener listener) {
		_listeners.add(listener);
		if(_receiver != null) return;
		SystemObject pua = _dav.getDataModel().getObject("pua.applikation");
		long since = System.currentTimeMillis();
		_receiver = results -> {
			for(ResultData r : results) {
				if(r.getData() == null || r.getDataTime() < since) continue;
				for(ProtocolListener l : _listeners) l.protocolCreated(r.getData().getUnscaledValue("ProtokollId").longValue(), r.getData().getTextValue("Ersteller").getText());
			}
		};
		_dav.subscribeReceiver(_receiver, pua, new DataDescription(_dav.getDataModel().getAttributeGroup("atg.protokollMeldung"), _dav.getDataModel().getAspect("asp.information")),
		        ReceiveOptions.normal(), ReceiverRole.receiver());
	}

	public boolean removeProtocolListener(ProtocolListener listener) {
		return _listeners.remove(listener);
	}
}
