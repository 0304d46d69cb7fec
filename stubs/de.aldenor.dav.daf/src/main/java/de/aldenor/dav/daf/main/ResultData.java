/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

import de.aldenor.dav.daf.main.config.SystemObject;

/** An online dataset as sent and received. */
public class ResultData implements Dataset {
	private final SystemObject _object;
	private final DataDescription _dd;
	private final long _time;
	private final Data _data;
	private final DataState _state;

	public ResultData(SystemObject object, DataDescription dataDescription, long dataTime, Data data) {
		this(object, dataDescription, dataTime, data, data != null ? DataState.DATA : DataState.NO_DATA);
	}

	public ResultData(SystemObject object, DataDescription dataDescription, long dataTime, Data data, DataState state) {
		_object = object;
		_dd = dataDescription;
		_time = dataTime;
		_data = data;
		_state = state;
	}

	public SystemObject getObject() {
		return _object;
	}

	public DataDescription getDataDescription() {
		return _dd;
	}

	public long getDataTime() {
		return _time;
	}

	public Data getData() {
		return _data;
	}

	public DataState getDataState() {
		return _state;
	}

	public boolean hasData() {
		return _data != null;
	}

	public boolean isSourceAvailable() {
		return _state != DataState.NO_SOURCE;
	}

	@Override
	public String toString() {
		return "ResultData[" + (_object == null ? null : _object.getPidOrNameOrId()) + ", " + _dd + ", " + _time + ", " + _state + (_data == null ? "" : ", " + _data) + "]";
	}
}
