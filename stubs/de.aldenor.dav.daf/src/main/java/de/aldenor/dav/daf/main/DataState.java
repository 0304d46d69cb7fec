/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/** The state of a dataset: with data, or why there is none. */
public final class DataState {
	public static final DataState DATA = new DataState(1, "Nutzdaten");
	public static final DataState NO_DATA = new DataState(2, "Keine Daten");
	public static final DataState NO_SOURCE = new DataState(3, "Keine Quelle");
	public static final DataState POSSIBLE_GAP = new DataState(5, "Potentielle Datenlücke");
	private static final DataState[] ALLE = {DATA, NO_DATA, NO_SOURCE, POSSIBLE_GAP};

	private final int _code;
	private final String _name;

	private DataState(int code, String name) {
		_code = code;
		_name = name;
	}

	public int getCode() {
		return _code;
	}

	public String getName() {
		return _name;
	}

	public static DataState getInstance(int code) {
		for(DataState s : ALLE) {
			if(s._code == code) return s;
		}
		throw new IllegalArgumentException("Unbekannter Datenzustand: " + code);
	}

	@Override
	public String toString() {
		return _name;
	}
}
