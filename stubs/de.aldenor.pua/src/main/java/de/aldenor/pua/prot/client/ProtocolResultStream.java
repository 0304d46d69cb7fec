/* Stand-in for the de.aldenor.pua library (stubs/): outside code that no registry serves. */
package de.aldenor.pua.prot.client;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import de.aldenor.pua.prot.client.dataobject.Column;
import de.aldenor.pua.prot.client.dataobject.ProtocolAdministrationData;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.util.ResultValue;

/** The result of a protocol: its id, its head and its rows in time order. */
public class ProtocolResultStream {
	private final long _protocolId;
	private final ProtocolAdministrationData _administrationData;
	private final List<ProtocolResultData> _resultData;

	public ProtocolResultStream(long protocolId, ProtocolAdministrationData administrationData, List<ProtocolResultData> resultData) {
		_protocolId = protocolId;
		_administrationData = administrationData;
		_resultData = resultData;
	}

	public long getProtocolId() {
		return _protocolId;
	}

	public ProtocolAdministrationData getAdministrationData() {
		return _administrationData;
	}

	public List<ProtocolResultData> getResultData() {
		return _resultData;
	}

	/** The protocol as a table: a line of column names, then a line per row. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Protokoll " + _protocolId + "\nZeit");
		for(Column c : _administrationData.getColumns()) sb.append(" | ").append(c.name());
		SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
		for(ProtocolResultData r : _resultData) {
			sb.append('\n').append(f.format(new Date(r.getTimeStamp())));
			for(ResultValue v : r.values) sb.append(" | ").append(v.getValue().hasValue() ? v.getValue().valueToString() : "");
		}
		return sb.toString();
	}
}
