/* Stand-in for the de.aldenor.pua library (stubs/): outside code that no registry serves. */
package de.aldenor.pua.prot.client.dataobject;

import java.util.ArrayList;
import java.util.List;

import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.pua.prot.data.ProtocolData;
import de.aldenor.pua.prot.util.ResultValue;

/** One row of a protocol: its time, a value per column and the data time of each queried object. */
public class ProtocolResultData {
	public final ResultValue[] values;
	public final long[] dataTimeStamps;
	private final long _timeStamp;

	public ProtocolResultData(long timeStamp, ResultValue[] values, long[] dataTimeStamps) {
		_timeStamp = timeStamp;
		this.values = values;
		this.dataTimeStamps = dataTimeStamps;
	}

	public long getTimeStamp() {
		return _timeStamp;
	}

	/** The value of column i; its references resolve in the model it was read with (the stand-in has one per connection). */
	public ProtocolData getData(DataModel model, int i) {
		return values[i].getValue();
	}

	public List<ProtocolData> getDataList(DataModel model) {
		List<ProtocolData> r = new ArrayList<>();
		for(int i = 0; i < values.length; i++) r.add(getData(model, i));
		return r;
	}
}
