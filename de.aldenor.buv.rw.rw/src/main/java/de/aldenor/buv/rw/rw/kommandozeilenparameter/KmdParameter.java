package de.aldenor.buv.rw.rw.kommandozeilenparameter;

/**
 * Ein Kommandozeilenparameter des Rahmenwerks: Name (z.B. "-berechtigungsKonzept") und Wert.
 */
public class KmdParameter {

	private final String _name;

	private final String _wert;

	/**
	 * The name keeps its leading "-" and its original case; Kommandozeilenparameter lowercases it
	 * only for the map key.
	 */
	public KmdParameter(String name, String wert) {
		_name = name;
		_wert = wert;
	}

	public String getName() {
		return _name;
	}

	public String getWert() {
		return _wert;
	}
}
